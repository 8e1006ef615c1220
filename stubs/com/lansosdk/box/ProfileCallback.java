/* Stand-in for the LanSong video SDK: ProfileCallback, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface ProfileCallback {
    void onSample(int a0);
}
