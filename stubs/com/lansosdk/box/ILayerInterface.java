/* Stand-in for the LanSong video SDK's touchable layer interface (com.lansosdk.box.ILayerInterface): what a layer edit view
   needs of a layer (place, size, rotation, tag). */
package com.lansosdk.box;

public interface ILayerInterface {
    LSOPoint getCenterPositionInView();

    void setCenterPositionInView(float x, float y);

    LSORect getCurrentRectInView();

    String getTag();

    Object getUserObject();

    void setScaledValue(float width, float height);

    float getScaleWidth();

    float getScaleHeight();

    float getRotation();

    void setRotation(float angle);
}
