/*
 * Mutable holder that groups a MediaExtractor and a path with three integer timing fields; it has
 * no logic of its own.
 */
package com.elbetra.assistants.ui.live.gj.media;

import android.media.MediaExtractor;

import androidx.annotation.Keep;

@Keep
public class MediaCodecInfo {
    public int duration;
    public int cutDuration;
    public int cutPoint;
    public MediaExtractor extractor;
    public String path;
}
