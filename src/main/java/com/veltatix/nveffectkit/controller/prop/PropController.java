/*
 * Applies a face prop to the shared face effect held by ArSceneController. It sets the effect's
 * scene id, then hands the prop's extra key/value map to EffectController.
 */
package com.veltatix.nveffectkit.controller.prop;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.prop.NveFaceProp;
import com.veltatix.nveffectkit.utils.NveLog;

public class PropController {
    private static final String TAG = "PropController";

    private PropController() {
    }

    public static PropController getInstance() {
        return PropControllerInstance.INSTANCE;
    }

    private static class PropControllerInstance {
        private static final PropController INSTANCE = new PropController();
    }

    /**
     * 应用人脸道具
     *
     * @param nvProp
     */
    public void applyFaceProp(NveFaceProp nvProp) {

        // The effect is checked before the prop, so with no face effect even a null prop only logs
        // the missing effect.
        NvsVideoEffect mArScene = ArSceneController.getInstance().getArSceneFaceEffect();
        if (mArScene == null) {
            NveLog.e(TAG, "applyProp: ArScene is null!");
            return;
        }
        if (nvProp == null) {
            NveLog.e(TAG, "applyProp: face prop is null!");
            return;
        }
        // A disabled prop writes an empty scene id in place of its prop id; its extra key/values
        // below are still applied.
        mArScene.setStringVal("Scene Id", nvProp.isEnable() ? nvProp.getPropId() : "");

        EffectController.getInstance().useKeyValue(mArScene, nvProp.getHashMap());
    }
}
