/*
 * Binds layer entities into draggable rows that reuse the background item layout, each showing a
 * sequence number, a thumbnail, a video duration, a name and a type icon. In edit mode, overlay
 * taps toggle each entity's select flag and keep selectList in step, and the listener receives
 * that list after every change. Thumbnail and name taps are forwarded only when the listener
 * implements the extended OnItemBgDetailsListener. The edit flag is read only while binding, so
 * the host refreshes rows after calling setEditStatus.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EditGjAdapter extends BaseItemDraggableAdapter<LayerEntity, BaseViewHolder> {
    public boolean isEditStatus = false;
    private final OnItemSelectedBgDetailsListener mListener;
    /**
     * Selected entities in tap or bind order; bind-time syncing and the contains check keep a row
     * from appearing twice, and replaceData empties it.
     */
    private final List<LayerEntity> selectList = new ArrayList<>();

    /**
     * Receives the adapter's own selectList instance after each overlay tap.
     */
    public interface OnItemSelectedBgDetailsListener {
        void onSelect(List<LayerEntity> list);
    }

    /**
     * Extended callback; here a thumbnail tap carries the entity and a position instead of the
     * image view and the shown name.
     */
    public interface OnItemBgDetailsListener extends OnItemSelectedBgDetailsListener {
        void onItemClick(LayerEntity item, int position);

        void updateName(LayerEntity item, String name, int position);
    }

    /**
     * Only stores the flag; rows reflect it on their next bind.
     */
    public void setEditStatus(boolean isEdit) {
        isEditStatus = isEdit;
    }

    public EditGjAdapter(List<LayerEntity> records, OnItemSelectedBgDetailsListener listener) {
        super(R.layout.item_adapter_bg_details, records);
        mListener = listener;
        selectList.clear();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LayerEntity item) {
        // Captured once at bind time. Both tap handlers below pass this value, so they report the
        // row index from the row's last bind.
        int position = helper.getBindingAdapterPosition();
        ImageView materialImg = helper.getView(R.id.materialImg);
        TextView tv_item_number = helper.getView(R.id.tv_item_number);
        TextView tv_item_time = helper.getView(R.id.tv_item_time);
        // Shows the entity's indexAsc field, not the row position.
        tv_item_number.setText(String.valueOf(item.indexAsc));

        // 是否编辑状态
        if (isEditStatus) {
            helper.getView(R.id.fl_edit).setVisibility(View.VISIBLE);
            // On every edit-mode bind, a selected entity is added if it is absent and an
            // unselected one is removed, so the list follows the flags of rows as they are bound.
            if (item.isSelect()) {
                if (!selectList.contains(item)) selectList.add(item);
            } else {
                selectList.remove(item);
            }
            helper.getView(com.faceunity.R.id.checkbox).setSelected(item.isSelect());
            // Toggles the flag and the checkbox view without notifying the adapter, then sends the
            // full list; tapping A and then B delivers [A, B].
            helper.getView(R.id.fl_edit).setOnClickListener(view -> {
                if (item.isSelect()) {
                    selectList.remove(item);
                    item.setIsSelect(false);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(false);
                } else {
                    item.setIsSelect(true);
                    selectList.add(item);
                    helper.getView(com.faceunity.R.id.checkbox).setSelected(true);
                }
                if (mListener != null) mListener.onSelect(selectList);
            });
        } else {
            helper.getView(R.id.fl_edit).setVisibility(View.GONE);
        }

        // 图片
        GlideUtils.load(materialImg, item.getPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
        // 时长
        if (item.isVideoGj()) {
            // Rows whose entity reports isVideoGj show the play badge and a duration label.
            helper.getView(R.id.singleVideoPlay).setVisibility(View.VISIBLE);
            // Reads the duration in milliseconds from the file on each bind. A missing value makes
            // parseLong throw, which falls into the catch and leaves the label empty, as do
            // durations of zero or less.
            MediaMetadataRetriever fmmr = new MediaMetadataRetriever();
            try {
                fmmr.setDataSource(item.getPath());
                String duration = fmmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long time = Long.parseLong(duration);

                if (time > 0) {
                    tv_item_time.setText(DateUtils.formatCountDownTime1(time));
                } else {
                    tv_item_time.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv_item_time.setText("");
            } finally {
                // Freed in finally on both paths; a release failure is printed, not rethrown.
                try {
                    fmmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            helper.getView(R.id.singleVideoPlay).setVisibility(View.GONE);
            tv_item_time.setText("");
        }
        // 名字
        ((TextView) helper.getView(R.id.tv_item_name)).setText(item.getName());
        // 类型图片
        ImageView iv_item_type = helper.getView(R.id.iv_item_type);
        // The icon comes from getLocalType on the original field, a different lookup from the one
        // the background adapter uses.
        iv_item_type.setImageResource(DbEntityDataModel.getLocalType(item.original));
        // 列表布局点击
        helper.getView(R.id.materialImg).setOnClickListener(v -> {
            // Forwarded only to the extended listener, with the position captured at bind.
            if (mListener != null && mListener instanceof OnItemBgDetailsListener) {
                ((OnItemBgDetailsListener) mListener).onItemClick(item, position);
            }
        });

        // name Click
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            // The name is read from the view at tap time, untrimmed.
            String remarks = ((TextView) helper.getView(R.id.tv_item_name)).getText().toString();
            if (mListener instanceof OnItemBgDetailsListener) {
                ((OnItemBgDetailsListener) mListener).updateName(item, remarks, position);
            }
        });
    }

    @Override
    public void replaceData(@NonNull Collection<? extends LayerEntity> data) {
        // Drops the old selection before the new data replaces the list.
        selectList.clear();
        super.replaceData(data);
    }

}
