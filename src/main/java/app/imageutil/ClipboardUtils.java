package app.imageutil;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import codec.StringDecoder;

public class ClipboardUtils {

    private ClipboardUtils() {
        // Hidden constructor
    }

    /**
     * Copy given text in clipboard.
     *
     * @param context
     *            A context.
     * @param text
     *            Text to copy in clipboard.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
        } else {
            clipboard.setText(text);
        }
    }

    /**
     * Get text from clipboard.
     *
     * @param context
     *            A context.
     * @return Text from clipboard, or an empty string if there is no
     *         matching clip.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return clipboard.getText();
        } else {
            ClipDescription description = clipboard.getPrimaryClipDescription();
            ClipData data = clipboard.getPrimaryClip();
            if (data != null && description != null && description.hasMimeType(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return data.getItemAt(0).getText();
            return "";
        }
    }

    /**
     * Return {@code true} if clipboard contains text.
     *
     * @param context
     *            A context.
     * @return {@code true} if clipboard contains text, {@code false} otherwise.
     */
    public static boolean hasClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return clipboard.hasText();
        } else {
            ClipDescription description = clipboard.getPrimaryClipDescription();
            ClipData data = clipboard.getPrimaryClip();
            return data != null && description != null && description.hasMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
