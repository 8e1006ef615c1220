/* Stand-in for the LanSong video SDK's GIF cache task (com.lansosdk.box.CacheFinishTask): deletes the frame files that a
   GifFrameCache saved and empties the cache. */
package com.lansosdk.box;

import java.util.ArrayList;
import java.util.List;

public class CacheFinishTask implements Runnable {
    private final GifFrameCache cache;

    public CacheFinishTask(GifFrameCache cache) { this.cache = cache; }

    @Override
    public void run() {
        List<FrameEntry> copy;
        synchronized (cache.frames) {
            copy = new ArrayList<>(cache.frames);
            cache.frames.clear();
        }
        for (FrameEntry f : copy) FileUtils2.deleteFile(f.path);
    }
}
