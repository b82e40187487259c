/*
 * Binds GzhUpdateActivity's two text views and the replyLayout click to views found under a root
 * view, and unbind undoes all of it. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. A missing required view makes binding throw. A
 * second unbind throws IllegalStateException.
 */
package com.belnofen.ai.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;

import codec.StringDecoder;

public class GzhUpdateActivity_ViewBinding implements Unbinder {
    private GzhUpdateActivity target;

    private View sourceView;

    @UiThread
    public GzhUpdateActivity_ViewBinding(GzhUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GzhUpdateActivity_ViewBinding(final GzhUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.mReplyView = Utils.findRequiredViewAsType(source, R.id.reply, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.replyLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Kept so unbind can remove the listener it sets below.
        sourceView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls replyClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.replyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GzhUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared before the fields, so any later unbind call hits the null check above.
        this.target = null;

        target.mReplyView = null;
        target.mInfoView = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
