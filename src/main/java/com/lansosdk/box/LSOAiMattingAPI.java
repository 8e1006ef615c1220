/*
 * Segments an input texture and renders the result through GPU passes, returning a texture id.
 * segmentTextureOnGPU gets a mask texture from the segmenter and draws the input through a
 * MatteRenderer into an offscreen buffer. When matting is enabled and a mask exists, drawTexture
 * draws that output again with the mask through a SegmentRenderer into a second buffer. GPU
 * objects are created lazily at the size of the first call and kept until changeCameraOnGPU or
 * release drops them, so all calls should stay on one GL thread.
 */
package com.lansosdk.box;

import com.lansosdk.box.shader.DrawMode;

import java.util.concurrent.atomic.AtomicBoolean;

public class LSOAiMattingAPI {

    private FilterRenderer outputBuffer = null;
    private SegmentRenderer textureDrawer;
    private int textureId = -1;
    /**
     * Atomic so it can be switched from another thread while the GL thread reads it each frame.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);

    private FilterRenderer inputBuffer = null;
    private MatteRenderer mattingFilter = null;
    private MattingSegmenter segmenter;
    private boolean frontCamera = false;

    /**
     * 创建分割对象
     *
     * @param supportNpu 是否支持NPU, 是:true;否:false(即cpu)
     */
    public LSOAiMattingAPI(boolean supportNpu, boolean isFrontCamera) {
        segmenter = new MattingSegmenter(supportNpu);
        frontCamera = isFrontCamera;
    }

    /**
     * 用抠图得到的纹理id把画面画出来, 返回画好的纹理id;
     * 没有执行抠图操作时, 返回传入的matteTextureId
     */
    private int drawTexture(int matteTextureId, int w, int h) {
        // Passes the input straight through when disabled or when no mask has been produced; if
        // drawing throws, it also falls back to the input texture.
        if (enabled.get() && textureId != -1) {
            try {

                // The drawer and output buffer are created once, at the width and height of the
                // first call, and reused for later calls.
                if (textureDrawer == null) {
                    textureDrawer = new SegmentRenderer();
                    outputBuffer = new FilterRenderer(w, h);
                    textureDrawer.init();
                }

                textureDrawer.getMaskInput().setTextureId(textureId);

                outputBuffer.begin();
                if (textureDrawer != null) {
                    textureDrawer.draw(DrawMode.DEFAULT, matteTextureId, FloatBuffers.DEFAULT);
                }
                GlHelper.bindFramebuffer(0);
                return outputBuffer.end();
            } catch (Exception e) {
                LSOLog.e("draw texture error. ", e);
                return matteTextureId;
            }
        } else {
            return matteTextureId;
        }
    }

    /**
     * Drops only the input-side buffer and MatteRenderer, so the next segment call rebuilds them
     * with the new camera flag; the mask drawer and output buffer are kept.
     */
    public void changeCameraOnGPU(boolean isFrontCamera) {
        if (inputBuffer != null) {
            inputBuffer.release();
            inputBuffer = null;
        }
        if (mattingFilter != null) {
            mattingFilter.release();
            mattingFilter = null;
        }
        frontCamera = isFrontCamera;
    }

    /**
     * 是否准备就绪
     *
     * @return 就绪:true
     */
    public boolean isReady() {
        return enabled.get() && segmenter.isReady();
    }

    /**
     * 释放相关内存
     */
    public void release() {
        // Disabled first so that drawTexture passes input through; textureId is reset to -1 for
        // the same reason.
        enabled.set(false);
        if (segmenter != null) {
            segmenter.release();
            segmenter = null;
        }

        if (inputBuffer != null) {
            inputBuffer.release();
            inputBuffer = null;
        }
        if (mattingFilter != null) {
            mattingFilter.release();
            mattingFilter = null;
        }
        if (textureDrawer != null) {
            textureDrawer.release();
            textureDrawer = null;
        }
        if (outputBuffer != null) {
            outputBuffer.release();
            outputBuffer = null;
        }
        textureId = -1;
    }

    /**
     * GPU版本,并且输入是纹理id; 输出是纹理id.
     * <p>
     * 最好在GL线程中调用此函数, 比如渲染回调onDrawFrame中;
     * 用完后在GL线程中调用release释放内部管理的资源.
     *
     * @param platteId   待抠图的画面纹理ID
     * @param flipData   画面翻转数据
     * @param platteWidt 画面宽
     * @param platteHigh 画面高
     * @return 返回处理后的纹理ID
     */
    public int segmentTextureOnGPU(int platteId, float[] flipData, int platteWidt, int platteHigh) {
        // The mask id is stored before drawing so that drawTexture combines this frame's mask with
        // this frame's output.
        textureId = segmenter.segment(true, platteId, flipData, platteWidt, platteHigh);

        // Built on the first call with that call's texture id and size; changeCameraOnGPU or
        // release clears it so the next call rebuilds it.
        if (mattingFilter == null) {
            inputBuffer = new FilterRenderer(platteWidt, platteHigh);
            mattingFilter = new MatteRenderer(platteId, frontCamera, platteWidt, platteHigh);
            mattingFilter.init();
        }

        inputBuffer.begin();
        mattingFilter.draw();

        GlHelper.bindFramebuffer(0);
        int out = inputBuffer.end();
        return drawTexture(out, platteWidt, platteHigh);
    }

    public void setEnable(boolean enable) {
        enabled.set(enable);
    }

}
