/*
 * Checks isRetryable against sample status codes: 500 and 503 count as retryable, while 200, 400,
 * 404 and -1 do not.
 */
package net.jalvovia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HttpResponseParserTest {

    @Test
    public void onlyServerErrorsAreRetryable() {
        assertTrue(HttpResponseParser.isRetryable(503));
        assertTrue(HttpResponseParser.isRetryable(500));
        assertFalse(HttpResponseParser.isRetryable(200));
        assertFalse(HttpResponseParser.isRetryable(400));
        assertFalse(HttpResponseParser.isRetryable(404));
        assertFalse(HttpResponseParser.isRetryable(-1));
    }
}
