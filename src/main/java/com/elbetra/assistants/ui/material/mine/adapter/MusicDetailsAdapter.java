/*
 * Lists LayerEntity rows as numbered, draggable entries with a name, a formatted duration, a lyric
 * indicator and an optional menu. The menu's edit, lyric-upload and delete buttons call back to
 * OnItemListener. Menu visibility, the even-row background and the name width are fields set by
 * setEdit or setColor and read on each bind, so they apply to rows bound after the call. Rows
 * alternate between bgColor and a light color resolved once in the constructor.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.DateUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;

public class MusicDetailsAdapter extends BaseItemDraggableAdapter<LayerEntity, BaseViewHolder> {
    /**
     * May be null; each button checks it and also skips clicks when the row has no adapter
     * position.
     */
    protected OnItemListener listener;

    public MusicDetailsAdapter(OnItemListener listener) {
        super(R.layout.adapter_item_music_details, new ArrayList<LayerEntity>());
        this.listener = listener;
        fafafaColor = ColorUtils.getColor(com.faceunity.R.color.color_fafafa);
    }

    /**
     * Background for even positions. It is white by default and becomes 0, fully transparent,
     * after setEdit with bgTransparent true.
     */
    private int bgColor = Color.WHITE;
    /**
     * Maximum ems for the name: 8 by default and 12 after setEdit with bgTransparent true. Calling
     * setEdit with false leaves both values as they are.
     */
    private int nameLength = 8;
    private final int fafafaColor;

    private boolean isShowMenu = true;

    public void setEdit(boolean isShowMenu, boolean bgTransparent) {
        this.isShowMenu = isShowMenu;
        if (bgTransparent) {
            bgColor = 0;
            nameLength = 12;
        }
    }

    /**
     * Sets only menu visibility, the same as setEdit with bgTransparent false.
     */
    public void setColor(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    /**
     * Returns only the size of the data list, in place of the base class's count.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LayerEntity item) {
        int position = helper.getBindingAdapterPosition();
        TextView number = helper.getView(R.id.tv_item_number);

        // Numbering is 1-based, so position 0 shows "1".
        number.setText(position + 1 + "");
        ((TextView) helper.getView(R.id.tv_item_name)).setText(item.getName());

        ((TextView) helper.getView(R.id.tv_item_name)).setMaxEms(nameLength);
        ((TextView) helper.getView(R.id.tv_item_time)).setText(DateUtils.formatCountDownTime1(item.duration));
        // The lyric icon is selected when the info is non-empty; both null and "" leave it
        // unselected.
        helper.getView(R.id.iv_item_lyric).setSelected(!TextUtils.isEmpty(item.getInfo()));
        // alternating row background
        helper.itemView.setBackgroundColor(position % 2 == 0 ? bgColor : fafafaColor);
        if (isShowMenu) {
            helper.getView(R.id.ll_item_edit).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the menu's space in the layout when it is hidden.
            helper.getView(R.id.ll_item_edit).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.iv_item_edit).setOnClickListener(v -> {
            // The position is read again at click time, so a row that has left the adapter
            // (NO_POSITION) doesn't call the listener.
            int pos = helper.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.updateName(item, pos);
            }
        });
        helper.getView(R.id.iv_item_upload_lyric).setOnClickListener(v -> {
            int pos = helper.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.uploadLyric(item, pos);
            }
        });
        helper.getView(R.id.iv_item_delete).setOnClickListener(v -> {
            int pos = helper.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.delete(item, pos);
            }
        });

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // Exceptions from the base class's drag-end handling are caught and printed rather than
        // passed to the caller.
        try {
            super.onItemDragEnd(viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemListener {
        void delete(LayerEntity entity, int pos);

        void updateName(LayerEntity entity, int pos);

        void uploadLyric(LayerEntity entity, int pos);
    }
}
