package com.ObdeTix.box;

/** 恢复接口处理 */
public interface OnResumeListener {

    /**
     * 当播放器恢复运行播放状态时，通知此恢复动作。可在此接口中刷新UI或者相关操作
     */
    public void onResume();
}
