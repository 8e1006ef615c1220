/*
 * Collects the player's listeners and passes player events to them on a looper thread. Each
 * handler-based notify method first stores the event's value in a shared field (currentTime,
 * playState, exportPath or selectedAexImage). It then posts a numbered message to eventHandler,
 * and a dispatch method later reads that field on the looper thread and calls the listener if one
 * is set. Because the field is read at dispatch time, several queued messages of one kind all
 * report the latest stored value. notifyError and notifyExportProgress skip the handler and call
 * their listener on the caller's thread.
 */
package com.lansosdk.box;

import android.os.Looper;
import android.os.Message;

import com.lansosdk.aex.LSOAexImage;

import java.util.concurrent.atomic.AtomicBoolean;
import com.ObdeTix.box.OnObdeTixErrorListener;

public class LSOAexPlayerFeedback extends LSOObject {

    /**
     * Background colour components, stored as given by setBackGroundColor; each starts at 0.
     */
    protected float backgroundRed = 0.0f;
    protected float backgroundGreen = 0.0f;
    protected float backgroundBlue = 0.0f;
    protected float backgroundAlpha = 0.0f;
    /**
     * Position last stored by notifyTimeChanged, notifySeekTime or notifySeekComplete, in the same
     * unit as totalDuration; only the two seek methods clamp it to totalDuration.
     */
    long currentTime;
    LSOStateType playState;
    /**
     * Denominator for every progress percent, starting at one second in microseconds; any progress
     * computation that finds it zero resets it to this value, and the reset persists.
     */
    long totalDuration = 1000000L;
    String exportPath;

    LSOAexImage selectedAexImage = null;
    OnAexImageSelectedListener aexImageSelectedListener = null;
    OnAexTextSelectedListener aexTextSelectedListener = null;

    OnLSOAexImageChangedListener aexImageChangedListener = null;

    OnObdeTixTimeChangedListener timeChangedListener = null;
    OnObdeTixPlayProgressListener playProgressListener = null;
    OnObdeTixPlayCompletedListener playCompletedListener = null;

    OnPrepareListener prepareListener;
    OnObdeTixStateChangedListener stateChangedListener;

    OnObdeTixExportCompletedListener exportCompletedListener = null;
    private OnObdeTixErrorListener errorListener = null;

    OnAddPathListener addPathListener = null;

    OnObdeTixCompressListener sdkCompressListener;
    OnCompressListener compressListener;

    private OnObdeTixExportProgressListener exportProgressListener = null;
    protected AtomicBoolean ready = new AtomicBoolean(true);
    /**
     * Stays null only when the constructor found no looper; every handler-based notify method then
     * just logs a warning, and the value it would have stored is not stored either.
     */
    private EventHandler eventHandler;

    /**
     * Prefers the calling thread's looper so callbacks come back to the thread that built the
     * object, and falls back to the main looper. The chosen looper is also written to the static
     * PlayerConfig.callbackLooper, which is shared state outside this instance.
     */
    public LSOAexPlayerFeedback() {

        // Initial state until notifyStateChanged stores another one.
        playState = LSOStateType.PAUSE;
        Looper lp = Looper.myLooper();
        if (lp != null) {
            eventHandler = new EventHandler(this, this, lp);
        } else {
            lp = Looper.getMainLooper();
            if (lp != null) {
                eventHandler = new EventHandler(this, this, lp);
            } else {
                LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
            }
        }
        PlayerConfig.callbackLooper = lp;
    }

    @Override
    public void release() {

    }

    // 以下方法由EventHandler收到消息后调用, 把事件转发给各个监听.

    void dispatchPlayProgress() {
        // Percent is the integer division of currentTime * 100 by totalDuration. For example,
        // 2,500,000 of 10,000,000 gives 25, and 12,000,000 gives 120, which is capped to 100;
        // there is no lower bound.
        if (playProgressListener != null) {

            // A zero duration would make the long division throw ArithmeticException, so one
            // second is substituted and logged before dividing.
            if (totalDuration == 0) {
                totalDuration = 1000000L; // 一秒.
                LSOLog.e("json error. total Duration is zero");
            }
            int percent = (int) ((currentTime * 100) / totalDuration);

            if (percent > 100) {
                percent = 100;
            }
            playProgressListener.onObdeTixPlayProgress(currentTime, percent);
        }
    }

    void dispatchAexImageChanged(int index) {
        if (aexImageChangedListener != null) {
            // The index comes from the message, but selectedAexImage is shared: if two changes are
            // queued, both dispatches carry the image from the later call.
            aexImageChangedListener.onAexPlayerAexImageChanged(index, selectedAexImage);
        }
    }

    void dispatchCompressProgress(int percent, int index) {
        if (sdkCompressListener != null) {
            sdkCompressListener.onCompressProgress(percent, index, 0);
        }
    }

    void dispatchPrepareSuccess(boolean success) {
        if (prepareListener != null) {
            prepareListener.onSuccess(success);
        }
    }

    void dispatchTimeChanged() {
        // Same percent computation and zero-duration guard as dispatchPlayProgress, sent to the
        // time-changed listener instead.
        if (timeChangedListener != null) {

            if (totalDuration == 0) {
                totalDuration = 1000000L; // 一秒.
                LSOLog.e("json error. total Duration is zero");
            }
            int percent = (int) ((currentTime * 100) / totalDuration);

            if (percent > 100) {
                percent = 100;
            }
            timeChangedListener.onObdeTixTimeChanged(currentTime, percent);
        }
    }

    void dispatchPreparePercent(int percent) {
        if (prepareListener != null) {
            prepareListener.onPercent(percent);
        }
    }

    void dispatchCompressSuccess(boolean success) {
        if (compressListener != null) {
            compressListener.onSuccess(success);
        }
    }

    void dispatchPlayCompleted() {
        if (playCompletedListener != null) {
            playCompletedListener.onObdeTixPlayCompleted();
        }
    }

    void dispatchCompressPercent(int percent) {
        if (compressListener != null) {
            compressListener.onPercent(percent);
        }
    }

    void dispatchAddPathSuccess(boolean success) {
        if (addPathListener != null) {
            addPathListener.onSuccess(null, success);
        }
    }

    void dispatchExportCompleted() {
        if (exportCompletedListener != null) {
            // Reports the path last stored by notifyExportPathChanged, which may be newer than the
            // one stored when this message was posted.
            exportCompletedListener.onObdeTixExportCompleted(exportPath);
        }
    }

    void dispatchAddPathPercent(int percent) {
        if (addPathListener != null) {
            addPathListener.onPercent(percent);
        }
    }

    void dispatchCompressCompleted() {
        if (sdkCompressListener != null) {
            sdkCompressListener.onCompressCompleted();
        }
    }

    void dispatchStateChanged() {
        if (stateChangedListener != null) {
            stateChangedListener.onObdeTixTimeChanged(playState);
        }
    }

    void dispatchAexImageSelected() {
        // The same image listener receives a selection when selectedAexImage is set and onCancel
        // when it is null, so a null image acts as a deselect.
        if (aexImageSelectedListener != null) {
            if (selectedAexImage != null) {
                aexImageSelectedListener.onSelected(selectedAexImage);
                return;
            }
            aexImageSelectedListener.onCancel();
        }
    }

    void dispatchAexTextSelectCancel() {
        if (aexTextSelectedListener != null) {
            aexTextSelectedListener.onCancel();
        }
    }

    /**
     * Posts message 321 with arg1 = 1. ret stays false, and the warning is logged, when there is
     * no handler or obtainMessage yields no message.
     */
    protected final void notifyPlayStarted() {
        boolean ret = false;
        if (eventHandler != null) {

            Message m = eventHandler.obtainMessage(321);
            if (m != null) {
                m.arg1 = 1;
                eventHandler.sendMessage(m);
                ret = true;
            }
        }

        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }


    /**
     * Passes progress unchanged in arg1, with no cap at 100 unlike notifyPercentChanged. A missing
     * message returns early without logging.
     */
    protected final void notifyPrepareProgress(int progress) {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(320);
            if (m == null) {
                return;
            }
            m.arg1 = progress;
            eventHandler.sendMessage(m);
            ret = true;
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyAexImageChanged(int index, LSOAexImage aexImage) {

        boolean ret = false;
        if (eventHandler != null) {
            // The image is stored before posting because only the index fits in the message; the
            // dispatcher reads the image from this field.
            selectedAexImage = aexImage;
            Message m = eventHandler.obtainMessage(315);
            if (m != null) {
                m.arg1 = index;
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }

    }

    /**
     * 通知进度更新
     */
    protected final void notifyTimeChanged(long pts) {
        boolean ret = false;
        if (eventHandler != null) {
            // No clamping here, unlike the seek methods, so a pts past the end is kept and the
            // percent is capped only when dispatched.
            currentTime = pts;
            Message m = eventHandler.obtainMessage(304);
            if (eventHandler != null) {
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w("event handler is null. send message error.");
        }
    }

    protected final void notifyStateChanged(LSOStateType newStateValue) {

        boolean ret = false;
        if (eventHandler != null) {
            // Stored before posting; a state that changes again before the message is handled is
            // reported with the newer value.
            playState = newStateValue;
            Message m = eventHandler.obtainMessage(316);
            if (eventHandler != null) {
                this.eventHandler.sendMessage(m);
                ret = true;
            }
        }

        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void setAddPathListener(OnAddPathListener listener) {
        this.addPathListener = listener;
    }

    protected final void setPrepareListener(OnPrepareListener listener) {
        this.prepareListener = listener;
    }

    protected final void notifyExportPathChanged(String path) {

        boolean ret = false;
        if (eventHandler != null) {
            this.exportPath = path;
            Message m = eventHandler.obtainMessage(307);
            if (eventHandler != null) {
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyFrameRateChanged() {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(323);
            if (eventHandler != null) {
                // arg1 is always set to 30 here; the method takes no rate argument.
                m.arg1 = 30;
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyPercentChanged(int progress) {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(318);
            if (m == null) {
                return;
            }
            m.arg1 = progress;
            // Caps the value, so 130 is sent as 100; negative values pass through unchanged.
            if (progress > 100) {
                m.arg1 = 100;
            }
            eventHandler.sendMessage(m);
            ret = true;
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifySeekTime(long time) {

        boolean ret = false;
        if (eventHandler != null) {

            currentTime = time;
            // Clamps to the duration, so a seek to 12,000,000 with a 10,000,000 duration is stored
            // as 10,000,000 and later reports 100 percent.
            if (time > totalDuration) {
                currentTime = totalDuration;
            }
            Message m = eventHandler.obtainMessage(309);
            if (eventHandler != null) {
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }

    }

    protected final void notifyCompressStarted() {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(322);
            if (m != null) {
                m.arg1 = 1;
                eventHandler.sendMessage(m);
                ret = true;
            }
        }

        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyCompressPercent(int percent) {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(308);
            if (m == null) {
                return;
            }
            m.arg1 = percent;
            eventHandler.sendMessage(m);
            ret = true;
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    /**
     * Stores and clamps the time like notifySeekTime, but posts message 306 instead of 309, so the
     * handler can tell the two apart.
     */
    protected final void notifySeekComplete(long time) {
        boolean ret = false;
        if (eventHandler != null) {
            currentTime = time;
            currentTime = time;
            if (currentTime > totalDuration) {
                currentTime = totalDuration;
            }
            Message m = eventHandler.obtainMessage(306);
            if (eventHandler != null) {
                eventHandler.sendMessage(m);
                ret = true;
            }
        }
        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }

    protected final void notifyCompressCompleted() {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(319);
            if (m != null) {
                m.arg1 = 1;
                eventHandler.sendMessage(m);
                ret = true;
            }
        }

        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }
    }


    /**
     * Calls the listener directly on the caller's thread instead of posting, so errors are still
     * reported when no looper was found.
     */
    protected final void notifyError(int errorType) {
        if (errorListener != null) {
            errorListener.onObdeTixError(errorType);
        }
    }


    protected final void notifyPlayCompleted() {
        boolean ret = false;
        if (eventHandler != null) {
            Message m = eventHandler.obtainMessage(305);
            if (eventHandler != null) {
                eventHandler.sendMessage(m);
                ret = true;
            }
        }

        if (!ret) {
            LSOLog.w(" event handler is null. send message error.");
        }

    }

    /**
     * Computes the percent like dispatchPlayProgress but runs synchronously on the calling thread,
     * using whatever currentTime was stored last.
     */
    protected final void notifyExportProgress() {
        if (exportProgressListener != null) {

            if (totalDuration == 0) {
                totalDuration = 1000000L; // 一秒.
                LSOLog.e("json error. total Duration is zero");
            }
            int percent = (int) ((currentTime * 100) / totalDuration);

            if (percent > 100) {
                percent = 100;
            }
            exportProgressListener.onObdeTixExportProgress(currentTime, percent);
        }
    }

    /**
     * Components are stored without any range check.
     */
    public void setBackGroundColor(float red, float green, float blue, float alpha) {
        this.backgroundRed = red;
        this.backgroundGreen = green;
        this.backgroundBlue = blue;
        this.backgroundAlpha = alpha;
    }

    public void setOnAexImageChangedListener(OnLSOAexImageChangedListener listener) {
        this.aexImageChangedListener = listener;
    }

    public void setOnAexImageSelectedListener(OnAexImageSelectedListener listener) {
        this.aexImageSelectedListener = listener;
    }

    public void setOnAexTextSelectedListener(OnAexTextSelectedListener listener) {
        this.aexTextSelectedListener = listener;
    }

    public void setOnCompressListener(OnCompressListener listener) {
        compressListener = listener;
    }

    public void setOnObdeTixCompressListener(OnObdeTixCompressListener listener) {
        // This setter and the play-completed, play-progress and time-changed setters lock on this.
        // The other setters and all dispatch methods access their fields without locking.
        synchronized (this) {
            this.sdkCompressListener = listener;
        }
    }

    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) {
        errorListener = listener;
    }

    public void setOnObdeTixExportCompletedListener(OnObdeTixExportCompletedListener listener) {
        exportCompletedListener = listener;
    }

    public void setOnObdeTixExportProgressListener(OnObdeTixExportProgressListener listener) {
        exportProgressListener = listener;
    }

    public void setOnObdeTixPlayCompletedListener(OnObdeTixPlayCompletedListener listener) {
        synchronized (this) {
            this.playCompletedListener = listener;
        }
    }

    public void setOnObdeTixPlayProgressListener(OnObdeTixPlayProgressListener listener) {
        synchronized (this) {
            this.playProgressListener = listener;
        }
    }

    public void setOnObdeTixStateChangedListener(OnObdeTixStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnObdeTixTimeChangedListener(OnObdeTixTimeChangedListener listener) {
        synchronized (this) {
            this.timeChangedListener = listener;
        }
    }

}
