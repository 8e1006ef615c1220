package com.elbetra.assistants.ui.live.gj.media;

import androidx.annotation.Keep;

/**
 * What MediaPlayerWrapper read of a video: width and height already swapped for a 90/270
 * rotation, the rotation itself and the duration in ms.
 */
@Keep
public class VideoInfo {
    public String path;
    public int width;
    public int height;
    public int rotation;
    public int duration;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
