/* Stand-in for the LanSong video SDK: LSOLayerCrop (com.lansosdk.videoeditor), the crop preview of one edit-player layer:
   created for a layer (onCreate is posted), it writes the crop rectangle (fractions of the frame) into that layer and keeps
   the preview time; no frame is shown. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.util.AttributeSet;

import com.ObdeTix.box.OnCreateListener;
import com.lansosdk.box.LSOFrameLayout;
import com.lansosdk.box.LSOLayer;

public class LSOLayerCrop extends LSOFrameLayout {
    private LSOLayer layer;
    private long timeUs;

    public LSOLayerCrop(Context context) { super(context); }

    public LSOLayerCrop(Context context, AttributeSet attrs) { super(context, attrs); }

    public LSOLayerCrop(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void onCreateAsync(LSOLayer layer, OnCreateListener listener) {
        this.layer = layer;
        if (listener != null) post(listener::onCreate);
    }

    public void seekToTimeUs(long timeUs) { this.timeUs = timeUs; }

    public long getCurrentTimeUs() { return timeUs; }

    public void setCropRectPercent(float x, float y, float width, float height) {
        if (layer != null) layer.setCropRectPercent(x, y, width, height);
    }

    public void setCropRectToOriginal() { setCropRectPercent(0f, 0f, 1f, 1f); }
}
