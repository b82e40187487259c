package com.baidu.aip.asrwakeup3.core;

import com.baidu.aip.client.BaseClient;
import com.baidu.aip.http.AipRequest;
import com.baidu.aip.http.EBodyFormat;

import config.ClientConfig;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transcribes an uploaded recording with the Baidu audio-file transcription service: createTask creates
 * the task for the file's address, queryTask asks how the task is doing. Answers arrive on a worker thread.
 * A failed request can end in an Error (the SDK reads a failed answer with a JSONObject constructor
 * that Android's org.json lacks), so every Throwable is reported as the failure.
 */
public class AasrClient extends BaseClient {
    private static final String CREATE_URL = "https://aip.baidubce.com/rpc/2.0/aasr/v1/create";
    private static final String QUERY_URL = "https://aip.baidubce.com/rpc/2.0/aasr/v1/query";
    /** Mandarin, at the recorder's sample rate. */
    private static final int PID = 80001;
    private static final int RATE = 16000;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static AasrClient client;

    private AasrClient() {
        super(ClientConfig.getAppId(), ClientConfig.getApiKey(), ClientConfig.getSecretKey());
        setConnectionTimeoutInMillis(2000);
        setSocketTimeoutInMillis(60000);
    }

    private static synchronized AasrClient client() {
        if (client == null) {
            client = new AasrClient();
        }
        return client;
    }

    /** Creates the transcription task of the file at speechUrl; answers its task id. */
    public static void createTask(String speechUrl, String format, ResultCallback<String> callback) {
        WORKER.execute(() -> {
            try {
                HashMap<String, Object> body = new HashMap<>();
                body.put("speech_url", speechUrl);
                body.put("format", format);
                body.put("pid", PID);
                body.put("rate", RATE);
                JSONObject answer = client().post(CREATE_URL, body);
                String taskId = answer.optString("task_id");
                if (taskId.isEmpty()) {
                    callback.onFailure(answer.optString("error_msg", answer.toString()));
                } else {
                    callback.onSuccess(taskId);
                }
            } catch (Throwable e) {
                callback.onFailure(e.toString());
            }
        });
    }

    /** Asks how the task is doing: onRunning() while it runs, onFailure(answer) when it failed, onSuccess(text) when done. */
    public static void queryTask(String taskId, AasrQueryCallback callback) {
        WORKER.execute(() -> {
            try {
                HashMap<String, Object> body = new HashMap<>();
                body.put("task_ids", new JSONArray().put(taskId));
                JSONObject answer = client().post(QUERY_URL, body);
                JSONArray tasks = answer.optJSONArray("tasks_info");
                JSONObject task = tasks == null ? null : tasks.optJSONObject(0);
                String status = task == null ? "" : task.optString("task_status");
                if (status.equals("Success")) {
                    JSONArray lines = task.getJSONObject("task_result").getJSONArray("result");
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < lines.length(); i++) {
                        text.append(lines.getString(i));
                    }
                    callback.onSuccess(text.toString());
                } else if (status.equals("Running")) {
                    callback.onRunning();
                } else {
                    callback.onFailure(answer.toString());
                }
            } catch (Throwable e) {
                callback.onFailure(e.toString());
            }
        });
    }

    private JSONObject post(String url, HashMap<String, Object> body) {
        AipRequest request = new AipRequest();
        preOperation(request);
        request.addBody(body);
        request.setUri(url);
        request.addHeader("Content-Type", "application/json");
        request.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(request);
        return requestServer(request);
    }
}
