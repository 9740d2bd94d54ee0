package almero.connector.lineage.client;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Generated(
    from = "Owner",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
public final class ImmutableOwner implements Owner {
  private final @NotNull String role;
  private final @NotNull String email;
  private final @Nullable String firstname;
  private final @Nullable String lastname;

  private ImmutableOwner() {
    this.role = null;
    this.email = null;
    this.firstname = null;
    this.lastname = null;
  }

  private ImmutableOwner(String role, String email, @Nullable String firstname, @Nullable String lastname) {
    this.role = role;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
  }

  @Override
  public @NotNull String getRole() {
    return role;
  }

  @Override
  public @NotNull String getEmail() {
    return email;
  }

  @Override
  public @Nullable String getFirstname() {
    return firstname;
  }

  @Override
  public @Nullable String getLastname() {
    return lastname;
  }

  public final ImmutableOwner withRole(String value) {
    String newValue = Objects.requireNonNull(value, "role");
    if (Objects.equals(this.role, newValue)) return this;
    return new ImmutableOwner(newValue, this.email, this.firstname, this.lastname);
  }

  public final ImmutableOwner withEmail(String value) {
    String newValue = Objects.requireNonNull(value, "email");
    if (Objects.equals(this.email, newValue)) return this;
    return new ImmutableOwner(this.role, newValue, this.firstname, this.lastname);
  }

  public final ImmutableOwner withFirstname(@Nullable String value) {
    if (Objects.equals(this.firstname, value)) return this;
    return new ImmutableOwner(this.role, this.email, value, this.lastname);
  }

  public final ImmutableOwner withLastname(@Nullable String value) {
    if (Objects.equals(this.lastname, value)) return this;
    return new ImmutableOwner(this.role, this.email, this.firstname, value);
  }

  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOwner
        && equalTo((ImmutableOwner) another);
  }

  private boolean equalTo(ImmutableOwner another) {
    return role.equals(another.role)
        && email.equals(another.email)
        && Objects.equals(firstname, another.firstname)
        && Objects.equals(lastname, another.lastname);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + role.hashCode();
    h += (h << 5) + email.hashCode();
    h += (h << 5) + Objects.hashCode(firstname);
    h += (h << 5) + Objects.hashCode(lastname);
    return h;
  }

  @Override
  public String toString() {
    return "Owner{"
        + "role=" + role
        + ", email=" + email
        + ", firstname=" + firstname
        + ", lastname=" + lastname
        + "}";
  }

  public static ImmutableOwner copyOf(Owner instance) {
    if (instance instanceof ImmutableOwner) {
      return (ImmutableOwner) instance;
    }
    return ImmutableOwner.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(
      from = "Owner",
      generator = "Immutables"
  )
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ROLE = 0x1L;
    private static final long INIT_BIT_EMAIL = 0x2L;
    private long initBits = 0x3L;

    private @javax.annotation.Nullable String role;
    private @javax.annotation.Nullable String email;
    private @javax.annotation.Nullable String firstname;
    private @javax.annotation.Nullable String lastname;

    private Builder() {
    }

    public final Builder from(Owner instance) {
      Objects.requireNonNull(instance, "instance");
      role(instance.getRole());
      email(instance.getEmail());
      @Nullable String firstnameValue = instance.getFirstname();
      if (firstnameValue != null) {
        firstname(firstnameValue);
      }
      @Nullable String lastnameValue = instance.getLastname();
      if (lastnameValue != null) {
        lastname(lastnameValue);
      }
      return this;
    }

    public final Builder role(String role) {
      this.role = Objects.requireNonNull(role, "role");
      initBits &= ~INIT_BIT_ROLE;
      return this;
    }

    public final Builder email(String email) {
      this.email = Objects.requireNonNull(email, "email");
      initBits &= ~INIT_BIT_EMAIL;
      return this;
    }

    public final Builder firstname(@Nullable String firstname) {
      this.firstname = firstname;
      return this;
    }

    public final Builder lastname(@Nullable String lastname) {
      this.lastname = lastname;
      return this;
    }

    public ImmutableOwner build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOwner(role, email, firstname, lastname);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ROLE) != 0) attributes.add("role");
      if ((initBits & INIT_BIT_EMAIL) != 0) attributes.add("email");
      return "Cannot build Owner, some of required attributes are not set " + attributes;
    }
  }
}
