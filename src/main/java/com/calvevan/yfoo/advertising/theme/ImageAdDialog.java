package com.calvevan.yfoo.advertising.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.R;
import com.calvevan.yfoo.advertising.client.AdClient;
import com.calvevan.yfoo.advertising.utils.AsyncRunner;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Image ad (kind 1): one picture; a click on it closes the dialog, reports the ad and runs its action. */
public class ImageAdDialog extends Dialog {
    public ImageAdDialog(@NonNull Context context, JSONObject data) throws JSONException {
        this(context, data, R.layout.adverts_img_dialog_1);
    }

    /** The picture ad in the given layout (its picture has the id image). */
    protected ImageAdDialog(@NonNull Context context, JSONObject data, int layoutId) throws JSONException {
        super(context, R.style.adverts_img_dialog_theme);
        int code = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject style = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String image = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String action = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        View content_view = View.inflate(context, layoutId, null);
        setContentView(content_view);

        ImageView image_view = content_view.findViewById(R.id.image);
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdManager.getInstance().reportCode(code);
                ScriptRunner.runScriptAsync(action);
            }
        });
        boolean cancelable = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        // Load the image in the background, then show the dialog on the UI thread
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                AdClient.loadImage(image_view, image);
                AdManager.getInstance().runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
            }
        });
    }
}
