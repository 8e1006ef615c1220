/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayoutSize, a width and height. */
package com.ObdeTix.box;

public class LayoutSize {
    public float width;
    public float height;

    public LayoutSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
