/*
 * Adapts the host's series play settings, held in SeriesInitConfig, into the AoSeriesPlayConfig
 * that the wrapper's init hands to the init center through setSeriesPlayInjection. Each method
 * forwards to seriesConfig.seriesPlayConfig when both it and seriesConfig are non-null. Otherwise
 * it returns a fixed fallback, so the injection can be installed even when init received no series
 * config.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPayResultCallback;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;

import org.json.JSONObject;

class AwemeOpenSdkWrapper$3 implements AoSeriesPlayConfig {
    final AwemeOpenSdkWrapper wrapper;
    final SeriesInitConfig seriesConfig;

    AwemeOpenSdkWrapper$3(AwemeOpenSdkWrapper wrapper, SeriesInitConfig seriesConfig) {
        this.wrapper = wrapper;
        this.seriesConfig = seriesConfig;
    }

    @Override
    public boolean isAutoShowSeriesPayDialog() {
        // The fallback is true, so with no host config the pay dialog is shown automatically.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.isAutoShowSeriesPayDialog() : true;
    }

    @Override
    public View getPayDialogView(JSONObject ext, AoSeriesPayResultCallback callback) {
        // Null means the host supplies no custom pay dialog view.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.getPayDialogView(ext, callback) : null;

    }

    @Override
    public void showAd(Activity activity, AoSeriesAdListener listener) {
        // With no host config, no ad is shown and the listener is never called.
        if (seriesConfig != null && seriesConfig.seriesPlayConfig != null) {
            seriesConfig.seriesPlayConfig.showAd(activity, listener);
        }
    }

    @Override
    public Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId) {
        // The fallback pair is (-1, -1) for both the lock index and the unlock count, whatever
        // seriesId is passed.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.getLockIndexAndUnLockNum(seriesId) : new Pair<>(-1, -1);
    }

    @Override
    public int getAdUnLockNum(Long seriesId, int adPosition, int lockIndex, int isAd, int renewal) {
        // With no host config, the fallback unlock count granted for an ad is 0.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.getAdUnLockNum(seriesId, adPosition, lockIndex, isAd, renewal) : 0;
    }

    @Override
    public int getDefaultLockIndex(Long seriesId, int isAd) {
        // The fallback default lock index is 0.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.getDefaultLockIndex(seriesId, isAd) : 0;
    }

    @Override
    public String getHostUid() {
        // The fallback host uid is an empty string, not null.
        return (seriesConfig != null && seriesConfig.seriesPlayConfig != null) ? seriesConfig.seriesPlayConfig.getHostUid() : "";
    }
}
