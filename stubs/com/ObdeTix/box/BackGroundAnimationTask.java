/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): BackGroundAnimationTask: sets (or, for an empty list, clears) the transition the live runnable plays when its background changes. */
package com.ObdeTix.box;

import java.util.List;

public class BackGroundAnimationTask implements Runnable {
    private final ZSLiveRunnable runnable;
    private final List<String> framePaths;
    private final long durationUs;

    public BackGroundAnimationTask(ZSLiveRunnable runnable, List<String> framePaths, long durationUs) {
        this.runnable = runnable;
        this.framePaths = framePaths;
        this.durationUs = durationUs;
    }

    @Override
    public void run() {
        runnable.backGroundAnimation = framePaths == null || framePaths.isEmpty() ? null : new AnimationLayer(framePaths, durationUs);
    }
}
