/*
 * Connects the fragment's fifteen menu views to its click methods, following ButterKnife's
 * Unbinder pattern. The constructor finds each view by id in the inflated source, stores it in a
 * field, and attaches a debouncing listener that calls the method of the same name on the target.
 * unbind clears the target, removes every listener and drops every stored view. Build one instance
 * per inflated view, and call unbind at most once after that.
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

/**
 * The binding holds the target only between construction and unbind, so once the views are unbound
 * they no longer keep the fragment reachable.
 */
public class DetectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind checks it to detect a repeated call.
     */
    private DetectFragment target;

    private View animalView;
    private View fruitsView;
    private View vegetableView;
    private View currencyView;
    private View automobileView;
    private View botanyView;
    private View logoView;
    private View ocrView;
    private View redwineView;
    private View landmarkView;
    private View bodyNumView;
    private View gestureView;
    private View docAnalysisNumView;
    private View meterView;
    private View advancedGeneralView;

    /**
     * Must run on the UI thread because it attaches listeners to views. target is final so the
     * anonymous listeners can capture it.
     */
    @UiThread
    public DetectFragment_ViewBinding(final DetectFragment target, View source) {
        this.target = target;

        // One local variable is reused for every lookup before the result goes into that view's
        // own field.
        View view;
        // findRequiredView throws IllegalStateException, using the given description, if the id is
        // not in source. Every id listed here therefore has to exist in the inflated view.
        view = Utils.findRequiredView(source, R.id.animalLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        animalView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so a fast double tap does not open two intro popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.animal();
            }
        });
        // Each remaining id follows the same three steps: find the view, store it, and attach a
        // listener that calls the fragment method with the matching name.
        view = Utils.findRequiredView(source, R.id.fruitsLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fruitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fruits();
            }
        });
        view = Utils.findRequiredView(source, R.id.vegetableLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        vegetableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.vegetable();
            }
        });
        view = Utils.findRequiredView(source, R.id.currencyLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        currencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.currency();
            }
        });
        view = Utils.findRequiredView(source, R.id.automobileLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        automobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.automobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.botanyLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        botanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botany();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logo();
            }
        });
        // The OCR tile also goes through the intro popup. Its dispatch to OcrTask happens later,
        // in detect.
        view = Utils.findRequiredView(source, R.id.ocrLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ocrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ocr();
            }
        });
        view = Utils.findRequiredView(source, R.id.redwineLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        redwineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redwine();
            }
        });
        view = Utils.findRequiredView(source, R.id.landmarkLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        landmarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.landmark();
            }
        });
        view = Utils.findRequiredView(source, R.id.bodyNumLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        bodyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bodyNum();
            }
        });
        view = Utils.findRequiredView(source, R.id.gestureLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gestureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gesture();
            }
        });
        // The view id and the method name differ here, so renaming the fragment method means
        // editing this call by hand.
        view = Utils.findRequiredView(source, R.id.docAnalysisNumLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        docAnalysisNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.docAnalysisNum();
            }
        });
        view = Utils.findRequiredView(source, R.id.meterLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        meterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.meter();
            }
        });
        // Unlike the others, this id has no Layout suffix, and it is referenced exactly as
        // declared in R.
        view = Utils.findRequiredView(source, R.id.advancedGeneral, StringDecoder.decode(new byte[]{}, new byte[]{}));
        advancedGeneralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.advancedGeneral();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetectFragment target = this.target;
        // A repeated call finds target already null and throws, so the owner must call unbind only
        // once per binding.
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Clearing target first is what makes the check above fail on a repeated call.
        this.target = null;

        // Removing each listener drops the anonymous class's reference to the fragment in case the
        // view outlives it, and nulling the field releases the view itself.
        animalView.setOnClickListener(null);
        animalView = null;
        fruitsView.setOnClickListener(null);
        fruitsView = null;
        vegetableView.setOnClickListener(null);
        vegetableView = null;
        currencyView.setOnClickListener(null);
        currencyView = null;
        automobileView.setOnClickListener(null);
        automobileView = null;
        botanyView.setOnClickListener(null);
        botanyView = null;
        logoView.setOnClickListener(null);
        logoView = null;
        ocrView.setOnClickListener(null);
        ocrView = null;
        redwineView.setOnClickListener(null);
        redwineView = null;
        landmarkView.setOnClickListener(null);
        landmarkView = null;
        bodyNumView.setOnClickListener(null);
        bodyNumView = null;
        gestureView.setOnClickListener(null);
        gestureView = null;
        docAnalysisNumView.setOnClickListener(null);
        docAnalysisNumView = null;
        meterView.setOnClickListener(null);
        meterView = null;
        // Any view added in the constructor needs a matching listener removal and field reset
        // here.
        advancedGeneralView.setOnClickListener(null);
        advancedGeneralView = null;
    }
}
