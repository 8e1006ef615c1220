/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsColor): an RGBA colour with float channels 0..1. */
package com.meicam.sdk;

public class NvsColor {
    public float r, g, b, a;

    public NvsColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
