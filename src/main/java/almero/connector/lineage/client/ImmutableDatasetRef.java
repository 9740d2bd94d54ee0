package almero.connector.lineage.client;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(
    from = "DatasetRef",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
public final class ImmutableDatasetRef implements DatasetRef {
  private final String identificationKey;
  private final String connectionCode;
  private final String zeepath;

  private ImmutableDatasetRef() {
    this.identificationKey = null;
    this.connectionCode = null;
    this.zeepath = null;
  }

  private ImmutableDatasetRef(String identificationKey, String connectionCode, String zeepath) {
    this.identificationKey = identificationKey;
    this.connectionCode = connectionCode;
    this.zeepath = zeepath;
  }

  @Override
  public String getIdentificationKey() {
    return identificationKey;
  }

  @Override
  public String getConnectionCode() {
    return connectionCode;
  }

  @Override
  public String getZeepath() {
    return zeepath;
  }

  public final ImmutableDatasetRef withIdentificationKey(String value) {
    String newValue = Objects.requireNonNull(value, "identificationKey");
    if (Objects.equals(this.identificationKey, newValue)) return this;
    return new ImmutableDatasetRef(newValue, this.connectionCode, this.zeepath);
  }

  public final ImmutableDatasetRef withConnectionCode(String value) {
    String newValue = Objects.requireNonNull(value, "connectionCode");
    if (Objects.equals(this.connectionCode, newValue)) return this;
    return new ImmutableDatasetRef(this.identificationKey, newValue, this.zeepath);
  }

  public final ImmutableDatasetRef withZeepath(String value) {
    String newValue = Objects.requireNonNull(value, "zeepath");
    if (Objects.equals(this.zeepath, newValue)) return this;
    return new ImmutableDatasetRef(this.identificationKey, this.connectionCode, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDatasetRef
        && equalTo((ImmutableDatasetRef) another);
  }

  private boolean equalTo(ImmutableDatasetRef another) {
    return Objects.equals(identificationKey, another.identificationKey)
        && Objects.equals(connectionCode, another.connectionCode)
        && Objects.equals(zeepath, another.zeepath);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(identificationKey);
    h += (h << 5) + Objects.hashCode(connectionCode);
    h += (h << 5) + Objects.hashCode(zeepath);
    return h;
  }

  @Override
  public String toString() {
    return "DatasetRef{"
        + "identificationKey=" + identificationKey
        + ", connectionCode=" + connectionCode
        + ", zeepath=" + zeepath
        + "}";
  }

  public static ImmutableDatasetRef copyOf(DatasetRef instance) {
    if (instance instanceof ImmutableDatasetRef) {
      return (ImmutableDatasetRef) instance;
    }
    return ImmutableDatasetRef.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(
      from = "DatasetRef",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private @Nullable String identificationKey;
    private @Nullable String connectionCode;
    private @Nullable String zeepath;

    private Builder() {
    }

    public final Builder from(DatasetRef instance) {
      Objects.requireNonNull(instance, "instance");
      identificationKey(instance.getIdentificationKey());
      connectionCode(instance.getConnectionCode());
      zeepath(instance.getZeepath());
      return this;
    }

    public final Builder identificationKey(@Nullable String identificationKey) {
      this.identificationKey = identificationKey;
      return this;
    }

    public final Builder connectionCode(@Nullable String connectionCode) {
      this.connectionCode = connectionCode;
      return this;
    }

    public final Builder zeepath(@Nullable String zeepath) {
      this.zeepath = zeepath;
      return this;
    }

    public ImmutableDatasetRef build() {
      return new ImmutableDatasetRef(identificationKey, connectionCode, zeepath);
    }
  }
}
