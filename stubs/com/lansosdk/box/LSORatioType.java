/* Stand-in for the LanSong video SDK: LSORatioType (com.lansosdk.box), the composition aspect ratios of the edit player. */
package com.lansosdk.box;

public enum LSORatioType {
    RATIO_NONE(0, 0), RATIO_ORIGINAL(0, 0), RATIO_9_16(9, 16), RATIO_16_9(16, 9), RATIO_1_1(1, 1), RATIO_4_3(4, 3),
    RATIO_3_4(3, 4), RATIO_2_1(2, 1), RATIO_235_1(2.35f, 1), RATIO_185_1(1.85f, 1), RATIO_4_5(4, 5), RATIO_6_7(6, 7);

    final float w, h;

    LSORatioType(float w, float h) {
        this.w = w;
        this.h = h;
    }
}
