/* Stand-in for the iFlytek XRTC SDK speech-recognition manager (com.iflytek.xrtcsdk.impl.TempDirManager): holds the
   shared IXASRManager, which keeps the subscriptions; no speech is recognised (no server). */
package com.iflytek.xrtcsdk.impl;

import com.iflytek.xrtcsdk.asr.IXASRListener;
import com.iflytek.xrtcsdk.asr.IXASRManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TempDirManager extends IXASRManager {
    private static TempDirManager instance;
    private final Set<String> subscribed = new HashSet<>();
    private boolean all;
    private IXASRListener listener;

    public static synchronized IXASRManager sharedInstance() {
        if (instance == null) instance = new TempDirManager();
        return instance;
    }

    public static synchronized void destroySharedInstance() { instance = null; }

    @Override
    public synchronized boolean isSubscribed(String userId) { return all || subscribed.contains(userId); }

    @Override
    public void setListener(IXASRListener listener) { this.listener = listener; }

    @Override
    public synchronized void subscribeASR(String roomId, String userId, String[] userIds) { subscribed.addAll(Arrays.asList(userIds)); }

    @Override
    public synchronized void subscribeAllASR(String roomId, String userId) { all = true; }

    @Override
    public synchronized void unsubscribeASR(String roomId, String userId, String[] userIds) { subscribed.removeAll(Arrays.asList(userIds)); }

    @Override
    public synchronized void unsubscribeAllASR(String roomId, String userId) { all = false; subscribed.clear(); }
}
