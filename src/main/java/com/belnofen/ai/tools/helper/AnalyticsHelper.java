/*
 * Static wrappers that send a named event to MobclickAgent, either with the caller's context or,
 * in logEventDefault, with the AppApplication singleton.
 */
package com.belnofen.ai.tools.helper;

import android.content.Context;

import com.belnofen.baseapp.app.AppApplication;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    /**
     * 调用友盟统计上传统计数据
     *
     * @param context 上下文
     * @param eventId 事件id
     */
    public static void logEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logEventDefault(String eventId) {
        MobclickAgent.onEvent(AppApplication.getInstance(), eventId);
    }

}
