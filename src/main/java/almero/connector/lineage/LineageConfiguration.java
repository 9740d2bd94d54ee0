/*
 * Declares the lineage connector's connection settings as static properties. Each pairs a fixed
 * UUID with a config key and a display label. Token and password use the password builder and the
 * others are plain strings. The factory places all eight in one "Connection" section and reads
 * them in newConnector to build the client.
 */
package almero.connector.lineage;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.PasswordSourceConnectionConfigurationProperty;
import almero.connector.source.StringSourceConnectionConfigurationProperty;

public class LineageConfiguration {

  /**
   * The factory parses this with URI.create. If both this and FOLDER_PATH are empty, it throws.
   * When this is set, a token or both username and password are required.
   */
  public static final StringSourceConnectionConfigurationProperty GIT_REPO =
      ConnectorBuilders.stringConfig(
          UUID.fromString("3f6815e4-88b1-4c3e-a345-45612310b1e5"),
          ConfigPropertyKey.of("connection.git.repository"),
          "Git repository URL");

  /**
   * If unset, the factory uses DEFAULT_BRANCH, which is "main".
   */
  public static final StringSourceConnectionConfigurationProperty GIT_BRANCH =
      ConnectorBuilders.stringConfig(
          UUID.fromString("0f97d71a-edaa-4e52-b646-c411c499495b"),
          ConfigPropertyKey.of("connection.git.branch"),
          "Git branch");

  /**
   * A token alone satisfies the Git authentication check. Without one, both GIT_USERNAME and
   * GIT_PASSWORD must be given.
   */
  public static final PasswordSourceConnectionConfigurationProperty GIT_TOKEN =
      ConnectorBuilders.passwordConfig(
          UUID.fromString("48d563b6-ceb5-43df-aeb2-e70b26b9dae0"),
          ConfigPropertyKey.of("connection.git.token"),
          "Git token");

  public static final StringSourceConnectionConfigurationProperty GIT_USERNAME =
      ConnectorBuilders.stringConfig(
          UUID.fromString("01e3d0b2-d4a2-40ea-9ba1-ecbf28145bec"),
          ConfigPropertyKey.of("connection.git.username"),
          "Git username");

  public static final PasswordSourceConnectionConfigurationProperty GIT_PASSWORD =
      ConnectorBuilders.passwordConfig(
          UUID.fromString("343d4045-cc61-4fd0-bb2d-f87cfd12dfbe"),
          ConfigPropertyKey.of("connection.git.password"),
          "Git password");

  /**
   * Optional; defaults to "./lineage/" and is the directory walked for .almero files after
   * cloning.
   */
  public static final StringSourceConnectionConfigurationProperty GIT_WORK_DIR =
      ConnectorBuilders.stringConfig(
          UUID.fromString("c975be2c-18ec-4eb2-88ea-5c4bbe303e57"),
          ConfigPropertyKey.of("connection.git.workdir"),
          "Git clone working directory");

  /**
   * This is stored as text. The factory turns it into a boolean with Boolean.valueOf, defaulting
   * to "false", so only "true" in any letter case enables cleanup after a sync.
   */
  public static final StringSourceConnectionConfigurationProperty GIT_CLEAN_WORK_DIR =
      ConnectorBuilders.stringConfig(
          UUID.fromString("05936dff-9f51-4a86-a142-b3a3028d8fed"),
          ConfigPropertyKey.of("connection.git.cleandir"),
          "Git clone clean working directory");

  /**
   * At creation the factory requires this folder to exist, or it throws
   * ConnectorConfigurationException. It is walked recursively, separately from the Git clone.
   */
  public static final StringSourceConnectionConfigurationProperty FOLDER_PATH =
      ConnectorBuilders.stringConfig(
          UUID.fromString("f6d3eb3c-4c0a-486a-b120-08e5d2aeee5e"),
          ConfigPropertyKey.of("connection.path"),
          "Folder path");
}
