/* Stand-in for the renamed copy's two-pass Gaussian blur (com.ObdeTix.BridaTixFilter.BridaTixGaussianBlurFilter): keeps its blur factor and its two passes. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixGaussianBlurFilter extends BridaTixFilter {
    private final BridaTixFilter body1 = new BridaTixFilter();
    private final BridaTixFilter body2 = new BridaTixFilter();
    private float blurFactor = 1f;

    public void setBlurFactor(float factor) { blurFactor = factor; }

    public float getBlurFactor() { return blurFactor; }

    public BridaTixFilter getBlurBody1() { return body1; }

    public BridaTixFilter getBlurBody2() { return body2; }
}
