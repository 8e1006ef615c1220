/* Stand-in for the LanSong video SDK: OnSetCompletedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnSetCompletedListener {
    void onSuccess(boolean a0);
}
