/*
 * Wraps one long playback time, set by its only constructor.
 */
package com.elbetra.assistants.model.bean;

public class VideoTimeEvent {
    public long playTime;
    public VideoTimeEvent(long time){
        playTime  = time;
    }
}
