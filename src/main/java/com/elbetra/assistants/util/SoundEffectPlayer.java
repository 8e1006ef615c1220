package com.elbetra.assistants.util;

import android.media.MediaPlayer;

import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.audio.AudioPlayer;

import java.util.List;

/**
 * The sound-effect pad of the green-screen studio: slot N plays the N-th selected sound effect
 * (ResourceRepository's selected audio materials, in their order) through the shared
 * {@link AudioPlayer}. Toggling the playing slot stops it.
 */
public class SoundEffectPlayer {

    /** Slot that is playing, -1 when none. */
    public static int playingIndex = -1;

    private static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();

    public static SoundEffectPlayer getInstance() {
        return INSTANCE;
    }

    /** Plays the sound effect in the slot, or stops it when that slot is already playing. */
    public void togglePlay(int index) {
        if (playingIndex == index) {
            stop();
            return;
        }
        List<AudioMaterialBean> selected = ResourceRepository.getInstance().getSelectedAudioMaterials();
        if (selected == null || index < 0 || index >= selected.size()) {
            return;
        }
        String path = selected.get(index).getMp3Path();
        if (path == null) {
            return;
        }
        AudioPlayer.release();
        playingIndex = index;
        MediaPlayer.OnCompletionListener done = mp -> stop();
        // Built-in effects live in the assets ("assets_" names), imported ones are files.
        if (path.startsWith("assets_")) {
            AudioPlayer.playAsset(path, done);
        } else {
            AudioPlayer.playPath(path, done);
        }
    }

    public void stop() {
        playingIndex = -1;
        AudioPlayer.release();
    }
}
