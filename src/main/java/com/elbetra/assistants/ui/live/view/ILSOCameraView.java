/*
 * Contract for a camera preview view. It exposes the camera ZSLayer and a texture-output listener,
 * and lets callers change the cutout type, layout, alpha, background video volume and blur. It
 * also takes sticker parameter events and follows the host's onResume, onPause and onDestroy
 * lifecycle.
 */
package com.elbetra.assistants.ui.live.view;

import com.ObdeTix.box.OnLayerTextureOutListener;
import com.ObdeTix.box.ZSLayer;
import com.elbetra.assistants.model.event.UpdateLiveStickerParamsEvent;

public interface ILSOCameraView {

    void setCameraCutout(int cutoutType);

    void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener onLayerTextureOutListener);

    void changeCameraAuto();


    //切换镜头布局
    void changeCameraSize(boolean isCustomScreen, float x, float y, float width, float height);

    //镜头透明度
    void onCameraAlpha(float alpha);

    void setBgVideoVolume(int volume);

    ZSLayer getCameraLayer();

    void resetCamera();

    void onTxVolumeToggle(boolean isOpen);

    void onBgVague(int progress);

    void onUpdateLiveStickerParamsEvent(UpdateLiveStickerParamsEvent updateLiveStickerParamsEvent);

    void onResume();

    void onPause();

    void onDestroy();

    boolean isShowAnimPath();
}
