// Stand-in for the host's connector SDK: the path of an item, one segment per level.
package almero.connector.source;

import java.util.List;
import java.util.stream.Collectors;

public record ZeePath(List<String> segments) {

  /** The segments joined with "/", a "/" or "\" inside a segment escaped with "\". */
  public String escapedValue() {
    return segments.stream()
        .map(segment -> segment.replace("\\", "\\\\").replace("/", "\\/"))
        .collect(Collectors.joining("/"));
  }
}
