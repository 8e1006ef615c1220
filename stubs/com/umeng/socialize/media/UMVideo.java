/* Stand-in for Umeng share (com.umeng.socialize.media.UMVideo): a video URL or path to share. */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
