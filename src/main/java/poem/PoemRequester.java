package poem;

import com.belnofen.jiuge.genre.Genre;
import com.google.gson.Gson;

import listener.ResultCallback;

import model.GenreData;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Asks the poem server for a poem of a genre on a keyword, with the page's choices. Answers on a
 * background thread: a GenreData, or the message of what failed.
 */
public class PoemRequester {
    /** The poem server's address; the sources hold none, so every request fails. */
    private static final String SERVER_URL = "";

    private static PoemRequester instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized PoemRequester getInstance() {
        if (instance == null) {
            instance = new PoemRequester();
        }
        return instance;
    }

    public void request(Genre genre, String keyword, Map<String, String> params, ResultCallback<GenreData> callback) {
        new Thread(() -> {
            GenreData data;
            try {
                FormBody.Builder form = new FormBody.Builder()
                        .add("genre", genre.name())
                        .add("keyword", keyword);
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                Request request = new Request.Builder().url(SERVER_URL).post(form.build()).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    data = new Gson().fromJson(response.body().string(), GenreData.class);
                }
                if (data == null || data.getLines() == null) {
                    throw new IOException("no poem in the answer");
                }
            } catch (IOException | RuntimeException e) {
                callback.onFailure(e.getMessage());
                return;
            }
            callback.onSuccess(data);
        }, "poem-request").start();
    }
}
