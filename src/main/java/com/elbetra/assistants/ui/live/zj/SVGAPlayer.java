/*
 * Plays an SVGA animation decoded from a local file or a URL, and starts it as soon as decoding
 * completes. Callers set the path with setPath, then call prepare, which checks the extension and
 * that the file exists before parseSVGA; parseNetSVGA takes a URL directly. Each parse raises
 * parseSeq, so only the newest request's callbacks take effect. isParser stops a second completion
 * from being applied until the next parse. The shared sound manager is set up before any decode if
 * it has not been already.
 */
package com.elbetra.assistants.ui.live.zj;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SVGAPlayer extends SVGAImageView {
    /**
     * Reset to false when a parse starts and set to true once a decoded entity is applied.
     */
    private final AtomicBoolean isParser = new AtomicBoolean();
    /**
     * Request counter; each callback compares the value it captured with the current one to drop
     * results from superseded parses.
     */
    private final AtomicInteger parseSeq = new AtomicInteger();
    private final SVGAParser svgaParser;

    private String path;
    /**
     * Last decoded entity applied to this view; it stays null until the first decode completes.
     */
    public SVGAVideoEntity svgaEntity;

    public SVGAPlayer(Context context) {
        this(context, null);
    }

    public SVGAPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        svgaParser = new SVGAParser(context);
    }

    /**
     * Only the exact suffixes ".svga" and ".SVGA" pass, so "a.Svga" and a null path return false.
     */
    public boolean check() {
        return null != path && (path.endsWith(".svga")||path.endsWith(".SVGA"));
    }

    public SVGAPlayer setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * A true result means decoding has started, not finished; the drawable arrives later through
     * the parser callback.
     */
    public boolean prepare() {
        if (!check()) {
            LiveModel.showToast("动画资源格式错误");
            return false;
        }

        if (FileUtils.isFileExists(path)) {
            parseSVGA();
            return true;
        } else {
            LiveModel.showToast("动画资源文件不存在");
            return false;
        }
    }

    public void parseSVGA() {
        Log.i("SVGA", "===== parseSVGA SVGASoundManager " + SVGASoundManager.INSTANCE.checkInit());
        if (!SVGASoundManager.INSTANCE.checkInit()) {
            SVGASoundManager.INSTANCE.init();
        }

        isParser.set(false);
        // Two quick calls capture seq 1 and then 2; if the first decode finishes afterwards, 1
        // does not match 2 and its result is ignored.
        final int seq = parseSeq.incrementAndGet();
        svgaParser.decodeFromLocalPath(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if (seq == parseSeq.get()) onParserComplete(svgaVideoEntity);
            }

            @Override
            public void onError() {
                // Only the newest request stops and clears the animation on error, but every error
                // is logged.
                if (seq == parseSeq.get()) stopAnimation(true);
                Log.i("SVGA", "================ onError ================");
            }
        }, null);
    }

    /**
     * Sets the drawable and starts playback at once; subclasses that override startAnimation
     * control whether it really plays.
     */
    private void onParserComplete(SVGAVideoEntity svgaVideoEntity) {
        if (isParser.get()) return;
        isParser.set(true);
        svgaEntity = svgaVideoEntity;
        final SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
        setImageDrawable(svgaDrawable);
        Log.i("SVGA", "================ onComplete ================ " + isAnimating());
        startAnimation();
    }

    public void parseNetSVGA(String url) {
        Log.i("SVGA", "===== parseSVGA SVGASoundManager " + SVGASoundManager.INSTANCE.checkInit());
        if (!SVGASoundManager.INSTANCE.checkInit()) {
            SVGASoundManager.INSTANCE.init();
        }
        try {
            isParser.set(false);
            final int seq = parseSeq.incrementAndGet();
            // A malformed URL throws before any decode is queued and the exception is only
            // printed, but parseSeq has already increased, so results still pending from earlier
            // parses are ignored.
            svgaParser.decodeFromURL(new URL(url),  new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    if (seq == parseSeq.get()) onParserComplete(svgaVideoEntity);
                }

                @Override
                public void onError() {
                    if (seq == parseSeq.get()) stopAnimation(true);
                    Log.i("SVGA", "================ onError ================");
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        startAnimation();
    }

    public void pause() {
        pauseAnimation();
    }

    /**
     * true plays forever (SVGA loops 0), false plays once.
     */
    public void setSvgaLoop(boolean loop) {
        setLoops(loop ? 0 : 1);
    }

    /**
     * Runs callback each time playback finishes.
     */
    public void setCompleteCallback(Runnable callback) {
        // Replaces any callback set before; only onFinished acts, and a null callback is allowed.
        setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (callback != null) callback.run();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    protected void setVolume(float volume) {
        SVGADrawable svgaDrawable = getSVGADrawable();
        // Does nothing while getSVGADrawable returns null, for example before the first decode has
        // been applied.
        if (null != svgaDrawable) svgaDrawable.setVolume(volume);
    }

}
