/*
 * Shows a menu of detection categories and runs the chosen detection on an image the user picks. A
 * tap passes a category key to an intro popup. Its start action opens an image-upload popup, and
 * picking an image calls detect with the key and the file path. The key stays the same through
 * UploadRequestListener and ImageSelectListener. In detect it selects a generic string request,
 * document analysis, local OCR, or an error toast. detect shows a loading popup before
 * dispatching, and the result callback dismisses it and opens DetectResultActivity with the key,
 * path and result text.
 */
package com.belnofen.ai.tools.ui.fragment;

import butterknife.OnClick;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;
import com.belnofen.ai.tools.manager.ChatToolManager;
import com.belnofen.ai.tools.ocr.OcrTask;
import com.belnofen.ai.tools.ui.activity.function.DetectResultActivity;
import com.belnofen.ai.tools.ui.popup.DetectIntroducePopup;
import com.belnofen.ai.tools.ui.popup.DocAnalysisPopup;
import com.belnofen.ai.tools.ui.popup.UploadImagePopup;
import com.belnofen.baseapp.app.AppActivity;

import app.ui.ButterKnifeFragment;

import codec.StringDecoder;

import listener.ResultCallback;

/**
 * The click methods are invoked by name from DetectFragment_ViewBinding, so renaming one or
 * changing its signature means changing the matching call there.
 */
public class DetectFragment extends ButterKnifeFragment<AppActivity> {

    public static DetectFragment newInstance() {
        return new DetectFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detect;
    }

    @Override
    public void initData() {

    }


    /**
     * Pads the title bar view so its content sits below the status bar when the immersive bar is
     * applied.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
    }

    /**
     * Every click handler only forwards its category key. That key must equal one of the strings
     * compared in detect, or the flow ends in the unsupported-type toast.
     */
    @OnClick(R.id.animalLayout)
    public void animal() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.fruitsLayout)
    public void fruits() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.vegetableLayout)
    public void vegetable() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.currencyLayout)
    public void currency() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.automobileLayout)
    public void automobile() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.botanyLayout)
    public void botany() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.logoLayout)
    public void logo() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.ocrLayout)
    public void ocr() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.redwineLayout)
    public void redwine() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.landmarkLayout)
    public void landmark() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.bodyNumLayout)
    public void bodyNum() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.gestureLayout)
    public void gesture() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.docAnalysisNumLayout)
    public void docAnalysisNum() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.meterLayout)
    public void meter() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.advancedGeneral)
    public void advancedGeneral() {
        showIntroduce(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The listener captures both this fragment and the key, so the upload and detection steps
     * later in the chain know which category to run.
     */
    private void showIntroduce(String type) {
        new XPopup.Builder(getContext())
                .asCustom(new DetectIntroducePopup(getContext(), type, new UploadRequestListener(this, type)))
                .show();
    }

    /**
     * Keeps the fragment and key until the user confirms the intro popup, then opens the image
     * picker popup. ImageSelectListener reads both fields back from this object.
     */
    private static class UploadRequestListener implements DetectIntroducePopup.OnStartListener {

        private final DetectFragment fragment;
        private final String type;

        public UploadRequestListener(DetectFragment fragment, String type) {
            this.fragment = fragment;
            this.type = type;
        }

        @Override
        public void onStart() {
            new XPopup.Builder(fragment.getContext())
                    .asCustom(new UploadImagePopup(fragment.getContext(), new ImageSelectListener(this)))
                    .show();
        }
    }

    /**
     * Turns the picked media into a file path through PictureSelectorHelper and starts detection
     * for the stored fragment and key.
     */
    private static class ImageSelectListener implements UploadImagePopup.SelectCallback {

        private final UploadRequestListener listener;

        public ImageSelectListener(UploadRequestListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSelected(LocalMedia media) {
            startDetection(listener.fragment, listener.type, PictureSelectorHelper.getMediaPath(media));
        }

        /**
         * Nothing to undo on cancel, because the loading popup is created only once detect runs.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Forwards to the instance detect method. This is the route the nested listener classes use to
     * start detection.
     */
    public static void startDetection(DetectFragment fragment, String type, String path) {
        fragment.detect(type, path);
    }

    private void detect(String type, String path) {
        // Stops when the fragment is detached, because the popup builder, the callback and the
        // result activity all need a Context.
        if (getContext() == null) return;

        // This one loading popup is shared by the result callback, the document-analysis cancel
        // handler and OcrTask.
        LoadingPopupView loading = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loading.show();

        ResultCallback callback = new ResultCallback<String>() {
            @Override
            public void onFailure(String message) {
                // isShow guards against dismissing a popup that another path has already closed.
                if (loading.isShow()) {
                    loading.dismiss();
                }
                // The message is a fixed prefix followed by the failure text reported through the
                // callback.
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onSuccess(String result) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                // Checked again because the fragment can detach while the request is running, and
                // starting an activity needs a live Context.
                if (getContext() == null) return;
                DetectResultActivity.start(getContext(), type, path, result);
            }
        };
        // Thirteen keys here go to the generic string request, one key goes to document analysis,
        // one to OCR, and any other key falls through to the toast.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Sends the key and image path, and the callback above handles both success and
            // failure.
            ChatToolManager.getInstance().requestString(type, path, callback);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Document analysis first shows a settings popup, and the result comes back through
            // the same callback.
            ChatToolManager.getInstance().showDocAnalysis(getContext(), path, callback, new DocAnalysisPopup.OnAnalysisConfirmListener() {
                @Override
                public void onConfirm(String languageType, boolean detectDirection, boolean lineProbability, String wordsType, boolean layoutAnalysis) {

                }

                // Closes the loading popup when the user backs out of the settings popup.
                @Override
                public void cancel() {
                    if (loading.isShow()) loading.dismiss();
                }
            });
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch gives the loading popup to OcrTask instead of passing the callback, so
            // it does not take the onSuccess route to DetectResultActivity.
            OcrTask.startRecognition(getContext(), loading, path);
        } else {
            // Appends the unmatched key to a fixed message.
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
    }
}
