/*
 * Makes chosen substrings of the text clickable and tinted. The constructor reads the attributes
 * and styles the text once through addStyle. addStyle gets the link list from links(), finds each
 * link in order and attaches a span. A span reports the link's list index to whatever callback is
 * set at click time. Subclasses may change only how altvLightStr is split.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本中的多个链接（如《用户服务协议》《隐私政策》）高亮并可点击，回调给出被点链接的序号（0 起）。
 * 链接取自属性 altvLightStr（以逗号分隔），没有时取文本中每个《…》。
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    /**
     * This is the default when the colour attribute is absent.
     */
    private int lightColor = Color.parseColor("#FF6BE62E");
    private boolean hasUnderLine = false;
    private String lightStr;
    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyle, 0);
        // Indices follow the attributes of R.styleable.AutoLinkStyleTextView.
        lightColor = typedArray.getColor(0, lightColor);
        hasUnderLine = typedArray.getBoolean(1, hasUnderLine);
        lightStr = typedArray.getString(3);
        typedArray.recycle();
        // Styles the text given in XML. Text set later keeps no links until addStyle runs again.
        addStyle();
    }

    /** The separator between the links of altvLightStr. */
    protected String linkSeparator() {
        return "[,，]";
    }

    private List<String> links(String src) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(lightStr)) {
            // "A,B，C" splits on both comma forms into A, B and C. Each piece is trimmed, and blank
            // pieces are skipped.
            for (String s : lightStr.split(linkSeparator())) {
                if (!s.trim().isEmpty()) list.add(s.trim());
            }
        } else {
            // [^》]* stops at the first closing bracket, so "《a》和《b》" gives two links, each with
            // its brackets, not one long match.
            Matcher m = Pattern.compile("《[^》]*》").matcher(src);
            while (m.find()) list.add(m.group());
        }
        return list;
    }

    /** Styles the links of the current text; called at construction and after setText by the caller. */
    public void addStyle() {
        String src = getText().toString();
        List<String> links = links(src);
        // With no links the text is left as it is, and no movement method is set.
        if (links.isEmpty()) {
            return;
        }
        SpannableString spannableString = new SpannableString(src);
        int from = 0;
        for (int index = 0; index < links.size(); index++) {
            String link = links.get(index);
            // The search starts after the previous link. Links must therefore appear in the text
            // in list order. With altvLightStr "B,A" and text "…A…B…", B is found but A is
            // searched only after B and gets no span.
            int start = src.indexOf(link, from);
            if (start < 0) continue;
            // This is the position in the list, not a count of spans. If one link is skipped,
            // later links keep their own index.
            final int linkIndex = index;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The callback is read on click, so setOnClickCallBack may be called after
                    // addStyle.
                    if (mClickCallBack != null) {
                        mClickCallBack.onClick(linkIndex);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colour and underline are set after super, so they replace the default link
                    // colouring.
                    ds.setColor(lightColor);
                    ds.setUnderlineText(hasUnderLine);
                }
            }, start, start + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = start + link.length();
        }
        setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** 点击回调，index 为被点链接的序号 */
    public interface ClickCallBack {
        void onClick(int index);
    }

    /** The same callback under the name the dialogs use. */
    public interface OnLinkClickListener extends ClickCallBack {
        void onLinkClick(int index);

        /**
         * Implementers only write onLinkClick. The class can be passed where a ClickCallBack is
         * expected, and onClick forwards to it.
         */
        @Override
        default void onClick(int index) {
            onLinkClick(index);
        }
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }
}
