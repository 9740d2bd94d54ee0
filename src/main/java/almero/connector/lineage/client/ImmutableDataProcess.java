package almero.connector.lineage.client;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Generated(
    from = "DataProcess",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
public final class ImmutableDataProcess implements DataProcess {
  private final @NotNull String name;
  private final @Nullable String description;
  private final @Nullable ImmutableOwner owner;
  private final @NotNull List<ImmutableDatasetRef> inputs;
  private final @NotNull List<ImmutableDatasetRef> outputs;

  private ImmutableDataProcess() {
    this.name = null;
    this.description = null;
    this.owner = null;
    this.inputs = null;
    this.outputs = null;
  }

  @Override
  public @NotNull String getName() {
    return name;
  }

  @Override
  public @Nullable String getDescription() {
    return description;
  }

  @Override
  public @Nullable ImmutableOwner getOwner() {
    return owner;
  }

  @Override
  public @NotNull List<ImmutableDatasetRef> getInputs() {
    return inputs;
  }

  @Override
  public @NotNull List<ImmutableDatasetRef> getOutputs() {
    return outputs;
  }
}
