package speech;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings a live recognition session starts with; callers may add to the map before it is sent.
 */
public class SpeechParams {
    /** Mandarin with punctuation, the speech service's default input model. */
    private static final int PID_MANDARIN = 1537;

    public static Map<String, Object> create() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pid", PID_MANDARIN);
        return params;
    }
}
