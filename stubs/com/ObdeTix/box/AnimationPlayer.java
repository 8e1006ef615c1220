/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): AnimationPlayer, one run of an AnimationLayer over a background layer: it runs from its first frame for the animation's duration and hands the texture on unchanged (no GL). */
package com.ObdeTix.box;

public class AnimationPlayer {
    private final AnimationLayer layer;
    private long startMs = -1;
    private boolean ended, released;

    public AnimationPlayer(AnimationLayer layer) { this.layer = layer; }

    public int render(int width, int height, int textureId) {
        if (released || ended) return textureId;
        long now = System.currentTimeMillis();
        if (startMs < 0) {
            startMs = now;
            synchronized (layer) { layer.runningPlayers++; }
        } else if ((now - startMs) * 1000 >= layer.durationUs) {
            finish();
        }
        return textureId;
    }

    private void finish() {
        if (!ended && startMs >= 0) synchronized (layer) { layer.runningPlayers--; }
        ended = true;
    }

    public boolean isRunning() { return startMs >= 0 && !ended; }

    public boolean isEnded() { return ended; }

    public void release() {
        finish();
        released = true;
    }

    public void releaseOnGPU() { release(); }
}
