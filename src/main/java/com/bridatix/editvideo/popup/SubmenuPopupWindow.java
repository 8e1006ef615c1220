/*
 * Context menu for one selected editor layer. setTotalLayer stores the layer and picks out its SDK
 * object by layer type, and setMenuType shows only the buttons that suit that kind of layer. The
 * buttons then act on the stored objects: they open the adjust popup, delete through the listener,
 * cycle mirror states or open a volume popup. dismiss clears every stored layer object and closes
 * the adjust popup, so setTotalLayer must be called again before each reuse.
 * setAdjustAttributePopupWindow must be called before dismiss runs or the settings button is
 * pressed.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;

public class SubmenuPopupWindow extends BasePopupWindow {

    public ImageView back;
    private OnSubmenuOperationListener onSubmenuOperationListener;
    LinearLayout setting_ll;
    LinearLayout delete_ll;
    public LinearLayout animation_ll;
    LinearLayout overturn_video_ll;
    LinearLayout volume_audio_ll;
    TotalLayer totalLayer;
    /**
     * Only the field that matches the layer's type is filled by setTotalLayer; the others stay
     * null until dismiss clears them all.
     */
    LSOLayer lsoLayer;
    LSOAudioLayer lsoAudioLayer;
    LSOEffect lsoEffect;
    /**
     * Holds the kind of layer last passed to setMenuType; it is forwarded to the adjust popup when
     * the settings button is pressed.
     */
    String type;
    AdjustAttributePopupWindow adjustAttributePopupWindow;

    /**
     * Counts mirror clicks for the whole life of the popup; dismiss does not reset it, so the
     * cycle carries on across different layers.
     */
    int countClick = 0; // 翻转次数

    public SubmenuPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        back = (ImageView) contentView.findViewById(R.id.iv_submenu_return);
        setting_ll = (LinearLayout) contentView.findViewById(R.id.setting_pop_setting);
        delete_ll = (LinearLayout) contentView.findViewById(R.id.setting_pop_delete);
        overturn_video_ll = (LinearLayout) contentView.findViewById(R.id.setting_pop_video_overturn);
        animation_ll = (LinearLayout) contentView.findViewById(R.id.setting_pop_animation);
        volume_audio_ll = (LinearLayout) contentView.findViewById(R.id.setting_pop_audio_volume);

        // 调节弹窗
        setting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the adjust popup the stored layer and menu type; the activity must be a
                // VideoEditorDemoActivity, because the cast supplies the view passed to
                // setBottomPopup.
                adjustAttributePopupWindow.setTotalLayer(totalLayer);
                adjustAttributePopupWindow.setMenuType(type);
                adjustAttributePopupWindow.setBottomPopup(((VideoEditorDemoActivity)activity).getRvVideoOperate());
            }
        });

        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before dismiss, because dismiss sets totalLayer to null; a
                // listener must have been set before this button is pressed.
                onSubmenuOperationListener.onDeleteLayer(totalLayer);
                SubmenuPopupWindow.this.dismiss();
            }
        });


        // 水平和垂直翻转，按点击次数循环切换四种镜像状态
        overturn_video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is incremented before the test, so clicks 1, 2, 3 and 4 give mirror
                // flags (false,true), (true,true), (false,false) and then (true,false), and click
                // 5 starts the cycle again.
                countClick++;
                if (countClick % 4 == 0) {
                    lsoLayer.setLayerMirror(true, false);
                } else if (countClick % 4 == 1) {
                    lsoLayer.setLayerMirror(false, true);
                } else if (countClick % 4 == 2) {
                    lsoLayer.setLayerMirror(true, true);
                } else {
                    lsoLayer.setLayerMirror(false, false);
                }
            }
        });

        // 音量调节
        volume_audio_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lsoAudioLayer is only set when setTotalLayer received an audio layer since the
                // last dismiss; otherwise the click does nothing. A new volume popup, 120dp high
                // converted to pixels, is built on every click.
                if (lsoAudioLayer != null) {
                    LockAndVolumeAttributePopipWindow lockAttributePopipWindow =
                            new LockAndVolumeAttributePopipWindow(activity.getLayoutInflater().inflate(R.layout.popupwindow_lock_attribute, null),
                                    WindowManager.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(activity, 120.0F), activity);
                    lockAttributePopipWindow.cancelEnable(true);
                    lockAttributePopipWindow.setBottomPopup(((VideoEditorDemoActivity) activity).getRvVideoOperate());
                    // 设置调节弹窗回退的标题
                    lockAttributePopipWindow.setTitle(activity.getResources().getString(R.string.jianying_popup_SubmenuPopupWindow_XML_audio_volume));
                    if (totalLayer != null) { // 传递TotalLayer对象，以及类型
                        lockAttributePopipWindow.setTotalLayer(totalLayer, Constant.LAYER_TYPE_AUDIO);
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // After the base dismiss, every stored layer reference is dropped so the next
        // setTotalLayer starts from nulls; type becomes a single space, which matches none of the
        // menu types.
        super.dismiss();
        // 销毁存储对象
        lsoLayer = null;
        lsoAudioLayer = null;
        lsoEffect =null;
        totalLayer = null;
        type = " ";
        // An open adjust popup is closed together with the menu; adjustAttributePopupWindow must
        // already be set at this point.
        if(adjustAttributePopupWindow.isShowing()){
            adjustAttributePopupWindow.dismiss();
        }
    }

    public OnSubmenuOperationListener getOnSubmenuDeleteListener() {
        return onSubmenuOperationListener;
    }

    public void setAdjustAttributePopupWindow(AdjustAttributePopupWindow adjustAttributePopupWindow) {
        this.adjustAttributePopupWindow = adjustAttributePopupWindow;
    }

    // 根据类型，设置限定为可操作的图标，其他图标不可见
    public void setMenuType(String type) {
        // Buttons not named in a branch keep their previous visibility: the sticker, water_mark
        // and audio branches never touch delete_ll, so it keeps whatever an earlier call left. An
        // unmatched type changes no visibility but is still stored.
        if(type =="sticker" || type=="water_mark" ){ // 贴纸、水印
            animation_ll.setVisibility(View.VISIBLE);
            overturn_video_ll.setVisibility(View.VISIBLE);
            setting_ll.setVisibility(View.VISIBLE);
            volume_audio_ll.setVisibility(View.GONE);
        }else if(type =="audio"){ // 音频
            animation_ll.setVisibility(View.GONE);
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            volume_audio_ll.setVisibility(View.VISIBLE);
        }else if(type =="subtitle"){ // 文字
            overturn_video_ll.setVisibility(View.GONE);
            volume_audio_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.VISIBLE);
            delete_ll.setVisibility(View.VISIBLE);
            animation_ll.setVisibility(View.VISIBLE);
        }else if(type =="effect"){ // 特效
            volume_audio_ll.setVisibility(View.GONE);
            animation_ll.setVisibility(View.GONE);
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            delete_ll.setVisibility(View.VISIBLE);
        }else if(type =="pip"){ // 画中画 pip
            volume_audio_ll.setVisibility(View.GONE);
            overturn_video_ll.setVisibility(View.GONE);
            setting_ll.setVisibility(View.GONE);
            animation_ll.setVisibility(View.VISIBLE);
            delete_ll.setVisibility(View.VISIBLE);
        }
        this.type = type;

    }

    public void setOnSubmenuOperationListener(OnSubmenuOperationListener onSubmenuOperationListener) {
        this.onSubmenuOperationListener = onSubmenuOperationListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    // 可设置为页面上的标题
    public void setSettingTitle(String title) {
        // The title is only forwarded once the adjust popup has been set; otherwise the call is
        // ignored.
        if (adjustAttributePopupWindow != null) {
            adjustAttributePopupWindow.setTips(title);
        }
    }

    // 根据图层类型保存对应的图层对象
    public void setTotalLayer(TotalLayer totalLayer) {
        this.totalLayer = totalLayer;
        // Fields for other types are not cleared here, so callers rely on dismiss between layers;
        // a type outside the five listed constants stores only totalLayer.
        switch (totalLayer.getType()) {
            case Constant.LAYER_TYPE_BITMAP:
            case Constant.LAYER_TYPE_PIP:
            case Constant.LAYER_TYPE_TEXT:
                lsoLayer = totalLayer.getLsoLayer();
                break;
            case Constant.LAYER_TYPE_AUDIO:
                lsoAudioLayer = totalLayer.getLsoAudioLayer();
                break;
            case Constant.LAYER_TYPE_EFFECT:
                lsoEffect = totalLayer.getLsoEffect();
                break;
        }
    }

    /**
     * Implemented by the host to remove the layer when the delete button is pressed.
     */
    public interface OnSubmenuOperationListener {
        void onDeleteLayer(TotalLayer totalLayer); // 删除调用的方法
    }
}
