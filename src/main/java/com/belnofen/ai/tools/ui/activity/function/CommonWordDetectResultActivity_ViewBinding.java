/*
 * Connects CommonWordDetectResultActivity to its layout. The constructor finds the required views
 * under a root view, which defaults to the window's decor view, assigns them to the activity's
 * fields and routes clicks on the copy button to copy() through a debouncing listener. unbind
 * reverses this by clearing the fields and the listener.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;

import codec.StringDecoder;

public class CommonWordDetectResultActivity_ViewBinding implements Unbinder {
  private CommonWordDetectResultActivity target;

  private View copyView;

  @UiThread
  public CommonWordDetectResultActivity_ViewBinding(CommonWordDetectResultActivity target) {
    // Passing the decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWordDetectResultActivity_ViewBinding(final CommonWordDetectResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong class, so a
    // layout change shows up here at bind time.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(new byte[]{}, new byte[]{}), AutoScaleWidthImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
    copyView = view;
    // The debouncing listener drops a click that arrives too soon after the last one, so a double
    // tap does not copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWordDetectResultActivity target = this.target;
    // target is set to null below, so calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mImageView = null;
    target.mRecyclerView = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
