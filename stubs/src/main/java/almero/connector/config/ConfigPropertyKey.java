// Stand-in for the host's connector SDK: the key a connection's value is stored under.
package almero.connector.config;

public record ConfigPropertyKey(String value) {

  public static ConfigPropertyKey of(String value) {
    return new ConfigPropertyKey(value);
  }
}
