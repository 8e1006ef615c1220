/*
 * Owns the single "AR Scene" video effect and the manipulate handle taken from it; the effect
 * carries face detection, beauty and shape parameters. initArScene must run first. It creates and
 * configures the effect once, then on every call switches beauty and shape on or off from a state
 * value. Other controllers fetch the effect through getArSceneFaceEffect and get null before init
 * or after destroy.
 */
package com.veltatix.nveffectkit.controller.arScene;

import android.util.Log;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsARSceneManipulate;
import com.meicam.sdk.NvsRational;

public class ArSceneController {
    private static final String TAG = ArSceneController.class.getSimpleName();
    /**
     * initArScene compares state values against these constants by subtraction, not by testing
     * bits.
     */
    public static final int STATE_NONE = 0;
    /** 00001 */
    public static final int STATE_FACE = 1;
    /** 00010 */
    public static final int STATE_BEAUTY = 2;
    /** 00100 */
    public static final int STATE_SHAPE = 4;
    /** 01000 */
    public static final int STATE_BEAUTY_SHAPE = 8;

    private NvsVideoEffect mArSceneFaceEffect;
    private NvsARSceneManipulate mArSceneManipulate;
    /**
     * Captured once, when the effect is created, and stays false when no manipulate is returned.
     */
    private boolean supportMatte;

    private static class CacheManagerHolder {
        private static final ArSceneController INSTANCE = new ArSceneController();
    }

    public static ArSceneController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private ArSceneController() {

    }

    /**
     * Creation and callback registration happen only while no effect exists, so a callback passed
     * on a later call is ignored.
     */
    public void initArScene(int state, NvsARSceneManipulate.NvsARSceneManipulateCallback manipulateCallback) {
        if (mArSceneFaceEffect == null) {
            NvsRational ARSceneAspectRatio = new NvsRational(9, 16);
            mArSceneFaceEffect = NvsEffectSdkContext.getInstance().createVideoEffect("AR Scene", ARSceneAspectRatio);
            mArSceneFaceEffect.setBooleanVal( "Single Buffer Mode", false);
            mArSceneFaceEffect.setBooleanVal("Max Faces Respect Min", true);

            int DeviceLevel = NvsEffectSdkContext.getInstance().getDeviceCpuLevel();
            Log.e("meicam", "---Device Cpu Level:" + DeviceLevel);
            if (DeviceLevel == 2) {
                mArSceneFaceEffect.setBooleanVal( "AI Face Occlusion Enabled", true);
            }
            mArSceneManipulate = mArSceneFaceEffect.getARSceneManipulate();
            if (mArSceneManipulate != null) {
                // 检测模式
                mArSceneManipulate.setDetectionMode(8);

                // 判断该设备是否支持 Matte 功能
                supportMatte = mArSceneManipulate.isFunctionAvailable(0);

                if (manipulateCallback != null) {
                    // 设置AR场景回调
                    mArSceneManipulate.setARSceneCallback(manipulateCallback);
                }
            }
        }

        // Both switches are cleared first so each call sets them purely from the new state.
        enableBeautyEffect(false);
        enableShapeEffect(false);

        // State 8 turns both on and, since 8-8-2 is below zero, zeroes advanced beauty intensity;
        // 10 keeps that intensity. 6 enables shape, then beauty since 6-4-2 is 0, while 5 enables
        // shape only. 3 or 2 enables beauty, and 1 or 0 leaves both off.
        if (state - STATE_BEAUTY_SHAPE >= 0) {
            enableBeautyEffect(true);
            enableShapeEffect(true);
            if (state - STATE_BEAUTY_SHAPE - STATE_BEAUTY < 0) {
                mArSceneFaceEffect.setFloatVal("Advanced Beauty Intensity", 0);
            }
        } else if (state - STATE_SHAPE >= 0) {
            enableShapeEffect(true);
            if (state - STATE_SHAPE - STATE_BEAUTY >= 0) {
                enableBeautyEffect(true);
            }
        } else if (state - STATE_BEAUTY >= 0) {
            enableBeautyEffect(true);
        }

    }

    /**
     * 是否启用美型（大眼瘦脸）
     * @param isSet true启用，false不启用.
     */
    private void enableShapeEffect(boolean isSet) {
        //小脸，大眼
        mArSceneFaceEffect.setBooleanVal("Beauty Shape", isSet);
        mArSceneFaceEffect.setBooleanVal("Face Mesh Internal Enabled", isSet);
    }

    /**
     * 美颜效果（开关）
     * @param isSet true启用，false不启用.
     */
    private void enableBeautyEffect(boolean isSet) {
        //美颜开关
        mArSceneFaceEffect.setBooleanVal("Beauty Effect", isSet);
        //高级美颜开关
        mArSceneFaceEffect.setBooleanVal( "Advanced Beauty Enable", isSet);
    }

    public NvsVideoEffect getArSceneFaceEffect() {
        return mArSceneFaceEffect;
    }

    public NvsARSceneManipulate getArSceneManipulate() {
        return mArSceneManipulate;
    }

    /**
     * Negative times are ignored, and so are calls made before the effect exists.
     */
    public void changeInPoint(long time){
        if(time < 0){
            return;
        }
        if(mArSceneFaceEffect == null){
            return;
        }
        mArSceneFaceEffect.changeInPoint(time);
    }

    /**
     * Only the effect reference is cleared. The manipulate and supportMatte keep their values
     * until initArScene creates a new effect.
     */
    public void destroy() {
        if (mArSceneFaceEffect != null) {
            mArSceneFaceEffect = null;
        }
    }


    public boolean isSupportMatte() {
        return supportMatte;
    }
}
