/* Stand-in for the LanSong video SDK: OnObdeTixPlayCompletedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixPlayCompletedListener {
    void onObdeTixPlayCompleted();
}
