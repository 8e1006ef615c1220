/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): VideoFileInfo: a video file's size and duration read through MediaExtractor (com.lansosdk.box.BoxMediaInfo); playable when it has a video track. */
package com.ObdeTix.box;

import com.lansosdk.box.BoxMediaInfo;

public class VideoFileInfo extends BoxMediaInfo {
    private Boolean prepared;

    public VideoFileInfo(String path) { super(path); }

    @Override
    public boolean prepare() {
        if (prepared == null) prepared = super.prepare();
        return prepared;
    }

    public boolean isValid() { return prepare(); }

    public boolean isSupported() { return prepare() && hasVideo(); }

    public boolean isPlayable() { return isSupported(); }
}
