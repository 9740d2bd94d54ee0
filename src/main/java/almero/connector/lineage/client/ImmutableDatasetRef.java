package almero.connector.lineage.client;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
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
    return identificationKey.equals(another.identificationKey)
        && connectionCode.equals(another.connectionCode)
        && zeepath.equals(another.zeepath);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + identificationKey.hashCode();
    h += (h << 5) + connectionCode.hashCode();
    h += (h << 5) + zeepath.hashCode();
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
    private static final long INIT_BIT_IDENTIFICATION_KEY = 0x1L;
    private static final long INIT_BIT_CONNECTION_CODE = 0x2L;
    private static final long INIT_BIT_ZEEPATH = 0x4L;
    private long initBits = 0x7L;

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

    public final Builder identificationKey(String identificationKey) {
      this.identificationKey = Objects.requireNonNull(identificationKey, "identificationKey");
      initBits &= ~INIT_BIT_IDENTIFICATION_KEY;
      return this;
    }

    public final Builder connectionCode(String connectionCode) {
      this.connectionCode = Objects.requireNonNull(connectionCode, "connectionCode");
      initBits &= ~INIT_BIT_CONNECTION_CODE;
      return this;
    }

    public final Builder zeepath(String zeepath) {
      this.zeepath = Objects.requireNonNull(zeepath, "zeepath");
      initBits &= ~INIT_BIT_ZEEPATH;
      return this;
    }

    public ImmutableDatasetRef build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDatasetRef(identificationKey, connectionCode, zeepath);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IDENTIFICATION_KEY) != 0) attributes.add("identificationKey");
      if ((initBits & INIT_BIT_CONNECTION_CODE) != 0) attributes.add("connectionCode");
      if ((initBits & INIT_BIT_ZEEPATH) != 0) attributes.add("zeepath");
      return "Cannot build DatasetRef, some of required attributes are not set " + attributes;
    }
  }
}
