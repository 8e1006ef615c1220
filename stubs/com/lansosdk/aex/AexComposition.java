/* Stand-in for the LanSong video SDK: AexComposition, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex;

import java.util.List;

public class AexComposition {
    public List<LSOAexImage> getImageList() { return null; }
    public List<LSOAexText> getTextList() { return null; }
    public long getDurationUs() { return 0L; }
    public int getHeight() { return 0; }
    public int getTotalFrames() { return 0; }
    public int getWidth() { return 0; }
}
