/*
 * Handles the matte part of beauty through two keys on the AR scene effect: matte intensity and
 * fill radius. Applying writes NveBeauty's values straight onto a given effect, while the setters
 * only store values on NveBeauty. The getters and closing read or zero the shared effect from
 * ArSceneController.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.utils.NveLog;

public class MatteController{
    private static final String TAG = MatteController.class.getSimpleName();

    private static class CacheManagerHolder {
        private static final MatteController INSTANCE = new MatteController();
    }

    public static MatteController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private MatteController() {

    }

    /**
     * Unlike the setters, this writes onto the passed effect at once; a null argument only logs.
     */
    public void applyBeautyMatte(NveBeauty nveBeauty, NvsVideoEffect arSceneFaceEffect) {
        if (nveBeauty == null || arSceneFaceEffect == null) {
            NveLog.e(TAG, "applyBeautyMatte: data is null! please check!");
            return;
        }
        arSceneFaceEffect.setFloatVal( "Advanced Beauty Matte Intensity", nveBeauty.getMatteIntensity());
        arSceneFaceEffect.setFloatVal( "Advanced Beauty Matte Fill Radius", nveBeauty.getMatteFillRadius());
    }

    /**
     * Stored on nveBeauty only. getMatteIntensity reads the effect, so it reports the new value
     * only after it is applied.
     */
    public void setBeautyMatteIntensity(NveBeauty nveBeauty, float intensity){
        nveBeauty.setKeyValue("Advanced Beauty Matte Intensity", intensity);
    }

    public void setBeautyMatteFillRadius(NveBeauty nveBeauty, float radius){
        nveBeauty.setKeyValue("Advanced Beauty Matte Fill Radius", radius);
    }

    /**
     * Zeroes both keys on the effect; the values kept on NveBeauty stay as they were.
     */
    public void closeBeautyMatte() {
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            NveLog.e(TAG, "closeBeautyMatte: ArScene is null!");
            return;
        }
        mArScene.setFloatVal("Advanced Beauty Matte Intensity", 0);
        mArScene.setFloatVal("Advanced Beauty Matte Fill Radius", 0);
    }

    public float getMatteIntensity(){
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if(mArScene == null){
            NveLog.e(TAG, "getMatteIntensity: mArScene is null!");
            return 0f;
        }
        return (float) mArScene.getFloatVal("Advanced Beauty Matte Intensity");
    }

    /**
     * Returns 0 when the effect is missing, without the log that getMatteIntensity writes.
     */
    public float getMatteFillRadius(){
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if(mArScene == null){
            return 0f;
        }
        return (float) mArScene.getFloatVal("Advanced Beauty Matte Fill Radius");
    }

}
