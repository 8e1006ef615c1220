/*
 * Plays a list of tracks one at a time. play copies the list into the shared PlayQueueManager, and
 * start builds a fresh MediaPlayer for each track and prepares it asynchronously. onPrepared
 * starts the sound, informs the callback and begins the self-repeating progressTask. onCompletion
 * asks the queue for the next track by play mode and either starts it or stops. Each player's
 * listeners compare it with the current player, so callbacks from a released player are ignored.
 */
package com.zenbetix.music.player;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zenbetix.music.bean.Music;
import com.zenbetix.music.event.MusicStatusChangedEvent;
import com.zenbetix.music.player.playback.PlayProgressListener;
import com.zenbetix.music.player.playqueue.PlayQueueManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Background music of the live room and the shooting screens, on one MediaPlayer. The screen makes
 * it with new and releases it with onDestroy. What follows a finished track is decided by
 * PlayQueueManager's play mode; state changes reach the screen's IMusicPlayerServiceCallBack and
 * the play position reaches every PlayProgressListener, all on the main thread.
 */
public class MusicPlayerService {
    private static final String TAG = "MusicPlayerService";
    private static final long PROGRESS_INTERVAL = 100L;
    /**
     * Static, so every instance shares these listeners and onDestroy leaves them registered. The
     * copy-on-write list lets a listener add or remove listeners while progressTask iterates.
     */
    private static final List<PlayProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Music playingMusic;
    /**
     * True only between onPrepared and the next releasePlayer, because MediaPlayer must be
     * prepared before start, pause or position queries.
     */
    private boolean prepared;
    /**
     * Kept so that onPrepared applies it to each new player.
     */
    private float volume = 1f;
    private int streamType = AudioManager.STREAM_MUSIC;
    private IMusicPlayerServiceCallBack callBack;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task ends by itself once playback pauses or stops, so onPrepared and playPause
            // must post it again.
            if (player != null && prepared && player.isPlaying()) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                for (PlayProgressListener l : progressListeners) {
                    l.onProgressUpdate(position, duration);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public interface IMusicPlayerServiceCallBack {
        void onStopChange(MusicStatusChangedEvent event);

        void onChangeMusic(Music music);
    }

    public static void addProgressListener(PlayProgressListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public static void removeProgressListener(PlayProgressListener listener) {
        progressListeners.remove(listener);
    }

    public static void removeAllProgressListener() {
        progressListeners.clear();
    }

    public void setOnChangeListener(IMusicPlayerServiceCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Plays music alone: the queue becomes just this track.
     */
    public void play(Music music) {
        play(Collections.singletonList(music), 0);
    }

    public void play(List<Music> musics, int index) {
        // A null list or out-of-range index is ignored, and any current playback goes on.
        if (musics == null || index < 0 || index >= musics.size()) {
            return;
        }
        Music music = musics.get(index);
        PlayQueueManager.INSTANCE.setQueue(new ArrayList<>(musics), music);
        // setQueue finds the first equal entry, so with duplicates it may pick the wrong place.
        // For queue [A, B, A] with index 2, indexOf gives 0; setIndex restores 2, so loop mode
        // goes on to A at 0, not B.
        PlayQueueManager.INSTANCE.setIndex(index);
        start(music);
    }

    /**
     * Replaces the queue that the next tracks come from; the playing track goes on.
     */
    public void setPlayQueue(List<Music> musics) {
        // A null playingMusic, or one absent from the new list, leaves the index at -1, so loop
        // mode next returns the first track.
        PlayQueueManager.INSTANCE.setQueue(musics, playingMusic);
    }

    private void start(Music music) {
        // Releasing first nulls player, so the old player's late callbacks fail their player == mp
        // check.
        releasePlayer();
        if (music == null || TextUtils.isEmpty(music.uri)) {
            // A missing uri ends playback altogether and clears the queue.
            stop();
            return;
        }
        playingMusic = music;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            // streamType is read only here, which is why setVolumeStream affects only later
            // tracks.
            mp.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
            mp.setDataSource(music.uri);
            mp.setOnPreparedListener(p -> onPrepared(mp));
            mp.setOnCompletionListener(p -> onCompletion(mp));
            mp.setOnErrorListener((p, what, extra) -> {
                Log.e(TAG, "play error " + what + " , " + extra + " : " + music.uri);
                if (player == mp) {
                    stop();
                }
                // Returning true marks the error handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play failed : " + music.uri, e);
            stop();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (player != mp) {
            return;
        }
        prepared = true;
        mp.setVolume(volume, volume);
        mp.start();
        playingMusic.isPlay = true;
        if (callBack != null) {
            callBack.onChangeMusic(playingMusic);
            callBack.onStopChange(new MusicStatusChangedEvent(true, true, 0L, false));
        }
        // Removing before posting keeps a single progress loop running.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void onCompletion(MediaPlayer mp) {
        if (player != mp) {
            return;
        }
        // Once mode returns null, so stop clears the queue. Repeat mode returns the current track,
        // and start rebuilds a new player for it. Any mode value other than 1 or 2 acts like once.
        Music next = PlayQueueManager.INSTANCE.next();
        if (next == null) {
            stop();
        } else {
            start(next);
        }
    }

    /**
     * Pauses a playing track, or goes on with a paused one.
     */
    public void playPause() {
        // Ignored while preparing or with no track.
        if (player == null || !prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
            notifyStatus(false);
        } else {
            player.start();
            handler.post(progressTask);
            notifyStatus(true);
        }
    }

    private void notifyStatus(boolean playing) {
        if (playingMusic != null) {
            playingMusic.isPlay = playing;
        }
        if (callBack != null) {
            callBack.onStopChange(new MusicStatusChangedEvent(playing, prepared, player == null ? 0L : player.getCurrentPosition(), false));
        }
    }

    public void stop() {
        releasePlayer();
        if (playingMusic != null) {
            playingMusic.isPlay = false;
        }
        playingMusic = null;
        // Clearing the queue means a later setPlayQueue starts its index at -1.
        PlayQueueManager.INSTANCE.clear();
        if (callBack != null) {
            callBack.onStopChange(new MusicStatusChangedEvent(false, false, 0L, true));
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        // Reset before release so progressTask and playPause skip the dying player.
        prepared = false;
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                Log.e(TAG, "release failed", e);
            }
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public String getCurName() {
        // Empty string rather than null, for both no track and no name.
        return playingMusic == null || playingMusic.fileName == null ? "" : playingMusic.fileName;
    }

    public String getCurLyric() {
        return playingMusic == null || playingMusic.lyric == null ? "" : playingMusic.lyric;
    }

    /**
     * 0 plays once, 1 repeats the track, 2 plays the queue round (PlayQueueManager).
     */
    public void setLoopMode(int mode) {
        PlayQueueManager.INSTANCE.setPlayModeId(mode);
    }

    /**
     * 0..1 for both channels; kept for the next tracks too.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            // The value is passed on without a range check.
            player.setVolume(volume, volume);
        }
    }

    /**
     * An AudioManager.STREAM_* type, applied from the next track on.
     */
    public void setVolumeStream(int streamType) {
        this.streamType = streamType;
    }

    public void onDestroy() {
        // The callback is cleared first, so unlike stop no stop event is sent.
        callBack = null;
        releasePlayer();
        playingMusic = null;
        PlayQueueManager.INSTANCE.clear();
    }
}
