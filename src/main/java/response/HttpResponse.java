package response;

import java.util.HashMap;

/** A response; getData() is its body (status code, reason phrase and headers are taken and not kept: nothing reads them). */
public class HttpResponse {
    public static final int STATUS_UNKNOWN = -1;

    private final String data;

    public HttpResponse() {
        this(STATUS_UNKNOWN, "", new HashMap<>(), "");
    }

    public HttpResponse(int statusCode, String reason, HashMap<String, String> headers, String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
