/* Stand-in for the LanSong video SDK's rectangle (com.lansosdk.box.LSORect), used by both SDK copies: position and size of a layer. */
package com.lansosdk.box;

public class LSORect {
    public float x, y, width, height;
    public float left, top, right, bottom;

    public LSORect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        left = x;
        top = y;
        right = x + width;
        bottom = y + height;
    }

    public float width() { return width; }

    public float height() { return height; }

    @Override
    public String toString() { return "LSORect[" + x + "," + y + " " + width + "x" + height + "]"; }
}
