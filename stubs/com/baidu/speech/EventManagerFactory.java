package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Baidu speech SDK (com.baidu.speech, not served): makes event managers with no recognition engine behind them; every command is answered on the main thread with the events of a session that cannot run: finish carrying an error, then exit. */
public class EventManagerFactory {
    private static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    private static final String CALLBACK_EVENT_ASR_EXIT = "asr.exit";
    /** The error number this stand-in reports: no recognition engine is present. */
    private static final int ERROR_NO_ENGINE = 10;

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new NoEngineManager(name);
    }

    private static final class NoEngineManager implements EventManager {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final String name;

        NoEngineManager(String name) {
            this.name = name;
        }

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String command, String params, byte[] data, int offset, int length) {
            String error;
            try {
                error = new JSONObject().put("error", ERROR_NO_ENGINE).put("sub_error", 0)
                        .put("desc", "No speech engine for \"" + name + "\" to run \"" + command + "\"").toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            mainHandler.post(() -> {
                for (EventListener listener : listeners) {
                    listener.onEvent(CALLBACK_EVENT_ASR_FINISH, error, null, 0, 0);
                    listener.onEvent(CALLBACK_EVENT_ASR_EXIT, null, null, 0, 0);
                }
            });
        }
    }
}
