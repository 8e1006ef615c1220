/* Stand-in for the Meishe effect SDK (com.meicam.effect.sdk.NvsEffectRenderCore): the GPU renderer is not rebuilt;
   it initializes, renders and uploads nothing and answers with error code 1 ("not rendered") or no buffer, so
   callers keep their input frame. */
package com.meicam.effect.sdk;

import com.meicam.sdk.NvsVideoFrameInfo;
import com.meicam.sdk.NvsVideoResolution;

import java.nio.ByteBuffer;

public class NvsEffectRenderCore {
    public static final int NOT_RENDERED = 1;
    private boolean initialized;

    public boolean initialize(int flags) { initialized = true; return true; }

    public int renderEffects(NvsEffect[] effects, int inputTexId, ByteBuffer buffer, NvsVideoFrameInfo frameInfo,
                             int physicalOrientation, NvsVideoResolution videoRes, int outputTexId, long timestamp, int flags) {
        return NOT_RENDERED;
    }

    /** buffer in, buffer out: nothing is rendered, so no buffer comes back */
    public ByteBuffer renderEffects(NvsEffect[] effects, byte[] data, NvsVideoFrameInfo frameInfo, int physicalOrientation,
                                    int pixelFormat, boolean flag, long timestamp, int flags) {
        return null;
    }

    public int uploadVideoFrameToTexture(byte[] data, NvsVideoFrameInfo frameInfo, int texId) { return NOT_RENDERED; }

    public int rotateTexture(int inputTexId, int orientation, NvsVideoResolution inRes, int outputTexId, NvsVideoResolution outRes, int interp) {
        return NOT_RENDERED;
    }

    public ByteBuffer downloadFromTexture(int texId, NvsVideoResolution videoRes, int pixelFormat, int flags) { return null; }

    public void clearEffectResources(NvsEffect effect) { }

    public void clearCacheResources() { }

    public void cleanUp() { initialized = false; }
}
