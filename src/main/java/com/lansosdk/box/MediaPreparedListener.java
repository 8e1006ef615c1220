/*
 * Starts looping playback at the owner's current volume as soon as the async prepare started by
 * MediaSource.prepare completes.
 */
package com.lansosdk.box;

import android.media.MediaPlayer;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    private MediaSource owner;

    MediaPreparedListener(MediaSource src){
        owner=src;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        owner.player.setLooping(true);
        owner.player.setVolume(owner.volume, owner.volume);
        owner.player.start();
    }
}
