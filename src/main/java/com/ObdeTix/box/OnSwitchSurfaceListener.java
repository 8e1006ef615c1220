package com.ObdeTix.box;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 切换Surface的结果回调接口.
 * */
public  interface OnSwitchSurfaceListener {

    /**
     * 当SurfaceTexture可用时回调.
     */
    void onSurfaceTextureAvailable();

    /**
     * 当SurfaceTexture创建成功后，返回其surfaceTexture和surface对象.
     */
    void onSurfaceTextureCreated(SurfaceTexture surfaceTexture, Surface surface);

    /**
     * 此图层已被创建.
     */
    void onSurfaceLayerCreated(ZSLayer zsLayer);

    /**
     * 当切换任务失败时，返回原因
     * @param reason 失败的原因
     */
    void onSurfaceLayerError(String reason);

    /**
     * 当进行切换的层被删除时，此回调会被调用
     */
    void onSurfaceLayerRelease();
}
