package com.bridatix.common.net.service;

import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;

import g.a.i_2;

import k.b0.f_2;
import k.b0.w;
import k.b0.y;

import okhttp3.ResponseBody;

/**
 * Like AssetsService, except the info response is typed with AssetsGroupBean.
 */
public interface CombinedAssetService {

    @f_2
    i_2<AssetsInfoBean<AssetsGroupBean>> loadAssetsInfo(@y String netUrl);

    @f_2
    @w
    i_2<ResponseBody> loadAsset(@y String netUrl);
}
