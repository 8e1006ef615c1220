package com.zenbetix.music.player.widget.lyric;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.List;

/**
 * Shows the lyric lines of the playing track around the play position: the line being sung and,
 * with setLyricLine(n), up to n - 1 lines after it.
 */
public class LyricTextView extends TextView {
    private LyricInfo lyricInfo;
    private int lineCount = 1;
    private long currentTime;

    public LyricTextView(Context context) {
        this(context, null);
    }

    public LyricTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The lyric stays within the live picture: height is the picture's height, diffY the screen
     * height below it, which the view does not enter.
     */
    public void initHeight(int height, float diffY) {
        if (height > 0) {
            setMaxHeight(height);
        }
    }

    public void setLyricLine(int line) {
        lineCount = Math.max(1, line);
        setMaxLines(lineCount);
        refresh();
    }

    /**
     * "#RRGGBB" or "#AARRGGBB"; other text keeps the current colour.
     */
    public void setLyricColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            Log.e("LyricTextView", "bad color " + color);
        }
    }

    /**
     * A font file path; empty or unreadable goes back to the default font.
     */
    public void setLyricFont(String path) {
        Typeface typeface = Typeface.DEFAULT;
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            try {
                typeface = Typeface.createFromFile(path);
            } catch (Exception e) {
                Log.e("LyricTextView", "bad font " + path);
            }
        }
        setTypeface(typeface);
    }

    public void setLyricFile(File file) {
        setLyricContent(file != null && file.isFile() ? FileIOUtils.readFile2String(file) : "");
    }

    /**
     * Empty text clears the lyric.
     */
    public void setLyricContent(String content) {
        lyricInfo = LyricParseUtils.setLyricResource(content);
        refresh();
    }

    public void setCurrentTimeMillis(long time) {
        currentTime = time;
        refresh();
    }

    private void refresh() {
        List<LyricInfo.LineInfo> lines = lyricInfo == null ? null : lyricInfo.getSongLines();
        if (lines == null || lines.isEmpty()) {
            setText("");
            return;
        }
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).start <= currentTime) {
                index = i;
            } else {
                break;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = index; i < lines.size() && i < index + lineCount; i++) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(lines.get(i).content);
        }
        setText(sb.toString());
    }
}
