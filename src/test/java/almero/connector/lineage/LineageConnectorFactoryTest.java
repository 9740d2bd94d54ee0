/*
 * Checks the lineage connector factory in two ways: the configuration it reports (the "lineage"
 * id, the dataprocess type, the LineageConnector class and a form of one Connection section), and
 * the value sets that newConnector refuses or accepts. Refusals are expected as
 * ConnectorConfigurationException thrown by newConnector itself, before any sync is asked for.
 */
package almero.connector.lineage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.connector.ConnectorConfigurationException;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.spi.SourceConnectorConfiguration;

class LineageConnectorFactoryTest {

  /**
   * JUnit 5 makes a new test instance for each test method by default, so each test gets its own
   * factory.
   */
  final LineageConnectorFactory factory = new LineageConnectorFactory();

  @Test
  void configurationFormHoldsTheConnectionSection() {
    SourceConnectorConfiguration configuration = factory.configuration();

    assertEquals(new ConnectorId("lineage"), configuration.connectorId());
    assertEquals(ConnectorType.dataprocess(), configuration.connectorType());
    assertEquals(LineageConnector.class, configuration.connectorClass());
    List<SourceConnectorConfiguration.Section> sections = configuration.dataStorageForm().sections();
    assertEquals(1, sections.size());
    assertEquals("Connection", sections.get(0).label());
    // List equality depends on order, so adding, removing or moving any of these eight properties
    // on the form fails this assertion.
    assertEquals(
        List.of(LineageConfiguration.GIT_REPO, LineageConfiguration.GIT_BRANCH,
            LineageConfiguration.GIT_TOKEN, LineageConfiguration.GIT_USERNAME,
            LineageConfiguration.GIT_PASSWORD, LineageConfiguration.GIT_WORK_DIR,
            LineageConfiguration.GIT_CLEAN_WORK_DIR, LineageConfiguration.FOLDER_PATH),
        sections.get(0).properties());
  }

  @Test
  void newConnectorRefusesAnIncompleteConnection(@TempDir Path folder) {
    // A repository with a username but neither a password nor a token is expected to be refused.
    PropertyValueMap usernameOnly = PropertyValueMap.create()
        .put(LineageConfiguration.GIT_REPO, "https://git.invalid/lineage.git")
        .put(LineageConfiguration.GIT_USERNAME, "ada");

    // With no values at all there is neither a repository nor a folder to read from; the
    // connection code is only a label here.
    assertThrows(ConnectorConfigurationException.class,
        () -> factory.newConnector(PropertyValueMap.create(), "none"));
    assertThrows(ConnectorConfigurationException.class,
        () -> factory.newConnector(usernameOnly, "username-only"));
    // The "missing" folder is resolved under the temporary directory but never created, so the
    // path points at nothing.
    assertThrows(ConnectorConfigurationException.class,
        () -> factory.newConnector(
            PropertyValueMap.create().put(LineageConfiguration.FOLDER_PATH,
                folder.resolve("missing").toString()), "missing-path"));
    // No assertion here: the test passes as long as a repository plus a token is accepted without
    // an exception, and doSync is never called.
    factory.newConnector(
        PropertyValueMap.create()
            .put(LineageConfiguration.GIT_REPO, "https://git.invalid/lineage.git")
            .put(LineageConfiguration.GIT_TOKEN, "token"), "token-only");
  }
}
