/*
 * Connects MainActivity's layout views to its fields and wires the test button through
 * ButterKnife's Unbinder contract. The constructor looks up the pager, bottom bar and test view in
 * the given root and fails if any is missing or of the wrong type. It then attaches a debounced
 * click listener that calls test(). unbind clears those fields and the listener.
 */
package com.belnofen.ai.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnofen.ai.tools.ui.widget.NoScrollViewPager;

import codec.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View testView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, StringDecoder.decode(new byte[]{}, new byte[]{}), NoScrollViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, StringDecoder.decode(new byte[]{}, new byte[]{}), BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.test, StringDecoder.decode(new byte[]{}, new byte[]{}));
    testView = view;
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
    MainActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mViewPager = null;
    target.mBottomNavigationView = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // cleared.
    testView.setOnClickListener(null);
    testView = null;
  }
}
