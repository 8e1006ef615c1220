/*
 * Binds sport entities into draggable rows that show an image loaded from the entity's path and
 * its name, with an edit overlay for single or multi selection. Selection is kept in each entity's
 * isSelect field, and the listener is only told that it changed. A drag handle can be shown
 * through setShowMoveStatus and is hidden by default.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;

public class EditSportAdapter extends BaseItemDraggableAdapter<SportEntity, BaseViewHolder> {
    public boolean isEditStatus = false;
    public boolean isSelectMore = true;
    private final OnItemListener mListener;
    /**
     * 是否显示位置拖动
     */
    private boolean isShowMove;

    public interface OnItemListener {
        void onSelectedChange();

        void updateName(SportEntity item, int position);
    }


    public EditSportAdapter(int layoutResId, OnItemListener listener) {
        super(layoutResId, new ArrayList<>());
        mListener = listener;
    }

    /**
     * Uses its own default row layout; the two-argument constructor lets callers choose another.
     */
    public EditSportAdapter(OnItemListener listener) {
        super(R.layout.adapter_item_live_dialog_sport1, new ArrayList<>());
        mListener = listener;
    }

    public void setSelectModel(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
    }

    public void setEditStatus(boolean isEdit) {

        this.isEditStatus = isEdit;
    }

    public void setShowMoveStatus(boolean isEdit) {

        this.isShowMove = isEdit;
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SportEntity item) {
        int position = helper.getBindingAdapterPosition();

        if (isEditStatus) {
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
            // Hidden by default since isShowMove starts false; INVISIBLE keeps the row's layout.
            helper.getView(R.id.iv_item_flag).setVisibility(isShowMove ? View.VISIBLE : View.INVISIBLE);

            (helper.getView(com.faceunity.R.id.checkbox)).setSelected(item.isSelect);
            helper.getView(R.id.rl_edit).setOnClickListener(view -> {
                // Multi mode toggles through setIsSelect and rebinds this row. Single mode sets
                // each entity's flag to whether it equals the tapped one and rebinds all rows, so
                // exactly the tapped item stays selected, even on a repeat tap.
                if (isSelectMore) {
                    item.setIsSelect(!item.isSelect);
                    notifyItemChanged(helper.getBindingAdapterPosition());
                } else {
                    for (SportEntity s : getData()) {
                        s.isSelect = s.equals(item);
                    }
                    notifyDataSetChanged();
                }
                if (mListener != null) mListener.onSelectedChange();
            });
        } else {
            helper.getView(R.id.rl_edit).setVisibility(View.GONE);
        }

        //图片
        GlideUtils.load((ImageView) helper.getView(R.id.iv_item_image), item.getPath());
        //名字
        ((TextView) helper.getView(R.id.tv_item_name)).setText(item.getName());
        // name Click
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            // Reports the position captured at bind time.
            if (mListener != null) mListener.updateName(item, position);
        });
    }
}
