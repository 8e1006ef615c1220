/* Stand-in for the LanSong video SDK's older drawpad layer base (com.lansosdk.box.Layer): keeps the pad and layer sizes,
   the output texture, visibility and alpha, and runs the lifecycle hooks its subclasses override; draws nothing. */
package com.lansosdk.box;

public class Layer {
    protected int padWidth, padHeight;
    protected int layerWidth, layerHeight;
    protected int textureWidth, textureHeight;
    protected int inputTexture = -1;
    protected TransformRenderer renderer;
    protected final Object owner;
    protected final DrawPadUpdateMode updateMode;
    private int outputTexture = -1;
    private boolean visible = true;
    private float alpha = 1f;
    private boolean started;

    public Layer(int padWidth, int padHeight, Object owner, DrawPadUpdateMode updateMode) {
        this.padWidth = padWidth;
        this.padHeight = padHeight;
        this.owner = owner;
        this.updateMode = updateMode;
    }

    protected int onInit() { return 0; }

    protected void setViewPort() {}

    protected void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    protected void onUpdate() {}

    protected void setOutputTexture(int textureId) {
        outputTexture = textureId;
        inputTexture = textureId;
    }

    public int getOutputTexture() { return outputTexture; }

    protected void onDraw() {}

    public boolean isVisible() { return visible; }

    public void setVisibility(boolean visible) { this.visible = visible; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    protected void onRelease() {}

    protected boolean waitInit() { return true; }

    protected boolean isAvailable() { return started; }

    protected void onStart() { started = true; }

    protected void onPause() {}

    protected void onResume() {}
}
