/*
 * Video push settings with defaults of 720x1280 at 30 fps, front camera, full screen and cutout
 * on, plus string keys naming push actions such as start, stop, mirror and camera switch. Integer
 * flags use 1 for on; the is...() methods test for exactly 1, so 0, 2 or any other value reads as
 * off.
 */
package com.zenbetix.netty.chat.model;

import androidx.annotation.Keep;

@Keep
public class VideoMsgBean {
    public int width = 720;//宽度
    public int height = 1280;//高度
    public int frameRate = 30;//帧率
    public int isFrontCamera = 1;//是否前置摄像头
    public int mirror = 0;//是否镜像
    public int type = 0;//是否录制屏幕
    public int full = 1;//是否全面屏
    public int cutout = 1;//是否刘海屏
    /**
     * What the game link sends: 0 the camera picture, 1 the screen (IpLinkGameDialog).
     */
    public int screenType = 0;
    public int inRotation=0;
    public int outRotation=0;

    /**
     * Has no default and stays null until set; toString prints it first.
     */
    public String key;


    public static final String NETTY_PUSH_START = "netty_push_start";
    public static final String NETTY_PUSH_STOP = "netty_push_stop";
    public static final String NETTY_PUSH_MIRROR = "netty_push_mirror";
    public static final String NETTY_PUSH_SWITCH_CAMERA = "netty_push_switch_camera";
    public static final String NETTY_PUSH_CUTOUT = "netty_push_cutout";
    public static final String NETTY_PUSH_FULL = "netty_push_full";


    public boolean isCutout(){
        return cutout==1;
    }

    public boolean isFrontCamera(){
        return 1==isFrontCamera;
    }

    public boolean isFull(){
        return full==1;
    }

    public boolean isMirror(){
        return mirror==1;
    }

    /**
     * Screen recording is read from type, not screenType; type 1 means the screen is recorded.
     */
    public boolean isRecordScreen(){
        return type==1;
    }


    @Override
    public String toString() {
        // Leaves out screenType, inRotation and outRotation.
        return "VideoMsgBean{" +
                "key='" + key + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", frameRate=" + frameRate +
                ", isFrontCamera=" + isFrontCamera +
                ", mirror=" + mirror +
                ", type=" + type +
                ", full=" + full +
                ", cutout=" + cutout +
                '}';
    }

}
