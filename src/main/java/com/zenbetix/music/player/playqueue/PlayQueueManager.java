package com.zenbetix.music.player.playqueue;

import com.zenbetix.music.bean.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue and play mode shared by the player: 0 plays the track once, 1 repeats it, 2 goes
 * on to the next track of the queue (and from the last back to the first).
 */
public class PlayQueueManager {
    public static final PlayQueueManager INSTANCE = new PlayQueueManager();

    public static final int MODE_ONCE = 0;
    public static final int MODE_REPEAT_ONE = 1;
    public static final int MODE_LOOP = 2;

    private final List<Music> queue = new ArrayList<>();
    private int index = -1;
    private int playModeId = MODE_LOOP;

    public int getPlayModeId() {
        return playModeId;
    }

    public void setPlayModeId(int playModeId) {
        this.playModeId = playModeId;
    }

    /**
     * Replaces the queue; the current track keeps its place when it is in the new queue.
     */
    public void setQueue(List<Music> musics, Music current) {
        queue.clear();
        queue.addAll(musics);
        index = current == null ? -1 : queue.indexOf(current);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Music getCurrent() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    /**
     * The track after the current one by the play mode, null when playing stops.
     */
    public Music next() {
        if (playModeId == MODE_REPEAT_ONE) {
            return getCurrent();
        }
        if (playModeId != MODE_LOOP || queue.isEmpty()) {
            return null;
        }
        index = (index + 1) % queue.size();
        return queue.get(index);
    }

    public void clear() {
        queue.clear();
        index = -1;
    }
}
