// Stand-in for the host's connector SDK: a password property of a connector's configuration form.
package almero.connector.source;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;

public record PasswordSourceConnectionConfigurationProperty(UUID id, ConfigPropertyKey key, String label)
    implements SourceConnectionConfigurationProperty {}
