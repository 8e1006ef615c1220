/*
 * Looks up two rounded image views and a container in the given layout and exposes them as public
 * fields for the caller to fill and wire.
 */
package com.bridatix.shoot.popup;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.shoot.R;

/**
 * 装饰选择列表
 */
public class ShootDecoratePopupWindow extends BasePopupWindow {

    public RoundCornerImageView decorate1;
    public RoundCornerImageView decorate2;
    /**
     * Found by id in contentView. If the layout lacks the id it stays null, so callers must check
     * first.
     */
    public RelativeLayout choice;

    public ShootDecoratePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        choice = contentView.findViewById(R.id.decorate_choice_container);
        decorate1 = contentView.findViewById(R.id.decorate_res_1);
        decorate2 = contentView.findViewById(R.id.decorate_res_2);
    }
}
