/*
 * Keeps the ordered list of ThumbnailStrip objects behind a ThumbnailsView timeline. It lays them
 * out left to right from half the screen width with a gap of spaceX, and draws the strips, their
 * transition icons and their key frame icons. Selecting a strip, trimming the checked strip's left
 * or right edge, and adding or resizing a transition between neighbours all move other strips
 * through changeStartX. Each of these changes is reported to listeners for total width, trim,
 * reset bounds, selection, transition click and transition duration. A trim drag runs in order: a
 * hit on the checked strip's edge button zeroes the per-drag sum, clipLeft or clipRight steps add
 * to it, and stopClipLeft or stopClipRight reports it and clears it. Structural changes rerun
 * reset and then resetThumbnailStrip to recompute positions and bounds.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.ViewConfiguration;

import com.bridatix.common.R;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缩略图管理
 */

public class ThumbnailsManager {

    /**
     * Used for the screen width through MeasureUtil and to decode the icon drawables.
     */
    private Context context;
    /**
     * 记录剪切距离
     */
    private float onceDistanceLeft;
    /**
     * Together with onceDistanceLeft, holds the trim distance added up over one drag. It is zeroed
     * when the matching edge button is hit and again after the stop call reports it.
     */
    private float onceDistanceRight;
    /**
     * Dst width of the strip, captured at the first applied trim step of a drag. It is the divisor
     * for the percent sent to onLeftChange and onRightChange, and stop calls set it back to 0 so
     * the next drag captures it again.
     */
    private float lastThumbnailsDstWidth;

    /**
     * X of the first strip, set to half the screen width in the constructor. On a 1080 px wide
     * screen it is 540, so the first strip starts 540 px in.
     */
    public int startX = 0;

    /**
     * Receives total-width changes and trim progress. Every call site skips the callback when no
     * listener is set.
     */
    public interface OnLimitChangeListener {
        /**
         * isFirst is true from setThumbnailStrips and equals index == 0 from replaceThumbnailStrip
         * and deleteThumbnailStrip. prepareAddThumbnailStrip and addThumbnailStrips pass false.
         */
        void onTotalWidthChange(int totalWidth, boolean isFirst);

        /**
         * 裁剪左边或右边的距离
         */
        void onLeftChange(int index, float distanceX, float percent);

        /**
         * percent is onceDistanceRight divided by lastThumbnailsDstWidth, so it is relative to the
         * width the strip had when the drag began.
         */
        void onRightChange(int index, float distanceX, float percent);

        /**
         * Sent only by stopClipLeft, with the whole left trim of the drag.
         */
        void onLeftChangeEnd(int index, float curDistance, boolean isSeekFlag);

        /**
         * Besides stopClipRight, setTransitionStatus, removeTransitionStatus and
         * adjustTransitionDuration use this callback to report the offset they applied to the
         * strips after index.
         */
        void onRightChangeEnd(int index, float curDistance, boolean isSeekFlag);

        /**
         * Sent by prepareClip, only while checkedIndex is not -1.
         */
        void onPrepare(int index);
    }

    /**
     * 总长度
     */
    private int totalWidth = 0;

    /**
     * Strip height, fixed to Constant.PERBITMAP_SIZE in the constructor and passed to every strip
     * that prepareAddThumbnailStrip or addThumbnailStrips creates.
     */
    private int totalHeight = 0;

    /**
     * x轴间隔
     */
    private int spaceX = 10;


    /**
     * Receives requestLayout after width changes and invalidate after visual changes. Its context
     * also supplies the touch slop given to new strips.
     */
    private ThumbnailsView thumbnailsView;
    /**
     * 缩略图条
     */
    private List<ThumbnailStrip> thumbnailStrips = new ArrayList<>();

    private OnLimitChangeListener onLimitChangeListener;
    /**
     * Receives the left and right bounds that resetThumbnailStrip computes.
     */
    private OnResetDistanceListener onResetDistanceListener;
    /**
     * 是否选中了缩略图
     */
    private boolean hasOneCheck = false;

    /**
     * 选中的缩略图索引
     */
    private int checkedIndex = -1;

    /**
     * 是否开启剪切功能
     */

    private boolean clipEnable = true;

    /**
     * 监听选择的缩略图
     */
    private OnCheckedThumbnailStripListener onCheckedThumbnailStripListener;

    /**
     * 每个缩略图的大小
     */
    private int perBitmapSize = Constant.PERBITMAP_SIZE;


    /**
     * Key-frame icons. They are decoded on the first drawKeyFrame call and reused after that.
     */
    Bitmap keyFrameOut;
    Bitmap keyFrameIn;

    /**
     * Transition icons, decoded lazily in drawTransitionIcon. noTransitionIcon marks a gap whose
     * left strip has no transition, and hasTransitionIcon marks a gap where it has one.
     */
    Bitmap noTransitionIcon;
    Bitmap hasTransitionIcon;


    /**
     * startX comes from the screen width, not the view width. The height of every strip is fixed
     * here.
     */
    public ThumbnailsManager(Context context, ThumbnailsView thumbnailsView) {
        this.context = context;
        startX = MeasureUtil.getScreenWidth(context) / 2;
        this.thumbnailsView = thumbnailsView;
        totalHeight = Constant.PERBITMAP_SIZE;
    }

    /**
     * Creates a strip from a width only, and bitmaps can then be added through
     * addBitmapToThumbnailStrip. A width of zero or less is ignored. index must lie between 0 and
     * size, or the ArrayList insert throws.
     */
    public void prepareAddThumbnailStrip(float widthDSrc, int index) {
        if (widthDSrc > 0) {
            ThumbnailStrip thumbnailStrip = new ThumbnailStrip(widthDSrc, totalHeight, MeasureUtil.getScreenWidth(context));
            thumbnailStrip.offsetThumbnailRectF(startX, 0);
            thumbnailStrip.setTouchSlop(ViewConfiguration.get(thumbnailsView.getContext()).getScaledTouchSlop());
            thumbnailStrip.setClipEnable(clipEnable);
            thumbnailStrips.add(index, thumbnailStrip);
            // Clears the load flag, so loadOverThumbnailsBitmap returns false until this strip is
            // marked as loaded.
            if (thumbnailStrips.get(index).isLoadThumbnailOver()) {
                thumbnailStrips.get(index).setLoadThumbnailOver(false);
            }
            // The compound assignment truncates to int. Starting from 0, a width of 300.6 plus a
            // spaceX of 10 leaves totalWidth at 310.
            totalWidth += widthDSrc + spaceX;
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onTotalWidthChange(totalWidth, false);
            }
            thumbnailsView.requestLayout();
            // Runs after the insert because reset places every strip again from startX in list
            // order.
            adjustThumbnailsStripsLocation();
        }
    }

    /**
     * reset first lays the strips out fresh. resetThumbnailStrip then applies trim and transition
     * offsets on top of that layout and reports the bounds, so the two must run in this order.
     */
    public void adjustThumbnailsStripsLocation() {
        reset();
        resetThumbnailStrip();
    }

    /**
     * Places strip 0 at startX, then each later strip at a running x. For example, if strip 0's
     * src rect ends at 840 and spaceX is 10, strip 1 starts at 850. If strip 1 is 200 wide, strip
     * 2 starts at 1060.
     */
    private void reset() {
        if (thumbnailStrips == null) return;
        int x = 0;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (i == 0) {
                thumbnailStrips.get(i).offsetToThumbnailRectF(startX);
                // Strip 0 adds its absolute right edge, which already includes startX. Later
                // strips add only their width to the running x.
                x = (int) (x + (thumbnailStrips.get(i).getThumbnailSrcRectF().right + spaceX));
            } else {
                thumbnailStrips.get(i).offsetToThumbnailRectF(x);
                x = (int) (x + (thumbnailStrips.get(i).getThumbnailSrcRectF().width() + spaceX));
            }
        }
    }

    /**
     * Builds strips straight from bitmap lists and clears the selection first. perBitmapSize is
     * taken from the width of the first bitmap of the first list, so that list must not be empty.
     */
    @Deprecated
    public void addThumbnailStrips(List<List<Bitmap>> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        hasOneCheck = false;
        checkedIndex = -1;
        perBitmapSize = data.get(0).get(0).getWidth();
        for (int i = 0; i < data.size(); i++) {
            ThumbnailStrip thumbnailStrip = new ThumbnailStrip(data.get(i), totalHeight);
            thumbnailStrip.setTouchSlop(ViewConfiguration.get(thumbnailsView.getContext()).getScaledTouchSlop());
            thumbnailStrip.setClipEnable(clipEnable);
            if (thumbnailStrips != null) {
                // Each strip adds its getWidthSize plus spaceX. reset then places the strips
                // properly after the loop.
                totalWidth += thumbnailStrip.getWidthSize() + spaceX;
                thumbnailStrip.offsetThumbnailRectF(startX, 0);
                thumbnailStrips.add(thumbnailStrip);
            }
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onTotalWidthChange(totalWidth, false);
        }
        reset();
        resetThumbnailStrip();
        thumbnailsView.requestLayout();
    }


    /**
     * Toggles the strip at index and keeps checkedIndex and hasOneCheck in step. If another strip
     * was checked, it is unchecked and reported first, so this path never leaves two strips
     * checked.
     */
    public void checkThumbnailsStrip(int index) {
        if (index == -1 || index >= thumbnailStrips.size()) return;
        if (index != checkedIndex && checkedIndex != -1) {
            // Here the flag is cleared before onCancelChecked. The toggle branch below calls the
            // listener first, so listeners must not rely on the strip's flag at call time.
            thumbnailStrips.get(checkedIndex).setChecked(false);
            if (onCheckedThumbnailStripListener != null) {
                onCheckedThumbnailStripListener.onCancelChecked(checkedIndex);
            }
        }
        //如果它是选中状态
        if (thumbnailStrips.get(index).isChecked()) {
            if (onCheckedThumbnailStripListener != null) {
                onCheckedThumbnailStripListener.onCancelChecked(index);
            }
            thumbnailStrips.get(index).setChecked(false);
            checkedIndex = -1;
            hasOneCheck = false;
        } else {
            if (onCheckedThumbnailStripListener != null) {
                onCheckedThumbnailStripListener.onChecked(index);
            }
            thumbnailStrips.get(index).setChecked(true);
            checkedIndex = index;
            hasOneCheck = true;
        }
        thumbnailsView.invalidate();
    }

    /**
     * 取消选中
     */
    public void cancelCheck() {
        // Unchecks every strip whose flag is set and fires onCancelChecked for each one, whatever
        // checkedIndex was. On an empty list it returns before clearing checkedIndex.
        if (thumbnailStrips.size() == 0) return;
        checkedIndex = -1;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).isChecked()) {
                if (thumbnailStrips.get(i).isChecked()) {
                    thumbnailStrips.get(i).setChecked(false);
                    if (onCheckedThumbnailStripListener != null) {
                        onCheckedThumbnailStripListener.onCancelChecked(i);
                    }
                }
            }
        }
        hasOneCheck = false;
        thumbnailsView.invalidate();
    }

    /**
     * 查看转场
     */
    public void clickTransition(int index) {
        // Only forwards the index to the listener. The caller finds the index first, for example
        // with whetherThumbnailTransition.
        if (onTransitionIconClickListener != null) {
            onTransitionIconClickListener.onTransitionClick(index);
        }
    }


    /**
     * Skips checked strips. Those are drawn by drawThumbnailChecked, so calling that method
     * afterwards paints the selection and its check status over the other strips.
     */
    public void drawThumbnailStrip(Canvas canvas, Paint paint) {
        if (thumbnailStrips.size() == 0) return;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (!thumbnailStrips.get(i).isChecked()) {
                thumbnailStrips.get(i).drawThumbnailStrip(canvas, paint);
            }
        }
    }

    public void drawThumbnailChecked(Canvas canvas, Paint paint) {
        if (thumbnailStrips.size() == 0) return;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).isChecked()) {
                thumbnailStrips.get(i).drawThumbnailStrip(canvas, paint);
                thumbnailStrips.get(i).drawCheckStatus(canvas, paint);
            }
        }
    }


    /**
     * 分隔符的图片
     */
    public void drawTransitionIcon(Canvas canvas, Paint paint) {
        if (thumbnailStrips.size() == 0) return;
        // Decoded once on the first call and kept in fields after that.
        if (noTransitionIcon == null || hasTransitionIcon == null) {
            noTransitionIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_add_transition);
            hasTransitionIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_transition);
        }
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            // An icon sits in the gap after strip i, so the last strip, which has no neighbour
            // after it, is skipped.
            if (i < 0 || i >= thumbnailStrips.size() - 1) {
                continue;
            }
            // When either side of the gap is checked, no icon is drawn and the strip's transition
            // rect is emptied.
            if (thumbnailStrips.get(i).isChecked() || thumbnailStrips.get(i + 1).isChecked()) {
                thumbnailStrips.get(i).setTransitionRectFEmpty();
                continue;
            }
            if (thumbnailStrips.get(i).isHasTransition()) {
                thumbnailStrips.get(i).drawTransitionIcon(canvas, paint, hasTransitionIcon);
            } else {
                thumbnailStrips.get(i).drawTransitionIcon(canvas, paint, noTransitionIcon);

            }
        }
    }

    /**
     * 自动吸附
     */
    public void resetThumbnailStrip() {
        // Computes the left and right bounds sent to onRest. With one strip, left is its left
        // distance and right is its dst width plus spaceX plus left. For example, left 20, width
        // 260 and spaceX 10 give a right of 290.
        if (thumbnailStrips != null) {
            if (thumbnailStrips.size() == 1) {
                float left = thumbnailStrips.get(0).getLeftDistance();
                float right = thumbnailStrips.get(0).getThumbnailDstRectF().width() + spaceX + left;
                if (onResetDistanceListener != null) {
                    onResetDistanceListener.onRest(left, right);
                }
            } else {
                // right starts as the sum of each src width plus spaceX. Widths of 300 and 200
                // with a spaceX of 10 give 520 before adjustments. An empty list ends with
                // onRest(0, 0). Only strips that are cut off or take part in a transition add
                // their distances and move other strips.
                float right = 0, left = 0;
                for (int i = 0; i < thumbnailStrips.size(); i++) {
                    right += thumbnailStrips.get(i).getThumbnailSrcRectF().width() + spaceX;
                    if (thumbnailStrips.get(i).isHasCutOff() || thumbnailStrips.get(i).isTransitionNext()
                            || thumbnailStrips.get(i).isHasTransition()) {
                        // For the first strip, its right distance minus its transition distance is
                        // passed to changeStartX of every later strip.
                        if (i == 0) {
                            left += thumbnailStrips.get(i).getLeftDistance();
                            right += thumbnailStrips.get(i).getRightDistance();
                            if (thumbnailStrips.get(i).isHasTransition()) {
                                right -= thumbnailStrips.get(i).getTransitionDistance();
                            }
                            for (int j = i + 1; j < thumbnailStrips.size(); j++) {
                                thumbnailStrips.get(j).changeStartX(thumbnailStrips.get(i).getRightDistance() - thumbnailStrips.get(i).getTransitionDistance());
                            }
                        } else if (i == thumbnailStrips.size() - 1) {
                            left += thumbnailStrips.get(i).getLeftDistance();
                            right += thumbnailStrips.get(i).getRightDistance();

                            for (int j = 0; j < thumbnailStrips.size() - 1; j++) {
                                thumbnailStrips.get(j).changeStartX(thumbnailStrips.get(i).getLeftDistance());
                            }
                        } else if (i > 0 && i < thumbnailStrips.size()) {
                            // For a middle strip, its left distance goes to all earlier strips,
                            // and its right distance minus its transition distance goes to all
                            // later strips.
                            left += thumbnailStrips.get(i).getLeftDistance();
                            right += thumbnailStrips.get(i).getRightDistance();
                            if (thumbnailStrips.get(i).isHasTransition()) {
                                right -= thumbnailStrips.get(i).getTransitionDistance();
                            }

                            for (int j = i; j > 0; j--) {
                                thumbnailStrips.get(j - 1).changeStartX(thumbnailStrips.get(i).getLeftDistance());
                            }
                            for (int j = i; j < thumbnailStrips.size() - 1; j++) {
                                thumbnailStrips.get(j + 1).changeStartX(thumbnailStrips.get(i).getRightDistance() - thumbnailStrips.get(i).getTransitionDistance());
                            }
                        }
                    }
                }
                if (onResetDistanceListener != null) {
                    onResetDistanceListener.onRest(left, right);
                }
            }
        }
    }

    public interface OnResetDistanceListener {
        /**
         * left and right are the bounds computed in resetThumbnailStrip.
         */
        void onRest(float left, float right);
    }

    public void setOnResetDistanceListener(OnResetDistanceListener onResetDistanceListener) {
        this.onResetDistanceListener = onResetDistanceListener;
    }

    public interface OnCheckedThumbnailStripListener {
        /**
         * Fired from checkThumbnailsStrip before the strip's flag is set to true.
         */
        void onChecked(int index);

        void onCancelChecked(int index);
    }


    public void setOnCheckedThumbnailStripListener(OnCheckedThumbnailStripListener onCheckedThumbnailStripListener) {
        this.onCheckedThumbnailStripListener = onCheckedThumbnailStripListener;
    }

    /**
     * Returns null for -1 or for an index at or beyond the end of the list.
     */
    public ThumbnailStrip getThumbnailStripByIndex(int index) {
        if (index == -1 || thumbnailStrips.size() <= index) return null;
        return thumbnailStrips.get(index);
    }

    /**
     * Clears strips and selection. perBitmapSize goes back to its default size.
     */
    public void deleteAllBitmapList() {
        // Resets strips, width, bitmap size and selection, with no listener callback, layout
        // request or redraw.
        if (thumbnailStrips.size() != 0) {
            thumbnailStrips.clear();
        }
        totalWidth = 0;
        perBitmapSize = Constant.PERBITMAP_SIZE;
        hasOneCheck = false;
        checkedIndex = -1;
    }

    /**
     * Sets only the strip's flag. checkedIndex and hasOneCheck are left unchanged, unlike
     * checkThumbnailsStrip.
     */
    public void setCheck(boolean isCheck, int index) {
        if (thumbnailStrips == null || thumbnailStrips.size() == 0 || index < 0 || index >= thumbnailStrips.size())
            return;
        thumbnailStrips.get(index).setChecked(isCheck);
        thumbnailsView.invalidate();
    }

    /**
     * Returns the first strip in list order whose hit area contains the point, or -1 if none does.
     */
    public int whetherInThumbnailStrip(float x, float y) {
        if (thumbnailStrips.size() == 0) return -1;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).inThumbnailStrip(x, y)) {
                //返回索引
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as whetherInThumbnailStrip, using each strip's transition hit test.
     */
    public int whetherThumbnailTransition(float x, float y) {
        if (thumbnailStrips.size() == 0) return -1;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (thumbnailStrips.get(i).whetherThumbnailTransition(x, y)) {
                //返回索引
                return i;
            }
        }
        return -1;
    }

    public void drawKeyFrame(Canvas canvas, Paint mPpaint) {
        // Both key-frame icons are decoded once on the first call.
        if (keyFrameIn == null || keyFrameOut == null) {
            keyFrameOut = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_out_key_frame);
            keyFrameIn = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_in_key_frame);
        }
        canvas.save();
        if (thumbnailStrips.size() != 0) {
            for (int i = 0; i < thumbnailStrips.size(); i++) {
                ThumbnailStrip thumbnailStrip = thumbnailStrips.get(i);
                // Each strip is given the vertical centre of its src rect, so the icons sit in the
                // middle of the strip.
                thumbnailStrip.drawKeyFramesIcon(canvas, mPpaint, thumbnailStrip.getThumbnailSrcRectF().centerY(), keyFrameIn, keyFrameOut);
            }
        }
        canvas.restore();
    }


    //剪切-------
    public void prepareClip() {
        // Does nothing while no strip is checked.
        if (checkedIndex < 0) {
            return;
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onPrepare(checkedIndex);
        }
    }

    /**
     * All of the following steps run only when a listener is set, including the counter reset and
     * the removal of key frames.
     */
    public void stopClipLeft(boolean isSeekFlag) {
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onLeftChangeEnd(getCheckedIndex(), onceDistanceLeft, isSeekFlag);
            onceDistanceLeft = 0;
            lastThumbnailsDstWidth = 0;
            // A finished trim removes every key frame of the checked strip.
            deleteVideoAllKeyFrame(checkedIndex);
        }
    }

    public void stopClipRight(boolean isSeekFlag) {
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onRightChangeEnd(getCheckedIndex(), onceDistanceRight, isSeekFlag);
            onceDistanceRight = 0;
            lastThumbnailsDstWidth = 0;
            deleteVideoAllKeyFrame(checkedIndex);
        }
    }

    /**
     * Moves the left edge of the dst rect by distance and keeps it inside the src rect, with a
     * minimum width of 0.4 times perBitmapSize. index must be a valid position, or -1 to do
     * nothing.
     */
    public void clipLeft(float distance, int index) {

        if (distance == 0 || index == -1) return;


        ThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
        RectF dst = thumbnailStrip.getThumbnailDstRectF();
        RectF src = thumbnailStrip.getThumbnailSrcRectF();

        float minWidth = perBitmapSize * 0.4f;

        //如果向左扩展,并且已经达到最大的size
        if (dst.left == src.left && distance <= 0) {
            return;
        }
        //如果向右收缩,并且已经达到最小的size
        if (dst.left + minWidth == dst.right && distance >= 0) {
            return;
        }

        // For example, with dst at 600..900, src at 500..900 and a distance of -150, the distance
        // is clamped to -100.
        if (dst.left + distance < src.left) {
            distance = src.left - dst.left;
        }
        // With perBitmapSize 100 the minimum width is 40. A distance of 280 on a 300 wide dst
        // becomes 900 - 40 - 600 = 260.
        if (dst.width() - distance < minWidth) {
            distance = dst.right - minWidth - dst.left;
        }
        // Clamping can bring the distance to 0 at a boundary, and then nothing changes.
        if (distance == 0) {
            return;
        }
        if (lastThumbnailsDstWidth == 0) {
            lastThumbnailsDstWidth = dst.width();
        }
        //此处判定是否需要全部刷新
        if (!thumbnailStrip.clipLeft(distance)) {
            // When the strip's own clipLeft returns false, the other strips, the drag sum and the
            // listeners are all left untouched.
            return;
        }

        //向左滑动
        if (index >= 1 && index <= thumbnailStrips.size() - 1) {
            // A left trim moves every earlier strip by distance through changeStartX. Later strips
            // stay where they are, and strip 0 has no earlier strips.
            for (int i = index; i > 0; i--) {
                //向左滑动
                thumbnailStrips.get(i - 1).changeStartX(distance);
            }
        }
        //用于记录单次裁剪左边的距离
        onceDistanceLeft += distance;
        // For example, a starting width of 300 and a summed trim of 60 give a percent of 0.2.
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onLeftChange(index, distance, onceDistanceLeft * 1.0f / lastThumbnailsDstWidth);
        }

        // Runs after every step so the strip's transitions still fit the width left after the
        // trim.
        adjustTransitionDuration(index);

    }


    /**
     * 调整转场
     */
    private void adjustTransitionDuration(int index) {
        // Acts only when the dst width is below 6 times perBitmapSize and above 0.4 times
        // perBitmapSize. The space a transition may use is half the width above the minimum. With
        // perBitmapSize 100 and a width of 200 that is (200 - 40) / 2 = 80.
        if (index < 0 || index >= thumbnailStrips.size()) return;
        //如果图1小于最小限制，并且图2有转场
        if (((int) thumbnailStrips.get(index).getThumbnailDstRectF().width()) < perBitmapSize * 6 && !(thumbnailStrips.get(index).getThumbnailDstRectF().width() <= perBitmapSize * 0.4f)) {
            // If the strip's own transition is longer than that space, it is shortened to it. When
            // the strip is also the target of the previous transition, that previous transition is
            // set to the same duration.
            if (index >= 0 && thumbnailStrips.get(index).isHasTransition()) {
                float offset = (thumbnailStrips.get(index).getThumbnailDstRectF().width() - perBitmapSize * 0.4f) / 2f;
                if (offset < thumbnailStrips.get(index).getTransitionDistance()) {
                    float percent = offset / perBitmapSize;
                    if (onTransitionDurationChangeListener != null) {
                        // The result is in microseconds: a percent of 0.8 gives 800000, which the
                        // overload turns back into 80 px when perBitmapSize is 100.
                        long newDuration = (long) (percent * 1000f * 1000f);
                        adjustTransitionDuration(index, newDuration);
                        onTransitionDurationChangeListener.onTransitionChange(index, newDuration);
                        if (thumbnailStrips.get(index).isTransitionNext()) {
                            adjustTransitionDuration(index - 1, newDuration);
                            onTransitionDurationChangeListener.onTransitionChange(index - 1, newDuration);
                        }
                    }
                }
            } else if (index > 0 && thumbnailStrips.get(index).isTransitionNext()) {
                // The strip is only the target of the previous strip's transition, so its
                // transitionNextDistance is compared and the preceding strip's transition is
                // shortened.
                ThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
                float offset = (thumbnailStrip.getThumbnailDstRectF().width() - perBitmapSize * 0.4f) / 2f;
                if (offset < thumbnailStrip.getTransitionNextDistance()) {
                    float percent = offset / perBitmapSize;
                    if (onTransitionDurationChangeListener != null) {
                        long newDuration = (long) (percent * 1000f * 1000f);
                        adjustTransitionDuration(index - 1, newDuration);
                        onTransitionDurationChangeListener.onTransitionChange(index - 1, newDuration);
                    }
                }
            }
        }
    }


    /**
     * Trims the checked strip. A checkedIndex of -1 makes the call do nothing.
     */
    public void clipLeft(float distance) {
        clipLeft(distance, checkedIndex);
    }

    /**
     * Mirror of clipLeft for the right edge, with the same minimum width of 0.4 times
     * perBitmapSize.
     */
    public void clipRight(float distance, int index) {

        if (distance == 0 || index == -1) return;

        ThumbnailStrip thumbnailStrip = thumbnailStrips.get(index);
        RectF dst = thumbnailStrip.getThumbnailDstRectF();
        RectF src = thumbnailStrip.getThumbnailSrcRectF();

        float minWidth = perBitmapSize * 0.4f;

        //如果滑向右边,并且右边的图已经达到最大的size
        if (dst.right == src.right && distance >= 0) {
            return;
        }
        //如果滑向左边,并且左边的图已经达到最小的size
        if (dst.right - minWidth == dst.left && distance <= 0) {
            return;
        }

        //判断距离边界的距离
        if (dst.right + distance > src.right) {
            // For example, with dst at 600..900, src at 600..1000 and a distance of 150, the
            // distance is clamped to 100.
            distance = src.right - dst.right;
        }
        // With a minimum of 40, a distance of -280 on a 300 wide dst becomes 600 + 40 - 900 =
        // -260.
        if (dst.width() + distance < minWidth) {
            distance = dst.left + minWidth - dst.right;
        }
        if (distance == 0) {
            return;
        }

        // Captured only on the first applied step of a drag, so the percent always refers to the
        // starting width.
        if (lastThumbnailsDstWidth == 0) {
            lastThumbnailsDstWidth = dst.width();
        }
        //此处判定是否需要全部刷新
        if (!thumbnailStrip.clipRight(distance)) {
            return;
        }

        //如果第N张图已经切完，不需要往前面挪动，只要切当前的图即可
        if (index >= 0 && index < thumbnailStrips.size() - 1) {
            // A right trim moves every later strip by distance, and earlier strips stay where they
            // are.
            for (int i = index; i < thumbnailStrips.size() - 1; i++) {
                //向左滑动
                thumbnailStrips.get(i + 1).changeStartX(distance);
            }
        }

        //用于记录单次裁剪右边的距离
        onceDistanceRight += distance;
        // The percent is the summed right trim divided by the width captured when the drag began.
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onRightChange(index, distance, onceDistanceRight * 1.0f / lastThumbnailsDstWidth);
        }

        // Keeps the transitions of this strip and its neighbour within the new width.
        adjustTransitionDuration(index);
    }

    public void clipRight(float distance) {
        // Works on checkedIndex, so with no selection the call does nothing.
        clipRight(distance, checkedIndex);
    }


    public interface OnTransitionIconClickListener {
        void onTransitionClick(int index);
    }

    /**
     * Receives the index of a clicked transition icon from clickTransition.
     */
    private OnTransitionIconClickListener onTransitionIconClickListener;

    public void setOnTransitionIconClickListener(OnTransitionIconClickListener onTransitionIconClickListener) {
        this.onTransitionIconClickListener = onTransitionIconClickListener;
    }

    //设置转场状态
    public void setTransitionStatus(int index, long newDuration) {
        // Adds or resizes the transition in the gap after index, so the last strip is rejected.
        // The duration in microseconds maps to px as seconds times perBitmapSize: 500000 with
        // perBitmapSize 100 gives 50.
        if (index < 0 || index >= thumbnailStrips.size() - 1) return;
        ThumbnailStrip cur, next;
        cur = thumbnailStrips.get(index);
        next = thumbnailStrips.get(index + 1);
        float newDistance = newDuration * 1.0f / 1000 / 1000 * perBitmapSize;
        float offset = cur.getTransitionDistance() - newDistance;
        // When a transition already exists, only its distance changes. Going from 80 to 50 passes
        // an offset of 30 to every later strip and reports it. The stored duration is not updated
        // on this path.
        if (cur.isHasTransition()) {
            //如果转场状态已经被改变
            for (int i = index + 1; i < thumbnailStrips.size(); i++) {
                thumbnailStrips.get(i).changeStartX(offset);
            }
            cur.setTransitionDistance(newDistance);
            next.setTransitionNextDistance(newDistance);
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onRightChangeEnd(index, offset, false);
            }
            thumbnailsView.invalidate();
            return;
        }
        // A new transition marks both neighbours. Every later strip is then moved by -newDistance,
        // for example -50, so the strips overlap by the transition width.
        cur.setHasTransition(true);
        cur.setTransitionDistance(newDistance);
        cur.setTransitionDuration(newDuration);
        next.setTransitionNext(true);
        next.setTransitionNextDistance(newDistance);

        for (int i = index + 1; i < thumbnailStrips.size(); i++) {
            thumbnailStrips.get(i).changeStartX(-newDistance);
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onRightChangeEnd(index, -newDistance, false);
        }
        thumbnailsView.invalidate();
    }

    public void removeTransitionStatus(int index) {
        if (index < 0) {
            return;
        }
        // The old transition distance is handed back to every later strip as a positive offset,
        // which undoes the overlap made in setTransitionStatus.
        float offset = thumbnailStrips.get(index).getTransitionDistance();

        thumbnailStrips.get(index).setTransitionDistance(0);
        thumbnailStrips.get(index).setTransitionDuration(0);
        thumbnailStrips.get(index).setHasTransition(false);
        if (index + 1 < thumbnailStrips.size()) {
            thumbnailStrips.get(index + 1).setTransitionNextDistance(0);
            thumbnailStrips.get(index + 1).setTransitionNext(false);
        }
        for (int i = index + 1; i < thumbnailStrips.size(); i++) {
            thumbnailStrips.get(i).changeStartX(offset);
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onRightChangeEnd(index, offset, false);
        }
        thumbnailsView.invalidate();
    }

    /**
     * Clears the transition flags that tie the strip at index to its neighbours. A transition on
     * the strip clears the next strip's target flag, and being a target clears the previous
     * strip's transition. No strip is moved here.
     */
    private void thumbnailsChangeCancelTransition(int index) {
        if (thumbnailStrips.get(index).isHasTransition()) {
            if (index + 1 < thumbnailStrips.size()) {
                if (thumbnailStrips.get(index + 1).isTransitionNext()) {
                    thumbnailStrips.get(index + 1).setTransitionNext(false);
                    thumbnailStrips.get(index + 1).setTransitionNextDistance(0);
                    thumbnailStrips.get(index + 1).setTransitionDuration(0);
                }
            } else {
                // Reached when a strip with a transition has no strip after it.
                Log.e("  deleteThumbnail ", " 移除转场状态失败 请检查索引值 : " + index);
            }
        }
        if (thumbnailStrips.get(index).isTransitionNext()) {
            if (index - 1 >= 0) {
                if (thumbnailStrips.get(index - 1).isHasTransition()) {
                    thumbnailStrips.get(index - 1).setHasTransition(false);
                    thumbnailStrips.get(index - 1).setTransitionDistance(0);
                    thumbnailStrips.get(index - 1).setTransitionDuration(0);
                }
            } else {
                Log.e("  deleteThumbnail ", " 移除转场状态失败 请检查索引值 : " + index);
            }
        }
    }


    /**
     * Sum of all dst widths plus spaceX per strip. Widths of 300 and 200 with a spaceX of 10 give
     * 520. An empty list returns -1.
     */
    public float getCutTotalWidth() {
        if (thumbnailStrips == null || thumbnailStrips.size() == 0) {
            return -1;
        }
        float len = 0;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            len += thumbnailStrips.get(i).getThumbnailDstRectF().width();
        }
        len = len + thumbnailStrips.size() * spaceX;
        return len;
    }

    /**
     * Returns the left edge of the strip's dst rect, or -1 for an index out of range.
     */
    public float getScrollDistanceByIndex(int index) {
        if (thumbnailStrips == null || index < 0 || index >= thumbnailStrips.size()) {
            return -1;
        }
        return thumbnailStrips.get(index).getThumbnailDstRectF().left;
    }

    public void replaceThumbnailStrip(int index, float widthSize, float heightSize) {
        if (thumbnailStrips == null || index < 0 || index >= thumbnailStrips.size()) {
            return;
        }

        // Adds only the change in width, so replacing a 300 wide strip with a 250 wide one lowers
        // totalWidth by 50.
        totalWidth += (int) (widthSize - thumbnailStrips.get(index).getWidthSize());
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onTotalWidthChange(totalWidth, index == 0);
        }

        // Runs before the replacement, because the new strip carries no transition and its
        // neighbours must not keep pointing to one.
        thumbnailsChangeCancelTransition(index);

        ThumbnailStrip thumbnailStrip = new ThumbnailStrip(widthSize, heightSize, MeasureUtil.getScreenWidth(context));
        thumbnailStrip.offsetThumbnailRectF(startX, 0);
        thumbnailStrip.setTouchSlop(ViewConfiguration.get(thumbnailsView.getContext()).getScaledTouchSlop());

        // The new strip is not given clipEnable and carries no bitmaps.
        thumbnailStrips.set(index, thumbnailStrip);

        thumbnailsView.requestLayout();

        reset();
        resetThumbnailStrip();
    }

    public void deleteThumbnailStrip(int index) {
        if (thumbnailStrips != null && index >= 0 && index < thumbnailStrips.size()) {
            checkedIndex = -1;
            hasOneCheck = false;
            // Removes the strip's width plus its gap, the same amount that was added when it was
            // inserted.
            totalWidth -= thumbnailStrips.get(index).getWidthSize() + spaceX;

            if (onLimitChangeListener != null) {
                onLimitChangeListener.onTotalWidthChange(totalWidth, index == 0);
            }

            // Must run before remove, because it reads the strip and its neighbours by their
            // current positions.
            thumbnailsChangeCancelTransition(index);

            thumbnailStrips.remove(index);

            thumbnailsView.requestLayout();

            reset();
            resetThumbnailStrip();
        }
    }

    /**
     * A null bitmap or an index out of range is ignored. Otherwise the bitmap goes to that strip
     * and the view is redrawn.
     */
    public void addBitmapToThumbnailStrip(Bitmap bitmap, int index) {
        if (bitmap == null) {
            return;
        }
        if (index < 0 || index >= thumbnailStrips.size()) {
            return;
        }
        thumbnailStrips.get(index).addBitmapToThumbnailStrip(bitmap);
        thumbnailsView.invalidate();
    }

    /**
     * Converts the duration in microseconds to px and moves every later strip by the difference.
     * For example, a current distance of 80, 500000 us and perBitmapSize 100 give a newDistance of
     * 50 and an offset of 30.
     */
    public void adjustTransitionDuration(int index, long newDurationUs) {
        if (index < 0 || index >= thumbnailStrips.size()) return;

        ThumbnailStrip thumbnailStrip;

        thumbnailStrip = thumbnailStrips.get(index);

        float newDistance = newDurationUs * 1.0f / 1000 / 1000 * perBitmapSize;

        float offset;
        if (thumbnailStrip.isHasTransition()) {
            offset = thumbnailStrip.getTransitionDistance() - newDistance;
            thumbnailStrip.setTransitionDistance(newDistance);
            thumbnailStrip.setTransitionDuration(newDurationUs);
            if (index + 1 < thumbnailStrips.size() && thumbnailStrips.get(index + 1).isTransitionNext()) {
                thumbnailStrips.get(index + 1).setTransitionNextDistance(newDistance);
            }
            for (int i = index + 1; i < thumbnailStrips.size(); i++) {
                thumbnailStrips.get(i).changeStartX(offset);
            }
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onRightChangeEnd(index, offset, false);
            }
            thumbnailsView.invalidate();
        } else if (thumbnailStrip.isTransitionNext()) {
            // A strip that is only a transition target stores the new next distance alone, without
            // any duration, and still moves the later strips.
            offset = thumbnailStrip.getTransitionNextDistance() - newDistance;
            thumbnailStrip.setTransitionNextDistance(newDistance);
            for (int i = index + 1; i < thumbnailStrips.size(); i++) {
                thumbnailStrips.get(i).changeStartX(offset);
            }
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onRightChangeEnd(index, offset, false);
            }
            thumbnailsView.invalidate();
        }
    }

    /**
     * @param index       选中的索引 默认为checkedIndex
     * @param startRangeS 裁剪起点
     */
    public void setInKeyFrameStatus(int index, int startRangeS) {
        // Forwards the crop start to the strip's key-frame-in state and redraws.
        if (index == -1 || index >= thumbnailStrips.size()) return;
        thumbnailStrips.get(index).showKeyFrameInStatus(startRangeS);
        thumbnailsView.invalidate();
    }

    //关键帧
    public void addKeyFrame(int index, float x) {
        if (index == -1 || index >= thumbnailStrips.size()) return;
        // Adds half the screen width, the same startX offset the strips were placed at, to x.
        thumbnailStrips.get(index).addKeyFrame(x + MeasureUtil.getScreenWidth(context) / 2);
        thumbnailsView.invalidate();
    }

    /**
     * Removes a single key frame from the strip at index and redraws the view.
     */
    public void deleteKeyFrame(int index) {
        if (index == -1 || index >= thumbnailStrips.size()) return;
        thumbnailStrips.get(index).deleteKeyFrame();
        thumbnailsView.invalidate();
    }

    public void deleteAllKeyFrame() {
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            thumbnailStrips.get(i).deleteAllKeyFrame();
        }
        thumbnailsView.invalidate();
    }

    /**
     * Same as deleteVideoAllKeyFrame but without invalidate, so the caller must redraw.
     */
    public void deleteKeyFrameByIndex(int index) {
        if (index == -1 || index >= thumbnailStrips.size()) return;
        thumbnailStrips.get(index).deleteAllKeyFrame();
    }

    public void deleteVideoAllKeyFrame(int index) {
        if (index == -1 || index >= thumbnailStrips.size()) return;
        thumbnailStrips.get(index).deleteAllKeyFrame();
        thumbnailsView.invalidate();
    }

    /**
     * Reverses, in place, the list returned by getThumbnail for that strip.
     */
    public void reverseThumbnails(int index) {
        if (index > -1 && index < thumbnailStrips.size()) {
            Collections.reverse(thumbnailStrips.get(index).getThumbnail());
            thumbnailsView.invalidate();
        }
    }

    /**
     * Used by later layouts and width sums. The current totalWidth is not recomputed.
     */
    public void setSpaceX(int spaceX) {
        this.spaceX = spaceX;
    }

    public void setOnLimitChangeListener(OnLimitChangeListener onLimitChangeListener) {
        this.onLimitChangeListener = onLimitChangeListener;
    }

    /**
     * Sets the value with no listener callback or layout request.
     */
    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Returns the live list, so changes made by the caller affect layout and drawing directly.
     */
    public List<ThumbnailStrip> getThumbnailStrips() {
        return thumbnailStrips;
    }

    /**
     * Copies the given strips, unchecks each one and adds each getAllBitmapWidth to the current
     * totalWidth without spaceX, then reports it with isFirst true.
     */
    public void setThumbnailStrips(List<ThumbnailStrip> thumbnailStrips) {
        if (this.thumbnailStrips != null) {
            this.thumbnailStrips.clear();
        }
        this.thumbnailStrips.addAll(thumbnailStrips);
        for (int i = 0; i < this.thumbnailStrips.size(); i++) {
            this.thumbnailStrips.get(i).setChecked(false);
            totalWidth += this.thumbnailStrips.get(i).getAllBitmapWidth();
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onTotalWidthChange(totalWidth, true);
        }
        reset();
        resetThumbnailStrip();
    }

    /**
     * A hit on the checked strip's left button starts a new drag by zeroing the left trim sum.
     */
    public boolean whetherCheckedThumbnailLeftBtn(float ex, float ey) {
        if (thumbnailStrips.size() == 0) return false;
        if (checkedIndex != -1) {
            boolean b = thumbnailStrips.get(checkedIndex).whetherThumbnailLeftBtn(ex, ey);
            if (b) {
                onceDistanceLeft = 0;
            }
            return b;
        }
        return false;
    }

    /**
     * Right-button counterpart, zeroing onceDistanceRight on a hit.
     */
    public boolean whetherCheckedThumbnailRightBtn(float ex, float ey) {
        if (thumbnailStrips.size() == 0) return false;
        if (checkedIndex != -1) {
            boolean b = thumbnailStrips.get(checkedIndex).whetherThumbnailRightBtn(ex, ey);
            if (b) {
                onceDistanceRight = 0;
            }
            return b;
        }
        return false;
    }

    /**
     * Set by checkThumbnailsStrip and cleared by cancelCheck, deletes and resets. setCheck does
     * not change it.
     */
    public boolean isHasOneCheck() {
        return hasOneCheck;
    }

    public void setOnTransitionDurationChangeListener(OnTransitionDurationChangeListener onTransitionDurationChangeListener) {
        this.onTransitionDurationChangeListener = onTransitionDurationChangeListener;
    }

    private OnTransitionDurationChangeListener onTransitionDurationChangeListener;

    /**
     * newDuration is in microseconds, as produced in adjustTransitionDuration(int).
     */
    public interface OnTransitionDurationChangeListener {
        void onTransitionChange(int index, long newDuration);
    }

    /**
     * Marks the strip at index as loaded, then returns true only when every strip is marked. An
     * index out of range returns false.
     */
    public boolean loadOverThumbnailsBitmap(int index) {
        if (index < 0 || index >= thumbnailStrips.size()) {
            return false;
        }
        if (!thumbnailStrips.get(index).isLoadThumbnailOver()) {
            thumbnailStrips.get(index).setLoadThumbnailOver(true);
        }
        boolean isLoadOver = true;
        for (int i = 0; i < thumbnailStrips.size(); i++) {
            if (!thumbnailStrips.get(i).isLoadThumbnailOver()) {
                isLoadOver = false;
                break;
            }
        }
        return isLoadOver;
    }

    /**
     * Delegates to the view, so the setting lives there and not in this class.
     */
    public void setCheckEnable(boolean enable) {
        thumbnailsView.setCheckEnable(enable);
    }

    /**
     * Returns false for an empty list or an index out of range instead of throwing.
     */
    public boolean isCheck(int index) {
        if (thumbnailStrips.size() == 0 || index == -1 || index >= thumbnailStrips.size()) return false;
        return thumbnailStrips.get(index).isChecked();
    }

    public boolean isClipEnable() {
        return clipEnable;
    }

    /**
     * Only strips created later by prepareAddThumbnailStrip or addThumbnailStrips get this value,
     * and existing strips keep their own.
     */
    public void setClipEnable(boolean clipEnable) {
        this.clipEnable = clipEnable;
    }

    /**
     * Equal to Constant.PERBITMAP_SIZE unless addThumbnailStrips has set it from a bitmap width.
     */
    public int getPerBitmapSize() {
        return perBitmapSize;
    }

}
