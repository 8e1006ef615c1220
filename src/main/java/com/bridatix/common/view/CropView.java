package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image view with a crop border on top. The border fills the view in FREE mode and can be
 * resized by its bottom-right corner; in the ratio modes it is the largest centred box of that
 * aspect ratio. Dragging inside moves it. Listeners hear when a drag starts and ends; the border
 * is read as fractions of the view's size.
 */
public class CropView extends AppCompatImageView {
    private static final float CORNER_TOUCH = 60f;
    private static final float MIN_SIZE = 60f;

    public enum CropModeEnum {
        FREE(0f), RATIO_9_16(9f / 16f), RATIO_16_9(16f / 9f), RATIO_1_1(1f), RATIO_4_3(4f / 3f),
        RATIO_3_4(3f / 4f), RATIO_2_1(2f), RATIO_235_1(2.35f), RATIO_185_1(1.85f);

        /**
         * Width divided by height; 0 for FREE.
         */
        final float ratio;

        CropModeEnum(float ratio) {
            this.ratio = ratio;
        }
    }

    public interface OnCropListener {
        void onCropStart();

        void onCropEnd();
    }

    private final List<OnCropListener> listeners = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    private CropModeEnum cropMode = CropModeEnum.FREE;
    private boolean resizing;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropModeEnum mode) {
        cropMode = mode == null ? CropModeEnum.FREE : mode;
        resetBorder(getWidth(), getHeight());
        invalidate();
    }

    public void addOnCropListener(OnCropListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public float getCropBorderStartXRatio() {
        return getWidth() == 0 || border.isEmpty() ? -1 : border.left / getWidth();
    }

    public float getCropBorderStartYRatio() {
        return getHeight() == 0 || border.isEmpty() ? -1 : border.top / getHeight();
    }

    public float getCropBorderWidthRatio() {
        return getWidth() == 0 || border.isEmpty() ? -1 : border.width() / getWidth();
    }

    public float getCropBorderHeightRatio() {
        return getHeight() == 0 || border.isEmpty() ? -1 : border.height() / getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBorder(w, h);
    }

    private void resetBorder(int w, int h) {
        if (w == 0 || h == 0) {
            border.setEmpty();
            return;
        }
        if (cropMode.ratio == 0f) {
            border.set(0, 0, w, h);
            return;
        }
        float bw = w;
        float bh = w / cropMode.ratio;
        if (bh > h) {
            bh = h;
            bw = h * cropMode.ratio;
        }
        border.set((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!border.isEmpty()) {
            canvas.drawRect(border, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = cropMode == CropModeEnum.FREE
                        && Math.abs(x - border.right) < CORNER_TOUCH && Math.abs(y - border.bottom) < CORNER_TOUCH;
                moving = !resizing && border.contains(x, y);
                if (!resizing && !moving) {
                    return false;
                }
                lastX = x;
                lastY = y;
                for (OnCropListener l : listeners) {
                    l.onCropStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (resizing) {
                    border.right = Math.max(border.left + MIN_SIZE, Math.min(getWidth(), border.right + dx));
                    border.bottom = Math.max(border.top + MIN_SIZE, Math.min(getHeight(), border.bottom + dy));
                } else if (moving) {
                    dx = Math.max(-border.left, Math.min(dx, getWidth() - border.right));
                    dy = Math.max(-border.top, Math.min(dy, getHeight() - border.bottom));
                    border.offset(dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (resizing || moving) {
                    resizing = false;
                    moving = false;
                    for (OnCropListener l : listeners) {
                        l.onCropEnd();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
