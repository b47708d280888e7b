// Stands in for a renamed logger interface (logapi.LoggerApi): an SLF4J logger.
package logapi;

public interface LoggerApi extends org.slf4j.Logger {
}
