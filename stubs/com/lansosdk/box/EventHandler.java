/* Stand-in for the LanSong video SDK's player event handler (com.lansosdk.box.EventHandler): delivers the messages that
   LSOAexPlayerFeedback posts to the listeners it holds, on the callback looper. */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventHandler extends Handler {
    private final LSOAexPlayerFeedback player;

    public EventHandler(LSOAexPlayerFeedback owner, LSOAexPlayerFeedback player, Looper looper) {
        super(looper);
        this.player = player;
    }

    private int percent() {
        return player.totalDuration > 0 ? (int) (player.currentTime * 100 / player.totalDuration) : 0;
    }

    @Override
    public void handleMessage(Message msg) {
        LSOAexPlayerFeedback p = player;
        switch (msg.what) {
            case 304:
                if (p.timeChangedListener != null) p.timeChangedListener.onObdeTixTimeChanged(p.currentTime, percent());
                if (p.playProgressListener != null) p.playProgressListener.onObdeTixPlayProgress(p.currentTime, percent());
                break;
            case 305:
                if (p.playCompletedListener != null) p.playCompletedListener.onObdeTixPlayCompleted();
                break;
            case 307:
                if (p.exportCompletedListener != null) p.exportCompletedListener.onObdeTixExportCompleted(p.exportPath);
                break;
            case 308:
                if (p.compressListener != null) p.compressListener.onPercent(msg.arg1);
                break;
            case 315:
                if (p.aexImageChangedListener != null) p.aexImageChangedListener.onAexPlayerAexImageChanged(msg.arg1, p.selectedAexImage);
                break;
            case 316:
                if (p.stateChangedListener != null) p.stateChangedListener.onObdeTixTimeChanged(p.playState);
                break;
            case 318:
            case 320:
                if (p.prepareListener != null) p.prepareListener.onPercent(msg.arg1);
                break;
            case 319:
                if (p.compressListener != null) p.compressListener.onSuccess(true);
                break;
            default:
                break;
        }
    }
}
