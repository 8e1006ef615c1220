/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.enumeration.NveFormatType): frame pixel formats. */
package com.veltatix.nveffectkit.render.enumeration;

public enum NveFormatType {
    VIDEO_FRAME_PIXEL_FROMAT_RGBA(0), VIDEO_FRAME_PIXEL_FROMAT_NV21(1), VIDEO_FRAME_PIXEL_FROMAT_NV12(2),
    VIDEO_FRAME_PIXEL_FROMAT_YUV420(3);

    private final int type;

    NveFormatType(int type) { this.type = type; }

    public int getType() { return type; }
}
