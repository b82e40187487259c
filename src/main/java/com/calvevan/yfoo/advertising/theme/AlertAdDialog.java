package com.calvevan.yfoo.advertising.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.calvevan.yfoo.advertising.AdManager;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertAdDialog {

    private Activity activity;
    private AlertDialog.Builder builder;

    public AlertAdDialog(Activity activity, JSONObject data) throws JSONException {
        this.activity = activity;

        int code = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject style = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String action = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String positive = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AdManager.getInstance().reportCode(code);
                            ScriptRunner.runScriptAsync(action);
                        }
                    })
                    .setMessage(content);

        if (style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        if (style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }
    }

    public void showOnUiThread() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
