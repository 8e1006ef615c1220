/* Stand-in for the LanSong video SDK: OnObdeTixPlayProgressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixPlayProgressListener {
    void onObdeTixPlayProgress(long a0, int a1);
}
