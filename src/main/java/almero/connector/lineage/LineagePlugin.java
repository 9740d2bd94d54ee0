package almero.connector.lineage;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

/**
 * PF4J plugins needs a central point of entry, this class for mainly initiating this part.
 */
public class LineagePlugin extends Plugin {

    /**
     * Called by PF4J when the plugin is loaded; the connector itself is built by the extension
     * factory.
     */
    public LineagePlugin(PluginWrapper wrapper) {
        super(wrapper);
        log.debug("Lineage plugin created");
    }

}
