/*
 * Holds one lazily created Transform 2D effect that flips frames, and hands it out for rendering
 * and, wrapped in a list, for release.
 */
package com.veltatix.nveffectkit.controller.render;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsRational;

import java.util.ArrayList;
import java.util.List;

public class TransController {
    private static final String TAG = TransController.class.getSimpleName();
    /**
     * A single list reused by every releaseRenderTrans call; it is cleared and refilled each time.
     */
    private List<NvsVideoEffect> mReleaseFx;
    private NvsVideoEffect mTransFx;
    private static final String TRANSFORM = "Transform 2D";

    public static TransController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private static class CacheManagerHolder {
        private static final TransController INSTANCE = new TransController();
    }

    private TransController() {
    }

    /**
     * Creates the effect on first use at a 9:16 ratio. Rotation 180 together with Scale X -1
     * cancels the horizontal reversal, leaving a top-to-bottom flip. Later calls return the same
     * object until destroy.
     */
    public NvsVideoEffect getTransFx() {
        if (mTransFx == null) {
            NvsRational aspectRatio = new NvsRational(9, 16);
            mTransFx = NvsEffectSdkContext.getInstance().createVideoEffect(TRANSFORM, aspectRatio);
            mTransFx.setFloatVal("Rotation", 180.0);
            mTransFx.setFloatVal("Scale X", -1.0);
        }
        return mTransFx;
    }

    /**
     * Returns the shared list holding only the current transform, which is null if getTransFx was
     * never called. A list returned earlier changes with every later call.
     */
    public List<NvsVideoEffect> releaseRenderTrans() {
        if (mReleaseFx == null) {
            mReleaseFx = new ArrayList<>();
        }
        mReleaseFx.clear();
        mReleaseFx.add(mTransFx);
        return mReleaseFx;
    }

    /**
     * Only drops the references; the next getTransFx builds a new effect.
     */
    public void destroy(){
        if (mTransFx != null) {
            mTransFx = null;
        }
        if (mReleaseFx != null) {
            mReleaseFx.clear();
            mReleaseFx = null;
        }
    }
}
