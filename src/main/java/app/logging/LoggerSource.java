package app.logging;

/**
 * Same shape as LoggerProvider, but returns a different logger type.
 */
public interface LoggerSource {
    String getTag();
    org.slf4j.Logger getLogger();
}
