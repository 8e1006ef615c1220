/*
 * Handles skin whitening on the shared AR scene effect. A whitening type and intensity are turned
 * into keys stored on NveBeauty, optionally switching a whitening LUT on. Reads and closing go
 * straight to the effect from ArSceneController.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.beauty.NveBeautyWhiteningTypeEnum;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.utils.NveLog;

public class BeautyWhiteController {
    private static final String TAG = BeautyWhiteController.class.getSimpleName();

    private static class CacheManagerHolder {
        private static final BeautyWhiteController INSTANCE = new BeautyWhiteController();
    }

    public static BeautyWhiteController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private BeautyWhiteController() {

    }

    /**
     * Logs and returns when either argument is null.
     */
    public void applyBeautyWhite(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (nveBeauty == null || arSceneFaceEffect == null) {
            NveLog.e(TAG, "applyBeautyWhite: data is null! please check!");
            return;
        }
        useWhiteDataByType(nveBeauty, arSceneFaceEffect);
    }

    /**
     * The type check returns before any key is written, as the effect check does. The values land
     * on nveBeauty, not on the effect.
     */
    private void useWhiteDataByType(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (arSceneFaceEffect == null) {
            NveLog.e(TAG, "useWhiteDataByType: arSceneFaceEffect is NULL!");
            return;
        }
        NveBeautyWhiteningTypeEnum beautyWhiteningType = nveBeauty.getWhiteningType();
        if (beautyWhiteningType == null) {
            NveLog.e(TAG, "useWhiteDataByType: beautyWhiteningType need set!");
            return;
        }
        switch (beautyWhiteningType) {
            // WhiteningA disables the LUT path and clears both LUT file keys, leaving only the
            // plain whitening strength.
            case WhiteningA:
                nveBeauty.setKeyValue("Beauty Whitening", nveBeauty.getWhiteningIntensity());
                nveBeauty.setKeyValue("Default Beauty Lut File", "");
                nveBeauty.setKeyValue("Whitening Lut Enabled", false);
                nveBeauty.setKeyValue("Whitening Lut File", "");
                break;
            // WhiteningB enables a LUT loaded from the app's assets and leaves Default Beauty Lut
            // File as previously stored.
            case WhiteningB:
                nveBeauty.setKeyValue("Beauty Whitening", nveBeauty.getWhiteningIntensity());
                nveBeauty.setKeyValue("Whitening Lut Enabled",true);
                nveBeauty.setKeyValue("Whitening Lut File","assets:/"+"WhiteB.mslut");
                break;
            default:
                break;
        }

    }

    /**
     * Works only while the AR scene effect exists; otherwise it logs and leaves nveBeauty
     * unchanged.
     */
    public void changeType(NveBeauty nveBeauty) {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        useWhiteDataByType(nveBeauty, mArScene);
    }

    /**
     * Stores the value on nveBeauty only. getWhiteIntensity keeps returning the applied value
     * until the key is pushed to the effect, so after setting 0.5 it still reads the old value.
     */
    public void setWhiteIntensity(NveBeauty nveBeauty, float intensity) {
        nveBeauty.setKeyValue("Beauty Whitening", intensity);
    }

    public float getWhiteIntensity(){
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if(mArScene == null){
            NveLog.e(TAG, "getWhiteIntensity: mArScene is null!");
            return 0f;
        }
        return (float) mArScene.getFloatVal("Beauty Whitening");
    }

    /**
     * Zeroes whitening on the effect only; before the effect is created this is a no-op.
     */
    public void closeBeautyWhite() {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            return;
        }
        mArScene.setFloatVal("Beauty Whitening", 0);
    }


}
