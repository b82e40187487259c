package app.imageutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.Toaster;

import codec.StringDecoder;

public class BrowserUtils {

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
