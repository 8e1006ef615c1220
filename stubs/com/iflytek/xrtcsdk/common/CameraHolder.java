/* Stand-in for the iFlytek XRTC SDK server addresses (com.iflytek.xrtcsdk.common.CameraHolder): the config and media
   server endpoints (on the reserved .invalid domain: the vendor's servers can't be reached from here). */
package com.iflytek.xrtcsdk.common;

public class CameraHolder {
    public static final String CONFIG_INFO = "http://xrtc.invalid/config/info";
    public static final String MEDIA_SERVER_INFO = "http://xrtc.invalid/media/server";
}
