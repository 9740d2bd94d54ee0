// Stand-in for the host's connector SDK: the id a connector is chosen by.
package almero.connector.source;

public record ConnectorId(String value) {}
