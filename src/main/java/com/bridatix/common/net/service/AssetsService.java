package com.bridatix.common.net.service;

import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;

import g.a.i_2;

import k.b0.f_2;
import k.b0.w;
import k.b0.y;

import okhttp3.ResponseBody;

/**
 * Both calls take the full URL as netUrl; loadAsset yields the raw body.
 */
public interface AssetsService {

    @f_2
    i_2<AssetsInfoBean<AssetsBean>> loadAssetsInfo(@y String netUrl);

    @f_2
    @w
    i_2<ResponseBody> loadAsset(@y String netUrl);
}
