package com.zenbetix.common.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Copies compressed tracks between MP4 files without re-encoding (MediaExtractor into
 * MediaMuxer): joins recorded segments, and takes the sound out of a video. Both return 0 when
 * the output was written, -1 when not.
 */
public class VideoEditor {
    private static final String TAG = "VideoEditor";
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Joins the segments one after another into outPath. Every segment must have the tracks of the
     * first one in the same formats (segments of one recording do); each track of a segment starts
     * where that track of the previous one ended.
     */
    public int mergeVideo(List<String> paths, String outPath) {
        if (paths == null || paths.isEmpty()) {
            return -1;
        }
        MediaMuxer muxer = null;
        MediaExtractor extractor = null;
        try {
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = -1;
            int audioTrack = -1;
            long videoOffset = 0;
            long audioOffset = 0;
            boolean started = false;
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (String path : paths) {
                extractor = new MediaExtractor();
                extractor.setDataSource(path);
                int srcVideo = -1;
                int srcAudio = -1;
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime == null) {
                        continue;
                    }
                    if (mime.startsWith("video/") && srcVideo < 0) {
                        srcVideo = i;
                        if (!started) {
                            videoTrack = muxer.addTrack(format);
                        }
                    } else if (mime.startsWith("audio/") && srcAudio < 0) {
                        srcAudio = i;
                        if (!started) {
                            audioTrack = muxer.addTrack(format);
                        }
                    }
                }
                if (!started) {
                    muxer.start();
                    started = true;
                }
                long videoEnd = copyTrack(extractor, srcVideo, muxer, videoTrack, videoOffset, buffer, info);
                long audioEnd = copyTrack(extractor, srcAudio, muxer, audioTrack, audioOffset, buffer, info);
                videoOffset = Math.max(videoOffset, videoEnd);
                audioOffset = Math.max(audioOffset, audioEnd);
                extractor.release();
                extractor = null;
            }
            muxer.stop();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "mergeVideo failed : " + outPath, e);
            return -1;
        } finally {
            if (extractor != null) {
                extractor.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // stop failed already
                }
            }
        }
    }

    /**
     * Writes the first audio track of the video to outPath (AAC in an MPEG-4 file, whatever the
     * name's ending).
     */
    public int getVideoAudio(String videoPath, String outPath) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(videoPath);
            int srcAudio = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    srcAudio = i;
                    break;
                }
            }
            if (srcAudio < 0) {
                return -1;
            }
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int track = muxer.addTrack(extractor.getTrackFormat(srcAudio));
            muxer.start();
            copyTrack(extractor, srcAudio, muxer, track, 0, ByteBuffer.allocate(BUFFER_SIZE), new MediaCodec.BufferInfo());
            muxer.stop();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "getVideoAudio failed : " + videoPath, e);
            return -1;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // stop failed already
                }
            }
        }
    }

    /**
     * Copies every sample of srcTrack to dstTrack, shifted by offsetUs; returns the time just after
     * the last sample written (offsetUs when the track is missing).
     */
    private static long copyTrack(MediaExtractor extractor, int srcTrack, MediaMuxer muxer, int dstTrack,
                                  long offsetUs, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (srcTrack < 0 || dstTrack < 0) {
            return offsetUs;
        }
        extractor.selectTrack(srcTrack);
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        long last = offsetUs;
        long step = 0;
        int size;
        while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
            long time = offsetUs + extractor.getSampleTime();
            step = Math.max(step, time - last);
            info.set(0, size, time, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(dstTrack, buffer, info);
            last = time;
            extractor.advance();
        }
        extractor.unselectTrack(srcTrack);
        return last + step;
    }
}
