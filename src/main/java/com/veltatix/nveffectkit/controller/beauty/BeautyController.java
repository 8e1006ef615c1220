/*
 * Coordinates the beauty effects as a whole. For an enabled NveBeauty, applyBeauty pushes every
 * stored key onto the AR scene effect and applies definition and sharpness. When the NveBeauty is
 * disabled or null, it zeroes each sub-effect one by one instead. The class also collects the
 * effects to render and releases the controllers that hold them.
 */
package com.veltatix.nveffectkit.controller.beauty;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.beauty.NveBeauty;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyController {

    private static final String TAG = BeautyController.class.getSimpleName();

    private static class CacheManagerHolder {
        private static final BeautyController INSTANCE = new BeautyController();
    }

    public static BeautyController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private BeautyController() {

    }

    /**
     * The key map goes to the AR scene effect as is, and if that effect is null EffectController
     * only logs. Definition still runs and creates its own effect on first use. The disable branch
     * writes zeros directly to the effects and leaves the stored values untouched.
     */
    public void applyBeauty(NveBeauty nveBeauty) {
        if (nveBeauty != null && nveBeauty.isEnable()) {
            HashMap<String, Object> hashMap = nveBeauty.getHashMap();
            NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
            EffectController.getInstance().useKeyValue(mArScene, hashMap);
            DefinitionController.getInstance().applyDefinition(nveBeauty);
            SharpnessController.getInstance().applySharpness(nveBeauty);
        } else {
            //【特效】 美颜磨皮
            BeautyBlurController.getInstance().closeBeautyBlur();
            //【特效】 美颜自带美白
            BeautyWhiteController.getInstance().closeBeautyWhite();
            //【特效】 美颜自带哑光
            MatteController.getInstance().closeBeautyMatte();
            //【特效】 美颜自带加腮红
            ReddeningController.getInstance().closeBeautyReddening();
            //【特效】 清晰度
            DefinitionController.getInstance().closeDefinition();
            //【特效】 锐化
            SharpnessController.getInstance().closeBeautySharpness();
        }
    }

    /**
     * The order is AR scene, definition, sharpness. Effects not yet created are skipped, so the
     * list is empty before any of them exists.
     */
    public List<NvsVideoEffect> getRenderVideoEffectList() {
        List<NvsVideoEffect> videoEffectList = new ArrayList<>();
        NvsVideoEffect effect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (effect != null) {
            videoEffectList.add(effect);
        }
        NvsVideoEffect definitionEffect = DefinitionController.getInstance().getDefinitionEffect();
        if (definitionEffect != null) {
            videoEffectList.add(definitionEffect);
        }
        NvsVideoEffect sharpnessEffect = SharpnessController.getInstance().getSharpnessEffect();
        if (sharpnessEffect != null) {
            videoEffectList.add(sharpnessEffect);
        }
        return videoEffectList;
    }

    /**
     * Only the AR scene, sharpness and definition controllers hold effect references here; the
     * blur, white and matte controllers work through the AR scene effect.
     */
    public void destroy() {
        ArSceneController.getInstance().destroy();
        SharpnessController.getInstance().destroy();
        DefinitionController.getInstance().destroy();
    }


}
