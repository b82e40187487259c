/*
 * Shows the result of an image detection, either as a popup or as a copyable list on this screen.
 * start() passes the detection type and image URL as intent extras and the raw result JSON through
 * the static resultJson field. initData() then reads all three and parses the JSON. For seven
 * types it closes this screen and opens a popup on the top activity, or forwards to
 * CommonWordDetectResultActivity; for every other type it fills the adapter that initView()
 * created. onDestroy() clears resultJson, so it must be set again by start() before each launch.
 */
package com.belnofen.ai.tools.ui.activity.function;

import app.imageutil.ClipboardUtils;
import app.imageutil.JsonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.belnofen.ai.tools.helper.DetectResultParser;
import com.belnofen.ai.tools.model.detect.CountedLabel;
import com.belnofen.ai.tools.model.detect.CurrencyDetectResultModel;
import com.belnofen.ai.tools.model.detect.DetectResultBase;
import com.belnofen.ai.tools.model.detect.LandmarkResult;
import com.belnofen.ai.tools.model.detect.TextDescriptor;
import com.belnofen.ai.tools.model.detect.WineDetectResult;
import com.belnofen.ai.tools.ui.adapter.DetectResultAdapter;
import com.belnofen.ai.tools.ui.popup.BodyNumResultPopup;
import com.belnofen.ai.tools.ui.popup.CurrencyResultPopup;
import com.belnofen.ai.tools.ui.popup.GestureResultPopup;
import com.belnofen.ai.tools.ui.popup.LandmarkResultPopup;
import com.belnofen.ai.tools.ui.popup.RedwineResultPopup;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectResultActivity extends ButterknifeAppActivity {
    /**
     * Intent extra keys shared by start() and initData(); both sides must use the same constants
     * or the extras read back as null.
     */
    private static final String detectTypeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String imageUrlKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    // Result JSON handed over from start()
    private static String resultJson;
    
    /**
     * Shows the label of the first parsed result in list mode; bound by the generated view
     * binding.
     */
    @BindView(R.id.name)
    public AppCompatTextView mNameView;
    @BindView(R.id.image)
    public AutoScaleWidthImageView mImageView;
    
    
    /**
     * Created in initView(); initData() calls addData on it, so initView() has to run before
     * initData().
     */
    private DetectResultAdapter adapter;
    
    /**
     * The result JSON bypasses the intent and is stored in the static field, so it is only valid
     * for the launch that set it. Without an Activity context there is no task to join, so
     * NEW_TASK is added before startActivity.
     */
    public static void start(Context context, String detectType, String imageUrl, String result) {
        Intent intent = new Intent(context, DetectResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(detectTypeKey, detectType);
        intent.putExtra(imageUrlKey, imageUrl);
        resultJson = result;
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_detect_result;
    }
    
    @Override
    public void initData() {
        // Any parsing or lookup failure below, including JSONException, a missing key or a failed
        // cast, is caught at the end and shown as a toast with the exception text.
        try {
            String result = resultJson;
            String detectType = getIntent().getStringExtra(detectTypeKey);
            String imageUrl = getIntent().getStringExtra(imageUrlKey);
            
            timber.log.Timber.d(StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
            timber.log.Timber.d(StringDecoder.decode(new byte[] {}, new byte[] {}) + detectType);
            
            // Parsed once up front; the popup branches read keys from this object, while the word
            // branches re-parse the raw string.
            JSONObject jsonObject = new JSONObject(result);
            
            // Results shown in a popup over the previous screen
            if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // This screen is closed first, and the popup is attached to whatever activity
                // ActivityUtils reports as top; if it reports none, nothing is shown and no
                // message appears.
                finish();
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // Currency
                    String objectToJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})).toString();
                    CurrencyDetectResultModel currencyDetectResultModel = JsonUtils.fromJson(objectToJson, CurrencyDetectResultModel.class);
                    // The popup can only be closed by its own controls, because back press and
                    // outside touch are both disabled.
                    new com.lxj.xpopup.XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CurrencyResultPopup(activity, imageUrl, currencyDetectResultModel))
                            .show();
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // Redwine
                    String objectToJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})).toString();
                    WineDetectResult wine = JsonUtils.fromJson(objectToJson, WineDetectResult.class);
                    
                    new com.lxj.xpopup.XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new RedwineResultPopup(activity, imageUrl, wine))
                            .show();
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // Landmark
                    LandmarkResult landmarkResult = null;
                    try {
                        // A missing or non-object value makes getJSONObject throw JSONException,
                        // which sends control to the fallback below.
                        String objectToJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[] {-61, -57, -62, -41, -35, -42}, new byte[] {})).toString();
                        landmarkResult = JsonUtils.fromJson(objectToJson, LandmarkResult.class);
                    } catch (JSONException e) {
                        // Fall back to the first entry of the results array
                        JSONArray root = jsonObject.getJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // Only the first array entry is used, and only its landmark field is
                        // copied into a fresh LandmarkResult. An empty array leaves landmarkResult
                        // null and leads to the toast; a missing array throws inside the catch and
                        // reaches the outer handler.
                        if (root.length() > 0) {
                            JSONObject resultItemObject = root.getJSONObject(0);
                            String landmark = JsonUtils.fromJson(resultItemObject.toString(), LandmarkResult.class).getLandmark();
                            landmarkResult = new LandmarkResult();
                            landmarkResult.setLandmark(landmark);
                        }
                    }
                    if (landmarkResult == null) {
                        toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new LandmarkResultPopup(activity, imageUrl, landmarkResult))
                                .show();
                    }
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // Body Num
                    if (!jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        // Both the int and the string keys are required; a missing or non-numeric
                        // value throws and is reported by the outer catch.
                        CountedLabel bodyCount = new CountedLabel(jsonObject.getInt(StringDecoder.decode(new byte[] {}, new byte[] {})),
                                jsonObject.getString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new BodyNumResultPopup(activity, imageUrl, bodyCount))
                                .show();
                    }
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // Gesture
                    if (!jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        JSONArray handNums = jsonObject.getJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // An empty array means no hand was found; return is safe here because this
                        // screen is already finished.
                        if (handNums.length() == 0) {
                            toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            return;
                        }
                        // Only the first detected hand is shown, even when several are present.
                        JSONObject hand = handNums.getJSONObject(0);
                        // optString gives an empty string when the key is absent, so overlay is
                        // optional, while the getString for the main text is required.
                        String overlay = hand.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        TextDescriptor gesture = new TextDescriptor(hand.getString(StringDecoder.decode(new byte[] {}, new byte[] {})), overlay);
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new GestureResultPopup(activity, imageUrl, gesture))
                                .show();
                    }
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // This word type passes nested string arrays through parseNestedStrings, and
                    // the next branch passes a flat list through parseStrings. Both open a
                    // separate result screen with the same image URL.
                    CommonWordDetectResultActivity.startWithWords(getContext(), imageUrl, DetectResultParser.parseNestedStrings(result), true);
                } else if (detectType.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    CommonWordDetectResultActivity.startWithWords(getContext(), imageUrl, DetectResultParser.parseStrings(result), true);
                }
                // Prevents the popup types from falling through to the list path, which needs the
                // adapter and views of the finished screen.
                return;
            }
            
            //可以复制的结果
            JSONArray resultsArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Class<?> clazz = DetectResultParser.resolveModelClass(detectType);
            // An unrecognized type has no model class, so a toast is shown and the list stays
            // empty.
            if (clazz == null) {
                Toaster.show(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            // A raw list whose elements are later cast to DetectResultBase. A class returned by
            // resolveModelClass that is not a subtype makes that cast throw into the outer catch.
            ArrayList results = JsonUtils.fromJsonList(resultsArray.toString(), clazz);
            adapter.addData(results);
            adapter.notifyDataSetChanged();
            // The title comes only from the first result; an empty list leaves the name view
            // unchanged.
            if (results.size() > 0) {
                DetectResultBase detectResultBase = (DetectResultBase) results.get(0);
                mNameView.setText(detectResultBase.getLabel());
            }
            mImageView.setVisibility(View.VISIBLE);
            // Center-cropped first, then rounded with a radius of the dp_10 dimension converted to
            // whole pixels.
            Glide.with(this)
                    .load(imageUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
            toast(StringDecoder.decode(new byte[] {}, new byte[] {}) + e);
        }
    }
    
    @Override
    public void onDestroy() {
        // Drops the static reference so the previous result JSON is not kept after the screen is
        // gone.
        resultJson = null;
        super.onDestroy();
    }
    
    @Override
    public void initView() {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetectResultAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the outer adapter field, not the callback parameter, and copies the tapped
                // item's label to the clipboard.
                DetectResultBase resultBase = DetectResultActivity.this.adapter.getData().get(position);
                ClipboardUtils.copyText(getContext(), resultBase.getLabel());
                toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        recyclerView.setAdapter(adapter);
    }
    
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.errorLayout)
    public void error() {
        // Both feedback areas only show a toast; no data is sent or changed.
        toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @OnClick(R.id.exactLayout)
    public void exact() {
        toast(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
