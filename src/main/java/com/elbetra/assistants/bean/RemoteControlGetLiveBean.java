/*
 * Holds the remote-control switches for a live program in one nested object. Each InnerBean field
 * is an int flag, and each isOpen method reports on only when its flag equals exactly 1, so 0, 2
 * or any other value reads as off.
 */
package com.elbetra.assistants.bean;

/**
 * 节目遥控直播实体类
 */
public class RemoteControlGetLiveBean {

    /**
     * Not initialized here, so it stays null until assigned; callers must check it before calling
     * its methods.
     */
    public InnerBean client_get_state_data;


    /**
     * A new InnerBean starts with every switch at 1 except client_green, which defaults to 0, so
     * isOpenGreen is false until the flag is set.
     */
    public static class InnerBean {

        /**
         * 是否开启前景遥控
         */
        public int client_usefront = 1;

        /**
         * 是否开启背景+前景遥控
         */
        public int client_bg_frontwidgets = 1;

        /**
         * 声音 1：有声音  0：无声音
         * 0：无声音
         */
        public int client_sound_sound = 1;

        /**
         * 声音 1：有声音  0：无声音
         * 0：无声音
         */
        public int client_sound_video = 1;

        /**
         * 是否开启绿幕
         * 1 打开绿幕 2 关闭绿幕
         */
        public int client_green;

        /**
         * 扫描当前版本号的二维码图标
         * 1-隐藏
         */
        public int client_hidemenu = 1;

        /**
         * 是否开启广告图遥控
         */
        public int client_bg_adpic = 1;

        /**
         *  1：开启人像识别
         */
        public int client_man_show = 1;


        public InnerBean() {

        }

        public boolean isOpenAD() {
            return client_bg_adpic == 1;
        }

        public boolean isOpenAudioSound() {
            return client_sound_sound == 1;
        }

        public boolean isOpenFrontCamera() {
            return client_usefront == 1;
        }

        public boolean isOpenFrontGJ() {
            return client_bg_frontwidgets == 1;
        }

        public boolean isOpenGreen() {
            return client_green == 1;
        }

        public boolean isOpenMan() {
            return client_man_show == 1;
        }

        public boolean isOpenMenu() {
            return client_hidemenu == 1;
        }

        public boolean isOpenVideoSound() {
            return client_sound_video == 1;
        }
    }

}
