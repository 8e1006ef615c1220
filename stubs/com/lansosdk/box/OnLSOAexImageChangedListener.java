/* Stand-in for the LanSong video SDK: OnLSOAexImageChangedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import com.lansosdk.aex.LSOAexImage;

public interface OnLSOAexImageChangedListener {
    void onAexPlayerAexImageChanged(int a0, LSOAexImage a1);
}
