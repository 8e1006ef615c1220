/*
 * GL surface view that draws frames through a GLES 2.0 crop renderer only on demand. updateFrame
 * hands the frame bytes, size and crop rectangle to the renderer, then asks for one redraw.
 */
package com.iflytek.avalibrary.render;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.iflytek.avalibrary.gl.CropSurfaceRenderer;

public class CropperGLSurfaceView extends GLSurfaceView {

    public CropSurfaceRenderer renderer;

    public CropperGLSurfaceView(Context context) {
        super(context);
        initRenderer();
    }

    private void initRenderer() {
        // GLSurfaceView requires the client version to be set before setRenderer, so this order
        // must stay.
        setEGLContextClientVersion(2);
        renderer = new CropSurfaceRenderer();
        setRenderer(renderer);
        // In this mode nothing is redrawn until requestRender is called, so the frame on screen
        // changes only through updateFrame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void updateFrame(byte[] data, int width, int height, Rect cropRect) {
        renderer.setFrameData(data, width, height, cropRect);
        requestRender();
    }
}
