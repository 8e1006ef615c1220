/*
 * Texture-view version of the crop view. It uses an RGBA 8888 config with a 16-bit depth buffer
 * and no stencil, and is non-opaque, so transparent pixels show the views behind it. As with the
 * surface view, it renders only when updateFrame requests a redraw.
 */
package com.iflytek.avalibrary.render;

import android.content.Context;
import android.graphics.Rect;

import com.iflytek.avalibrary.gl.CropTextureRenderer;

import jp.co.cyberagent.android.gpuimage2.GLTextureView;

public class CropperGLTextureView extends GLTextureView {

    public CropTextureRenderer renderer;

    public CropperGLTextureView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setOpaque(false);
        setEGLContextClientVersion(2);
        renderer = new CropTextureRenderer();
        setRenderer(renderer);
        // Redraws happen only after requestRender, so the view shows nothing new until updateFrame
        // supplies a frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void updateFrame(byte[] data, int width, int height, Rect cropRect) {
        renderer.setFrameData(data, width, height, cropRect);
        requestRender();
    }
}
