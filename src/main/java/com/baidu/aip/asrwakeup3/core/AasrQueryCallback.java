package com.baidu.aip.asrwakeup3.core;

/**
 * What a transcription task query finds: the task still running, the task failed (with the
 * service's answer), or the text it produced.
 */
public interface AasrQueryCallback {
    void onRunning();

    void onFailure(String responseInfo);

    void onSuccess(String responseResult);
}
