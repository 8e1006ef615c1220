/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.NveSize): width and height. */
package com.veltatix.nveffectkit.render;

public class NveSize {
    private int width, height;

    public NveSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }
}
