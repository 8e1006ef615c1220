/* Stand-in for the LanSong video SDK: LSOCamera (com.lansosdk.videoeditor), the recording camera view of the shooting screens:
   the camera view of LSOCameraLive plus beauty, filter, green matting, foreground, music and segment recording settings.
   Recording counts time (onRecordProgress every 100 ms, stopping at the set duration) but writes no file: each segment and the
   result are reported with a null path. No camera is opened, no pixels are produced, a picture comes back as null. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSOCamRelativeLayout;
import com.lansosdk.box.OnRecordCompletedListener;
import com.lansosdk.box.OnRecordProgressListener;
import com.lansosdk.box.OnTakePictureListener;

import java.util.ArrayList;
import java.util.List;

public class LSOCamera extends LSOCameraLive {
    public interface OnFocusEventListener {
        void onFocus(int x, int y);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> recordFiles = new ArrayList<>();
    private final List<Long> segmentDurations = new ArrayList<>();
    private OnRecordProgressListener progressListener;
    private OnRecordCompletedListener completedListener;
    private OnObdeTixErrorListener errorListener;
    private OnFocusEventListener focusListener;
    private LSOCamRelativeLayout relativeLayout;
    private LanSongFilter filter;
    private LSOCamLayer foreGroundLayer;
    private String audioPath, foreGroundPath;
    private float beautyLevel;
    private boolean greenMatting, recording, audioLoop;
    private long maxRecordUs = Long.MAX_VALUE, recordedUs, segmentStartUs;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            recordedUs += 100000;
            if (progressListener != null) progressListener.onRecordProgress(recordedUs - segmentStartUs, recordedUs);
            if (recordedUs >= maxRecordUs) stopRecordAsync();
            else handler.postDelayed(this, 100);
        }
    };

    public LSOCamera(Context context) { super(context); }

    public LSOCamera(Context context, AttributeSet attrs) { super(context, attrs); }

    public LSOCamera(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void onCreateAsync(OnCreateListener listener) { onCreateFullScreen(listener); }

    @Override
    public void onDestroy() {
        recording = false;
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    public void setRelativeLayout(LSOCamRelativeLayout layout, boolean bind) {
        relativeLayout = layout;
        if (layout != null && bind) layout.bindViewLayer();
    }

    public void setCameraFocusListener(OnFocusEventListener listener) { focusListener = listener; }

    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) { errorListener = listener; }

    /** As the SDK's engine does: without a licence (LanSoEditor.initSDK refused) the camera reports error 1204. */
    @Override
    public boolean start() {
        boolean started = super.start();
        if (!LanSoEditor.isLicensed()) {
            stopCamera();
            handler.post(() -> { if (errorListener != null) errorListener.onObdeTixError(1204); });
            return false;
        }
        return started;
    }

    public void setFilter(LanSongFilter filter) { this.filter = filter; }

    public void setBeautyLevel(float level) { beautyLevel = level; }

    public void setGreenMatting() { greenMatting = true; }

    public void cancelGreenMatting() { greenMatting = false; }

    public boolean isGreenMatting() { return greenMatting; }

    public void setBackGroundPath(String path) { setBackGroundPath(path, 1f, null); }

    public void setForeGroundBitmap(String path) {
        removeForeGroundLayer();
        foreGroundPath = path;
        foreGroundLayer = addBitmapLayer(path);
    }

    /** A colour video with its mask video; kept as settings only. */
    public void setForeGroundVideoPath(String colorPath, String maskPath) {
        removeForeGroundLayer();
        foreGroundPath = colorPath;
    }

    public void removeForeGroundLayer() {
        if (foreGroundLayer != null) removeLayer(foreGroundLayer);
        foreGroundLayer = null;
        foreGroundPath = null;
    }

    /** The music recorded with the video (not played). */
    public void setAudioLayer(String path, boolean loop) {
        audioPath = path;
        audioLoop = loop;
    }

    // --- recording ---
    public void setRecordDuration(long durationUs) { maxRecordUs = durationUs > 0 ? durationUs : Long.MAX_VALUE; }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) { progressListener = listener; }

    public void setOnRecordCompletedListener(OnRecordCompletedListener listener) { completedListener = listener; }

    public void startRecord() {
        if (recording || !isRunning()) return;
        recording = true;
        segmentStartUs = recordedUs;
        handler.postDelayed(tick, 100);
    }

    public void pauseRecord() {
        if (!recording) return;
        recording = false;
        handler.removeCallbacks(tick);
        recordFiles.add(null);
        segmentDurations.add(recordedUs - segmentStartUs);
    }

    public boolean isRecording() { return recording; }

    public long getRecordDurationUs() { return recordedUs; }

    public List<String> getRecordFiles() { return recordFiles; }

    public void deleteLastRecord() {
        if (recordFiles.isEmpty()) return;
        recordFiles.remove(recordFiles.size() - 1);
        recordedUs -= segmentDurations.remove(segmentDurations.size() - 1);
    }

    /** Ends the recording; the listener is told on the main thread, with a null path (nothing is encoded). */
    public void stopRecordAsync() {
        pauseRecord();
        if (completedListener != null) handler.post(() -> completedListener.onRecordCompleted(null));
    }

    public void takePictureAsync(OnTakePictureListener listener) {
        if (listener != null) handler.post(() -> listener.onTakePicture(null));
    }
}
