/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line drawn under the selected title (MODE_MATCH_EDGE: title
 * width; MODE_WRAP_CONTENT: title width less its padding; MODE_EXACTLY: lineWidth), centred on it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private Interpolator mStartInterpolator;
    private Interpolator mEndInterpolator;
    private List<Integer> mColors;
    private int mSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup row = (ViewGroup) ((ViewGroup) getParent()).getChildAt(0);
        View title = row == null ? null : row.getChildAt(mSelected);
        if (title == null) return;
        float left, right;
        if (mMode == MODE_EXACTLY) {
            float c = title.getLeft() + title.getWidth() / 2f;
            left = c - mLineWidth / 2;
            right = c + mLineWidth / 2;
        } else if (mMode == MODE_WRAP_CONTENT) {
            left = title.getLeft() + title.getPaddingLeft();
            right = title.getRight() - title.getPaddingRight();
        } else {
            left = title.getLeft();
            right = title.getRight();
        }
        mLineRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
        if (mColors != null && !mColors.isEmpty()) mPaint.setColor(mColors.get(mSelected % mColors.size()));
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /**
     * This is empty here, so the line jumps to the new title only on onPageSelected. The library's
     * indicator slides the line during the scroll and shapes its ends with the start and end
     * interpolators, which this stub stores but never uses.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getMode() { return mMode; }
    public void setMode(int mode) { mMode = mode; invalidate(); }
    public float getLineHeight() { return mLineHeight; }
    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; invalidate(); }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; invalidate(); }
    public float getRoundRadius() { return mRoundRadius; }
    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; invalidate(); }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; invalidate(); }
    public void setStartInterpolator(Interpolator i) { mStartInterpolator = i; }
    public void setEndInterpolator(Interpolator i) { mEndInterpolator = i; }
    public Paint getPaint() { return mPaint; }
    public List<Integer> getColors() { return mColors; }
    public void setColors(Integer... colors) { mColors = Arrays.asList(colors); invalidate(); }
}
