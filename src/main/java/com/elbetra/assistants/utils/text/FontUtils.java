/*
 * Colors part of a TextView's text with a fixed color resource, between two marker positions found
 * by indexOf. It also converts a pixel size to sp using the display's scaled density. Any
 * exception, such as a bad span range, is printed and the text stays unchanged.
 */
package com.elbetra.assistants.utils.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.faceunity.R;

public class FontUtils {

    /**
     * Colors the text between the first "第" and the first "个". For "第12个" the start is 0+1=1 and
     * the end is 3, so "12" is colored. If "个" is missing, the end is -1, setSpan throws, and the
     * text stays unchanged.
     */
    public static void changeFontColor( Context context , TextView textView ){
        try {
            if( textView == null
                    || textView.getText() == null
                    || textView.getText().toString() == null
                    || "".equals( textView.getText().toString() ) ) return;

            String helloWorld = textView.getText().toString();
            //改变字体颜色
            SpannableString spanString = new SpannableString(helloWorld);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_ED7A7F));

            int start = helloWorld.indexOf("第")+1;
            int end = helloWorld.indexOf("个");
            //不同字体颜色的分割点下标
            spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //SpannableString设置给TextView
            textView.setText(spanString);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * The span starts one character after the index of start, so with a marker longer than one
     * character its remaining characters are colored too. Given "[x]" with start "[" and end "]",
     * the span covers 1 to 2, so only "x" is colored.
     */
    public static void changeFontColor( Context context , TextView textView  , String start ,String end) {
        try {
            if (textView == null
                    || textView.getText() == null
                    || textView.getText().toString() == null
                    || "".equals(textView.getText().toString())) return;

            String helloWorld = textView.getText().toString();
            //改变字体颜色
            SpannableString spanString = new SpannableString(helloWorld);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_color));

            int s = helloWorld.indexOf( start ) + 1;
            int e = helloWorld.indexOf( end );
            //不同字体颜色的分割点下标
            spanString.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //SpannableString设置给TextView
            textView.setText(spanString);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    // px 转 sp
    public static float pxToSp(Context ctx, float pxValue) {
        // Dividing by scaledDensity accounts for the user's font scale. 30px at a scaledDensity of
        // 2.0 gives 15sp.
        final float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

}
