/* Stand-in for the LanSong video SDK: FrameDecoder2, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;


public class FrameDecoder2 {
    public FrameCallback listener;
    public final java.util.concurrent.atomic.AtomicBoolean running = new java.util.concurrent.atomic.AtomicBoolean(false);
    public FrameDecoder2(String a0) {}
    public boolean open() { return false; }
    public void setListener(FrameCallback a0) { listener = a0; }
    public boolean start() { return false; }
    public void waitForFrame() {}
    public void stop() { running.set(false); }
}
