/*
 * Shows adjustment options as a title plus an icon, where the one selected row uses its "true"
 * icon and the others use their "false" icon. refreshItem moves the selection and redraws only the
 * old and new rows.
 */
package com.bridatix.editvideo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.common.bean.AdjustBean;
import com.bridatix.editvideo.R;

import java.util.List;

public class AdjustAdapter extends BaseQuickAdapter<AdjustBean,BaseViewHolder> {
    public AdjustAdapter(int layoutResId, @Nullable List<AdjustBean> data) {
        super(layoutResId, data);

    }
    /**
     * -1 means no row is selected.
     */
    private int selectedPos = -1;
    private int oldPos = -1;
    @Override
    protected void convert(BaseViewHolder helper, AdjustBean item) {
        helper.setText(R.id.tv_title,item.getTitleName());
        ImageView tvImg = helper.getView(R.id.img_icon);
        if (selectedPos == helper.getPosition()){
            tvImg.setImageResource(item.getIconTure());
        }else {
            tvImg.setImageResource(item.getIconFalse());
        }
    }
    public void refreshItem(int position) {
        // Moving the selection from 2 to 5 redraws rows 2 and 5. On the first selection oldPos
        // stays -1, so only the new row is redrawn.
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

}
