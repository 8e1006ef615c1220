package com.zenbetix.netty.chat.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Item handled by remote control. Identity is the sid and cid pair only, in both equals and
 * hashCode. sid, cid, type, sourceType, control, toggle, jsonInfo and preViewUrl, and the
 * is...() tests of sourceType, come from RemoteBean, as for RemoteLayerBean.
 */
public class RemoteControlBean extends RemoteBean {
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

    public String name = "";
    public String url = "";
    /**
     * 1 marks the item local. isLocal() also treats a non-http url as local.
     */
    public int isLocal = 0;

    //控制操作时候用的
    public boolean isSelect=false;
    public List<RemoteControlBean>  bgAdList;
    public List<RemoteControlBean>  bgImageList;

    public String bundlePath="";

    // The item's state as the host sends it: volume 0-100, alpha, cutout (matting), duration in
    // the source's unit, enterTime (delay), loop / loop1, isContinue, hidden; isPlay 1 plays; vip as
    // MaterialBean's (1 member, 4 super member); moduleType as BgEntity's (0 custom); editType 1
    // for a recorded background that cannot be edited.
    public int volume = 100;
    public int alpha = 0;
    public int cutout = 0;
    public float duration = 0f;
    public int enterTime = 0;
    public boolean loop = false;
    public int loop1 = 0;
    public boolean isContinue = true;
    public boolean hidden = false;
    public int isPlay = 0;
    public int vip = 0;
    public int moduleType = 0;
    public int editType = 0;

    public RemoteControlBean() {
    }

    /**
     * A list's fixed first item, such as the "add" or default entry of a category.
     */
    public RemoteControlBean(String sid, int sourceType, String name) {
        this.sid = sid;
        this.sourceType = sourceType;
        this.name = name;
    }

    public static RemoteControlBean create(String sid, String cid, int sourceType, int control) {
        RemoteControlBean bean = new RemoteControlBean();
        bean.sid = sid;
        bean.cid = cid;
        bean.sourceType = sourceType;
        bean.control = control;
        return bean;
    }

    public boolean isPlay() {
        return 1 == isPlay;
    }

    /**
     * Member material, as MaterialBean.isVip: a member's (1) or a super member's (4).
     */
    public boolean isVip() {
        return vip == 1 || vip == 4;
    }

    public boolean isSuperVip() {
        return vip == 4;
    }

    /**
     * A template background from the net or a zip, not one the user made (BgEntity.moduleType).
     */
    public boolean isOriginal() {
        return moduleType > 0;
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
