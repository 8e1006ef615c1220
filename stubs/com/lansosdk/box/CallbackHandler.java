/* Stand-in for the LanSong video SDK's camera callback handler (com.lansosdk.box.CallbackHandler): delivers the messages that
   LSOCameraRunnableCallback sends to its listeners, on the callback looper. */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    private final LSOCameraRunnableCallback callback;

    public CallbackHandler(LSOCameraRunnableCallback owner, LSOCameraRunnableCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 306: callback.notifyRecordProgress(); break;
            case 307: LSOCameraRunnableCallback.doRecordCompleted(callback); break;
            case 308: callback.notifySDKError(msg.arg1); break;
            case 3100: LSOCameraRunnableCallback.doAddPathCompleted(callback, msg.obj); break;
            case 3101: LSOCameraRunnableCallback.doSetCompleted(callback); break;
            case 3102: LSOCameraRunnableCallback.doAddPathProgress(callback, msg.arg1); break;
            case 3103: LSOCameraRunnableCallback.doAddPathCompleted(callback, msg.obj); break;
            case 3104: LSOCameraRunnableCallback.doRemoveCompleted(callback); break;
            case 3105: LSOCameraRunnableCallback.doPreviewProgress(callback); break;
            case 3106: LSOCameraRunnableCallback.doAiMattingTryRunProgress(callback, msg.arg1); break;
            case 3107: LSOCameraRunnableCallback.doAiMattingTryRunCompleted(callback); break;
            default: break;
        }
    }
}
