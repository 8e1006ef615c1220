/*
 * Pop-up panel that edits one video layer's opacity and on-screen placement while the edit is
 * live. setTotalLayer binds the layer, and the listeners wired in the constructor read that
 * binding each time they fire. The seek bar sets opacity, the nine-position grid snaps the layer
 * to an anchor, and the arrow buttons nudge it by fixed steps. Two tabs switch between the base
 * panel and the position panel, and setMenuType decides which tabs exist. dismiss drops the
 * binding, so setTotalLayer must be called again before each showing for the controls to act.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.NinePositionView;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOEffect;
import com.lansosdk.box.LSOLayer;
import com.ObdeTix.box.LSOLayerPosition;

public class AdjustAttributePopupWindow extends BasePopupWindow {
    /**
     * Layer that every control acts on. It is null until setTotalLayer and null again after
     * dismiss, and every listener checks for null first, so taps on an unbound popup do nothing.
     */
    private LSOLayer lsoLayer;
    private LSOAudioLayer lsoAudioLayer;
    private LSOEffect lsoEffect;
    private TotalLayer totalLayer;

    public TextView seekBarTitle;
    public CustomSeekBar seekBar;
    public LinearLayout settingTitle;
    public TextView tv_title;
    private TextView tv_base;
    private TextView tv_position;
    private RelativeLayout rv_base;
    private RelativeLayout rv_position;
    private ImageView upDirection;
    private ImageView downDirection;
    private ImageView leftDirection;
    private ImageView rightDirection;
    private ImageView confirm;
    private ImageView cancel;

    private NinePositionView positionView;

    /**
     * Copied from the TotalLayer in setTotalLayer; dismiss leaves these values as they were.
     */
    private float startTime = 0;
    private float duration = 0;
    private boolean isLoop = false;

    /**
     * Finds each child view by id and wires the listeners once; they read lsoLayer when clicked,
     * so rebinding through setTotalLayer needs no rewiring.
     */
    public AdjustAttributePopupWindow(final View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        seekBarTitle = contentView.findViewById(R.id.seek_bar_title);
        seekBar = (CustomSeekBar) contentView.findViewById(R.id.adjust_attribute_transparent_seekbar);
        settingTitle = contentView.findViewById(R.id.setting_title_container);
        tv_title = (TextView) contentView.findViewById(R.id.adjust_attribute_title);
        tv_base = (TextView) contentView.findViewById(R.id.adjust_attribute_base_tv);
        tv_position = (TextView) contentView.findViewById(R.id.adjust_attribute_position_tv);
        rv_base = (RelativeLayout) contentView.findViewById(R.id.adjust_attribute_base_rv);
        rv_position = (RelativeLayout) contentView.findViewById(R.id.adjust_attribute_position_rv);
        upDirection = (ImageView) contentView.findViewById(R.id.adjust_attribute_up_direction);
        downDirection = (ImageView) contentView.findViewById(R.id.adjust_attribute_down_direction);
        leftDirection = (ImageView) contentView.findViewById(R.id.adjust_attribute_left_direction);
        rightDirection = (ImageView) contentView.findViewById(R.id.adjust_attribute_right_direction);
        confirm = (ImageView) contentView.findViewById(R.id.adjust_attribute_iv_confirm);
        cancel = (ImageView) contentView.findViewById(R.id.adjust_attribute_iv_close);
        positionView = contentView.findViewById(R.id.ninePositon_view);
        // Tab handler: colours this tab as checked and the other as unchecked, shows its own panel
        // and hides the other; the position handler below is its mirror image.
        tv_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_base.setTextColor(contentView.getResources().getColor(R.color.watermark_popup_item_check));
                tv_position.setTextColor(contentView.getResources().getColor(R.color.watermark_popup_item_uncheck));
                rv_base.setVisibility(View.VISIBLE);
                rv_position.setVisibility(View.GONE);
            }
        });
        tv_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_base.setTextColor(contentView.getResources().getColor(R.color.watermark_popup_item_uncheck));
                tv_position.setTextColor(contentView.getResources().getColor(R.color.watermark_popup_item_check));
                rv_base.setVisibility(View.GONE);
                rv_position.setVisibility(View.VISIBLE);
            }
        });
        seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float currentProgress) {
                if (lsoLayer != null) {
                    // Converts percent progress to a 0–1 fraction, e.g. 75 gives 0.75; opacity
                    // follows the drag continuously rather than waiting for onChangeEnd.
                    lsoLayer.setOpacityPercent(currentProgress * 1.0f / 100);
                }
            }

            @Override
            public void onChangeStart(float currentProgress) {

            }

            @Override
            public void onChangeEnd(float currentProgress) {

            }
        });

        positionView.setOnClickPosition(new NinePositionView.onClickPosition() {
            @Override
            public void onClickPos(int position) {
                if (lsoLayer == null) return;
                // Grid indices run row by row: 0–2 top row left to right, 3–5 middle row, 6–8
                // bottom row. For example 4 gives CENTER and 7 gives BOTTOM; any other value is
                // ignored.
                switch (position) {
                    case 0:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT_TOP);
                        break;
                    case 1:
                        lsoLayer.setPosition(LSOLayerPosition.TOP);
                        break;
                    case 2:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT_TOP);
                        break;
                    case 3:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT);
                        break;
                    case 4:
                        lsoLayer.setPosition(LSOLayerPosition.CENTER);
                        break;
                    case 5:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT);
                        break;
                    case 6:
                        lsoLayer.setPosition(LSOLayerPosition.LEFT_BOTTOM);
                        break;
                    case 7:
                        lsoLayer.setPosition(LSOLayerPosition.BOTTOM);
                        break;
                    case 8:
                        lsoLayer.setPosition(LSOLayerPosition.RIGHT_BOTTOM);
                        break;
                    default:
                        break;
                }
            }
        });

        upDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    // Each tap shifts the position read back from the layer by 3 units, so taps
                    // add up: two up taps from y = 100 leave y = 94. Up and left subtract, down
                    // and right add.
                    lsoLayer.setPosition(lsoLayer.getPositionX(), lsoLayer.getPositionY() - 3f);
                }
            }
        });

        downDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX(), lsoLayer.getPositionY() + 3f);
                }
            }
        });

        leftDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX() - 3f, lsoLayer.getPositionY());
                }
            }
        });

        rightDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsoLayer != null) {
                    lsoLayer.setPosition(lsoLayer.getPositionX() + 3f, lsoLayer.getPositionY());
                }
            }
        });

        // Confirm and cancel both only dismiss; every change was already applied to the layer as
        // it was made, so cancel does not undo anything.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Clears the bindings after closing so later seek, grid or arrow events fall through the null
     * checks, and clears the grid selection so the next showing starts with no stale check.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        lsoLayer = null;
        lsoAudioLayer = null;
        lsoEffect = null;
        totalLayer = null;
        positionView.clearCheck();
    }

    /**
     * Sticker and water_mark get the same layout: both tabs shown, with the base tab selected.
     * Subtitle hides the base tab and opens the position panel directly, while effect and audio
     * hide both tabs and both panels. An unknown or null type matches no branch and leaves the
     * previous layout in place.
     */
    public void setMenuType(String menuType) {
        if ("sticker".equals(menuType)) {
            tv_base.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);

            tv_base.setTextColor(activity.getResources().getColor(R.color.watermark_popup_item_check));
            tv_position.setTextColor(activity.getResources().getColor(R.color.watermark_popup_item_uncheck));
            rv_base.setVisibility(View.VISIBLE);
            rv_position.setVisibility(View.GONE);
        }
        if ("water_mark".equals(menuType)) {
            tv_base.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);

            tv_base.setTextColor(activity.getResources().getColor(R.color.watermark_popup_item_check));
            tv_position.setTextColor(activity.getResources().getColor(R.color.watermark_popup_item_uncheck));
            rv_base.setVisibility(View.VISIBLE);
            rv_position.setVisibility(View.GONE);
        }
        if ("subtitle".equals(menuType)) {
            tv_base.setVisibility(View.GONE);
            tv_position.setVisibility(View.VISIBLE);

            // Only the position tab is recoloured here, because the base tab is hidden for
            // subtitles.
            tv_position.setTextColor(activity.getResources().getColor(R.color.watermark_popup_item_check));
            rv_base.setVisibility(View.GONE);
            rv_position.setVisibility(View.VISIBLE);
        }
        if ("effect".equals(menuType)) {
            tv_base.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            rv_base.setVisibility(View.GONE);
            rv_position.setVisibility(View.GONE);
        }
        if ("audio".equals(menuType)) {
            tv_base.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            rv_base.setVisibility(View.GONE);
            rv_position.setVisibility(View.GONE);
        }
    }

    public void setTips(String tips) {
        tv_title.setText(tips);
    }

    /**
     * Takes the layer and its timing from the given TotalLayer, which must not be null because it
     * is dereferenced at once.
     */
    public void setTotalLayer(TotalLayer totalLayer) {
        this.totalLayer = totalLayer;
        this.lsoLayer = totalLayer.getLsoLayer();
        this.startTime = this.totalLayer.getStartTime();
        this.duration = this.totalLayer.getDuration();
    }
}
