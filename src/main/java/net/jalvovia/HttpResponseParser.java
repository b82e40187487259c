/*
 * Parses a whole HTTP response held in a string into an HttpResponse and classifies status codes
 * for retry. parseResponse reads one stream in order: first the status line, then header lines up
 * to a blank line, then all remaining bytes as the body. One byte buffer is grown and reused for
 * every line. Any exception is printed and turns into an empty HttpResponse.
 */
package net.jalvovia;

import codec.StringDecoder;
import response.HttpResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;

public class HttpResponseParser {
    /**
     * Returns a copy 1024 bytes longer, so a 1024-byte buffer becomes 2048; callers grow it only
     * when the write index reaches the length.
     */
    private static byte[] growBuffer(final byte[] input) {
        final byte[] buff = new byte[input.length + 1024];
        System.arraycopy(input, 0, buff, 0, input.length);
        return buff;
    }
    public static HttpResponse parseResponse(final String response) {
        try {
            final BufferedInputStream bstream = new BufferedInputStream(
                    new ByteArrayInputStream(response.getBytes()));

            final HashMap<String, String> headers = new HashMap<String, String>();

            int i, x;
            String raw;
            byte[] b = new byte[1024];
            i = 0;
            int c;
            // On the first CR or LF, an LF that follows is also consumed, and the extra read
            // leaves c holding the first byte of the next line.
            while ((c = bstream.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    c = bstream.read();  // \r\n
                    if (c == '\n') {
                        c = bstream.read();
                    }
                    break;
                } else {
                    if (i == b.length)
                        b = growBuffer(b);

                    b[i++] = (byte)c;
                }
            }

            raw = new String(b, 0, i);

            int start = raw.indexOf(' ');  // skip http protocol

            try {
                raw.substring(0, start);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For "HTTP/1.1 200 OK", start is 8 and stays 8, so the code is chars 9 to 11, "200",
            // and the reason is "OK".
            while (start < raw.length() && raw.charAt(start + 1) == ' ')
                start++;  // skip white spaces

            final int statusCode = Integer.parseInt(raw.substring(start + 1, start + 4));
            final String reason = raw.substring(start + 4, raw.length()).trim();

            // End of input right after the status line means there is no header block, so it is
            // reported as a protocol error.
            if (c == -1)
                throw new ProtocolException(StringDecoder.decode(new byte[]{7, -12, 66, -83, 98, -28, 5, -59, 70, -83, 119, -3, 6, -9, 97, -82, 91, -13, 4, -16, 107, -83, 78, -23}, new byte[]{-29, 75}));

            // Each pass reads one header, starting with the byte already in c; the loop ends at a
            // blank line, where c is CR or LF, or at end of input.
            while (c != '\r' && c != '\n' && c > -1) {
                if (c == '\t')
                    c = ' ';

                if (b.length == 0)
                    b = growBuffer(b);

                b[0] = (byte)c;

                i = 1;

                while (true) {
                    x = bstream.read();

                    if (x <= -1) {
                        c = -1;
                        break;
                    }

                    if (x == '\t') {
                        x = ' ';
                    } else if (x == '\n' || x == '\r') {
                        c = bstream.read();  // '\n'

                        if (x == '\r' && c == '\n') {
                            c = bstream.read();

                            // After a CRLF, a CR that starts the next line is skipped, so a blank
                            // CRLF line leaves c as LF and stops both loops.
                            if (c == '\r')
                                c = bstream.read();
                        }

                        // a line not starting with white space begins the next header
                        if (c == '\r' || c == '\n' || c > ' ')
                            break;

                        // folded header line continues with a single space
                        x = ' ';
                    }

                    if (i == b.length)
                        b = growBuffer(b);

                    b[i++] = (byte)x;
                }

                raw = new String(b, 0, i);

                // A line with no colon, or one starting with a colon, gets a null key.
                start = raw.indexOf(':');

                String key = null;

                if (start > 0) {
                    key = raw.substring(0, start);
                }

                start++;

                while (start < raw.length() && raw.charAt(start) <= ' ')
                    start++;

                // Spaces and control bytes after the colon are skipped, so "Content-Type:
                // text/html" stores "text/html"; a repeated name replaces the earlier value.
                headers.put(key, raw.substring(start, raw.length()));
            }

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int r;

            // Whatever follows the blank line becomes the body, copied in chunks of the buffer's
            // current size.
            while ((r = bstream.read(b)) != -1)
                os.write(b, 0, r);

            return new HttpResponse(statusCode, reason, headers, os.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResponse();
        }
    }

    /**
     * Returns true only for server errors, codes from 500 up. For example, 503 gives true, while
     * 200, 400 and 404 give false.
     */
    public static boolean isRetryable(final int statusCode) {
        // The unknown-status constant is checked first, so it never counts as retryable whatever
        // its value.
        if (statusCode == HttpResponse.STATUS_UNKNOWN) {
            return false;
        }

        return statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR;
    }
}
