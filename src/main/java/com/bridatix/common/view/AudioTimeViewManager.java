/*
 * Keeps the geometry and state of a waveform trim bar that a host view draws onto its own canvas.
 * A full source rectangle holds randomly sized bars, and a destination rectangle marks the
 * selected part. Two handle rectangles sit against the selection's edges. initWaveformData must
 * run once the pixel size is known, because before that every rectangle is empty. During a drag,
 * the caller hit-tests with whetherInLeftRectF/whetherInRightRectF, feeds pixel deltas to
 * clipLeft/clipRight, and calls clipEnd at the end. Each step turns handle distances into
 * fractions of the source width and cut times, and reports them to the listener; toDraw then
 * paints the state.
 */
package com.bridatix.common.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * description ：显示波纹的complex时间view控制管理
 */
public class AudioTimeViewManager {

    /**
     * Every path that sets a cut reads duration from this bean, so it must be non-null before the
     * constructor runs reset.
     */
    private MediaBean mediaEntityBean;

    /**
     * Selected range in the same units as mediaEntityBean.duration; reset sets it to 0..duration.
     */
    private long cutStartTime;
    private long cutEndTime;

    /**
     * One bar half-height per space step, randomly generated and rebuilt by each initWaveformData
     * call.
     */
    private List<Integer> waveformData = new ArrayList<>();

    /**
     * The source is the whole track; the destination is the selection, whose left and right edges
     * stay inside the source.
     */
    private RectF waveformSrcRectF = new RectF();
    private RectF waveformDstRectF = new RectF();
    /**
     * The handles are startX/1.5 wide and stick out 2 px above and below the track;
     * leftRectF.right stays on the destination's left edge, and rightRecF.left stays on its right
     * edge.
     */
    private RectF leftRectF = new RectF();
    private RectF rightRecF = new RectF();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * leftDistance is how far the left edge moved right from the source's left (zero or more).
     * rightDistance is the right edge's signed shift, which is negative when it moves inward.
     */
    private float leftDistance;
    private float rightDistance;
    /**
     * Defaults only; initWaveformData recomputes space, startX, startY and waveMinHeight from the
     * view size.
     */
    private int space = 10;
    //内含矩形开始位置
    private int startX = 80;
    private int startY = 20;

    private int waveMinHeight = 16;

    private int waveWidth = 2;

    /**
     * Smallest selection width in pixels that clipLeft and clipRight allow.
     */
    private int minWidth = 20;

    private OnWidthChangeListener onWidthChangeListener;

    /**
     * Percentages are fractions of the source width: the left value is 0 at the track start, and
     * the right value is 1 at the track end.
     */
    public interface OnWidthChangeListener{
        void onLeftChange(float percent);
        void onRightChange(float percent);
        void onChangeEnd(float leftPercent, float rightPercent);
    }

    private String leftText = "11";
    private String rightText = "22";

    Rect leftTextRect = new Rect();
    Rect rightTextRect = new Rect();

    public AudioTimeViewManager(MediaBean bean){
        setMediaEntityBean(bean);
    }

    /**
     * Restores the full selection: the destination becomes a copy of the source, and the handles
     * sit just outside it. With the initial startX of 80, each handle is about 53.3 px wide.
     */
    private void reset(){

        leftText = "00:00";
        rightText = TimeUtil.msToSecond((int) mediaEntityBean.duration);
        cutStartTime = 0;
        cutEndTime = mediaEntityBean.duration;
        leftDistance = 0;
        rightDistance = 0;

        waveformDstRectF.left = waveformSrcRectF.left;
        waveformDstRectF.top = waveformSrcRectF.top;
        waveformDstRectF.right = waveformSrcRectF.right;
        waveformDstRectF.bottom = waveformSrcRectF.bottom;
        leftRectF.left = waveformDstRectF.left - startX / 1.5f;
        leftRectF.top = waveformDstRectF.top - 2;
        leftRectF.right = waveformDstRectF.left;
        leftRectF.bottom = waveformDstRectF.bottom + 2;
        rightRecF.left = waveformDstRectF.right;
        rightRecF.top = waveformDstRectF.top - 2;
        rightRecF.right = rightRecF.left + startX / 1.5f;
        rightRecF.bottom = waveformDstRectF.bottom + 2;
    }

    /**
     * Centres each label horizontally over its handle and places it from the bounds that
     * getTextBounds measured; the text size is half of startY (startY 40 gives 20).
     */
    public void drawText(Canvas canvas) {

        paint.reset();
        paint.setTextSize(startY / 2);
        paint.getTextBounds(leftText, 0, leftText.length(), leftTextRect);
        paint.getTextBounds(rightText, 0, rightText.length(), rightTextRect);

        leftTextRect.offset((int) (leftRectF.centerX() - leftTextRect.centerX()), startY - leftTextRect.height());
        rightTextRect.offset((int) (rightRecF.centerX() - rightTextRect.centerX()), startY - rightTextRect.height());

        //绘制左边文字
        paint.setColor(Color.WHITE);
        canvas.drawText(leftText
                , Math.abs(leftTextRect.left)
                , Math.abs(leftTextRect.bottom)
                , paint);

        //绘制右边文字
        canvas.drawText(rightText
                , Math.abs(rightTextRect.left)
                , Math.abs(rightTextRect.bottom)
                , paint);

        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Recomputes both fractions from the accumulated distances and reports them together. With a
     * source width of 400, leftDistance 100 and rightDistance -80, it reports 0.25 and 0.8.
     */
    public void clipEnd() {
        if (onWidthChangeListener != null) {
            float leftPercent = leftDistance / waveformSrcRectF.width();
            // Values under 0.001 snap to 0, so small float residue still reports the exact start.
            if(leftPercent < 0 || leftPercent < 0.001f){
                leftPercent = 0;
            }
            float rightPercent = 1 - Math.abs(rightDistance / waveformSrcRectF.width());
            if(rightPercent > 1){
                rightPercent = 1;
            }
            onWidthChangeListener.onChangeEnd(leftPercent, rightPercent);
        }
    }

    /**
     * off is a signed pixel delta, and positive moves right. It is clamped so the edge stays at or
     * right of the source's left and the width stays at least minWidth. For example, with left
     * 100, right 150 and off 40, the width would drop to 10, so off becomes 30 and left ends at
     * 130.
     */
    public void clipLeft(float off) {
        if (off == 0) return;
        // Does nothing before layout, when the destination is still empty.
        if (!waveformDstRectF.isEmpty()) {
            if (waveformDstRectF.left == waveformSrcRectF.left && off <= 0)
                return;
            if (waveformDstRectF.width() == minWidth && off >= 0)
                return;

            if (waveformDstRectF.left + off < waveformSrcRectF.left)
                off = waveformSrcRectF.left - waveformDstRectF.left;
            if (waveformDstRectF.width() - off < minWidth)
                off = waveformDstRectF.right - minWidth - waveformDstRectF.left;

            if (!waveformDstRectF.isEmpty()) {
                waveformDstRectF.left = waveformDstRectF.left + off;
                leftRectF.offset(off, 0);
                leftDistance += off;
            }

            float leftPercent = leftDistance / waveformSrcRectF.width();
            if(leftPercent < 0 || leftPercent < 0.001f){
                leftPercent = 0;
            }

            // The fraction scales the duration: 0.25 of 60000 gives a start of 15000.
            cutStartTime = (long) (mediaEntityBean.duration * leftPercent);
            leftText = TimeUtil.msToSecond(cutStartTime);

            if (onWidthChangeListener != null) {
                onWidthChangeListener.onLeftChange(leftPercent);
            }
        }
    }

    /**
     * Mirror of clipLeft for the right edge. For example, with left 100, right 150 and off -40,
     * the width would drop to 10, so off becomes -30 and right ends at 120.
     */
    public void clipRight(float off) {
        if (off == 0) return;
        if (waveformDstRectF.right == waveformSrcRectF.right && off >= 0)
            return;
        if (waveformDstRectF.right - minWidth == waveformDstRectF.left && off <= 0)
            return;

        if (waveformDstRectF.right + off > waveformSrcRectF.right)
            off = waveformSrcRectF.right - waveformDstRectF.right;
        if (waveformDstRectF.width() + off < minWidth)
            off = waveformDstRectF.left + minWidth - waveformDstRectF.right;

        if (!waveformDstRectF.isEmpty()) {
            waveformDstRectF.right = waveformDstRectF.right + off;
            rightRecF.offset(off, 0);
            rightDistance += off;
        }

        // rightDistance is zero or negative, so abs gives the inward distance: -80 over a width of
        // 400 gives 0.8, which is 48000 of a 60000 duration.
        float rightPercent = 1 - Math.abs(rightDistance / waveformSrcRectF.width());
        if(rightPercent > 1){
            rightPercent = 1;
        }

        cutEndTime = (long) (mediaEntityBean.duration * rightPercent);

        rightText = TimeUtil.msToSecond(cutEndTime);

        if (onWidthChangeListener != null) {
            onWidthChangeListener.onRightChange(rightPercent);
        }
    }

    public long getCutEndTime() {
        return cutEndTime;
    }

    public long getCutStartTime() {
        return cutStartTime;
    }

    /**
     * width and height are the view size in pixels. For 540×100: space is 5, startX 40, startY 40
     * and waveMinHeight 10, so the source is (40,40,500,90) and holds (460-10)/5 = 90 bars.
     */
    public void initWaveformData(int width, int height) {

        if(null != waveformData){
            waveformData.clear();
        }
        space = width / 100;
        startX = (int) ((float) width / 13.5f);
        startY = (int) ((float) height / 2.5f);
        waveMinHeight = height / 10;

        waveformSrcRectF.left = startX;
        waveformSrcRectF.top = startY;
        waveformSrcRectF.right = width - startX;
        waveformSrcRectF.bottom = height - waveMinHeight;

        for (int i = 0; i < (waveformSrcRectF.width() - space * 2) / space; i++) {
            Random random = new Random();
            // Random.nextInt throws IllegalArgumentException unless its bound is positive. For
            // 540×100 the bound is 25-15 = 10, so heights run from 10 to 19.
            int newHeihht = random.nextInt((int) (waveformSrcRectF.height() / 2.0f - 1.5f * waveMinHeight));
            waveformData.add(newHeihht + waveMinHeight);
        }

        waveformDstRectF.left = waveformSrcRectF.left;
        waveformDstRectF.top = waveformSrcRectF.top;
        waveformDstRectF.right = waveformSrcRectF.right;
        waveformDstRectF.bottom = waveformSrcRectF.bottom;
        leftRectF.left = waveformDstRectF.left - startX / 1.5f;
        leftRectF.top = waveformDstRectF.top - 2;
        leftRectF.right = waveformDstRectF.left;
        leftRectF.bottom = waveformDstRectF.bottom + 2;
        rightRecF.left = waveformDstRectF.right;
        rightRecF.top = waveformDstRectF.top - 2;
        rightRecF.right = rightRecF.left + startX / 1.5f;
        rightRecF.bottom = waveformDstRectF.bottom + 2;

        // Saves the cut before reset clears it, then reapplies it at the new pixel scale so a size
        // change keeps the selection.
        long start = cutStartTime;
        long end = cutEndTime;
        reset();
        if (start != 0 || end != mediaEntityBean.duration) {
            setPercent(start, end);
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    /**
     * If this runs before initWaveformData, the source width is 0, so setPercent only stores the
     * times and labels; initWaveformData later reapplies them in pixels.
     */
    public void setMediaEntityBean(MediaBean mediaEntityBean) {
        this.mediaEntityBean = mediaEntityBean;
        reset();
        if(this.mediaEntityBean.hasCutDuration){
            setPercent(mediaEntityBean.cutStartTime, mediaEntityBean.cutEndTime);
        }
    }

    public void setOnWidthChangeListener(OnWidthChangeListener onWidthChangeListener) {
        this.onWidthChangeListener = onWidthChangeListener;
    }

    /**
     * Takes cut times, not fractions, and divides them by duration, which must be nonzero. It adds
     * the offsets to the current positions, so it expects the reset state. For example, with
     * duration 60000, a cut of 15000..48000 and a width of 400, the left moves in by 100 and the
     * right by 80.
     */
    public void setPercent(float leftMs, float rightMs) {

        cutStartTime = (long) leftMs;
        cutEndTime = (long) rightMs;

        long duration = mediaEntityBean.duration;
        float leftPercent = leftMs * 1.0f / duration;
        float rightPercent = (duration - rightMs) * 1.0f / duration;
        float leftDistance = waveformSrcRectF.width() * leftPercent;
        float rightDistance = waveformSrcRectF.width() * rightPercent;

        leftText = TimeUtil.msToSecond(cutStartTime);
        rightText = TimeUtil.msToSecond(cutEndTime);

        leftRectF.offset(leftDistance, 0);
        waveformDstRectF.left = waveformDstRectF.left + leftDistance;

        rightRecF.offset(-rightDistance, 0);
        waveformDstRectF.right = waveformDstRectF.right - rightDistance;

        this.leftDistance = leftDistance;
        // Stored as a negative number to match the sign convention clipRight accumulates.
        this.rightDistance = -rightDistance;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Draws in two passes over the same bars. The first draws grey bars outside the selection on a
     * dark translucent track. The second clips to the selection and draws a white background with
     * black bars. Bar i sits at x = startX + space·(i+1) and extends its height above and below
     * the track centre.
     */
    public void toDraw(Canvas canvas) {

        canvas.save();
        paint.reset();
        paint.setStrokeWidth(waveWidth);
        //绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawRoundRect(waveformSrcRectF, 5, 5, paint);

        //绘制波形
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#969696"));
        // This local shadows the field and starts one space inside the source's left edge.
        int startX = this.startX + space;
        for (int i = 0; i < waveformData.size(); i++) {
            if (startX < waveformDstRectF.left || startX > (waveformDstRectF.right - waveWidth)) {
                canvas.drawLine(startX, waveformSrcRectF.centerY(), startX, waveformSrcRectF.centerY() - waveformData.get(i), paint);
                canvas.drawLine(startX, waveformSrcRectF.centerY(), startX, waveformSrcRectF.centerY() + waveformData.get(i), paint);
            }
            startX += space;
        }
        canvas.restore();

        canvas.save();
        // Keeps the white background and black bars inside the selection.
        canvas.clipRect(waveformDstRectF);

        //绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRoundRect(waveformDstRectF, 5, 5, paint);

        //绘制波形
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        startX = this.startX + space;
        for (int i = 0; i < waveformData.size(); i++) {
            if (startX > (waveformDstRectF.left - waveWidth) && startX < waveformDstRectF.right) {
                canvas.drawLine(startX, waveformSrcRectF.centerY(), startX, waveformSrcRectF.centerY() - waveformData.get(i), paint);
                canvas.drawLine(startX, waveformSrcRectF.centerY(), startX, waveformSrcRectF.centerY() + waveformData.get(i), paint);
            }
            startX += space;
        }


        canvas.restore();

        //绘制选择框
        paint.setColor(Color.parseColor("#FF0000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(leftRectF, 5, 5, paint);
        canvas.drawRoundRect(rightRecF, 5, 5, paint);
        // The ±2 undoes the handles' overhang, so the frame lines lie on the track's top and
        // bottom edges.
        canvas.drawLine(leftRectF.right, leftRectF.top + 2, rightRecF.left, rightRecF.top + 2, paint);
        canvas.drawLine(leftRectF.right, leftRectF.bottom - 2, rightRecF.left, rightRecF.bottom - 2, paint);

        drawText(canvas);
    }

    /**
     * Returns false before layout, when the handle rectangle is still empty.
     */
    public boolean whetherInLeftRectF(float x, float y) {
        return !leftRectF.isEmpty() && leftRectF.contains(x, y);
    }

    public boolean whetherInRightRectF(float x, float y) {
        return !rightRecF.isEmpty() && rightRecF.contains(x, y);
    }

}
