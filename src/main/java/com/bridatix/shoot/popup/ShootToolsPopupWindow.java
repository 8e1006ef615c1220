/*
 * Looks up a camera toolbar's tool rows, icons and label from the given content view. It exposes
 * them as public fields so the caller can attach handlers and update icons directly. setType shows
 * one of two tool sets: type 0 reveals the filter, matting, chamfer, matting color and beauty
 * rows, and any other value reveals the matting, sticker, flashlight and segment mode rows.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.shoot.R;

public class ShootToolsPopupWindow extends BasePopupWindow {

    /**
     * Public so the owning screen can attach click handlers and change state after construction.
     */
    public LinearLayout beautyTool;
    public LinearLayout segmentModeTool;
    public LinearLayout stickerTool;
    public LinearLayout mattingTool;
    public LinearLayout flashlightTool;
    public LinearLayout filterTool;
    public LinearLayout chamferTool;
    public LinearLayout mattingColorTool;

    public ImageView mattingImage;

    public TextView beautyText;
    public ImageView beautyImage;
    public ImageView flashlightImage;

    public ShootToolsPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);

        // Each lookup is by id within contentView, so the view must be inflated from the matching
        // layout.
        filterTool = contentView.findViewById(R.id.shoot_video_tool_filter_ll);
        chamferTool = contentView.findViewById(R.id.shoot_video_tool_chamfer_ll);
        flashlightImage = contentView.findViewById(R.id.shoot_video_tool_flashlight_img);
        beautyImage = contentView.findViewById(R.id.shoot_video_tool_beauty_img);
        beautyText = contentView.findViewById(R.id.shoot_video_tool_beauty_text);
        stickerTool = contentView.findViewById(R.id.shoot_video_tool_sticker_ll);
        flashlightTool = contentView.findViewById(R.id.shoot_video_tool_flashlight_ll);
        segmentModeTool = contentView.findViewById(R.id.shoot_video_tool_mode_ll);
        beautyTool = contentView.findViewById(R.id.shoot_video_tool_beauty_ll);

    }

    /**
     * Only ever sets rows to VISIBLE and never hides any, so calling it with 0 and then 1 leaves
     * both sets showing.
     */
    public void setType(int type) {

        if (type == 0) {
            filterTool.setVisibility(View.VISIBLE);
            mattingTool.setVisibility(View.VISIBLE);
            chamferTool.setVisibility(View.VISIBLE);
            mattingColorTool.setVisibility(View.VISIBLE);
            beautyTool.setVisibility(View.VISIBLE);
        } else {
            mattingTool.setVisibility(View.VISIBLE);
            stickerTool.setVisibility(View.VISIBLE);
            flashlightTool.setVisibility(View.VISIBLE);
            segmentModeTool.setVisibility(View.VISIBLE);
        }
    }
}
