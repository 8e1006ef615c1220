/*
 * Turns a play time into the texture id of the matching video frame. Frames come from a
 * VideoDecoder (primarySource) while the source is not done, or from a FrameSegmenterObject
 * (secondarySource) once its converter is ready, and tryActivateSecondary switches from the first
 * to the second. resolveFrame applies the trim range, speed, looping and reverse, seeks only when
 * the position moves more than a frame interval, and starts audio only at speed 1 when not frozen
 * or seeking. The audio volume kept here is shared with setSpeed and setVolume, and the seeking
 * flag with pauseForSeek, setFrozen and resumeFromSeek.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackController extends LSOObject {
    public float speed;
    public AtomicBoolean reverse;
    private int frameIndex;
    private VideoDecoder primarySource;
    private FrameSegmenterObject secondarySource;
    /**
     * Holds the volume last handed to audioPlayer, which is 0 while speed is not 1. getSpeed
     * returns this value.
     */
    private float currentSpeed;
    /**
     * Volume saved when speed leaves 1.0 and restored when it returns.
     */
    private float savedSpeed;
    /**
     * -1 forces a seek on the next resolveFrame. It is set to -1 by pauseAudio and
     * tryActivateSecondary.
     */
    private long lastSeekTime;
    /**
     * Set by pauseForSeek and by setFrozen when audio exists, cleared only by resumeFromSeek.
     * While set it keeps audio from starting and is passed on to seekTo.
     */
    private AtomicBoolean seeking;
    private boolean frozen;
    private VideoFrameExtractor source;
    private final long duration;
    private long trimStart;
    private long trimEnd;
    /**
     * One frame interval in microseconds. A position within this distance of the last seek reuses
     * the current frame.
     */
    private final long frameTolerance;
    private AudioPlayer audioPlayer;


    public PlaybackController(VideoFrameExtractor source) {
        this.trimStart = 0;
        // Placeholder only. The constructor sets trimEnd to the source duration below.
        this.trimEnd = 9223372036854775807L;
        this.speed = 1.0F;
        this.reverse = new AtomicBoolean(false);
        this.frameIndex = 0;
        this.primarySource = null;
        this.secondarySource = null;
        this.currentSpeed = 1.0F;
        this.savedSpeed = 1.0F;
        this.lastSeekTime = -1L;
        this.seeking = new AtomicBoolean(false);
        this.frozen = false;
        this.source = source;
        if (source.isDone()) {
            this.secondarySource = new FrameSegmenterObject(source.getConverter());
        } else {
            this.primarySource = new VideoDecoder(source);
        }

        this.duration = source.getDurationUs();
        this.trimStart = 0L;
        this.trimEnd = this.duration;
        this.frameTolerance = source.getFrameIntervalUs();
        if (source.getAudioPath() != null) {
            this.audioPlayer = new AudioPlayer(source.mediaInfo);
        } else {
            this.audioPlayer = null;
        }

    }

    /**
     * Returns -1 when neither source can serve the position. A speed of 0 or less leaves the
     * position unscaled.
     */
    protected final int resolveFrame(long time) {
        int frameId = -1;
        long position = time + this.trimStart;
        if (this.speed > 0.0F) {//把输入的时间加上该速度所拉长或缩短的时间。
            position = this.trimStart + (long)((float)(position - this.trimStart) * this.speed);
        }

        long clipDuration = this.trimEnd - this.trimStart;
        if (position > this.trimEnd) {//真实值大于结束值,表示前面已经播放完了,按输入时间在区间内循环
            // The wrap uses the scaled offset. With time 3s at speed 2, the position is 7s, which
            // is past 5s, so the offset 6s wraps to 2s and it becomes 1 + 2 = 3s.
            time = position - this.trimStart;
            // The clipDuration > 0 guard stops an endless loop on an empty range. In that case the
            // offset is kept as it is.
            while(time > clipDuration && clipDuration > 0L) {
                time -= clipDuration;
            }

            position = this.trimStart + time;
        }

        if (this.reverse.get()) {
            // Mirrors the position inside the range. With trim 1s–5s, position 2s becomes 5 − 2 +
            // 1 = 4s.
            position = this.trimEnd - position + this.trimStart;
        }

        // With an interval of 33,333 µs, a move from 1,000,000 to 1,020,000 is only 20,000 apart,
        // so no seek is made.
        if (this.lastSeekTime == -1L || ArrayUtil.abs(this.lastSeekTime - position) > this.frameTolerance) {
            // Falls back to the secondary source when there is no primary source or its seekTo
            // returns false. If neither is available it returns -1 and leaves lastSeekTime
            // unchanged.
            if (this.primarySource == null || !this.primarySource.seekTo(position, this.seeking.get() && !this.frozen)) {
                if (this.secondarySource == null) {
                    return frameId;
                }
                this.secondarySource.processFrame(position);
            }

            this.lastSeekTime = position;
        }

        // Audio starts only when it is not already playing and speed is exactly 1.0.
        if (!this.frozen && !this.seeking.get() && this.audioPlayer != null && !this.audioPlayer.isPlaying() && this.speed == 1.0F) {
            if (this.reverse.get()) {
                // Reverse audio uses duration − position, clamped at 0, so it counts from the full
                // length rather than from trimEnd.
                long audioTime = this.duration - position;
                if (audioTime < 0L) {
                    audioTime = 0L;
                }
                this.audioPlayer.seekTo(audioTime);
            } else {
                this.audioPlayer.seekTo(position);
            }

            this.audioPlayer.play();
        }

        // tick runs before updateTexture, and the texture id is read after that update.
        if (this.primarySource != null) {
            this.primarySource.tick();
        }

        if (this.primarySource != null) {
            this.primarySource.updateTexture();
            frameId = this.primarySource.getTextureId();
        } else if (this.secondarySource != null) {
             frameId = this.secondarySource.getResultId();
        }
        return frameId;
    }
    /**
     * Saves the volume only on leaving 1.0. For example, at volume 0.8, speed 2 saves 0.8 and
     * mutes, speed 0.5 keeps 0.8 saved, and speed 1 restores 0.8.
     */
    public final void setSpeed(float speed) {
        float previous = this.speed;
        this.speed = speed;
        if (this.audioPlayer != null)
        {
            if (speed != 1.0F) {
                if (previous == 1.0F) {
                    this.savedSpeed = this.audioPlayer.getVolume();
                }
                this.currentSpeed = 0.0F;
                this.audioPlayer.setVolume(0.0F);
            }else{
                this.currentSpeed = this.savedSpeed;
                this.audioPlayer.setVolume(this.currentSpeed);
            }
        }
    }

    /**
     * end is clamped to duration first. A pair with end ≤ start or start < 0 is ignored, but audio
     * is still re-synced to the current range. For example, with a 10 s duration, setRange(2s,
     * 12s) becomes 2s–10s.
     */
    public final void setRange(long start, long end) {
        if (end > this.duration) {
            end = this.duration;
        }
        if (end > start && start >= 0L) {//说明输入是正确的.
            this.trimEnd = end;
            this.trimStart = start;
        }
        if(this.audioPlayer !=null){
            this.audioPlayer.setRange(this.trimStart,this.trimEnd);
        }
    }

    protected final void onPlaybackEnd(boolean looped) {
        if(this.source !=null){
            // 5 × 60 × 1,000,000 = 300,000,000 µs, so only looped sources shorter than five
            // minutes start the fallback.
            if(looped && duration< (5*60)*1000*1000){//只针对5分钟以内的视频.
                this.source.startFallback();
            }
        }
    }

    /**
     * Switches once, and only when the converter is ready. It releases the primary decoder and
     * resets lastSeekTime so the next resolveFrame seeks on the new source.
     */
    public final boolean tryActivateSecondary() {
        if (this.secondarySource == null && this.source.getConverter().isReady()) {
            if (this.primarySource != null) {
                this.primarySource.release();
                this.primarySource = null;
            }
            this.secondarySource = new FrameSegmenterObject(this.source.getConverter());
            this.lastSeekTime = -1L;

            return true;
        }
        return false;
    }

    public final String getAudioPath() {
        return this.audioPlayer != null ? this.audioPlayer.getPath() : null;
    }

    /**
     * savedSpeed is left alone, so a later setSpeed(1.0f) restores the volume saved when speed
     * last left 1.0, not this one.
     */
    public final void setVolume(float volume) {
        if (this.audioPlayer != null) {
            this.audioPlayer.setVolume(volume);
        }
        this.currentSpeed = volume;
    }

    public final void setReverse(boolean enable){
        if(audioPlayer !=null){
            audioPlayer.setReverse(enable);
        }
        reverse.set(enable);
    }
    /**
     * Resetting lastSeekTime makes the next resolveFrame seek again. Nothing happens when there is
     * no audio.
     */
    protected final void pauseAudio() {
        if (this.audioPlayer != null) {
            this.audioPlayer.pause();
            this.lastSeekTime = -1L;
        }

    }

    /**
     * Without an audio player only the flag changes. With one, seeking stays set until
     * resumeFromSeek is called.
     */
    public final void setFrozen(boolean frozen) {
        this.frozen = frozen;
        if (this.audioPlayer != null) {
            this.audioPlayer.pause();
            this.seeking.set(true);
        }

    }

    public final long getStartOffset() {
        return this.trimStart;
    }

    public final long getTrimEnd() {
        return this.trimEnd;
    }

    public final void flushSource() {
        if (this.primarySource != null) {
            this.primarySource.flush();
        }

    }

    /**
     * Returns the stored volume value, not the speed field.
     */
    public final float getSpeed() {
        return this.currentSpeed;
    }

    protected final void pauseForSeek() {
        this.seeking.set(true);
        if (this.audioPlayer != null)
            this.audioPlayer.pause();
    }

    protected final void resumeFromSeek() {
        this.seeking.set(false);
    }
    /**
     * Releases audio first, then the primary decoder, and detaches the secondary source. Each
     * field is nulled, so a repeated call does nothing.
     */
    @Override
    public final void release() {
        if (audioPlayer != null) {
            audioPlayer.release();
            this.audioPlayer = null;
        }
        if (this.primarySource != null) {
            this.primarySource.release();
            this.primarySource = null;
        }
        if (this.secondarySource != null) {
            this.secondarySource.detachSource();
            this.secondarySource = null;
        }
    }


}
