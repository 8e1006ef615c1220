/*
 * Highlights every occurrence of a configured substring in the text as a colored, optionally
 * underlined clickable span, reporting the match's start index to a callback. The substring, color
 * and underline flag come from AutoLinkStyleTextView attributes, and the spans are applied once,
 * at construction, to the text already set from XML. Text set later is not scanned.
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

/**
 * 自动设置文本中指定字符串的样式展示
 *
 */
public class MyAutoLinkStyleTextView extends AppCompatTextView {

    /**
     * 高亮显示的颜色
     */
    private int lightColor = Color.parseColor("#FF6BE62E");

    /**
     * 高亮显示的文本
     */
    private String lightStr = null;

    /**
     * 是否有下划线 默认有下划线
     */
    private boolean hasUnderLine = true;

    public MyAutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public MyAutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // 获取提供的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AutoLinkStyleTextView, defStyle, 0);


        // Read by position in the AutoLinkStyleTextView styleable array; an absent or empty string
        // later turns off all highlighting.
        lightStr = typedArray.getString(3);
        lightColor = typedArray.getColor(0, lightColor);
        hasUnderLine = typedArray.getBoolean(1, hasUnderLine);

        // Runs before recycle but after the fields are read, because the spans capture lightColor
        // and hasUnderLine when they draw.
        addStyle();

        typedArray.recycle();
    }


    /**
     * 设置文本创建链接
     */
    private void addStyle() {
        if (TextUtils.isEmpty(lightStr)) {
            return;
        }
        // The text is trimmed, so reported positions are indices into the trimmed text, and
        // setText below replaces the original with it.
        String src = getText().toString().trim();
        final SpannableString spannableString = new SpannableString(src);
        try {
            int len = this.lightStr.length();

            // Tests every start offset, so overlapping matches each get a span, e.g. "aaa" with
            // "aa" gives spans at 0 and 1. When the substring is longer than the text, the loop
            // does not run but the text is still replaced.
            for (int i = 0; i <= src.length() - len; i++) {
                if (src.substring(i, i + len).equals(this.lightStr)) {
                    // Copied into a final local so each span's click handler reports its own start
                    // index.
                    final int position = i;
                    //点击事件
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mClickCallBack != null) {
                                mClickCallBack.onClick(position);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Color and underline are set on every draw after the default link
                            // styling, overriding it.
                            ds.setColor(lightColor);
                            ds.setUnderlineText(hasUnderLine);
                        }
                    }, i, i + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            setText(spannableString);
            // Without a LinkMovementMethod, taps on the ClickableSpans would not be delivered.
            setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 定义一个点击回调
     */
    public interface ClickCallBack {
        /**
         * 点击方法回调
         *
         * @param position 点击的字符串开始下标位置
         */
        public void onClick(int position);
    }

    /**
     * 设置一个点击的回调方法
     *
     * @param clickCallBack 回调函数
     */
    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    /**
     * Read on each click, so it can be set after construction; when null, clicks do nothing.
     */
    private ClickCallBack mClickCallBack;
}
