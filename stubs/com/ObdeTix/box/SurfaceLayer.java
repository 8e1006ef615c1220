/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): SurfaceLayer, a layer the app draws into through a Surface: the render thread creates its SurfaceTexture and Surface, and waitInit blocks the caller (up to 2 s) until that is done. */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceLayer extends LSOCamLayer {
    final int width, height;
    final RenderHandler handler;
    SurfaceTexture surfaceTexture;
    Surface surface;
    private boolean initDone;

    public SurfaceLayer(Context context, int width, int height, Object sharedContext, RenderHandler handler) {
        super(LAYER_TYPE_SURFACE, context);
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    /** Run on the render thread. */
    synchronized void initOnGPU(int compWidth, int compHeight) {
        surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(width, height);
        surface = new Surface(surfaceTexture);
        initSourceInfo("surface", width, height, Long.MAX_VALUE);
        setCompAndPreviewSize(compWidth, compHeight, compWidth, compHeight);
        setOriginalInfo(width, height, "surface");
        createLayer();
        initDone = true;
        notifyAll();
    }

    public synchronized void waitInit() {
        long end = System.currentTimeMillis() + 2000;
        while (!initDone) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return;
            try {
                wait(left);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public Surface getSurface() { return surface; }

    @Override
    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    @Override
    protected void release() {
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        super.release();
    }
}
