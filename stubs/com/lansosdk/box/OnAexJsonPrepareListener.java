/* Stand-in for the LanSong video SDK: OnAexJsonPrepareListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnAexJsonPrepareListener {
    void onPrepared(boolean a0, Object a1);
}
