/*
 * GPUImage filter that draws one texture across a full-screen quad, with texture coordinates
 * picked by rotation. Both coordinate sets live in direct float buffers in native byte order,
 * which is the form GL reads vertex data from. The constructor builds the unrotated coordinates
 * and runs the filter's init, onDraw passes the texture with the current buffers, and
 * onRotationChanged swaps in a new texture-coordinate buffer. The vertex buffer never changes.
 */
package com.elbetra.assistants.ui.live.gj;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.ltx.filter.GPUImageFilter;
import jp.co.cyberagent.android.ltx.util.TextureRotationUtil;

public class VideoDrawer extends GPUImageFilter {
    /**
     * Four 2D corners in clip space, ordered for a triangle strip from bottom-left to top-right.
     */
    static final float CUBE[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    private FloatBuffer mGLCubeBuffer;
    private FloatBuffer mGLTextureBuffer;

    public VideoDrawer() {
        // Four bytes per float. The position is reset to 0 after the put so reads start at the
        // first vertex.
        mGLCubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLCubeBuffer.put(CUBE)).position(0);

        mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION)).position(0);
        // init is the base filter's setup step, run once the buffers exist.
        init();
    }

    public void onDraw(int textureId) {
        super.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer);
    }

    /**
     * Only 90, 180 and 270 pick rotated coordinates. Any other value, such as 0, 45 or -90, falls
     * back to no rotation. Each call allocates a new direct buffer.
     */
    public void onRotationChanged(final int rotation) {
        switch (rotation) {
            case 90:
                mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_ROTATED_90.length * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                ((Buffer) mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_ROTATED_90)).position(0);
                break;
            case 180:
                mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_ROTATED_180.length * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                ((Buffer) mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_ROTATED_180)).position(0);
                break;
            case 270:
                mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_ROTATED_270.length * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                ((Buffer) mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_ROTATED_270)).position(0);
                break;
            default:
                mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                ((Buffer) mGLTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION)).position(0);
                break;
        }
    }
}
