/*
 * Binds phantom entities into draggable rows that show a fixed default phantom image and the
 * item's name, with an edit overlay for single or multi selection. Selection is stored in each
 * entity's isSelect field. The listener only learns that the selection changed and must read the
 * data list for details. It mirrors the color adapter, except that the drag handle starts hidden.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;

public class EditPhantomAdapter extends BaseItemDraggableAdapter<PhantomEntity, BaseViewHolder> {
    public boolean isEditStatus = false;
    /**
     * Defaults to multi-select; setSelectModel(false) makes overlay taps select exactly one item.
     */
    public boolean isSelectMore = true;
    private OnItemListener mListener;
    /**
     * 是否显示位置拖动
     */
    private boolean isShowMove;

    public interface OnItemListener {
        void onSelectedChange();

        void updateName(PhantomEntity item, int position);
    }


    public EditPhantomAdapter(int layoutResId, OnItemListener listener) {
        super(layoutResId, new ArrayList<>());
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

    public EditPhantomAdapter(OnItemListener listener) {
        this(R.layout.adapter_item_edit_my_data, listener);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PhantomEntity item) {
        int position = helper.getBindingAdapterPosition();

        if (isEditStatus) {
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
            // The handle is hidden by default because isShowMove starts false; INVISIBLE keeps its
            // space in the row.
            helper.getView(R.id.iv_item_flag).setVisibility(isShowMove ? View.VISIBLE : View.INVISIBLE);

            (helper.getView(com.faceunity.R.id.checkbox)).setSelected(item.isSelect);
            helper.getView(R.id.rl_edit).setOnClickListener(view -> {
                // Multi mode flips this entity and rebinds its row. Single mode marks only the
                // entity equal to the tapped one and rebinds every row, so tapping B in A, B, C
                // selects just B, and a second tap on B keeps it selected.
                if (isSelectMore) {
                    item.isSelect = !item.isSelect;
                    notifyItemChanged(helper.getBindingAdapterPosition());
                } else {
                    for (PhantomEntity s : getData()) {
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
        GlideUtils.load((ImageView) helper.getView(R.id.iv_item_image), R.mipmap.phantom_default);
        //名字
        ((TextView) helper.getView(R.id.tv_item_name)).setText(item.getName());
        // name Click
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            // Passes the position captured when the row was bound.
            if (mListener != null) mListener.updateName(item, position);
        });
    }
}
