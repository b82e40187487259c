package com.baidu.aip.asrwakeup3.core;

/**
 * What a transcription task query finds: the task still running, the task failed (with the
 * service's answer), or the text it produced.
 */
public interface b_2 {
    void a();

    void b(String responInfo);

    void onSuccess(String responseResult);
}
