/*
 * Holds one layer's state as it travels between devices: name, visibility, lock, volume, looping,
 * animation timing, transparency, crop type and chroma-key ranges. Type predicates test the
 * inherited type field and this class's fileType against fixed numbers. The CONTROL_LAYER_*
 * constants number the individual adjustments, and each shares its name with one field here. The
 * LAYER_* constants are the type codes. Most predicates repeat those numbers as literals instead
 * of naming the constants, so changing a constant leaves its predicate unchanged.
 */
package com.zenbetix.netty.chat.model;

/**
 * 图层的基本属性
 */
public class RemoteLayerBean extends RemoteBean {
    /**
     * Control codes run from 1 to 21 with no gaps. Each one matches a field by name, for example
     * CONTROL_LAYER_ALPHA with alpha.
     */
    public static final int CONTROL_LAYER_INDEX_UP = 1;
    public static final int CONTROL_LAYER_INDEX_DOWN = 2;
    public static final int CONTROL_LAYER_FULL = 3;
    public static final int CONTROL_LAYER_LOCK = 4;
    public static final int CONTROL_LAYER_SHOW = 5;
    public static final int CONTROL_LAYER_DELETE = 6;
    public static final int CONTROL_LAYER_VOLUME = 7;
    public static final int CONTROL_LAYER_LOOP = 8;
    public static final int CONTROL_LAYER_ANIM = 9;
    public static final int CONTROL_LAYER_ANIM_DURATION = 10;

    public static final int CONTROL_LAYER_DELAY = 11;
    public static final int CONTROL_LAYER_ALPHA = 12;
    public static final int CONTROL_LAYER_BIND_GUIJI = 13;
    public static final int CONTROL_LAYER_CUTOUT = 14;

    public static final int CONTROL_LAYER_MATTING_LEVEL = 15;
    public static final int CONTROL_LAYER_MATTING_GREEN_MIN = 16;
    public static final int CONTROL_LAYER_MATTING_GREEN_MAX = 17;
    public static final int CONTROL_LAYER_MATTING_RED_MIN = 18;
    public static final int CONTROL_LAYER_MATTING_RED_MAX = 19;
    public static final int CONTROL_LAYER_MATTING_BLUE_MIN = 20;
    public static final int CONTROL_LAYER_MATTING_BLUE_MAX = 21;

    /**
     * Type codes are not contiguous and not declared in numeric order. LAYER_GJ is 4 while
     * LAYER_GJ_VIDEO is 3, and isGJ accepts both.
     */
    public static final int LAYER_BG = 0;
    public static final int LAYER_MULTI = 1;
    public static final int LAYER_CAMERA = 2;

    public static final int LAYER_GJ = 4;
    public static final int LAYER_GJ_VIDEO = 3;
    public static final int LAYER_FONT = 11;
    public static final int LAYER_MUSIC = 7;
    public static final int LAYER_SVGA = 8;

    public static final int LAYER_CLOCK = 10;
    public static final int LAYER_WEB = 12;
    public static final int LAYER_ANCHOR = 13;
    public static final int LAYER_GAME = 14;
    public static final int LAYER_MAN_MARK = 100;

    public static final int LAYER_PRE = 9;
    /**
     * 图层标题
     */
    public String name;
    /**
     * 是否隐藏图层
     */
    public boolean hidden = false;

    /**
     * 是否锁定图层
     */
    public int lock = 0;
    /**
     * 图层音量
     */
    public int volume = 100;
    /**
     * 图层循环顺序
     */
    public int loop = 0;
    /**
     * 动画类型
     */
    public int anim = 0;
    /**
     * 图层动画时长，0-10s,0-100
     */
    public float animDuration = 0.f;
    /**
     * Only the value 1 counts as bound in isBindGuiji.
     */
    public int bindGuiJi = 0;
    /**
     * 图层透明度
     */
    public int alpha = 0;
    /**
     * 图层间隔时间，0-5s,0-50
     */
    public int delay = 0;
    /**
     * 图层裁剪类型
     */
    public int cutout = 0;

    /**
     * 绿幕相关-----------------start
     */
    public int mattingLevel = 50;
    /**
     * Ranges are stored as min/max pairs, and the defaults equal those in RemoteToggleBean.
     */
    public int mattingGreenMin = 0;
    public int mattingGreenMax = 210;
    public int mattingRedMin = 230;
    public int mattingRedMax = 390;
    public int mattingBlueMin = 170;
    public int mattingBlueMax = 260;
    /**
     * 绿幕相关------------------end
     */

    /**
     * 图层文件类型
     */
    public int fileType;
    public String tag;
    /**
     * 是否选中
     */
    public boolean isSelect;

    /**
     * A null name becomes an empty string, so callers can use the result without a null check.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    /**
     * Only lock == 1 counts as locked, so 0 and any other value such as 2 read as unlocked.
     */
    public boolean isLock() {
        return lock == 1;
    }

    public boolean isBg() {
        return type == 0;
    }

    @Override
    public boolean isMulti() {
        return type == 1;
    }

    public boolean isAnchor() {
        return type == 13;
    }

    @Override
    public boolean isCamera() {
        return type == 2;
    }

    public boolean isVideo() {
        return fileType == 1;
    }

    /**
     * Scales seconds to the 0-100 range described on animDuration, truncating toward zero: 2.57f
     * times 10 gives 25.7, which becomes 25.
     */
    public int getAnimDurationInt() {
        return (int) (animDuration * 10);
    }

    /**
     * The sense is inverted: the default 0 means looping, and any non-zero value returns false.
     */
    public boolean isLoop() {
        return loop == 0;
    }

    public boolean isBindGuiji() {
        return bindGuiJi == 1;
    }

    public boolean isZJSvga() {
        return type == 8;
    }

    public boolean isGJ() {
        // Both GJ type codes, 4 and 3, count here.
        return type == 4 || type == 3;
    }

    @Override
    public boolean isZJ() {
        // True for the SVGA code 8 or for 10, which equals LAYER_CLOCK.
        return isZJSvga() || 10 == type;
    }

    public boolean isGJVideo() {
        // Needs both a GJ type (3 or 4) and fileType 1. A GJ layer with any other fileType returns
        // false.
        return isGJ() && isVideo();
    }

    public boolean isShow() {
        return !hidden;
    }

    @Override
    public boolean isFont() {
        return type == 11;
    }

    @Override
    public boolean isGame() {
        return type == 14;
    }

    @Override
    public String toString() {
        // The parent's toString is appended after the closing brace, so inherited fields follow
        // this class's fields.
        return "RemoteLayerBean{" +
                "name='" + name + '\'' +
                ", hidden=" + hidden +
                ", lock=" + lock +
                ", volume=" + volume +
                ", loop=" + loop +
                ", anim=" + anim +
                ", animDuration=" + animDuration +
                ", bindGuiJi=" + bindGuiJi +
                ", alpha=" + alpha +
                ", delay=" + delay +
                ", cutout=" + cutout +
                ", mattingLevel=" + mattingLevel +
                ", mattingGreenMin=" + mattingGreenMin +
                ", mattingGreenMax=" + mattingGreenMax +
                ", mattingRedMin=" + mattingRedMin +
                ", mattingRedMax=" + mattingRedMax +
                ", mattingBlueMin=" + mattingBlueMin +
                ", mattingBlueMax=" + mattingBlueMax +
                ", fileType=" + fileType +
                ", tag='" + tag + '\'' +
                ", isSelect=" + isSelect +
                '}' + super.toString();
    }
}
