/* Stand-in for GPUImage's view (renamed jp.co.cyberagent.android.gpuimage2.GPUImageView): shows frames given as ARGB
   pixel arrays in an ImageView, scaled by the scale type (no GL filters). */
package jp.co.cyberagent.android.gpuimage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {
    private final ImageView imageView;
    private int renderMode;

    /** surfaceType 0 = SurfaceView, 1 = TextureView in the library; both show the same here */
    public GPUImageView(Context context, int surfaceType) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public void updatePreviewFrameWithColor(int[] colors, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        post(() -> imageView.setImageBitmap(bitmap));
    }

    public void requestRender() { imageView.postInvalidate(); }
}
