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

public abstract class DefaultTitleBarStyle implements com.hjq.bar.a_2 {
    @Override
    public int B(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int C(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 创建TextView
     *
     * @param mContext 上下文实例
     * @return TextView
     */
    public TextView newTitleTextView(Context mContext) {
        return new TextView(mContext);
    }

    public TextView newLeftTextView(Context mContext) {
        return new TextView(mContext);
    }

    public TextView newCenterTextView(Context mContext) {
        return new TextView(mContext);
    }

    @Override
    public int a(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int F(Context mContext) {
        return 0;
    }

    @Override
    public int e(Context mContext) {
        return 0;
    }

    @Override
    public int j(Context mContext) {
        return 0;
    }

    @Override
    public int c(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int K(Context mContext) {
        return 1;
    }

    @Override
    public float f(Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, mContext.getResources().getDisplayMetrics());
    }

    // Activity title, unless it is just the application label
    @Override
    public CharSequence b(Context mContext) {
        if (mContext instanceof Activity) {
            CharSequence title = ((Activity) mContext).getTitle();
            if (!TextUtils.isEmpty(title)) {
                String appName;
                try {
                    PackageManager packageManager = mContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
                    appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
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
    public int k(Context mContext) {
        return 0;
    }

    @Override
    public int l(Context mContext) {
        return 0;
    }

    @Override
    public int m(Context mContext) {
        return 0;
    }

    @Override
    public int h(Context mContext) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public View i(Context mContext) {
        return new View(mContext);
    }

    @Override
    public int p(Context mContext) {
        return 0;
    }

    @Override
    public int o(Context mContext) {
        return Gravity.START;
    }

    @Override
    public int u(Context mContext) {
        return Gravity.END;
    }

    @Override
    public int r(Context mContext) {
        return 0;
    }

    @Override
    public float q(Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public CharSequence g(Context mContext) {
        return "";
    }

    @Override
    public float s(Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public CharSequence t(Context mContext) {
        return "";
    }

    @Override
    public TextView E(Context mContext) {
        TextView textView = newLeftTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView w(Context mContext) {
        TextView textView = newTitleTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView G(Context mContext) {
        TextView textView = newCenterTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        return textView;
    }

    @Override
    public boolean D(Context mContext) {
        return true;
    }

    @Override
    public int z(Context mContext) {
        return Gravity.END;
    }

    @Override
    public int x(Context mContext) {
        return 0;
    }
}
