/*
 * Helpers for work on the main thread through one shared main-looper Handler, for converting dp to
 * pixels and for sleeping the current thread.
 */
package app.security.check;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

/**
 * 文件描述：频繁使用操作
 */
public class UiUtils {


    /**
     * 主线程的 Handler
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * DP和PX转换
     */
    public static int dpToPx(Context ctx, final int dp) {
        // The float from applyDimension is truncated by the cast, so 3dp at density 1.5 gives 4.5
        // and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }


    /**
     * 在主线程执行一个Runnable
     */
    public static void runOnUiThread(Runnable runnable) {
        // Posting always queues the runnable, so even a call made on the main thread runs it
        // later, not inline.
        mainHandler.post(runnable);
    }

    /**
     * 在主线程延迟执行一个Runnable，不需要依赖于具体的View
     */
    public static void runDelayed(long timeInMilliseconds, Runnable runnable) {
        mainHandler.postDelayed(runnable, timeInMilliseconds);
    }

    public static void sleepHalfSecond(){
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for callers that check it.
            Thread.currentThread().interrupt();
        }
    }

    public static void sleep(long time){
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is restored for the same reason as in sleepHalfSecond.
            Thread.currentThread().interrupt();
        }
    }
}
