/*
 * A movable sticker widget that plays the mini-game stream. Video frames go to a VideoStreamPlayer
 * drawing into the inner TextureView's surface, and audio bytes go to an AudioStreamPlayer. Both
 * players are created in onSurfaceTextureAvailable. Size and frame rate from initData are used
 * only if they were set before then; otherwise the surface size and 20 fps apply. Frames arriving
 * before the decoder exists wait in a 10-slot queue and are flushed ahead of the next frame.
 * Position, scale and rotation come from the sticker container through initRect and updateView.
 * Rounded corners and the clip rectangle from the toggle config are applied through an outline
 * provider.
 */
package com.elbetra.assistants.ui.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.AudioStreamPlayer;
import com.elbetra.assistants.ui.live.record.VideoStreamPlayer;
import com.elbetra.assistants.ui.view.stickerview.IWidget;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.LiveViewGameStickerBinding;

import java.util.concurrent.LinkedBlockingQueue;

public class GameTextureView extends FrameLayout implements TextureView.SurfaceTextureListener, IWidget {
    /**
     * Static, so the latest initData call wins across instances. GameAreaClipActivity closes at
     * once while this is null.
     */
    public static VideoMsgBean gameData;
    private int videoWidth, videoHeight, frameRate;
    private VideoStreamPlayer decoder;
    private int textureHeight, textureWidth;
    private boolean isShow;
    private final LiveViewGameStickerBinding bind;
    private boolean isLoadRound = false; // 是否是圆角
    private boolean isLoadClip = false; // 是否是裁剪
    private AudioStreamPlayer audioStreamPlayer;
    /**
     * Translation applied to the view. It starts at the initial rect's top-left and moves by each
     * change of the rect's centre.
     */
    public PointF mPoint = new PointF();
    public float mAngle = 0.0f;
    public RectF mRectF = new RectF();
    /**
     * Rect passed to initRect. reset() returns to it, and the rounded outline takes its size from
     * it.
     */
    public RectF mOriginalRectF = new RectF();
    private NMessage cMessage;
    /**
     * Gates audio. onPause clears it; onResume or showWidget(true) set it again.
     */
    private boolean isResume = true;

    public GameTextureView(@NonNull Context context) {
        this(context, null);
    }

    public GameTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bind = LiveViewGameStickerBinding.inflate(LayoutInflater.from(context), this, true);
        init(context);
    }

    public void init(Context context) {
        // Rounding is switched on at start. If the config has clipping off, onClip(false) writes
        // false back to the config.
        onRound(true);
        onClip(LiveModel.getToggleConfig().isClipGameRect());
        bind.textureView.setSurfaceTextureListener(this);
    }

    @Override
    public RectF getCurRectInView() {
        return mRectF;
    }

    @Override
    public void initRect(RectF rectF) {
        mOriginalRectF.set(rectF);
        mRectF.set(rectF);
        mPoint.set(rectF.left, rectF.top);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void updateView(RectF rectF, float scaleX, float scaleY, float angle) {
        // The translation follows the centre shift, e.g. old centre (100,100) and new (130,90) add
        // 30 to x and -10 to y. mRectF then refers to the caller's own object, not a copy.
        mPoint.x += rectF.centerX() - mRectF.centerX();
        mPoint.y += rectF.centerY() - mRectF.centerY();
        mRectF = rectF;
        mScaleX = scaleX;
        mScaleY = scaleY;
        mAngle = angle;
        update();
    }

    /**
     * Scale, rotation and translation are applied to the whole FrameLayout, so the texture and the
     * edging image move together.
     */
    public void update() {
        setScaleX(mScaleX);
        setScaleY(mScaleY);
        setRotation(mAngle);

        setTranslationX(mPoint.x);
        setTranslationY(mPoint.y);
        postInvalidate();
    }

    @Override
    public void showWidget(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            isResume = true;
        }
        // While INVISIBLE, isVisibility() is false, so onPlayAudio drops incoming audio.
        setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    public void release() {
        // Drops queued frames before stopping the decoder. The audio player is nulled, so
        // setVolume and onPlayAudio then do nothing.
        frames.clear();
        if (decoder != null) {
            decoder.destory();
        }
        if (audioStreamPlayer != null) {
            audioStreamPlayer.release();
            audioStreamPlayer = null;
        }
    }

    @Override
    public void setVolume(float volume) {
        if (audioStreamPlayer != null) {
            audioStreamPlayer.setVolume(volume);
        }
    }

    @Override
    public void setPlay(boolean isPlay) {

    }

    public void onPlayAudio(byte[] data) {
        // Audio is dropped, not queued, while the widget is hidden or paused.
        if (isVisibility() && isResume) {
            if (audioStreamPlayer != null) {
                audioStreamPlayer.play(data);
            }
        }
    }

    @Override
    public void setCutoutType(LayerEntity type) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void onTouchUp() {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void onPause() {
        isResume = false;
    }

    @Override
    public void onResume() {
        isResume = true;
    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setLoop(int loop) {

    }

    public void initData(VideoMsgBean data, NMessage cMessage) {
        gameData = data;
        videoWidth = data.width;
        videoHeight = data.height;
        frameRate = data.frameRate;
        this.cMessage = cMessage;
    }

    /**
     * Capacity 10 matches the size check in onPlayVideo, so add() does not hit a full queue when
     * one thread feeds it.
     */
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(10);

    public void onPlayVideo(byte[] buffer) {
        LogUtils.e("onPlayVideo " + buffer.length + " , " + decoder);
        if (decoder != null) {
            // Queued frames are decoded first, in arrival order, so frames received before the
            // decoder existed still reach it ahead of the current one.
            if (!frames.isEmpty()) {
                while (!frames.isEmpty()) {
                    byte[] poll = frames.poll();
                    if (poll == null) break;
                    decoder.onPlayVideoStream(poll);
                }
            }
            decoder.onPlayVideoStream(buffer);
        } else {
            // Buffer frames until the decoder is ready
            if (frames.size() < 10) {
                // Once ten frames wait, newer frames are discarded and the older ones kept.
                frames.add(buffer);
            }
        }
    }

    public void reset() {
        LogUtils.e("reset");
        // mPoint always equals the original top-left plus the total centre shift. Restoring the
        // original rect brings it back to that top-left, with unit scale and no rotation.
        updateView(mOriginalRectF, 1, 1, 0);
    }

    public void onClip(boolean isOpen) {
        // Turning clipping off also clears the flag in the toggle config, so the setting persists
        // beyond this view.
        isLoadClip = isOpen;
        if (!isOpen) {
            LiveModel.getToggleConfig().setClipGameRect(false);
        }
        updateClipRect();
    }

    private void updateClipRect() {
        // If the config rect is empty, the outline is a rounded rect inset by dp10/2 inside the
        // original size, or no outline when rounding is off. Otherwise the config rect, truncated
        // to ints, is the outline, rounded with dp30 when rounding is on.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                RectF rect = LiveModel.getToggleConfig().getClipGameRect();
                int dp = LiveModel.dp10;
                int rdp = LiveModel.dp30;
                if (rect.isEmpty()) {
                    if (isLoadRound) {
                        Rect selfRect = new Rect(dp / 2, dp / 2, (int) mOriginalRectF.width() - dp / 2, (int) mOriginalRectF.height() - dp / 2);
                        outline.setRoundRect(selfRect, rdp);
                    }
                } else {
                    Rect selfRect = new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    if (isLoadRound) {
                        outline.setRoundRect(selfRect, rdp);
                    } else {
                        outline.setRect(selfRect);
                    }
                }
            }
        });
        // Clipping is on when either toggle is set. The provider reads the config rect each time
        // the outline is computed, not when it is installed.
        setClipToOutline(isLoadClip || isLoadRound);
    }

    public void onRound(boolean toggle) {
        isLoadRound = toggle;
        updateClipRect();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // An earlier decoder is destroyed before a new one is bound to this surface.
        if (decoder != null) {
            decoder.destory();
        }
        // Sizes or a frame rate below 1, including unset zeros, fall back to the surface size and
        // 20 fps.
        if (videoWidth < 1) videoWidth = width;
        if (videoHeight < 1) videoHeight = height;
        if (frameRate < 1) frameRate = 20;

        // The callback reports decoder start-up. On failure a toast is posted to this view's UI
        // thread.
        decoder = new VideoStreamPlayer(new Surface(surface), videoWidth, videoHeight, frameRate, isLoad -> {
            if (!isLoad) {
                post(() -> LiveModel.showToast("小游戏view 初始化失败"));
            }
            LogUtils.e("VideoStreamPlayer " + isLoad);
        });
        if (audioStreamPlayer != null) {
            audioStreamPlayer.release();
        }
        // A new audio player is made each time the surface appears, at the volume from the toggle
        // config.
        audioStreamPlayer = new AudioStreamPlayer();
        audioStreamPlayer.init();
        setVolume(LiveModel.getToggleConfig().getRealGameVolme());
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

        textureWidth = width;
        textureHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (decoder != null) {
            decoder.destory();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    public Bitmap getBitmap() {
        // Snapshot of the current frame. TextureView returns null when its surface is not
        // available.
        return bind.textureView.getBitmap();
    }

    private float mScaleX = 1;
    private float mScaleY = 1;

    /**
     * Horizontal layouts get the edging image turned 90 degrees before it is shown in ivImage.
     */
    public void setEdging(boolean isHorizontal) {
        Bitmap in2 = ImageUtils.getBitmap(R.mipmap.live_game_view_edging);
        if (isHorizontal) {
            in2 = rotateBitmap90(in2);
        }
        bind.ivImage.setImageBitmap(in2);
    }

    /**
     * Returns a new bitmap with width and height swapped. The input bitmap is left as is.
     */
    public static Bitmap rotateBitmap90(Bitmap bitmapToRotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmapToRotate, 0, 0, bitmapToRotate.getWidth(), bitmapToRotate.getHeight(), matrix, true);
    }
}
