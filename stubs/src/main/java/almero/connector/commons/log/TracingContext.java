// Stand-in for the host's connector SDK: the operation and connection a log entry belongs to.
package almero.connector.commons.log;

public record TracingContext(String operation, String connectionCode) {

  public static TracingContext synchronize(String connectionCode) {
    return new TracingContext("synchronize", connectionCode);
  }

  public static TracingContext newConnector(String connectionCode) {
    return new TracingContext("newConnector", connectionCode);
  }
}
