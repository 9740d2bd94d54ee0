/*
 * Points to a dataset either by one slash-separated identification key or by a separate connection
 * code and path. Both default methods use the key whenever it is non-null and ignore the other two
 * fields.
 */
package almero.connector.lineage.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.immutables.value.Value;

import almero.connector.commons.immutables.ImmutablePojo;
import almero.connector.commons.zeepath.ZeePaths;
import almero.connector.source.ZeePath;

@ImmutablePojo
@Value.Style(privateNoargConstructor = true)
public interface DatasetRef {

    String getIdentificationKey();

    String getConnectionCode();

    String getZeepath();

    // The first segment of the identification key is the connection code.
    default String toConnectionCode() {
        // For the key "conn/db/table" this returns "conn". For "/conn/db" the first segment is
        // empty, so the result is null and does not fall back to getConnectionCode.
        return this.getIdentificationKey() != null ? Arrays.stream(this.getIdentificationKey().split("/"))
                .findFirst()
                .filter(section -> !section.isEmpty())
                .orElse(null) : this.getConnectionCode();
    }

    // The segments after the connection code in the identification key form the path.
    default ZeePath toZeePath() {
        List<String> zeepath = new ArrayList<>();
        if (this.getIdentificationKey() != null) {
            // For "conn/db//table" the result is [db, table]. The first segment is dropped and the
            // empty segments left by doubled or trailing slashes are removed.
            zeepath = Arrays.stream(this.getIdentificationKey().split("/"))
                    .skip(1)
                    .filter(section -> !section.isEmpty())
                    .collect(Collectors.toList());
        } else if (this.getZeepath() != null) {
            // With no key, every non-empty segment of the zeepath string is kept. If the key and
            // the zeepath are both null, the path is built from an empty list.
            zeepath = Arrays.stream(this.getZeepath().split("/"))
                    .filter(section -> !section.isEmpty())
                    .collect(Collectors.toList());
        }
        return ZeePaths.zeePath(zeepath);
    }
}
