// Stand-in for the host's connector SDK: values by configuration property or metadata field.
package almero.connector.jdk;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class PropertyValueMap {

  private final Map<Object, String> values = new LinkedHashMap<>();

  public static PropertyValueMap create() {
    return new PropertyValueMap();
  }

  public PropertyValueMap put(Object property, String value) {
    values.put(property, value);
    return this;
  }

  public Optional<String> get(Object property) {
    return Optional.ofNullable(values.get(property));
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
