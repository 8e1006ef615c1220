/* Stand-in for GPUImage's GL TextureView (renamed jp.co.cyberagent.android.gpuimage2.GLTextureView): keeps the EGL
   settings, renderer and render mode; runs no GL thread, so the renderer is not called. */
package jp.co.cyberagent.android.gpuimage2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    private GLSurfaceView.Renderer renderer;
    private int renderMode = RENDERMODE_CONTINUOUSLY, clientVersion;
    private int[] configSpec;

    public GLTextureView(Context context) { super(context); }

    public void setEGLConfigChooser(int r, int g, int b, int a, int depth, int stencil) { configSpec = new int[]{r, g, b, a, depth, stencil}; }

    public void setEGLContextClientVersion(int version) { clientVersion = version; }

    public void setRenderer(GLSurfaceView.Renderer renderer) { this.renderer = renderer; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void requestRender() { }
}
