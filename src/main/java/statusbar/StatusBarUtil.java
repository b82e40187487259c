/*
 * Colors the status and navigation bars of an AppCompatActivity and leaves icon and layout flags
 * to DarkModeHelper. Before API 21 it can only make the status bar translucent, optionally adding
 * a transparent, tagged view of status-bar height. From API 21 it clears translucency, sets flags
 * through setDarkModeByRom, enables system bar background drawing and applies both colors. Errors
 * are printed, not thrown.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class StatusBarUtil {
    private static final String MARGIN_ADDED_TAG = "TAG_MARGIN_ADDED";
    /**
     * This tag finds an already added fake view, so repeated calls reuse it instead of stacking
     * views.
     */
    private static final String FAKE_STATUS_BAR_TAG = "TAG_FAKE_STATUS_BAR_VIEW";

    public static void setStatusBarColor(AppCompatActivity activity, 
                                       int statusColor,
                                       int navColor,
                                       boolean fakeStatusBar) {
        // Both bars are dark here, which is the branch that may call requestFeature.
        applyStatusBarStyle(activity, false, false, statusColor, navColor, fakeStatusBar);
    }

    public static void applyStatusBarStyle(AppCompatActivity activity, 
                                        boolean isStatusBarLightMode, 
                                        boolean isNavBarLightMode, 
                                        int statusColor, 
                                        int navColor, 
                                        boolean fakeStatusBar) {
        try {
            Window window = activity.getWindow();
            // Below API 21 the bar colors cannot be set, so the method returns after making the
            // status bar translucent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (fakeStatusBar) {//开启隐藏模式，会自动添加一个假的状态栏
                    setTranslucentStatus(activity);
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                return;
            }
            // In all three branches, statusColor == 0 (the value of Color.TRANSPARENT) becomes
            // DarkModeHelper's opaque argument and fakeStatusBar becomes its isDarkMode argument.
            // A light status bar over a dark navigation bar returns early and changes nothing.
            if (isStatusBarLightMode && isNavBarLightMode) {//浅色
                // 需要取消这个 flag状态栏和导航栏背景透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // 设置Dark Mode
                DarkModeHelper.setDarkModeByRom(activity, true, true, statusColor == 0, fakeStatusBar);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colors set at the end to
                // show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else if (!isStatusBarLightMode && !isNavBarLightMode) {//深色
                // Below API 23 with fakeStatusBar set, the translucent path and fake view are
                // used, yet the colors below are still applied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && fakeStatusBar) {//M以下并且开启隐藏模式
                    setTranslucentStatus(activity);
                } else {
                    // requestFeature must run before the content view is set. If called later it
                    // throws, the catch prints the error, and the flags and colors are skipped.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    // 需要取消这个 flag状态栏和导航栏背景透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // 设置Dark Mode
                    DarkModeHelper.setDarkModeByRom(activity, false, false, statusColor == 0, fakeStatusBar);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            } else if (!isStatusBarLightMode && isNavBarLightMode) {//【状态栏深色，导航栏浅色】
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // 需要取消这个 flag状态栏和导航栏背景透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                DarkModeHelper.setDarkModeByRom(activity, false, true, statusColor == 0, fakeStatusBar);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                // 状态栏浅色、导航栏深色时不做处理
                return;
            }

            // 设置状态栏/底部导航栏颜色
            window.setStatusBarColor(statusColor);
            // The colors are applied last, after the flags, on every API 21+ path that did not
            // return early.
            window.setNavigationBarColor(navColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //--------------------假的状态栏 -----------------------------------
    private static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        addFakeStatusBarView(activity);
    }

    //添加一个状态栏高度的假状态栏 View
    private static void addFakeStatusBarView(Activity activity) {
        Window window = activity.getWindow();
        // The lookup is by tag on the decor view, so a second call finds the first view and only a
        // missing view is created.
        View statusBarView = window.getDecorView().findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            // The height comes from DensityUtil.getStatusBarHeight, the width matches the parent,
            // and TOP gravity pins the view to the top. The decor view is cast to ViewGroup so the
            // view can be added.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.luck.picture.lib.utils.DensityUtil.getStatusBarHeight(activity));
            lp.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(lp);
            statusBarView.setVisibility(View.VISIBLE);
            statusBarView.setTag(FAKE_STATUS_BAR_TAG);
            ((ViewGroup) window.getDecorView()).addView(statusBarView);
        }
        // The background is reset to transparent on every call, including for a reused view.
        statusBarView.setBackgroundColor(Color.TRANSPARENT);
    }
}
