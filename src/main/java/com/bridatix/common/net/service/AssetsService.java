/*
 * Retrofit calls for an asset index and for single asset files; both take a full URL per call, and
 * the file call streams its body unbuffered.
 */
package com.bridatix.common.net.service;

import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface AssetsService {

    @GET
    Observable<AssetsInfoBean<AssetsBean>> loadAssetsInfo(@Url String netUrl);

    @GET
    @Streaming
    Observable<ResponseBody> loadAsset(@Url String netUrl);
}
