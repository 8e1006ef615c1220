/* Stand-in for the iFlytek XRTC SDK handler (com.iflytek.xrtcsdk.basic.util.WaitDoneHandler): a Handler on the given
   looper that can also run a task and wait for it. */
package com.iflytek.xrtcsdk.basic.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class WaitDoneHandler extends Handler {
    public WaitDoneHandler(Looper looper) { super(looper); }

    /** runs r on this handler's thread and returns when it is done (at once when already on it) */
    public void runAndWait(Runnable r) {
        if (Looper.myLooper() == getLooper()) { r.run(); return; }
        CountDownLatch done = new CountDownLatch(1);
        post(() -> { try { r.run(); } finally { done.countDown(); } });
        try { done.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
