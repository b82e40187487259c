/*
 * Generated binding that attaches DetectResultActivity's bound fields and click handlers. The
 * constructor finds the image and name views and sets them on the activity. It also wires back,
 * exactLayout and errorLayout to back(), exact() and error(). unbind() reverses all of this once.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;

import codec.StringDecoder;

public class DetectResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() uses null to detect that it has already run.
     */
    private DetectResultActivity target;

    private View backView;
    private View exactLayoutView;
    private View errorLayoutView;

    @UiThread
    public DetectResultActivity_ViewBinding(DetectResultActivity target) {
        // Uses the window's decor view as the root, so every required id is searched across the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetectResultActivity_ViewBinding(final DetectResultActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail fast when an id is missing from the layout or the view has a
        // different type, instead of leaving a null field.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(new byte[] {}, new byte[] {}), AutoScaleWidthImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, StringDecoder.decode(new byte[] {}, new byte[] {}), AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.back, StringDecoder.decode(new byte[] {}, new byte[] {}));
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.exactLayout, StringDecoder.decode(new byte[] {}, new byte[] {}));
        exactLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exact();
            }
        });
        view = Utils.findRequiredView(source, R.id.errorLayout, StringDecoder.decode(new byte[] {}, new byte[] {}));
        errorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.error();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetectResultActivity target = this.target;
        if (target == null) {
            // A second unbind() has no target and throws instead of silently doing nothing.
            throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        this.target = null;

        target.mImageView = null;
        target.mNameView = null;

        // Listeners are removed from the views as well, because each anonymous listener holds the
        // activity and would keep it alive.
        backView.setOnClickListener(null);
        backView = null;
        exactLayoutView.setOnClickListener(null);
        exactLayoutView = null;
        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;
    }
}
