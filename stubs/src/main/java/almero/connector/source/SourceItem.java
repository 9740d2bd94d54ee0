// Stand-in for the host's connector SDK: one item a connector hands the host.
package almero.connector.source;

import java.time.Instant;
import java.util.List;

import almero.connector.jdk.PropertyValueMap;

public record SourceItem(
    String name,
    String nativePath,
    List<ItemReference> itemReferencesIn,
    List<ItemReference> itemReferencesOut,
    List<SourceContactRelation> contactRelations,
    String markdownDescription,
    PropertyValueMap technicalMetadata,
    Instant updateTime) {

  /** An item of a connection, by its path there. */
  public record ItemReference(String zeePath, String connectionCode) {}
}
