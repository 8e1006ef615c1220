/* Stand-in for the LanSong video SDK: OnObdeTixDurationChangedListener (com.lansosdk.box), called when the composition's duration changes. */
package com.lansosdk.box;

public interface OnObdeTixDurationChangedListener {
    void onDurationChanged(long durationUs);
}
