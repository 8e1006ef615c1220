/* Stand-in for the LanSong video SDK: OnPrepareListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnPrepareListener {
    void onSuccess(boolean a0);
    void onPercent(int a0);
}
