/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.view.OverlayView): keeps the frame and grid settings and
   draws the centred crop frame of the target ratio with its grid over a dimmed surround (no dragging). */
package com.landetro.bs_ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private boolean freestyleCropEnabled, dragFrame, circleDimmedLayer, showCropFrame = true, showCropGrid = true;
    private int dimmedColor = 0x8c000000;
    private int gridRows = 2, gridColumns = 2;
    private float targetAspectRatio;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();

    public OverlayView(Context context) { this(context, null); }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xffffffff);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80ffffff);
    }

    /**
     * The flag is only stored, and there is no touch handling here, so the frame stays centred and
     * fixed. In uCrop, freestyle crop lets the user drag the frame's corners and edges to resize
     * it.
     */
    public void setFreestyleCropEnabled(boolean enabled) { freestyleCropEnabled = enabled; }

    public void setDragFrame(boolean drag) { dragFrame = drag; }

    public void setDimmedColor(int color) { dimmedColor = color; invalidate(); }

    public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; invalidate(); }

    public void setShowCropFrame(boolean show) { showCropFrame = show; invalidate(); }

    public void setCropFrameColor(int color) { framePaint.setColor(color); invalidate(); }

    public void setCropFrameStrokeWidth(int width) { framePaint.setStrokeWidth(width); invalidate(); }

    public void setShowCropGrid(boolean show) { showCropGrid = show; invalidate(); }

    /** lines across inside the frame */
    public void setCropGridRowCount(int rows) { gridRows = rows; invalidate(); }

    /** lines down inside the frame */
    public void setCropGridColumnCount(int columns) { gridColumns = columns; invalidate(); }

    public void setCropGridColor(int color) { gridPaint.setColor(color); invalidate(); }

    public void setCropGridStrokeWidth(int width) { gridPaint.setStrokeWidth(width); invalidate(); }

    public void setTargetAspectRatio(float ratio) { targetAspectRatio = ratio; invalidate(); }

    public RectF getCropViewRect() { return cropRect; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cw = w, ch = targetAspectRatio > 0 ? w / targetAspectRatio : h;
        if (ch > h) { ch = h; cw = h * targetAspectRatio; }
        float left = getPaddingLeft() + (w - cw) / 2, top = getPaddingTop() + (h - ch) / 2;
        // The rectangle is worked out only while drawing, so getCropViewRect returns an empty rect
        // until the first onDraw. uCrop sets it up on layout and whenever the target ratio
        // changes.
        cropRect.set(left, top, left + cw, top + ch);
        canvas.save();
        Path hole = new Path();
        if (circleDimmedLayer) hole.addOval(cropRect, Path.Direction.CW); else hole.addRect(cropRect, Path.Direction.CW);
        canvas.clipOutPath(hole);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            for (int i = 1; i <= gridRows; i++) {
                float y = top + ch * i / (gridRows + 1);
                canvas.drawLine(left, y, left + cw, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = left + cw * i / (gridColumns + 1);
                canvas.drawLine(x, top, x, top + ch, gridPaint);
            }
        }
        if (showCropFrame) canvas.drawRect(cropRect, framePaint);
    }
}
