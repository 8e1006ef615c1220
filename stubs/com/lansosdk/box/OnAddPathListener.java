/* Stand-in for the LanSong video SDK: OnAddPathListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface OnAddPathListener {
    void onSuccess(Object a0, boolean a1);
    void onPercent(int a0);
}
