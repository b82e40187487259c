/*
 * Binds RecogActivity's text view and two buttons by id under a root view and attaches click
 * listeners that call start, stop and copy. unbind undoes this by clearing the activity's fields
 * and the listeners. The one-argument constructor uses the window's decor view as the root, so it
 * needs the content view to be set already.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.hjq.shape.view.ShapeButton;

import codec.StringDecoder;

public class RecogActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind call throw.
   */
  private RecogActivity target;

  /**
   * Kept only so unbind can detach the listeners; the copy button has no field in the activity.
   */
  private View startButtonView;
  private View stopButtonView;
  private View copyButtonView;

  @UiThread
  public RecogActivity_ViewBinding(RecogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    RecogActivity target = this.target;
    if (target == null)
      throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Cleared before the cleanup below, so a repeated unbind hits the throw above instead of
    // running it again.
    this.target = null;

    target.mTxtLog = null;
    target.mStartBtn = null;
    target.mStopBtn = null;

    // The anonymous listeners hold the target, so removing them releases the activity.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
  }

  @UiThread
  public RecogActivity_ViewBinding(final RecogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the third argument is the description
    // ButterKnife puts into that error message.
    target.mTxtLog = Utils.findRequiredViewAsType(source, R.id.txtLog, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view = Utils.findRequiredView(source, R.id.startBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mStartBtn = Utils.castView(view, R.id.startBtn, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
    startButtonView = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.stopBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mStopBtn = Utils.castView(view, R.id.stopBtn, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stop();
      }
    });
    // Only looked up so it can get a listener; copy is the only method it calls.
    view = Utils.findRequiredView(source, R.id.copyBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
    copyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy();
      }
    });
  }
}
