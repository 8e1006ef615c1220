/* Stand-in for the LanSong video SDK: OnRecordCompletedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnRecordCompletedListener {
    void onRecordCompleted(String a0);
}
