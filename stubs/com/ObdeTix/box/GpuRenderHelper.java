/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): GpuRenderHelper, an offscreen surface of the composition size. */
package com.ObdeTix.box;

public class GpuRenderHelper extends RenderSurface {
    final int width, height;

    public GpuRenderHelper(EglContext context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public GpuRenderHelper(EgleContext context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void createSurface() { create(); }
}
