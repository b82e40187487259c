/*
 * Connects MainFragment's layout to the fragment: the constructor looks up each required view in
 * the given root by resource id, stores it, and gives it a click listener that forwards to one of
 * the fragment's handler methods. Several views share one handler taking the clicked View, so that
 * handler tells them apart by id, while the others each call their own no-argument method. The
 * switch view is written straight into the fragment's mStartSb field instead of being kept here.
 * unbind undoes all of this once, clearing every listener and reference; a second call throws
 * because the fragment reference is already null.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ai.tools.R;
import com.kyleduo.switchbutton.SwitchButton;

import codec.StringDecoder;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned instance and calls unbind
 * when the fragment's view is destroyed.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is non-null from construction until unbind and also serves as the
   * "already unbound" flag.
   */
  private MainFragment fragment;

  /**
   * Every clickable view is kept in a field only so that unbind can detach its listener and drop
   * the reference; no other code here reads these fields.
   */
  private View actionLayout1;

  private View actionLayout2;

  private View actionLayout3;

  private View actionLayout4;

  private View actionLayout5;

  private View actionLayout6;

  private View actionLayout7;

  private View actionLayout8;

  /**
   * The function group forwards to onFunctionClick, which receives the clicked view and must pick
   * its action by id.
   */
  private View function1Layout;

  private View function2Layout;

  private View function3Layout;

  private View function4Layout;

  /**
   * The word-detect group shares onWordDetectClick in the same way.
   */
  private View wordDetectLayout1;

  private View wordDetectLayout2;

  private View wordDetectLayout3;

  private View wordDetectLayout4;

  private View wordDetectLayout5;

  private View wordDetectLayout6;

  /**
   * The voice group shares onVoiceClick.
   */
  private View voiceLayout1;

  private View voiceLayout2;

  private View voiceLayout3;

  private View voiceLayout4;

  /**
   * The image, text and detect views share onTabClick.
   */
  private View imageLayout;

  private View textLayout;

  private View detectLayout;

  /**
   * From here to autoClickAdvertLayout, each view calls its own no-argument method on the
   * fragment, so the clicked view is not passed along.
   */
  private View animalLayout;

  private View fruitsLayout;

  private View vegetableLayout;

  private View currencyLayout;

  private View automobileLayout;

  private View botanyLayout;

  private View logoLayout;

  private View advancedGeneral;

  private View feedback;

  private View autoClickAdvertLayout;

  /**
   * Forwards to test(View), which, unlike the group above, receives the clicked view.
   */
  private View test;

  /**
   * Must run on the UI thread, since it reads and modifies views. Every lookup is "required": if
   * the layout lacks one of these ids, ButterKnife throws IllegalStateException and binding stops
   * partway, with earlier listeners already attached.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.fragment = target;

    // Casts the found view to SwitchButton and fails if the id resolves to a view of another type;
    // the third argument only labels the error message.
    target.mStartSb = Utils.findRequiredViewAsType(source, R.id.sb, StringDecoder.decode(new byte[]{}, new byte[]{}), SwitchButton.class);
    // One local is reused for each lookup; each view is copied to its own field before the
    // variable is overwritten.
    View view;
    // Finds the view under source by id or throws; the decoded string is used only to describe the
    // failing binding in the exception text.
    view = Utils.findRequiredView(source, R.id.actionLayout1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout1 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // its reset has been posted to the main thread, so a fast double tap does not open an action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All action layouts reach the same onClick; which one was tapped is known only from v's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout3, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout5, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout6, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout7, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionLayout8, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.actionLayout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Function views are wired the same way but to a separate handler, so ids of this group never
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.function1Layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.function1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunctionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.function2Layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.function2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunctionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.function3Layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.function3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunctionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.function4Layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.function4Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunctionClick(v);
      }
    });
    // Word-detect views form their own group, with its own handler.
    view = Utils.findRequiredView(source, R.id.wordDetectLayout1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout3, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout5, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordDetectLayout6, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.wordDetectLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordDetectClick(v);
      }
    });
    // Voice views follow the same pattern with onVoiceClick.
    view = Utils.findRequiredView(source, R.id.voiceLayout1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.voiceLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout2, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.voiceLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout3, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.voiceLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceLayout4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.voiceLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceClick(v);
      }
    });
    // The image, text and detect views act as tab buttons and all go to onTabClick.
    view = Utils.findRequiredView(source, R.id.imageLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.imageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.textLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detectLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.detectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // The click argument v is ignored here; animal takes no parameters.
    view = Utils.findRequiredView(source, R.id.animalLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.animalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.animal();
      }
    });
    view = Utils.findRequiredView(source, R.id.fruitsLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.fruitsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fruits();
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetableLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.vegetableLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vegetable();
      }
    });
    view = Utils.findRequiredView(source, R.id.currencyLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.currencyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currency();
      }
    });
    view = Utils.findRequiredView(source, R.id.automobileLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.automobileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.automobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.botanyLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.botanyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botany();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.logoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logo();
      }
    });
    view = Utils.findRequiredView(source, R.id.advancedGeneral, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.advancedGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advancedGeneral();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoClickAdvertLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.autoClickAdvertLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoClickAdvertLayout();
      }
    });
    // Last binding; unbind clears the views in this same order, with test last.
    view = Utils.findRequiredView(source, R.id.test, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.test = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local before clearing the field, so the fragment's own field can still be reset
    // below.
    MainFragment target = this.fragment;
    // A null fragment means unbind already ran (the constructor always sets it), so a repeated
    // call fails here before touching views that are already null.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Cleared first so that a second unbind hits the check above instead of dereferencing fields
    // that are now null.
    this.fragment = null;

    // The switch is referenced by the fragment itself, so it is cleared there rather than in a
    // field of this class.
    target.mStartSb = null;

    // Detaching the listener releases the anonymous listener, which holds the target fragment;
    // nulling the field then frees the view itself.
    this.actionLayout1.setOnClickListener(null);
    this.actionLayout1 = null;
    this.actionLayout2.setOnClickListener(null);
    this.actionLayout2 = null;
    this.actionLayout3.setOnClickListener(null);
    this.actionLayout3 = null;
    this.actionLayout4.setOnClickListener(null);
    this.actionLayout4 = null;
    this.actionLayout5.setOnClickListener(null);
    this.actionLayout5 = null;
    this.actionLayout6.setOnClickListener(null);
    this.actionLayout6 = null;
    this.actionLayout7.setOnClickListener(null);
    this.actionLayout7 = null;
    this.actionLayout8.setOnClickListener(null);
    this.actionLayout8 = null;
    this.function1Layout.setOnClickListener(null);
    this.function1Layout = null;
    this.function2Layout.setOnClickListener(null);
    this.function2Layout = null;
    this.function3Layout.setOnClickListener(null);
    this.function3Layout = null;
    this.function4Layout.setOnClickListener(null);
    this.function4Layout = null;
    this.wordDetectLayout1.setOnClickListener(null);
    this.wordDetectLayout1 = null;
    this.wordDetectLayout2.setOnClickListener(null);
    this.wordDetectLayout2 = null;
    this.wordDetectLayout3.setOnClickListener(null);
    this.wordDetectLayout3 = null;
    this.wordDetectLayout4.setOnClickListener(null);
    this.wordDetectLayout4 = null;
    this.wordDetectLayout5.setOnClickListener(null);
    this.wordDetectLayout5 = null;
    this.wordDetectLayout6.setOnClickListener(null);
    this.wordDetectLayout6 = null;
    this.voiceLayout1.setOnClickListener(null);
    this.voiceLayout1 = null;
    this.voiceLayout2.setOnClickListener(null);
    this.voiceLayout2 = null;
    this.voiceLayout3.setOnClickListener(null);
    this.voiceLayout3 = null;
    this.voiceLayout4.setOnClickListener(null);
    this.voiceLayout4 = null;
    this.imageLayout.setOnClickListener(null);
    this.imageLayout = null;
    this.textLayout.setOnClickListener(null);
    this.textLayout = null;
    this.detectLayout.setOnClickListener(null);
    this.detectLayout = null;
    this.animalLayout.setOnClickListener(null);
    this.animalLayout = null;
    this.fruitsLayout.setOnClickListener(null);
    this.fruitsLayout = null;
    this.vegetableLayout.setOnClickListener(null);
    this.vegetableLayout = null;
    this.currencyLayout.setOnClickListener(null);
    this.currencyLayout = null;
    this.automobileLayout.setOnClickListener(null);
    this.automobileLayout = null;
    this.botanyLayout.setOnClickListener(null);
    this.botanyLayout = null;
    this.logoLayout.setOnClickListener(null);
    this.logoLayout = null;
    this.advancedGeneral.setOnClickListener(null);
    this.advancedGeneral = null;
    this.feedback.setOnClickListener(null);
    this.feedback = null;
    this.autoClickAdvertLayout.setOnClickListener(null);
    this.autoClickAdvertLayout = null;
    // After this line no field of this binding refers to a view or to the fragment.
    this.test.setOnClickListener(null);
    this.test = null;
  }
}
