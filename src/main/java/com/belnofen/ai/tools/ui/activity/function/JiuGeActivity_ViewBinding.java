/*
 * Binds and releases the two views that JiuGeActivity reads. The constructors find magic_indicator
 * and viewpager in a source view, by default the window's decor view, and assign them to the
 * activity's public fields. unbind clears the fields and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ai.tools.R;

import codec.StringDecoder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiuGeActivity_ViewBinding implements Unbinder {
  private JiuGeActivity target;

  @UiThread
  public JiuGeActivity_ViewBinding(JiuGeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuGeActivity_ViewBinding(JiuGeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must provide both views with these types.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, StringDecoder.decode(new byte[]{}, new byte[]{}), MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiuGeActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
