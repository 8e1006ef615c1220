/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.beauty.NveBeauty): the beauty settings (blur,
   whitening, reddening, matte, sharpness, definition); while enabled, each change is applied through its controller. */
package com.veltatix.nveffectkit.beauty;

import com.veltatix.nveffectkit.controller.beauty.BeautyBlurController;
import com.veltatix.nveffectkit.controller.beauty.BeautyWhiteController;
import com.veltatix.nveffectkit.controller.beauty.DefinitionController;
import com.veltatix.nveffectkit.controller.beauty.MatteController;
import com.veltatix.nveffectkit.controller.beauty.ReddeningController;
import com.veltatix.nveffectkit.controller.beauty.SharpnessController;
import com.veltatix.nveffectkit.entity.NveEffectItem;

public class NveBeauty extends NveEffectItem {
    private NveBeautyBlurTypeEnum blurType;
    private NveBeautyWhiteningTypeEnum whiteningType;
    private float blurIntensity, whiteningIntensity, reddeningIntensity, matteIntensity, matteFillRadius,
            sharpnessIntensity, definitionIntensity;

    public NveBeautyBlurTypeEnum getBlurType() { return blurType; }

    public void setBlurType(NveBeautyBlurTypeEnum type) {
        blurType = type;
        if (isEnable()) BeautyBlurController.getInstance().changeType(this);
    }

    public float getBlurIntensity() { return blurIntensity; }

    public void setBlurIntensity(float intensity) {
        blurIntensity = intensity;
        if (isEnable()) BeautyBlurController.getInstance().setBlurIntensity(this, intensity);
    }

    public NveBeautyWhiteningTypeEnum getWhiteningType() { return whiteningType; }

    public void setWhiteningType(NveBeautyWhiteningTypeEnum type) {
        whiteningType = type;
        if (isEnable()) BeautyWhiteController.getInstance().changeType(this);
    }

    public float getWhiteningIntensity() { return whiteningIntensity; }

    public void setWhiteningIntensity(float intensity) {
        whiteningIntensity = intensity;
        if (isEnable()) BeautyWhiteController.getInstance().setWhiteIntensity(this, intensity);
    }

    public float getReddeningIntensity() { return reddeningIntensity; }

    public void setReddeningIntensity(float intensity) {
        reddeningIntensity = intensity;
        if (isEnable()) ReddeningController.getInstance().setBeautyReddeningIntensity(this, intensity);
    }

    public float getMatteIntensity() { return matteIntensity; }

    public void setMatteIntensity(float intensity) {
        matteIntensity = intensity;
        if (isEnable()) MatteController.getInstance().setBeautyMatteIntensity(this, intensity);
    }

    public float getMatteFillRadius() { return matteFillRadius; }

    public float getSharpnessIntensity() { return sharpnessIntensity; }

    public void setSharpnessIntensity(float intensity) {
        sharpnessIntensity = intensity;
        if (isEnable()) SharpnessController.getInstance().setSharpnessIntensity(this);
    }

    public float getDefinitionIntensity() { return definitionIntensity; }

    public void setDefinitionIntensity(float intensity) {
        definitionIntensity = intensity;
        if (isEnable()) DefinitionController.getInstance().setDefinitionIntensity(this);
    }
}
