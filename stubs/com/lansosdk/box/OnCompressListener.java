/* Stand-in for the LanSong video SDK: OnCompressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnCompressListener {
    void onSuccess(boolean a0);
    void onPercent(int a0);
}
