/* Stand-in for the LanSong video SDK: OnRemoveCompletedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnRemoveCompletedListener {
    void onSuccess(boolean a0);
}
