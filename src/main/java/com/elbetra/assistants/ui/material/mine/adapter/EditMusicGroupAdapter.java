/*
 * Binds music groups into draggable rows, each showing a number, a name, a share button and the
 * count of child layers loaded from SQLite by the group's layer id. Outside edit mode the first
 * row becomes an add tile, and a tap on it sends a new empty LayerEntity to onItemClick.
 * setEditStatus turns the tile and the checkbox overlay on or off together. Selection lives in
 * each entity's flag and the listener only hears onSelect, so the host inspects the data to find
 * the selected groups. initAddItem and initItem are protected, so subclasses can reuse or override
 * them.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.material.mine.share.ShareMusicActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class EditMusicGroupAdapter extends BaseItemDraggableAdapter<LayerEntity, BaseViewHolder> {

    protected OnItemListener listener;
    protected boolean isEditStatus = false;
    /**
     * Set to the inverse of isEditStatus by setEditStatus. Before the first call both are false,
     * so no add tile is shown.
     */
    protected boolean mShowIsAdd;

    public EditMusicGroupAdapter() {
        super(R.layout.adapter_item_my_music_group, new ArrayList<>());
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEditStatus = isEdit;
        this.mShowIsAdd = !isEdit;
    }

    public interface OnItemListener {
        void updateName(LayerEntity layerEntity, int position);

        void onItemClick(LayerEntity layerEntity, int position);

        void onSelect();
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    protected void initAddItem(BaseViewHolder helper) {
        helper.getView(R.id.add_bg).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_show_all).setVisibility(View.INVISIBLE);
        helper.itemView.setOnClickListener(v -> {
            // The tile passes a newly constructed entity, not the one at index 0.
            if (listener != null) listener.onItemClick(new LayerEntity(), helper.getBindingAdapterPosition());
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LayerEntity item) {

        // While the tile is on, the entity at index 0 is rendered as the tile and its own content
        // is not shown.
        if (mShowIsAdd && helper.getBindingAdapterPosition() == 0) {
            initAddItem(helper);
        } else {
            initItem(helper, item);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void initItem(BaseViewHolder helper, LayerEntity item) {
        // Both halves of the shared layout are set on every bind because a recycled view may last
        // have shown the add tile.
        helper.getView(R.id.add_bg).setVisibility(View.INVISIBLE);
        helper.getView(R.id.rl_show_all).setVisibility(View.VISIBLE);

        TextView tv_item_number = helper.getView(R.id.tv_item_number);
        int position = helper.getBindingAdapterPosition();
        // Numbering skips the tile. With the tile at position 0, the group at position 1 shows 1;
        // in edit mode there is no tile, so position 0 shows 1.
        tv_item_number.setText(mShowIsAdd ? String.valueOf(position) : String.valueOf(position + 1));
        if (isEditStatus) {
            helper.getView(R.id.rl_edit_bg).setVisibility(View.VISIBLE);
            helper.getView(com.faceunity.R.id.checkbox).setVisibility(View.VISIBLE);
            helper.getView(com.faceunity.R.id.checkbox).setSelected(item.isSelect());
            // The checkbox and the edit overlay toggle the same flag in the same way, so a tap on
            // either selects or deselects the group and calls onSelect without rebinding the row.
            helper.getView(com.faceunity.R.id.checkbox).setOnClickListener(v -> {
                if (item.isSelect()) {
                    item.setIsSelect(false);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(false);
                } else {
                    item.setIsSelect(true);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(true);
                }
                if (listener != null) listener.onSelect();
            });
            helper.getView(R.id.rl_edit_bg).setOnClickListener(v -> {
                if (item.isSelect()) {
                    item.setIsSelect(false);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(false);
                } else {
                    item.setIsSelect(true);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(true);
                }
                if (listener != null) listener.onSelect();
            });
            // 编辑时不显示分享按钮
            helper.getView(R.id.iv_item_share).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.rl_edit_bg).setVisibility(View.GONE);
            helper.getView(com.faceunity.R.id.checkbox).setVisibility(View.GONE);
            helper.getView(R.id.iv_item_share).setVisibility(View.VISIBLE);
        }
        // Queries the group's child layers on every bind; the label is their count followed by a
        // unit character.
        List<LayerEntity> entitys = SQLiteModel.getInstance().getLayerByParentId(item.getLayerId());
        ((TextView) helper.getView(R.id.tv_item_count)).setText(entitys.size() + "首");

        ((TextView) helper.getView(R.id.tv_item_name)).setText(item.getName());
        // name Click
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            // position was read at bind time, so the rename and row-click callbacks report the
            // index from the row's last bind.
            if (listener != null) listener.updateName(item, position);
        });

        // Opens ShareMusicActivity for this group's layer id.
        helper.getView(R.id.iv_item_share).setOnClickListener(v -> ShareMusicActivity.Companion.start(mContext, item.getLayerId()));

        helper.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item, position);
        });
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // Exceptions from the base drag-end handling are logged and swallowed, so they do not
        // propagate out of the drag callback.
        try {
            super.onItemDragEnd(viewHolder);
        } catch (Exception e) {
            LogUtils.e("onItemDragEnd " + e.getMessage());
        }
    }
}
