/*
 * Runnable that invokes the layout's create listener and then re-syncs its scale type, or logs an
 * error when no listener is set.
 */
package com.lansosdk.box;

final class CreateNotifyTask implements Runnable {
    private LSOFrameLayout frameLayout;

    CreateNotifyTask(LSOFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public final void run() {
        if (frameLayout.createListener != null) {
            frameLayout.createListener.onCreate();
            frameLayout.syncScaleType();
        } else {
            LSOLog.e("onCreateListener is null. error.");
        }
    }
}
