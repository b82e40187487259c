/*
 * Reads, writes and checks the system clipboard through static methods. Each method fetches the
 * ClipboardManager from the given context by a decoded service name on every call. Below Honeycomb
 * the methods use the manager's older text calls. From Honeycomb on they use ClipData and its
 * description, and reading or checking accepts a clip only if its description has the decoded MIME
 * type.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import codec.StringDecoder;

public class ClipboardHelper  {
    /**
     * The private constructor keeps the class static-only.
     */
    private ClipboardHelper() {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setClipboardText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The clip label is empty, so only the text is carried.
            ClipData clip = ClipData.newPlainText("",text);
            clipboard.setPrimaryClip(clip);
        } else {
            clipboard.setText(text);
        }
    }

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return clipboard.getText();
        } else {
            ClipDescription clipDesc = clipboard.getPrimaryClipDescription();
            ClipData clipData = clipboard.getPrimaryClip();
            // Both the clip and its description can be null when the clipboard is empty, so they
            // are checked before the MIME test. Only the first item is read.
            if (clipData != null&&clipDesc!=null && clipDesc.hasMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return clipData.getItemAt(0).getText();
            }
            // Returns an empty string rather than null when no matching clip is present.
            return "";
        }
    }

    public static boolean hasClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return clipboard.hasText();
        } else {
            ClipDescription clipDesc = clipboard.getPrimaryClipDescription();
            return clipboard.getPrimaryClip() != null && clipDesc != null && clipDesc.hasMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
