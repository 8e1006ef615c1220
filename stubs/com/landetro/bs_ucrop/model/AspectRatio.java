/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.model.AspectRatio): a titled X:Y ratio. */
package com.landetro.bs_ucrop.model;

public class AspectRatio {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public String getAspectRatioTitle() { return title; }

    public float getAspectRatioX() { return x; }

    public float getAspectRatioY() { return y; }
}
