package com.calvevan.yfoo.advertising.theme;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.R;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Image ad with a button (kind 2): the picture ad, plus a button that closes the dialog, reports the ad and runs its own action. */
public class ButtonImageAdDialog extends ImageAdDialog {
    public ButtonImageAdDialog(@NonNull Context context, JSONObject data) throws JSONException {
        super(context, data, R.layout.adverts_img_dialog_2);
        int code = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject style = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String btn_act = style.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Button btn = findViewById(R.id.confirm);
        btn.setText(style.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdManager.getInstance().reportCode(code);
                ScriptRunner.runScriptAsync(btn_act);
            }
        });
    }
}
