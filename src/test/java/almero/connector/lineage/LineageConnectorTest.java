package almero.connector.lineage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.connector.jdk.PropertyValueMap;
import almero.connector.source.SourceContactRelation;
import almero.connector.source.SourceItem;
import almero.connector.source.SourceItem.ItemReference;

class LineageConnectorTest {

  static final String TWO_PROCESSES = """
      {"lineage": [
        {"name": "load_orders", "description": "Loads *orders*",
         "owner": {"role": "Owner", "email": "ada@example.com", "firstname": "Ada", "lastname": "Lovelace"},
         "inputs": [{"identificationKey": "crm/sales/orders"}],
         "outputs": [{"connectionCode": "dwh", "zeepath": "/staging//orders/"}]},
        {"name": "report", "inputs": [], "outputs": []}
      ]}
      """;

  @TempDir Path folder;

  static List<SourceItem> sync(PropertyValueMap values) {
    List<SourceItem> items = new ArrayList<>();
    new LineageConnectorFactory().newConnector(values, "test").doSync().forEachRemaining(items::add);
    return items;
  }

  @Test
  void folderSyncGivesEveryProcessOfTheFile() throws IOException {
    Files.writeString(folder.resolve("flows.almero"), TWO_PROCESSES);

    List<SourceItem> items =
        sync(PropertyValueMap.create().put(LineageConfiguration.FOLDER_PATH, folder.toString()));

    assertEquals(2, items.size());
    SourceItem load = items.get(0);
    assertEquals("load_orders", load.name());
    assertEquals("transformation/load_orders", load.nativePath());
    assertEquals(List.of(new ItemReference("sales/orders", "crm")), load.itemReferencesIn());
    assertEquals(List.of(new ItemReference("staging/orders", "dwh")), load.itemReferencesOut());
    assertEquals(
        List.of(new SourceContactRelation("Owner", "ada@example.com", "Ada", "Lovelace")),
        load.contactRelations());
    assertEquals("report", items.get(1).name());
    assertEquals("transformation/report", items.get(1).nativePath());
  }
}
