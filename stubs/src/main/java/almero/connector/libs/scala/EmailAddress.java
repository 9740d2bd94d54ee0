// Stand-in for the host's connector SDK: an email address.
package almero.connector.libs.scala;

public record EmailAddress(String value) {}
