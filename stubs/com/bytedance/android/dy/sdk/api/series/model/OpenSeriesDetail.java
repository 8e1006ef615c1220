/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail): a series' details, passed through only. */
package com.bytedance.android.dy.sdk.api.series.model;

public class OpenSeriesDetail {
}
