/*
 * Connects the four view fields of a CoupletActivity to the views with matching ids, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is absent or has a different type,
 * so the layout must contain all four ids with these classes. After unbind, any activity code that
 * touches these fields will hit null.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.shape.view.ShapeButton;

import codec.StringDecoder;

public class CoupletActivity_ViewBinding implements Unbinder {
    private CoupletActivity target;

    @UiThread
    public CoupletActivity_ViewBinding(CoupletActivity target) {
        // Searches the whole window's decor view, so it only finds the views after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoupletActivity_ViewBinding(CoupletActivity target, View source) {
        this.target = target;

        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), TextInputLayout.class);
        target.mTextInputEditTextView = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(new byte[]{}, new byte[]{}), TextInputEditText.class);
        target.mInquireView = Utils.findRequiredViewAsType(source, R.id.inquire, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled on the first call.
        CoupletActivity target = this.target;
        if (target == null)
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.target = null;

        // Dropping these references releases the views, so they are not kept alive through the
        // activity.
        target.mTextInputLayout = null;
        target.mTextInputEditTextView = null;
        target.mInquireView = null;
        target.mRecyclerView = null;
    }
}
