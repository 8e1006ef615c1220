/* Stand-in for the LanSong video SDK: OnAddAssetProgressListener (com.lansosdk.box), progress and result of adding assets to the edit player. */
package com.lansosdk.box;

import java.util.List;

public interface OnAddAssetProgressListener {
    void onAddAssetProgress(int progress, int current, int total);

    void onAddAssetCompleted(List<LSOLayer> layers, boolean isVideoRender);
}
