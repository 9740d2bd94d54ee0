// Stand-in for the host's connector SDK: a connection's values that a connector refuses.
package almero.connector;

public class ConnectorConfigurationException extends RuntimeException {

  public ConnectorConfigurationException(String message) {
    super(message);
  }
}
