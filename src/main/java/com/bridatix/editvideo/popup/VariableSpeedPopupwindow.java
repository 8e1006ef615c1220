/*
 * Shows the speed-change panel and, from it, opens follow-up popups. Tapping the uniform option
 * opens an adjust popup with type 1. Tapping the curve option opens one with type 2, whose curve
 * list can in turn open a curve editor. The player passed in is held only so it can be handed to
 * that editor. Every click path casts the inherited activity to VideoEditorDemoActivity, so the
 * panel must be created from that activity.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.VariableSpeedCurveAdapter;
import com.lansosdk.videoeditor.LSOEditPlayer;

public class VariableSpeedPopupwindow extends BasePopupWindow {

    public ImageView ivConfirm;
    public ImageView ivClose;


    public LinearLayout variableSpeedNormal;
    public LinearLayout variableSpeedCurve;

    /**
     * Set each time an editable curve is chosen and null until then; each later choice builds a
     * new editor and replaces this one.
     */
    public VarSpeedCurveEditPopupWindow varSpeedCurveEditPopupWindow;

    /**
     * Player given to the constructor; it is used only as an argument to the curve editor.
     */
    LSOEditPlayer mCompositionView;


    public VariableSpeedPopupwindow(View view, int width, int height, Activity activity,
                                    LSOEditPlayer mEditPlayer) {
        super(view, width, height, activity);
        this.mCompositionView=mEditPlayer;
        initView(view);
    }

    private void initView(View view) {
        ivConfirm = (ImageView) view.findViewById(R.id.variable_speed_iv_confirm);
        ivClose = (ImageView) view.findViewById(R.id.variable_speed_iv_close);

        variableSpeedNormal = (LinearLayout) view.findViewById(R.id.variable_speed_normal);
        variableSpeedCurve = (LinearLayout) view.findViewById(R.id.variable_speed_curve);

        //确认，关闭弹窗
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm applies nothing itself; like close, it only dismisses the panel.
                dismiss();
            }
        });
        //关闭弹窗
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //匀速变速选择
        variableSpeedNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new adjust popup is built on every tap, 120 dp tall here, and the uniform
                // option passes type 1 while the curve option passes type 2.
                int height = MeasureUtil.dip2px(activity, 120.0F);
                VariableSpeedAdjustPopupWindow variableSpeedAdjustPopupWindow = new VariableSpeedAdjustPopupWindow(activity.getLayoutInflater().inflate(R.layout.popupwindow_variable_speed_adjust, null), LinearLayout.LayoutParams.MATCH_PARENT, height, activity);
                variableSpeedAdjustPopupWindow.cancelEnable(true);
                variableSpeedAdjustPopupWindow.setType(1);
                variableSpeedAdjustPopupWindow.setBottomPopup(((VideoEditorDemoActivity) activity).getRvVideoOperate());

            }
        });

        //曲线变速选择
        variableSpeedCurve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The curve variant is taller at 150 dp and is final so the listener below can
                // reach its adapter.
                int height = MeasureUtil.dip2px(activity, 150.0F);
                final VariableSpeedAdjustPopupWindow variableSpeedAdjustPopupWindow = new VariableSpeedAdjustPopupWindow(activity.getLayoutInflater().inflate(R.layout.popupwindow_variable_speed_adjust, null), LinearLayout.LayoutParams.MATCH_PARENT, height, activity);
                variableSpeedAdjustPopupWindow.cancelEnable(true);
                variableSpeedAdjustPopupWindow.setType(2);
                variableSpeedAdjustPopupWindow.setBottomPopup(((VideoEditorDemoActivity) activity).getRvVideoOperate());


                variableSpeedAdjustPopupWindow.setOnClickCurveSpeedListener(new VariableSpeedCurveAdapter.OnClickCurveSpeedListener() {
                    @Override
                    public void onClickCurve(int position) {
                        // Only the tapped row is refreshed, through the adjust popup's own
                        // adapter.
                        variableSpeedAdjustPopupWindow.variableSpeedCurveAdapter.refreshItem(position);
                    }

                    @Override
                    public void onClickCurveEdit(int position) {
                        // Positions 0 and 1 return without opening anything; from position 2 on, a
                        // new 280 dp editor is created for that position together with the player.
                        if(position < 2) {
                            return;
                        }
                        View inflate = activity.getLayoutInflater().inflate(R.layout.popupwindow_var_speed_curve_edit, null);

                        varSpeedCurveEditPopupWindow = new VarSpeedCurveEditPopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(activity, 280.0F), activity, position, mCompositionView);
                        varSpeedCurveEditPopupWindow.loadAndShow(((VideoEditorDemoActivity) activity).getRvVideoOperate());
                        // Cancel is turned off after the editor is shown, whereas both adjust
                        // popups turn it on before setBottomPopup.
                        varSpeedCurveEditPopupWindow.cancelEnable(false);
                    }
                });
            }
        });
    }

}
