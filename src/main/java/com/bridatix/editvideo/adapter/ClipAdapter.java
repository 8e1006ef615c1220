/*
 * Shows clip-editing tools as an icon plus a title; items whose isEdit flag is false are drawn
 * dimmed and their rows disabled.
 */
package com.bridatix.editvideo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.editvideo.R;

import java.util.List;

public class ClipAdapter extends BaseQuickAdapter<ClipBean,BaseViewHolder> {
    public ClipAdapter(int layoutResId, @Nullable List<ClipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClipBean item) {
        ImageView imgIcon = (ImageView) helper.getView(R.id.clip_dialog_img_icon);
        imgIcon.setImageResource(item.getIconID());
        helper.setText(R.id.clip_dialog_tv_title,item.getTitleName());

        // Both branches set all three properties so recycled rows never keep the previous item's
        // state. Disabled rows use text with half alpha (0x80) and an icon at 0.5 alpha.
        if (item.isEdit){
            helper.itemView.setEnabled(true);
            helper.setTextColor(R.id.clip_dialog_tv_title,0xFFFFFFFF);
            helper.setAlpha(R.id.clip_dialog_img_icon,1f);
        }else {
            helper.itemView.setEnabled(false);
            helper.setTextColor(R.id.clip_dialog_tv_title,0x80FFFFFF);
            helper.setAlpha(R.id.clip_dialog_img_icon,0.5f);
        }
    }
}
