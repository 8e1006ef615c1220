/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): EgleContext, the layer render thread's EGL context; no EGL objects are made in this build. */
package com.ObdeTix.box;

public class EgleContext {
    final int flags;

    public EgleContext(int flags) { this.flags = flags; }

    public void release() {}
}
