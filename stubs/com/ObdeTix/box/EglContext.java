/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): EglContext, the live thread's EGL context; no EGL objects are made in this build. */
package com.ObdeTix.box;

public class EglContext {
    final int flags;

    public EglContext(int flags) { this.flags = flags; }

    public void release() {}
}
