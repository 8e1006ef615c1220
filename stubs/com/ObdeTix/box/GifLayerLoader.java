/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): GifLayerLoader, opens a GIF for a layer: the size is read from the file's first frame with BitmapFactory (the native GIF decoder's frames are not used); start and setSwitchTask hand the loaded GIF on. */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.BitmapFactory;

public class GifLayerLoader {
    final String path;
    int width, height;

    public GifLayerLoader(String path) { this.path = path; }

    /** Reads the size; true when the file is a decodable picture. */
    public boolean load(Context context, long nativeHandle) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        width = o.outWidth;
        height = o.outHeight;
        return width > 0 && height > 0;
    }

    public boolean open(Context context, long nativeHandle) { return load(context, nativeHandle); }

    public boolean isValid(Context context, long nativeHandle) { return load(context, nativeHandle); }

    public boolean start(GifLayerCallback callback) {
        callback.onLoaded(this);
        return true;
    }

    public void setSwitchTask(GifSwitchTask task) { task.run(); }
}
