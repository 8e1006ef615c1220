/*
 * Tracks the filter video effects currently rendered, matching each one by either its package ID
 * or its built-in effect name, plus a separate list of effects taken out of rendering. applyFilter
 * creates an SDK effect for a package ID that is not yet listed, then sets its intensity and key
 * values and appends it. The intensity, key-value and remove calls each act on the first matching
 * effect only. removeFilter moves an effect to the clear list, which a caller reads through
 * getClearEffects and then empties with releaseClearEffects.
 */
package com.veltatix.nveffectkit.controller.filter;

import android.text.TextUtils;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsVideoEffect;
import com.meicam.sdk.NvsRational;
import com.veltatix.nveffectkit.controller.EffectController;
import com.veltatix.nveffectkit.filter.NveFilter;
import com.veltatix.nveffectkit.utils.NveLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜控制类
 */
public class FilterController {
    private static final String TAG = "FilterController";
    /**
     * Effects are kept in creation order, and getFilterEffect returns this live list rather than a
     * copy.
     */
    private List<NvsVideoEffect> mRenderFilterEffectList = new ArrayList<>();
    /**
     * Removed effects wait here until releaseClearEffects or destroy empties the list.
     */
    private List<NvsVideoEffect> mNeedClearEffect = new ArrayList<>();

    private FilterController() {
    }

    public static FilterController getInstance() {
        return FilterController.FilterControllerInstance.INSTANCE;
    }

    public List<NvsVideoEffect> getFilterEffect() {
        return mRenderFilterEffectList;
    }

    /**
     * 应用滤镜
     */
    public void applyFilter(NveFilter filter) {
        if (filter == null || filter.getPackageID() == null || filter.getPackageID().isEmpty()) {
            NveLog.e(TAG, "applyFilter: filter data is error!");
            return;
        }
        createFilterEffect(filter);
    }

    /**
     * 设置滤镜强度
     */
    public void setFilterIntensity(float intensity, String packageID) {
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            if (packageID.equals(videoEffect.getVideoFxPackageId()) ||
                    packageID.equals(videoEffect.getBuiltinVideoFxName())) {
                videoEffect.setFilterIntensity(intensity);
                // Only the first effect whose package ID or built-in name equals packageID is
                // changed.
                break;
            }
        }
    }

    /**
     * 获取滤镜强度
     */
    public float getFilterIntensity(String packageID) {
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            if (packageID.equals(videoEffect.getVideoFxPackageId()) ||
                    packageID.equals(videoEffect.getBuiltinVideoFxName())) {
                return videoEffect.getFilterIntensity();
            }
        }
        // When nothing matches, the method returns 0, which a caller cannot tell apart from a real
        // zero intensity.
        NveLog.e(TAG, "setFilterIntensity: mFilterEffect is null!");
        return 0.0f;
    }

    /**
     * 创建滤镜特效并加入到集合
     */
    private void createFilterEffect(NveFilter filter) {
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            // If the filter is already listed, no second effect is created, and the filter's
            // intensity and key values are not pushed to the existing effect.
            if (videoEffect.getVideoFxPackageId().equals(filter.getPackageID()) ||
                    videoEffect.getBuiltinVideoFxName().equals(filter.getPackageID())) {
                filter.setFilterIntensity(filter.getFilterIntensity());
                return;
            }
        }
        NvsRational aspectRatio = new NvsRational(9, 16);
        if (!TextUtils.isEmpty(filter.getPackageID())) {
            NvsVideoEffect videoEffect;
            videoEffect = NvsEffectSdkContext.getInstance().createVideoEffect(filter.getPackageID(), aspectRatio);
            // A null result from the SDK is logged, and nothing is added to the list.
            if (videoEffect != null) {
                mRenderFilterEffectList.add(videoEffect);
                videoEffect.setFilterIntensity(filter.getFilterIntensity());
                // Intensity is set first, and then every entry of the filter's key-value map is
                // applied to the new effect.
                EffectController.getInstance().useKeyValue(videoEffect, filter.getHashMap());
            } else {
                NveLog.e(TAG, "createFilterEffect: videoEffect is NULL!");
            }
        }
    }


    /**
     * 移除滤镜特效
     *
     * @param id 该项filter的PackageID或者BuiltinVideoFxName
     */
    public void removeFilter(String id) {
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            if (id.equals(videoEffect.getVideoFxPackageId()) ||
                    id.equals(videoEffect.getBuiltinVideoFxName())) {
                mNeedClearEffect.add(videoEffect);
                // Removing during a for-each is followed straight away by break, so the iterator
                // never advances after the change and no ConcurrentModificationException is
                // thrown.
                mRenderFilterEffectList.remove(videoEffect);
                break;
            }
        }
    }

    /**
     * 获取需要删除的特效
     */
    public List<NvsVideoEffect> getClearEffects() {
        return mNeedClearEffect;
    }

    public void releaseClearEffects() {
        // Call this after handling the effects returned by getClearEffects; otherwise removed
        // effects keep piling up in the list.
        mNeedClearEffect.clear();
    }

    public void destroy() {
        mNeedClearEffect.clear();
        // Rendered effects are dropped here without being moved to the clear list.
        mRenderFilterEffectList.clear();
    }


    /**
     * 设置滤镜KeyValue
     *
     * @param id    该项filter的PackageID或者BuiltinVideoFxName
     * @param key   KeyValue对应的key
     * @param value KeyValue对应的value
     */
    public void setKeyValue(String id, String key, Object value) {
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            if (videoEffect.getVideoFxPackageId().equals(id) ||
                    videoEffect.getBuiltinVideoFxName().equals(id)) {
                EffectController.getInstance().useKeyValue(videoEffect, key, value);
                break;
            }
        }
    }

    public void changeInPoint(long newInPoint) {
        // A negative in-point is ignored; any other value is applied to every rendered filter
        // alike.
        if (mRenderFilterEffectList == null || newInPoint < 0) {
            return;
        }
        for (NvsVideoEffect videoEffect : mRenderFilterEffectList) {
            videoEffect.changeInPoint(newInPoint);
        }
    }

    private static class FilterControllerInstance {
        private static final FilterController INSTANCE = new FilterController();
    }

}
