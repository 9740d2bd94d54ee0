// Stand-in for the host's connector SDK: reads JSON files with Jackson.
package almero.connector.commons.json;

import java.io.IOException;
import java.nio.file.Path;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class JsonMapper {

  private final ObjectMapper mapper = new ObjectMapper();

  private JsonMapper() {}

  public static JsonMapper of() {
    return new JsonMapper();
  }

  public <T> T readFromFile(Path file, Class<T> type) throws IOException {
    return mapper.readValue(file.toFile(), type);
  }
}
