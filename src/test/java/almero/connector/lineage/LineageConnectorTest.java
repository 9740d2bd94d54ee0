/*
 * Runs whole syncs of the lineage connector through its factory and checks the items it yields,
 * reading .almero JSON files either from a local folder or from a throwaway Git repository that
 * the connector clones. The assertions fix the mapping rules: each process becomes one item with a
 * "transformation/" native path, dataset refs become item references with their paths normalised,
 * and an owner becomes a contact only when its email is accepted. The last test checks equality of
 * partial ImmutableDatasetRef values built through their builder.
 */
package almero.connector.lineage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.connector.jdk.PropertyValueMap;
import almero.connector.lineage.client.ImmutableDatasetRef;
import almero.connector.source.SourceContactRelation;
import almero.connector.source.SourceItem;
import almero.connector.source.SourceItem.ItemReference;

class LineageConnectorTest {

  /**
   * The first process fills every field: its input is given only by an identification key, its
   * output by a connection code plus a zeepath with leading, doubled and trailing slashes; the
   * second has only a name and empty lists.
   */
  static final String TWO_PROCESSES = """
      {"lineage": [
        {"name": "load_orders", "description": "Loads *orders*",
         "owner": {"role": "Owner", "email": "ada@example.com", "firstname": "Ada", "lastname": "Lovelace"},
         "inputs": [{"identificationKey": "crm/sales/orders"}],
         "outputs": [{"connectionCode": "dwh", "zeepath": "/staging//orders/"}]},
        {"name": "report", "inputs": [], "outputs": []}
      ]}
      """;

  /**
   * JUnit gives each test a new empty directory and deletes it afterwards, so files written by one
   * test never reach another.
   */
  @TempDir Path folder;

  static List<SourceItem> sync(PropertyValueMap values) {
    List<SourceItem> items = new ArrayList<>();
    // The iterator is drained completely, so any work the connector does at the end of a sync has
    // finished before the caller asserts anything.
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
    // Traced: "crm/sales/orders" splits into a first segment "crm", taken as the connection code,
    // and the rest "sales/orders", kept as the path.
    assertEquals(List.of(new ItemReference("sales/orders", "crm")), load.itemReferencesIn());
    // Traced: "/staging//orders/" loses its empty segments and becomes "staging/orders", while the
    // given connection code "dwh" is kept as is.
    assertEquals(List.of(new ItemReference("staging/orders", "dwh")), load.itemReferencesOut());
    assertEquals(
        List.of(new SourceContactRelation("Owner", "ada@example.com", "Ada", "Lovelace")),
        load.contactRelations());
    // A process with no description or owner still yields an item, in the order it has in the
    // file.
    assertEquals("report", items.get(1).name());
    assertEquals("transformation/report", items.get(1).nativePath());
  }

  @Test
  void gitSyncClonesTheBranchAndCleansTheWorkdir() throws IOException, GitAPIException {
    Path origin = folder.resolve("origin");
    // GIT_BRANCH is never put, so this passes only if the connector, left without a branch value,
    // still reaches the commit on main.
    try (Git git = Git.init().setDirectory(origin.toFile()).setInitialBranch("main").call()) {
      Files.writeString(origin.resolve("flows.almero"), TWO_PROCESSES);
      git.add().addFilepattern("flows.almero").call();
      // Setting the author and committer keeps the commit from depending on the Git user settings
      // of the machine running the test.
      git.commit().setMessage("lineage").setAuthor("ada", "ada@example.com").setCommitter("ada", "ada@example.com").call();
    }
    Path workdir = folder.resolve("work");

    // The repository is the local origin as a file URI; the token is there because a repository
    // without credentials is refused.
    List<SourceItem> items = sync(PropertyValueMap.create()
        .put(LineageConfiguration.GIT_REPO, origin.toUri().toString())
        .put(LineageConfiguration.GIT_TOKEN, "token")
        .put(LineageConfiguration.GIT_WORK_DIR, workdir.toString())
        .put(LineageConfiguration.GIT_CLEAN_WORK_DIR, "true"));

    assertEquals(List.of("load_orders", "report"), items.stream().map(SourceItem::name).toList());
    // With GIT_CLEAN_WORK_DIR set to "true", the clone folder must be gone once the sync has been
    // drained.
    assertFalse(Files.exists(workdir));
  }

  @Test
  void syncSkipsBrokenFilesAndAppliesTheReferenceAndContactRules() throws IOException {
    // The invalid JSON must be skipped rather than end the sync, which is why exactly one item is
    // expected from the two files.
    Files.writeString(folder.resolve("broken.almero"), "{not json");
    Files.writeString(folder.resolve("rules.almero"), """
        {"lineage": [{"name": "copy",
          "owner": {"role": "Owner", "email": "not-an-email"},
          "inputs": [{"identificationKey": "/db/table"}], "outputs": []}]}
        """);

    List<SourceItem> items =
        sync(PropertyValueMap.create().put(LineageConfiguration.FOLDER_PATH, folder.toString()));

    assertEquals(1, items.size());
    // Traced: with a leading slash the first segment is empty, so no connection code is taken and
    // both "db" and "table" stay in the path.
    assertEquals(List.of(new ItemReference("db/table", null)), items.get(0).itemReferencesIn());
    // An owner whose email fails the check is dropped entirely rather than kept as a contact
    // without an email.
    assertEquals(List.of(), items.get(0).contactRelations());
  }

  @Test
  void partialDatasetRefsCanBeBuiltCopiedAndCompared() {
    ImmutableDatasetRef byKey = ImmutableDatasetRef.builder().identificationKey("crm/sales/orders").build();
    ImmutableDatasetRef copy = ImmutableDatasetRef.builder().from(byKey).build();

    assertEquals(byKey, copy);
    assertEquals(byKey.hashCode(), copy.hashCode());
    // A ref holding only a zeepath must not equal one holding only an identification key.
    assertFalse(ImmutableDatasetRef.builder().zeepath("sales/orders").build().equals(byKey));
  }
}
