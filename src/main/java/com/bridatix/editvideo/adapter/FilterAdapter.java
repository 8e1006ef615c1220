/*
 * Shows filters with a thumbnail and a title; the selected row's overlay gets a translucent tint
 * and the others get 0, which is transparent. refreshItem moves the selection and redraws only the
 * old and new rows.
 */
package com.bridatix.editvideo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.editvideo.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterBean,BaseViewHolder> {
    public FilterAdapter(int layoutResId, @Nullable List<FilterBean> data) {
        super(layoutResId, data);

    }
    private int selectedPos = -1;
    private int oldPos = -1;
    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.tv_title,item.getTitleName());
        helper.setImageResource(R.id.img_icon,item.getResId());
        // Compares against the holder's adapter position, so the tint follows the position and not
        // the bean.
        if (selectedPos == helper.getPosition()){
            helper.setBackgroundColor(R.id.iv_filter_select,0x99D81B60);
        }else {
            helper.setBackgroundColor(R.id.iv_filter_select,0);
        }

    }

    public void refreshItem(int position) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;
        // On the first selection oldPos is still -1, so only the new row is redrawn.
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }
}
