/*
 * Lazily creates one "Sharpen" video effect through the effect SDK and writes the sharpness
 * intensity from an NveBeauty model into its "Amount" parameter. Both applySharpness and
 * setSharpnessIntensity create the effect on first use, and they log and stop if creation yields
 * null. Closing sets Amount to 0 and does nothing while no effect exists. getSharpnessEffect hands
 * the effect to callers, and destroy drops it so that the next apply or set creates a fresh one.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsRational;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.utils.NveLog;

public class SharpnessController {
    private static final String TAG = SharpnessController.class.getSimpleName();
    /**
     * Null until the first apply or set succeeds, and null again after destroy.
     */
    private NvsVideoEffect mSharpnessEffect;

    private static class CacheManagerHolder {
        private static final SharpnessController INSTANCE = new SharpnessController();
    }

    public static SharpnessController getInstance() {
        return SharpnessController.CacheManagerHolder.INSTANCE;
    }

    private void initDefinition() {
        if (null == mSharpnessEffect) {
            // The effect is created with a fixed 9:16 aspect ratio, the same value
            // FilterController uses.
            NvsRational aspectRatio = new NvsRational(9, 16);
            mSharpnessEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Sharpen", aspectRatio);
        }
    }

    private SharpnessController() {
    }

    public void applySharpness(NveBeauty nveBeauty) {
        if (null == nveBeauty) {
            NveLog.e(TAG, "applyDefinition: data is null, please check!");
            return;
        }
        if (null == mSharpnessEffect) {
            initDefinition();
        }
        // The SDK can return null from createVideoEffect, and the log message points to the
        // license in that case.
        if (null == mSharpnessEffect) {
            NveLog.e(TAG, "applySharpness: mSharpnessEffect is null, please check lic!");
            return;
        }
        mSharpnessEffect.setFloatVal("Amount", nveBeauty.getSharpnessIntensity());
    }

    /**
     * Performs the same write as applySharpness but does not check nveBeauty for null first.
     */
    public void setSharpnessIntensity(NveBeauty nveBeauty) {
        if (null == mSharpnessEffect) {
            initDefinition();
        }
        if (mSharpnessEffect == null) {
            NveLog.e(TAG, "setBeautyReddeningIntensity: mSharpnessEffect is null!");
            return;
        }
        mSharpnessEffect.setFloatVal("Amount", nveBeauty.getSharpnessIntensity());
    }

    public void closeBeautySharpness() {
        if (mSharpnessEffect == null) {
            return;
        }
        // Amount 0 turns sharpening off while keeping the effect object, so a later apply can
        // raise it again without recreating it.
        mSharpnessEffect.setFloatVal("Amount", 0.0f);
    }

    public NvsVideoEffect getSharpnessEffect() {
        return mSharpnessEffect;
    }

    public void destroy() {
        if (mSharpnessEffect != null) {
            // Only the reference is dropped, so a caller still holding the object from
            // getSharpnessEffect keeps its own copy of the reference.
            mSharpnessEffect = null;
        }
    }

}
