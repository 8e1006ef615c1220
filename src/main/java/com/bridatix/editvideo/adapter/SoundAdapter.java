/*
 * Shows a list of strings, each with a title, a fixed icon, and a highlight on one selected row.
 * refreshItem records the new selection, and convert paints the highlight where selectedPos
 * matches the holder's position.
 */
package com.bridatix.editvideo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridatix.editvideo.R;

import java.util.List;

public class SoundAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {
    private int selectedPos=-1;
    private int oldPos=-1;
    public SoundAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item);
        helper.setImageResource(R.id.sound_dialog_img_icon,R.drawable.ic_operate_audio);
        if(selectedPos==helper.getPosition()){
            helper.setBackgroundColor(R.id.sound_dialog_iv_select,0x99d81b60);
        }else{
            // The transparent color removes the highlight a recycled row may still show.
            helper.setBackgroundColor(R.id.sound_dialog_iv_select,0x00000000);
        }

    }

    /**
     * Only the previous and new rows are refreshed. On the first call oldPos stays -1, so only the
     * new row updates; calling with 2 and then 5 sets oldPos to 2 and selectedPos to 5, and
     * refreshes both.
     */
    public void  refreshItem(int position){
        //如果上次选中过，则取消上次选中的背景色
        if (selectedPos != -1) {
            oldPos=selectedPos;
        }
        selectedPos = position;

        //只刷新上次选中的position和本次选中的position 提升效率
        if (oldPos != -1) {//第一次选中前 selectedPos = -1
            notifyItemChanged(oldPos);
        }

        //更新本次选中的选中状态
        notifyItemChanged(selectedPos);
    }


}
