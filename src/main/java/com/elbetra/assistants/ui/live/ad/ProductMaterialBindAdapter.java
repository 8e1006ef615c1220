/*
 * A draggable list adapter for foreground images bound to a background. The first row, or the only
 * row, is drawn as an "add" tile, and every other row shows a thumbnail, a video badge, a delete
 * button and a name. Taps on the add tile and the delete button go to OnItemProductListener, and
 * taps on a thumbnail open PreviewActivity with the item's path. updateData swaps the whole list.
 */
package com.elbetra.assistants.ui.live.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.material.choice.PreviewActivity;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ProductMaterialBindAdapter extends BaseItemDraggableAdapter<ProductEntity, BaseViewHolder> {

    /**
     * Holds the list last passed to updateData. It is replaced with an empty list when null is
     * passed.
     */
    private List<ProductEntity> mRecords = new ArrayList<>(); //当前素材列表.
    private final OnItemProductListener onItemProductListener;
    private final BaseActivity mActivity;
    private final boolean isEditStatus = false;


    /**
     * records becomes the adapter's initial data.
     */
    public ProductMaterialBindAdapter(BaseActivity activity, List<ProductEntity> records, OnItemProductListener listener) {
        super(R.layout.item_local_material, records);
        mActivity = activity;
        onItemProductListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductEntity item) {
        // The add listener is set on every bind, but it can only be tapped where materialImgAdd is
        // made visible.
        helper.setOnClickListener(R.id.materialImgAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemProductListener != null) {
                    onItemProductListener.onAdd();
                }
            }
        });
        // With a single entry that entry becomes the add tile, and with more entries position 0
        // does. In both cases that entry's own image and name are not shown.
        if (getData().size() == 1) {
            helper.setGone(R.id.singleVideoPlay, false);
            helper.setGone(R.id.materialImg, false);
            helper.setGone(R.id.materialImgAdd, true);
            TextView nameTv = helper.getView(R.id.name);
            nameTv.setText("添加");
        } else {
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.singleVideoPlay, false);
                helper.setGone(R.id.materialImg, false);
                helper.setGone(R.id.materialImgAdd, true);
                helper.setGone(com.landetro.bs_ucrop.R.id.iv_delete, false);
                TextView nameTv = helper.getView(R.id.name);
                nameTv.setText("添加");
            } else {
                helper.setGone(com.landetro.bs_ucrop.R.id.iv_delete, true);
                helper.setGone(R.id.singleVideoPlay, false);
                helper.setGone(R.id.materialImg, true);
                helper.setGone(R.id.materialImgAdd, false);

                // An item with a null id shows an empty tile with no preview action. If the file
                // at the path is missing, the tile is blank and the video badge is hidden.
                if (item.getId() != null) {
                    boolean isExist = FileUtils.isFileExists(item.getPath());
                    if (isExist) {
                        GlideUtils.load((ImageView) helper.getView(R.id.materialImg), item.getPath());
                        helper.setGone(R.id.singleVideoPlay, item.isVideo());
                    } else {
                        ((ImageView) helper.getView(R.id.materialImg)).setImageDrawable(null);
                        helper.setGone(R.id.singleVideoPlay, false);
                    }
                    helper.getView(R.id.materialImg).setOnClickListener(v -> PreviewActivity.start(mActivity, item.getPath()));
                } else {
                    ((ImageView) helper.getView(R.id.materialImg)).setImageDrawable(null);
                    helper.getView(R.id.materialImg).setOnClickListener(null);
                }
                // The position is read when the tap happens, so it reflects the current row.
                // Removing the item is left to the listener. The full refresh afterwards redraws
                // every row, so a list that shrinks to one entry shows only the add tile.
                helper.getView(com.landetro.bs_ucrop.R.id.iv_delete).setOnClickListener(v -> {
                    if (onItemProductListener != null) {
                        onItemProductListener.onDelete(helper.getPosition());
                        notifyDataSetChanged();
                    }
                });
                TextView nameTv = helper.getView(R.id.name);
                // Rows with a null or empty remark name fall back to the "自定义" label.
                if (!TextUtils.isEmpty(item.getRemarkName())) {
                    nameTv.setText("" + item.getRemarkName());
                } else {
                    nameTv.setText("自定义");
                }
            }
        }

    }


    /**
     * Passing null clears the list, so the adapter shows no rows at all, not even the add tile.
     */
    public void updateData(List<ProductEntity> records) {
        if (records == null) {
            //清空数据
            mRecords = new ArrayList<>();
            setNewData(records);
        } else {
            mRecords = records;
            setNewData(records);
        }
    }


    /**
     * This adapter calls only onAdd, from the add tile, and onDelete, with the row's position at
     * tap time.
     */
    public interface OnItemProductListener {
        void onSelect(List<ProductEntity> data);
        void onAdd();

        void onChangeProduct(int position);
        void onDelete(int position);
    }
}
