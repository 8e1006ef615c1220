package com.ObdeTix.box;

/**
 * 注意：跟{@link OnBeforeOneFrameListener}配置使用,分别在一帧之前/一帧之后回调.
 */
public interface OnAfterOneFrameListener {
    /**
     * 绘制一帧之后, 在GPU线程调用
     * <p>
     * 不要在这里调用任何耗时的操作, 如果需要做耗时的操作, 请启动另外的线程来做.
     */
    public void onAfterOneFrameOnGPUThread();
}
