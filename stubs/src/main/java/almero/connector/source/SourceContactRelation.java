// Stand-in for the host's connector SDK: a contact of an item, in a role.
package almero.connector.source;

public record SourceContactRelation(String role, String email, String firstName, String lastName) {}
