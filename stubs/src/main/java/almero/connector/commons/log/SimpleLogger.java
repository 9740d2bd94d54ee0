// Stand-in for the host's connector SDK: writes each log entry as one line through SLF4J.
package almero.connector.commons.log;

import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SimpleLogger {

  private final Logger logger;

  private SimpleLogger(Logger logger) {
    this.logger = logger;
  }

  public static SimpleLogger of(Class<?> type) {
    return new SimpleLogger(LoggerFactory.getLogger(type));
  }

  public Entry entry(String event) {
    return new Entry(event);
  }

  /** One line: the event name, then the tracing context and the named values. */
  public final class Entry {
    private final StringBuilder line;

    private Entry(String event) {
      line = new StringBuilder(event);
    }

    public Entry context(TracingContext context) {
      line.append(" operation=").append(context.operation())
          .append(" connection=").append(context.connectionCode());
      return this;
    }

    public Entry with(String name, Object value) {
      line.append(' ').append(name).append('=').append(value);
      return this;
    }

    public void info() {
      logger.info(line.toString());
    }

    public void error(Throwable cause) {
      logger.error(line.toString(), cause);
    }

    /** Logs the line and returns the exception that the given constructor makes of it. */
    public <E extends Throwable> E error(Function<String, E> exception) {
      String text = line.toString();
      logger.error(text);
      return exception.apply(text);
    }
  }
}
