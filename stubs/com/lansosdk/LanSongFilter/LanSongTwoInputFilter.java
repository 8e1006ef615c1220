/* Stand-in for the LanSong video SDK's two-input filter (com.lansosdk.LanSongFilter.LanSongTwoInputFilter): keeps the second input bitmap; no GPU upload. */
package com.lansosdk.LanSongFilter;

import android.graphics.Bitmap;

public class LanSongTwoInputFilter extends LanSongFilter {
    protected Bitmap secondBitmap;
    protected boolean recycleBitmap;
    protected int secondTextureId = -1;

    public LanSongTwoInputFilter() {}

    public LanSongTwoInputFilter(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }

    public void setBitmapOnGPU(Bitmap bitmap, boolean recycle) {
        secondBitmap = bitmap;
        recycleBitmap = recycle;
    }

    /** Uses an existing texture as the second input. */
    public void sR(int textureId, boolean recycle) {
        secondTextureId = textureId;
        recycleBitmap = recycle;
    }

    public Bitmap getBitmap() { return secondBitmap; }

    @Override
    public void onDestroy() {
        if (recycleBitmap && secondBitmap != null && !secondBitmap.isRecycled()) secondBitmap.recycle();
        secondBitmap = null;
    }
}
