package com.bridatix.common.net.netview;

import g.a.i_2;

import k.b0.f_2;
import k.b0.w;
import k.b0.y;

import okhttp3.ResponseBody;

/**
 * Single-file downloads in LSODownload go through this interface. URL lists use
 * CombinedAssetService.
 */
public interface LSODownloadService {
    @f_2
    @w
    i_2<ResponseBody> loadAsset(@y String url);

}
