/*
 * Holds lyric text with a duration; getLyric never returns null, and toString prints both fields.
 */
package com.elbetra.assistants.model.bean;

public class OnlineLyricBean {

    public String lyric;//歌词内容
    public double duration;//时长

    public String getLyric() {
        return lyric == null ? "" : lyric;
    }

    @Override
    public String toString() {
        return "OnlineLyricBean{" +
                "duration=" + duration +
                ", lyric='" + lyric + '\'' +
                '}';
    }
}
