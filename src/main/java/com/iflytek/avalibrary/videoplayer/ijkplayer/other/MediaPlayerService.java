/*
 * Keeps one process-wide IMediaPlayer in a static field and offers helpers that start or stop this
 * service through an explicit Intent. setPlayer swaps the shared instance, stopping and releasing
 * the previous one first, so callers reuse a single player through getPlayer.
 */
package com.iflytek.avalibrary.videoplayer.ijkplayer.other;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to the service; it is only started and stopped.
        return null;
    }

    public static IMediaPlayer player;


    public static void startPlayerService(Context context) {
        context.startService(createIntent(context));
    }


    public static void stopPlayerService(Context context) {
        context.stopService(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    /**
     * 全局复用一个IjkMediaPlayer实例
     */
    public static void setPlayer(IMediaPlayer player) {
        // Passing the instance already held leaves it untouched and still playing. Passing null
        // releases the old player and leaves the field null.
        if (MediaPlayerService.player != null && MediaPlayerService.player != player) {
            if (MediaPlayerService.player.isPlaying()) {
                MediaPlayerService.player.stop();
            }
            MediaPlayerService.player.release();
            MediaPlayerService.player = null;
        }
        MediaPlayerService.player = player;
    }

    /**
     * 获取全局IjkMediaPlayer实例
     */
    public static IMediaPlayer getPlayer() {
        return player;
    }



}
