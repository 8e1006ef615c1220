/*
 * Holds per-type micro shape settings for a face effect and mirrors every change into the shared
 * MicroShapeController singleton. Entries are registered through setMicroShapeData. The degree and
 * package setters only update types already in the map, and key-value settings reach the AR scene
 * face effect while the item is enabled.
 */
package com.veltatix.nveffectkit.microShape;

import android.text.TextUtils;

import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.controller.microShape.MicroShapeController;
import com.veltatix.nveffectkit.entity.NveEffectItem;

import java.util.HashMap;

public class NveMicroShape extends NveEffectItem {
    private static final String TAG = "NvMicroShape";
    /**
     * Keyed by shape type, with at most one data object per type, since put replaces an earlier
     * entry.
     */
    private HashMap<NveMicroShapeTypeEnum, NveMicroShapeData> mNvMicroShapeData;

    public NveMicroShape() {
        mNvMicroShapeData = new HashMap<>();
    }

    /**
     * Does nothing for a type that was never registered. Otherwise the new degree is written into
     * the stored data object, which is then handed to the controller so the rendered effect
     * follows.
     */
    public void setDegreeByType(NveMicroShapeTypeEnum type, float degree) {
        if (mNvMicroShapeData.isEmpty() || !mNvMicroShapeData.containsKey(type)) {
            return;
        }
        NveMicroShapeData nvMicroShapeData = mNvMicroShapeData.get(type);
        if (nvMicroShapeData == null) {
            throw new AssertionError();
        }
        nvMicroShapeData.setMicroShapeDegree(degree);
        MicroShapeController.getInstance().setMicroShapeDegree(type, nvMicroShapeData);
    }

    /**
     * Returns 0 for an unregistered type. For a registered one the value comes from the
     * controller, not from the stored data object.
     */
    public float getDegreeByType(NveMicroShapeTypeEnum type) {
        if (mNvMicroShapeData.isEmpty() || !mNvMicroShapeData.containsKey(type)) {
            return 0.0f;
        }
        NveMicroShapeData nvMicroShapeData = mNvMicroShapeData.get(type);
        if (nvMicroShapeData == null) {
            throw new AssertionError();
        }
        return MicroShapeController.getInstance().getMicroShapeDegree(type);
    }

    public void setPackageIdByType(NveMicroShapeTypeEnum type, String packageId) {
        if (TextUtils.isEmpty(packageId)) {
            return;
        }
        if (mNvMicroShapeData.isEmpty() || !mNvMicroShapeData.containsKey(type)) {
            return;
        }
        NveMicroShapeData nvMicroShapeData = mNvMicroShapeData.get(type);
        if (nvMicroShapeData == null) {
            return;
        }
        nvMicroShapeData.setMicroShapePackageID(packageId);
        MicroShapeController.getInstance().setMicroShapePackage(type, nvMicroShapeData);
    }

    public HashMap<NveMicroShapeTypeEnum, NveMicroShapeData> getMicroShapeData() {
        return mNvMicroShapeData;
    }

    /**
     * Registers or replaces the entry for this type, then applies its package before its degree.
     */
    public void setMicroShapeData(NveMicroShapeTypeEnum type, NveMicroShapeData nvMicroShapeData) {
        if (nvMicroShapeData == null) {
            return;
        }
        mNvMicroShapeData.put(type, nvMicroShapeData);
        MicroShapeController.getInstance().setMicroShapePackage(type, nvMicroShapeData);
        MicroShapeController.getInstance().setMicroShapeDegree(type, nvMicroShapeData);
    }

    @Override
    public void setKeyValue(String key, Object value) {
        super.setKeyValue(key, value);
        if (this.isEnable()) {
            EffectController.getInstance().useKeyValue(ArSceneController.getInstance().getArSceneFaceEffect(), key, value);
        }
    }
}
