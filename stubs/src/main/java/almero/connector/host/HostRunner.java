// Stand-in for the host's part: loads the plug-ins of a folder with PF4J and runs one connection.
package almero.connector.host;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Properties;

import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;

import almero.connector.ConnectorConfigurationException;
import almero.connector.jdk.JConnectorFactory;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.source.SourceConnectionConfigurationProperty;
import almero.connector.source.SourceItem;
import almero.connector.spi.SourceConnectorConfiguration;

/**
 * Arguments: the plug-ins folder and a connection file (Java properties: connector_id and the
 * connection.* keys); the connection code is the file's name without its extension.
 */
public final class HostRunner {

  public static void main(String[] args) throws IOException {
    Path file = Path.of(args[1]);
    Properties connection = new Properties();
    try (Reader reader = Files.newBufferedReader(file)) {
      connection.load(reader);
    }
    String connectionCode = file.getFileName().toString().replaceFirst("\\.[^.]*$", "");

    PluginManager plugins = new DefaultPluginManager(Path.of(args[0]));
    plugins.loadPlugins();
    plugins.startPlugins();
    String connectorId = connection.getProperty("connector_id");
    JConnectorFactory factory = plugins.getExtensions(JConnectorFactory.class).stream()
        .filter(candidate -> candidate.configuration().connectorId().value().equals(connectorId))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("No connector " + connectorId + " in " + args[0]));

    PropertyValueMap values = PropertyValueMap.create();
    for (SourceConnectorConfiguration.Section section : factory.configuration().dataStorageForm().sections()) {
      for (SourceConnectionConfigurationProperty property : section.properties()) {
        String value = connection.getProperty(property.key().value());
        if (value != null) {
          values.put(property, value);
        }
      }
    }

    try {
      int count = 0;
      for (Iterator<SourceItem> items = factory.newConnector(values, connectionCode).doSync(); items.hasNext(); count++) {
        System.out.println(items.next());
      }
      System.out.println(count + " items");
    } catch (ConnectorConfigurationException e) {
      System.out.println("Connection refused: " + e.getMessage());
      System.exit(1);
    }
  }
}
