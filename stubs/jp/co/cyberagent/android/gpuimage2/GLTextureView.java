/* Stand-in for GPUImage (the code names its copies jp.co.cyberagent.android.ltx and .gpuimage2): a TextureView with GLSurfaceView's set-up calls. No EGL context or GL
 * thread is made (no renderer runs); the settings and renderer are kept. */
package jp.co.cyberagent.android.gpuimage2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    private GLSurfaceView.Renderer renderer;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private int eglContextClientVersion;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
    }

    public void setEGLContextClientVersion(int version) {
        eglContextClientVersion = version;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public GLSurfaceView.Renderer getRenderer() {
        return renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void requestRender() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
