/*
 * Fills CangTouFragment's three bound fields from the layout and routes the generate and copy
 * buttons to the fragment's generate and copy methods. The constructor must run on the UI thread
 * before the fragment uses those fields. unbind sets the fields back to null on the fragment,
 * which is why the fragment's callbacks check mContentView for null.
 */
package com.belnofen.ai.tools.ui.fragment.jiuge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import codec.StringDecoder;

public class CangTouFragment_ViewBinding implements Unbinder {
  private CangTouFragment target;

  private View generateButton;

  private View copyButton;

  @UiThread
  public CangTouFragment_ViewBinding(final CangTouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so a mismatched layout fails here instead of at first use.
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), TextInputLayout.class);
    target.mTextInputEditTextView = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), TextInputEditText.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.generate, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    generateButton = view;
    // The debouncing listener lets only one of several rapid taps through, which prevents
    // duplicate generate calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generate();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    copyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CangTouFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    this.target = null;

    // Clearing the fragment's own fields, not just this binding's, means any fragment code that
    // runs after unbind must check them for null.
    target.mTextInputLayout = null;
    target.mTextInputEditTextView = null;
    target.mContentView = null;

    generateButton.setOnClickListener(null);
    generateButton = null;
    copyButton.setOnClickListener(null);
    copyButton = null;
  }
}
