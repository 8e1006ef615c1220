/* Stand-in for the LanSong video SDK: ILSOTouchInterface (com.lansosdk.videoeditor), what a layer touch view asks of a player or camera view. */
package com.lansosdk.videoeditor;

import com.lansosdk.box.ILayerInterface;

public interface ILSOTouchInterface {
    ILayerInterface getTouchPointLayer(float x, float y);

    int getViewWidth();

    int getViewHeight();
}
