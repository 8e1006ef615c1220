/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): WindowEglSurface, a window surface on a display Surface; nothing is shown. */
package com.ObdeTix.box;

import android.view.Surface;

public class WindowEglSurface extends RenderSurface {
    final Surface surface;

    public WindowEglSurface(EglContext context, Surface surface) { this.surface = surface; }

    @Override
    public boolean create() {
        created = surface != null;
        return created;
    }
}
