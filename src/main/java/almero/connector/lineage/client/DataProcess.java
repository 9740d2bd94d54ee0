/*
 * An immutable value for one data process: a required name, an optional description and owner, and
 * required lists of the datasets it reads and writes.
 */
package almero.connector.lineage.client;

import java.util.List;

import org.immutables.value.Value;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.immutables.ImmutablePojo;

@ImmutablePojo
@Value.Style(privateNoargConstructor = true)
public interface DataProcess {

    @NotNull String getName();

    @Nullable String getDescription();

    @Nullable ImmutableOwner getOwner();

    @NotNull List<ImmutableDatasetRef> getInputs();

    @NotNull List<ImmutableDatasetRef> getOutputs();
}
