/*
 * Overrides ColorMatrix.setSaturation: after reset, each RGB row's three colour entries become
 * luminance weights times (1 - sat); sat 0 gives 0.213, 0.715, 0.072, and sat 1 gives zeros.
 */
package com.elbetra.assistants.ui.live.filter;

import android.graphics.ColorMatrix;

public class MyColorMatrix extends ColorMatrix {
    @Override
    public void setSaturation(float sat) {
        reset();
        float[] m = getArray();


        float invSat = 1 - sat;
        float R = 0.213f * invSat;
        float G = 0.715f * invSat;
        float B = 0.072f * invSat;

        m[0] = R; m[1] = G; m[2] = B;
        m[5] = R; m[6] = G; m[7] = B;
        m[10] = R; m[11] = G; m[12] = B;
    }
}
