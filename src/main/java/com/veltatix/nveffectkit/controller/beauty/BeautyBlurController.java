/*
 * Handles skin smoothing: it turns the selected blur mode and intensity into effect keys, reads
 * back the applied intensity, and zeroes it. Mode changes and intensity changes are recorded on
 * the NveBeauty object through setKeyValue. Reads and closing work on the shared AR scene effect
 * from ArSceneController. Each of the five modes writes the same four keys.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.beauty.NveBeautyBlurTypeEnum;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.utils.NveLog;

public class BeautyBlurController {
    private static final String TAG = BeautyBlurController.class.getSimpleName();

    private static class CacheManagerHolder {
        private static final BeautyBlurController INSTANCE = new BeautyBlurController();
    }

    public static BeautyBlurController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private BeautyBlurController() {

    }

    /**
     * Both arguments must be non-null; otherwise it only logs.
     */
    public void applyBeautyBlur(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (nveBeauty == null || arSceneFaceEffect == null) {
            NveLog.e(TAG, "applyBeautyBlur: data is null! please check!");
            return;
        }
        useBlurDataByType(nveBeauty, arSceneFaceEffect);

    }

    /**
     * The effect is only null-checked and every value goes onto nveBeauty, so nothing changes on
     * the effect until those keys reach it elsewhere. A null blur type logs and writes nothing.
     */
    private void useBlurDataByType(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (arSceneFaceEffect == null) {
            NveLog.e(TAG, "useBlurDataByType: arSceneFaceEffect is NULL!");
            return;
        }
        NveBeautyBlurTypeEnum beautyBlurTypeEnum = nveBeauty.getBlurType();
        if (beautyBlurTypeEnum == null) {
            NveLog.e(TAG, "useBlurDataByType: beautyBlurTypeEnum need set!");
            return;
        }
        switch (beautyBlurTypeEnum) {
            // Basic mode uses the blur intensity as Beauty Strength and zeroes and disables the
            // advanced path, so only one smoothing path is active.
            case BuffingSkin:
                //基础磨皮强度
                nveBeauty.setKeyValue("Beauty Strength", nveBeauty.getBlurIntensity());
                nveBeauty.setKeyValue("Advanced Beauty Intensity", 0f);
                nveBeauty.setKeyValue("Advanced Beauty Type", 0);
                nveBeauty.setKeyValue("Advanced Beauty Enable", false);
                break;
            // Advanced modes zero the basic strength and map to an Advanced Beauty Type of 0 to 3;
            // for example, AdvancedBuffingSkin3 writes type 2.
            case AdvancedBuffingSkin1:
                //高级磨皮强度
                nveBeauty.setKeyValue("Beauty Strength", 0f);
                nveBeauty.setKeyValue("Advanced Beauty Intensity", nveBeauty.getBlurIntensity());
                nveBeauty.setKeyValue("Advanced Beauty Type", 0);
                nveBeauty.setKeyValue("Advanced Beauty Enable", true);
                break;
            case AdvancedBuffingSkin2:
                //高级磨皮强度
                nveBeauty.setKeyValue("Beauty Strength", 0f);
                nveBeauty.setKeyValue("Advanced Beauty Intensity", nveBeauty.getBlurIntensity());
                nveBeauty.setKeyValue("Advanced Beauty Type", 1);
                nveBeauty.setKeyValue("Advanced Beauty Enable", true);
                break;
            case AdvancedBuffingSkin3:
                //高级磨皮强度
                nveBeauty.setKeyValue("Beauty Strength", 0f);
                nveBeauty.setKeyValue("Advanced Beauty Intensity", nveBeauty.getBlurIntensity());
                nveBeauty.setKeyValue("Advanced Beauty Type", 2);
                nveBeauty.setKeyValue("Advanced Beauty Enable", true);
                break;
            case AdvancedBuffingSkin4:
                //高级磨皮强度
                nveBeauty.setKeyValue("Beauty Strength", 0f);
                nveBeauty.setKeyValue("Advanced Beauty Intensity", nveBeauty.getBlurIntensity());
                nveBeauty.setKeyValue("Advanced Beauty Type", 3);
                nveBeauty.setKeyValue("Advanced Beauty Enable", true);
                break;
            default:
                break;
        }
    }

    /**
     * nveBeauty must be non-null. Without an effect, the value comes from the NveBeauty map:
     * advanced intensity when advanced is enabled and its intensity exists, else basic strength, else 0.
     */
    public float getBlurIntensity(NveBeauty nveBeauty) {
        // Reads the effect held by ArSceneController rather than taking one as an argument, so the
        // result depends on initArScene having run.
        NvsVideoEffect arSceneFaceEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (arSceneFaceEffect == null) {
            NveLog.e(TAG, "getBlurIntensity: arSceneFaceEffect is null!");
            //入参 默认值中获取
            if (nveBeauty.getHashMap() != null) {
                // Boolean.TRUE.equals treats a missing or null enable flag as false, which falls
                // through to the basic strength.
                if (Boolean.TRUE.equals(nveBeauty.getHashMap().get("Advanced Beauty Enable"))
                        && nveBeauty.getHashMap().containsKey("Advanced Beauty Intensity")) {
                    return (float) nveBeauty.getHashMap().get("Advanced Beauty Intensity");
                } else if (nveBeauty.getHashMap().containsKey("Beauty Strength")) {
                    return (float) nveBeauty.getHashMap().get("Beauty Strength");
                }
            }
            return 0f;
        }
        //先判断是否启用高级磨皮，再判断是否是基础磨皮，最后获取高级磨皮强度
        if (!arSceneFaceEffect.getBooleanVal("Advanced Beauty Enable")) {
            return (float) arSceneFaceEffect.getFloatVal("Beauty Strength");
        } else if (NveBeautyBlurTypeEnum.BuffingSkin.equals(nveBeauty.getBlurType())) {
            return (float) arSceneFaceEffect.getFloatVal("Beauty Strength");
        }
        return (float) arSceneFaceEffect.getFloatVal("Advanced Beauty Intensity");
    }

    /**
     * Rewrites the mode keys on nveBeauty for its current type. When the AR scene effect does not
     * exist, it only logs and writes nothing. nveBeauty must be non-null.
     */
    public void changeType(NveBeauty nveBeauty) {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        useBlurDataByType(nveBeauty, mArScene);
    }

    /**
     * Only BuffingSkin stores into Beauty Strength; every other type, null included, stores into
     * Advanced Beauty Intensity. The effect is not touched here, and nveBeauty must be non-null.
     */
    public void setBlurIntensity(NveBeauty nveBeauty, float intensity) {
        if (NveBeautyBlurTypeEnum.BuffingSkin.equals(nveBeauty.getBlurType())) {
            nveBeauty.setKeyValue("Beauty Strength", intensity);
            return;
        }
        nveBeauty.setKeyValue("Advanced Beauty Intensity", intensity);
    }

    /**
     * Zeroes both intensities directly on the effect and leaves the values stored on NveBeauty as
     * they were. A missing effect makes this a no-op.
     */
    public void closeBeautyBlur() {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            return;
        }
        mArScene.setFloatVal("Beauty Strength", 0);
        mArScene.setFloatVal("Advanced Beauty Intensity", 0);
    }


}
