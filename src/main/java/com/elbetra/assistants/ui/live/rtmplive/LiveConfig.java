/*
 * Mutable push settings: target URL, platform id, resolution level, frame rate, and voice and
 * shopping flags.
 */
package com.elbetra.assistants.ui.live.rtmplive;

public class LiveConfig {
    public String rtmpUrl;
    public String platformId;
    public int resolution = 1;
    public int frameRate = 25;
    public boolean voiceEnabled = true;
    public boolean shoppingEnabled = false;
}
