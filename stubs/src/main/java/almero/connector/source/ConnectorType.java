// Stand-in for the host's connector SDK: the kind of items a connector gives.
package almero.connector.source;

public record ConnectorType(String name) {

  public static ConnectorType dataprocess() {
    return new ConnectorType("dataprocess");
  }
}
