/*
 * Carries one control message about an item. sid and cid identify the item, sourceType gives its
 * kind, control holds the command code, and toggle, type, jsonInfo and preViewUrl add detail. The
 * CONTROL_ and SOURCE_ constants are the codes those fields take, and each is* method compares one
 * field with one code so callers can branch without the numbers. The string getters turn null into
 * an empty string, while getKey and toString read the raw fields.
 */
package com.zenbetix.netty.chat.model;

public class RemoteBean {

    /**
     * These start as empty strings but are public and can be set to null; getsId and getcId guard
     * against that.
     */
    public String sid = "";
    public String cid = "";
    public int sourceType = 0;

    /**
     * Codes for the control field; subclasses reuse some of these names with other numbers.
     */
    public static final int CONTROL_NOR = 0;
    public static final int CONTROL_ADD = 1;
    public static final int CONTROL_REMOVE = 2;
    public static final int CONTROL_RESET = 3;
    public static final int CONTROL_SIZE_ADD = 4;
    public static final int CONTROL_SIZE_REDUCE = 5;
    public static final int CONTROL_MOVE_LEFT = 6;
    public static final int CONTROL_MOVE_RIGHT = 7;
    public static final int CONTROL_MOVE_UP = 8;
    public static final int CONTROL_MOVE_DOWN = 9;
    public static final int CONTROL_MOVE_LEFT_UP = 10;
    public static final int CONTROL_MOVE_RIGHT_UP = 11;
    public static final int CONTROL_MOVE_LEFT_DOWN = 12;
    public static final int CONTROL_MOVE_RIGHT_DOWN = 13;
    public static final int CONTROL_FULL = 14;
    public static final int CONTROL_PLAY = 15;
    public static final int CONTROL_POSITION_UP = 16;
    public static final int CONTROL_POSITION_DOWN = 17;
    public static final int CONTROL_EDIT = 18;
    public static final int CONTROL_SHOW = 19;
    public static final int CONTROL_HIDE = 20;
    public static final int CONTROL_VOLUME = 21;
    public static final int CONTROL_CUTOUT = 22;
    public static final int CONTROL_REMOVE_ALL = 23;
    public static final int CONTROL_EDIT_TIME = 24;
    public static final int CONTROL_INSERT = 25;
    public static final int CONTROL_SAVE = 26;
    public static final int CONTROL_SELECT_POS = 27;

    public static final int CONTROL_ANIM_TOGGLE = 28;
    public static final int CONTROL_LINK_PATH = 29;
    public static final int CONTROL_CANCEL_LINK_PATH = 30;

    public static final int CONTROL_TAB_POST = 31;

    public static final int CONTROL_PLAY_ANIM_PATH = 32;
    public static final int CONTROL_ROTATE = 33;
    public static final int CONTROL_TOUCH_SCALE = 34;

    public static final int CONTROL_TOUCH_MOVE = 35;
    public static final int CONTROL_PLAY_LOOP = 36;
    public static final int CONTROL_ALPHA = 37;

    public static final int CONTROL_DELAY_TIME = 38;
    public static final int CONTROL_CONTINUE = 39;
    public static final int CONTROL_ROTATE_LEFT = 40;
    public static final int CONTROL_ROTATE_RIGHT = 41;

    /**
     * Holds one of the CONTROL_ codes and defaults to CONTROL_NOR (0).
     */
    public int control = CONTROL_NOR;
    /**
     * RemoteAnchorBean's factory sets this to 1 or 0; only 1 makes isToggle true.
     */
    public int toggle = 0;
    /**
     * Subtype read together with sourceType: with SOURCE_GJ, 1 satisfies isImageGJ and 2 satisfies
     * isVideoGj.
     */
    public int type = 0;
    /**
     * Free string; isMuBan and isBgGroup treat the exact values "2" and "1" as flags.
     */
    public String jsonInfo;
    public String preViewUrl = "";

    public RemoteBean() {

    }

    /**
     * Codes stored in sourceType, each tested by one of the is* methods below.
     */
    public static final int SOURCE_GJ = 0;
    public static final int SOURCE_GROUP = 2;
    public static final int SOURCE_BG = 3;
    public static final int SOURCE_AD = 4;
    public static final int SOURCE_MULTI = 5;
    public static final int SOURCE_MUSIC = 6;
    public static final int SOURCE_LAYER = 7;
    public static final int SOURCE_ZJ = 8;
    public static final int SOURCE_ANIM_PATH = 9;
    public static final int SOURCE_FONT = 10;
    public static final int SOURCE_SPORT = 11;
    public static final int SOURCE_CAMERA = 12;
    public static final int SOURCE_CLOCK = 13;
    public static final int SOURCE_WEB = 13;
    public static final int SOURCE_SVGA = 14;
    public static final int SOURCE_PRE = 15;
    public static final int SOURCE_PHANTOM = 16;
    public static final int SOURCE_MAN_MARK = 17;
    public static final int SOURCE_ANCHOR = 18;
    public static final int SOURCE_COLOR = 19;
    public static final int SOURCE_AUDIO = 20;
    public static final int SOURCE_ANCHOR_TEXT = 21;
    public static final int SOURCE_GAME = 22;


    /**
     * Compares with this class's CONTROL_ADD (1), even on subclasses that declare their own
     * CONTROL_ADD.
     */
    public boolean isAdd() {
        return control == CONTROL_ADD;
    }

    public boolean isRemove() {
        return control == CONTROL_REMOVE;
    }

    /**
     * Needs both sourceType SOURCE_GJ and type 2; isGJOrTx checks sourceType alone and accepts any
     * type.
     */
    public boolean isVideoGj() {
        return sourceType == SOURCE_GJ && type == 2;
    }

    public boolean isImageGJ() {
        if (sourceType == SOURCE_GJ && type == 1)
            return true;
        return false;
    }

    public boolean isAudio() {
        return SOURCE_AUDIO == sourceType;
    }

    public boolean isGame(){
        return SOURCE_GAME == sourceType;
    }

    public boolean isGJOrTx() {
        return sourceType == SOURCE_GJ;
    }

    public boolean isZJ() {
        return SOURCE_ZJ == sourceType;
    }

    public boolean isSport() {
        return SOURCE_SPORT == sourceType;
    }

    public boolean isGroup() {
        return SOURCE_GROUP == sourceType;
    }

    /**
     * Returns false whatever the fields hold; no sourceType check is made.
     */
    public boolean isWeb(){
        return false;
    }

    /**
     * Calling equals on the literal makes a null jsonInfo give false instead of throwing.
     */
    public boolean isMuBan() {
        return "2".equals(jsonInfo);
    }

    public boolean isBgGroup() {
        return "1".equals(jsonInfo);
    }

    public boolean isGroupImage() {
        return SOURCE_BG == sourceType;
    }

    public boolean isAd() {
        return SOURCE_AD == sourceType;
    }

    public boolean isMulti() {
        return SOURCE_MULTI == sourceType;
    }

    public boolean isMusic() {
        return SOURCE_MUSIC == sourceType;
    }

    public boolean isLayer() {
        return SOURCE_LAYER == sourceType;
    }

    public boolean isAnimPath() {
        return SOURCE_ANIM_PATH == sourceType;
    }

    public boolean isFont() {
        return SOURCE_FONT == sourceType;
    }

    public boolean isCamera() {
        return SOURCE_CAMERA == sourceType;
    }

    public boolean isClock() {
        return SOURCE_CLOCK == sourceType;
    }

    public boolean isColor() {
        return SOURCE_COLOR == sourceType;
    }

    public boolean isPre() {
        return SOURCE_PRE == sourceType;
    }

    public boolean isPhantom() {
        return SOURCE_PHANTOM == sourceType;
    }

    public boolean isSVGA() {
        return SOURCE_SVGA == sourceType;
    }

    /**
     * Any value other than 1, including 0 or 2, counts as off.
     */
    public boolean isToggle() {
        return toggle == 1;
    }

    public String getsId() {
        return sid == null ? "" : sid;
    }

    public String getcId() {
        return cid == null ? "" : cid;
    }

    public String getJsonInfo() {
        return jsonInfo == null ? "" : jsonInfo;
    }

    /**
     * Built from the raw fields, so a null part prints as "null"; for example, cid "a" and sid "b"
     * give "a-b".
     */
    public String getKey() {
        return cid + "-" + sid;
    }

    @Override
    public String toString() {
        return "RemoteBean{" +
                "sid='" + sid + '\'' +
                ", cid='" + cid + '\'' +
                ", sourceType=" + sourceType +
                ", control=" + control +
                ", toggle=" + toggle +
                ", type=" + type +
                ", jsonInfo='" + jsonInfo + '\'' +
                '}';
    }

    public boolean isManMark() {
        return SOURCE_MAN_MARK == sourceType;
    }

    /**
     * Null-safe like the other getters; preViewUrl starts as an empty string.
     */
    public String getPreviewUrl() {
        return preViewUrl == null ? "" : preViewUrl;
    }
}
