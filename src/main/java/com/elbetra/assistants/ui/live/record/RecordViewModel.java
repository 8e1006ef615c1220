package com.elbetra.assistants.ui.live.record;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.elbetra.assistants.ui.live.model.ViewRecorder;
import com.elbetra.assistants.ui.shoot.shoot2.IRecordCallback;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;

/**
 * Records what a window shows: each startRecord opens one mp4 segment (ViewRecorder) and feeds it
 * the window's picture at FRAME_RATE from the main thread, until stop() closes it and reports the
 * file through onComplete. takePicture hands back one picture of the window. recordWidth and
 * recordHeight are the size asked for; the segment uses the window's own size.
 */
public class RecordViewModel {
    private static final int FRAME_RATE = 15;
    private final Window window;
    private final int recordWidth;
    private final int recordHeight;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewRecorder recorder;
    private IRecordCallback callback;
    private String path;
    private boolean isRecording = false;
    private boolean isPaused = false;

    public RecordViewModel(Window window, int recordWidth, int recordHeight) {
        this.window = window;
        this.recordWidth = recordWidth;
        this.recordHeight = recordHeight;
    }

    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) return;
            if (!isPaused) {
                Bitmap bitmap = capture();
                if (bitmap != null) recorder.recordFrame(bitmap);
            }
            handler.postDelayed(this, 1000 / FRAME_RATE);
        }
    };

    private Bitmap capture() {
        View view = window.getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void startRecord(IRecordCallback callback) {
        if (isRecording) return;
        this.callback = callback;
        View view = window.getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (callback != null) callback.onErr(-1, "录制失败");
            return;
        }
        path = FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, "record_" + System.currentTimeMillis() + ".mp4");
        LogUtils.i("RecordViewModel start " + recordWidth + "x" + recordHeight + " " + path);
        recorder = new ViewRecorder();
        recorder.init(view, path);
        isRecording = true;
        isPaused = false;
        if (callback != null) callback.onStart();
        handler.post(frameRunnable);
    }

    /**
     * Ends the segment and reports its file.
     */
    public void stop() {
        if (!isRecording) return;
        finish();
        if (callback != null) {
            // A missing or empty file (the segment never opened) is an error too.
            if (path == null || new File(path).length() == 0) {
                callback.onErr(-1, "录制失败");
            } else {
                callback.onComplete(path);
            }
        }
    }

    private void finish() {
        isRecording = false;
        handler.removeCallbacks(frameRunnable);
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtils.e("RecordViewModel stop " + e.getMessage());
            path = null;
        }
        recorder = null;
    }

    /**
     * Ends a running segment without reporting it.
     */
    public void release() {
        if (isRecording) finish();
        callback = null;
    }

    public void takePicture(ITakePictureCallback callback) {
        Bitmap bitmap = capture();
        if (bitmap != null && callback != null) {
            callback.onPicture(bitmap);
        }
    }

    public void onResume() {
        isPaused = false;
    }

    public void onPause() {
        isPaused = true;
    }

    public interface ITakePictureCallback {
        void onPicture(Bitmap bitmap);
    }
}
