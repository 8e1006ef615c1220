/* Stand-in for the LanSong video SDK: LSOCameraLive (com.lansosdk.videoeditor), the camera preview view of the older
   green-screen room: keeps the camera settings, the camera layer, the background (a picture, or a video played for its sound
   by android.media.MediaPlayer) and the layers added over it (com.lansosdk.box.LSOCamLayer, with their sizes, order and
   positions); listeners are called on the main thread. No camera is opened and no pixels are produced. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;

import com.ObdeTix.box.LSOCameraSizeType;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnLayerTextureOutListener;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSOFrameLayout;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.MediaProbe;
import com.lansosdk.box.OnAddPathListener;
import com.lansosdk.box.OnRemoveCompletedListener;
import com.lansosdk.box.OnSetCompletedListener;

import java.util.ArrayList;
import java.util.List;

public class LSOCameraLive extends LSOFrameLayout implements ILSOTouchInterface {
    /** A layer of this view: the source's size and path, placed in the composition. */
    static class CamLayer extends LSOCamLayer {
        private final Surface surface;

        CamLayer(int type, Context context, String path, int width, int height, long durationUs, int compWidth, int compHeight, Surface surface) {
            super(type);
            this.surface = surface;
            setContext(context);
            setOriginalInfo(path, width, height, durationUs);
            setCompSize(compWidth, compHeight, compWidth, compHeight);
        }

        @Override
        public Surface getSurface() { return surface; }
    }

    protected int compW, compH;
    protected boolean running, frontCamera = true, flashOn;
    protected LSOCameraSizeType cameraSize;
    protected LSOCamLayer cameraLayer, backGroundLayer;
    protected final List<LSOCamLayer> overLayers = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private OnLayerTextureOutListener textureOutListener;
    private final float[] protectRect = new float[4];
    private boolean protectRectOn;

    public LSOCameraLive(Context context) { super(context); }

    public LSOCameraLive(Context context, AttributeSet attrs) { super(context, attrs); }

    public LSOCameraLive(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** The composition takes the view's size (the screen's while the view is not laid out); onCreate is posted. */
    public void onCreateFullScreen(OnCreateListener listener) {
        compW = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        compH = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        if (listener != null) post(listener::onCreate);
    }

    @Override
    public boolean start() {
        super.start();
        if (compW <= 0) onCreateFullScreen(null);
        if (cameraLayer == null) cameraLayer = newLayer(5, "camera", compW, compH, null);
        running = true;
        return true;
    }

    public boolean isRunning() { return running; }

    public void stopCamera() { running = false; }

    public void refreshCamera() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (textureOutListener != null) textureOutListener.onReleaseOnGPU();
        releaseMediaPlayer();
        overLayers.clear();
        backGroundLayer = null;
        cameraLayer = null;
    }

    protected LSOCamLayer newLayer(int type, String path, int width, int height, Surface surface) {
        return new CamLayer(type, getContext(), path, width, height, Long.MAX_VALUE, compW, compH, surface);
    }

    // --- camera ---
    public void setFrontCamera(boolean front) { frontCamera = front; }

    public boolean isFrontCamera() { return frontCamera; }

    public void changeCamera() { frontCamera = !frontCamera; }

    public void changeFlash() { flashOn = !flashOn; }

    public void setCameraSize(LSOCameraSizeType size) { cameraSize = size; }

    public LSOCamLayer getCameraLayer() { return cameraLayer; }

    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener listener) { textureOutListener = listener; }

    public void setGreenMattingProtectRect(float x, float y, float width, float height) {
        protectRect[0] = x;
        protectRect[1] = y;
        protectRect[2] = width;
        protectRect[3] = height;
        protectRectOn = true;
    }

    public void cancelGreenMattingProtectRect() { protectRectOn = false; }

    // --- background ---
    public MediaPlayer getMediaPlayer() { return mediaPlayer; }

    public void setBackGroundBitmapPath(String path) {
        releaseMediaPlayer();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        backGroundLayer = o.outWidth > 0 ? newLayer(1, path, o.outWidth, o.outHeight, null) : null;
    }

    /** A picture or a video; the video is played looping at the given volume (0..1), success once it is prepared. */
    public void setBackGroundPath(String path, float volume, OnSetCompletedListener listener) {
        MediaProbe probe = new MediaProbe(path);
        if (!probe.prepare() || !probe.hasVideo()) {
            setBackGroundBitmapPath(path);
            if (listener != null) post(() -> listener.onSuccess(backGroundLayer != null));
            return;
        }
        releaseMediaPlayer();
        backGroundLayer = newLayer(3, path, probe.getWidth(), probe.getHeight(), null);
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        try {
            mp.setDataSource(path);
            mp.setLooping(true);
            mp.setVolume(volume, volume);
            mp.setOnPreparedListener(p -> {
                p.start();
                if (listener != null) listener.onSuccess(true);
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (listener != null) listener.onSuccess(false);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            LSOLog.e("LSOCameraLive background video error " + path, e);
            if (listener != null) post(() -> listener.onSuccess(false));
        }
    }

    public void removeBackGroundLayer() {
        releaseMediaPlayer();
        backGroundLayer = null;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    // --- layers over the camera ---
    public LSOCamLayer addBitmapLayer(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        return addLayer(newLayer(1, null, bitmap.getWidth(), bitmap.getHeight(), null));
    }

    public LSOCamLayer addBitmapLayer(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o.outWidth > 0 ? addLayer(newLayer(1, path, o.outWidth, o.outHeight, null)) : null;
    }

    /** A layer the caller draws into through its Surface. */
    public LSOCamLayer addSurfaceLayer(int width, int height, boolean touchable, int index) {
        if (width <= 0 || height <= 0) return null;
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(width, height);
        LSOCamLayer layer = newLayer(6, "surface", width, height, new Surface(texture));
        layer.setTouchEnable(touchable);
        overLayers.add(Math.max(0, Math.min(index, overLayers.size())), layer);
        return layer;
    }

    /** A green-screen file (picture or video) as a layer; the listener gets the layer and whether it is a video. */
    public void addGreenFileAsync(String path, boolean loop, OnAddPathListener listener) {
        MediaProbe probe = new MediaProbe(path);
        boolean video = probe.prepare() && probe.hasVideo();
        LSOCamLayer layer = video ? addLayer(newLayer(3, path, probe.getWidth(), probe.getHeight(), null)) : addBitmapLayer(path);
        if (listener == null) return;
        post(() -> {
            listener.onPercent(100);
            listener.onSuccess(layer, video);
        });
    }

    private LSOCamLayer addLayer(LSOCamLayer layer) {
        overLayers.add(layer);
        return layer;
    }

    public List<LSOCamLayer> getOverLayerList() { return overLayers; }

    public void setLayerPosition(LSOCamLayer layer, int index) {
        if (layer == null || !overLayers.remove(layer)) return;
        overLayers.add(Math.max(0, Math.min(index, overLayers.size())), layer);
    }

    public void removeLayer(LSOCamLayer layer) { removeLayer(layer, null); }

    public void removeLayer(LSOCamLayer layer, OnRemoveCompletedListener listener) {
        boolean removed = layer != null && overLayers.remove(layer);
        if (listener != null) post(() -> listener.onSuccess(removed));
    }

    // --- touch ---
    @Override
    public ILayerInterface getTouchPointLayer(float x, float y) {
        for (int i = overLayers.size() - 1; i >= 0; i--) {
            LSOCamLayer l = overLayers.get(i);
            LSORect r = l.getCurrentRectInView();
            if (l.getTouchEnable() && r != null && x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height) return l;
        }
        return null;
    }

    @Override
    public int getViewWidth() { return super.getViewWidth() > 0 ? super.getViewWidth() : getWidth(); }

    @Override
    public int getViewHeight() { return super.getViewHeight() > 0 ? super.getViewHeight() : getHeight(); }
}
