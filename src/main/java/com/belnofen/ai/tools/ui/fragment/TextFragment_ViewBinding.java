/*
 * Wires thirteen views of a TextFragment layout to the fragment's click handlers. The seven
 * function layouts forward taps to onFunctionClick and the six word-detect layouts forward them to
 * onWordDetectClick, each passing the tapped view. The constructor finds every view under source,
 * keeps a reference to it in a field and attaches a debouncing listener. unbind later removes
 * those listeners and drops the references. The constructor must run on the UI thread before any
 * click can reach the fragment, and unbind can succeed only once per binding.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;

import codec.StringDecoder;

public class TextFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the clicks. It is set in the constructor and cleared by unbind,
   * where null marks a binding that has already been released.
   */
  private TextFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the other twelve view
   * fields below serve the same role.
   */
  private View function1Layout;

  private View function2Layout;

  private View function3Layout;

  private View function4Layout;

  private View function5Layout;

  private View function6Layout;

  private View function7Layout;

  /**
   * First of six word-detect views whose taps all go to onWordDetectClick, so that handler gets
   * the view itself and can tell them apart by its id.
   */
  private View wordDetectLayout1;

  private View wordDetectLayout2;

  private View wordDetectLayout3;

  private View wordDetectLayout4;

  private View wordDetectLayout5;

  private View wordDetectLayout6;

  @UiThread
  public TextFragment_ViewBinding(final TextFragment target, View source) {
    this.target = target;

    View view;
    // The decoded string is only the description used in the failure message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.function1Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function1Layout = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted reset runs on the
    // main thread, so a fast double tap reaches onFunctionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function2Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function3Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function4Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function4Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function5Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function5Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function6Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function6Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function7Layout, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    function7Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    // From here on the listeners route to onWordDetectClick instead of onFunctionClick.
    view = Utils.findRequiredView(source, R.id.wordDetectLayout1, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout2, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout3, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout4, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout5, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout6, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    wordDetectLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWordDetectClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    this.target = null;

    // Each anonymous listener captured target, so it must be removed from its view, not just have
    // the field nulled, before the view stops holding the fragment.
    function1Layout.setOnClickListener(null);
    function1Layout = null;
    function2Layout.setOnClickListener(null);
    function2Layout = null;
    function3Layout.setOnClickListener(null);
    function3Layout = null;
    function4Layout.setOnClickListener(null);
    function4Layout = null;
    function5Layout.setOnClickListener(null);
    function5Layout = null;
    function6Layout.setOnClickListener(null);
    function6Layout = null;
    function7Layout.setOnClickListener(null);
    function7Layout = null;
    wordDetectLayout1.setOnClickListener(null);
    wordDetectLayout1 = null;
    wordDetectLayout2.setOnClickListener(null);
    wordDetectLayout2 = null;
    wordDetectLayout3.setOnClickListener(null);
    wordDetectLayout3 = null;
    wordDetectLayout4.setOnClickListener(null);
    wordDetectLayout4 = null;
    wordDetectLayout5.setOnClickListener(null);
    wordDetectLayout5 = null;
    wordDetectLayout6.setOnClickListener(null);
    wordDetectLayout6 = null;
  }
}
