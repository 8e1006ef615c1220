/* Stand-in for the LanSong video SDK: OnAexImageSelectedListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import com.lansosdk.aex.LSOAexImage;

public interface OnAexImageSelectedListener {
    void onSelected(LSOAexImage a0);
    void onCancel();
}
