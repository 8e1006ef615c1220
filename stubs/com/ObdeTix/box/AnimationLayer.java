/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): AnimationLayer, a background transition: its frame image paths and duration; working while one of its players runs. */
package com.ObdeTix.box;

import java.util.ArrayList;
import java.util.List;

public class AnimationLayer {
    final List<String> framePaths;
    final long durationUs;
    int runningPlayers;

    public AnimationLayer(List<String> framePaths, long durationUs) {
        this.framePaths = new ArrayList<>(framePaths);
        this.durationUs = durationUs;
    }

    public synchronized boolean isWorking() { return runningPlayers > 0; }
}
