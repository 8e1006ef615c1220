/*
 * Plays a video layer into a GL texture view with optional colour keying. The media player writes
 * frames into a Surface whose SurfaceTexture is bound to an external texture, and each new frame
 * requests a render. onDrawFrame latches the frame, lets PreDrawer handle rotation, applies colour
 * matting when a cutout type is set, and draws through ProgramTexture2d with transitionMatrix.
 * initVideo sets the source and prepares the player. onSurfaceCreated builds the GL objects,
 * attaches the surface and starts playback, and onDestroy releases the player and surfaces. isPlay
 * and isShow together decide whether the player runs on show, resume and setPlay.
 */
package com.elbetra.assistants.ui.live.gj;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import com.ObdeTix.MyLSOColorMatting;
import com.ObdeTix.box.LSOGreenMattingType;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;
import com.elbetra.assistants.ui.live.camera.GLTextureView;
import com.elbetra.assistants.ui.live.camera.GLUtils;
import com.elbetra.assistants.ui.live.camera.camera1.PreDrawer;
import com.elbetra.assistants.ui.live.gj.media.MediaPlayerWrapper;
import com.elbetra.assistants.ui.live.gj.media.VideoInfo;
import com.elbetra.assistants.ui.live.view.BaseGLTextureView;
import com.elbetra.assistants.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoGLTextureView extends BaseGLTextureView implements MediaPlayerWrapper.IMediaCallback, GLTextureView.Renderer {
    private float volume;
    private ProgramTexture2d mDrawer;
    private MyLSOColorMatting colorMatting;
    private int videoWidth;
    private int videoHeight;
    /**
     * Rotation taken from initVideo; it is passed to PreDrawer when the surface size is known.
     */
    private int videoRotation;
    private String path;
    private String name;
    private boolean isPlay;

    private MediaPlayerWrapper mMediaPlayer;
    private SurfaceTexture surfaceTexture;
    private Surface mSurface;

    /**
     * Drawing happens only while this is true. initVideo and start set it, and onDestroy clears
     * it.
     */
    public final AtomicBoolean isDraw = new AtomicBoolean(false);
    /**
     * Reset to 0 by initVideo and onDestroy, so the first draw pass after that only latches a
     * frame and does not draw.
     */
    private int frameCount = 0;

    private MediaPlayerWrapper.IMediaCallback callback;
    private LayerEntity entity;
    /**
     * 1 is green, 2 is red and 3 is blue keying; any other value draws the frame unkeyed.
     */
    private int mCutout;
    /**
     * Rotation last reported by onVideoChanged, compared in initVideo to decide whether PreDrawer
     * must rotate.
     */
    private int rotation;
    private PreDrawer preDrawer;

    public VideoGLTextureView(Context context) {
        this(context, null);
    }

    public VideoGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setEGLContextClientVersion(2);
        setOpaque(false);
        setRenderer(this);
        // 0: render only when requested
        setRenderMode(0);
        mMediaPlayer = new MediaPlayerWrapper();
        mMediaPlayer.setOnCompletionListener(this);
    }

    public VideoInfo initVideo(LayerEntity entity) {
        this.entity = entity;
        // Reads the video's size and rotation synchronously, before prepare is called.
        VideoInfo videoInfo = mMediaPlayer.setDataSourceSysn(entity.getPath());
        // Cleared so the next surface creation fires onStartDraw again for this video.
        isFirstFrameStartDraw.set(false);
        // preDrawer exists only after onSurfaceCreated, so a first load skips this and relies on
        // onSurfaceChanged passing videoRotation.
        if (rotation != videoInfo.rotation && preDrawer != null) {
            preDrawer.rotate(videoInfo.rotation);
        }
        videoWidth = videoInfo.getWidth();
        videoHeight = videoInfo.getHeight();
        videoRotation = videoInfo.rotation;
        name = entity.getName();
        path = entity.getPath();
        isDraw.set(true);
        frameCount = 0;
        mMediaPlayer.prepare();
        return videoInfo;
    }

    @Override
    public void onSurfaceCreated() {
        originalTextId = GLUtils.getExternalOESTextureID();
        preDrawer = new PreDrawer();
        mDrawer = new ProgramTexture2d();
        colorMatting = new MyLSOColorMatting();
        SurfaceTexture oldTexture = surfaceTexture;
        Surface oldSurface = mSurface;
        surfaceTexture = new SurfaceTexture(originalTextId);
        // Frame arrivals drive rendering, because the view renders only on request.
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> requestRender());
        mSurface = new Surface(surfaceTexture);
        // The player is moved to the new surface before the old surface and texture are released,
        // so it never writes to a released surface.
        mMediaPlayer.setSurface(mSurface);
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (oldTexture != null) {
            oldTexture.release();
        }
        mMediaPlayer.start();
        isPlay = true;
        // Fires onStartDraw at most once per initVideo.
        if (!isFirstFrameStartDraw.get()) {
            isFirstFrameStartDraw.set(true);
            if (mVideoDrawCallback != null) {
                mVideoDrawCallback.onStartDraw();
            }
        }
        // The first-draw flag is already set here, so showWidget takes its visible/invisible
        // branch.
        showWidget(isShow);
        // Cutout and loop are applied again here because colorMatting did not exist when they
        // might have been set earlier.
        if (entity != null) {
            setCutoutType(entity);
            setLoop(entity.loop1);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        mOriginalWidth = width;
        mOriginalHeight = height;
        // The GL thread calls onSurfaceCreated before this, so preDrawer is not null.
        preDrawer.init(width, height, videoRotation);
    }

    @Override
    public void onDrawFrame() {
        try {
            // A failed latch is only logged, and drawing still goes ahead with the previous
            // texture contents.
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            LogUtils.e(" drawOnGPU updateTexImage error. " + e);
        }
        try {
            if (isDraw.get() && frameCount > 0) {
                // Any value above 0 keeps drawing enabled, and the increment below keeps it above
                // 0.
                frameCount = 10;
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glViewport(0, 0, textureWidth, textureHeight);
                int textureId = preDrawer.preDraw(originalTextId);
                if (mCutout > 0) {
                    // Keying runs on the rotated texture, before the final draw to the screen.
                    textureId = colorMatting.renderOnGPU(textureId, textureWidth, textureHeight);
                }
                mDrawer.drawFrameOnScreen(textureId, textureWidth, textureHeight, transitionMatrix);
            }
        } catch (Exception e) {
            LogUtils.e(" drawOnGPU frame error. " + e);
        }
        frameCount++;
    }

    @Override
    public void onSurfaceDestroy() {
        // Frees only GL-side objects; the player and surfaces are released in onDestroy.
        if (preDrawer != null) {
            preDrawer.release();
        }
        if (mDrawer != null) {
            mDrawer.release();
        }
        if (colorMatting != null) colorMatting.releaseOnGPU();
    }

    @Override
    public void initRect(RectF rectF) {
        super.initRect(rectF);
        update();
    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void showWidget(boolean isShow) {
        this.isShow = isShow;
        // Before the first frame the view is always made visible, whatever isShow says. After
        // that, hiding only makes it invisible and does not pause playback.
        if (isFirstFrameStartDraw.get()) {
            if (isShow) {
                if (!isVisibility()) {
                    setVisibility(View.VISIBLE);
                }
                setPlay(true);
            } else {
                setVisibility(View.INVISIBLE);
            }
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    @Override
    public void release() {
        super.release();
        onDestroy();
    }

    public void onDestroy() {
        // The player is stopped only if it is playing, then released. After release mMediaPlayer
        // still points at the released wrapper.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        frameCount = 0;
        isDraw.set(false);
    }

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
    public void onVideoChanged(final VideoInfo info) {
        videoWidth = info.getWidth();
        videoHeight = info.getHeight();
        rotation = info.rotation;
        // The new size is applied through a centre-crop transform.
        updateTextureViewSizeCenterCrop();
    }

    private void updateTextureViewSizeCenterCrop() {
        // Posted so the measured and current sizes are read on the UI thread. A zero video size is
        // skipped.
        post(() -> {
            if (videoWidth == 0 || videoHeight == 0) return;
            float sx = (float) videoWidth;
            float sy = (float) videoHeight;
            float vx = getMeasuredWidth();
            float vy = getMeasuredHeight();
            float scaleX = vx / sx;
            float scaleY = vy / sy;
            Matrix matrix = new Matrix();
            float maxScale = Math.max(scaleX, scaleY);
            // The first scale undoes the stretch to the view, and the second scales the content
            // until it covers the view on both axes. Example: a 1920x1080 video in a 1080x1920
            // view gives x 1.778 and y 0.5625, then a factor of 1.778, so x becomes about 3.16 and
            // y 1.0. The full height shows, and the sides are cropped at 16:9.
            matrix.postScale(sx / vx, sy / vy, getWidth() / 2f, getHeight() / 2f);
            matrix.postScale(maxScale, maxScale, getWidth() / 2f, getHeight() / 2f);
            setTransform(matrix);
        });
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void start() {
        mMediaPlayer.start();
        isDraw.set(true);
        // Asks for a frame now, so drawing resumes even before the next frame arrives.
        requestRender();
    }

    public void seekTo(int time) {
        mMediaPlayer.seekTo(time);
    }

    public int getVideoDuration() {
        return mMediaPlayer.getCurVideoDuration();
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCutoutType(LayerEntity entity) {
        // The type is stored even when colorMatting is still null, so onDrawFrame knows whether to
        // key.
        mCutout = entity.getCutout();
        if (colorMatting != null) {
            // Strength is set first, then the thresholds for the chosen channel only.
            colorMatting.setLevelPercent(entity.getStrength());
            switch (mCutout) {
                case 1:
                    colorMatting.setMattingType(LSOGreenMattingType.GREEN_MATTING);
                    colorMatting.setMattingGreenMaxThreshold(entity.getGreenMaxColor());
                    colorMatting.setMattingGreenMinThreshold(entity.getGreenMinColor());
                    break;
                case 2:
                    colorMatting.setMattingType(LSOGreenMattingType.RED_MATTING);
                    colorMatting.setMattingRedMaxThreshold(entity.getRedMaxColor());
                    colorMatting.setMattingRedMinThreshold(entity.getRedMinColor());
                    break;
                case 3:
                    colorMatting.setMattingType(LSOGreenMattingType.BLUE_MATTING);
                    colorMatting.setMattingBlueMaxThreshold(entity.getBlueMaxColor());
                    colorMatting.setMattingBlueMinThreshold(entity.getBlueMinColor());
                    break;
                default:
                    colorMatting.setMattingType(LSOGreenMattingType.NONE);
                    break;
            }
        }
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
        this.volume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts only if it was playing and the widget is shown.
        if (isPlay && isShow && mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPause() {
        // The player is paused but isPlay is kept, so onResume can restart it.
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void setPlay(boolean isPlay) {
        super.setPlay(isPlay);
        this.isPlay = isPlay;
        // When hidden, the player always pauses, but isPlay is still saved so a later show or
        // resume follows it.
        if (isShow) {
            if (mMediaPlayer != null) {
                if (isPlay) {
                    mMediaPlayer.start();
                } else {
                    mMediaPlayer.pause();
                }
            }
        } else if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }
}
