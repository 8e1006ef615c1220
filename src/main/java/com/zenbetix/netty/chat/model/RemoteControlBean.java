package com.zenbetix.netty.chat.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Item handled by remote control. Identity is the sid and cid pair only, in both equals and
 * hashCode.
 */
public class RemoteControlBean {
    //来源
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_LM = 1;
    public static final int SOURCE_GROUP = 2;
    public static final int SOURCE_BG = 3;
    public static final int SOURCE_AD = 4;

    //作用 ,由于太大也分成大类
    public static final int CONTROL_ADD = 1;//添加 1
    public static final int CONTROL_REMOVE = 2;//移除 2
    public static final int CONTROL_RESET = 3;//重置  3
    public static final int CONTROL_SIZE_ADD = 4;//放大 4
    public static final int CONTROL_SIZE_REDUCE = 5;//缩小  5
    /**
     * Diagonal values are not in reading order: 10 is left-up, 11 right-up, 12 left-down and 13
     * right-down.
     */
    public static final int CONTROL_MOVE_LEFT_DOWN = 12;//下左 12
    public static final int CONTROL_MOVE_LEFT = 6;//左  6
    public static final int CONTROL_MOVE_RIGHT = 7;//右 7
    public static final int CONTROL_MOVE_UP = 8;//上 8
    public static final int CONTROL_MOVE_DOWN = 9;//下 9
    public static final int CONTROL_MOVE_LEFT_UP = 10;//上左 10
    public static final int CONTROL_MOVE_RIGHT_UP = 11;//上右 11
    public static final int CONTROL_MOVE_RIGHT_DOWN = 13;//下右 13

    public String sid = "";
    public String cid = "";
    public String name = "";
    public String url = "";
    public String preViewUrl="";
    /**
     * Checked by isImage (1), isVideo (2) and isAnim (8).
     */
    public int type = 0;// anim/video/micro/image
    /**
     * 1 marks the item local. isLocal() also treats a non-http url as local.
     */
    public int isLocal = 0;
    //0 widget 1lm 2group 3bg 4ad
    public int sourceType = 0;
    //1 add 2 remove 3 reset 4sizeAdd 5sizeMinus
    public int control = 0;

    //控制操作时候用的
    public boolean isSelect=false;
    public List<RemoteControlBean>  bgAdList;
    public List<RemoteControlBean>  bgImageList;

    public String bundlePath="";

    public int toggle=0;

    public RemoteControlBean() {
    }

    public RemoteControlBean(String sid, String cid, String name, String url, int type, int isLocal, int sourceType, int control) {

        this.sid = sid;
        this.cid = cid;
        this.name = name;
        this.url = url;

        this.type = type;
        this.isLocal = isLocal;
        this.sourceType = sourceType;
        this.control = control;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RemoteControlBean that = (RemoteControlBean) obj;
        return Objects.equals(sid, that.sid) && Objects.equals(cid, that.cid);
    }

    /**
     * Returns a new empty list when unset, so adding to it does not change the bean.
     */
    public List<RemoteControlBean> getBgAdList() {
        return bgAdList==null?new ArrayList<>():bgAdList;
    }

    public List<RemoteControlBean> getBgImageList() {
        return bgImageList==null?new ArrayList<>():bgImageList;
    }

    public String getDir() {
        return bundlePath==null?"":bundlePath;
    }

    /**
     * Concatenates cid then sid with no separator, for example cid "ab" plus sid "c" gives "abc".
     * A null part appears as "null".
     */
    public String getKey() {
        return cid + sid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPreviewUrl() {
        return preViewUrl == null ? "" : preViewUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getcId() {
        return cid == null ? "" : cid;
    }

    public String getsId() {
        return sid == null ? "" : sid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid, cid);
    }

    public boolean isAd() {
        return SOURCE_AD == this.sourceType;
    }

    public boolean isAdd() {
        return this.control == RemoteControlBean.CONTROL_ADD;
    }

    public boolean isAnim() {
        return type == 8;
    }

    public boolean isGroup() {
        return SOURCE_GROUP == this.sourceType;
    }

    public boolean isGroupImage() {
        return SOURCE_BG == this.sourceType;
    }

    public boolean isImage() {
        return type == 1;
    }

    public boolean isLmWidget() {
        return SOURCE_LM == this.sourceType;
    }

    /**
     * True when the flag is 1, or when the url is non-null and does not start with "http", which
     * includes an empty url. A null url leaves only the flag.
     */
    public boolean isLocal() {
        return 1 == isLocal || (url != null && !url.startsWith("http"));
    }

    public boolean isRemove(){
        return this.control==RemoteControlBean.CONTROL_REMOVE;
    }

    public boolean isToggle() {
        return 1==toggle;
    }

    public boolean isVideo() {
        return type == 2;
    }

    /**
     * Compares with 0, the value of SOURCE_DEFAULT.
     */
    public boolean isWidget() {
        return sourceType == 0;
    }

    @Override
    public String toString() {
        return "RemoteControlBean{" +
                "sid='" + sid + '\'' +
                ", cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", preViewUrl='" + preViewUrl + '\'' +
                ", type=" + type +
                ", isLocal=" + isLocal +
                ", sourceType=" + sourceType +
                ", control=" + control +
                '}';
    }
}
