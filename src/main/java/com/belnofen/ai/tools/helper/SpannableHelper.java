/*
 * Builds styled texts for the text tools. The count texts fill a string resource with the number
 * and color the number's first occurrence with the primary color. highlight parses a correction
 * answer, then underlines and colors each wrong fragment in order. It also makes each fragment
 * clickable, so a tap shows the correction in a popup at the view's touch position.
 */
package com.belnofen.ai.tools.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ai.tools.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnofen.ai.tools.ui.widget.XYTextView;
import com.belnofen.baseapp.app.AppApplication;

/** Styled texts of the text tools: counts with their number coloured, and a text correction's wrong fragments marked. */
public class SpannableHelper {

    public static CharSequence characterCount(int count) {
        return coloredNumber(R.string.text_character_count, count);
    }

    public static CharSequence resultCount(int count) {
        return coloredNumber(R.string.text_corrector_result_count, count);
    }

    /**
     * Shows the text of a correction answer (Baidu NLP text correction: text, item.vec_fragment[] with
     * ori_frag and correct_frag) with each wrong fragment marked; a tap on one shows its correction
     * where the view was touched.
     */
    public static void highlight(String json, XYTextView view) {
        JSONObject root = JSON.parseObject(json);
        String text = root.getString("text");
        // fastjson's getJSONObject and getJSONArray return null for a missing key, so an answer
        // without item or vec_fragment ends in a NullPointerException here.
        JSONArray fragments = root.getJSONObject("item").getJSONArray("vec_fragment");
        // The color is resolved once, before the loop, so every span shares the same value.
        int color = ContextCompat.getColor(view.getContext(), R.color.text_error);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (int i = 0; i < fragments.size(); i++) {
            JSONObject fragment = fragments.getJSONObject(i);
            String wrong = fragment.getString("ori_frag");
            String correction = fragment.getString("correct_frag");
            // Searching from the end of the previous match keeps the spans in order and maps
            // repeated words to successive occurrences. For text "aXbX" with fragments X and X,
            // the spans cover 1..2 and 3..4.
            int start = text.indexOf(wrong, from);
            // A fragment that is not found after from is skipped, and from stays where it was for
            // the next fragment.
            if (start < 0) {
                continue;
            }
            from = start + wrong.length();
            // The span runs from start to from, the index just past the fragment, so the wrong
            // text itself is what becomes clickable.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The touch position is read when the span is tapped, not when it is built.
                    // The call passes y before x.
                    XPopupHelper.showTextPopup(view.getContext(), view, correction, (int) view.getTouchY(), (int) view.getTouchX());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(true);
                }
            }, start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, taps on a ClickableSpan never reach onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);
    }

    private static CharSequence coloredNumber(int format, int count) {
        Context context = AppApplication.getInstance();
        String number = String.valueOf(count);
        // For example, count 12 fills the format with "12", and indexOf colors its first
        // occurrence, so digits appearing earlier in the format text would be colored instead. A
        // format that omits the number gives start -1, and then setSpan throws.
        String text = context.getString(format, number);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(number);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
