package com.ObdeTix.box;

/**
 * 切换录制图层的结果回调接口.
 * */
public interface OnSwitchStatusListener {
    /**
     * 当切换任务成功，返回此函数.
     *
     * @param layer 需要录制的图层.
     * @param widthOut 最终导出的宽
     * @param heightOut 最终导出的高
     */
    void onSuccess(ZSLayer layer, int widthOut, int heightOut);
    /**
     * 当切换任务失败时，返回原因
     * @param reason 失败的原因
     */
    public void onError(String reason);

}
