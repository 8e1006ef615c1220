/*
 * Keeps the list of TimeLine bars drawn by a TimeLineView, places them in rows, converts between
 * media microseconds and horizontal pixels, and turns touch actions into listener callbacks. A new
 * bar starts at its x position and is pushed down one row (body height plus spaceY) until it no
 * longer overlaps. The content height then grows, and the bar's horizontal neighbors on its row
 * become its drag limits. The selected index, the long-pressed index with its pre-drag snapshot,
 * and the overall left and right pixel limits are shared state read by most methods. A long press
 * starts with longpressStatus, moves with offsetALl and ends with cleanLongPress; edge drags go
 * through offsetLeft or offsetRight and end with changeStop.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bridatix.common.R;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.TotalLayer;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

public class TimeLinesManager {
    /**
     * Pixel layout of rows: the first row's top is startTop, each body is bodyHeight tall and rows
     * are spaceY apart, so with these defaults the second row starts at 10 + 77 + 20 = 107.
     */
    public int startTop = 10;
    public int bodyHeight = 77;
    public int spaceY = 20;
    /**
     * Copied into each TimeLine when it is created; changing it later does not reach lines already
     * in the list.
     */
    public int spaceX = 10;
    private TimeLineView timeLineView;
    /**
     * Handle and border sizes, copied into each TimeLine at creation, so setControlSize should be
     * called before lines are added.
     */
    private int controlWidth = 0;
    private int bodyBorderWidth = 0;

    /**
     * Raised only by calculateHeight and otherwise changed only through setTotalHeight.
     */
    private int totalHeight;
    private int totalWidth;
    /**
     * Pixel x range that media time is measured from and clipped to. The left limit is time zero,
     * so seconds are (x - entiretyLeftLimit) / perBitmapWidth. A value of 0 is treated as unset by
     * the clamping checks in addTimeLine.
     */
    private int entiretyLeftLimit = 0;
    private int entiretyRightLimit = 0;

    private List<TimeLine> timeLines = new ArrayList<>();
    /**
     * Key-frame icons, decoded and scaled on the first draw with at least one line, then reused.
     */
    Bitmap keyFrameOut;
    Bitmap keyFrameIn;
    private OnTimeLineLongClickListener onTimeLineLongClickListener;
    private OnTimeLineChangeListener onTimeLineChangeListener;
    private OnTimeLineClickListener onTimeLineClickListener;

    /**
     * Index of the selected line, or -1 when none is; deleteTimeLine(int) shifts it when an
     * earlier line is removed.
     */
    private int checkRectFPosition = -1;

    /**
     * Pixels per second of media: microsecond values are divided by 1,000,000 and multiplied by
     * this, and pixel offsets divided by it give seconds.
     */
    private int perBitmapWidth = com.bridatix.common.bean.Constant.PERBITMAP_SIZE;//一帧图片占的长度。
    private int longpressIndex = -1;//判断是否有长按事件，及长按哪个TimeLine

    public TimeLinesManager(TimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }


    /**
     * Width comes from the layer's duration, not an end time: a 2,500,000 us layer at 60 pixels
     * per second placed at x 100 spans 100 to 250. Returns null when the layer is null or the type
     * is empty; type itself must not be null because isEmpty is called on it.
     */
    public TimeLine addTimeLine(TotalLayer layer, float startTimeX, String type) {
        if (layer != null && !type.isEmpty()) {
            long startT = layer.getStartTime();
            long endT = layer.getDuration();
            RectF rectF = new RectF();
            rectF.left = startTimeX;
            rectF.top = startTop;
            rectF.right = startTimeX + (endT * 1.0f / 1000 / 1000) * perBitmapWidth;
            rectF.bottom = rectF.top + bodyHeight;

            return addTimeLine(rectF, type, layer);
        }

        return null;
    }

    private TimeLine addTimeLine(RectF rectF, String type, TotalLayer layer) {
        // Clamping applies only to bodies at least 10 pixels wide; a narrower body keeps its x
        // range. Each limit is applied only when nonzero, so with both limits unset nothing is
        // clipped.
        if (rectF != null && rectF.width()>=10) {
            if (entiretyLeftLimit != 0 && entiretyRightLimit != 0 && rectF.left<=entiretyLeftLimit&&rectF.right>=entiretyRightLimit) { /* 如果时间轴长度超过限制类型就重新赋值 */
                rectF.left = entiretyLeftLimit;
                rectF.right = entiretyRightLimit;
            }

            if (entiretyLeftLimit != 0 && rectF.left < entiretyLeftLimit) {
                rectF.left = entiretyLeftLimit;
            }
            if (entiretyRightLimit != 0 && rectF.right > entiretyRightLimit) {
                rectF.right = entiretyRightLimit;
            }
        }
        // The body is always put back on the first row, then adjustTimeLineRectF moves it down
        // until it overlaps no existing body.
        rectF.top = startTop;
        adjustTimeLineRectF(rectF);
        TimeLine timeLine = new TimeLine(rectF);
        timeLine.setTotalLayer(layer);
        timeLine.setType(type);
        timeLine.setClipEnable(true);
        timeLine.setSpaceX(spaceX);
        timeLine.setSpaceY(spaceY);
        timeLine.setControlSize(controlWidth, bodyBorderWidth);
        // A left limit of 0 is still copied, while the right limit is copied only when nonzero.
        if (entiretyLeftLimit >= 0) {
            timeLine.setLeftLimit(entiretyLeftLimit);
        }
        if (entiretyRightLimit != 0) {
            timeLine.setRightLimit(entiretyRightLimit);
        }
        timeLines.add(timeLine);
        // updateLimit must run after the add so the new line can be found by index and both it and
        // its same-row neighbors get narrowed drag ranges.
        updateLimit(timeLines.size() - 1);
        calculateHeight();/* 这里要重新计算TotalHeight 不要忘了 */
        // calculateHeight has already raised totalHeight for a new lower row, so this line's end
        // bottom matches the other lines.
        timeLine.setEndBottom(totalHeight);
        timeLineView.invalidate();

        return timeLine;
    }

    /**
     * Adds a layer-less placeholder one pixel wide at startX. It is moved down past every row
     * whose top already holds a line, even when the x ranges do not overlap, so it lands on the
     * first row from the top that no line uses.
     */
    public TimeLine addTimeLine(float startX, String type) {
        RectF rectF = new RectF();
        rectF.left = startX;
        rectF.top = startTop;
        rectF.right = startX + 1;
        rectF.bottom = rectF.top + bodyHeight;
        adjustTimeLineRectFInSameLine(rectF);
        // Runs before the new line is in the list, so the height reflects only the lines already
        // present.
        calculateHeight();
        TimeLine timeLine = new TimeLine(rectF);
        timeLine.setTotalLayer(null);
        timeLine.setType(type);
        timeLine.setClipEnable(true);
        timeLine.setSpaceX(spaceX);
        timeLine.setSpaceY(spaceY);
        timeLine.setControlSize(controlWidth, bodyBorderWidth);
        if (entiretyLeftLimit >= 0) {
            timeLine.setLeftLimit(entiretyLeftLimit);
        }
        if (entiretyRightLimit != 0) {
            timeLine.setRightLimit(entiretyRightLimit);
        }
        timeLines.add(timeLine);
        timeLine.setEndBottom(totalHeight);
        timeLineView.invalidate();
        // The new line is last in the list, so size() - 1 is its index.
        updateLimit(timeLines.size() - 1);
        return timeLine;
    }

    /**
     * Removes the given object and redraws; unlike deleteTimeLine(int) it does not touch
     * checkRectFPosition or hasOneRectFCheck.
     */
    public void deleteTimeLine(TimeLine timeLine) {
        if (timeLine == null || timeLines.size() == 0) {
            return;
        }
        timeLines.remove(timeLine);
        timeLineView.invalidate();
    }

    public void addKeyFrame(int position, float time) {
        // position is a list index; -1 or an index past the end is ignored, and time is passed to
        // TimeLine.addKeyFrame unchanged.
        if (position == -1 || (position >= timeLines.size())) {
            return;
        }
        timeLines.get(position).addKeyFrame(time);
        timeLineView.invalidate();
    }

    public void deleteKeyFrame(int position) {
        // Which key frame goes is decided by TimeLine.deleteKeyFrame; this only checks the index
        // and redraws.
        if (position == -1 || (position >= timeLines.size())) {
            return;
        }
        timeLines.get(position).deleteKeyFrame();
        timeLineView.invalidate();
    }

    public void deleteVideoAllKeyFrame(int position) {
        if (position == -1 || position >= timeLines.size()) {
            return;
        }
        timeLines.get(position).deleteAllKeyFrame();
        timeLineView.invalidate();
    }


    public void deleteAllKeyFrame() {
        // Clears key frames on every line, then redraws once rather than once per line.
        for (int i = 0; i < timeLines.size(); i++) {
            timeLines.get(i).deleteAllKeyFrame();
        }
        timeLineView.invalidate();
    }


    /**
     * 修改时间轴位置
     */
    public void upDateTimeLine(float startTime, float endTime, int position) {
        // startTime is a pixel offset from the left limit and is turned into an absolute x here;
        // endTime is handed to updateBody as given.
        if (position == -1 || (position >= timeLines.size())) {
            return;
        }
        timeLines.get(position).updateBody(entiretyLeftLimit + startTime, endTime);
        timeLineView.invalidate();
    }

    public void upDateTimeLine(long startTime, long endTime, TotalLayer layer) {
        // Finds the line by the identity of its layer, then turns microseconds into pixels:
        // 1,500,000 us at 60 pixels per second is 90.
        int position = getTimeLineIndex(layer);
        if (position == -1 || (position >= timeLines.size())) {
            return;
        }
        float startX = startTime * 1.0f / 1000 / 1000 * perBitmapWidth;
        float endX = endTime * 1.0f / 1000 / 1000 * perBitmapWidth;
        upDateTimeLine(startX, endX, position);
    }


    /**
     * 判断触摸了 某一个控制点
     */
    public boolean whetherInLeftControlByIndex(float x, float y, int position) {
        // Out-of-range positions, including -1, answer false instead of throwing.
        if (position >= 0 && position < timeLines.size()) {
            return timeLines.get(position).whetherInLeftRectF(x, y);
        }
        return false;
    }

    /**
     * 判断触摸了 某一个控制点
     */
    public boolean whetherInRightControlByIndex(float x, float y, int position) {
        if (position >= 0 && position < timeLines.size()) {
            return timeLines.get(position).whetherInRightRectF(x, y);
        }
        return false;
    }

    public int whetherInTimeLines(float x, float y) {
        // Returns the first hit in list order, so where bodies overlap the earlier-added line
        // wins; -1 means no body was hit.
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i).whetherInBodyRectF(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public boolean whetherInTimeLinesByIndex(float x, float y, int position) {
        if (position >= 0 && position < timeLines.size()) {
            // Tests the body rectangle directly with RectF.contains rather than asking the
            // TimeLine, as whetherInTimeLines does.
            return timeLines.get(position).getBody().contains(x, y);
        }
        return false;
    }


    public void longpressStatus(int position) {
        // Only one line is long-pressed at a time: the previous one loses its flag before position
        // takes over. position must be a valid index, as it is read without a check.
        if (longpressIndex != -1 && longpressIndex < timeLines.size()) {
            timeLines.get(longpressIndex).setLongPress(false);
        }
        longpressIndex = position;
        // The body is copied field by field into lastRectF so cleanLongPress can put the line back
        // if the drop overlaps another line.
        lastRectF.left = timeLines.get(position).getBody().left;
        lastRectF.top = timeLines.get(position).getBody().top;
        lastRectF.right = timeLines.get(position).getBody().right;
        lastRectF.bottom = timeLines.get(position).getBody().bottom;
        timeLines.get(position).setLongPress(true);
        // For the drag, the neighbor limits set by updateLimit are replaced by the overall limits.
        timeLines.get(position).setLeftLimit(entiretyLeftLimit);
        timeLines.get(position).setRightLimit(entiretyRightLimit);
    }

    /**
     * Pre-drag body of the long-pressed line; empty when no long press is active.
     */
    private RectF lastRectF = new RectF();

    /**
     * Moves the long-pressed line by the given deltas and calls onLongClickTimeLine on every call,
     * whatever TimeLine.offsetAll returns. Without a long press it does nothing and returns false.
     */
    public boolean offsetALl(float distanceX, float distanceY) {
        if (longpressIndex != -1 && longpressIndex < timeLines.size()) {
            boolean offsetAll = timeLines.get(longpressIndex).offsetAll(distanceX, distanceY);
            if (onTimeLineLongClickListener != null) {
                onTimeLineLongClickListener.onLongClickTimeLine(timeLines.get(longpressIndex));
            }
            return offsetAll;
        }
        return false;
    }

    public void cleanLongPress() {
        if (longpressIndex != -1 && longpressIndex < timeLines.size()) {
            timeLines.get(longpressIndex).setLongPress(false);
            // An empty snapshot means there is nothing to restore or report, so only the flag is
            // cleared.
            if (!lastRectF.isEmpty()) {
                // Dropping onto another line reverts to the saved left and top; a free spot keeps
                // the new position and reports it.
                if (hasIntersects(timeLines.get(longpressIndex).getBody())) {
                    timeLines.get(longpressIndex).offsetAllTo(lastRectF.left, lastRectF.top);
                } else {
                    if (onTimeLineLongClickListener != null) {
                        // distance is the horizontal move in pixels; startTime is seconds from the
                        // left limit, floored at 0. With the left limit at 100, a body now at 250
                        // and 60 pixels per second, startTime is 2.5.
                        float distance = timeLines.get(longpressIndex).getBody().left - lastRectF.left;
                        float startTime = timeLines.get(longpressIndex).getBody().left - entiretyLeftLimit;
                        if (startTime <= 0) {
                            startTime = 0;
                        } else {
                            startTime = startTime * 1.0f / perBitmapWidth;
                        }
                        onTimeLineLongClickListener.onSuccessChange(timeLines.get(longpressIndex), startTime, distance);
                    }
                    // The line may have been dropped into a lower row, so the content height may
                    // need to grow; it is never lowered here.
                    calculateHeight();
                }
            }
            // The snapshot and index are cleared in every case so the next long press starts
            // fresh.
            lastRectF.setEmpty();
            longpressIndex = -1;
        }
    }

    /**
     * Checks the dropped body against every line except the long-pressed one. RectF.intersects
     * needs a positive overlap, so bodies that only touch at an edge count as free. Returns false
     * when no long press is active.
     */
    private boolean hasIntersects(RectF rectF) {
        RectF newRectF = new RectF();
        newRectF.left = rectF.left;
        newRectF.top = rectF.top;
        newRectF.right = rectF.right;
        newRectF.bottom = rectF.bottom;
        for (int i = 0; i < timeLines.size(); i++) {
            if (longpressIndex != -1 && i != longpressIndex) {
                if (RectF.intersects(timeLines.get(i).getBody(), newRectF)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isHasOneRectFCheck() {
        return hasOneRectFCheck;
    }

    /**
     * Set to true by setCheckBody and setCheckBodyByIndex even when they are passed false;
     * setCheck leaves it alone.
     */
    private boolean hasOneRectFCheck = false;

    public void setCheckBodyByIndex(int position, boolean check) {
        // Clearing first means at most one line is recorded as selected. position must be a valid
        // index.
        clearCheck();
        timeLines.get(position).setChecked(check);
        checkRectFPosition = position;
        hasOneRectFCheck = true;
        updateLimit(position);
        timeLineView.invalidate();
    }

    /**
     * Scratch list reused by updateLimit; its contents mean something only during that call.
     */
    private List<TimeLine> sameRowTimeLines = new ArrayList<>();

    public void updateLimit(int position) {
        // Sets the drag range of the line at position from the nearest line on each side in its
        // row, and narrows those neighbors toward it.
        RectF currentTimeLineRectF = timeLines.get(position).getBody();
        TimeLine currentTimeLine = timeLines.get(position);
        if (sameRowTimeLines.size() != 0) {
            sameRowTimeLines.clear();
        }
        // Same row means an equal top; a line with an equal left is skipped as if it were the
        // current one.
        for (TimeLine timeLine : timeLines) {//找出与当前时间轴相同行的所有TimeLine(根据top判断)
            if (currentTimeLineRectF.top == timeLine.getBody().top
                    && currentTimeLineRectF.left != timeLine.getBody().left) {//当是他自己的时候不算当同一行
                sameRowTimeLines.add(timeLine);
            }
        }
        if (sameRowTimeLines.size() == 0) {//如果没有同一行的时间轴就直接赋给Entirety
            currentTimeLine.setLeftLimit(entiretyLeftLimit);
            currentTimeLine.setRightLimit(entiretyRightLimit);
            return;
        }
        TimeLine leftTimeLine = null;
        TimeLine rightTimeLine = null;

        // A neighbor wholly to the left replaces the left limit only if its right edge is not
        // below the current limit, so the limit ratchets up to the nearest one. With the limit at
        // 0 and neighbors ending at 120 and 180 left of a body at 200, it ends at 180 in either
        // order; the right side works the same way downward.
        for (int i = 0; i < sameRowTimeLines.size(); i++) {
            RectF rectF_temp = sameRowTimeLines.get(i).getBody();

            if ((rectF_temp.right <= currentTimeLineRectF.left)
                    && currentTimeLine.getLeftLimit() <= rectF_temp.right) {
                currentTimeLine.setLeftLimit((int) (rectF_temp.right));
                leftTimeLine = sameRowTimeLines.get(i);/* 该时间轴作为左边离的最近的限制 */
            }

            if ((rectF_temp.left >= currentTimeLineRectF.right)
                    && currentTimeLine.getRightLimit() >= rectF_temp.left) {//选择右边离的最近的限制
                currentTimeLine.setRightLimit((int) (rectF_temp.left));
                rightTimeLine = sameRowTimeLines.get(i);
            }
        }

        // The nearest neighbors take the current line's edges as their opposite limits; a side
        // with no neighbor falls back to the overall limit.
        if (leftTimeLine != null) {
            leftTimeLine.setRightLimit((int) currentTimeLineRectF.left);
        } else {
            currentTimeLine.setLeftLimit(entiretyLeftLimit);
        }

        if (rightTimeLine != null) {
            rightTimeLine.setLeftLimit((int) (currentTimeLineRectF.right));
        } else {
            currentTimeLine.setRightLimit(entiretyRightLimit);
        }
    }


    public void setCheckBody(TimeLine timeLine, boolean check) {
        // Matches by identity; if timeLine is not in the list, the selection stays cleared and
        // nothing else changes.
        clearCheck();
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i) == timeLine) {
                timeLines.get(i).setChecked(check);
                checkRectFPosition = i;
                hasOneRectFCheck = true;
                updateLimit(i);
                timeLineView.invalidate();
                break;
            }
        }
    }


    public void setCheck(int position, boolean check) {
        // Only flips the flag and redraws; checkRectFPosition, hasOneRectFCheck and the other
        // lines are left unchanged.
        if (position >= 0 && position < timeLines.size()) {
            timeLines.get(position).setChecked(check);
            timeLineView.invalidate();
        }
    }

    public void setCheck(TimeLine timeLine, boolean check) {
        if (timeLine != null && timeLines.contains(timeLine)) {
            timeLine.setChecked(check);
            timeLineView.invalidate();
        }
    }

    public void clearCheck() {
        // The selection index and flag are reset even when no line was checked.
        for (TimeLine timeLine : timeLines) {
            if (timeLine.isChecked()) {
                timeLine.setChecked(false);
            }
        }
        this.hasOneRectFCheck = false;
        this.checkRectFPosition = -1;
        timeLineView.invalidate();
    }

    public void clearCheck(boolean isFireEvent) {
        // Same as clearCheck(), but with isFireEvent true, onCancelChecked is sent for each line
        // that was checked, before the index is reset.
        for (TimeLine timeLine : timeLines) {
            if (timeLine.isChecked()) {
                timeLine.setChecked(false);
                if (isFireEvent) {
                    if (onTimeLineClickListener != null) {
                        onTimeLineClickListener.onCancelChecked(timeLine);
                    }
                }
            }
        }
        this.hasOneRectFCheck = false;
        this.checkRectFPosition = -1;
        timeLineView.invalidate();
    }


    public void setOnTimeLineLongClickListener(OnTimeLineLongClickListener onTimeLineLongClickListener) {
        this.onTimeLineLongClickListener = onTimeLineLongClickListener;
    }

    public void setOnTimeLineChangeListener(OnTimeLineChangeListener onTimeLineChangeListener) {
        this.onTimeLineChangeListener = onTimeLineChangeListener;
    }

    public void setOnTimeLineClickListener(OnTimeLineClickListener onTimeLineClickListener) {
        this.onTimeLineClickListener = onTimeLineClickListener;
    }

    public OnTimeLineLongClickListener getOnTimeLineLongClickListener() {
        return onTimeLineLongClickListener;
    }

    public OnTimeLineChangeListener getOnTimeLineChangeListener() {
        return onTimeLineChangeListener;
    }

    public OnTimeLineClickListener getOnTimeLineClickListener() {
        return onTimeLineClickListener;
    }

    /**
     * @return the index of the long-pressed time line, or -1 when none is.
     */
    public int getLongpressIndex() {
        return longpressIndex;
    }

    public void setControlSize(int controlWidth, int bodyBorderWidth) {
        // Affects only lines added afterwards.
        this.controlWidth = controlWidth;
        this.bodyBorderWidth = bodyBorderWidth;
    }

    public TimeLine getCheckTimeLineByPosition() {
        // Bounds-checked form of getCurrentTimeLine: null instead of an exception when nothing is
        // selected.
        if (checkRectFPosition != -1 && checkRectFPosition < timeLines.size()) {
            return timeLines.get(checkRectFPosition);
        }
        return null;
    }


    public void drawTimeLines(Canvas canvas, Paint paint) {
        // Each line's body, handles and info are drawn before the next line; key frames follow in
        // a second pass so they sit above every line.
        for (TimeLine timeLine : timeLines) {
            timeLine.isLongPress();
            timeLine.showBody(canvas, paint);
            timeLine.showControl(canvas, paint);
            timeLine.showTimeLineInfo(canvas, paint);
        }
        drawKeyFrame(canvas, paint);
    }

    public void drawKeyFrame(Canvas canvas, Paint paint) {
        /*
         * 关键帧 画在时间轴最上面
         */
        canvas.save();
        if (timeLines.size() != 0) {
            // Icons are decoded once, scaled to the first line's body height and cached; later
            // body height changes do not rescale them.
            if (keyFrameIn == null || keyFrameOut == null) {
                keyFrameOut = BitmapFactory.decodeResource(timeLineView.getContext().getResources(), R.drawable.icon_out_key_frame);
                keyFrameIn = BitmapFactory.decodeResource(timeLineView.getContext().getResources(), R.drawable.icon_in_key_frame);
                float newHeight = timeLines.get(0).getBody().height();
                keyFrameIn = scaleBitmap(keyFrameIn, newHeight / keyFrameIn.getHeight());
                keyFrameOut = scaleBitmap(keyFrameOut, newHeight / keyFrameOut.getHeight());
            }
            for (int i = 0; i < timeLines.size(); i++) {
                TimeLine timeLine = timeLines.get(i);
                timeLine.drawKeyFramesIcon(canvas, paint, timeLine.getBody().centerY(), keyFrameIn, keyFrameOut);
            }
        }

        canvas.restore();
    }

    public List<TimeLine> getTimeLines() {
        return timeLines;
    }

    /**
     * Scales both axes by the same factor despite the parameter name, so the aspect ratio is kept;
     * an icon 40 tall on a 77-tall body gets 1.925. A factor of exactly 1 returns the same bitmap
     * without copying.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float widthScale) {
        if (bitmap == null) {
            return null;
        }
        if (widthScale == 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(widthScale, widthScale);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, false);
    }


    /**
     * Content height is the lowest body bottom plus spaceY: with bottoms at 87 and 184 and spaceY
     * 20 it becomes 204. It is only raised; when the lines already fit, nothing is updated or laid
     * out.
     */
    private void calculateHeight() {
        if (timeLines.size() == 0) {
            return;
        }
        int maxY = 0;
        for (TimeLine timeLine : timeLines) {
            if (timeLine.getBody().bottom > maxY) {
                maxY = (int) timeLine.getBody().bottom;
            }
        }
        if (maxY == 0) {
            return;
        }
        if (totalHeight < maxY + spaceY) {
            totalHeight = (maxY + spaceY);
            // Every line gets the new end bottom, and the view is asked to measure again because
            // the content got taller.
            for (int i = 0; i < timeLines.size(); i++) {
                timeLines.get(i).setEndBottom(totalHeight);
            }

            timeLineView.requestLayout();
        }
    }

    /**
     * Compares layers by identity, not equals; null gives -1.
     */
    private int getTimeLineIndex(TotalLayer totalLayer) {
        if (totalLayer == null) {
            return -1;
        }
        for (int i = 0; i < timeLines.size(); i++) {
            if (timeLines.get(i).getTotalLayer() == totalLayer) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pushes rectF down one row (its height plus spaceY) while it overlaps any existing body. The
     * recursive call rescans all lines, so once it returns, the remaining intersects checks in the
     * loop fail. With the defaults, a body at top 10 that overlaps lines in rows one and two ends
     * at top 204.
     */
    private void adjustTimeLineRectF(RectF rectF) {//处理时间轴不可重叠问题
        List<RectF> same = new ArrayList<>();
        if (timeLines.size() != 0) {
            for (int i = 0; i < timeLines.size(); i++) {
                if (RectF.intersects(getBodyRectF(i), rectF)) {
                    same.add(getBodyRectF(i));
                }
            }
        }
        if (same.size() != 0) {
            for (RectF rect : same) {
                if (RectF.intersects(rect, rectF)) {
                    rectF.offset(0, rectF.height() + spaceY);/* 有重叠向下偏移 */
                    adjustTimeLineRectF(rectF);
                }
            }
        }
    }

    /**
     * Like adjustTimeLineRectF, but any line with the same top blocks the row, whatever its x
     * range.
     */
    private void adjustTimeLineRectFInSameLine(RectF rectF) {//处理时间轴不可重叠问题
        List<RectF> same = new ArrayList<>();
        if (timeLines.size() != 0) {
            for (int i = 0; i < timeLines.size(); i++) {
                if (getBodyRectF(i).top == rectF.top) {
                    same.add(getBodyRectF(i));
                }
            }
        }
        if (same.size() != 0) {
            rectF.offset(0, rectF.height() + spaceY);/* 同一行已有时间轴则向下偏移 */
            adjustTimeLineRectFInSameLine(rectF);
        }
    }


    public RectF getBodyRectF(int position) {
        return timeLines.get(position).getBody();
    }

    /**
     * Must be called with a line selected: checkRectFPosition is used as an index without a check.
     * Handle offsets since the last call are turned from pixels into seconds and reported with the
     * selected line's start and end times.
     */
    public void changeStop() {//用于每次修改时间轴大小后，调用
        TimeLine timeLine = timeLines.get(checkRectFPosition);
        float onceOffsetLeft = timeLine.getLeftOnceOffset();
        float onceOffsetRight = timeLine.getRightOnceOffset();
        float startOnceStamp = 0;
        float endOnceStamp = 0;

        if (onceOffsetLeft != 0) {//向左侧调整 调整的长度
            startOnceStamp = onceOffsetLeft * 1.0f / perBitmapWidth;
        }
        if (onceOffsetRight != 0) {//向右侧调整。调整长度
            endOnceStamp = onceOffsetRight * 1.0f / perBitmapWidth;
        }

        if (onTimeLineChangeListener != null) {

            onTimeLineChangeListener.onChangeStop(getCurrentTimeLine(), getTimeLineStartTime(), getTimeLineEndTime(), startOnceStamp, endOnceStamp);
        }
        // A nonzero left offset means the left handle moved, so any excess width is trimmed from
        // the left.
        inspectPIPTimeLine(startOnceStamp != 0);//单次调整 不为0 表示左侧调整
        // Offsets are reset after reporting so the next drag measures from zero.
        timeLine.setLeftOnceOffset(0);//重置单次偏移
        timeLine.setRightOnceOffset(0);
    }

    /**
     * For pip and audio lines, a body wider than the layer's cut span is trimmed back. The span in
     * pixels is the cut length in seconds times the per-second width: a 0 to 4,000,000 us cut at
     * 60 pixels per second allows 240, so a 300-wide body loses 60.
     */
    public void inspectPIPTimeLine(boolean left) {
        if (checkRectFPosition != -1) {
            TimeLine currentTimeLine = timeLines.get(checkRectFPosition);
            if ("pip".equalsIgnoreCase(currentTimeLine.getType()) || "audio".equalsIgnoreCase(currentTimeLine.getType())) {//关于画中画
                TotalLayer currentTotalLayer = timeLines.get(checkRectFPosition).getTotalLayer();
                LSOLayer pipLayer = currentTotalLayer.getLsoLayer();
                LSOAudioLayer audioLayer = currentTotalLayer.getLsoAudioLayer();
                long startCut = 0;
                long endCut = 0;
                float maxW = 0;
                long totalDuration = 0;

                if (pipLayer != null) {
                    startCut = pipLayer.getCutStartTimeUs();
                    endCut = pipLayer.getCutEndTimeUs();
                    maxW = (endCut - startCut) * 1.0f / 1000 / 1000 * perBitmapWidth;
                    totalDuration = pipLayer.getOriginalDurationUs();
                }

                // When both layers exist, the audio layer's values replace the picture-in-picture
                // ones.
                if (audioLayer != null) {
                    startCut = audioLayer.getCutStartTimeUs();
                    endCut = audioLayer.getCutEndTimeUs();
                    maxW = (endCut - startCut) * 1.0f / 1000 / 1000 * perBitmapWidth;
                    totalDuration = audioLayer.getOriginalDurationUs();
                }

                // No trim happens when the cut starts after 0 and ends before the original
                // duration.
                if ((currentTimeLine.getBody().width() > maxW) && !(startCut > 0 && endCut != totalDuration)) {//当总时间轴大于有效裁剪时间 && 本身没有被截取调
                    float diff = currentTimeLine.getBody().width() - maxW;
                    // Trimming the left edge changes the start, so the new start in seconds
                    // (floored at 0) and the pixel offset from the left limit go to
                    // onSuccessChange; a right trim is not reported here.
                    if (left) {
                        currentTimeLine.offsetLeft(diff);
                        float distance = currentTimeLine.getBody().left - entiretyLeftLimit;
                        float start = 0;
                        if (distance <= 0) {
                            start = 0;
                        } else {
                            start = distance * 1.0f / perBitmapWidth;
                        }
                        if (onTimeLineLongClickListener != null) {
                            onTimeLineLongClickListener.onSuccessChange(currentTimeLine, start, distance);
                        }
                    } else {
                        currentTimeLine.offsetRight(-diff);
                    }
                    timeLineView.invalidate();
                }
            }
        }
    }


    public int getTotalHeight() {
        return totalHeight;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    /**
     * Does not request layout, unlike setTotalWidth; calculateHeight later compares against this
     * value.
     */
    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        timeLineView.requestLayout();
    }

    public void setBodyHeight(int bodyHeight) {
        // Only lines added afterwards, and icons not yet cached, use the new height.
        this.bodyHeight = bodyHeight;
    }

    public int getCheckRectFPosition() {
        return checkRectFPosition;
    }

    public void offsetLeft(float distance) {/* 向左调整 一定都是相对点击的时间轴，可以用checkRectPositionTimeLine,代表当前点击的时间轴 */
        // Precondition: a line is selected, as checkRectFPosition is used without a range check.
        // The change is reported only for clip-enabled lines.
        TimeLine timeLine = timeLines.get(checkRectFPosition);
        timeLine.offsetLeft(distance);
        if (onTimeLineChangeListener != null && timeLine.isClipEnable()) {
            onTimeLineChangeListener.onChangeTimeLine(timeLines.get(checkRectFPosition));
        }
    }

    public void offsetRight(float distance) {/* 向右调整,同上 */
        // Same precondition and reporting rule as offsetLeft.
        TimeLine timeLine = timeLines.get(checkRectFPosition);
        timeLine.offsetRight(distance);
        if (onTimeLineChangeListener != null && timeLine.isClipEnable()) {
            onTimeLineChangeListener.onChangeTimeLine(timeLines.get(checkRectFPosition));
        }
    }

    /**
     * Removing an index shifts every later index down by one, so a stored checkRectFPosition above
     * checkPos is moved down with it.
     */
    public void deleteTimeLine(int checkPos) {
        if (checkPos == -1 || checkPos >= timeLines.size()) {
            return;
        }
        // Removing the selected line clears the selection instead of leaving it on whichever line
        // moves into that index.
        if (checkRectFPosition == checkPos) {
            checkRectFPosition = -1;
            hasOneRectFCheck = false;
        } else if (checkRectFPosition > checkPos) {
            checkRectFPosition--;
        }
        timeLines.remove(checkPos);
        timeLineView.invalidate();
    }

    public void deleteTimeLine(TotalLayer totalLayer) {
        // Layers are matched by identity; an unknown layer leaves the list unchanged.
        int checkPos = getTimeLineIndex(totalLayer);
        if (checkPos != -1) {
            deleteTimeLine(checkPos);
        }
    }

    public void setEntiretyLeftLimit(int left, boolean requestInvalidate) {
        // Walks backwards so removing index i does not skip a line. With requestInvalidate false
        // only the stored limit changes and bodies stay where they are.
        if (entiretyLeftLimit == left) {
            return;
        }
        entiretyLeftLimit = left;
        if (timeLines != null && timeLines.size() != 0 && requestInvalidate) {
            for (int i = timeLines.size() - 1; i >= 0; i--) {
                if (timeLines.get(i).getBody().left < left) {
                    // Measured against the new limit before clipping, so it is the cut-off length
                    // in seconds made positive: a body at 80 with the limit moved to 100 at 60
                    // pixels per second reports about 0.33, with -1 for both times.
                    float startStrip = -getAdjustStartTimeByIndex(i);
                    timeLines.get(i).offsetLeftTo(left);

                    if (onTimeLineChangeListener != null) {
                        onTimeLineChangeListener.onChangeStop(timeLines.get(i), -1, -1, startStrip, 0);
                    }
                }
                // A line lying wholly at or left of the limit is removed, but only while a change
                // listener is set to receive onDelete; without one it stays.
                if (timeLines.get(i).getBody().right <= left) {
                    if (onTimeLineChangeListener != null) {
                        TimeLine timeLine = timeLines.remove(i);
                        onTimeLineChangeListener.onDelete(timeLine, i);
                    }
                }
            }
        }

        timeLineView.invalidate();
    }

    public void setEntiretyRightLimit(int right) {
        // Lines reaching past the new right limit are clipped to it and reported with -1 start and
        // end times. A clipped line whose left is at or past the limit is removed and passed to
        // onDelete, again only with a listener set.
        if (entiretyRightLimit == right) {
            return;
        }
        entiretyRightLimit = right;
        if (timeLines != null && timeLines.size() != 0) {
            for (int i = timeLines.size() - 1; i >= 0; i--) {
                if (timeLines.get(i).getBody().right > right) {
                    timeLines.get(i).offsetRightTo(right);
                    if (onTimeLineChangeListener != null) {
                        onTimeLineChangeListener.onChangeStop(timeLines.get(i), -1, -1, 0, -getAdjustEndTimeByIndex(i));
                    }

                    if (timeLines.get(i).getBody().left >= right) {
                        if (onTimeLineChangeListener != null) {
                            TimeLine timeLine = timeLines.remove(i);
                            onTimeLineChangeListener.onDelete(timeLine, i);
                        }
                    }
                }

            }
        }

        timeLineView.invalidate();

    }

    public TimeLine getCurrentTimeLine() {
        // Throws when nothing is selected; getCheckTimeLineByPosition returns null instead.
        return timeLines.get(checkRectFPosition);
    }

    public TimeLine getTimeLine(int position) {
        return timeLines.get(position);
    }


    public float getAdjustStartTimeByIndex(int position) {
        // Start in seconds from the left limit, negative if the body begins left of it. -1 gives
        // 0; other out-of-range values throw.
        if (position == -1) {
            return 0;
        }
        return (timeLines.get(position).getBody().left - entiretyLeftLimit) * 1.0f / perBitmapWidth;
    }

    public float getAdjustEndTimeByIndex(int position) {
        // Seconds between the right edge and the right limit, negative while the line ends inside
        // it.
        if (position == -1) {
            return 0;
        }
        return (timeLines.get(position).getBody().right - entiretyRightLimit) * 1.0f / perBitmapWidth;
    }

    public int getEntiretyLeftLimit() {
        return entiretyLeftLimit;
    }

    public int getEntiretyRightLimit() {
        return entiretyRightLimit;
    }

    public float getTimeLineStartTime() {/* 获取当前点击时间轴的开始时间 */
        if (getCheckRectFPosition() != -1) {
            return (timeLines.get(checkRectFPosition).getBody().left - entiretyLeftLimit) * 1.0f / perBitmapWidth;
        }
        return -1;
    }

    public float getTimeLineEndTime() {/* 获取当前点击时间轴的结束时间 */
        if (getCheckRectFPosition() != -1) {
            // The end is also measured from the left limit, not the right one: a body from 160 to
            // 340 with the left limit at 100 and 60 pixels per second gives 1.0 and 4.0.
            return (timeLines.get(checkRectFPosition).getBody().right - entiretyLeftLimit) * 1.0f / perBitmapWidth;
        }
        return -1;
    }

    public void setInKeyFrameStatus(int checkPosition, int status) {
        // status goes to TimeLine.showKeyFrameInStatus unchanged; invalid indexes are ignored.
        if (checkPosition == -1 || checkPosition >= timeLines.size()) {
            return;
        }
        timeLines.get(checkPosition).showKeyFrameInStatus(status);
        timeLineView.invalidate();
    }


    public void updateTimeLineStartTimeMapStrip(float startLimit, boolean forceUpdate) {
        // Writes each layer-backed line's pixel position back into its layer as a cut, then
        // realigns the body with the start time and duration the layer reports.
        for (int i = 0; i < timeLines.size(); i++) {
            TimeLine timeLine = timeLines.get(i);
            if (timeLine.getTotalLayer() == null) {
                continue;
            }
            long cutStart;
            long cutEnd;
            // The cut is written when forced or when the body spans the whole range between the
            // limits.
            if (forceUpdate || timeLine.getBody().width() >= entiretyRightLimit-entiretyLeftLimit) {
                float stip = timeLine.getBody().left - entiretyLeftLimit;
                float stipTime = timeLine.getBody().width();

                // Pixels become seconds, then microseconds: a body at 220 with the left limit at
                // 100 and 60 pixels per second gives a cut start of 2,000,000, and a start left of
                // the limit is floored at 0. The second value is the body width in microseconds.
                float tempS = stip / perBitmapWidth;
                float tempE = stipTime / perBitmapWidth;
                if (tempS < 0) {
                    tempS = 0;
                }

                cutStart = (long) (tempS * 1000 * 1000);
                cutEnd = (long) (tempE * 1000 * 1000);

                timeLine.getTotalLayer().setCutDuration(cutStart, cutEnd, 0, 0, false);
            }


            TotalLayer totalLayer = timeLine.getTotalLayer();
            // Constant.PERBITMAP_SIZE is the value perBitmapWidth is set from, so both conversions
            // use the same scale.
            float tLeft = totalLayer.getStartTime() * 1.0f / 1000 / 1000 * com.bridatix.common.bean.Constant.PERBITMAP_SIZE + entiretyLeftLimit;
            float tWidth = totalLayer.getDuration() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;


            // Position is fixed first by moving the whole body, then the width by moving only the
            // right edge.
            if (tLeft != timeLine.getBody().left) {
                timeLine.offsetAllTo(tLeft, timeLine.getBody().top);
            }

            if (tWidth != timeLine.getBody().width()) {

                timeLine.offsetRight(tWidth - timeLine.getBody().width());

            }
        }
    }

    /**
     * 监听点击时间轴
     */
    public interface OnTimeLineClickListener {

        /**
         * 监听时间轴点击事件
         *
         * @param timeLine 点击的时间轴
         */
        void onClickTimeLine(TimeLine timeLine);

        /**
         * 取消时间轴点击事件
         *
         * @param timeLine 点击的时间轴
         */
        void onCancelChecked(TimeLine timeLine);
    }

    /**
     * 监听时间轴长按移动
     */
    public interface OnTimeLineLongClickListener {

        /**
         * 监听时间轴长按移动事件
         *
         * @param timeLine 长按移动到目标位置的时间轴
         */
        void onLongClickTimeLine(TimeLine timeLine);


        /**
         * 用于长按移动完成后
         *
         * @param timeLine  移动后的时间轴
         * @param startTime 开始截取的时间
         * @param strip     起始位置偏移的距离
         */
        void onSuccessChange(TimeLine timeLine, float startTime, float strip);

        /**
         * 用于长按后，手指移除屏幕后，
         *
         * @param timeLine 长按的时间轴
         */
        void onLongClickStop(TimeLine timeLine);
    }

    /**
     * 监听时间轴缩放调整
     */
    public interface OnTimeLineChangeListener {

        /**
         * 调整时间轴时调用
         *
         * @param timeLine 该条时间轴调整后
         */
        void onChangeTimeLine(TimeLine timeLine);

        /**
         * 调整结束后调用
         *
         * @param timeLine    调整后的时间轴
         * @param startTime   裁剪时间段的开始时间
         * @param endTime     裁剪时间段的结束时间
         * @param startStrip  裁剪开始时间相比于上一次裁剪开始时间移动的距离
         * @param endingStrip 裁剪结束时间相比于上一次裁剪结束时间移动的距离
         */
        void onChangeStop(TimeLine timeLine, float startTime, float endTime, float startStrip, float endingStrip);

        /**
         * 时间轴被删除时调用
         *
         * @param timeLine 需要删除的时间轴
         * @param position 需要删除的时间轴的数组位置
         */
        void onDelete(TimeLine timeLine, int position);
    }

}
