/* Stand-in for the LanSong video SDK's media info (com.lansosdk.box.BoxMediaInfo): reads a media file's video size, rotation,
   frame rate, codec, duration and whether it has audio, through android.media.MediaExtractor. */
package com.lansosdk.box;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;

public class BoxMediaInfo {
    public String filePath;
    public int vWidth;
    public int vHeight;
    public int vFrameRate;
    public int vRotateAngle;
    public String vCodecName;
    protected long durationUs;
    protected boolean audio;
    protected boolean video;

    public BoxMediaInfo(String path) { this.filePath = path; }

    /** Reads the tracks; false when the file is missing or has no audio or video track. */
    public boolean prepare() {
        if (filePath == null || !new File(filePath).isFile()) return false;
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(filePath);
            for (int i = 0; i < ex.getTrackCount(); i++) {
                MediaFormat f = ex.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime == null) continue;
                if (f.containsKey(MediaFormat.KEY_DURATION)) durationUs = Math.max(durationUs, f.getLong(MediaFormat.KEY_DURATION));
                if (mime.startsWith("audio/")) audio = true;
                if (mime.startsWith("video/") && !video) {
                    video = true;
                    vCodecName = mime.substring(6);
                    vWidth = f.getInteger(MediaFormat.KEY_WIDTH);
                    vHeight = f.getInteger(MediaFormat.KEY_HEIGHT);
                    if (f.containsKey(MediaFormat.KEY_FRAME_RATE)) vFrameRate = f.getInteger(MediaFormat.KEY_FRAME_RATE);
                    if (f.containsKey(MediaFormat.KEY_ROTATION)) vRotateAngle = f.getInteger(MediaFormat.KEY_ROTATION);
                }
            }
        } catch (Exception e) {
            LSOLog.e("media info error " + filePath, e);
        } finally {
            ex.release();
        }
        return audio || video;
    }

    public long getDurationUs() { return durationUs; }

    public boolean hasAudio() { return audio; }

    public boolean hasVideo() { return video; }
}
