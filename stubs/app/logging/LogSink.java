// Stands in for Amazon Whisperplay's renamed log sink (app.logging.LogSink): where a component's log lines go, by level.
package app.logging;

public interface LogSink {
    void info(String component, String message, Exception error);

    void warn(String component, String message, Exception error);

    void error(String component, String message, Throwable error);

    void debug(String component, String message, Throwable error);
}
