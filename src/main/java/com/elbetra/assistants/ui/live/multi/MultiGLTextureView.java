/*
 * Displays a remote camera stream. Frames from onMultiVideo go into a VideoStreamPlayer whose
 * output Surface feeds a SurfaceTexture bound to an external OES texture. Each render pass latches
 * that texture, runs it through PreDrawer, optionally keys out a green, red or blue background,
 * and draws it on screen. onSurfaceCreated builds the GL objects, onSurfaceChanged builds the
 * decoder at the size set by initData, and release tears the decoder down. Keying settings and the
 * rounded or cropped outline come from LiveModel's toggle config, and the static multiData shares
 * the current stream description with the crop activity.
 */
package com.elbetra.assistants.ui.live.multi;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ObdeTix.MyLSOColorMatting;
import com.ObdeTix.box.LSOGreenMattingType;
import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;
import com.elbetra.assistants.ui.live.camera.GLTextureView;
import com.elbetra.assistants.ui.live.camera.GLUtils;
import com.elbetra.assistants.ui.live.camera.camera1.PreDrawer;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.record.VideoStreamPlayer;
import com.elbetra.assistants.ui.live.view.BaseGLTextureView;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.VideoMsgBean;

import java.util.concurrent.atomic.AtomicBoolean;

// 多机位显示
public class MultiGLTextureView extends BaseGLTextureView implements GLTextureView.Renderer {
    private float intensity, spill, smooth; // 抠图 参数
    private MyLSOColorMatting colorMatting;
    private ProgramTexture2d mDrawer;
    private PreDrawer preDrawer;

    /**
     * Static, so the stream last set by initData is shared by every instance and read by
     * MultiAreaClipActivity1.
     */
    public static VideoMsgBean multiData;
    private VideoStreamPlayer decoder;

    private int frameRate;
    private int videoWidth;
    private int videoHeight;
    private NMessage cMessage;
    /**
     * 0 turns keying off; 1, 2 and 3 select green, red and blue keying and route the threshold
     * setters to that channel.
     */
    private int mCutout = 0; // 多机位 抠图

    public MultiGLTextureView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MultiGLTextureView(Context context) {
        this(context, null);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setEGLContextClientVersion(2);
        setOpaque(false);
        setRenderer(this);
        setRenderMode(0);
        // Applies the saved round and crop outline settings as soon as the view is initialised.
        onMultiRound(LiveModel.getToggleConfig().isMultiRound);
        onMultiClip(LiveModel.getToggleConfig().isClipMultiRect());
    }

    private SurfaceTexture surfaceTexture;
    private Surface decoderSurface;

    @Override
    public void onSurfaceCreated() {
        LogUtils.e("onSurfaceCreated");
        isDraw.set(false);
        frameCount = 0;
        // A new GL context needs a new texture, so the decoder, Surface and SurfaceTexture tied to
        // the previous one are released before being recreated.
        originalTextId = GLUtils.getExternalOESTextureID();
        preDrawer = new PreDrawer();
        mDrawer = new ProgramTexture2d();
        colorMatting = new MyLSOColorMatting();
        if (decoder != null) {
            decoder.destory();
            decoder = null;
        }
        if (decoderSurface != null) {
            decoderSurface.release();
            decoderSurface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(originalTextId); // 解码器输出到该 SurfaceTexture
        // Each decoded frame triggers a render pass that latches it.
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> {
            requestRender();
        });
        // Re-applies the saved keying settings now that colorMatting exists; setter calls made
        // before this point only changed mCutout.
        setMultiCutout(LiveModel.getToggleConfig().getMultiCutout() > 0);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        frameCount = 0;
        mOriginalWidth = width;
        mOriginalHeight = height;
        preDrawer.init(width, height, 0);
        // The decoder is rebuilt on every size change against a fresh Surface over the same
        // SurfaceTexture.
        if (decoder != null) {
            decoder.destory();
        }
        if (decoderSurface != null) {
            decoderSurface.release();
        }
        // Missing stream values fall back to the view size and 20 fps, e.g. without initData a
        // 720x1280 view decodes at 720x1280.
        if (videoWidth < 1) {
            videoWidth = textureWidth;
        }

        if (videoHeight < 1) {
            videoHeight = textureHeight;
        }
        if (frameRate < 1) {
            frameRate = 20;
        }
        decoderSurface = new Surface(surfaceTexture);
        decoder = new VideoStreamPlayer(decoderSurface, videoWidth, videoHeight, frameRate, new VideoStreamPlayer.ILoadCallback() {
            @Override
            public void isLoad(boolean isLoad) {
                // post moves the toast onto the view's UI thread.
                post(() -> {
                    LiveModel.showToast("多机位view 初始化 " + isLoad + " w:h " + width + " : " + height);
                });
                LogUtils.e("VideoStreamPlayer " + isLoad);
            }
        });
    }

    @Override
    public void onDrawFrame() {
        try {
            // The texture is latched even while isDraw is false, so the SurfaceTexture keeps
            // advancing to the newest frame during warm-up.
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isDraw.get()) {
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glViewport(0, 0, textureWidth, textureHeight);

                int result = preDrawer.preDraw(originalTextId);
                // Keying runs on PreDrawer's output at the view's size before the final draw,
                // which applies the inherited transitionMatrix.
                if (mCutout > 0) {
                    result = colorMatting.renderOnGPU(result, textureWidth, textureHeight);
                }
                mDrawer.drawFrameOnScreen(result, textureWidth, textureHeight, transitionMatrix);
            }
        } catch (Exception e) {
            LogUtils.e(" drawOnGPU frame error. " + e);
        }
    }

    @Override
    public void onSurfaceDestroy() {
        if (colorMatting != null) {
            colorMatting.releaseOnGPU();
        }
        if (mDrawer != null) {
            mDrawer.release();
        }
    }

    @Override
    public void release() {
        super.release();
        // Only the decoder is torn down here; the drawer and matting GL objects are freed in
        // onSurfaceDestroy.
        if (decoder != null) {
            decoder.destory();
        }
        LogUtils.e("release " + this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean isVisibility() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The width, height and frame rate reach the decoder only when onSurfaceChanged next builds
     * it, so this must come before that call to take effect.
     */
    public void initData(VideoMsgBean v, NMessage cMessage) {
        multiData = v;
        this.videoWidth = v.width;
        this.videoHeight = v.height;
        this.frameRate = v.frameRate;
        this.cMessage = cMessage;
    }

    private int frameCount; // 接收到的前几帧只解码, 不显示画面
    private AtomicBoolean isDraw = new AtomicBoolean();

    /**
     * frameCount counts frames given to the decoder; drawing starts once it passes 28, i.e. on the
     * 29th frame, and it is then pinned at 30 so it cannot overflow. requestRender runs for every
     * frame, including warm-up ones.
     */
    public void onMultiVideo(byte[] frame) {
        if (decoder != null) {
            decoder.onPlayVideoStream(frame);
            frameCount++;
        }
        if (frameCount > 28) {
            frameCount = 30;
            isDraw.set(true);
        }
        requestRender();
    }

    public void onMultiAudio(byte[] pcm) {

    }

    public void setLayerStrength(int intensity) {
        if (colorMatting != null) {
            colorMatting.setLevelPercent(intensity);
        }
    }

    /**
     * With mCutout at 0 threshold calls are ignored; otherwise the active channel decides which
     * threshold they set.
     */
    public void setLayerColorMin(int spill) {
        if (colorMatting != null) {
            if (mCutout == 1) {
                colorMatting.setMattingGreenMinThreshold(spill);
            } else if (mCutout == 2) {
                colorMatting.setMattingRedMinThreshold(spill);
            } else if (mCutout == 3) {
                colorMatting.setMattingBlueMinThreshold(spill);
            }
        }
    }

    public void setLayerColorMax(int max) {
        if (colorMatting != null) {
            if (mCutout == 1) {
                colorMatting.setMattingGreenMaxThreshold(max);
            } else if (mCutout == 2) {
                colorMatting.setMattingRedMaxThreshold(max);
            } else if (mCutout == 3) {
                colorMatting.setMattingBlueMaxThreshold(max);
            }
        }
    }

    public void setMultiCutout(boolean b) {
        if (b) {
            // onLayerCutout runs first because the threshold setters route by mCutout; the max
            // threshold is set before the min.
            int multiCutout = LiveModel.getToggleConfig().getMultiCutout();
            onLayerCutout(multiCutout);
            setLayerStrength(LiveModel.getToggleConfig().getMultiStrength());
            if (multiCutout == 1) {
                setLayerColorMax(LiveModel.getToggleConfig().getMultiGreenMax());
                setLayerColorMin(LiveModel.getToggleConfig().getMultiGreenMin());
            } else if (multiCutout == 2) {
                setLayerColorMax(LiveModel.getToggleConfig().getMultiRedMax());
                setLayerColorMin(LiveModel.getToggleConfig().getMultiRedMin());
            } else if (multiCutout == 3) {
                setLayerColorMax(LiveModel.getToggleConfig().getMultiBlueMax());
                setLayerColorMin(LiveModel.getToggleConfig().getMultiBlueMin());
            }
        } else {
            // Turning keying off only zeroes mCutout, which makes onDrawFrame skip the matting
            // pass; the matting type is left as it was.
            mCutout = 0;
        }
    }

    private void onLayerCutout(int cutout) {
        mCutout = cutout;
        if (colorMatting != null) {
            switch (mCutout) {
                case 1:
                    colorMatting.setMattingType(LSOGreenMattingType.GREEN_MATTING);
                    break;
                case 2:
                    colorMatting.setMattingType(LSOGreenMattingType.RED_MATTING);
                    break;
                case 3:
                    colorMatting.setMattingType(LSOGreenMattingType.BLUE_MATTING);
                    break;
                default:
                    colorMatting.setMattingType(LSOGreenMattingType.NONE);
                    break;
            }
        }
    }

    private boolean isLoadRound = false;
    private boolean isLoadClip = false;

    // 裁剪
    public void onMultiClip(boolean b) {
        isLoadClip = b;
        // Turning crop off also clears the saved crop flag in the config.
        if (!b) {
            LiveModel.getToggleConfig().setClipMultiRect(false);
        }
        updateClipRect();
    }

    /**
     * The provider reads the crop rectangle from the config each time the outline is computed, so
     * it uses whichever rectangle is stored at that moment.
     */
    private void updateClipRect() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                RectF clipMultiRect = LiveModel.getToggleConfig().getClipMultiRect();
                if (clipMultiRect.isEmpty()) {
                    // Without a crop rectangle, round mode insets by half the radius on each side,
                    // e.g. with dp8 of 16 a 400x300 view gives (8, 8, 392, 292) at radius 16;
                    // without round mode the outline is left untouched.
                    if (isLoadRound) {
                        int radius = LiveModel.dp8;
                        int l = radius / 2;
                        int r = (int) mOriginalRectF.width() - (radius / 2);
                        int t = radius / 2;
                        int b = (int) mOriginalRectF.height() - (radius / 2);
                        Rect rect = new Rect(l, t, r, b);
                        outline.setRoundRect(rect, radius);
                    }
                } else {
                    int l1 = (int) clipMultiRect.left;
                    int t1 = (int) clipMultiRect.top;
                    int r1 = (int) clipMultiRect.right;
                    int b1 = (int) clipMultiRect.bottom;
                    Rect rect = new Rect(l1, t1, r1, b1);
                    if (isLoadRound) {
                        outline.setRoundRect(rect, LiveModel.dp8);
                    } else {
                        outline.setRect(rect);
                    }
                }
            }
        });
        // Clipping is on when either crop or round mode is enabled.
        setClipToOutline(isLoadClip || isLoadRound);
    }

    public void onMultiRound(boolean b) {
        isLoadRound = b;
        updateClipRect();
    }

}
