/*
 * Bottom dialog for tuning seven colour adjustments of one LSOLayer. A horizontal list picks the
 * adjustment, and a seek bar sets its value; each change is stored in the list item and also
 * applied straight to the layer. setmVideoLayer must be called before the seek bar, reset or close
 * is used, because it supplies the layer and fills the list from the layer's current values.
 * dismiss drops the layer and empties the list again. The selected adjustment is kept as its title
 * string in mType and matched against the title array by position.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.bean.AdjustBean;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.AdjustAdapter;
import com.lansosdk.LanSongFilter.LanSongBrightnessFilter;
import com.lansosdk.box.LSOLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频调节
 */
public class VideoAdjustDialog extends BaseDialog {


    /**
     * Adapter and its backing list; initRv creates both in the constructor, so mList is never null
     * afterwards.
     */
    AdjustAdapter mAdapter;
    List<AdjustBean> mList;

    private LSOLayer mVideoLayer;

    /**
     * Indexes 0 to 6 must line up with the setter order in the seek bar listener and with the item
     * order in setmVideoLayer, so the array needs at least seven entries.
     */
    String[] title;

    float speed ;

    LanSongBrightnessFilter bridaTixBrightnessFilter = new LanSongBrightnessFilter();
    RecyclerView rvAdjust;
    CustomSeekBar seekBarSpeed;
    TextView tvReset;
    /**
     * Title of the selected adjustment; while it is empty, seek bar changes are not applied to the
     * layer.
     */
    private String mType;
    ImageView iv_close, iv_confirm;


    public VideoAdjustDialog(Activity activity, boolean cancelable, int gravity) {
        super(activity, cancelable, gravity);
        title = resources.getStringArray(R.array.vlog_adjust_attribute_titles);
         speed =0;
        rvAdjust = findViewById(R.id.rv_adjust);
        seekBarSpeed = findViewById(R.id.seek_bar_filter);
        tvReset = findViewById(R.id.tv_reset);

        // Example: with the third item selected, mType equals title[2], so moving the bar to 1.4
        // stores 1.4 in that item and calls setSaturationFilterPercent2X(1.4).
        seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float value) {
                speed = value;
                if (!TextUtils.isEmpty(mType)) {
                    // Keeps the item's stored progress in step, so selecting the item again puts
                    // the bar back at this value.
                    for (AdjustBean bean : mList) {
                        if (mType.equals(bean.getTitleName())) {
                            bean.setProgress(speed);
                        }
                    }
                    if (mType.equals(title[0]))
                        mVideoLayer.setBrightnessPercent2X(speed);
                    else if (mType.equals(title[1]))
                        mVideoLayer.setContrastFilterPercent2X(speed);
                    else if (mType.equals(title[2]))
                        mVideoLayer.setSaturationFilterPercent2X(speed);
                    else if (mType.equals(title[3]))
                        mVideoLayer.setWhiteBalanceFilterPercent2X(speed);
                    else if (mType.equals(title[4]))
                        mVideoLayer.setSharpFilterPercent2X(speed);
                    else if (mType.equals(title[5]))
                        mVideoLayer.setHueFilterPercent2X(speed);
                    else if (mType.equals(title[6]))
                        mVideoLayer.setExposurePercent2X(speed);
                }
            }

            @Override
            public void onChangeStart(float value) {

            }

            @Override
            public void onChangeEnd(float value) {

            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing mType first means any progress callback raised while the bar moves to 1
                // fails the isEmpty check and does nothing.
                mType = "";
                seekBarSpeed.setProgressValue(1);
                // Writes 1.0 to all seven layer settings, the same value stored into every item
                // below.
                resetPercent();
                for (AdjustBean bean : mList) {
                   bean.setProgress(1);
                }
                mAdapter.refreshItem(0);
                // Reselects the first item, matching the refreshItem(0) highlight above.
                mType=mList.get(0).getTitleName();
            }
        });

         iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_confirm = (ImageView) findViewById(R.id.iv_confirm);

        // Close writes 1.0 to all seven settings, whatever they held when the layer was attached,
        // then dismisses; confirm dismisses and leaves the current values on the layer.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPercent();
                dismiss();
            }
        });

        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                dismiss();
            }
        });
        initRv();
    }

    private void initRv() {
        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvAdjust.setLayoutManager(manager);
        rvAdjust.setNestedScrollingEnabled(false);
        mAdapter = new AdjustAdapter(R.layout.dialog_video_adjust_item, mList);
        rvAdjust.setAdapter(mAdapter);

        // A tap highlights the item, makes it the seek bar's target and moves the bar to that
        // item's stored progress.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdjustBean data = mAdapter.getItem(position);
                mAdapter.refreshItem(position);
                mType = data.getTitleName();
                seekBarSpeed.setProgressValue(mList.get(position).getProgress());
            }
        });
    }

    /**
     * Needs a non-null mVideoLayer, so it only works between setmVideoLayer and dismiss.
     */
    private void resetPercent() {
        mVideoLayer.setBrightnessPercent2X(1.0f);
        mVideoLayer.setContrastFilterPercent2X(1.0f);
        mVideoLayer.setSaturationFilterPercent2X(1.0f);
        mVideoLayer.setSharpFilterPercent2X(1.0f);
        mVideoLayer.setWhiteBalanceFilterPercent2X(1.0f);
        mVideoLayer.setHueFilterPercent2X(1.0f);
        mVideoLayer.setExposurePercent2X(1.0f);
    }

    /**
     * Clears the layer reference and the items after the base dismiss, so the next use needs
     * another setmVideoLayer call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mVideoLayer = null;
        mList.clear();
    }

    /**
     * Rebuilds the seven items in title order from the layer's current values, selects the first
     * item and sets the bar to its value.
     */
    public void setmVideoLayer(LSOLayer mVideoLayer) {
        this.mVideoLayer = mVideoLayer;
        if (mList != null) {
            mList.clear();
        }
        mList.add(new AdjustBean(R.drawable.icon_adjust_brightness_check, R.drawable.icon_adjust_brightness_uncheck, title[0],mVideoLayer.getBrightnessPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_contrast_check, R.drawable.icon_adjust_contrast_uncheck, title[1],mVideoLayer.getContrastFilterPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_saturation_check, R.drawable.icon_adjust_saturation_uncheck, title[2], mVideoLayer.getSaturationFilterPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_temperature_check, R.drawable.icon_adjust_temperature_uncheck, title[3], mVideoLayer.getWhiteBalanceFilterPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_sharpness_check, R.drawable.icon_adjust_sharpness_uncheck, title[4], mVideoLayer.getSharpFilterPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_hue_check, R.drawable.icon_adjust_hue_uncheck, title[5], mVideoLayer.getHueFilterPercent2X()));
        mList.add(new AdjustBean(R.drawable.icon_adjust_exposure_check, R.drawable.icon_adjust_exposure_uncheck, title[6],mVideoLayer.getExposurePercent2X()));

        mAdapter.replaceData(mList);
        mAdapter.refreshItem(0);
        seekBarSpeed.setProgressValue(mVideoLayer.getBrightnessPercent2X());
        mType = mList.get(0).getTitleName();
    }

}
