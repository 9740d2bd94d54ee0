package almero.connector.lineage.client;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;
import org.jetbrains.annotations.NotNull;

@Generated(
    from = "Lineage",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
public final class ImmutableLineage implements Lineage {
  private final @NotNull List<ImmutableDataProcess> lineage;

  private ImmutableLineage() {
    this.lineage = null;
  }

  @Override
  public @NotNull List<ImmutableDataProcess> getLineage() {
    return lineage;
  }
}
