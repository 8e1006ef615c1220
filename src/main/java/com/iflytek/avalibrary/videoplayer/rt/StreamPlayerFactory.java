/*
 * Chooses a stream player implementation from a mode string. The modes xrtc, webrtc and local map
 * to their own players, and anything else, including null, gets DefaultStreamPlayer.
 */
package com.iflytek.avalibrary.videoplayer.rt;

import android.content.Context;
import android.media.AudioManager;

import com.iflytek.avalibrary.engine.stream.player.DefaultStreamPlayer;
import com.iflytek.avalibrary.engine.stream.player.WebrtcStreamPlayer;
import com.iflytek.avalibrary.engine.stream.player.XrtcStreamPlayer;
import com.iflytek.avalibrary.videoplayer.rt.interfaces.IStreamPlayer;
import com.iflytek.ys.core.log.Logging;

/**
 *  流媒体播放器工厂
 *
 */
public class StreamPlayerFactory {
    public static final String TAG = "StreamPlayerFactory";

    public static IStreamPlayer createPlayer(Context context, String streamMode) {
        // Delegates with streamType 0.
        return createPlayer(context, streamMode, 0);
    }

    /**
     * @param streamType 本地播放器 专用
     */
    public static IStreamPlayer createPlayer(Context context, String streamMode, int streamType) {
        Logging.i(TAG, "createPlayer streamMode=" + streamMode);
        // Calling equals on the literal lets a null mode skip every branch without an exception.
        // Matching is exact and case-sensitive, so "XRTC" gets the default player.
        if ("xrtc".equals(streamMode)) {
            return new XrtcStreamPlayer(context);
        } else if("webrtc".equals(streamMode)) {
            return new WebrtcStreamPlayer(context);
        } else if("local".equals(streamMode)) {
            if(streamType == AudioManager.STREAM_MUSIC) {
                return new com.iflytek.avalibrary.engine.stream.player.local.LocalStreamPlayer(context);
            } else {
                return new com.iflytek.avalibrary.engine.stream.player.local.LocalStreamPlayer(context);
            }
        }
        // Fallback for null, empty or unrecognized modes.
        return new DefaultStreamPlayer(context);
    }

}
