/* Stand-in for the iFlytek avatar SDK stream player (com.iflytek.avalibrary.engine.stream.player.DefaultStreamPlayer):
   keeps params, listeners, render area and volume; plays no stream (no media stack), so startPlay reports
   RT_PLAY_START_FAIL to the player listener. */
package com.iflytek.avalibrary.engine.stream.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.avalibrary.AvatarPlatformConfig;
import com.iflytek.avalibrary.IAvatarListener;
import com.iflytek.avalibrary.constant.AvatarError;
import com.iflytek.avalibrary.params.AvatarParams;
import com.iflytek.avalibrary.videoplayer.params.LocalParams;
import com.iflytek.avalibrary.videoplayer.params.StreamPlayerParams;
import com.iflytek.avalibrary.videoplayer.rt.interfaces.IStreamPlayer;

public class DefaultStreamPlayer implements IStreamPlayer {
    protected final Context context;
    protected StreamPlayerParams playerParams;
    protected LocalParams localParams;
    protected IAvatarListener playerListener, avatarListener;
    protected ViewGroup renderArea;
    protected View renderView;
    protected double volume = 1.0;
    protected AvatarParams.Avatar avatar;
    protected boolean debugLogging;
    protected Handler listenerHandler = new Handler(Looper.getMainLooper());

    public DefaultStreamPlayer(Context context) { this.context = context; }

    @Override public void setPlayerParams(StreamPlayerParams params) { playerParams = params; }

    @Override public StreamPlayerParams getPlayerParams() { return playerParams; }

    @Override public void setLocalParams(LocalParams params) { localParams = params; }

    @Override public void setPlayerListener(IAvatarListener listener) { playerListener = listener; }

    @Override public void setAvatarListener(IAvatarListener listener) { avatarListener = listener; }

    @Override public ViewGroup getRenderArea() { return renderArea; }

    @Override public void setRenderArea(ViewGroup viewGroup) { renderArea = viewGroup; }

    @Override public View getRenderView() { return renderView; }

    @Override public void setRenderView(View view) { renderView = view; }

    @Override public void setVolume(double vol) { volume = vol; }

    @Override public void bindAvatar(AvatarPlatformConfig config, AvatarParams.Avatar avatar) { this.avatar = avatar; }

    @Override
    public void startPlay(String token) {
        IAvatarListener l = playerListener != null ? playerListener : avatarListener;
        if (l != null) {
            listenerHandler.post(() -> l.onError(AvatarError.RT_PLAY_START_FAIL.getErrorCode(), AvatarError.RT_PLAY_START_FAIL.getErrorDesc(), ""));
        }
    }

    @Override public void interrupt() { }

    @Override public void writeData(String content, byte[] data, String... extras) { }

    @Override public void stopPlay(boolean force) { }

    @Override public void setDebugLogging(boolean enable) { debugLogging = enable; }

    @Override public void setListenerHandler(Handler handler) { if (handler != null) listenerHandler = handler; }
}
