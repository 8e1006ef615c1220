/* Stand-in for the LanSong video SDK: LSOMosaicRect (com.lansosdk.box), a mosaic area of a layer: keeps whether it is on,
   its rectangle (with the layer size it was given for) and its pixel width; nothing is drawn. */
package com.lansosdk.box;

public class LSOMosaicRect {
    private boolean enable;
    private LSORect rect;
    private float layerWidth, layerHeight;
    private float pixelWidth = 0.1f;

    public void setEnable(boolean enable) { this.enable = enable; }

    public boolean isEnable() { return enable; }

    public void setMosaicRect2(LSORect rect, float layerWidth, float layerHeight) {
        this.rect = rect;
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
    }

    public LSORect getMosaicRect() { return rect; }

    public float getPixelWidth() { return pixelWidth; }

    public void setPixelWidth(float width) { pixelWidth = width; }
}
