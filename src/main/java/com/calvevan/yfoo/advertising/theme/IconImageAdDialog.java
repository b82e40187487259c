package com.calvevan.yfoo.advertising.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.R;
import com.calvevan.yfoo.advertising.client.AdClient;
import com.calvevan.yfoo.advertising.utils.AsyncRunner;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Image ad with an icon (kind 3): a picture, an icon, a title, a text and a button; the picture and the button each close the dialog, report the ad and run their own action. */
public class IconImageAdDialog extends Dialog {
    public IconImageAdDialog(@NonNull Context context, JSONObject data) throws JSONException {
        super(context, R.style.adverts_img_dialog_theme);
        int code = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject style = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String image = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String icon = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String action = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String btn_act = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        View content_view = View.inflate(context, R.layout.adverts_img_dialog_3, null);
        setContentView(content_view);

        ImageView image_view = content_view.findViewById(R.id.image);
        ImageView icon_view = content_view.findViewById(R.id.icon);
        ((TextView) content_view.findViewById(R.id.title)).setText(title);
        ((TextView) content_view.findViewById(R.id.content)).setText(content);
        Button btn = content_view.findViewById(R.id.confirm);
        btn.setText(style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdManager.getInstance().reportCode(code);
                ScriptRunner.runScriptAsync(btn_act);
            }
        });
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdManager.getInstance().reportCode(code);
                ScriptRunner.runScriptAsync(action);
            }
        });
        if (style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        // Load both images in the background, then show the dialog on the UI thread
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                AdClient.loadImage(image_view, image);
                AdClient.loadImage(icon_view, icon);
                AdManager.getInstance().runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void showOnUiThread() {
        ((Activity) (getContext())).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
