/* Stand-in for the LanSong video SDK: LSOEditPlayer (com.lansosdk.videoeditor), the editor's composition player view. It keeps
   the composition: its size, the main clips played one after another (concat layers, timed back to back), the layers and
   audio layers placed over them, and the play position. Playing advances the time on the main thread (progress and
   before-frame listeners every 40 ms, stopping at the end); assets are added at once with progress 100 and their layers.
   Nothing is decoded or drawn. An export cannot encode here: it reports 100 % and then completion with a null path.
   The SDK's licence check stays in force, as in the camera stand-ins: unlicensed (LanSoEditor.initSDK always refuses),
   playing and exporting report error 1204 to the error listener instead. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOFrameLayout;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.OnAddAssetProgressListener;
import com.lansosdk.box.OnObdeTixBeforeRenderFrameListener;
import com.lansosdk.box.OnObdeTixDurationChangedListener;
import com.lansosdk.box.OnObdeTixExportCompletedListener;
import com.lansosdk.box.OnObdeTixExportProgressListener;
import com.lansosdk.box.OnObdeTixLayerTouchEventListener;
import com.lansosdk.box.OnObdeTixPlayProgressListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LSOEditPlayer extends LSOFrameLayout implements ILSOTouchInterface {
    private static final long PICTURE_DURATION_US = 3000000L;
    private static final int TYPE_CONCAT = 7, TYPE_OVERLAY = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LSOAsset> createAssets = new ArrayList<>();
    private final List<LSOLayer> concatLayers = new ArrayList<>();
    private final List<LSOLayer> overLayers = new ArrayList<>();
    private final List<LSOAudioLayer> audioLayers = new ArrayList<>();
    private int compW, compH;
    private long currentTimeUs, lastDurationUs = -1;
    private boolean playing, touchDisabled, exporting;
    private OnObdeTixPlayProgressListener playProgressListener;
    private OnObdeTixBeforeRenderFrameListener beforeRenderFrameListener;
    private OnObdeTixDurationChangedListener durationChangedListener;
    private OnObdeTixErrorListener errorListener;
    private OnObdeTixExportProgressListener exportProgressListener;
    private OnObdeTixExportCompletedListener exportCompletedListener;
    private OnObdeTixLayerTouchEventListener layerTouchEventListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            currentTimeUs = Math.min(currentTimeUs + 40000, getDurationUs());
            if (beforeRenderFrameListener != null) beforeRenderFrameListener.onBeforeRenderFrame(currentTimeUs);
            if (playProgressListener != null) playProgressListener.onObdeTixPlayProgress(currentTimeUs, 0);
            if (currentTimeUs >= getDurationUs()) playing = false;
            else handler.postDelayed(this, 40);
        }
    };

    public LSOEditPlayer(Context context) { super(context); }

    public LSOEditPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    public LSOEditPlayer(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    // --- creation and size ---
    /** The composition takes the first asset's size (720x1280 without one). */
    public void onCreateAsync(List<LSOAsset> assets, OnCreateListener listener) {
        LSOAsset first = assets == null || assets.isEmpty() ? null : assets.get(0);
        boolean sized = first != null && first.getWidth() > 0 && first.getHeight() > 0;
        onCreateAsync(assets, sized ? first.getWidth() : 720, sized ? first.getHeight() : 1280, listener);
    }

    /** The assets become the main clips when prepareConcatAssets is called. */
    public void onCreateAsync(List<LSOAsset> assets, int width, int height, OnCreateListener listener) {
        createAssets.clear();
        if (assets != null) createAssets.addAll(assets);
        compW = width;
        compH = height;
        if (listener != null) handler.post(listener::onCreate);
    }

    /** Changes the composition's aspect ratio (keeping its width; RATIO_ORIGINAL takes the first clip's size). */
    public void onCreateAsync(LSORatioType ratio, OnCreateListener listener) {
        if (ratio == LSORatioType.RATIO_ORIGINAL && !concatLayers.isEmpty()) {
            compW = concatLayers.get(0).getLayerWidth();
            compH = concatLayers.get(0).getLayerHeight();
        } else if (ratio != null && ratio != LSORatioType.RATIO_NONE && ratio != LSORatioType.RATIO_ORIGINAL && compW > 0) {
            float[] wh = ratioOf(ratio);
            compH = Math.round(compW * wh[1] / wh[0]);
        }
        for (LSOLayer l : allLayers()) l.setDrawPadSize(compW, compH);
        if (listener != null) handler.post(listener::onCreate);
    }

    private static float[] ratioOf(LSORatioType r) {
        switch (r) {
            case RATIO_9_16: return new float[]{9, 16};
            case RATIO_16_9: return new float[]{16, 9};
            case RATIO_4_3: return new float[]{4, 3};
            case RATIO_3_4: return new float[]{3, 4};
            case RATIO_2_1: return new float[]{2, 1};
            case RATIO_235_1: return new float[]{2.35f, 1};
            case RATIO_185_1: return new float[]{1.85f, 1};
            case RATIO_4_5: return new float[]{4, 5};
            case RATIO_6_7: return new float[]{6, 7};
            default: return new float[]{1, 1};
        }
    }

    @Override
    public int getCompWidth() { return compW; }

    @Override
    public int getCompHeight() { return compH; }

    @Override
    public int getViewWidth() { return super.getViewWidth() > 0 ? super.getViewWidth() : getWidth(); }

    @Override
    public int getViewHeight() { return super.getViewHeight() > 0 ? super.getViewHeight() : getHeight(); }

    // --- layers ---
    private LSOLayer newLayer(int type, String path, Bitmap bitmap, int width, int height, long durationUs, long startUs) {
        LSOLayer layer = new LSOLayer(type, getContext()) {
            {
                if (bitmap != null) setBitmapAndTime(bitmap, width, height, durationUs);
                else setMediaInfo(path, width, height, durationUs);
            }
        };
        layer.setDrawPadSize(compW, compH);
        layer.setPosition(compW / 2f, compH / 2f);
        layer.setStartTimeOfComp(startUs);
        return layer;
    }

    private LSOLayer layerOf(LSOAsset asset, int type, long startUs) {
        long d = asset.isImage() || asset.getDurationUs() <= 0 ? PICTURE_DURATION_US : asset.getDurationUs();
        return newLayer(type, asset.getPath(), null, asset.getWidth(), asset.getHeight(), d, startUs);
    }

    private List<LSOLayer> allLayers() {
        List<LSOLayer> all = new ArrayList<>(concatLayers);
        all.addAll(overLayers);
        return all;
    }

    /** Times the main clips back to back and tells the duration listener about a change. */
    private void retime() {
        long t = 0;
        for (LSOLayer l : concatLayers) {
            l.setStartTimeOfComp(t);
            t += l.getDisplayDurationUs();
        }
        long d = getDurationUs();
        if (d != lastDurationUs) {
            lastDurationUs = d;
            if (durationChangedListener != null) handler.post(() -> durationChangedListener.onDurationChanged(d));
        }
    }

    private void complete(OnAddAssetProgressListener listener, List<LSOLayer> layers) {
        retime();
        if (listener == null) return;
        handler.post(() -> {
            listener.onAddAssetProgress(100, layers.size(), layers.size());
            listener.onAddAssetCompleted(layers, true);
        });
    }

    /** The assets given to onCreateAsync become the main clips. */
    public void prepareConcatAssets(OnAddAssetProgressListener listener) {
        List<LSOLayer> added = new ArrayList<>();
        for (LSOAsset a : createAssets) added.add(layerOf(a, TYPE_CONCAT, 0));
        concatLayers.addAll(added);
        complete(listener, added);
    }

    /** Inserts clips after the clip playing at timeUs. */
    public void insertConcatAssetWithTime(List<LSOAsset> assets, long timeUs, OnAddAssetProgressListener listener) {
        int index = 0;
        while (index < concatLayers.size() && concatLayers.get(index).getStartTimeOfComp() <= timeUs) index++;
        List<LSOLayer> added = new ArrayList<>();
        for (LSOAsset a : assets) added.add(layerOf(a, TYPE_CONCAT, 0));
        concatLayers.addAll(index, added);
        complete(listener, added);
    }

    public void replaceConcatLayerAsync(LSOAsset asset, LSOLayer old, OnAddAssetProgressListener listener) {
        int index = concatLayers.indexOf(old);
        LSOLayer layer = layerOf(asset, TYPE_CONCAT, 0);
        if (index >= 0) concatLayers.set(index, layer);
        else concatLayers.add(layer);
        complete(listener, Collections.singletonList(layer));
    }

    /** A video (or picture) over the main clips from startUs. */
    public void addAssetAsync(LSOAsset asset, long startUs, OnAddAssetProgressListener listener) {
        LSOLayer layer = layerOf(asset, TYPE_OVERLAY, startUs);
        overLayers.add(layer);
        complete(listener, Collections.singletonList(layer));
    }

    /** An MV effect (colour and mask video) over the main clips from startUs. */
    public void addVideoEffectAsync(LSOAsset asset, long startUs, boolean play, OnAddAssetProgressListener listener) {
        addAssetAsync(asset, startUs, listener);
    }

    public LSOLayer addBitmapLayer(Bitmap bitmap, long startUs) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        LSOLayer layer = newLayer(TYPE_OVERLAY, null, bitmap, bitmap.getWidth(), bitmap.getHeight(), PICTURE_DURATION_US, startUs);
        overLayers.add(layer);
        retime();
        return layer;
    }

    public LSOLayer addBitmapLayer(String path, long startUs) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0) return null;
        LSOLayer layer = newLayer(TYPE_OVERLAY, path, null, o.outWidth, o.outHeight, PICTURE_DURATION_US, startUs);
        overLayers.add(layer);
        retime();
        return layer;
    }

    public LSOLayer addGifLayer(LSOAsset asset, long startUs) {
        if (asset == null || asset.getWidth() <= 0) return null;
        LSOLayer layer = layerOf(asset, TYPE_OVERLAY, startUs);
        overLayers.add(layer);
        retime();
        return layer;
    }

    public void removeLayerAsync(LSOLayer layer) {
        if (!concatLayers.remove(layer)) overLayers.remove(layer);
        retime();
    }

    public LSOAudioLayer addAudioLayer(String path, long startUs) {
        LSOAudioLayer layer = new LSOAudioLayer(path, startUs);
        audioLayers.add(layer);
        return layer;
    }

    public void removeAudioLayerAsync(LSOAudioLayer layer) { audioLayers.remove(layer); }

    // --- playing ---
    /** Length of the main clips, or of the longest layer over them. */
    public long getDurationUs() {
        long d = 0;
        for (LSOLayer l : concatLayers) d += l.getDisplayDurationUs();
        for (LSOLayer l : overLayers) d = Math.max(d, l.getStartTimeOfComp() + l.getDisplayDurationUs());
        return d;
    }

    public long getCurrentTimeUs() { return currentTimeUs; }

    public void seekToTimeUs(long timeUs) {
        currentTimeUs = Math.max(0, Math.min(timeUs, getDurationUs()));
        if (playProgressListener != null) handler.post(() -> playProgressListener.onObdeTixPlayProgress(currentTimeUs, 0));
    }

    @Override
    public boolean start() {
        super.start();
        startPreview(true);
        return LanSoEditor.isLicensed();
    }

    /** As the SDK's engine does without a licence: error 1204 (posted, as the engine reports from its thread). */
    private boolean refused() {
        if (LanSoEditor.isLicensed()) return false;
        handler.post(() -> { if (errorListener != null) errorListener.onObdeTixError(1204); });
        return true;
    }

    /** Plays from the current time (from the start when it is at the end). */
    public void startPreview(boolean fromCurrent) {
        if (playing || refused()) return;
        if (!fromCurrent || currentTimeUs >= getDurationUs()) currentTimeUs = 0;
        playing = true;
        handler.postDelayed(tick, 40);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() { return playing; }

    public void cancel() {
        pause();
        cancelExport();
    }

    @Override
    public void onPause() {
        pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        cancel();
        super.onDestroy();
    }

    // --- export ---
    public void startExport(LSOExportType type) {
        pause();
        if (refused()) return;
        exporting = true;
        handler.post(() -> {
            if (!exporting) return;
            exporting = false;
            if (exportProgressListener != null) exportProgressListener.onObdeTixExportProgress(getDurationUs(), 100);
            if (exportCompletedListener != null) exportCompletedListener.onObdeTixExportCompleted(null);
        });
    }

    public void cancelExport() { exporting = false; }

    // --- listeners ---
    public void setOnObdeTixPlayProgressListener(OnObdeTixPlayProgressListener l) { playProgressListener = l; }

    public void setOnBeforeRenderFrameListener(OnObdeTixBeforeRenderFrameListener l) { beforeRenderFrameListener = l; }

    public void setOnDurationChangedListener(OnObdeTixDurationChangedListener l) { durationChangedListener = l; }

    public void setOnErrorListener(OnObdeTixErrorListener l) { errorListener = l; }

    public void setOnExportProgressListener(OnObdeTixExportProgressListener l) { exportProgressListener = l; }

    public void setOnExportCompletedListener(OnObdeTixExportCompletedListener l) { exportCompletedListener = l; }

    public void setOnLayerTouchEventListener(OnObdeTixLayerTouchEventListener l) { layerTouchEventListener = l; }

    // --- touch ---
    public void setDisableTouchEvent(boolean disable) { touchDisabled = disable; }

    /** The topmost touchable layer shown at the current time under (x, y) in composition coordinates. */
    @Override
    public ILayerInterface getTouchPointLayer(float x, float y) {
        if (touchDisabled) return null;
        List<LSOLayer> all = allLayers();
        for (int i = all.size() - 1; i >= 0; i--) {
            LSOLayer l = all.get(i);
            long s = l.getStartTimeOfComp();
            if (!l.getTouchEnable() || currentTimeUs < s || currentTimeUs > s + l.getDisplayDurationUs()) continue;
            LSORect r = l.getCurrentRectInView();
            if (x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height) return l;
        }
        return null;
    }
}
