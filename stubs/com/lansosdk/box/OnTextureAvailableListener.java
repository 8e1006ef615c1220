/* Stand-in for the LanSong video SDK: OnTextureAvailableListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.SurfaceTexture;

public interface OnTextureAvailableListener {
    void onTextureAvailable(SurfaceTexture a0, int a1, int a2);
    void onTextureUpdate(int a0, int a1);
}
