/* Stand-in for the LanSong video SDK: OnObdeTixExportProgressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnObdeTixExportProgressListener {
    void onObdeTixExportProgress(long a0, int a1);
}
