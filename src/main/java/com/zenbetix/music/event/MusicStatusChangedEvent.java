package com.zenbetix.music.event;

/**
 * Player state handed to the screens: playing or not, prepared, position in ms, and stop (no
 * track left, the music bar closes).
 */
public class MusicStatusChangedEvent {
    private final boolean isPlaying;
    private final boolean isPrepared;
    private final long position;
    private final boolean isStop;

    public MusicStatusChangedEvent(boolean isPlaying, boolean isPrepared, long position, boolean isStop) {
        this.isPlaying = isPlaying;
        this.isPrepared = isPrepared;
        this.position = position;
        this.isStop = isStop;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public long getPosition() {
        return position;
    }

    public boolean isStop() {
        return isStop;
    }
}
