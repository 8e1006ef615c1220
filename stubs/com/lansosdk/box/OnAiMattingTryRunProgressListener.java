/* Stand-in for the LanSong video SDK: OnAiMattingTryRunProgressListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnAiMattingTryRunProgressListener {
    void onProgressPercent(int a0);
    void onCompleted();
}
