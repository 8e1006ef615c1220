/* Stand-in for the LanSong video SDK's old preview view (com.lansosdk.videoeditor.oldVersion.TextureRenderView2): a
   TextureView that keeps the video size and lays itself out at its aspect ratio: display ratio 0 fits inside the space
   given, 2 (and others) fills it. */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView2 extends TextureView {
    private int videoWidth, videoHeight, displayRatio;

    public TextureRenderView2(Context context) { super(context); }

    public TextureRenderView2(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setDisplayRatio(int ratio) { displayRatio = ratio; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (displayRatio == 0 && videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            if (w * videoHeight > h * videoWidth) w = h * videoWidth / videoHeight;
            else h = w * videoHeight / videoWidth;
        }
        setMeasuredDimension(w, h);
    }
}
