/*
 * Connects TextCorrectorActivity's fields to views found under a root view and routes clicks on
 * the sample link and start button to simple() and start(). The constructor looks up each id,
 * checks its type, and assigns it to the activity. It keeps the two clickable views so that unbind
 * can remove their listeners. unbind then nulls every field it set and may be called only once.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.hjq.shape.view.ShapeButton;
import com.belnofen.ai.tools.ui.widget.XYTextView;

import codec.StringDecoder;

public class TextCorrectorActivity_ViewBinding implements Unbinder {
  private TextCorrectorActivity target;

  private View simpleView;

  private View startView;

  @UiThread
  public TextCorrectorActivity_ViewBinding(TextCorrectorActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextCorrectorActivity_ViewBinding(final TextCorrectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the decoded description if the id is absent. castView then
    // throws if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.simple, StringDecoder.decode(new byte[] {},new byte[] {}));
    target.mSimpleView = Utils.castView(view, R.id.simple, StringDecoder.decode(new byte[] {},new byte[] {}), AppCompatTextView.class);
    simpleView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not start several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.simple();
      }
    });
    target.mInputEditView = Utils.findRequiredViewAsType(source, R.id.inputEdit, StringDecoder.decode(new byte[] {},new byte[] {}), AppCompatEditText.class);
    target.mInputTipsView = Utils.findRequiredViewAsType(source, R.id.inputTips, StringDecoder.decode(new byte[] {},new byte[] {}), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.start, StringDecoder.decode(new byte[] {},new byte[] {}));
    target.mStartView = Utils.castView(view, R.id.start, StringDecoder.decode(new byte[] {},new byte[] {}), ShapeButton.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, StringDecoder.decode(new byte[] {},new byte[] {}), LinearLayout.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result, StringDecoder.decode(new byte[] {},new byte[] {}), XYTextView.class);
    target.mResultTipsView = Utils.findRequiredViewAsType(source, R.id.resultTips, StringDecoder.decode(new byte[] {},new byte[] {}), AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCorrectorActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[] {},new byte[] {}));
    this.target = null;

    target.mSimpleView = null;
    target.mInputEditView = null;
    target.mInputTipsView = null;
    target.mStartView = null;
    target.mResultLayout = null;
    target.mResultView = null;
    target.mResultTipsView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    simpleView.setOnClickListener(null);
    simpleView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
