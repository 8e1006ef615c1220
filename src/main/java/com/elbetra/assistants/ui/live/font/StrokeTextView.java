/*
 * Draws outlined text by keeping a hidden plain TextView copy of itself. The overridden setters
 * forward size, typeface, spacing, layout params and backgrounds to that copy. onMeasure copies
 * the current text and onLayout gives it the same bounds. When stroke is on, onDraw restyles the
 * copy's paint to fill-and-stroke in the stroke colour and draws it first. The normal text is then
 * drawn on top, so only the thickened edge shows around the glyphs.
 */
package com.elbetra.assistants.ui.live.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

public class StrokeTextView extends AppCompatTextView {
    // Copy of this text drawn underneath it with a thick paint to form the stroke outline
    private final TextView backGroundText;
    private final int dp8 = SizeUtils.dp2px(8);
    private final int dp14 = SizeUtils.dp2px(14);
    private boolean isStroke;
    /**
     * 0 as an ARGB colour int is fully transparent, so an outline stays invisible until
     * setStrokeColor is called.
     */
    private int mStrokeColor = 0;
    /**
     * Already in paint units; values passed through setStrokeWidth are divided by 10 first.
     */
    private int mStrokeWidth = 10;

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backGroundText = new TextView(context, attrs, defStyleAttr);
    }

    public StrokeTextView(@NonNull Context context) {
        this(context, null);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (backGroundText != null) {
            backGroundText.setLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (backGroundText != null) {
            CharSequence out = backGroundText.getText();
            // setText is not overridden, so the text is mirrored here instead. Copying only on
            // change avoids resetting the copy on every measure pass. postInvalidate then
            // schedules a redraw with the new outline text.
            if (out == null || !out.equals(getText())) {
                backGroundText.setText(getText());
                postInvalidate();
            }
            // The copy is measured with the same specs so its wrapped lines match this view's.
            backGroundText.measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (backGroundText != null) {
            backGroundText.layout(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setTextSize(float size) {
        if (backGroundText != null) {
            backGroundText.setTextSize(size);
        }
        super.setTextSize(size);
    }

    public void setTypeface(@Nullable Typeface tf) {
        // Any exception is printed and swallowed; if it occurs after the copy is updated, the two
        // views can end up with different typefaces.
        try {
            if (backGroundText != null) {
                backGroundText.setTypeface(tf);
            }
            super.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStroke(boolean isStroke) {
        this.isStroke = isStroke;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        // Integer division: 25 becomes 2 and anything below 10 becomes 0, which leaves only the
        // shadow as an outline.
        this.mStrokeWidth = strokeWidth / 10;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isStroke) {
            // Styling is re-applied on every draw so changes to width, colour or this view's
            // gravity since the last frame take effect.
            initStrokeTextView();

            // Drawn before super.onDraw so the normal text covers the inner part of the thickened
            // glyphs.
            backGroundText.draw(canvas);
        }
        super.onDraw(canvas);
    }

    public void initStrokeTextView() {
        TextPaint paint = backGroundText.getPaint();
        paint.setStrokeWidth(mStrokeWidth);
        // FILL_AND_STROKE grows each glyph outward by the stroke width, which is what produces the
        // outline.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        backGroundText.setTextColor(mStrokeColor);
        // A 6px blur offset by (1,1) in the stroke colour softens the outline edge.
        backGroundText.setShadowLayer(6f, 1, 1, mStrokeColor);
        backGroundText.setGravity(getGravity());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Any colour call replaces the background with a rounded rectangle of 8dp radius. It also
        // forces 14dp padding on all sides, and both views get identical padding so the outline
        // copy stays aligned with the text.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(color);
        myGrad.setCornerRadius(dp8);
        setBackground(myGrad);
        setPadding(dp14, dp14, dp14, dp14);
        if (backGroundText != null) {
            backGroundText.setBackground(myGrad);
            backGroundText.setPadding(dp14, dp14, dp14, dp14);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        if (backGroundText != null) {
            backGroundText.setLineSpacing(add, mult);
        }
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        if (backGroundText != null) {
            backGroundText.setLetterSpacing(letterSpacing);
        }
        super.setLetterSpacing(letterSpacing);
    }

    @Override
    public void setBackground(Drawable background) {
        if (backGroundText != null) {
            backGroundText.setBackground(background);
        }
        super.setBackground(background);
    }
}
