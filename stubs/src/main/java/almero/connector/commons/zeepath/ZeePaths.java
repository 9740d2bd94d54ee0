// Stand-in for the host's connector SDK: makes item paths.
package almero.connector.commons.zeepath;

import java.util.List;

import almero.connector.source.ZeePath;

public final class ZeePaths {

  private ZeePaths() {}

  public static ZeePath zeePath(List<String> segments) {
    return new ZeePath(List.copyOf(segments));
  }
}
