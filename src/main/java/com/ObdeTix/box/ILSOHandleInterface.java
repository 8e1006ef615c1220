package com.ObdeTix.box;

/**
 * 文件编码成功回调监听.
 */
public interface ILSOHandleInterface {

    /**
     * 编码中的进度.
     *
     * @param srcPts 视频当前时间戳.
     * @param progressPercent  进度百分比.
     */
    void onLSOProgress(long srcPts, int progressPercent);

    /**
     * 编码完成.
     * @param dst 合成后的文件路径.
     */
    void onLSOCompleted(String dst);

    /**
     * 错误回调.
     *
     * @param error 错误码.
     */
    void onLSOError(int error);
}
