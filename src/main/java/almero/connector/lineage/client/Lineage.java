/*
 * Wraps the list of data processes that LineageClient reads from a JSON file.
 */
package almero.connector.lineage.client;

import java.util.List;

import org.immutables.value.Value;
import org.jetbrains.annotations.NotNull;

import almero.connector.commons.immutables.ImmutablePojo;

@ImmutablePojo
@Value.Style(privateNoargConstructor = true)
public interface Lineage {

    @NotNull List<ImmutableDataProcess> getLineage();
}
