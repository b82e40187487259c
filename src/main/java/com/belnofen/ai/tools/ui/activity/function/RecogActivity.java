/*
 * Runs a speech-recognition session on one screen and shows its event stream as a text log.
 * initData requests the microphone permission, creates the EventManager and registers this
 * activity as its listener, so start, stop and onDestroy depend on it having run first. The start
 * and stop buttons send events to the manager, which calls back into onEvent. onEvent appends
 * status lines for known event names, sends partial and final result JSON to the two handlers, and
 * writes a summary to Timber. The last final result is kept in lastResult for the copy button.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeButton;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import app.imageutil.ClipboardUtils;

import codec.StringDecoder;

import speech.SpeechParams;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

public class RecogActivity extends ButterknifeAppActivity implements EventListener {

    @BindView(R.id.txtLog)
    public TextView mTxtLog;

    @BindView(R.id.startBtn)
    public ShapeButton mStartBtn;
    @BindView(R.id.stopBtn)
    public ShapeButton mStopBtn;
    /**
     * Created in initData; start, stop and onDestroy use it without a null check.
     */
    private EventManager eventManager;
    /**
     * When true, appendLog puts a separator and the current epoch milliseconds after each message.
     */
    private boolean withTimestamp = false;
    /**
     * Starts empty, so copy takes its empty branch until a final result arrives; start does not
     * reset it.
     */
    private String lastResult = "";

    /**
     * Parses the result JSON, keeps the extracted text for copying and logs it.
     *
     * @param resultJson
     */
    private void handleFinalResult(String resultJson) {
        try {
            // A non-object JSON value makes this cast throw, and the catch below swallows it. If
            // the key is missing, getString returns null, which copy also treats as empty.
            com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.parse(resultJson);
            String result = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastResult = result;
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the result JSON and logs the extracted text.
     *
     * @param partialJson
     */
    private void handlePartialResult(String partialJson) {
        try {
            // Unlike the final handler, this leaves lastResult alone, so only final text can reach
            // the clipboard.
            com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.parse(partialJson);
            String ret = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void appendLog(String message) {
        // For example, with withTimestamp on and message "abc", the line is "abc" plus the
        // separator plus the millisecond count.
        String line = withTimestamp ? message + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() : message;
        line += "\n";
        // One newline was already added above, so each entry ends with two and entries are split
        // by a blank line.
        mTxtLog.append(line + "\n");
    }

    public static void launch(Context context) {
        Intent starter = new Intent(context, RecogActivity.class);
        // A non-Activity context such as the Application has no task to join, and startActivity
        // needs FLAG_ACTIVITY_NEW_TASK from it.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    public void requestPermissions() {
        final String[] permissions = new String[]{android.Manifest.permission.RECORD_AUDIO};
        // Returns early with no toast when the permission is already held.
        if (XXPermissions.isGranted(this, permissions)) {
            return;
        }
        // The answer arrives asynchronously; initData does not wait for it before creating the
        // manager.
        XXPermissions.with(this)
            .permission(permissions)
            .request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
    }


    @OnClick(R.id.copyBtn)
    public void copy() {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(lastResult)) {
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ClipboardUtils.copyText(this, lastResult);
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initData() {
        requestPermissions();
        eventManager = EventManagerFactory.create(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventManager.registerListener(this);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Built up through the checks below and logged once at the end; the early return skips
        // that log.
        String logTxt = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        // These four checks are separate ifs, not else-ifs, so a name containing several of the
        // substrings appends several lines.
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only this exact name carries result params; every other name falls to the generic
        // branch.
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (params == null || params.isEmpty()) {
                return;
            }
            // The first matching substring wins, so params holding several keys go only to the
            // earliest branch.
            if (params.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (length > 0 && data.length > 0) {
                    // Decodes data[offset, offset + length) with the platform default charset.
                    logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + new String(data, offset, length);
                }
            } else if (params.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
                handlePartialResult(params);
            } else if (params.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
                handleFinalResult(params);
            } else {
                logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
                if (data != null) {
                    logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + data.length;
                }
            }
        } else {
            if (params != null && !params.isEmpty()) {
                logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
            }
            if (data != null) {
                logTxt += StringDecoder.decode(new byte[]{}, new byte[]{}) + data.length;
            }
        }
        // Emits only if a Timber tree has been planted elsewhere.
        Timber.d(logTxt);
    }


    @OnClick(R.id.startBtn)
    public void start() {
        // Clears the view for a new session, but lastResult keeps the previous session's text.
        mTxtLog.setText("");
        Map<String, Object> params = SpeechParams.create();
        String event = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Overrides one entry of the default parameter map before it is turned into JSON with
        // org.json.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String json = new org.json.JSONObject(params).toString();
        eventManager.send(event, json, null, 0, 0);
    }


    @OnClick(R.id.stopBtn)
    public void stop() {
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventManager.send(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, 0, 0);
    }

    /**
     * stop runs even if no session was started. Unregistering afterwards keeps later callbacks
     * from reaching the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        stop();
        eventManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain txtLog, startBtn, stopBtn and copyBtn, or the binding
        // constructor throws.
        return R.layout.activity_recog;
    }

    @Override
    public void initView() {

    }

}
