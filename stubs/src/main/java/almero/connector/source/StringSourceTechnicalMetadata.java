// Stand-in for the host's connector SDK: a text field of an item's technical metadata.
package almero.connector.source;

import java.util.UUID;

public record StringSourceTechnicalMetadata(UUID id, String label) {}
