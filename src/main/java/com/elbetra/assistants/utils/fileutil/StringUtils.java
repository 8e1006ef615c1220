/*
 * All four public variants call highlight and differ only in the bold, size and underline options
 * they pass. Each match gets its own span objects, because setting one span object again would
 * move it rather than add a second range.
 */
package com.elbetra.assistants.utils.fileutil;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Text with a highlighted part: every place where light occurs in text gets the colour (and, by
 * the variant, bold, a larger size or an underline). Text without light comes back unstyled.
 */
public class StringUtils {

    public static CharSequence addLightText(String text, String light, int color) {
        return highlight(text, light, color, false, 1f, false);
    }

    public static CharSequence addLightTextBold(String text, String light, int color) {
        return highlight(text, light, color, true, 1f, false);
    }

    /** sizeRatio scales the highlighted part: 1.35f makes it 35% larger. */
    public static CharSequence addLightTextSize(String text, String light, int color, float sizeRatio) {
        return highlight(text, light, color, false, sizeRatio, false);
    }

    public static CharSequence addLightTextLine(String text, String light, int color) {
        return highlight(text, light, color, false, 1f, true);
    }

    /**
     * A null text returns an empty string, never null.
     */
    private static CharSequence highlight(String text, String light, int color, boolean bold, float size, boolean underline) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // An empty light has to stop here, because indexOf("", from) always returns from, so end
        // would equal index and the loop would never move forward.
        if (TextUtils.isEmpty(light)) {
            return span;
        }
        int from = 0;
        int index;
        // Each search starts where the last match ended, so matches never overlap. For example,
        // "aaa" with light "aa" styles only 0..2 and not 1..3.
        while ((index = text.indexOf(light, from)) >= 0) {
            int end = index + light.length();
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of a match is not
            // styled.
            span.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A ratio of exactly 1f would not change the size, so no span is added;
            // addLightTextSize with 1f gives the same result as addLightText.
            if (size != 1f) {
                span.setSpan(new RelativeSizeSpan(size), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (underline) {
                span.setSpan(new UnderlineSpan(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end;
        }
        return span;
    }
}
