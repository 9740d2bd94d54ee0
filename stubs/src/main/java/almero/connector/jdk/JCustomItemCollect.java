// Stand-in for the host's connector SDK: a connector that collects its items itself.
package almero.connector.jdk;

import java.util.Iterator;

import almero.connector.source.SourceItem;

public abstract class JCustomItemCollect {

  public abstract Iterator<SourceItem> doSync();
}
