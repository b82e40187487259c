/*
 * Base style for the title bar library. It supplies layout metrics, text sizes, default texts and
 * the three text views, and leaves colors, backgrounds, the line drawable and the back icon to
 * subclasses such as the light, dark and transparent styles. Dimensions are written in dp or sp
 * and converted to pixels through the context's display metrics on every call. The create methods
 * get their views from the overridable new*TextView factories, then apply shared single-line
 * settings.
 */
package ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class DefaultTitleBarStyle implements com.hjq.bar.ITitleBarStyle {
    @Override
    public int getTitleIconPadding(Context mContext) {
        // applyDimension multiplies by the screen density and the cast truncates: 2 dp at density
        // 2.75 gives 5.5, which becomes 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getChildHorizontalPadding(Context mContext) {
        // 12 dp of horizontal padding gives 36 px at density 3.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 创建TextView
     *
     * @param mContext 上下文实例
     * @return TextView
     */
    public TextView newTitleTextView(Context mContext) {
        // Subclasses can override this to supply a styled view. Its caller is createRightView, not
        // createTitleView.
        return new TextView(mContext);
    }

    public TextView newLeftTextView(Context mContext) {
        // Factory used only by createLeftView.
        return new TextView(mContext);
    }

    public TextView newCenterTextView(Context mContext) {
        // Factory used only by createTitleView.
        return new TextView(mContext);
    }

    @Override
    public int getLeftIconPadding(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getLeftIconWidth(Context mContext) {
        return 0;
    }

    @Override
    public int getLeftIconHeight(Context mContext) {
        return 0;
    }

    @Override
    public int getTitleIconWidth(Context mContext) {
        return 0;
    }

    @Override
    public int getRightIconPadding(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getLineSize(Context mContext) {
        // One raw pixel with no dp conversion, so the line is 1 px thick at every density.
        return 1;
    }

    @Override
    public float getTitleSize(Context mContext) {
        // The size is returned in pixels as a float without truncation: 16 sp at a scaled density
        // of 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, mContext.getResources().getDisplayMetrics());
    }

    // Activity title, unless it is just the application label
    @Override
    public CharSequence getTitle(Context mContext) {
        // A context that is not an Activity, such as the application context, gets an empty title.
        if (mContext instanceof Activity) {
            CharSequence title = ((Activity) mContext).getTitle();
            if (!TextUtils.isEmpty(title)) {
                String appName;
                try {
                    // An activity without its own label inherits the application label, so this
                    // comparison keeps the bar from repeating the app name.
                    PackageManager packageManager = mContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
                    appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package's own info can't be found, the title is dropped instead of
                    // being shown unchecked.
                    return "";
                }
                if (!title.toString().equals(appName)) {
                    return title;
                }
            }
        }
        return "";
    }

    @Override
    public int getTitleIconHeight(Context mContext) {
        return 0;
    }

    @Override
    public int getRightIconWidth(Context mContext) {
        return 0;
    }

    @Override
    public int getRightIconHeight(Context mContext) {
        return 0;
    }

    @Override
    public int getChildVerticalPadding(Context mContext) {
        // 15 dp of vertical padding, truncated to whole pixels like the other paddings.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View createLineView(Context mContext) {
        return new View(mContext);
    }

    @Override
    public int getLeftTitleStyle(Context mContext) {
        return 0;
    }

    @Override
    public int getLeftIconGravity(Context mContext) {
        return Gravity.START;
    }

    @Override
    public int getTitleIconGravity(Context mContext) {
        return Gravity.END;
    }

    @Override
    public int getTitleStyle(Context mContext) {
        return 0;
    }

    @Override
    public float getLeftTitleSize(Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public CharSequence getLeftTitle(Context mContext) {
        return "";
    }

    @Override
    public float getRightTitleSize(Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public CharSequence getRightTitle(Context mContext) {
        return "";
    }

    @Override
    public TextView createLeftView(Context mContext) {
        TextView textView = newLeftTextView(mContext);
        // The left and right views share these settings: centered vertically, focusable for key
        // navigation, kept to one line and ended with an ellipsis when the text is too long.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView createRightView(Context mContext) {
        // The view comes from newTitleTextView, so overriding that factory changes the right view.
        TextView textView = newTitleTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView createTitleView(Context mContext) {
        TextView textView = newCenterTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        // The title scrolls instead of being cut off. A limit of -1 repeats the marquee without
        // end, and setSelected(true) is needed because a marquee only moves on a selected or
        // focused view.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        return textView;
    }

    @Override
    public boolean isLineVisible(Context mContext) {
        // TransparentTitleBarStyle keeps this value but gives the line a fully transparent
        // drawable.
        return true;
    }

    @Override
    public int getRightIconGravity(Context mContext) {
        return Gravity.END;
    }

    @Override
    public int getRightTitleStyle(Context mContext) {
        return 0;
    }
}
