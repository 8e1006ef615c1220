/* Stand-in for the LanSong video SDK: PictureEncoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class PictureEncoder {
    public PictureEncoder(int a0, int a1, int a2, int a3) {}
    public void bind() {}
    public void unbind() {}
}
