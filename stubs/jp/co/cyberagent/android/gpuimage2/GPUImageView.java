/* Stand-in for GPUImage (the code names its copies jp.co.cyberagent.android.ltx and .gpuimage2): the view that shows frames. The stand-in draws no GL: a frame given as
 * ARGB colours (updatePreviewFrameWithColor) is shown as a bitmap in an ImageView, fitted by the scale type. */
package jp.co.cyberagent.android.gpuimage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {
    public static final int SURFACE_TYPE_SURFACE_VIEW = 0;
    public static final int SURFACE_TYPE_TEXTURE_VIEW = 1;
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    private final ImageView imageView;
    private int renderMode = RENDERMODE_CONTINUOUSLY;

    public GPUImageView(Context context) {
        this(context, SURFACE_TYPE_SURFACE_VIEW);
    }

    public GPUImageView(Context context, int surfaceType) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public void updatePreviewFrameWithColor(int[] colors, int width, int height) {
        if (colors == null || width <= 0 || height <= 0 || colors.length < width * height) return;
        Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        post(() -> imageView.setImageBitmap(bitmap));
    }

    public void requestRender() {
        imageView.invalidate();
    }
}
