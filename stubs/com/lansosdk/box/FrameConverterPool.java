/* Stand-in for the LanSong video SDK's extractor registry (com.lansosdk.box.FrameConverterPool): the live frame extractors. */
package com.lansosdk.box;

import java.util.HashSet;
import java.util.Set;

public class FrameConverterPool {
    private static final FrameConverterPool INSTANCE = new FrameConverterPool();
    private final Set<Object> extractors = new HashSet<>();

    public static FrameConverterPool getInstance() { return INSTANCE; }

    public synchronized void add(Object extractor) { extractors.add(extractor); }

    public synchronized void remove(Object extractor) { extractors.remove(extractor); }
}
