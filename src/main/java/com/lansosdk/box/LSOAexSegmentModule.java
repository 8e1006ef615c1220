/*
 * Holds one composition loaded from JSON, given either as a file path or as an input stream,
 * together with optional media: an audio path, a background video played by a BackgroundPlayer,
 * and an MV video with its alpha video. prepareAsync hands the source to AexJsonLoader with a
 * callback that receives this module. The size, duration, frame and layer accessors dereference
 * aexComposition, which neither constructor sets, so it must be assigned before they are used.
 * release stops and drops the background player.
 */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.LanSongAe.loader.AexJsonLoader;
import com.lansosdk.aex.AexComposition;
import com.lansosdk.aex.LSOAexImage;
import com.lansosdk.aex.LSOAexText;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LSOAexSegmentModule {

    protected String audioPath;

    protected MediaProbe backgroundVideo = null;
    protected MvVideoSource mvVideo;

    OnAexJsonPrepareListener jsonPrepareListener = null;
    /**
     * jsonPath对应的aex结构类
     */
    protected AexComposition aexComposition;
    BackgroundPlayer backgroundPlayer = null;
    private String filePath;
    private InputStream inputStream;

    private List<LSOAexImage> imageList = null;

    public LSOAexSegmentModule(String jsonPath) {
        this.filePath = jsonPath;
    }

    public LSOAexSegmentModule(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Returns false for a null path instead of letting File's constructor throw.
     */
    public static boolean fileExist(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }

    }

    protected final List<LSOAexImage> loadImageList() {
        synchronized (this) {
            return aexComposition.getImageList();
        }
    }

    public void addAudioPath(String audioPath) {
        BoxMediaInfo probe = new MediaProbe(audioPath);
        // The path is stored only if the file exists, the probe prepares and it reports an audio
        // track; on any failure the previous audioPath is kept.
        if (FileHelper.fileExist(audioPath) && probe.prepare() && probe.hasAudio()) {
            this.audioPath = audioPath;
        }
    }

    /**
     * 把第一个aex图片添加到一个List中.
     */
    public List<LSOAexImage> getAexImageList() {
        // Builds the list lazily from the composition's first image only, and caches it once
        // built. When the composition has no images, it returns null and tries again on the next
        // call.
        synchronized (this) {
            if (imageList == null) {
                LSOAexImage aexImage;
                if (aexComposition.getImageList().size() > 0) {
                    imageList = new ArrayList<LSOAexImage>();

                    aexImage = aexComposition.getImageList().get(0);
                    imageList.add(aexImage);
                }
            }

            return imageList;
        }
    }

    public List<LSOAexText> getAexTextList() {
        synchronized (this) {
            return aexComposition.getTextList();
        }
    }

    public long getDurationUs() {
        return aexComposition.getDurationUs();
    }

    public int getHeight() {
        return aexComposition.getHeight();
    }

    public int getTotalFrames() {
        return aexComposition.getTotalFrames();
    }

    public int getWidth() {
        return aexComposition.getWidth();
    }

    public void prepareAsync(Context context, OnAexJsonPrepareListener listener) {
        // A null listener is stored and loading is skipped. A file path takes precedence over a
        // stream; with neither, failure is reported synchronously through onPrepared(false, null).
        jsonPrepareListener = listener;
        if (listener == null) {
            return;
        }
        if (filePath != null) {
            AexJsonLoader.loadAsync(context, filePath, new PathPrepareCallback(this));
        } else if (inputStream != null) {
            AexJsonLoader.loadAsync(context, inputStream, new StreamPrepareCallback(this));
        } else {
            listener.onPrepared(false, null);
        }

    }

    public void release() {
        if (backgroundPlayer != null) {
            backgroundPlayer.release();
            backgroundPlayer = null;
        }
    }

    /**
     * 如果设置了此背景视频, 会播放此视频.
     */
    public void setBackGroundVideo(String path) {
        MediaProbe videoInfo = new MediaProbe(path);
        // If the probe fails to prepare, the current background video and player are left
        // untouched. Otherwise the old player is released before the new one is created and
        // started.
        if (videoInfo.prepare()) {
            backgroundVideo = videoInfo;
            if (backgroundPlayer != null) {
                backgroundPlayer.release();
                backgroundPlayer = null;
            }
            backgroundPlayer = new BackgroundPlayer(videoInfo);
            backgroundPlayer.start();
        }
    }

    /**
     * 设置一个mv视频和它的透明通道视频.
     */
    public void setMvVideo(String mvVideoPath, String videoAlphaPath) throws Exception {
        // Both files must exist; otherwise mvVideo keeps its previous value.
        if (FileHelper.fileExist(mvVideoPath) && FileHelper.fileExist(videoAlphaPath)) {
            mvVideo = new MvVideoSource(mvVideoPath, videoAlphaPath);
        }
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();

        // Produces one line per image, or an empty string when no composition has been set.
        if (aexComposition != null) {
            List<LSOAexImage> list = aexComposition.getImageList();
            for (LSOAexImage image : list) {
                str.append("* 图片名字: " + image.getImageId() + " width: " + image.getWidth() + " height: " + image.getHeight() + " 开始时间(start Time):" + image.getStartTimeS() + " 时长(duration):" + image.getDurationS());
                str.append("\n");
            }
        }
        return str.toString();
    }
}
