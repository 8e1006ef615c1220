/*
 * Shows groups of layers as draggable cards. Each card previews up to four child images, fetched
 * from SQLiteModel by the group's layer id, and shows the child count, a type label built from the
 * children's flags, and the group name. After showAddBt(true), position 0 is drawn as an add card
 * instead of its entity, and numbering shifts so the first real group shows 1. In edit status a
 * checkbox and an overlay toggle each item's select flag in place and call onSelect. Name and card
 * clicks pass the entity and the click-time position. The flags are read in convert and the
 * setters don't notify, so changes show on the next bind.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.Collection;
import java.util.List;

public class MyGjGroupAdapter extends BaseItemDraggableAdapter<LayerEntity, BaseViewHolder> {
    /**
     * Set through setListener and may be null; every callback checks it.
     */
    protected MyGjGroupAdapter.OnItemListener listener;
    /**
     * When true, the entity at position 0 is never drawn; initAddItem ignores it.
     */
    protected boolean mShowIsAdd;
    /**
     * Reset to 0 each time the data is replaced.
     */
    protected int bgNoNameIndex;

    protected boolean isEditStatus = false;

    /**
     * The given list is handed to the base class as its data.
     */
    public MyGjGroupAdapter(int resId, List<LayerEntity> mBeanList) {
        super(resId, mBeanList);
    }

    public void setListener(MyGjGroupAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
    }

    @Override
    public void replaceData(@NonNull Collection<? extends LayerEntity> data) {
        super.replaceData(data);
        // Runs after the base class has replaced the data.
        bgNoNameIndex = 0;
    }

    public void showAddBt(boolean isAdd) {
        this.mShowIsAdd = isAdd;
    }

    @Override
    public int getItemCount() {
        // Counts only the data list, in place of the base class's count.
        return getData().size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LayerEntity item) {
        if (mShowIsAdd && helper.getBindingAdapterPosition() == 0) {
            initAddItem(helper);
        } else {
            initItem(helper, item);
        }

    }

    /**
     * Only switches visibility. Content set by an earlier bind of a recycled row stays in place
     * but is hidden by rl_show_all.
     */
    protected void initAddItem(BaseViewHolder helper) {
        helper.getView(R.id.add_bg).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_show_all).setVisibility(View.INVISIBLE);
    }

    @SuppressLint("SetTextI18n")
    protected void initItem(BaseViewHolder helper, LayerEntity item) {
        // Boxed once so that GlideUtils.load receives an Integer resource for each empty slot.
        Integer iTransparent = R.mipmap.transparent;
        helper.getView(R.id.add_bg).setVisibility(View.INVISIBLE);
        helper.getView(R.id.rl_show_all).setVisibility(View.VISIBLE);
        ImageView icon_1 = helper.getView(R.id.iv_icon_1);
        ImageView icon_2 = helper.getView(R.id.iv_icon_2);
        ImageView icon_3 = helper.getView(R.id.iv_icon_3);
        ImageView icon_4 = helper.getView(R.id.iv_icon_4);
        TextView number = helper.getView(R.id.tv_item_number);

        int position = helper.getBindingAdapterPosition();
        // With the add card, position 2 shows "2"; without it, position 2 shows "3".
        number.setText(mShowIsAdd ? position + "" : position + 1 + "");
        if (isEditStatus) {
            helper.getView(R.id.rl_edit_bg).setVisibility(View.VISIBLE);
            helper.getView(com.faceunity.R.id.checkbox).setVisibility(View.VISIBLE);
            helper.getView(com.faceunity.R.id.checkbox).setSelected(item.isSelect());
            // The toggle updates the checkbox view directly instead of rebinding the row.
            helper.getView(com.faceunity.R.id.checkbox).setOnClickListener(v -> {
                if (item.isSelect()) {
                    item.setIsSelect(false);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(false);
                } else {
                    item.setIsSelect(true);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(true);
                }
                if (listener != null) {
                    listener.onSelect();
                }
            });
            // The overlay runs the same toggle, so a tap anywhere on it acts like the checkbox.
            helper.getView(R.id.rl_edit_bg).setOnClickListener(v -> {
                if (item.isSelect()) {
                    item.setIsSelect(false);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(false);
                } else {
                    item.setIsSelect(true);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(true);
                }
                if (listener != null) {
                    listener.onSelect();
                }
            });
        } else {
            helper.getView(R.id.rl_edit_bg).setVisibility(View.GONE);
            helper.getView(com.faceunity.R.id.checkbox).setVisibility(View.GONE);
        }

        // Always hidden in this adapter.
        helper.getView(R.id.ll_item_hide).setVisibility(View.INVISIBLE);
        // preview up to four child layers of this group
        List<LayerEntity> list = SQLiteModel.getInstance().getLayerByParentId(item.getLayerId());
        // With no children, all four icons are cleared to transparent.
        if (list.size() == 1) {
            // With one child, only the first slot shows an image; the other slots are set
            // transparent so recycled rows show no old images.
            String path = list.get(0).getRealPath();
            GlideUtils.load(icon_1, path, R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_2, iTransparent);
            GlideUtils.load(icon_3, iTransparent);
            GlideUtils.load(icon_4, iTransparent);
        } else if (list.size() == 2) {
            GlideUtils.load(icon_1, list.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_2, list.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_3, iTransparent);
            GlideUtils.load(icon_4, iTransparent);
        } else if (list.size() == 3) {
            GlideUtils.load(icon_1, list.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_2, list.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_3, list.get(2).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_4, iTransparent);
        } else if (list.size() >= 4) {
            // Only the first four children are shown, but the count label still shows the full
            // size.
            GlideUtils.load(icon_1, list.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_2, list.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_3, list.get(2).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            GlideUtils.load(icon_4, list.get(3).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
        } else {
            GlideUtils.load(icon_1, iTransparent);
            GlideUtils.load(icon_2, iTransparent);
            GlideUtils.load(icon_3, iTransparent);
            GlideUtils.load(icon_4, iTransparent);
        }
        // Flags are combined over all children. Originals set isNet or isLocalZip from their own
        // flags, and any non-original sets isCustom. For example, one network original plus one
        // custom child gives isNet and isCustom true. With no children all three stay false.
        boolean isLocalZip = false;
        boolean isNet = false;
        boolean isCustom = false;
        for (LayerEntity layerEntity : list) {
            if (layerEntity.isOriginal()) {
                if (layerEntity.isNet()) {
                    isNet = true;
                }
                if (layerEntity.isLocalZip()) {
                    isLocalZip = true;
                }
            } else {
                isCustom = true;
            }
        }
        // The last argument is always false here.
        String childTitleName = DbEntityDataModel.getDbResTypeName2(isLocalZip, isCustom, isNet, false);
        ((TextView) helper.getView(R.id.tv_module_type)).setText(childTitleName);
        ((TextView) helper.getView(R.id.bgNum)).setText(list.size() + "\u5F20");

        ((TextView) helper.getView(R.id.remarkName)).setText(item.getName());
        helper.getView(R.id.remarkName).setOnClickListener((v -> {
            // Passes the name text shown now, which was set from item.getName() at bind.
            String remarks = ((TextView) helper.getView(R.id.remarkName)).getText().toString();
            if (listener != null) {
                listener.updateName(item, remarks, helper.getBindingAdapterPosition());
            }
        }));

        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Like updateName, this reads the position at click time.
                listener.onItemClick(item, helper.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        try {
            // Exceptions from the base class's drag-end handling are caught and printed rather
            // than passed to the caller.
            super.onItemDragEnd(viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public interface OnItemListener {
        void updateName(LayerEntity entity, String remarkName, int pos);

        void onItemClick(LayerEntity entity, int pos);

        /**
         * Carries no arguments; the listener reads the selection from the entities' flags.
         */
        void onSelect();
    }
}
