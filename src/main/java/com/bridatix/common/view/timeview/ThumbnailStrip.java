/*
 * Holds one timeline strip of thumbnail bitmaps laid end to end. A source rectangle spans the full
 * strip, and a destination rectangle narrows as either end is trimmed. Bitmaps are drawn from
 * startX and clipped to the destination, so trimming hides pixels but keeps every bitmap. Two
 * handle rectangles sit just outside the destination's edges; clipLeft, clipRight and the offset
 * methods move them together with the rectangles and the draw origin. Optional triangular cut-outs
 * mark transitions at either end, and drawTransitionIcon draws an icon at the right edge and
 * records its touch area for later hit tests.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图条
 */
public class ThumbnailStrip extends BaseStrip {
    // 左按钮
    private RectF leftBtn;
    // 右按钮
    private RectF rightBtn;
    // 缩略图条大小
    private RectF thumbnailSrcRectF;
    // 缩略图条位置
    private RectF thumbnailDstRectF;
    // 转场图标位置
    private RectF transitionRectF = new RectF();
    // 缩略图
    private List<Bitmap> thumbnail = new ArrayList<>();
    /**
     * Scale applied to every added bitmap. The first call to addBitmapToThumbnailStrip sets it,
     * and later bitmaps reuse it.
     */
    float scaleRatio;
    /**
     * Both constructors set this to true; the class itself only stores and returns it.
     */
    private boolean loadThumbnailOver;
    // 裁剪左距离
    private float leftDistance;
    // 裁剪右距离
    private float rightDistance;
    // 按钮的宽
    private int btnWidth = 50;
    // 是否裁剪过
    private boolean hasCutOff;
    // 右转场是否设置
    private boolean hasTransition;
    // 右转场距离
    private float transitionDistance;
    // 左转场是否设置
    private boolean isTransitionNext;
    // 左转场距离
    private float transitionNextDistance;
    // 转场时长
    private long transitionDuration;

    /**
     * Reused for both transition triangles and reset on each draw, so drawing allocates no new
     * path.
     */
    private Path path;
    /**
     * Stays null until the first bitmap is added. Its being non-null means scaleRatio has been
     * computed, and drawThumbnailStrip then reuses it for translations.
     */
    private Matrix matrix;
    /**
     * Left and top where the first bitmap is drawn. initDisplayArea and both offset methods keep
     * them equal to the source rectangle's origin.
     */
    private float startX;
    private float startY;
    /**
     * Full strip width, either summed from bitmap widths or passed in. Only initDisplayArea reads
     * it, so setWidthSize alone does not resize the rectangles.
     */
    private float widthSize;
    private int scrollDistance;
    /**
     * Margin in pixels that widens the transition icon's touch area. It stays zero until
     * setTouchSlop is called.
     */
    private int touchSlop;
    private float heightSize;

    /**
     * @param thumbnail 缩略图
     */
    @Deprecated
    public ThumbnailStrip(List<Bitmap> thumbnail, float heightSize) {
        matrix = null;
        loadThumbnailOver = true;
        path = new Path();
        leftDistance = 0;
        rightDistance = 0;
        hasCutOff = false;
        hasTransition = false;
        transitionDistance = 0;
        isTransitionNext = false;
        transitionNextDistance = 0;
        transitionDuration = 0;
        // With a null list the constructor stops here, keeping the default empty list and leaving
        // the rectangles unbuilt.
        if (thumbnail == null) {
            return;
        }
        this.thumbnail = thumbnail;
        // The strip width is the sum of the bitmap widths; for example, three 120 px bitmaps give
        // 360. This constructor keeps the default 50 px handle width.
        for (Bitmap bitmap : thumbnail) {
            widthSize += bitmap.getWidth();
        }
        this.heightSize = heightSize;
        initDisplayArea();
    }

    public ThumbnailStrip(float widthSize, float heightSize, int screenWidth) {
        matrix = null;
        loadThumbnailOver = true;
        path = new Path();
        leftDistance = 0;
        rightDistance = 0;
        hasCutOff = false;
        hasTransition = false;
        transitionDistance = 0;
        isTransitionNext = false;
        transitionNextDistance = 0;
        transitionDuration = 0;
        this.widthSize = widthSize;
        this.heightSize = heightSize;
        // The handle width is 5% of the screen width, truncated; a 1080 px screen gives 54.
        btnWidth = (int) (screenWidth * 0.05f);
        initDisplayArea();
    }


    /**
     * 初始化缩略图条位置
     */
    private void initDisplayArea() {
        // Source and destination start identical at (0, 0, widthSize, heightSize). Only the
        // destination changes when the strip is trimmed.
        thumbnailSrcRectF = new RectF(0f, 0f, widthSize, heightSize);
        thumbnailDstRectF = new RectF(thumbnailSrcRectF);
        leftBtn = new RectF();
        // Each handle is btnWidth wide, placed just outside one edge, at full strip height. With
        // widthSize 360 and btnWidth 54, the left handle spans -54..0 and the right handle spans
        // 360..414.
        leftBtn.left = thumbnailDstRectF.left - btnWidth;
        leftBtn.top = thumbnailDstRectF.top;
        leftBtn.right = thumbnailDstRectF.left;
        leftBtn.bottom = thumbnailDstRectF.bottom;
        rightBtn = new RectF();
        rightBtn.left = thumbnailDstRectF.right;
        rightBtn.top = thumbnailDstRectF.top;
        rightBtn.right = thumbnailDstRectF.right + btnWidth;
        rightBtn.bottom = thumbnailDstRectF.bottom;
        startX = (int)thumbnailSrcRectF.left;
        startY = (int)thumbnailSrcRectF.top;
    }

    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        // A ratio of exactly 1 returns the input bitmap without calling createBitmap.
        if(ratio == 1){
            return origin;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // 缩放比例
        matrix.preScale(ratio, ratio);
        // Scales the whole bitmap through the matrix; the false argument turns off filtering.
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    }

    /**
     * 将bitmap缩放后添加至缩略图条末端
     */
    public void addBitmapToThumbnailStrip(Bitmap bitmap) {
        if (bitmap == null || thumbnail == null) {
            return;
        }
        // The first bitmap fixes the ratio as heightSize divided by its width. For example,
        // heightSize 120 and width 240 give 0.5. Later bitmaps reuse that ratio whatever their
        // size, because creating the matrix marks the ratio as set.
        if(matrix == null){
            matrix = new Matrix();
            scaleRatio = heightSize/bitmap.getWidth()*1.0f;
        }
        Bitmap ret = scaleBitmap(bitmap, scaleRatio);
        thumbnail.add(ret);
    }

    /**
     * The argument is a relative horizontal shift passed straight to offsetThumbnailRectF, not an
     * absolute position.
     */
    public void changeStartX(float startX) {
        offsetThumbnailRectF(startX, 0);
    }

    /**
     * Moves the visible left edge and the left handle by dx and adds dx to leftDistance, so a
     * positive dx trims from the left. It returns false, changing nothing, when dx is zero, the
     * inherited clip check fails, or the destination is already empty.
     */
    public boolean clipLeft(float dx) {
        if (dx == 0 || !isClipEnable()) {
            return false;
        }
        if (thumbnailDstRectF.isEmpty()) {
            return false;
        }
        this.thumbnailDstRectF.left += dx;
        leftBtn.offset(dx, 0f);
        leftDistance += dx;
        // hasCutOff is true while either end is away from its start. Trimming back to exactly zero
        // clears it; for example, +20 then -20 leaves it false.
        if (leftDistance == 0 && rightDistance == 0) {
            hasCutOff = false;
        } else {
            hasCutOff = true;
        }
        return true;
    }

    /**
     * Mirrors clipLeft for the right edge. A negative dx trims from the right, so rightDistance
     * goes negative when the right end is trimmed.
     */
    public boolean clipRight(float dx) {
        if (dx == 0 || !isClipEnable()) {
            return false;
        }
        if (thumbnailDstRectF.isEmpty()) {
            return false;
        }
        this.thumbnailDstRectF.right += dx;
        rightBtn.offset(dx, 0f);
        rightDistance += dx;
        if (leftDistance == 0 && rightDistance == 0) {
            hasCutOff = false;
        } else {
            hasCutOff = true;
        }
        return true;
    }

    /**
     * Only a checked strip is drawn: a white 5 px outline inset 5 px inside the destination, plus
     * the two filled handles. Afterwards the paint keeps its new style, color and stroke width;
     * only antialiasing is switched back off.
     */
    public void drawCheckStatus(Canvas canvas, Paint paint) {
        if (isChecked()) {
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(5);
            paint.setAntiAlias(true);
            // The drawRoundRect overload that takes four floats exists from API 21; older versions
            // need a RectF.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                canvas.drawRoundRect(thumbnailDstRectF.left + 5, thumbnailDstRectF.top + 5, thumbnailDstRectF.right - 5, thumbnailDstRectF.bottom - 5, 0,
                        0, paint);
            }else{
                canvas.drawRoundRect(new RectF(thumbnailDstRectF.left + 5, thumbnailDstRectF.top + 5, thumbnailDstRectF.right - 5, thumbnailDstRectF.bottom - 5), 0,
                        0, paint);
            }
            paint.setStyle(Paint.Style.FILL);

            canvas.drawRoundRect(leftBtn, 5, 5, paint);
            canvas.drawRoundRect(rightBtn, 5, 5, paint);

            paint.setAntiAlias(false);
        }
    }

    /**
     * Bitmaps are drawn from startX and the canvas is clipped to the dst rect, which hides trimmed
     * parts. A temporary matrix is used while the matrix field is still unset.
     */
    public void drawThumbnailStrip(Canvas canvas, Paint paint) {
        int version = Build.VERSION.SDK_INT;
        float mLeft = startX;
        float mTop = startY;

        canvas.save();
        // Clipping to the destination hides the trimmed parts. save and restore keep this clip and
        // the triangle clips from affecting later drawing.
        canvas.clipRect(thumbnailDstRectF);
        path.reset();
        // The left transition cuts a triangle at the top-left corner: transitionNextDistance along
        // the top edge, down to the bottom-left corner. The cut is skipped while the strip is
        // checked, so the full strip shows.
        if (isTransitionNext) {
            path.moveTo(thumbnailDstRectF.left, thumbnailDstRectF.top);
            path.lineTo(thumbnailDstRectF.left + transitionNextDistance, thumbnailDstRectF.top);
            path.lineTo(thumbnailDstRectF.left, thumbnailDstRectF.bottom);
            path.close();
            if (!isChecked()) {
                // clipOutPath exists from API 26; older versions get the same cut-out from the
                // DIFFERENCE region op.
                if (version >= 26) {
                    canvas.clipOutPath(path);
                } else {
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                }
            }
        }
        // The right transition cuts a triangle whose base runs along the bottom edge, from
        // transitionDistance left of the right edge, up to the top-right corner.
        if (hasTransition) {
            path.reset();
            path.moveTo(thumbnailDstRectF.right - transitionDistance, thumbnailDstRectF.bottom);
            path.lineTo(thumbnailDstRectF.right, thumbnailDstRectF.bottom);
            path.lineTo(thumbnailDstRectF.right, thumbnailDstRectF.top);
            path.close();
            if (!isChecked()) {
                if (version >= 26) {
                    canvas.clipOutPath(path);
                } else {
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                }
            }
        }
        // Each bitmap is translated to a running x, so the bitmaps sit end to end. For example,
        // two 100 px bitmaps starting at startX 0 land at 0 and 100.
        Matrix drawMatrix = matrix != null ? matrix : new Matrix();
        for(int i = 0 ; i< thumbnail.size(); i++) {
            drawMatrix.setTranslate(mLeft, mTop);
            canvas.drawBitmap(thumbnail.get(i), drawMatrix, paint);
            mLeft += thumbnail.get(i).getWidth();
        }
        canvas.restore();
    }

    /**
     * Without a transition, the icon is centred on the right edge at right minus half its width.
     * With one, it shifts a further half of transitionDistance to the left. For example, right
     * 500, icon width 40 and distance 60 give x = 450. The vertical position centres the icon on
     * the strip. Half-widths use integer division.
     */
    public void drawTransitionIcon(Canvas canvas, Paint paint, Bitmap icon) {
        paint.reset();
        float left;
        float f;
        if (hasTransition) {
            left = thumbnailDstRectF.right - icon.getWidth() / 2;
            f = transitionDistance / 2;
        } else {
            left = thumbnailDstRectF.right;
            f = icon.getWidth() / 2;
        }
        canvas.drawBitmap(icon, left - f, thumbnailDstRectF.centerY() - icon.getHeight() / 2, paint);
        // The touch area starts at the unshifted icon position, widened by touchSlop on the left
        // and top only. For example, right 500, width 40 and slop 8 give 472..520. It then takes
        // the same leftward shift as the icon when a nonzero transition is set.
        transitionRectF.left = thumbnailDstRectF.right - icon.getWidth() / 2 - touchSlop;
        transitionRectF.top = thumbnailDstRectF.centerY() - icon.getHeight() / 2 - touchSlop;
        transitionRectF.right = transitionRectF.left + icon.getWidth() + touchSlop;
        transitionRectF.bottom = transitionRectF.top + icon.getHeight() + touchSlop;
        if (!(transitionDistance == 0 || transitionRectF.isEmpty() || !hasTransition)) {
            transitionRectF.offset(-(transitionDistance / 2), 0);
        }
    }

    /**
     * Sums the current bitmap widths. This can differ from getWidthSize once bitmaps are added
     * after construction.
     */
    public float getAllBitmapWidth(){
        float  thumbnailWidth = 0f;
        for(Bitmap mb:thumbnail) {
            thumbnailWidth+= mb.getWidth();
        }
        return thumbnailWidth;
    }
    public float getHeightSize() {
        return heightSize;
    }

    public float getLeftDistance() {
        return leftDistance;
    }

    public float getRightDistance() {
        return rightDistance;
    }

    public List<Bitmap> getThumbnail() {
        return thumbnail;
    }

    public RectF getThumbnailDstRectF() {
        return thumbnailDstRectF;
    }

    public RectF getThumbnailSrcRectF() {
        return thumbnailSrcRectF;
    }

    public float getTransitionDistance() {
        return transitionDistance;
    }

    public long getTransitionDuration() {
        return transitionDuration;
    }

    public float getTransitionNextDistance() {
        return transitionNextDistance;
    }

    /**
     * Reports the source rectangle's width rather than the widthSize field, so setWidthSize does
     * not change this result.
     */
    public float getWidthSize() {
        return this.thumbnailSrcRectF.width();
    }

    /**
     * RectF.contains treats the left and top edges as inside and the right and bottom edges as
     * outside.
     */
    public boolean inThumbnailStrip(float x, float y) {
        if (!thumbnailDstRectF.isEmpty()) {
            return thumbnailDstRectF.contains(x, y);
        }
        return false;
    }

    public boolean isHasCutOff() {
        return hasCutOff;
    }

    public boolean isHasTransition() {
        return hasTransition;
    }

    public boolean isLoadThumbnailOver() {
        return loadThumbnailOver;
    }

    public boolean isTransitionNext() {
        return isTransitionNext;
    }

    /**
     * Shifts every rectangle and the draw origin together, so the trims and handles stay aligned
     * with the bitmaps.
     */
    public void offsetThumbnailRectF(float dx, float dy) {
        thumbnailSrcRectF.offset(dx, dy);
        thumbnailDstRectF.offset(dx, dy);
        leftBtn.offset(dx, dy);
        rightBtn.offset(dx, dy);
        startX = thumbnailSrcRectF.left;
        startY = thumbnailSrcRectF.top;
    }

    /**
     * Moves the source to an absolute left and shifts everything else by the same delta, which
     * keeps the trims. For example, moving a source at left 100 to 250 shifts the destination and
     * both handles by 150.
     */
    public void offsetToThumbnailRectF(float newLeft) {
        float dx = newLeft - thumbnailSrcRectF.left;
        thumbnailSrcRectF.offsetTo(newLeft, thumbnailSrcRectF.top);
        thumbnailDstRectF.offset(dx, 0);
        leftBtn.offset(dx, 0);
        rightBtn.offset(dx, 0);
        startX = thumbnailSrcRectF.left;
        startY = thumbnailSrcRectF.top;
    }

    public void setHasCutOff(boolean hasCutOff) {
        this.hasCutOff = hasCutOff;
    }

    public void setHasTransition(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }

    public void setLoadThumbnailOver(boolean loadThumbnailOver) {
        this.loadThumbnailOver = loadThumbnailOver;
    }

    public void setScrollDistance(int distance) {
        this.scrollDistance = distance;
    }

    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public void setTransitionDistance(float transitionDistance) {
        this.transitionDistance = transitionDistance;
    }

    public void setTransitionDuration(long duration) {
        this.transitionDuration = duration;
    }

    public void setTransitionNext(boolean isTransitionNext) {
        this.isTransitionNext = isTransitionNext;
    }

    public void setTransitionNextDistance(float transitionNextDistance) {
        this.transitionNextDistance = transitionNextDistance;
    }

    /**
     * Clears the icon touch area, so whetherThumbnailTransition misses until drawTransitionIcon
     * runs again.
     */
    public void setTransitionRectFEmpty() {
        if (transitionRectF != null) {
            transitionRectF.setEmpty();
        }
    }

    public void setWidthSize(int widthSize) {
        this.widthSize = (float) widthSize;
    }

    public boolean whetherThumbnailLeftBtn(float x, float y) {
        if (!leftBtn.isEmpty()) {
            return leftBtn.contains(x, y);
        }
        return false;
    }

    public boolean whetherThumbnailRightBtn(float x, float y) {
        if (!rightBtn.isEmpty()) {
            return rightBtn.contains(x, y);
        }
        return false;
    }

    /**
     * Needs a non-empty destination, then tests the icon area recorded by the last
     * drawTransitionIcon call.
     */
    public boolean whetherThumbnailTransition(float x, float y) {
        if (!thumbnailDstRectF.isEmpty()) {
            return transitionRectF.contains(x, y);
        }
        return false;
    }
}
