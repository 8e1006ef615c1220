/*
 * Decodes a video into an OpenGL texture and draws it blurred as a live background. The media
 * player renders into a Surface built over a SurfaceTexture, and each new frame requests a render,
 * where the frame is pre-drawn and passed through the blur filter. startVideo loads and prepares a
 * file, onSurfaceChanged attaches the surface and starts playback, and start() opens the draw
 * gate; the first maxCount frames after a load are not drawn. When the video's shape differs from
 * the last one, a centre-crop transform is applied to the view on the UI thread.
 */
package com.elbetra.assistants.ui.live.bg;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.Surface;

import com.elbetra.assistants.ui.live.camera.GLTextureView;
import com.elbetra.assistants.ui.live.camera.GLUtils;
import com.elbetra.assistants.ui.live.camera.camera1.PreDrawer;
import com.elbetra.assistants.ui.live.filter.GPUImageGaussianBlurFilter;
import com.elbetra.assistants.ui.live.filter.MyLiveBgBlurFilter;
import com.elbetra.assistants.ui.live.gj.media.MediaPlayerWrapper;
import com.elbetra.assistants.ui.live.gj.media.VideoInfo;
import com.elbetra.assistants.ui.live.view.BaseGLTextureView;
import com.elbetra.assistants.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BgVideoGLTextureView extends BaseGLTextureView implements MediaPlayerWrapper.IMediaCallback, GLTextureView.Renderer {

    private SurfaceTexture surfaceTexture;
    private Surface mSurface;
    private MediaPlayerWrapper.IMediaCallback callback;
    private GPUImageGaussianBlurFilter mFilter;
    private MediaPlayerWrapper mMediaPlayer;
    /**
     * Render calls since the last startVideo, compared with maxCount to skip the first frames.
     */
    private int frameCount;
    private PreDrawer preDrawer;
    private int maxCount;

    public BgVideoGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BgVideoGLTextureView(Context context) {
        this(context, null);
    }

    /**
     * Initial size used only for the aspect comparison in the first startVideo.
     */
    private int videoHeight = 1280, videoWidth = 720;

    private void init() {
        setEGLContextClientVersion(2);
        // Not opaque, so anything behind the view shows through where nothing is drawn.
        setOpaque(false);
        setRenderer(this);
        // render only when requested
        setRenderMode(0);
        mMediaPlayer = new MediaPlayerWrapper();
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Draw gate: set by start(), cleared by onDestroy; frames are only drawn while it is set.
     */
    private final AtomicBoolean isDraw = new AtomicBoolean();
    /**
     * Rotation of the last loaded video, compared on each startVideo.
     */
    private int rotation = 0;

    /**
     * Loads the file synchronously and compares its aspect ratio with the previous video. Example:
     * default 720x1280 gives 0.5625; a 1080x1920 file also gives 0.5625, so the crop is kept; a
     * 1920x1080 file gives about 1.78, so the crop must be redone and maxCount is forced to 5,
     * hiding the first five frames while the transform is applied.
     */
    public void startVideo(String path, int maxCount) {
        VideoInfo videoInfo = mMediaPlayer.setDataSourceSysn(path);
        this.maxCount = maxCount;
        if (videoHeight != 0) {
            float oriRatio = videoWidth * 1f / videoHeight;
            float toRatio = videoInfo.getWidth() * 1f / videoInfo.getHeight();
            isVideoCommWh.set(oriRatio == toRatio);
        } else {
            isVideoCommWh.set(true);
        }
        if (!isVideoCommWh.get()) {
            this.maxCount = 5;
        }
        // A rotation change is pushed to the filter right away if it exists and also skips five
        // frames.
        if (rotation != videoInfo.rotation) {
            if (mFilter != null) {
                mFilter.onRotationChanged(videoInfo.rotation);
            }
            this.maxCount = 5;
        }
        rotation = videoInfo.rotation;
        videoWidth = videoInfo.getWidth();
        videoHeight = videoInfo.getHeight();
        mMediaPlayer.prepare();
        frameCount = 0;
        // Cleared so onStartDraw is reported again for this video.
        isFirstFrameStartDraw.set(false);
    }

    @Override
    public void onSurfaceCreated() {
        // Creates the external OES texture, the blur filter with the stored blur value, and the
        // SurfaceTexture; its frame-available callback requests a render, which is what drives
        // drawing in on-demand mode.
        originalTextId = GLUtils.getExternalOESTextureID();
        mFilter = new MyLiveBgBlurFilter();
        mFilter.init();
        initBlurSize(vague);
        preDrawer = new PreDrawer();
        surfaceTexture = new SurfaceTexture(originalTextId);
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> requestRender());
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        mOriginalWidth = width;
        mOriginalHeight = height;
        preDrawer.init(textureWidth, textureHeight, false);
        mFilter.onOutputSizeChanged(mOriginalWidth, mOriginalHeight);
        mFilter.onRotationChanged(rotation);
        // The player is switched to the new surface before the old one is released.
        Surface oldSurface = mSurface;
        mSurface = new Surface(surfaceTexture);
        mMediaPlayer.setSurface(mSurface);
        if (oldSurface != null) {
            oldSurface.release();
        }
        // Playback starts once a surface exists; drawing still waits for start().
        mMediaPlayer.start();

    }

    @Override
    public void onDrawFrame() {
        try {
            // The newest frame is latched on every call, including skipped ones; an error is only
            // printed and drawing goes on.
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Example with maxCount 5: calls with frameCount 0 to 4 draw nothing, later ones draw,
            // and the count is clamped to maxCount so it stops growing while drawing.
            if (isDraw.get() && (frameCount >= maxCount)) {
                frameCount = maxCount;
                if (!isVideoCommWh.get()) {
                    updateTextureViewSizeCenterCrop(true);
                }

                GLES20.glViewport(0, 0, textureWidth, textureHeight);
                GLES20.glClearColor(0f, 0f, 0f, 0f);
                // The pre-drawer's output texture is what the blur filter draws to the screen.
                int mattingTextureId = preDrawer.preDraw(originalTextId);
                mFilter.onDraw(mattingTextureId);
                // The draw callback fires once per loaded video, on its first drawn frame.
                if (!isFirstFrameStartDraw.get()) {
                    isFirstFrameStartDraw.set(true);
                    if (mVideoDrawCallback != null) {
                        mVideoDrawCallback.onStartDraw();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(" drawOnGPU frame error. " + e);
        }
        // Counted on skipped and failed frames too.
        frameCount++;
    }


    /**
     * 当Surface被销毁时调用
     */
    @Override
    public void onSurfaceDestroy() {
        if (mFilter != null)
            mFilter.onDestroy();
        // The OES texture is deleted only when the SurfaceTexture was created, since both come
        // from onSurfaceCreated.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            GLES20.glDeleteTextures(1, new int[]{originalTextId}, 0);
        }
    }

    @Override
    public void release() {
        super.release();
        onDestroy();
    }

    /**
     * Player errors on stop or release are only printed; the draw gate and frame count are reset
     * whatever happens.
     */
    public void onDestroy() {
        try {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        frameCount = 0;
        isDraw.set(false);
        requestRender();
    }

    /**
     * These media callbacks are forwarded to the registered callback when one is set.
     */
    @Override
    public void onVideoPrepare() {

        if (callback != null) {
            callback.onVideoPrepare();
        }
    }

    @Override
    public void onVideoStart() {

        if (callback != null) {
            callback.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {

        if (callback != null) {
            callback.onVideoPause();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) {
            callback.onCompletion(mp);
        }
    }

    @Override
    public void onVideoChanged(final VideoInfo videoInfo) {

        // A size change from the player re-applies the crop unconditionally.
        videoWidth = videoInfo.getWidth();
        videoHeight = videoInfo.getHeight();
        updateTextureViewSizeCenterCrop(false);
    }

    /**
     * True when the current crop transform matches the video's shape; false makes the next checked
     * crop recompute.
     */
    private final AtomicBoolean isVideoCommWh = new AtomicBoolean();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass clears the flag so the crop is redone for the new view size.
        isVideoCommWh.set(false);
        updateTextureViewSizeCenterCrop(true);
    }

    /**
     * The view stretches the video to its own size, so the matrix first undoes that with
     * video/view, then scales by the larger of view/video about the centre. Example: video
     * 720x1280 in a 1080x1080 view gives scale 1.5; the result is 1080x1920, cropped top and
     * bottom. With isCheck, a matching transform is left alone.
     */
    private void updateTextureViewSizeCenterCrop(boolean isCheck) {
        //手动居中crop
        post(() -> {
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            if (isCheck && isVideoCommWh.get()) {
                return;
            }
            isVideoCommWh.set(true);
            float sx = (float) videoWidth;
            float sy = (float) videoHeight;
            float vw = getMeasuredWidth();
            float vh = getMeasuredHeight();
            float scaleX = vw / sx;
            float scaleY = vh / sy;
            Matrix matrix = new Matrix();
            float scale = Math.max(scaleX, scaleY);
            scaleX = sx / vw;
            scaleY = sy / vh;
            matrix.postScale(scaleX, scaleY, getWidth() / 2f, getHeight() / 2f);
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            setTransform(matrix);
        });
    }

    /**
     * False when there is no player.
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Resumes the player, opens the draw gate and requests a render so drawing begins.
     */
    public void start() {
        mMediaPlayer.start();
        isDraw.set(true);
        requestRender();
    }

    public void seekTo(int time) {
        mMediaPlayer.seekTo(time);
    }

    public int getVideoDuration() {
        return mMediaPlayer.getVideoDuration();
    }

    public int getCurVideoDuration() {
        return mMediaPlayer.getCurVideoDuration();
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setLoop(int loop) {
        if (mMediaPlayer != null) {
            // A loop value of 0 turns looping on; any other value turns it off.
            mMediaPlayer.setLoop(loop == 0);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMediaPlayer != null)
            mMediaPlayer.start();
    }

    @Override
    public boolean isVisibility() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 是否播放
     *
     * @param isPlay
     */
    @Override
    public void setPlay(boolean isPlay) {
        super.setPlay(isPlay);
        if (mMediaPlayer != null) {
            if (isPlay) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * Last blur value, kept so a filter created later in onSurfaceCreated starts with it.
     */
    private int vague;

    /**
     * 实时设置背景模糊值
     */
    public void setBlurSize(int vague) {
        this.vague = vague;
        if (mFilter != null) {
            LogUtils.i("onBgVague " + vague);
            // The value is divided by 10, so 25 becomes 2.5; before the filter exists it is only
            // stored.
            mFilter.setBlurSize(vague / 10f);
            requestRender();
        }
    }

    /**
     * 初始化背景模糊值
     */
    public void initBlurSize(int vague) {
        if (mFilter != null) {
            mFilter.setBlurSize(vague / 10f);
        }
    }

}
