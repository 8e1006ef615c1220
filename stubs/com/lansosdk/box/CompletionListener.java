/* Stand-in for the LanSong video SDK: CompletionListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface CompletionListener {
    void onCompleted();
}
