/* Stand-in for the LanSong video SDK: OnRecordProgressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnRecordProgressListener {
    void onRecordProgress(long a0, long a1);
}
