package com.bridatix.common.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bridatix.common.bean.TextInfo;

/**
 * A styled line of text (colour, border, background, shadow, alpha) that can be drawn onto a
 * view's canvas around a centre point, moved, rotated and scaled, and rendered into a bitmap for
 * a text layer. The style values live in a TextInfo, which getTextInfo hands out as a copy.
 */
public class CustomText {
    private static final String DEFAULT_CONTENT = "请输入文字";
    /**
     * Side of the square zoom handle at the text box's bottom-right corner, in view pixels.
     */
    private static final float ZOOM_BOX_SIZE = 40f;
    /**
     * Text size used while drawing on the view; the bitmap uses the TextInfo's text size.
     */
    private static final float VIEW_TEXT_SIZE = 50f;

    private TextInfo info = new TextInfo(DEFAULT_CONTENT);
    private final RectF textRectF = new RectF();
    private final RectF zoomRectF = new RectF();
    private float centerX;
    private float centerY;
    private float scale = 1f;

    public interface OnCreateBitmapListener {
        void onSuccess(Bitmap bitmap);

        void onError();
    }

    public void loadTextInfo(TextInfo textInfo) {
        if (textInfo == null) {
            return;
        }
        info = copy(textInfo);
        if (info.getContent() == null) {
            info.setContent(DEFAULT_CONTENT);
        }
    }

    /**
     * @return a copy of the current style, with the text box and angle as last drawn.
     */
    public TextInfo getTextInfo() {
        TextInfo out = copy(info);
        out.setTextRectf(textRectF);
        return out;
    }

    /**
     * 回退到默认状态: default style and content, no rotation or scale, same centre.
     */
    public void reset() {
        float widthRatio = info.getConversionWidthRatio();
        float heightRatio = info.getConversionHeightRatio();
        info = new TextInfo(DEFAULT_CONTENT);
        info.setConversionWidthRatio(widthRatio);
        info.setConversionHeightRatio(heightRatio);
        scale = 1f;
    }

    public void setContent(String content) {
        info.setContent(content);
    }

    public String getContent() {
        return info.getContent();
    }

    public void setTextColor(int color) {
        info.setTextColor(color);
    }

    public void setBorderColor(int color) {
        info.setBorderColor(color);
    }

    public void setBackgroundColor(int color) {
        info.setBackgroundColor(color);
    }

    public void setShadowColor(int color) {
        info.setShadowColor(color);
    }

    public void setBorderStrokeWidth(float width) {
        info.setBorderStrokeWidth(width);
    }

    public float getBorderStrokeWidth() {
        return info.getBorderStrokeWidth();
    }

    /**
     * @param alpha 0 (clear) to 255 (opaque)
     */
    public void setTextAlpha(int alpha) {
        info.setTextAlpha(alpha);
    }

    public int getTextAlpha() {
        return info.getTextAlpha();
    }

    public float getTotalAngle() {
        return info.getTotalAngle();
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    /**
     * Ratio of composition pixels to view pixels, kept in the TextInfo.
     */
    public void setConversionRatio(float widthRatio, float heightRatio) {
        info.setConversionWidthRatio(widthRatio);
        info.setConversionHeightRatio(heightRatio);
    }

    public void move(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    /**
     * Adds angle degrees of rotation and multiplies the size by scaleRatio.
     */
    public void zoom(float angle, float scaleRatio) {
        info.setTotalAngle(info.getTotalAngle() + angle);
        if (scaleRatio > 0) {
            scale *= scaleRatio;
        }
    }

    /**
     * The unrotated box of the text on the view, as last drawn.
     */
    public RectF getTextRectF() {
        return textRectF;
    }

    /**
     * The zoom handle at the bottom-right corner of the text box.
     */
    public RectF getZoomRectF() {
        return zoomRectF;
    }

    /**
     * Draws the text around the centre point, rotated by the total angle, with its box and handle.
     */
    public void showText(Canvas canvas) {
        Bitmap bitmap = render(VIEW_TEXT_SIZE * scale);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        textRectF.set(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
        zoomRectF.set(textRectF.right - ZOOM_BOX_SIZE / 2, textRectF.bottom - ZOOM_BOX_SIZE / 2,
                textRectF.right + ZOOM_BOX_SIZE / 2, textRectF.bottom + ZOOM_BOX_SIZE / 2);
        canvas.save();
        canvas.rotate(info.getTotalAngle(), centerX, centerY);
        canvas.drawBitmap(bitmap, textRectF.left, textRectF.top, null);
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(2f);
        box.setColor(Color.WHITE);
        canvas.drawRect(textRectF, box);
        box.setStyle(Paint.Style.FILL);
        canvas.drawOval(zoomRectF, box);
        canvas.restore();
        bitmap.recycle();
    }

    /**
     * @return the styled text as a bitmap at the TextInfo's text size.
     */
    public Bitmap getTextBitmap() {
        return render(info.getTextSize());
    }

    /**
     * Renders on a worker thread; the listener is called on that thread.
     */
    public void getTextBitmapAsync(final OnCreateBitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = getTextBitmap();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
            }
        }).start();
    }

    private Bitmap render(float textSize) {
        String content = info.getContent() == null ? "" : info.getContent();
        String[] lines = content.split("\n", -1);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        float border = info.getBorderStrokeWidth();
        float pad = border + info.getShadowRadius() + Math.max(Math.abs(info.getShadowDx()), Math.abs(info.getShadowDy()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top;
        float textWidth = 1;
        for (String line : lines) {
            textWidth = Math.max(textWidth, paint.measureText(line));
        }
        int width = (int) Math.ceil(textWidth + pad * 2);
        int height = (int) Math.ceil(lineHeight * lines.length + pad * 2);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(info.getBackgroundColor());
        for (int i = 0; i < lines.length; i++) {
            float baseline = pad + lineHeight * i - fm.top;
            if (border > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(border);
                paint.setColor(info.getBorderColor());
                paint.setAlpha(info.getTextAlpha());
                paint.setShadowLayer(info.getShadowRadius(), info.getShadowDx(), info.getShadowDy(), info.getShadowColor());
                canvas.drawText(lines[i], pad, baseline, paint);
                paint.clearShadowLayer();
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(info.getTextColor());
            paint.setAlpha(info.getTextAlpha());
            if (border <= 0) {
                paint.setShadowLayer(info.getShadowRadius(), info.getShadowDx(), info.getShadowDy(), info.getShadowColor());
            }
            canvas.drawText(lines[i], pad, baseline, paint);
            paint.clearShadowLayer();
        }
        return bitmap;
    }

    private static TextInfo copy(TextInfo src) {
        TextInfo out = new TextInfo(src.getContent());
        out.setConversionWidthRatio(src.getConversionWidthRatio());
        out.setConversionHeightRatio(src.getConversionHeightRatio());
        out.setBackgroundColor(src.getBackgroundColor());
        out.setTextColor(src.getTextColor());
        out.setBorderColor(src.getBorderColor());
        out.setShadowColor(src.getShadowColor());
        out.setWhiteBorderWidth(src.getWhiteBorderWidth());
        out.setTextSize(src.getTextSize());
        out.setNormalStrokeWidth(src.getNormalStrokeWidth());
        out.setBorderStrokeWidth(src.getBorderStrokeWidth());
        out.setTotalAngle(src.getTotalAngle());
        if (src.getTextRectf() != null) {
            out.setTextRectf(src.getTextRectf());
        }
        out.setTextAlpha(src.getTextAlpha());
        out.setShadowRadius(src.getShadowRadius());
        out.setShadowDx(src.getShadowDx());
        out.setShadowDy(src.getShadowDy());
        return out;
    }
}
