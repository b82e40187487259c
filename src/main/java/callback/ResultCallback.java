package callback;

import model.HttpResponse;

public interface ResultCallback {
    void onResult(boolean success, HttpResponse response);
}
