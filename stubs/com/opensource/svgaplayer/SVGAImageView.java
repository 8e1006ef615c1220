/* Stand-in for SVGAPlayer (com.opensource.svgaplayer): the ImageView that plays an SVGADrawable. The stand-in keeps the playing
 * state, loops and frame and calls its SVGACallback; frames do not advance by themselves (no renderer). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private boolean animating;
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGADrawable getSVGADrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public boolean getClearsAfterStop() { return clearsAfterStop; }
    public void setClearsAfterStop(boolean b) { clearsAfterStop = b; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback callback) { this.callback = callback; }

    /**
     * Only marks the view as playing: unlike the library, no frame advances and onFinished never
     * comes, whatever loops is set to.
     */
    public void startAnimation() {
        SVGADrawable d = getSVGADrawable();
        if (d == null) return;
        d.setCleared$com_opensource_svgaplayer(false);
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        SVGADrawable d = getSVGADrawable();
        if (d != null && clear) d.clear();
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable d = getSVGADrawable();
        if (d == null) return;
        d.setCurrentFrame$com_opensource_svgaplayer(frame);
        animating = andPlay;
        if (callback != null) callback.onStep(frame, d.getVideoItem().getFrames() == 0 ? 0
                : (frame + 1) / (double) d.getVideoItem().getFrames());
    }

    public void clear() {
        SVGADrawable d = getSVGADrawable();
        if (d != null) d.clear();
        setImageDrawable(null);
    }
}
