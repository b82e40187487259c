/*
 * Binds layout views to ImageDisposeActivity's fields and sends taps on five views to its handler
 * methods. The constructor finds each id under the given root, casts it to the field's type and
 * keeps the tappable views so their listeners can be removed later. Each tap goes through
 * DebouncingOnClickListener, which ignores further taps that arrive before the first has been
 * handled. unbind can run once: it drops the target, sets every bound field to null and detaches
 * the listeners.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.ai.tools.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import codec.StringDecoder;

public class ImageDisposeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ImageDisposeActivity target;

  /**
   * Tappable views are held only so unbind can remove their listeners.
   */
  private View selectPictureView;

  private View disposeView;

  private View saveImageView;

  private View backView;

  private View resetView;

  @UiThread
  public ImageDisposeActivity_ViewBinding(ImageDisposeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDisposeActivity_ViewBinding(final ImageDisposeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must match each field's declared type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.desc, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mDisposeBeforeImageView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.disposeBeforeImage, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mBeforeTipsImageView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.beforeTipsImage, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mBeforeTipsTextView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.beforeTipsText, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    // For tappable views the lookup and the cast are separate, so the raw View can be kept for its
    // listener as well as assigned to the field.
    view = Utils.findRequiredView(source, com.ai.tools.R.id.selectPicture, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mSelectPictureLayout = Utils.castView(view, com.ai.tools.R.id.selectPicture, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeLinearLayout.class);
    selectPictureView = view;
    // Debouncing cuts repeated fast taps down to one, so a double tap doesn't open the picker or
    // start a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPicture();
      }
    });
    target.mAfterTipsImageView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.afterTipsImage, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.mAfterTipsTextView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.afterTipsText, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    target.mDisposeAfterImageView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.disposeAfterImage, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    view = Utils.findRequiredView(source, com.ai.tools.R.id.dispose, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mDisposeLayout = Utils.castView(view, com.ai.tools.R.id.dispose, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeLinearLayout.class);
    disposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dispose();
      }
    });
    target.mStateContainerLayout = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.stateContainer, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    view = Utils.findRequiredView(source, com.ai.tools.R.id.saveImage, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mSaveImageView = Utils.castView(view, com.ai.tools.R.id.saveImage, StringDecoder.decode(new byte[]{}, new byte[]{}), ShapeButton.class);
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.nestedScrollView, StringDecoder.decode(new byte[]{}, new byte[]{}), NestedScrollView.class);
    // back and reset have no field in the activity; only their listeners are bound, on views kept
    // here.
    backView = Utils.findRequiredView(source, com.ai.tools.R.id.back, StringDecoder.decode(new byte[]{}, new byte[]{}));
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    resetView = Utils.findRequiredView(source, com.ai.tools.R.id.reset, StringDecoder.decode(new byte[]{}, new byte[]{}));
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDisposeActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Setting the fields to null stops the activity from holding views after unbinding.
    target.mTitleView = null;
    target.mDescView = null;
    target.mDisposeBeforeImageView = null;
    target.mBeforeTipsImageView = null;
    target.mBeforeTipsTextView = null;
    target.mSelectPictureLayout = null;
    target.mAfterTipsImageView = null;
    target.mAfterTipsTextView = null;
    target.mDisposeAfterImageView = null;
    target.mDisposeLayout = null;
    target.mStateContainerLayout = null;
    target.mSaveImageView = null;
    target.mNestedScrollView = null;

    // Removing the listeners breaks the link from each view to the activity through the anonymous
    // listeners, which hold the final target.
    selectPictureView.setOnClickListener(null);
    selectPictureView = null;
    disposeView.setOnClickListener(null);
    disposeView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
