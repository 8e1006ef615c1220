package com.veltatix.nveffectkit.microShape;

public enum NveMicroShapeTypeEnum {
    //脸型:头大小
    HEAD_SIZE,
    //脸型:颧骨宽度
    CHEEKBONE_WIDTH,
    //脸型:下颚宽度
    JAW_WIDTH,
    //脸型:太阳穴宽度
    TEMPLE_WIDTH,
    //脸型:鼻唇沟
    NASOLABIAL_FOLDS,
    // 美肤:去黑眼圈
    DARK_CIRCLES,
    // 美肤:增亮眼睛
    BRIGHTEN_EYES,
    // 美肤:白牙
    WHITEN_TEETH,
    // 眼睛:眼睛角度
    EYE_ANGLE_DEGREE,
    // 眼睛:眼睛间距
    EYE_DISTANCE,
    // 眼睛:眼睛高度
    EYE_HEIGHT,
    // 眼睛:眼睛宽度
    EYE_WIDTH,
    // 眼睛:眼睛弧度
    EYE_ARC,
    // 眼睛:眼睛Y轴偏移
    EYE_Y_OFFSET,
    // 鼻子:人中
    PHILTRUM,
    // 鼻子:鼻翼/鼻梁宽度
    NOSE_BRIDGE_WIDTH,
    // 鼻子:鼻头
    NOSE_HEAD,
    // 眉毛:眉毛浓淡
    EYEBROW_THICKNESS,
    // 眉毛:眉毛角度
    EYEBROW_ANGLE,
    // 眉毛:眉毛上下
    EYEBROW_Y_OFFSET,
    // 眉毛:眉毛左右
    EYEBROW_X_OFFSET;

    /**
     * Matches constant names ignoring case, e.g. "eye_width" gives EYE_WIDTH. Null or unknown
     * names give null rather than throwing, unlike valueOf.
     */
    public static NveMicroShapeTypeEnum fromName(String name) {
        if (name == null) {
            return null;
        }
        for (NveMicroShapeTypeEnum type : values()) {
            if (name.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }
}
