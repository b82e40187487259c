/*
 * Checks that getJsonValueSafe returns a present field's string, and an empty string for a missing
 * field or a null object instead of throwing.
 */
package app.imageutil;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class JsonFieldUtilsTest {

    @Test
    public void answerFieldIsReadAndAMissingOneReadsEmptySoTheCallerFallsBack() throws Exception {
        JSONObject answer = new JSONObject("{\"image\":\"aGVsbG8=\",\"log_id\":42}");
        assertEquals("aGVsbG8=", JsonFieldUtils.getJsonValueSafe(answer, "image"));
        assertEquals("", JsonFieldUtils.getJsonValueSafe(answer, "foreground"));
        assertEquals("", JsonFieldUtils.getJsonValueSafe(null, "image"));
    }
}
