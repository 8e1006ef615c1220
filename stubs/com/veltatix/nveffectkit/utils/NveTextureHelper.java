/* Stand-in for the Meishe NvEffectKit texture helper (com.veltatix.nveffectkit.utils.NveTextureHelper): GL textures
   are not made (no GL pipeline); it hands out ids and the OES conversion keeps the input texture. */
package com.veltatix.nveffectkit.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class NveTextureHelper {
    private static final NveTextureHelper INSTANCE = new NveTextureHelper();
    private final AtomicInteger nextId = new AtomicInteger(1000);

    public static NveTextureHelper getInstance() { return INSTANCE; }

    public int createGlTexture(int width, int height) { return nextId.incrementAndGet(); }

    public void destroyGlTexture(int textureId) { }

    public int convertOesToTexture2D(int oesTextureId, int width, int height, int orientation, boolean mirror, boolean verticalMirror) {
        return oesTextureId;
    }

    public void releaseTexture() { }
}
