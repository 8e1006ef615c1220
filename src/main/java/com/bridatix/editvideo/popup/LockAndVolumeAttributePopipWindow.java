/*
 * Shows a popup that adjusts an audio layer's volume, where a confirm or cancel button decides
 * whether the new volume is kept. setTotalLayer picks the mode from the type. For an audio type it
 * reads the layer's current volume, seeds the seek bar with it, and shows the volume panel instead
 * of the lock panel. A drag only records the value where it ends. Confirm writes that value to the
 * layer, while cancel writes back the volume read at open time. dismiss clears the layer and both
 * volumes, so setTotalLayer must be called again before each showing.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOLayer;

public class LockAndVolumeAttributePopipWindow extends BasePopupWindow {

    private TextView lock_tv;
    private TotalLayer totalLayer;
    private LSOLayer  lsoLayer;
    private Switch    aSwitch;
    private boolean   touchEnable;
    private ImageView confirm;
    private ImageView cancel;
    private RelativeLayout lock_rl;
    private LSOAudioLayer lsoAudioLayer;
    /**
     * Volume read from the layer when it is attached. Cancel writes it back.
     */
    private float     originalVolume;
    private LinearLayout volume_ll;
    private CustomSeekBar volume;
    private int type;
    /**
     * Volume chosen by the last completed drag. It starts equal to originalVolume, so confirming
     * without dragging writes the unchanged volume.
     */
    private float numberVolume;

    {
        touchEnable = false;
    }


    public LockAndVolumeAttributePopipWindow(View contentView, int width, int height, Activity mActivity) {
        super(contentView, width, height, mActivity);
        aSwitch = (Switch) contentView.findViewById(R.id.lock_switch);
        lock_tv = (TextView) contentView.findViewById(R.id.lock_popupWindow_title);
        confirm = (ImageView) contentView.findViewById(R.id.lock_popup_iv_confirm);
        cancel = (ImageView) contentView.findViewById(R.id.lock_popup_iv_close);
        lock_rl = (RelativeLayout) contentView.findViewById(R.id.lock_popup_rl);
        volume_ll = (LinearLayout) contentView.findViewById(R.id.audio_adjust_volume);
        volume = (CustomSeekBar) contentView.findViewById(R.id.adjust_attribute_volume_seekbar);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Both checks matter. The layer is null after dismiss, and it is only attached on
                // the audio path of setTotalLayer. Example: opened at 0.8 and dragged to 0.5,
                // confirm sets 0.5.
                if (lsoAudioLayer != null && type == Constant.LAYER_TYPE_AUDIO) {
                    lsoAudioLayer.setAudioVolume(numberVolume);
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Writes back the volume captured at open, so in the example above the layer ends
                // at 0.8.
                if (lsoAudioLayer != null && type == Constant.LAYER_TYPE_AUDIO) {
                    lsoAudioLayer.setAudioVolume(originalVolume);
                }
                dismiss();
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                touchEnable = !isChecked;
            }
        });
        volume.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onProgressChange(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                // Only the end of a drag is kept. Intermediate progress is ignored and nothing
                // reaches the layer here.
                numberVolume = progress;
            }
        });

    }

    private void setLsoAudioLayer(LSOAudioLayer lsoAudioLayer) {
        this.lsoAudioLayer = lsoAudioLayer;
        // Needs a non-null layer, since its volume is read directly. The seek bar is then set in
        // the same units as the layer volume.
        originalVolume = lsoAudioLayer.getAudioVolume();
        numberVolume = originalVolume;
        volume.setProgressValue(originalVolume);
        lock_rl.setVisibility(View.GONE);
        volume_ll.setVisibility(View.VISIBLE);
    }

    private void setLsoLayer(LSOLayer content_top) {
        lsoLayer = content_top;
        aSwitch.setChecked(!lsoLayer.getTouchEnable());
        volume_ll.setVisibility(View.GONE);
        lock_rl.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        lock_tv.setText(title);
    }

    /**
     * Stores the type for the confirm and cancel checks. Any type other than audio leaves the
     * panels and the audio layer as they were.
     */
    public void setTotalLayer(TotalLayer totalLayer, int type) {
        this.totalLayer = totalLayer;
        this.type = type;
        if(type == Constant.LAYER_TYPE_AUDIO){
            setLsoAudioLayer(totalLayer.getLsoAudioLayer());
        }
    }

    @Override
    public void dismiss() {
        // Runs the base dismiss first, then drops the layer references and zeroes both volumes.
        // type and totalLayer stay until the next setTotalLayer.
        super.dismiss();
        lsoLayer = null;
        lsoAudioLayer = null;
        originalVolume = 0;
        numberVolume = 0;
    }
}
