/*
 * Adds level numbers from 0 to 40, spaced by ten, to the SLF4J Logger, plus one log call taking
 * marker, caller, level and throwable.
 */
package app.logging;

import org.slf4j.Logger;
import org.slf4j.Marker;

public interface MarkerLogger extends Logger {
    int TRACE_LEVEL = 0;
    int DEBUG_LEVEL = 10;
    int INFO_LEVEL = 20;
    int WARN_LEVEL = 30;
    int ERROR_LEVEL = 40;
    void log(Marker marker, String caller, int level, String message, Object[] arguments, Throwable throwable);
}
