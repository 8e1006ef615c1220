/*
 * Wraps one MediaPlayer for a video path and reports its lifecycle to a single IMediaCallback.
 * setDataSource or setDataSourceSysn first reads rotation, size and duration into a VideoInfo held
 * by the wrapper. prepare then releases any earlier player and builds a new one from that stored
 * path, preparing it synchronously. The playback controls act only when a player exists and print
 * and swallow exceptions, so calling them before prepare does nothing. The Surface given to
 * setSurface is attached only when start runs.
 */
package com.elbetra.assistants.ui.live.gj.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.Surface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;

@Keep
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer mMediaPlayer;
    /**
     * Replaced by each setDataSource or setDataSourceSysn call; prepare reads its path and
     * getVideoDuration reads it directly, so one of them must run first.
     */
    private VideoInfo videoInfo;
    /**
     * Single listener, and when it is null every event is dropped; setDataSourceSysn may call its
     * onVideoChanged from an IO pool thread.
     */
    private IMediaCallback mCallback;

    public MediaPlayerWrapper() {
    }

    public void setOnCompletionListener(IMediaCallback callback) {
        this.mCallback = callback;
    }

    private Surface surface;

    /**
     * Reads metadata synchronously, then lets the size of the frame from getFrameAtTime override
     * the metadata width and height when a frame decodes; rotation is stored but width and height
     * are not swapped. If a step throws, such as parseInt on a missing value, or setDataSource
     * before path is assigned, the trace is printed and the partly filled VideoInfo is still
     * returned with the remaining fields at their defaults.
     */
    public VideoInfo setDataSource(String path) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        videoInfo = new VideoInfo();
        try {
            retr.setDataSource(path);
            String rotationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            videoInfo.path = path;
            videoInfo.rotation = Integer.parseInt(rotationStr);
            videoInfo.width = Integer.parseInt(widthStr);
            videoInfo.height = Integer.parseInt(heightStr);
            videoInfo.duration = Integer.parseInt(durationStr);

            Bitmap bitmap = retr.getFrameAtTime();
            if (bitmap != null) {
                videoInfo.width = bitmap.getWidth();
                videoInfo.height = bitmap.getHeight();
                LogUtils.i("bitmap width " + bitmap.getWidth() + " , " + bitmap.getHeight());
            }

            // Released before the bitmap is recycled on success, while the catch block releases it
            // on failure, so the retriever is freed on both paths.
            retr.release();
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                retr.release();
            } catch (Exception ignored) {
            }
        }
        return videoInfo;
    }

    /**
     * Sets path before anything can fail, so prepare still has a source even when metadata parsing
     * throws. Returns at once with the metadata sizes; the frame check runs later on the IO pool
     * and may update this same VideoInfo.
     */
    public VideoInfo setDataSourceSysn(String path) {
        videoInfo = new VideoInfo();
        videoInfo.path = path;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            String rotationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            videoInfo.rotation = Integer.parseInt(rotationStr);
            // For 90 and 270 the stored width and height are swapped to match the displayed
            // orientation: width 1920, height 1080 and rotation 90 give width 1080, height 1920.
            if (videoInfo.rotation == 90 || videoInfo.rotation == 270) {
                videoInfo.width = Integer.parseInt(heightStr);
                videoInfo.height = Integer.parseInt(widthStr);
            } else {
                videoInfo.width = Integer.parseInt(widthStr);
                videoInfo.height = Integer.parseInt(heightStr);
            }
            videoInfo.duration = Integer.parseInt(durationStr);

            LogUtils.i("setDataSourceSysn width " + widthStr + " , " + heightStr + " , " + rotationStr + " ， " + path);
            // The retriever is released inside this task because the task still reads from it. A
            // size change for the latest path mutates the shared videoInfo and calls
            // onVideoChanged on the pool thread.
            VideoInfo info = videoInfo;
            ThreadUtils.getIoPool().execute(() -> {
                // The time is in microseconds, so this asks for a frame near the one second mark.
                Bitmap bitmap = retr.getFrameAtTime(1000000);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (info == videoInfo && (width != info.width || height != info.height)) {
                        info.width = width;
                        info.height = height;
                        if (mCallback != null) {
                            mCallback.onVideoChanged(info);
                        }
                    }
                }
                try {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
            // Reached only when something before execute throws; once the task is submitted, the
            // task is what releases the retriever.
            try {
                retr.release();
            } catch (Exception ignored) {
            }
        }
        return videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * prepare() blocks until the player is ready, so onVideoPrepare fires here and not from the
     * empty onPrepared. If anything throws, including a null videoInfo or a bad path, the trace is
     * printed and onVideoPrepare is skipped.
     */
    public void prepare() {
        try {
            release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setAudioStreamType(LiveModel.getToggleConfig().getVideoVolumeStreamType());
            mMediaPlayer.setDataSource(videoInfo.path);
            mMediaPlayer.prepare();
            if (mCallback != null) {
                mCallback.onVideoPrepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored surface is attached on every start, and onVideoStart fires even when no player
     * exists or start threw.
     */
    public void start() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(surface);
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCallback != null) {
            mCallback.onVideoStart();
        }
    }

    /**
     * onVideoPause likewise fires whether or not a player was actually paused.
     */
    public void pause() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCallback != null) {
            mCallback.onVideoPause();
        }
    }

    public int getVideoDuration() {
        return videoInfo.duration;
    }

    /**
     * Current playback position in milliseconds, or 0 when no player exists or the query throws.
     */
    public int getCurVideoDuration() {
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void seekTo(int pos) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.mCallback != null) {
            this.mCallback.onCompletion(mp);
        }
    }

    /**
     * Applies only to the current player; prepare builds a new player without looping, so this has
     * to be called after prepare.
     */
    public void setLoop(boolean loop) {
        try {
            LogUtils.e("setLoop " + loop);
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(loop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only a player that is playing and keeps it allocated; only IllegalStateException is
     * caught here.
     */
    public void stop() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion, which
     * forwards it to mCallback.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    public void setVolume(float volume) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("mMediaPlayer setVolume  err " + e.getMessage());
        }
    }

    /**
     * Events raised by the wrapper; onVideoChanged can arrive off the calling thread, from the IO
     * pool.
     */
    public interface IMediaCallback {
        void onVideoPrepare();

        void onVideoStart();

        void onVideoPause();

        void onCompletion(MediaPlayer mp);

        void onVideoChanged(VideoInfo info);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * No-op adapter so a caller can override only the events it needs.
     */
    public static class MediaCallback implements IMediaCallback {
        @Override
        public void onVideoPrepare() {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onCompletion(MediaPlayer mp) {

        }

        @Override
        public void onVideoChanged(VideoInfo info) {

        }
    }
}
