package almero.connector.lineage;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.pf4j.Extension;

import almero.connector.ConnectorConfigurationException;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.jdk.JConnectorFactory;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.lineage.client.LineageClient;
import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.spi.SourceConnectorConfiguration;

/**
 * This is the main class wich represent the entry-point of the connector.
 *
 * Two elements are available here:
 *
 * <ul>
 *  <li><code>configuration</code>, that will describe how this connector should be parametrized</li>
 *  <li><code>newConnector</code> that will create a connector object with given values.</li>
 * </ul>
 */
@Extension
public class LineageConnectorFactory extends JConnectorFactory {

  /**
   * The connector id "lineage" identifies this connector in its configuration.
   */
  private static final ConnectorId CONNECTOR_ID = new ConnectorId("lineage");
  private static final SimpleLogger log = SimpleLogger.of(LineageConnectorFactory.class);
  /**
   * Relative to the process working directory, so the clone location depends on where the program
   * is started.
   */
  public static final String DEFAULT_WORK_DIR = "./lineage/";
  public static final String DEFAULT_BRANCH = "main";

  /**
   * This method describes how this connector can be configured.
   *
   * A single "Connection" section holds the Git repository settings (URL, branch, token or username and password,
   * working directory and its cleaning) and the local folder path.
   *
   * @return the connector arguments
   */
  @Override
  public SourceConnectorConfiguration configuration() {
    // The form UUID and the property UUIDs must stay fixed, since stored configuration values are
    // bound to them.
    return ConnectorBuilders.sourceConnectorConfiguration(CONNECTOR_ID)
        .connectorType(ConnectorType.dataprocess())
        .connectorClass(LineageConnector.class)
        .dataStorageForm(
            ConnectorBuilders.sourcePropertyForm(
                    UUID.fromString("7302e573-ae66-4f19-bfd8-20cf65f67850"))
                .label("Parameters")
                .section(
                    ConnectorBuilders.sourceSection("Connection")
                        .property(LineageConfiguration.GIT_REPO)
                        .property(LineageConfiguration.GIT_BRANCH)
                        .property(LineageConfiguration.GIT_TOKEN)
                        .property(LineageConfiguration.GIT_USERNAME)
                        .property(LineageConfiguration.GIT_PASSWORD)
                        .property(LineageConfiguration.GIT_WORK_DIR)
                        .property(LineageConfiguration.GIT_CLEAN_WORK_DIR)
                        .property(LineageConfiguration.FOLDER_PATH)
                        .build())
                .build())
        .build();
  }

  /**
   * This method will create the connector with the given values.
   *
   * Either a Git repository or a folder path is required; a Git repository also needs a token or a username and
   * password.
   *
   * @param configuration all configuration values, as filled in the UI
   * @param name          the connection code of the connector
   * @return the created connector
   */
  @Override
  public LineageConnector newConnector(PropertyValueMap configuration, String name) {
    var ctx = TracingContext.newConnector(name);
    log.entry("lineage_new_connector").context(ctx).info();

    // Absent values become null, and the checks below rely on null meaning "not configured".
    String gitRepository = configuration.get(LineageConfiguration.GIT_REPO).orElse(null);
    String path = configuration.get(LineageConfiguration.FOLDER_PATH).orElse(null);
    // At least one source is required; both may be given.
    if(gitRepository == null && path == null){
        throw new ConnectorConfigurationException("Git repo or filepath is required");
    }

    String gitToken = configuration.get(LineageConfiguration.GIT_TOKEN).orElse(null);
    String gitUsername = configuration.get(LineageConfiguration.GIT_USERNAME).orElse(null);
    String gitPassword = configuration.get(LineageConfiguration.GIT_PASSWORD).orElse(null);
    // Authentication is only checked when a repository is set; a token, or else both username and
    // password, is enough.
    if (gitRepository != null && (gitToken == null && (gitUsername == null || gitPassword == null))) {
      throw new ConnectorConfigurationException("Git auth is required");
    }

    LineageClient client =
        LineageClient.builder()
            .repositoryUrl(getURI(gitRepository))
            .branch(configuration.get(LineageConfiguration.GIT_BRANCH).orElse(DEFAULT_BRANCH))
            .token(gitToken)
            .username(gitUsername)
            .password(gitPassword)
            .workdir(configuration.get(LineageConfiguration.GIT_WORK_DIR).orElse(DEFAULT_WORK_DIR))
            .cleandir(
                Boolean.valueOf(
                    configuration.get(LineageConfiguration.GIT_CLEAN_WORK_DIR).orElse("false")))
            .path(getPath(ctx,path))
            .build();

    log.entry("lineage_new_connector_created").context(ctx).info();
    return new LineageConnector(client, name);
  }

  /**
   * Null passes through so a folder-only configuration builds a client without a repository URL.
   */
  private URI getURI(String gitRepository) {
      return gitRepository != null ? URI.create(gitRepository) : null;

  }

    /**
     * Turns the folder setting into a Path, rejecting a malformed path or one that does not exist.
     */
    private Path getPath( TracingContext ctx, String path ) {
      try {
          if(path == null){
              return null;
          }

          Path directory = Paths.get(path);
          if (!Files.exists(directory)) {
              // Reuses InvalidPathException so that a missing path and a malformed one reach the
              // same handler below.
              throw new InvalidPathException(path,
                      "path does not exists");
          }

          log.entry("path").context(ctx).with("path", path).info();
          return directory;
      } catch (InvalidPathException e) {
          // Both failures surface as a ConnectorConfigurationException, so the connector is never
          // created with a bad path.
          throw log.entry("lineage_path_property_invalid")
                  .context(ctx)
                  .with("path", path)
                  .error(ConnectorConfigurationException::new);
      }
  }
}
