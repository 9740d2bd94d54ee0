// Stand-in for the host's connector SDK: builds configuration properties, forms and items.
package almero.connector.jdk;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.libs.scala.EmailAddress;
import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.source.PasswordSourceConnectionConfigurationProperty;
import almero.connector.source.SourceConnectionConfigurationProperty;
import almero.connector.source.SourceContactRelation;
import almero.connector.source.SourceItem;
import almero.connector.source.SourceItem.ItemReference;
import almero.connector.source.StringSourceConnectionConfigurationProperty;
import almero.connector.source.StringSourceTechnicalMetadata;
import almero.connector.spi.SourceConnectorConfiguration;
import almero.connector.spi.SourceConnectorConfiguration.Form;
import almero.connector.spi.SourceConnectorConfiguration.Section;

public final class ConnectorBuilders {

  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

  private ConnectorBuilders() {}

  public static StringSourceConnectionConfigurationProperty stringConfig(
      UUID id, ConfigPropertyKey key, String label) {
    return new StringSourceConnectionConfigurationProperty(id, key, label);
  }

  public static PasswordSourceConnectionConfigurationProperty passwordConfig(
      UUID id, ConfigPropertyKey key, String label) {
    return new PasswordSourceConnectionConfigurationProperty(id, key, label);
  }

  public static StringSourceTechnicalMetadata stringData(UUID id, String label) {
    return new StringSourceTechnicalMetadata(id, label);
  }

  /** A plain name@domain.tld form. */
  public static boolean isValidEmail(String email) {
    return EMAIL.matcher(email).matches();
  }

  public static EmailAddress email(String email) {
    return new EmailAddress(email);
  }

  public static ItemReference itemReference(String zeePath, String connectionCode) {
    return new ItemReference(zeePath, connectionCode);
  }

  public static ConfigurationBuilder sourceConnectorConfiguration(ConnectorId connectorId) {
    return new ConfigurationBuilder(connectorId);
  }

  public static FormBuilder sourcePropertyForm(UUID id) {
    return new FormBuilder(id);
  }

  public static SectionBuilder sourceSection(String label) {
    return new SectionBuilder(label);
  }

  public static ContactBuilder contact(String role) {
    return new ContactBuilder(role);
  }

  public static ProcessBuilder sourceProcess(String name) {
    return new ProcessBuilder(name);
  }

  public static final class ConfigurationBuilder {
    private final ConnectorId connectorId;
    private ConnectorType connectorType;
    private Class<?> connectorClass;
    private Form dataStorageForm;

    private ConfigurationBuilder(ConnectorId connectorId) {
      this.connectorId = connectorId;
    }

    public ConfigurationBuilder connectorType(ConnectorType connectorType) {
      this.connectorType = connectorType;
      return this;
    }

    public ConfigurationBuilder connectorClass(Class<?> connectorClass) {
      this.connectorClass = connectorClass;
      return this;
    }

    public ConfigurationBuilder dataStorageForm(Form dataStorageForm) {
      this.dataStorageForm = dataStorageForm;
      return this;
    }

    public SourceConnectorConfiguration build() {
      return new SourceConnectorConfiguration(connectorId, connectorType, connectorClass, dataStorageForm);
    }
  }

  public static final class FormBuilder {
    private final UUID id;
    private String label;
    private final List<Section> sections = new ArrayList<>();

    private FormBuilder(UUID id) {
      this.id = id;
    }

    public FormBuilder label(String label) {
      this.label = label;
      return this;
    }

    public FormBuilder section(Section section) {
      sections.add(section);
      return this;
    }

    public Form build() {
      return new Form(id, label, List.copyOf(sections));
    }
  }

  public static final class SectionBuilder {
    private final String label;
    private final List<SourceConnectionConfigurationProperty> properties = new ArrayList<>();

    private SectionBuilder(String label) {
      this.label = label;
    }

    public SectionBuilder property(SourceConnectionConfigurationProperty property) {
      properties.add(property);
      return this;
    }

    public Section build() {
      return new Section(label, List.copyOf(properties));
    }
  }

  public static final class ContactBuilder {
    private final String role;
    private String email;
    private String firstName;
    private String lastName;

    private ContactBuilder(String role) {
      this.role = role;
    }

    public ContactBuilder email(String email) {
      this.email = email;
      return this;
    }

    public ContactBuilder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public ContactBuilder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public SourceContactRelation build() {
      return new SourceContactRelation(role, email, firstName, lastName);
    }
  }

  public static final class ProcessBuilder {
    private final String name;
    private String nativePath;
    private List<ItemReference> itemReferencesIn;
    private List<ItemReference> itemReferencesOut;
    private List<SourceContactRelation> contactRelations;
    private String markdownDescription;
    private PropertyValueMap technicalMetadata;
    private Instant updateTime;

    private ProcessBuilder(String name) {
      this.name = name;
    }

    public ProcessBuilder nativePath(String nativePath) {
      this.nativePath = nativePath;
      return this;
    }

    public ProcessBuilder itemReferenceIn(List<ItemReference> itemReferencesIn) {
      this.itemReferencesIn = itemReferencesIn;
      return this;
    }

    public ProcessBuilder itemReferenceOut(List<ItemReference> itemReferencesOut) {
      this.itemReferencesOut = itemReferencesOut;
      return this;
    }

    public ProcessBuilder contactRelations(List<SourceContactRelation> contactRelations) {
      this.contactRelations = contactRelations;
      return this;
    }

    public ProcessBuilder markdownDescription(String markdownDescription) {
      this.markdownDescription = markdownDescription;
      return this;
    }

    public ProcessBuilder technicalMetadata(PropertyValueMap technicalMetadata) {
      this.technicalMetadata = technicalMetadata;
      return this;
    }

    public ProcessBuilder updateTime(Instant updateTime) {
      this.updateTime = updateTime;
      return this;
    }

    public SourceItem build() {
      return new SourceItem(name, nativePath, itemReferencesIn, itemReferencesOut, contactRelations,
          markdownDescription, technicalMetadata, updateTime);
    }
  }
}
