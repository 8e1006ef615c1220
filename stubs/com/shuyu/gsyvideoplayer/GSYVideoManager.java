/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the global player manager: pauses, resumes and releases the players that
 * are playing, and brings a full-screen player back. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<GSYBaseVideoPlayer> players = new ArrayList<>();

    public static void register(GSYBaseVideoPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public static void unregister(GSYBaseVideoPlayer player) {
        players.remove(player);
    }

    public static void onPause() {
        for (GSYBaseVideoPlayer p : new ArrayList<>(players)) p.onVideoPause();
    }

    public static void onResume() {
        for (GSYBaseVideoPlayer p : new ArrayList<>(players)) p.onVideoResume();
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer p : new ArrayList<>(players)) p.release();
        players.clear();
    }

    /** Leaves full screen if a player of this context is in it; answers whether one was. */
    public static boolean backFromWindowFull(Context context) {
        for (GSYBaseVideoPlayer p : new ArrayList<>(players)) {
            if (p.isIfCurrentIsFullscreen() && p.getContext() == context) {
                p.backFromFull();
                return true;
            }
        }
        return false;
    }
}
