/*
 * Pushes face-reshaping settings onto the shared face effect obtained from ArSceneController. It
 * turns each NveMicroShapeTypeEnum into the effect's degree parameter name and, where the switch
 * names one, a custom package id parameter name. applyMicroShape handles bulk changes: a null or
 * disabled shape zeroes every degree; otherwise each per-type entry is written and then the
 * shape's extra key/value map goes to EffectController. The single-type setters and the getter act
 * on the same effect, so while ArSceneController has no face effect they log an error and do
 * nothing, or return 0.
 */
package com.veltatix.nveffectkit.controller.microShape;

import android.text.TextUtils;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.microShape.NveMicroShape;
import com.veltatix.nveffectkit.microShape.NveMicroShapeData;
import com.veltatix.nveffectkit.microShape.NveMicroShapeTypeEnum;
import com.veltatix.nveffectkit.utils.NveLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:
 * 微整形
 */
public class MicroShapeController {
    private final static String TAG = MicroShapeController.class.getSimpleName();

    /**
     * Holder-class singleton: class initialization runs once, so every caller gets the same
     * instance, created on the first call.
     */
    public static MicroShapeController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private static class CacheManagerHolder {
        private static final MicroShapeController INSTANCE = new MicroShapeController();
    }

    private MicroShapeController() {
    }

    /**
     * 设置微整形
     *
     * @param microShape
     */
    public void applyMicroShape(NveMicroShape microShape) {
        // A null shape, or one whose isEnable() is false, goes to closeMicroShape, which only
        // writes 0.0 to degree keys; package ids set earlier stay on the effect.
        if (microShape == null || microShape.isEnable() == false) {
            closeMicroShape();
            return;
        }

        // The face effect is owned by ArSceneController; if it doesn't exist yet the shape is
        // logged and dropped, not stored, so it has to be applied again later.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "applyMicroShape: nvsVideoEffect is null!");
            return;
        }
        // 先应用微整形数据
        useMicroShapeData(microShape, nvsVideoEffect);

        // 应用其他键值对
        HashMap<String, Object> hashMap = microShape.getHashMap();
        // The extra key/values are handed over only after the per-type writes, so they come last
        // in the write order.
        EffectController.getInstance().useKeyValue(nvsVideoEffect, hashMap);
    }

    /**
     * 关闭所有微整形效果，本接口在 {@link this#applyMicroShape(NveMicroShape) }中调用。只能通过 {@link this#applyMicroShape(NveMicroShape) }来关闭效果。
     */
    private void closeMicroShape() {
        // Loops over every enum value, not just the types the last shape set, writing 0.0 to each
        // degree key.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapeDegree: Need useShapeData first!");
            return;
        }
        for (NveMicroShapeTypeEnum typeEnum : NveMicroShapeTypeEnum.values()) {
            String keyDegree = getKeyByType(typeEnum, true);
            nvsVideoEffect.setFloatVal(keyDegree, 0.0);
        }
    }

    /**
     * 应用微整形素材数据。本接口在 {@link this#applyMicroShape(NveMicroShape) }中调用。只能通过 {@link this#applyMicroShape(NveMicroShape) }来应用效果。
     *
     * @param microShape
     * @param nvsVideoEffect
     */
    private void useMicroShapeData(NveMicroShape microShape, NvsVideoEffect nvsVideoEffect) {
        // Only types present in this map are touched; absent types keep whatever degree and
        // package id the effect already holds.
        HashMap<NveMicroShapeTypeEnum, NveMicroShapeData> microShapeDataList = microShape.getMicroShapeData();
        for (Map.Entry<NveMicroShapeTypeEnum, NveMicroShapeData> nvMicroShapeDataEntry : microShapeDataList.entrySet()) {
            NveMicroShapeTypeEnum type = nvMicroShapeDataEntry.getKey();
            NveMicroShapeData microShapeData = nvMicroShapeDataEntry.getValue();
            // For NASOLABIAL_FOLDS, DARK_CIRCLES, BRIGHTEN_EYES and WHITEN_TEETH the switch sets
            // no package name, so getKeyByType returns an empty string, the isEmpty check skips
            // the package write, and only the degree is written.
            String keyDegree = getKeyByType(type, true);
            String keyPackageName = getKeyByType(type, false);
            // 部分特效没有自定义素材包，默认只应用 degree
            if (!TextUtils.isEmpty(keyPackageName)) {
                // For each type the package id is written before its degree.
                nvsVideoEffect.setStringVal(keyPackageName, microShapeData.getMicroShapePackageID());
            }
            nvsVideoEffect.setFloatVal(keyDegree, microShapeData.getMicroShapeDegree());
        }
    }

    /**
     * 设置整个面部轮廓整形的效果强度
     *
     * @param type
     * @param microShapeData The beautification data currently need to be set(设置当前需要设置的美颜数据)
     */
    public void setMicroShapeDegree(NveMicroShapeTypeEnum type, NveMicroShapeData microShapeData) {
        // Writes only this type's degree from microShapeData and leaves its package id as it is;
        // setMicroShapePackage writes that part.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setMicroShapeDegree: Need useMicroShapeData first!");
            return;
        }
        nvsVideoEffect.setFloatVal(getKeyByType(type, true), microShapeData.getMicroShapeDegree());
    }

    /**
     * Get the intensity for the entire facial contour plastic effect
     * (获取当对整个面部轮廓整形效果的强度)
     *
     * @param type
     * @return float
     */
    public float getMicroShapeDegree(NveMicroShapeTypeEnum type) {
        // Reads straight from the effect, so it returns whatever was last written by any path,
        // including closeMicroShape's 0.0. With no face effect it also returns 0, which a caller
        // cannot tell apart from a real zero degree.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "getMicroShapeDegree: Need useMicroShapeData first!");
            return 0;
        }
        // The effect stores a double; the cast narrows it to float.
        return (float) nvsVideoEffect.getFloatVal(getKeyByType(type, true));
    }

    /**
     * Set the customized packageId for the entire facial contour plastic effect
     *
     * @param type
     * @param nveMicroShapeData
     */
    public void setMicroShapePackage(NveMicroShapeTypeEnum type, NveMicroShapeData nveMicroShapeData) {
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setMicroShapePackage: nvsVideoEffect is null!");
            return;
        }
        // For the four degree-only types the package name is empty, so this call writes nothing.
        String keyPackageName = getKeyByType(type, false);
        if (!TextUtils.isEmpty(keyPackageName)) {
            nvsVideoEffect.setStringVal(keyPackageName, nveMicroShapeData.getMicroShapePackageID());
        }
    }

    /**
     * Picks one of a type's two parameter names: isKeyDegree true gives the degree name, false the
     * custom package id name. Both start as empty strings and the matching case fills them. For
     * example, (JAW_WIDTH, false) returns "Face Mesh Jaw Width Custom Package Id", while
     * (WHITEN_TEETH, false) returns the empty string. A null type makes the switch throw
     * NullPointerException.
     */
    private String getKeyByType(NveMicroShapeTypeEnum typeEnum, boolean isKeyDegree) {
        String keyDegree = "";
        String keyPackageName = "";
        switch (typeEnum) {
            case HEAD_SIZE:
                keyDegree = "Head Size Warp Degree";
                keyPackageName = "Warp Head Size Custom Package Id";
                break;
            case CHEEKBONE_WIDTH:
                keyDegree = "Face Mesh Malar Width Degree";
                keyPackageName = "Face Mesh Malar Width Custom Package Id";
                break;
            case JAW_WIDTH:
                keyDegree = "Face Mesh Jaw Width Degree";
                keyPackageName = "Face Mesh Jaw Width Custom Package Id";
                break;
            case TEMPLE_WIDTH:
                keyDegree = "Face Mesh Temple Width Degree";
                keyPackageName = "Face Mesh Temple Width Custom Package Id";
                break;
            case NASOLABIAL_FOLDS:
                keyDegree = "Advanced Beauty Remove Nasolabial Folds Intensity";
                break;
            case DARK_CIRCLES:
                keyDegree = "Advanced Beauty Remove Dark Circles Intensity";
                break;
            case BRIGHTEN_EYES:
                keyDegree = "Advanced Beauty Brighten Eyes Intensity";
                break;
            case WHITEN_TEETH:
                keyDegree = "Advanced Beauty Whiten Teeth Intensity";
                break;
            case EYE_ANGLE_DEGREE:
                keyDegree = "Face Mesh Eye Angle Degree";
                keyPackageName = "Face Mesh Eye Angle Custom Package Id";
                break;
            case EYE_DISTANCE:
                keyDegree = "Face Mesh Eye Distance Degree";
                keyPackageName = "Face Mesh Eye Distance Custom Package Id";
                break;
            case EYE_HEIGHT:
                keyDegree = "Face Mesh Eye Height Degree";
                keyPackageName = "Face Mesh Eye Height Custom Package Id";
                break;
            case EYE_WIDTH:
                keyDegree = "Face Mesh Eye Width Degree";
                keyPackageName = "Face Mesh Eye Width Custom Package Id";
                break;
            case EYE_ARC:
                keyDegree = "Face Mesh Eye Arc Degree";
                keyPackageName = "Face Mesh Eye Arc Custom Package Id";
                break;
            case EYE_Y_OFFSET:
                keyDegree = "Face Mesh Eye Y Offset Degree";
                keyPackageName = "Face Mesh Eye Y Offset Custom Package Id";
                break;
            case PHILTRUM:
                keyDegree = "Face Mesh Philtrum Length Degree";
                keyPackageName = "Face Mesh Philtrum Length Custom Package Id";
                break;
            case NOSE_BRIDGE_WIDTH:
                keyDegree = "Face Mesh Nose Bridge Width Degree";
                keyPackageName = "Face Mesh Nose Bridge Width Custom Package Id";
                break;
            case NOSE_HEAD:
                keyDegree = "Face Mesh Nose Head Width Degree";
                keyPackageName = "Face Mesh Nose Head Width Custom Package Id";
                break;
            case EYEBROW_THICKNESS:
                keyDegree = "Face Mesh Eyebrow Thickness Degree";
                keyPackageName = "Face Mesh Eyebrow Thickness Custom Package Id";
                break;
            case EYEBROW_ANGLE:
                keyDegree = "Face Mesh Eyebrow Angle Degree";
                keyPackageName = "Face Mesh Eyebrow Angle Custom Package Id";
                break;
            case EYEBROW_Y_OFFSET:
                keyDegree = "Face Mesh Eyebrow Y Offset Degree";
                keyPackageName = "Face Mesh Eyebrow Y Offset Custom Package Id";
                break;
            case EYEBROW_X_OFFSET:
                keyDegree = "Face Mesh Eyebrow X Offset Degree";
                keyPackageName = "Face Mesh Eyebrow X Offset Custom Package Id";
                break;
        }
        String key;
        if (isKeyDegree) {
            key = keyDegree;
        } else {
            key = keyPackageName;
        }
        return key;
    }
}
