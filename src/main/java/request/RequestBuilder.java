package request;

import com.baidu.aip.http.AipRequest;

import java.util.HashMap;
import java.util.Map;

/** The Baidu SDK's AipRequest, with the clients' addAllBody for their option maps. */
public class RequestBuilder extends AipRequest {

    public void addAllBody(Map<String, ?> options) {
        addBody(new HashMap<>(options));
    }
}
