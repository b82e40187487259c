/*
 * Passes an exception the app already caught to CrashReport.postCatchedException.
 */
package com.belnofen.ai.tools.helper;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashHelper {
    public static void reportException(Exception e) {
        CrashReport.postCatchedException(e);
    }
}
