/* Stand-in for the LanSong video SDK: ILayerInterface, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public interface ILayerInterface {
    LSOPoint getCenterPositionInView();
    void setCenterPositionInView(float a0, float a1);
    LSORect getCurrentRectInView();
    String getTag();
    Object getUserObject();
    void setScaledValue(float a0, float a1);
    float getScaleWidth();
    float getScaleHeight();
    float getRotation();
    void setRotation(float a0);
}
