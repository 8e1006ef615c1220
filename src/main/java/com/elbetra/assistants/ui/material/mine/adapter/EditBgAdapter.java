/*
 * Binds background entities into draggable rows, each showing a sequence number, a thumbnail, a
 * video duration, a remark name and a type icon. In edit mode each row shows an overlay, and a tap
 * on it flips the entity's select flag, updates selectList and hands that list to the listener.
 * The listener may implement only the base selection interface; thumbnail and name taps reach it
 * only when it also implements OnItemBgDetailsListener. The edit flag is read only while binding,
 * so the host calls setEditStatus and then refreshes the rows.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EditBgAdapter extends BaseItemDraggableAdapter<BgEntity, BaseViewHolder> {
    public boolean isEditStatus = false;
    private final OnItemSelectedBgDetailsListener mListener;
    /**
     * Holds the selected entities in the order they were added. It is filled both while selected
     * rows bind in edit mode and by overlay taps, and the contains check stops a rebound row from
     * being added twice. replaceData empties it.
     */
    private final List<BgEntity> selectList = new ArrayList<>();
    private boolean isOriginIndex = true;

    /**
     * Receives the adapter's own selectList instance, not a copy, after each overlay tap, so a
     * listener that keeps the reference sees later changes.
     */
    public interface OnItemSelectedBgDetailsListener {
        void onSelect(List<BgEntity> list);
    }

    /**
     * Extended callback for full interaction; the adapter checks for it with instanceof before it
     * forwards thumbnail and name taps.
     */
    public interface OnItemBgDetailsListener extends OnItemSelectedBgDetailsListener {
        void onItemClick(BgEntity item, ImageView view, String name);

        void updateName(BgEntity item, String name, int position);
    }

    /**
     * Only stores the flag; rows show the change the next time they are bound.
     */
    public void setEditStatus(boolean isEdit) {
        isEditStatus = isEdit;
    }

    public void setEditIndex(boolean status) {
        this.isOriginIndex = status;
    }

    public EditBgAdapter(List<BgEntity> records, OnItemSelectedBgDetailsListener listener) {
        super(R.layout.item_adapter_bg_details, records);
        mListener = listener;
        selectList.clear();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BgEntity item) {
        // This is the adapter position at bind time; the rename lambda reads the current one.
        int position = helper.getBindingAdapterPosition();
        ImageView materialImg = helper.getView(R.id.materialImg);
        TextView tv_item_number = helper.getView(R.id.tv_item_number);
        TextView tv_item_time = helper.getView(R.id.tv_item_time);
        // The number comes from the entity's indexAsc field, not from the row position.
        tv_item_number.setText(String.valueOf(item.indexAsc));

        // 是否编辑状态
        if (isEditStatus) {
            helper.getView(R.id.fl_edit).setVisibility(View.VISIBLE);
            // Re-syncs selectList with the entity flag on every bind in edit mode. A selected item
            // that is rebound after scrolling stays in the list once, and an unselected one is
            // removed if it was present.
            if (item.isSelect()) {
                if (!selectList.contains(item)) selectList.add(item);
            } else {
                selectList.remove(item);
            }
            helper.getView(com.faceunity.R.id.checkbox).setSelected(item.isSelect());
            // The tap sets the entity flag and the checkbox view directly, with no adapter notify,
            // then reports the whole list. After tapping A and then B the listener receives [A,
            // B].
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
        if (item.isVideo()) {
            helper.getView(R.id.singleVideoPlay).setVisibility(View.VISIBLE);
            // A new retriever reads the file's duration metadata, in milliseconds, on each bind of
            // a video row. A missing value makes parseLong throw, and the catch turns that into an
            // empty label; zero or negative durations also show nothing.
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
                // Release sits in finally so the retriever is freed on both paths; a failure while
                // releasing is ignored silently.
                try {
                    fmmr.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            helper.getView(R.id.singleVideoPlay).setVisibility(View.GONE);
            tv_item_time.setText("");
        }
        // 名字
        String remarkName = item.getRemarkName();
        ((TextView) helper.getView(R.id.tv_item_name)).setText(remarkName);
        // 类型图片
        ImageView iv_item_type = helper.getView(R.id.iv_item_type);
        // The icon resource is looked up from the entity's original field by getLocalTypeBg.
        iv_item_type.setImageResource(DbEntityDataModel.getLocalTypeBg(item.original));
        // 列表布局点击
        helper.getView(R.id.materialImg).setOnClickListener(v -> {
            // Forwards the thumbnail view and the trimmed name text currently in the row, so the
            // listener gets what is displayed, not necessarily the entity's stored name.
            if (mListener != null && mListener instanceof OnItemBgDetailsListener) {
                ((OnItemBgDetailsListener) mListener).onItemClick(item, (ImageView) helper.getView(R.id.materialImg),
                        ((TextView) helper.getView(R.id.tv_item_name)).getText().toString().trim());
            }
        });

        // name Click
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            // Unlike the thumbnail tap, this passes the name untrimmed, together with the adapter
            // position read at tap time.
            String remarks = ((TextView) helper.getView(R.id.tv_item_name)).getText().toString();
            if (mListener instanceof OnItemBgDetailsListener) {
                ((OnItemBgDetailsListener) mListener).updateName(item, remarks, helper.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public void replaceData(@NonNull Collection<? extends BgEntity> data) {
        selectList.clear();
        super.replaceData(data);
    }

}
