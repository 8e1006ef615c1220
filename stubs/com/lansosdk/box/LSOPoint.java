/* Stand-in for the LanSong video SDK's point (com.lansosdk.box.LSOPoint), used by both SDK copies. */
package com.lansosdk.box;

public class LSOPoint {
    public float x, y;

    public LSOPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
