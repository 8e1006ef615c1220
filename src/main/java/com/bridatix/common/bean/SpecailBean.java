/*
 * Describes one effect item (foreground, background, group or music) with its media paths,
 * selection flag and local or download state.
 */
package com.bridatix.common.bean;

public class SpecailBean {
    /**
     * The type codes 1 to 6 below are the values stored in the type field.
     */
    public static final int FOREGROUND_TYPE = 1;
    public static final int FOREGROUND_MV_TYPE = 2;
    public static final int BACKGROUND_TYPE = 3;
    public static final int BACKGROUND_MV_TYPE = 4;
    public static final int GROUP_TYPE = 5;

    /**
     * 背景音乐的特效类型
     */
    public static final int MUSIC_TYPE = 6;

    public String title;
    public int type;      //类型
    public boolean selected = false;
    public String path;
    public String mvPath;
    public String colorMvPath;
    public String maskMvPath;
    public String previewPath;
    public String group;
    public boolean hasLocal = false;
    public boolean hasDownLoading = false;

    @Override
    public String toString() {
        // The text form leaves out the group field.
        return "SpecailBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", path='" + path + '\'' +
                ", mvPath='" + mvPath + '\'' +
                ", colorMvPath='" + colorMvPath + '\'' +
                ", maskMvPath='" + maskMvPath + '\'' +
                ", previewPath='" + previewPath + '\'' +
                ", selected=" + selected +
                ", hasLocal=" + hasLocal +
                ", hasDownLoading=" + hasDownLoading +
                '}';
    }
}
