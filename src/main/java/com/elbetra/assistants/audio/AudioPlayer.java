/*
 * Plays one sound at a time through a single shared static MediaPlayer, from a file path or a
 * bundled asset, at the volume stored in AppSettings. The first play call creates the player, and
 * later calls reset and reuse it, so a new sound replaces the current one. release frees the
 * player, and the next play call builds a fresh one.
 */
package com.elbetra.assistants.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.LogUtil;

import java.io.IOException;

public class AudioPlayer {

    /**
     * Created by the first play call and set to null by release; every method checks it for null
     * first.
     */
    public static MediaPlayer player;
    /**
     * Set by pause and cleared by resume and release; nothing in this class reads it.
     */
    public static boolean paused = false;

    // true resumes playback, false pauses it; the flag is also stored as the audio toggle setting
    public static void setPaused(boolean pausedIn) {
        if (pausedIn) {
            AudioPlayer.resume();
        } else {
            AudioPlayer.pause();
        }
        // The toggle is stored even when no player exists, and both play methods read it, so it
        // also decides whether the next sound is audible.
        AppSettings.setAudioVolumeToggle(pausedIn);
    }

    public static void pause() {
        if (null != player) {
            player.pause();
            paused = true;
        }
    }

    public static void playPath(String audioPath, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (null == player) {
            AudioPlayer.player = new MediaPlayer();

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On a playback error the shared player is reset to idle so the next play call
                    // can set a new source; returning false marks the error as not handled.
                    player.reset();
                    return false;
                }
            });
        } else {
            // A reused player must be reset to idle before setDataSource, which otherwise throws
            // IllegalStateException.
            player.reset();
        }

        try {
            // Volume stays 0 while the toggle is off, so the sound still plays but silently; with
            // the toggle on and a fraction of 0.5, both channels get 0.5.
            float volume = 0;
            if (AppSettings.isAudioVolumeToggle()) {
                volume = AppSettings.getAudioVolumeFraction();
            }
            Log.e("fangzhi", "audioVolumeToggle volume : " + volume);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(audioPath);
            player.setVolume(volume, volume);
            // prepare blocks the calling thread, and any setup failure is printed and swallowed,
            // so the player is left unstarted.
            player.prepare();
            player.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void playAsset(String assetsPath, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (null == player) {
            AudioPlayer.player = new MediaPlayer();

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    return false;
                }
            });
        } else {
            player.reset();
        }

        try {
            float volume = 0;
            if (AppSettings.isAudioVolumeToggle()) {
                volume = AppSettings.getAudioVolumeFraction();
            }
            LogUtil.logInfo("BS__executePlay_" + assetsPath);
            AssetFileDescriptor file = MyApp.getAppContext().getAssets().openFd(assetsPath);
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnCompletionListener(onCompletionListener);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The asset descriptor is closed once setDataSource returns or throws, so the
                // handle does not leak on either path.
                file.close();
            }
            player.setVolume(volume, volume);
            player.prepare();
            player.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void release() {
        if (null != player) {
            player.release();
            paused = false;
            player = null;
        }
    }

    public static void resume() {
        if (player != null) {
            player.start();
            paused = false;
        }
    }
}
