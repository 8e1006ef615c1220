/* Stand-in for SVGAPlayer (com.opensource.svgaplayer): the shared sound pool of animations (no sound is played). */
package com.opensource.svgaplayer;

public class SVGASoundManager {
    public static final SVGASoundManager INSTANCE = new SVGASoundManager();
    private boolean inited;

    private SVGASoundManager() {
    }

    public void init() {
        inited = true;
    }

    public boolean checkInit() {
        return inited;
    }

    public void release() {
        inited = false;
    }
}
