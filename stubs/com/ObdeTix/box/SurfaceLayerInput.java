/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): SurfaceLayerInput, an input fed through a Surface made for it; it tells its listener when the surface exists. */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceLayerInput extends LayerInput {
    public OnSwitchSurfaceListener surfaceListener;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SurfaceLayerInput(int width, int height, OnSwitchSurfaceListener listener) {
        super("surface", width, height, Long.MAX_VALUE, null);
        surfaceListener = listener;
        surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(width, height);
        surface = new Surface(surfaceTexture);
        if (listener != null) {
            listener.onSurfaceTextureCreated(surfaceTexture, surface);
            listener.onSurfaceTextureAvailable();
        }
    }

    @Override
    public void release() {
        surface.release();
        surfaceTexture.release();
        if (surfaceListener != null) surfaceListener.onSurfaceLayerRelease();
    }
}
