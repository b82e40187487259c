/*
 * Connects a YXHBuilderWebActivity to its layout in the ButterKnife style. The constructor looks
 * up four text input layouts with their edit texts, a content text view and the copy button, and
 * stores them in the activity's fields. It also wires the copy, test, builder and clear buttons to
 * the activity methods of the same names. The clickable views are kept in this object so that
 * unbind can later detach their listeners and clear every field it set, after which the binding
 * cannot be used again.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import codec.StringDecoder;

public class YXHBuilderWebActivity_ViewBinding implements Unbinder {
  @UiThread
  public YXHBuilderWebActivity_ViewBinding(YXHBuilderWebActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YXHBuilderWebActivity_ViewBinding(YXHBuilderWebActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type; the
    // decoded string is only the field description used in that error message.
    target.mTextInputLayout1 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputLayout1, StringDecoder.decode(new byte[]{}, new byte[]{}), com.google.android.material.textfield.TextInputLayout.class);
    target.mTextInputEditTextView1 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputEditText1, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.google.android.material.textfield.TextInputEditText.class);
    target.mTextInputLayout2 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}), com.google.android.material.textfield.TextInputLayout.class);
    target.mTextInputEditTextView2 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputEditText2, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.google.android.material.textfield.TextInputEditText.class);
    target.mTextInputLayout3 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputLayout3, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.google.android.material.textfield.TextInputLayout.class);
    target.mTextInputEditTextView3 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputEditText3, StringDecoder.decode(new byte[]{ }, new byte[]{ }), com.google.android.material.textfield.TextInputEditText.class);
    target.mTextInputLayout4 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputLayout4, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.google.android.material.textfield.TextInputLayout.class);
    target.mTextInputEditTextView4 = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.textInputEditText4, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.google.android.material.textfield.TextInputEditText.class);
    target.mContentView = Utils.findRequiredViewAsType(source, com.ai.tools.R.id.content, StringDecoder.decode(new byte[]{  }, new byte[]{  }), androidx.appcompat.widget.AppCompatTextView.class);
    // The copy button is found once as a plain View, so its listener can be attached and later
    // removed, and is then cast for the typed field below.
    view = Utils.findRequiredView(source, com.ai.tools.R.id.copy, StringDecoder.decode(new byte[]{ }, new byte[]{ }));
    target.mCopyView = Utils.castView(view, com.ai.tools.R.id.copy, StringDecoder.decode(new byte[]{  }, new byte[]{  }), com.hjq.shape.view.ShapeButton.class);
    // ButterKnife's debouncing listener drops clicks that arrive right after another debounced
    // click, so a fast double tap runs copy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy();
      }
    });
    // The test, builder and clear buttons get only click handlers and no activity fields, so only
    // these private views hold them.
    view2 = Utils.findRequiredView(source, com.ai.tools.R.id.test, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test();
      }
    });
    view3 = Utils.findRequiredView(source, com.ai.tools.R.id.builder, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.builder();
      }
    });
    view4 = Utils.findRequiredView(source, com.ai.tools.R.id.clear, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YXHBuilderWebActivity target = this.target;
    // Calling unbind a second time finds target already null and throws here, before any listener
    // is touched.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    // Clearing target first marks the binding as used even if a later line throws.
    this.target = null;

    target.mTextInputLayout1 = null;
    target.mTextInputEditTextView1 = null;
    target.mTextInputLayout2 = null;
    target.mTextInputEditTextView2 = null;
    target.mTextInputLayout3 = null;
    target.mTextInputEditTextView3 = null;
    target.mTextInputLayout4 = null;
    target.mTextInputEditTextView4 = null;
    target.mContentView = null;
    target.mCopyView = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }

  /**
   * Non-null from construction until unbind, where it also serves as the double-unbind check.
   */
  private YXHBuilderWebActivity target;

  /**
   * The test button, kept only so unbind can detach its listener.
   */
  private View view2;

  /**
   * The copy button, the same object stored in the activity's mCopyView.
   */
  private View view;

  private View view3;

  private View view4;
}
