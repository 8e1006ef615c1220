/*
 * Owns a separate "Definition" video effect, created lazily on the first applyDefinition, and sets
 * its Intensity from NveBeauty or to zero. The other methods work only once that effect exists.
 * destroy drops the effect, so the next apply builds a new one.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsRational;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.utils.NveLog;

public class DefinitionController {
    private static final String TAG = DefinitionController.class.getSimpleName();

    private static class CacheManagerHolder {
        private static final DefinitionController INSTANCE = new DefinitionController();
    }

    public static DefinitionController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    /**
     * Null until applyDefinition creates it, and null again after destroy.
     */
    private NvsVideoEffect mDefinitionEffect;

    private DefinitionController() {

    }

    private void initDefinition() {
        if (mDefinitionEffect == null) {
            NvsRational ARSceneAspectRatio = new NvsRational(9, 16);
            mDefinitionEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Definition", ARSceneAspectRatio);
        }
    }

    public NvsVideoEffect getDefinitionEffect(){
        return mDefinitionEffect;
    }

    public void applyDefinition(NveBeauty nveBeauty) {
        if (nveBeauty == null) {
            NveLog.e(TAG, "applyDefinition: data is null, please check!");
            return;
        }
        if (mDefinitionEffect == null) {
            initDefinition();
        }
        // Checked again because the field can still be null after creation when the SDK returns no
        // effect; the method then logs and skips.
        if (mDefinitionEffect == null) {
            NveLog.e(TAG, "applyDefinition: mDefinitionEffect is null, please check lic!");
            return;
        }
        mDefinitionEffect.setFloatVal("Intensity", nveBeauty.getDefinitionIntensity());
    }

    /**
     * Unlike applyDefinition it never creates the effect, so before the first apply it only logs.
     */
    public void setDefinitionIntensity(NveBeauty nveBeauty) {
        if (mDefinitionEffect == null) {
            NveLog.e(TAG, "setDefinitionIntensity: mDefinitionEffect is null!");
            return;
        }
        mDefinitionEffect.setFloatVal( "Intensity",nveBeauty.getDefinitionIntensity());
    }

    /**
     * Sets Intensity to 0 rather than dropping the effect, so getRenderVideoEffectList still
     * includes it.
     */
    public void closeDefinition(){
        if(mDefinitionEffect == null){
            return;
        }
        mDefinitionEffect.setFloatVal( "Intensity",0);
    }

    public void destroy() {
        if (mDefinitionEffect != null) {
            mDefinitionEffect = null;
        }
    }
}
