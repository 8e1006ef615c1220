/*
 * Menu pop-up offering in, out and combination animation entries. The three rows are public so the
 * owner can attach their own click handlers; only the back icon is wired here, and it closes the
 * window.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

public class AnimationPopupwindow extends BasePopupWindow {
    ImageView back;
    /**
     * No listeners are set on these rows in this class, so the owner must attach them.
     */
    public LinearLayout animation_in;
    public LinearLayout animation_out;
    public LinearLayout animation_group;

    public AnimationPopupwindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        animation_in = contentView.findViewById(R.id.animation_pop_video_in);
        animation_out = contentView.findViewById(R.id.animation_pop_video_out);
        animation_group = contentView.findViewById(R.id.animation_pop_video_group);
        back = contentView.findViewById(R.id.iv_animation_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


}
