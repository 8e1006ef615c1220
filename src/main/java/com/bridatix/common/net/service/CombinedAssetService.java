/*
 * The same two Retrofit calls, but the index response is parsed with AssetsGroupBean entries; the
 * file download streams its body rather than buffering it.
 */
package com.bridatix.common.net.service;

import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface CombinedAssetService {

    @GET
    Observable<AssetsInfoBean<AssetsGroupBean>> loadAssetsInfo(@Url String netUrl);

    @GET
    @Streaming
    Observable<ResponseBody> loadAsset(@Url String netUrl);
}
