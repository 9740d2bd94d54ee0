package almero.connector.lineage;

import java.util.UUID;

import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceTechnicalMetadata;

/**
 * Technical metadata attached to every collected data process.
 */
public class LineageMetadata {

  /**
   * Holds the path of the .almero file each process was read from.
   */
  public static final StringSourceTechnicalMetadata FILE_PATH =
      ConnectorBuilders.stringData(UUID.fromString("f2433a6f-a1b0-4838-87fe-56b232294ade"), "File path");
}
