/*
 * Binds the title predictor activity's views to its fields and sends clicks on two of them to its
 * methods. The constructor finds each required view by id under the given root and casts it to the
 * field's type. It keeps the two clickable views so that unbind can later remove their listeners.
 * unbind nulls every bound field and both listeners, and it can run only once per binding: a
 * second call throws IllegalStateException.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.hjq.shape.view.ShapeButton;

import codec.StringDecoder;

public class TitlePredictorActivity_ViewBinding implements Unbinder {
    private TitlePredictorActivity activity;
    private View simpleClickView;
    private View startClickView;

    @UiThread
    public TitlePredictorActivity_ViewBinding(TitlePredictorActivity activity) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TitlePredictorActivity_ViewBinding(final TitlePredictorActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails with an exception when the id is missing under the root, so a
        // layout without this view fails at bind time.
        View simpleView = Utils.findRequiredView(view, R.id.simple, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.mSimpleView = Utils.castView(simpleView, R.id.simple, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        // Kept here because unbind needs the view to remove its listener after the activity field
        // is nulled.
        this.simpleClickView = simpleView;
        // The debouncing listener drops repeated clicks in quick succession, so a fast double tap
        // calls simple() only once.
        simpleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.simple();
            }
        });
        activity.mInputEditView = Utils.findRequiredViewAsType(view, R.id.inputEdit, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatEditText.class);
        activity.mInputTipsView = Utils.findRequiredViewAsType(view, R.id.inputTips, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        View startView = Utils.findRequiredView(view, R.id.start, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.mStartView = Utils.castView(startView, R.id.start, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
        this.startClickView = startView;
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.start();
            }
        });
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        activity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll, StringDecoder.decode(new byte[]{}, new byte[]{}), NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitlePredictorActivity targetActivity = this.activity;
        // A null activity means unbind already ran for this binding.
        if (targetActivity == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Cleared first, so a repeated call hits the check above instead of clearing the fields
        // twice.
        this.activity = null;
        targetActivity.mSimpleView = null;
        targetActivity.mInputEditView = null;
        targetActivity.mInputTipsView = null;
        targetActivity.mStartView = null;
        targetActivity.mRecyclerView = null;
        targetActivity.mScrollView = null;
        // The listeners capture the activity, so removing them stops clicks after unbind from
        // reaching it.
        this.simpleClickView.setOnClickListener(null);
        this.simpleClickView = null;
        this.startClickView.setOnClickListener(null);
        this.startClickView = null;
    }
}
