package app.imageutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import codec.StringDecoder;

public class IntentUtils {

    // 拼接 Uri 并尝试打开，失败时返回 false
    public static boolean openUri(Context context , String key){
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(key)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse( sb.toString()));
        boolean openSuccess = true;
        try{
            context.startActivity(intent);
        }catch (Exception e){
            openSuccess = false;
        }
        return openSuccess;
    }
}
