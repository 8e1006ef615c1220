/*
 * Keeps one lazily created "Segmentation Background Fill" effect and writes an NveSegmentation's
 * texture path, stretch mode, segment type and background colour into it. getSegmentationEffect
 * exposes that effect, which stays null until the first successful applySegmentation.
 */
package com.veltatix.nveffectkit.controller.segmentation;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsRational;
import com.veltatix.nveffectkit.segmentation.NveSegmentation;
import com.veltatix.nveffectkit.utils.NveLog;

/**
 * Describe:
 * 视频背景替换
 */
public class SegmentationController {
    private final static String TAG = SegmentationController.class.getSimpleName();
    /**
     * Null before the first successful creation and again after destroy.
     */
    private NvsVideoEffect mSegmentationEffect;

    public static SegmentationController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private static class CacheManagerHolder {
        private static final SegmentationController INSTANCE = new SegmentationController();
    }

    private SegmentationController() {
    }

    public NvsVideoEffect getSegmentationEffect() {
        return mSegmentationEffect;
    }

    public void applySegmentation(NveSegmentation nvSegmentation) {
        if (nvSegmentation == null) {
            NveLog.e(TAG, "applySegmentation: NvSegmentation is null!");
            return;
        }
        // Creation is tried again on every call while the field is null, so a null from
        // createVideoEffect does not stop a later attempt.
        createSegmentationEffect();

        // When creation yields null, this call's settings are logged and discarded.
        if (mSegmentationEffect == null) {
            NveLog.e(TAG, "applySegmentation: mSegmentationEffect is null, please check lic!");
            return;
        }
        // All four parameters are written on every call, so each call fully replaces the previous
        // settings.
        mSegmentationEffect.setStringVal("Tex File Path", nvSegmentation.getFilePath());
        mSegmentationEffect.setIntVal("Stretch Mode", nvSegmentation.getStrengthMode().getMode());
        mSegmentationEffect.setMenuVal("Segment Type", nvSegmentation.getSegmentType().getType());
        mSegmentationEffect.setColorVal("Background Color", nvSegmentation.getColor());
    }

    /**
     * 创建视频换背景的特效
     */
    private void createSegmentationEffect() {
        if (mSegmentationEffect == null) {
            NvsRational aspectRatio = new NvsRational(9, 16);
            mSegmentationEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Segmentation Background Fill", aspectRatio);
        }
    }

    /**
     * Only clears the reference; the next applySegmentation creates a fresh effect, while anyone
     * who got the old one from getSegmentationEffect still holds it.
     */
    public void destroy() {
        if (mSegmentationEffect != null) {
            mSegmentationEffect = null;
        }
    }
}
