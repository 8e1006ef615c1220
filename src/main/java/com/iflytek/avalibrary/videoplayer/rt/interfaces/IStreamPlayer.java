/*
 * Declares the control surface of a streaming avatar player: parameter and listener setup, the
 * render area and view, volume, avatar binding, and a playback cycle of startPlay with a token,
 * writeData for incoming content, and interrupt or stopPlay. It states no call order of its own;
 * any required order comes from the implementing class.
 */
package com.iflytek.avalibrary.videoplayer.rt.interfaces;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.avalibrary.AvatarPlatformConfig;
import com.iflytek.avalibrary.IAvatarListener;
import com.iflytek.avalibrary.params.AvatarParams;
import com.iflytek.avalibrary.videoplayer.params.LocalParams;
import com.iflytek.avalibrary.videoplayer.params.StreamPlayerParams;

/**
 * 输入流管理接口
 */
public interface IStreamPlayer {
    /**
     * 设置参数
     * @param params
     */
    void setPlayerParams(StreamPlayerParams params);

    StreamPlayerParams getPlayerParams();

    /**
     * 设置本地参数
     * @param localParams
     */
    void setLocalParams(LocalParams localParams);

    /**
     * 设置状态回调
     * @param listener
     */
    void setPlayerListener(IAvatarListener listener);

    void setAvatarListener(IAvatarListener listener);

    ViewGroup getRenderArea();

    void setRenderArea(ViewGroup viewGroup);

    View getRenderView();

    void setRenderView(View view);

    void setVolume(double vol);

    /**
     * 关联形象
     * @param avatarPlatformConfig
     * @param avatar
     */
    void bindAvatar(AvatarPlatformConfig avatarPlatformConfig, AvatarParams.Avatar avatar);

    /**
     * The token is a plain string handed to the implementation; this interface puts no format on
     * it.
     */
    void startPlay(String token);

    void interrupt();

    /**
     * Each chunk carries a text part and a raw byte part together; extras is varargs, so callers
     * may pass none and the implementation then sees an empty array.
     */
    void writeData(String content, byte[] data, String... extras);

    /**
     * The force flag leaves it to the implementation how forcing differs from a normal stop.
     */
    void stopPlay(boolean force);

    void setDebugLogging(boolean enable);

    void setListenerHandler(Handler handler);
}
