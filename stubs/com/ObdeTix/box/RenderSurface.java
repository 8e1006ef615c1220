/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RenderSurface, a surface the GL thread draws to; no EGL surface is made in this build. */
package com.ObdeTix.box;

public class RenderSurface {
    protected long presentationTimeUs;
    protected boolean created;

    public boolean create() {
        created = true;
        return true;
    }

    public void makeCurrent() {}

    public void setPresentationTime(long timeUs) { presentationTimeUs = timeUs; }

    public void swapBuffers() {}

    public void release() { created = false; }
}
