/*
 * Contract for a string-to-string store with bulk and single-key writes, reads, removal and
 * clearing.
 */
package app.logging;

import java.util.Map;

public interface KeyValueStore {
    void putAll(Map<String, String> data);
    void put(String key, String value);

    String get(String key);
    Map<String, String> getAll();

    void clear();
    void remove(String key);
}
