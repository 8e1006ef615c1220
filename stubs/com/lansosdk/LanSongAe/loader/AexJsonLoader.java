/* Stand-in for the LanSong AE-json loader (com.lansosdk.LanSongAe.loader.AexJsonLoader): the native After Effects engine is
   not available, so every load reports that nothing was loaded. */
package com.lansosdk.LanSongAe.loader;

import android.content.Context;

import com.lansosdk.box.PathPrepareCallback;
import com.lansosdk.box.StreamPrepareCallback;

import java.io.InputStream;

public class AexJsonLoader {
    public static void loadAsync(Context context, String path, PathPrepareCallback callback) { callback.onLoaded(null); }

    public static void loadAsync(Context context, InputStream in, StreamPrepareCallback callback) { callback.onLoaded(null); }
}
