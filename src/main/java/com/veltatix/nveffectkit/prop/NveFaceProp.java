/*
 * Wraps a face prop selection and pushes each change to the prop and AR scene controllers.
 */
package com.veltatix.nveffectkit.prop;

import android.text.TextUtils;

import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.controller.prop.PropController;
import com.veltatix.nveffectkit.entity.NveEffectItem;

public class NveFaceProp extends NveEffectItem {
    private String propId;

    public String getPropId() {
        return propId;
    }

    /**
     * Setting the same id again, including null over null, does nothing. A different id is stored
     * before PropController is asked to apply this prop, so the controller sees the new id.
     */
    public void setPropId(String propId) {
        if (TextUtils.equals(this.propId, propId)) {
            return;
        }
        this.propId = propId;
        PropController.getInstance().applyFaceProp(this);
    }

    @Override
    public void setKeyValue(String key, Object value) {
        super.setKeyValue(key, value);
        EffectController.getInstance().useKeyValue(ArSceneController.getInstance().getArSceneFaceEffect(),key,value);
    }

    @Override
    public void changeInPoint(long inPoint) {
        super.changeInPoint(inPoint);
        ArSceneController.getInstance().changeInPoint(inPoint);
    }
}
