/*
 * Looks up a submenu popup's matting, delete, audio-volume and back views and exposes them as
 * public fields. No listeners are attached here, so whoever creates the popup must set click
 * handlers on these fields for the menu to act.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

public class OldStyleAssetsMenuPopupWindow extends BasePopupWindow {


    public LinearLayout mattingLevel;
    public ImageView back;
    public LinearLayout delete;
    public LinearLayout audioVolume;

    public OldStyleAssetsMenuPopupWindow(View contentView, int width, int height, Activity mActivity){
        super(contentView, width, height, mActivity);
        mattingLevel = (LinearLayout) contentView.findViewById(R.id.setting_green_matting);
        delete = (LinearLayout) contentView.findViewById(R.id.setting_pop_delete);
        back = (ImageView) contentView.findViewById(R.id.iv_submenu_return);
        audioVolume = (LinearLayout) contentView.findViewById(R.id.setting_pop_audio_volume);

    }

}
