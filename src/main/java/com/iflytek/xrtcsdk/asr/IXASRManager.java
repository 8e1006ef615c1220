/*
 * Abstract API for subscribing to and unsubscribing from speech recognition results in a room,
 * either for listed users or for all users, with a listener and a per-user subscription check. The
 * shared instance is obtained and destroyed through TempDirManager.
 */
package com.iflytek.xrtcsdk.asr;

import com.iflytek.xrtcsdk.impl.TempDirManager;

public abstract class IXASRManager {
    public abstract boolean isSubscribed(String userId);

    public abstract void setListener(IXASRListener listener);

    public abstract void subscribeASR(String roomId, String userId, String[] userIds);

    public abstract void subscribeAllASR(String roomId, String userId);

    public abstract void unsubscribeASR(String roomId, String userId, String[] userIds);

    public abstract void unsubscribeAllASR(String roomId, String userId);

    public static IXASRManager sharedInstance() {
        return TempDirManager.sharedInstance();
    }

    public static void destroySharedInstance() {
        TempDirManager.destroySharedInstance();
    }
}
