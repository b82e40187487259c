package app.logging;

/**
 * Same shape as LoggerProvider: a tag and the logger to use for it.
 */
public interface LoggerSource {
    String getTag();
    org.slf4j.Logger getLogger();
}
