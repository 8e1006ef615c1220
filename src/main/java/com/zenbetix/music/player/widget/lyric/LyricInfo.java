package com.zenbetix.music.player.widget.lyric;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed .lrc text: its timed lines in time order, and the title and artist tags when present.
 */
public class LyricInfo {
    public String title;
    public String artist;
    private final List<LineInfo> songLines = new ArrayList<>();

    public List<LineInfo> getSongLines() {
        return songLines;
    }

    /**
     * One lyric line and the time in ms from which it is sung.
     */
    public static class LineInfo {
        public final long start;
        public final String content;

        public LineInfo(long start, String content) {
            this.start = start;
            this.content = content;
        }
    }
}
