/* Stand-in for the LanSong video SDK: OnObdeTixCompressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixCompressListener {
    void onCompressProgress(int a0, int a1, int a2);
    void onCompressCompleted();
}
