/* Stand-in for the LanSong video SDK's player view (com.lansosdk.box.PlayerTextureView): a TextureView that keeps the video
   size and lays itself out at that aspect ratio inside its parent. */
package com.lansosdk.box;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class PlayerTextureView extends TextureView {
    private int videoWidth, videoHeight;

    public PlayerTextureView(Context context) { super(context); }

    public void setup() {}

    public void show() { setVisibility(View.VISIBLE); }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void updateLayout() { requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            if (w * videoHeight > h * videoWidth) w = h * videoWidth / videoHeight;
            else h = w * videoHeight / videoWidth;
        }
        setMeasuredDimension(w, h);
    }
}
