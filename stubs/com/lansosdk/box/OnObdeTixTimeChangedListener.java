/* Stand-in for the LanSong video SDK: OnObdeTixTimeChangedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixTimeChangedListener {
    void onObdeTixTimeChanged(long a0, int a1);
}
