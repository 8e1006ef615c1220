/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.view.GestureCropImageView): keeps the crop settings and
   crops the centred area of the target aspect ratio from the loaded bitmap into the output Uri (no pan, zoom or
   rotate gestures). */
package com.landetro.bs_ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.landetro.bs_ucrop.callback.BSBitmapCropCallback;

import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private int maxResultX;
    private int maxResultY;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    OverlayView overlayView;

    public GestureCropImageView(Context context) { this(context, null); }

    public GestureCropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** 0 means the image's own ratio */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (overlayView != null) overlayView.setTargetAspectRatio(getTargetAspectRatio());
    }

    public float getTargetAspectRatio() {
        if (targetAspectRatio > 0 || bitmap == null) return targetAspectRatio;
        return bitmap.getWidth() / (float) bitmap.getHeight();
    }

    public void setMaxScaleMultiplier(float multiplier) { maxScaleMultiplier = multiplier; }

    public void setImageToWrapCropBoundsAnimDuration(long duration) { wrapAnimDuration = duration; }

    public void setMaxResultImageSizeX(int x) { maxResultX = x; }

    public void setMaxResultImageSizeY(int y) { maxResultY = y; }

    /**
     * Stored only; this stub has no pinch or rotate gestures, whereas uCrop's scale and rotate
     * flags switch those gestures on or off.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setRotateEnabled(boolean enabled) { rotateEnabled = enabled; }

    public void setImageToWrapCropBounds() { invalidate(); }

    public void cancelAllAnimations() { }

    /**
     * Unlike uCrop, which crops the area the user framed in a background task, this stub crops the
     * centred area synchronously and calls back on the calling thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BSBitmapCropCallback callback) {
        if (bitmap == null || imageOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float ratio = getTargetAspectRatio();
        int w = bw, h = Math.round(bw / ratio);
        if (h > bh) { h = bh; w = Math.round(bh * ratio); }
        int x = (bw - w) / 2, y = (bh - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
        if (maxResultX > 0 && maxResultY > 0 && (w > maxResultX || h > maxResultY)) {
            float s = Math.min(maxResultX / (float) w, maxResultY / (float) h);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(w * s), Math.round(h * s), true);
        }
        try (OutputStream out = getContext().getContentResolver().openOutputStream(imageOutputUri)) {
            cropped.compress(format, quality, out);
            callback.onBitmapCropped(imageOutputUri, x, y, cropped.getWidth(), cropped.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
