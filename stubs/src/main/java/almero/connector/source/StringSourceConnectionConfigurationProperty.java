// Stand-in for the host's connector SDK: a string property of a connector's configuration form.
package almero.connector.source;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;

public record StringSourceConnectionConfigurationProperty(UUID id, ConfigPropertyKey key, String label)
    implements SourceConnectionConfigurationProperty {}
