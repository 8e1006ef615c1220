/*
 * Drives face-shape (face mesh) editing on the AR scene's face effect through a single, lazily
 * created instance. Every public call fetches the face effect from ArSceneController first, and if
 * there is none it logs and writes nothing. applyShape writes each shape part's degree and package
 * id and then passes the item's extra key-values to EffectController. A null or disabled shape
 * instead resets every degree to 0. getKeyByType turns a shape type into the fixed effect
 * parameter names that all of these reads and writes use.
 */
package com.veltatix.nveffectkit.controller.shape;

import com.meicam.effect.sdk.NvsVideoEffect;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.controller.arScene.ArSceneController;
import com.veltatix.nveffectkit.shape.NveShape;
import com.veltatix.nveffectkit.shape.NveShapeData;
import com.veltatix.nveffectkit.shape.NveShapeTypeEnum;
import com.veltatix.nveffectkit.utils.NveLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 捏脸总的控制类，在这里控制捏脸的大部分核心操作，可根据需求自由添加。
 *
 */
public class ShapeController {
    private static final String TAG = "ShapeController";

    /**
     * Private, so the holder's INSTANCE is the only object and callers go through getInstance.
     */
    private ShapeController() {

    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once, even across threads.
     */
    private static class ShapeControllerInstance {
        private static final ShapeController INSTANCE = new ShapeController();
    }

    public static ShapeController getInstance() {
        return ShapeControllerInstance.INSTANCE;
    }

    /**
     * 应用捏脸
     *
     * @param nveShape 捏脸对象
     */
    public void applyShape(NveShape nveShape) {
        // A null or disabled shape is treated as "off" and goes to closeShape, which zeroes
        // degrees but leaves package ids untouched.
        if (nveShape == null || !nveShape.isEnable()) {
            closeShape();
            return;
        }
        // The effect is looked up on every call rather than cached, so if the AR scene has no face
        // effect yet, nothing is applied.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "applyShape: nvsVideoEffect is NUll");
            return;
        }
        // Shape data is written before the generic key-values, so the entries in the item's map
        // are applied last.
        useShapeData(nveShape, nvsVideoEffect);
        HashMap<String, Object> hashMap = nveShape.getHashMap();
        EffectController.getInstance().useKeyValue(nvsVideoEffect, hashMap);
    }

    /**
     * 关闭捏脸
     */
    private void closeShape() {
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapeDegree: Need useShapeData first!");
            return;
        }
        // Loops over every enum constant, not only the types a shape contained, so every part that
        // has a case in getKeyByType ends at degree 0.
        for (NveShapeTypeEnum typeEnum : NveShapeTypeEnum.values()) {
            String keyDegree = getKeyByType(typeEnum, true);
            nvsVideoEffect.setFloatVal(keyDegree, 0);
        }
    }

    /**
     * 应用捏脸数据
     *
     * @param nveShape      需要添加的捏脸对象
     * @param nvsVideoEffect 特效对象
     */
    private void useShapeData(NveShape nveShape, NvsVideoEffect nvsVideoEffect) {
        // 遍历shape 中的所有项

        HashMap<NveShapeTypeEnum, NveShapeData> shapeDataList = nveShape.getShapeDataHashMap();
        // Only types present in the map are written, and absent types keep whatever the effect
        // already holds. Example: a map holding only EYE_SIZE with degree 0.5 and package "p" sets
        // "Face Mesh Eye Size Degree" to 0.5 and "Face Mesh Eye Size Custom Package Id" to "p".
        for (Map.Entry<NveShapeTypeEnum, NveShapeData> entry : shapeDataList.entrySet()) {
            NveShapeTypeEnum type = entry.getKey();
            NveShapeData shapeData = entry.getValue();
            String keyDegree = getKeyByType(type, true);
            String keyPackageName = getKeyByType(type, false);
            nvsVideoEffect.setFloatVal(keyDegree, shapeData.getShapeDegree());
            nvsVideoEffect.setStringVal(keyPackageName, shapeData.getShapePackageID());
        }
    }
    /**
     * @param nveShapeData 需要设置的捏脸对象
     * @param type         捏脸类型
     */
    public void setShapeDegree(NveShapeTypeEnum type, NveShapeData nveShapeData) {
        // Writes only the degree key for this type and leaves its package id alone; nveShapeData
        // must be non-null because its degree is read.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapeDegree: nvsVideoEffect is NUll");
            return;
        }
        String keyDegree = getKeyByType(type, true);
        nvsVideoEffect.setFloatVal(keyDegree, nveShapeData.getShapeDegree());
    }

    /**
     * @param type         捏脸类型
     * @param nveShapeData 需要设置的捏脸对象
     */
    public void setShapePackage(NveShapeTypeEnum type, NveShapeData nveShapeData) {
        // Counterpart of setShapeDegree that writes only the package id key and leaves the degree
        // unchanged.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "setShapePackage: nvsVideoEffect is NUll");
            return;
        }
        String keyPackageName = getKeyByType(type, false);
        nvsVideoEffect.setStringVal(keyPackageName, nveShapeData.getShapePackageID());
    }

    /**
     * 根据捏脸类型获取自定义捏脸的程度值
     *
     * @param type         捏脸类型
     * @param nveShapeData 获取的捏脸对象
     * @return 获取的捏脸程度值
     */
    public float getShapeDegree(NveShapeTypeEnum type, NveShapeData nveShapeData) {
        // The value is read back from the effect using only type, so the nveShapeData argument
        // does not affect the result; returns 0f when there is no face effect.
        NvsVideoEffect nvsVideoEffect = ArSceneController.getInstance().getArSceneFaceEffect();
        if (nvsVideoEffect == null) {
            NveLog.e(TAG, "getShapeDegree: Need useShapeData first!");
            return 0f;
        }
        String keyDegree = getKeyByType(type, true);
        // The effect returns a double, which is narrowed to float here.
        return (float) nvsVideoEffect.getFloatVal(keyDegree);
    }
    /**
     * 根据类型获取key值，key值固定，外部不可设置，如果需要相关功能，可用 NvsVideoEffect 直接操作。
     *
     * @param typeEnum 捏脸类型
     * @param isKeyDegree 获取程度 ？获取包名
     * @return 获取的 key
     */
    private String getKeyByType(NveShapeTypeEnum typeEnum, boolean isKeyDegree) {
        // Both names are filled per case and one is picked at the end; each type pairs a "...
        // Degree" float key with a "... Custom Package Id" string key. A type with no case leaves
        // both as initialised.
        String keyDegree = "";
        String keyPackageName = "";
        switch (typeEnum) {
            case FACE_WIDTH://脸宽
                keyDegree = "Face Mesh Face Width Degree";
                keyPackageName = "Face Mesh Face Width Custom Package Id";
                break;
            case FACE_LENGTH://脸长
                keyDegree = "Face Mesh Face Length Degree";
                keyPackageName = "Face Mesh Face Length Custom Package Id";
                break;
            case FACE_SIZE://脸型
                keyDegree = "Face Mesh Face Size Degree";
                keyPackageName = "Face Mesh Face Size Custom Package Id";
                break;
            case FORE_HEAD://额头
                keyDegree = "Face Mesh Forehead Height Degree";
                keyPackageName = "Face Mesh Forehead Height Custom Package Id";
                break;
            case CHIN://下巴
                keyDegree = "Face Mesh Chin Length Degree";
                keyPackageName = "Face Mesh Chin Length Custom Package Id";
                break;
            case EYE_SIZE://眼睛大小
                keyDegree = "Face Mesh Eye Size Degree";
                keyPackageName = "Face Mesh Eye Size Custom Package Id";
                break;
            case EYE_ANGLE://眼角
                keyDegree = "Face Mesh Eye Corner Stretch Degree";
                keyPackageName = "Face Mesh Eye Corner Stretch Custom Package Id";
                break;
            case NOSE_WIDTH://鼻宽
                keyDegree = "Face Mesh Nose Width Degree";
                keyPackageName = "Face Mesh Nose Width Custom Package Id";
                break;
            case NOSE_LENGTH://鼻长
                keyDegree = "Face Mesh Nose Length Degree";
                keyPackageName = "Face Mesh Nose Length Custom Package Id";
                break;
            case MOUTH_SIZE://嘴大小
                keyDegree = "Face Mesh Mouth Size Degree";
                keyPackageName = "Face Mesh Mouth Size Custom Package Id";
                break;
            case MOUTH_CORNER://嘴角
                keyDegree = "Face Mesh Mouth Corner Lift Degree";
                keyPackageName = "Face Mesh Mouth Corner Lift Custom Package Id";
                break;
            default:
                break;
        }

        // isKeyDegree true selects the degree key, false the package id key; for example,
        // NOSE_WIDTH with false gives "Face Mesh Nose Width Custom Package Id".
        return isKeyDegree ? keyDegree : keyPackageName;
    }

}
