/* Stand-in for the LanSong video SDK: OnObdeTixExportCompletedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixExportCompletedListener {
    void onObdeTixExportCompleted(String a0);
}
