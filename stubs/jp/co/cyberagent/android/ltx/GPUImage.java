/* Stand-in for GPUImage (the code names its copies jp.co.cyberagent.android.ltx and .gpuimage2): applies a filter to a bitmap. No GL runs in the stand-in, so
 * getBitmapWithFilterApplied() answers a copy of the image as it was given (the filter is not applied). */
package jp.co.cyberagent.android.ltx;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.ltx.filter.GPUImageFilter;

public class GPUImage {
    private final Context context;
    private Bitmap currentBitmap;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(currentBitmap);
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        if (bitmap == null) return null;
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }
}
