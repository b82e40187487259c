/*
 * Single-method callback that reports a success flag together with an HttpResponse.
 */
package callback;

import response.HttpResponse;

public interface ResultCallback {
    void onResult(boolean success, HttpResponse response);
}
