/*
 * Keeps one shared instance that moves the reddening strength between an NveBeauty model and the
 * "Beauty Reddening" float parameter of a face effect. setBeautyReddeningIntensity only records
 * the value on the model, so the value reaches an effect only when applyBeautyReddening is called
 * afterwards. Closing and reading both use the face effect that ArSceneController currently holds.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.utils.NveLog;

public class ReddeningController {
    private static final String TAG = ReddeningController.class.getSimpleName();

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance exactly once.
     */
    private static class CacheManagerHolder {
        private static final ReddeningController INSTANCE = new ReddeningController();
    }

    public static ReddeningController getInstance() {
        return ReddeningController.CacheManagerHolder.INSTANCE;
    }

    private ReddeningController() {
    }

    public void applyBeautyReddening(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (nveBeauty != null && arSceneFaceEffect != null) {
            arSceneFaceEffect.setFloatVal("Beauty Reddening", nveBeauty.getReddeningIntensity());
        } else {
            // A null model or null effect changes nothing and is only logged.
            NveLog.e(TAG, "applyBeautyReddening: data is null! please check!");
        }
    }

    public void setBeautyReddeningIntensity(NveBeauty nveBeauty, float reddeningIntensity) {
        nveBeauty.setKeyValue("Beauty Reddening", reddeningIntensity);
    }

    public void closeBeautyReddening() {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            return;
        }
        // This zeroes the effect parameter but leaves the model's intensity as it was, so a later
        // applyBeautyReddening brings the old value back.
        mArScene.setFloatVal("Beauty Reddening", 0.0f);
    }

    public float getReddeningIntensity() {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            // With no face effect this returns the same 0 that a closed reddening reads back.
            return 0.0f;
        }
        return (float) mArScene.getFloatVal("Beauty Reddening");
    }
}
