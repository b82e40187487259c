/*
 * Converts Base64 text to raw bytes or to a Bitmap, and inserts a Bitmap into the system image
 * store. Both decoders first check for a decoded separator; when it is present, they keep the
 * second piece of the split and then run android.util.Base64 with DEFAULT flags. Saving inserts
 * the image with the millisecond clock as its title and a null description, then sends a
 * broadcast.
 */
package app.imageutil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import codec.StringDecoder;

public class ImageUtils {

    //将 Base64 值解码为 Bitmap
    public static Bitmap decodeBase64Bitmap(String imageValue) throws Exception {

        // 将 Base64 值解码为 Bitmap
        if(imageValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            //取分割后的第二部分
            imageValue = imageValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
        }

        // Base64.decode throws IllegalArgumentException on malformed input, while BitmapFactory
        // returns null rather than throwing when the bytes are not an image.
        byte[] bytes = Base64.decode(imageValue, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    //将 Base64 值解码为 bytes
    public static byte[] decodeBase64(String base64Value) throws Exception {

        // The same cut as in decodeBase64Bitmap: only the piece after the first separator and
        // before any second one is decoded.
        if (base64Value.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            base64Value = base64Value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
        }

        return Base64.decode(base64Value, Base64.DEFAULT);
    }


    //将 Bitmap 保存到媒体库中
    public static void saveImageToGallery(Context context, Bitmap bitmap) throws Exception {
        // 将 Bitmap 保存到媒体库中
        if (bitmap == null) {
            // A null bitmap is skipped quietly: no insert, no broadcast and no exception.
            return;
        }
        //保存图片到系统图库中
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, System.currentTimeMillis() + "", null);
        // The broadcast is sent after the insert call returns, with an action and data URI built
        // from decoded strings.
        context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

}
