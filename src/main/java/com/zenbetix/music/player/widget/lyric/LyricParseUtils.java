package com.zenbetix.music.player.widget.lyric;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text: lines such as "[01:02.30]text" (one or more time tags before the text), and
 * the tags [ti:...] and [ar:...]; other lines are skipped.
 */
public class LyricParseUtils {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern TAG = Pattern.compile("^\\[(ti|ar):(.*)]$");

    /**
     * Null for empty text; otherwise the lyric with its lines sorted by time.
     */
    public static LyricInfo setLyricResource(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        LyricInfo info = new LyricInfo();
        for (String raw : content.split("\\r?\\n")) {
            String line = raw.trim();
            Matcher tag = TAG.matcher(line);
            if (tag.matches()) {
                if ("ti".equals(tag.group(1))) {
                    info.title = tag.group(2).trim();
                } else {
                    info.artist = tag.group(2).trim();
                }
                continue;
            }
            Matcher m = TIME.matcher(line);
            int end = 0;
            List<Long> times = new ArrayList<>();
            while (m.find() && m.start() == end) {
                long ms = Long.parseLong(m.group(1)) * 60_000L + Long.parseLong(m.group(2)) * 1000L;
                String frac = m.group(3);
                if (frac != null) {
                    // ".3" is 300 ms, ".30" 300 ms, ".300" 300 ms.
                    ms += Long.parseLong((frac + "00").substring(0, 3));
                }
                times.add(ms);
                end = m.end();
            }
            String text = line.substring(end).trim();
            for (Long t : times) {
                info.getSongLines().add(new LyricInfo.LineInfo(t, text));
            }
        }
        Collections.sort(info.getSongLines(), (a, b) -> Long.compare(a.start, b.start));
        return info;
    }
}
