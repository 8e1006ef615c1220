/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LiveRenderBase, the base of ZSLiveRunnable: its pause flag and the error and preview-progress listeners it notifies. */
package com.ObdeTix.box;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveRenderBase {
    protected final AtomicBoolean activityPaused = new AtomicBoolean(false);
    private OnObdeTixErrorListener errorListener;
    private OnPreviewProgressListener progressListener;

    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) { errorListener = listener; }

    public void setOnPreviewProgressListener(OnPreviewProgressListener listener) { progressListener = listener; }

    public void release() {}

    protected void notifyError(int code) {
        if (errorListener != null) errorListener.onObdeTixError(code);
    }

    protected void notifyProgress(long ptsUs) {
        if (progressListener != null && !activityPaused.get()) progressListener.onPreviewProgress(ptsUs);
    }
}
