/*
 * Makeup item that combines at most one compose makeup with single makeups keyed by type. Each
 * mutating method updates the local state and the matching MakeUpController call together, so the
 * two stay in step. Intensity and colour reads go to MakeUpController rather than the local
 * objects. Key-values are stored always but are applied to the AR face effect only while the item
 * is enabled.
 */
package com.veltatix.nveffectkit.makeup;

import android.text.TextUtils;

import com.meicam.sdk.NvsColor;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.controller.makeup.MakeUpController;
import com.veltatix.nveffectkit.entity.NveEffectItem;
import com.veltatix.nveffectkit.utils.NveLog;

import java.util.HashMap;

public class NveMakeup extends NveEffectItem {
    private static final String TAG = "NvMakeup";
    private NveComposeMakeup composeMakeup;
    /**
     * One single makeup per type; adding a makeup of a type already present replaces the earlier
     * entry.
     */
    private HashMap<NveMakeupTypeEnum, NveSingleMakeUp>
            singleMakeUpHashMap;


    public NveMakeup() {
        singleMakeUpHashMap = new HashMap<>();
    }

    public NveComposeMakeup getComposeMakeup() {
        return composeMakeup;
    }

    public void setComposeMakeup(NveComposeMakeup composeMakeup) {
        // Only stores the reference and makes no controller call, unlike useComposeMakeup.
        this.composeMakeup = composeMakeup;
    }

    public void useComposeMakeup(NveComposeMakeup composeMakeup) {
        // The previous compose makeup is removed from the controller before the new one is set, so
        // one replaces the other instead of stacking.
        if (this.composeMakeup!= null){
            MakeUpController.getInstance().removeComposeMakeUp(this.composeMakeup);
        }
        MakeUpController.getInstance().setComposeMakeUp(composeMakeup);
        this.composeMakeup = composeMakeup;
    }

    public HashMap<NveMakeupTypeEnum, NveSingleMakeUp> getSingleMakeUpHashMap() {
        return singleMakeUpHashMap;
    }

    public void setSingleMakeUpHashMap(HashMap<NveMakeupTypeEnum, NveSingleMakeUp> singleMakeUpHashMap) {
        // Swaps the whole map without any controller calls, so the controller keeps whatever was
        // applied before.
        this.singleMakeUpHashMap = singleMakeUpHashMap;
    }

    public void removeComposeMakeUp() {
        // Does nothing when no compose makeup is held.
        if (composeMakeup != null) {
            MakeUpController.getInstance().removeComposeMakeUp(composeMakeup);
            this.composeMakeup = null;
        }
    }

    public void addSingleMakeUp(NveMakeupTypeEnum makeupTypeEnum, NveSingleMakeUp nveSingleMakeUp) {
        if (nveSingleMakeUp == null) {
            NveLog.e(TAG,"addSingleMakeUp: nvSingleMakeUp is NULL!");
            return;
        }
        // Stored locally before being applied, and a null makeup is rejected above, so values
        // added here are never null.
        singleMakeUpHashMap.put(makeupTypeEnum, nveSingleMakeUp);
        MakeUpController.getInstance().addSingleMakeUp(makeupTypeEnum, nveSingleMakeUp);
    }

    public void removeSingleMakeUp(NveMakeupTypeEnum makeupTypeEnum) {
        // Types that were never added are ignored without a controller call.
        if (singleMakeUpHashMap.containsKey(makeupTypeEnum)) {
            MakeUpController.getInstance().removeSingleMakeUp(makeupTypeEnum);
            singleMakeUpHashMap.remove(makeupTypeEnum);
        }
    }

    public NveSingleMakeUp getSingleMakeUp(NveMakeupTypeEnum type) {
        return singleMakeUpHashMap.get(type);
    }

    public void setIntensityByType(NveMakeupTypeEnum type, float intensity) {
        // Unknown types are ignored. A present key with a null value can only come through
        // setSingleMakeUpHashMap, and that case throws an AssertionError.
        if (singleMakeUpHashMap.isEmpty() || !singleMakeUpHashMap.containsKey(type)) {
            return;
        }
        NveSingleMakeUp nveSingleMakeUp = singleMakeUpHashMap.get(type);
        if (nveSingleMakeUp == null) {
            throw new AssertionError();
        }
        nveSingleMakeUp.setIntensity(intensity);
        // The intensity is set on the stored object first, and the controller then receives that
        // updated object.
        MakeUpController.getInstance().setSingleMakeupIntensity(type, nveSingleMakeUp);
    }

    public void setColorByType(NveMakeupTypeEnum type, NvsColor nvsColor) {
        if (singleMakeUpHashMap.isEmpty() || !singleMakeUpHashMap.containsKey(type)) {
            return;
        }
        NveSingleMakeUp nveSingleMakeUp = singleMakeUpHashMap.get(type);
        if (nveSingleMakeUp == null) {
            throw new AssertionError();
        }
        nveSingleMakeUp.setCurrentColor(nvsColor);
        MakeUpController.getInstance().setSingleMakeupColor(type, nveSingleMakeUp);
    }

    public float getIntensityByType(NveMakeupTypeEnum type) {
        if (singleMakeUpHashMap.isEmpty() || !singleMakeUpHashMap.containsKey(type)) {
            // Returns 0f for types not added; otherwise the result comes from the controller, not
            // from the local object.
            return 0f;
        }
        NveSingleMakeUp nveSingleMakeUp = singleMakeUpHashMap.get(type);
        if (nveSingleMakeUp == null) {
            throw new AssertionError();
        }
        return MakeUpController.getInstance().getSingleMakeupIntensity(type);
    }

    public NvsColor getColorByType(NveMakeupTypeEnum type) {
        if (singleMakeUpHashMap.isEmpty() || !singleMakeUpHashMap.containsKey(type)) {
            // Returns null for types not added; otherwise the colour is read back from the
            // controller.
            return null;
        }
        NveSingleMakeUp nveSingleMakeUp = singleMakeUpHashMap.get(type);
        if (nveSingleMakeUp == null) {
            throw new AssertionError();
        }
        return MakeUpController.getInstance().getSingleMakeupColor(type);
    }

    public void setPackageIdByType(NveMakeupTypeEnum type, String packageId) {
        // Both null and empty ids are ignored; unlike the setters above, a null map entry returns
        // quietly instead of throwing.
        if (TextUtils.isEmpty(packageId)) {
            return;
        }
        if (singleMakeUpHashMap.isEmpty() || !singleMakeUpHashMap.containsKey(type)) {
            return;
        }
        NveSingleMakeUp nveSingleMakeUp = singleMakeUpHashMap.get(type);
        if (nveSingleMakeUp == null) {
            return;
        }
        nveSingleMakeUp.setPackageID(packageId);
        // The same id is written as both package id and makeup id.
        nveSingleMakeUp.setMakeupId(packageId);
         // The updated makeup is re-applied through addSingleMakeUp, the same call used for a new
         // type.
         MakeUpController.getInstance().addSingleMakeUp(type, nveSingleMakeUp);
    }

    @Override
    public void setKeyValue(String key, Object value) {
        super.setKeyValue(key, value);
        // Values set while disabled are still kept in the map but are not pushed to the face
        // effect.
        if (isEnable()){
            EffectController.getInstance().useKeyValue(ArSceneController.getInstance().getArSceneFaceEffect(),key, value);
        }
    }
}
