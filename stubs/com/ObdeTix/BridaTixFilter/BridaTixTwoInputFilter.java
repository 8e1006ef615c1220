/* Stand-in for the renamed copy's two-input filter (com.ObdeTix.BridaTixFilter.BridaTixTwoInputFilter): keeps the second input bitmap; no GPU upload. */
package com.ObdeTix.BridaTixFilter;

import android.graphics.Bitmap;

public class BridaTixTwoInputFilter extends BridaTixFilter {
    protected Bitmap secondBitmap;
    protected boolean recycleBitmap;

    public BridaTixTwoInputFilter() {}

    public BridaTixTwoInputFilter(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }

    public void setBitmapOnGPU(Bitmap bitmap, boolean recycle) {
        secondBitmap = bitmap;
        recycleBitmap = recycle;
    }

    @Override
    public void onDestroy() {
        if (recycleBitmap && secondBitmap != null && !secondBitmap.isRecycled()) secondBitmap.recycle();
        secondBitmap = null;
    }
}
