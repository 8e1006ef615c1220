/* Stand-in for the LanSong video SDK: OnObdeTixLayerTouchEventListener (com.lansosdk.box), touch gestures on a player's layer. */
package com.lansosdk.box;

public interface OnObdeTixLayerTouchEventListener {
    void onLayerTouchDown(LSOLayer layer);

    void onLayerTouchUp();

    void onLayerTouchMove(LSOLayer layer, float translationX, float translationY);

    void onLayerTouchRotate(LSOLayer layer, float angle);

    void onLayerTouchRotate3D(LSOLayer layer, float x, float y, float z);

    void onLayerTouchScale(LSOLayer layer, float scaleX, float scaleY);
}
