/*
 * Shows text in a font loaded from the app's assets and places itself in a parent at pixel
 * margins; the helpers set size, color and position.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elbetra.assistants.utils.text.FontUtils;

/**
 * The font asset is loaded again each time a ClockText is built.
 */
public class ClockText extends AppCompatTextView {

    Typeface mTypeFace;

    public ClockText(Context context) {
        super(context);
        initView();
    }

    public ClockText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mTypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/FX-LED.TTF");
        setTypeface(mTypeFace);
    }

    /**
     * Takes an int, so it calls the float setTextSize overload rather than itself; TextView reads
     * that float as sp, and FontUtils.pxToSp produces the value.
     */
    public void setTextSize(int fontSize) {
        setTextSize(FontUtils.pxToSp(getContext(), fontSize));
    }

    /**
     * The string is trimmed before Color.parseColor, which throws IllegalArgumentException for
     * strings it cannot parse; a null color throws at trim.
     */
    public void setTextColor(String color) {
        setTextColor(Color.parseColor(color.trim()));
    }

    /**
     * Adds this view to the group with wrap-content RelativeLayout params and the given left and
     * top margins; addView throws if the view already has a parent, so call this once.
     */
    public void setPostion(ViewGroup viewGroup, int xPos, int yPos) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = xPos;
        layoutParams.topMargin = yPos;
        viewGroup.addView(ClockText.this, layoutParams);
    }

    /**
     * Writes the margins into the caller's params object itself before adding the view.
     */
    public void setPostionWithParams(ViewGroup viewGroup, int xPos, int yPos, RelativeLayout.LayoutParams layoutParams) {
        layoutParams.leftMargin = xPos;
        layoutParams.topMargin = yPos;
        viewGroup.addView(ClockText.this, layoutParams);
    }
}
