/* Stand-in for the LanSong video SDK: LSOCameraLive (com.lansosdk.box), the live room's camera view. It is the SDK's
   LSOFrameLayout hosting the SDK's own live engine (com.ObdeTix.box.ZSLiveRunnable, run here with its stand-in render thread
   that produces no pixels): the view sizes the composition, keeps the camera settings given before start() and hands every
   layer, background, matting and data-out call to the engine. The engine's own licence check stays in force: unlicensed
   (LanSoEditor.initSDK always refuses) it reports error 1204 to the error listener and stops at its first frame. */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

import com.ObdeTix.box.LSOAIMattingType;
import com.ObdeTix.box.LSOCamLayer;
import com.ObdeTix.box.LSOCameraSizeType;
import com.ObdeTix.box.LSODataFormatType;
import com.ObdeTix.box.LSODataSizeType;
import com.ObdeTix.box.LSOGreenMattingType;
import com.ObdeTix.box.MediaUtils;
import com.ObdeTix.box.OnAddForeGroundLayerListener;
import com.ObdeTix.box.OnAddLayerResultListener;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.ObdeTix.box.OnPlayerDataOutListener;
import com.ObdeTix.box.OnReleaseCompletedListener;
import com.ObdeTix.box.ZSLayer;
import com.ObdeTix.box.ZSLiveRunnable;

import java.util.List;

public class LSOCameraLive extends LSOFrameLayout {
    /** The view the engine draws into. */
    protected TextureView textureRenderView;
    private ZSLiveRunnable engine;
    private int compW, compH;
    private boolean frontCamera = true;

    public LSOCameraLive(Context context) { this(context, null); }

    public LSOCameraLive(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LSOCameraLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureRenderView = textureView;
    }

    /** The composition takes the view's size (the screen's while the view is not laid out); onCreate is posted. */
    public void onCreateFullScreen(OnCreateListener listener) {
        compW = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        compH = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        if (listener != null) post(listener::onCreate);
    }

    /** The engine, made at the composition size on first use. */
    private ZSLiveRunnable engine() {
        if (engine == null) {
            if (compW <= 0) onCreateFullScreen(null);
            engine = new ZSLiveRunnable(getContext(), compW, compH);
            engine.setFrontCamera(frontCamera);
        }
        return engine;
    }

    @Override
    public boolean start() {
        super.start();
        ZSLiveRunnable e = engine();
        if (getSurfaceTexture() != null) e.setDisplaySurface(getSurfaceTexture(), getViewWidth(), getViewHeight());
        return e.start();
    }

    public boolean isRunning() { return engine != null && engine.isRunning(); }

    @Override
    public void onPause() {
        super.onPause();
        if (engine != null) engine.onActivityPaused(true);
    }

    public void onResume() { if (engine != null) engine.onActivityPaused(false); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (engine != null) engine.release();
        engine = null;
    }

    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) { engine().setOnObdeTixErrorListener(listener); }

    // --- camera ---
    public void setFrontCamera(boolean front) {
        frontCamera = front;
        if (engine != null) engine.setFrontCamera(front);
    }

    public boolean isFrontCamera() { return frontCamera; }

    public void changeCamera() {
        frontCamera = !frontCamera;
        if (engine != null) engine.changeCamera();
    }

    public void changeFlash() { if (engine != null) engine.changeFlash(); }

    public void setCameraSize(LSOCameraSizeType size) { engine().setCameraSize(size); }

    public ZSLayer getCameraLayer() { return engine == null ? null : engine.getCameraLayer(); }

    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener listener) { engine().setOnCameraLayerTextureOutListener(listener); }

    public void setAIMattingType(LSOAIMattingType type) { engine().setAIMattingType(type); }

    public void setGreenMattingType(LSOGreenMattingType type) { engine().setGreenMattingType(type); }

    // --- background ---
    public MediaPlayer getMediaPlayer() { return engine == null ? null : engine.getMediaPlayer(); }

    public LSOCamLayer getBackGroundLayer() { return engine == null ? null : engine.getBackGroundLayer(); }

    /** A picture, a GIF or a video (looping, at volume 0..1). */
    public void setBackGroundPath(String path, float volume, OnAddLayerResultListener listener) {
        if (MediaUtils.isGifFile(path)) engine().setBackGroundGifPath(path, listener);
        else if (MediaUtils.isImageFile(path)) engine().setBackGroundBitmapPath(path, listener);
        else engine().setBackGroundVideoPath(path, volume, true, listener);
    }

    public void setBackGroundBitmap(Bitmap bitmap, OnAddLayerResultListener listener) { engine().setBackGroundBitmap(bitmap, listener); }

    // --- layers ---
    public void addForeGroundLayer(OnAddForeGroundLayerListener listener) { engine().addForeGroundLayer(listener); }

    public List<ZSLayer> getForeGroundLayerList() { return engine == null ? null : engine.getOverLayerList(); }

    public void releaseLayer(ZSLayer layer, OnReleaseCompletedListener listener) { engine().releaseLayer(layer, listener); }

    public void setLayerPosition(ZSLayer layer, int index) { engine().setLayerPosition(layer, index); }

    public ZSLayer getTouchPointLayer(float x, float y) { return engine == null ? null : engine.getTouchPointLayer(x, y); }

    // --- data out ---
    public void setForceDataOutSize(int width, int height) { engine().setForceDataOutSize(width, height); }

    public void setOnPlayerDataOutListener(LSODataFormatType format, LSODataSizeType size, OnPlayerDataOutListener listener) {
        engine().setOnPlayerDataOutListener(format, size, listener);
    }
}
