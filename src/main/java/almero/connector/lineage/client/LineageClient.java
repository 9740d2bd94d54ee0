/*
 * Clones one branch of a Git repository into a local working directory and maps lineage JSON files
 * into immutable lineage objects. The nested builder gathers the settings, and the constructor
 * copies them into final fields without checking them. cloneRepository deletes the working
 * directory and then clones into it. readDataFromFile reads whatever path it is given. Errors
 * during cleaning, cloning and reading are logged with the tracing context and are not rethrown.
 */
package almero.connector.lineage.client;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.CloneCommand;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;

import almero.connector.commons.json.JsonMapper;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;

public class LineageClient {

    private final URI repositoryUrl;
    private final String branch;
    /**
     * When non-null, the token is used instead of username and password, even if those are also
     * set.
     */
    private final String token;
    private final String username;
    private final String password;
    /**
     * This is the clone target. The directory and everything in it are deleted before each clone.
     */
    private final String workdir;
    /**
     * Only stored and returned by getCleandir. cloneRepository cleans the directory whatever this
     * flag says.
     */
    private final boolean cleandir;
    /**
     * Kept for callers through getPath. Nothing in this class reads it, and readDataFromFile takes
     * its own path argument.
     */
    private final Path path;
    private final JsonMapper mapper;

    private static final SimpleLogger log = SimpleLogger.of(LineageClient.class);

    public LineageClient(Builder builder) {
        this.repositoryUrl = builder.repositoryUrl;
        this.branch = builder.branch;
        this.token = builder.token;
        this.username = builder.username;
        this.password = builder.password;
        this.workdir = builder.workdir;
        this.cleandir = builder.cleandir;
        this.path = builder.path;
        mapper = JsonMapper.of();
    }

    /**
     * A GitAPIException is logged and swallowed, so a failed clone returns normally, just like a
     * successful one. Only the log entries tell the two apart.
     */
    public void cloneRepository(TracingContext ctx) {
        // Cleaning comes first because the clone target must be empty or absent. A null workdir
        // makes Paths.get throw here, and that exception is not caught.
        cleanWorkingDirectory(ctx);
        try {
            // A token is passed as the user name with an empty password.
            UsernamePasswordCredentialsProvider credentialsProvider = token != null ? new UsernamePasswordCredentialsProvider(token, "") : new UsernamePasswordCredentialsProvider(username, password);
            CloneCommand cloneCommand = Git.cloneRepository()
                    .setURI(repositoryUrl.toString())
                    .setDirectory(Paths.get(workdir).toFile())
                    .setBranch(branch)
                    .setCredentialsProvider(credentialsProvider);

            // The returned Git handle keeps the repository open, so it is closed once the success
            // entry is logged.
            Git gitClone = cloneCommand.call();
            log.entry("lineage_git_clone_success").context(ctx).with("repositoryUrl", repositoryUrl).with("branch", branch).info();
            gitClone.close();
        } catch (GitAPIException e) {
            log.entry("lineage_git_clone_failed").context(ctx).with("repositoryUrl", repositoryUrl).error(e);
        }
    }

    /**
     * Returns null both for a missing file and for a mapping failure, so callers must check for
     * null. Only the mapping failure is logged.
     */
    public ImmutableLineage readDataFromFile(TracingContext ctx, Path filePath) {
        if (Files.exists(filePath)) {
            try {
                ImmutableLineage pojo = mapper.readFromFile(filePath, ImmutableLineage.class);
                log.entry("lineage_json_conversion_success").context(ctx).with("filePath", filePath).info();
                return pojo;
            } catch (Exception e) {
                log.entry("lineage_json_conversion_failed").context(ctx).with("filePath", filePath).error(e);
            }
        }
        return null;
    }

    /**
     * A missing directory is a no-op and writes no log entry. An IOException during deletion is
     * logged without the directory name and is not rethrown.
     */
    public void cleanWorkingDirectory(TracingContext ctx) {
        try {
            if (Files.exists(Paths.get(workdir))) {
                FileUtils.deleteDirectory(new File(workdir));
                log.entry("lineage_git_directory_clean_success").context(ctx).with("workdir", workdir).info();
            }
        } catch (IOException e) {
            log.entry("lineage_git_directory_clean_failed").context(ctx).error(e);
        }
    }

    public Path getPath() {
        return path;
    }

    public URI getRepositoryUrl() {
        return repositoryUrl;
    }

    public String getWorkdir() {
        return workdir;
    }

    public boolean getCleandir() {
        return cleandir;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields that are never set stay null, or false for cleandir. build passes them to the
     * constructor unchanged.
     */
    public static class Builder {

        private URI repositoryUrl;
        private String branch;
        private String token;
        private String username;
        private String password;
        private String workdir;
        private boolean cleandir;
        private Path path;

        public Builder repositoryUrl(URI repositoryUrl) {
            this.repositoryUrl = repositoryUrl;
            return this;
        }

        public Builder branch(String branch) {
            this.branch = branch;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder workdir(String workdir) {
            this.workdir = workdir;
            return this;
        }

        public Builder cleandir(boolean cleandir) {
            this.cleandir = cleandir;
            return this;
        }

        public Builder path(Path path) {
            this.path = path;
            return this;
        }

        public LineageClient build() {
            return new LineageClient(this);
        }
    }
}
