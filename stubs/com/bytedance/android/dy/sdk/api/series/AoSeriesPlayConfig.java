/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig): host answers for series playback. */
package com.bytedance.android.dy.sdk.api.series;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import org.json.JSONObject;

/**
 * Only abstract methods, so all behaviour comes from an implementing class.
 */
public interface AoSeriesPlayConfig {
    boolean isAutoShowSeriesPayDialog();

    View getPayDialogView(JSONObject ext, AoSeriesPayResultCallback callback);

    void showAd(Activity activity, AoSeriesAdListener listener);

    Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId);

    int getAdUnLockNum(Long seriesId, int adPosition, int lockIndex, int isAd, int renewal);

    int getDefaultLockIndex(Long seriesId, int isAd);

    String getHostUid();
}
