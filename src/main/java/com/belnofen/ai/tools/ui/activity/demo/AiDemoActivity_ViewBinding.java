/*
 * Connects the selectPicture and test views of AiDemoActivity's layout to its methods of the same
 * names, keeping the views so unbind can detach them later. Each view is looked up by id and given
 * a debouncing listener, which filters rapid repeat taps.
 */
package com.belnofen.ai.tools.ui.activity.demo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;

import codec.StringDecoder;

public class AiDemoActivity_ViewBinding implements Unbinder {
  private AiDemoActivity target;
  private View selectPictureButton;
  private View testButton;

  @UiThread
  public AiDemoActivity_ViewBinding(AiDemoActivity target) {
    // The default source is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiDemoActivity_ViewBinding(AiDemoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the decoded text to describe the view.
    view = Utils.findRequiredView(source, R.id.selectPicture, StringDecoder.decode(new byte[]{}, new byte[]{}));
    selectPictureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.test, StringDecoder.decode(new byte[]{}, new byte[]{}));
    testButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared below, a second unbind call throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Removing the listeners drops their hold on the activity through the anonymous classes.
    selectPictureButton.setOnClickListener(null);
    selectPictureButton = null;
    testButton.setOnClickListener(null);
    testButton = null;
  }
}
