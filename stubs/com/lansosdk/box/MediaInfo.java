/* Stand-in for the LanSong video SDK: MediaInfo (com.lansosdk.box), a media file's info (MediaProbe) as the GIF layer reads it. */
package com.lansosdk.box;

public class MediaInfo extends MediaProbe {
    public MediaInfo(String path) { super(path); }
}
