/* Stand-in for the LanSong video SDK: OnObdeTixStateChangedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixStateChangedListener {
    void onObdeTixTimeChanged(LSOStateType a0);
}
