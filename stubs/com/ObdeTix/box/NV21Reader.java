/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): NV21Reader, reads the data-out layer back as NV21; with no GPU there is nothing to read, so readPixels reports false. */
package com.ObdeTix.box;

public class NV21Reader {
    final int width, height;

    public NV21Reader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Bytes per row of the luma plane. */
    public int getRowStride() { return width; }

    public boolean readPixels(byte[] out) { return false; }

    public void release() {}
}
