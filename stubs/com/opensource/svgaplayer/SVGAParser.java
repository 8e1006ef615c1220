/* Stand-in for SVGAPlayer (com.opensource.svgaplayer): reads an animation file. The SVGA format is not decoded: a file that
 * exists (or a URL) gives an empty SVGAVideoEntity (20 fps, 1 frame) through onComplete, a missing file calls
 * onError; both on the main thread. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    private static void done(boolean ok, ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (ok) callback.onComplete(new SVGAVideoEntity(20, 1));
            else callback.onError();
        });
    }

    public void decodeFromLocalPath(String path, ParseCompletion callback, PlayCallback playCallback) {
        done(path != null && new File(path).isFile(), callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        done(url != null, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        boolean ok;
        try {
            context.getAssets().open(name).close();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        done(ok, callback);
    }

    /** Reads a file path. */
    public void parse(String path, ParseCompletion callback) {
        decodeFromLocalPath(path, callback, null);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
