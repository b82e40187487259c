/*
 * Connects ImageFragment to its inflated layout: the constructor fills the fragment's
 * mIntroduceView and routes clicks on three action tiles to actionLayoutClick, and unbind undoes
 * both. The tile views are held in fields only so that unbind can later remove their listeners.
 * The binding is meant to be constructed once with the fragment and its root view and unbound
 * once; a second unbind throws because target has already been cleared.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;

import codec.StringDecoder;

public class ImageFragment_ViewBinding implements Unbinder {
    private ImageFragment target;

    private View actionLayout1View;
    private View actionLayout2View;
    private View actionLayout3View;

    @UiThread
    public ImageFragment_ViewBinding(ImageFragment fragment, View source) {
        target = fragment;

        // findRequiredViewAsType throws if the view is missing or has another type, and the
        // decoded string is the description used in that error.
        fragment.mIntroduceView = Utils.findRequiredViewAsType(source
                , R.id.introduce, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);

        View view = Utils.findRequiredView(source, R.id.actionLayout1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionLayout1View = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // on a tile reach actionLayoutClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.actionLayoutClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.actionLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.actionLayoutClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.actionLayout3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionLayout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.actionLayoutClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ImageFragment fragment = target;
        // A null target means unbind has already run on this binding.
        if (fragment == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Clearing target before the rest makes any repeated call end in the exception above.
        target = null;

        fragment.mIntroduceView = null;

        // Removing each listener drops the views' hold on the anonymous listeners, which refer to
        // the fragment.
        actionLayout1View.setOnClickListener(null);
        actionLayout1View = null;
        actionLayout2View.setOnClickListener(null);
        actionLayout2View = null;
        actionLayout3View.setOnClickListener(null);
        actionLayout3View = null;
    }
}
