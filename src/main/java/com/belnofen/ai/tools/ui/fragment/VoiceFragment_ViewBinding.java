/*
 * Connects the six voice entries of VoiceFragment's layout to its onVoiceClick method, passing the
 * tapped view so the fragment can branch on its id. The constructor finds each view under source,
 * keeps it in a field and sets a debouncing listener on it. unbind throws if the binding was
 * already released; otherwise it drops the fragment and removes every listener and view reference.
 * Binding runs on the UI thread and must happen before any click can reach the fragment.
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

public class VoiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind uses to reject a second call.
   */
  private VoiceFragment target;

  private View voiceLayout1;

  private View voiceLayout2;

  private View voiceLayout3;

  private View voiceLayout4;

  private View voiceLayout5;

  private View voiceLayout6;

  @UiThread
  public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.voiceLayout1, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout1 = view;
    // The debouncing listener drops repeat clicks until its main-thread reset runs, so one fast
    // double tap opens a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout2, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout3, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout4, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout5, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout6, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    voiceLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    this.target = null;

    // Removing the listeners matters because each one captured target; nulling only the fields
    // would leave the views holding the fragment.
    voiceLayout1.setOnClickListener(null);
    voiceLayout1 = null;
    voiceLayout2.setOnClickListener(null);
    voiceLayout2 = null;
    voiceLayout3.setOnClickListener(null);
    voiceLayout3 = null;
    voiceLayout4.setOnClickListener(null);
    voiceLayout4 = null;
    voiceLayout5.setOnClickListener(null);
    voiceLayout5 = null;
    voiceLayout6.setOnClickListener(null);
    voiceLayout6 = null;
  }
}
