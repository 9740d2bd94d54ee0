/*
 * An immutable value for the owner of a data process: a required role and email, plus optional
 * first and last names.
 */
package almero.connector.lineage.client;

import org.immutables.value.Value;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@ImmutablePojo
@Value.Style(privateNoargConstructor = true)
public interface Owner {

    @NotNull String getRole();

    @NotNull String getEmail();

    @Nullable String getFirstname();

    @Nullable String getLastname();
}
