/*
 * Contract pairing a tag string with the SLF4J logger that serves it.
 */
package app.logging;

public interface LoggerProvider {
    String getTag();

    org.slf4j.Logger getLogger();
}
