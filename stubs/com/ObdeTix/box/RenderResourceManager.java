/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RenderResourceManager, the GPU buffers shared between layers by size; it counts what it hands out and frees (no GPU objects here). */
package com.ObdeTix.box;

import java.util.HashMap;
import java.util.Map;

public class RenderResourceManager {
    private static final RenderResourceManager INSTANCE = new RenderResourceManager();
    private final Map<Long, Integer> buffersBySize = new HashMap<>();

    public static RenderResourceManager getInstance() { return INSTANCE; }

    private static long key(int w, int h) { return ((long) w << 32) | (h & 0xffffffffL); }

    public synchronized void releaseBuffers(int width, int height) { buffersBySize.remove(key(width, height)); }

    public synchronized void release(int width, int height) { releaseBuffers(width, height); }

    public synchronized void release() { buffersBySize.clear(); }
}
