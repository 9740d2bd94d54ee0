// Stand-in for the host's connector SDK: the extension point the host finds connectors by.
package almero.connector.jdk;

import org.pf4j.ExtensionPoint;

import almero.connector.spi.SourceConnectorConfiguration;

public abstract class JConnectorFactory implements ExtensionPoint {

  public abstract SourceConnectorConfiguration configuration();

  public abstract JCustomItemCollect newConnector(PropertyValueMap configuration, String connectionCode);
}
