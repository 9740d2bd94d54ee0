/*
 * Builds data process source items from lineage definition files. doSync collects every regular
 * file ending in ".almero" from two places. If a repository URL is set, it clones and walks the
 * working directory; if a local folder is set, it walks that too. The client parses each file, and
 * every process it lists becomes a source item carrying its inputs, outputs, owner contact and
 * file path. All items are built in memory before the optional working-directory cleanup, so
 * cleanup never deletes files still waiting to be read.
 */
package almero.connector.lineage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.commons.zeepath.ZeePaths;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.jdk.JCustomItemCollect;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.libs.scala.EmailAddress;
import almero.connector.libs.time.TimeKeeper;
import almero.connector.lineage.client.ImmutableDataProcess;
import almero.connector.lineage.client.ImmutableLineage;
import almero.connector.lineage.client.ImmutableOwner;
import almero.connector.lineage.client.LineageClient;
import almero.connector.source.SourceContactRelation;
import almero.connector.source.SourceItem;

/**
 * Collects lineage definitions from a Git repository and/or a local folder, keeps the .almero files and creates
 * data process source items from them.
 */
public class LineageConnector extends JCustomItemCollect {

    private static final SimpleLogger log = SimpleLogger.of(LineageConnector.class);
    /**
     * The suffix match is case-sensitive, so a file named "flow.ALMERO" is ignored.
     */
    private static final String FILE_EXTENSION = ".almero";

    /**
     * The client holds the settings for both sources and performs cloning, parsing and cleanup for
     * every sync.
     */
    private final LineageClient client;
    private final String connectionCode;

    public LineageConnector(LineageClient client, String connectionCode) {
        this.client = client;
        this.connectionCode = connectionCode;
    }

    @Override
  public Iterator<SourceItem> doSync() {
    // Every log entry and client call in this run carries this context.
    var ctx = TracingContext.synchronize(connectionCode);

    log.entry("lineage_sync_start").context(ctx).info();

    List<Path> filePathList = new ArrayList<>();
    if (client.getRepositoryUrl() != null) {
      // The clone has to finish before the walk, because the walk reads the directory named by
      // getWorkdir.
      client.cloneRepository(ctx);

      // Files.walk descends into all subdirectories. Try-with-resources closes the directory
      // handles it holds. If it throws IOException, the error is logged and the sync goes on with
      // whatever was found.
      try (var walkStream = Files.walk(Paths.get(client.getWorkdir()))) {
        walkStream
            .filter(Files::isRegularFile)
            .filter(p -> p.getFileName().toString().endsWith(FILE_EXTENSION))
            .forEach(filePathList::add);
      } catch (IOException e) {
        log.entry("lineage_file_retrieving_failed")
            .context(ctx)
            .with("repository", client.getRepositoryUrl())
            .error(e);
      }
    }


    // Repository files are added first and folder files after them, so the order of the items
    // follows that order.
    if (client.getPath() != null) {
      try (var walkStream = Files.walk(client.getPath())) {
        walkStream
                .filter(Files::isRegularFile)
                .filter(p -> p.getFileName().toString().endsWith(FILE_EXTENSION))
                .forEach(filePathList::add);
      } catch (IOException e) {
        log.entry("lineage_file_retrieving_failed")
                .context(ctx)
                .with("path", client.getPath())
                .error(e);
      }
    }

          // The list is built eagerly, so every file has been read before cleanup can delete the
          // clone.
          List<SourceItem> dataProcessList =
        filePathList.stream()
            .flatMap(path -> toDataProcessStream(ctx, path))
            .collect(Collectors.toList());
    if (client.getCleandir()) {
      client.cleanWorkingDirectory(ctx);
    }

    return dataProcessList.iterator();
  }

  private Stream<SourceItem> toDataProcessStream(TracingContext ctx, Path filePath) {
    ImmutableLineage lineage = client.readDataFromFile(ctx, filePath);
    // A null result from the client produces no items for this file and does not stop the sync.
    if (lineage == null) {
      return Stream.empty();
    }

    return lineage.getLineage().stream()
        .map(dataProcess -> toDataProcess(ctx, dataProcess, filePath))
        .filter(Objects::nonNull);
  }

  private SourceItem toDataProcess(
      TracingContext ctx, ImmutableDataProcess dataProcess, Path filePath) {
    // The native path has two segments. For a process named "load_orders" they are
    // "transformation" and "load_orders", escaped into a single zeepath value.
    List<String> segmentZeepath = new ArrayList<>();
    segmentZeepath.add("transformation");
    segmentZeepath.add(dataProcess.getName());

    // This records the path exactly as the walk produced it, which is relative when the configured
    // directory is relative.
    PropertyValueMap technicalMetaData =
        PropertyValueMap.create().put(LineageMetadata.FILE_PATH, filePath.toString());

    List<SourceContactRelation> contactList = new ArrayList<>();
    ImmutableOwner owner = dataProcess.getOwner();
    // A contact is added only when an owner exists and its email is non-null and passes
    // isValidEmail. Otherwise the item has no contact relations.
    if (owner != null) {
      String email = owner.getEmail();
      if (email != null && ConnectorBuilders.isValidEmail(email)) {
        EmailAddress emailOwner = ConnectorBuilders.email(email);
        contactList.add(
            ConnectorBuilders.contact(owner.getRole())
                .email(emailOwner.value())
                .firstName(owner.getFirstname())
                .lastName(owner.getLastname())
                .build());
      }
    }

    // Each input and output becomes an item reference built from its zeepath and connection code.
    // updateTime is taken at build time, so every sync gives all items a new timestamp.
    return ConnectorBuilders.sourceProcess(dataProcess.getName())
        .nativePath(ZeePaths.zeePath(segmentZeepath).escapedValue())
        .itemReferenceIn(
            dataProcess.getInputs().stream()
                .map(
                    input ->
                        ConnectorBuilders.itemReference(
                            input.toZeePath().escapedValue(), input.toConnectionCode()))
                .collect(Collectors.toList()))
        .itemReferenceOut(
            dataProcess.getOutputs().stream()
                .map(
                    output ->
                        ConnectorBuilders.itemReference(
                            output.toZeePath().escapedValue(), output.toConnectionCode()))
                .collect(Collectors.toList()))
        .contactRelations(contactList)
        .markdownDescription(dataProcess.getDescription())
        .technicalMetadata(technicalMetaData)
        .updateTime(TimeKeeper.now())
        .build();
  }
}
