/*
 * Connects OcrResultActivity's two view fields to views in its layout and later detaches them. The
 * constructor looks up each id under a root view and assigns it. unbind clears the fields and the
 * target, and may be called only once.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;

import codec.StringDecoder;

public class OcrResultActivity_ViewBinding implements Unbinder {
  private OcrResultActivity target;

  @UiThread
  public OcrResultActivity_ViewBinding(OcrResultActivity target) {
    // With no root given, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcrResultActivity_ViewBinding(OcrResultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, so a layout mismatch
    // shows up at bind time.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(new byte[]{}, new byte[]{}), AutoScaleWidthImageView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcrResultActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.mImageView = null;
    target.mEditView = null;
  }
}
