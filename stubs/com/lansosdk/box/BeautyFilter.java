/* Stand-in for the LanSong video SDK: BeautyFilter, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.content.Context;

public class BeautyFilter {
    public BeautyFilter(Context a0) {}
    public int draw(int a0, int a1, int a2, long a3) { return 0; }
    public void release() {}
    public void disable() {}
    public void setLevel(float a0) {}
}
