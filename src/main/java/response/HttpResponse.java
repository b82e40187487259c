package response;

import java.util.HashMap;

/** A response: status code, reason phrase, headers and body; getData() is the body. */
public class HttpResponse {
    public static final int STATUS_UNKNOWN = -1;

    private final int statusCode;
    private final String reason;
    private final HashMap<String, String> headers;
    private final String data;

    public HttpResponse() {
        this(STATUS_UNKNOWN, "", new HashMap<>(), "");
    }

    public HttpResponse(int statusCode, String reason, HashMap<String, String> headers, String data) {
        this.statusCode = statusCode;
        this.reason = reason;
        this.headers = headers;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReason() {
        return reason;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getData() {
        return data;
    }
}
