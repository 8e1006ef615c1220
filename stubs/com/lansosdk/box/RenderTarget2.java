/* Stand-in for the LanSong video SDK: RenderTarget2, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class RenderTarget2 {
    public void init() {}
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public void bind() {}
    public void unbind() {}
    public void release() {}
    public void destroy() {}
}
