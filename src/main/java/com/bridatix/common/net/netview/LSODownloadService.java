/*
 * Retrofit GET for any URL, streamed so a large body is not read into memory at once.
 */
package com.bridatix.common.net.netview;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface LSODownloadService {
    @GET
    @Streaming
    Observable<ResponseBody> loadAsset(@Url String url);

}
