/* Stand-in for the LanSong video SDK: OnGetThumbnailCountListener, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import android.graphics.Bitmap;
import java.util.List;

public interface OnGetThumbnailCountListener {
    void onThumbnailCount(List<Bitmap> a0);
    void onCompleted(List<Bitmap> a0);
}
