/*
 * A draggable list adapter for LayerEntity rows with two display modes chosen by isEditStatus. In
 * edit mode each row shows a selection area that either toggles the entity's isSelect flag or
 * makes it the only selected entity, depending on isSelectMore, and then calls onSelectedChange;
 * the number label shows the entity's indexAsc. Outside edit mode, position 0 is drawn as an add
 * entry, and other rows show their image with the adapter position as their number. The mode flags
 * are plain fields read in convert, and the setters don't notify, so a change shows only on the
 * next bind.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;

public class EditZjAdapter extends BaseItemDraggableAdapter<LayerEntity, BaseViewHolder> {
    /**
     * May be null; every callback below checks it before calling.
     */
    private OnItemListener mListener;
    public boolean isEditStatus = false;
    /**
     * True: a click toggles only the clicked entity. False: a click leaves exactly the clicked
     * entity selected.
     */
    public boolean isSelectMore = true;
    /**
     * Read only in edit mode, where it decides whether iv_item_flag is visible.
     */
    private boolean isShowMove = true;

    /**
     * Starts with an empty ArrayList, which becomes the adapter's data; resId is the row layout.
     */
    public EditZjAdapter(int resId, OnItemListener mListener) {
        super(resId, new ArrayList<LayerEntity>());
        this.mListener = mListener;
    }

    public void setSelectModel(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
    }

    public void setShowMoveStatus(boolean isEditStatus) {
        this.isShowMove = isEditStatus;
    }

    /**
     * Uses the default row layout.
     */
    public EditZjAdapter(OnItemListener mListener) {
        this(R.layout.adapter_item_live_dialog_sport2, mListener);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LayerEntity entity) {
        // Read once per bind for layout. The listeners below read the position at click time.
        int position = helper.getBindingAdapterPosition();
        ImageView ivItemType = helper.getView(R.id.iv_item_type);

        if (isEditStatus) {
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_item_number).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_add).setVisibility(View.INVISIBLE);
            ivItemType.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the flag keeps its space when hidden.
            helper.getView(R.id.iv_item_flag).setVisibility(isShowMove ? View.VISIBLE : View.INVISIBLE);
            helper.getView(com.faceunity.R.id.checkbox).setSelected(entity.isSelect);
            helper.getView(R.id.rl_edit).setOnClickListener(v -> {
                if (isSelectMore) {
                    entity.setIsSelect(!entity.isSelect);
                    notifyItemChanged(helper.getBindingAdapterPosition());
                } else {
                    // single selection: only the clicked entity stays selected
                    for (LayerEntity dat : getData()) {
                        // The match uses LayerEntity.equals, so every entity equal to the clicked
                        // one is marked selected.
                        if (dat.equals(entity)) {
                            dat.isSelect = true;
                        } else {
                            dat.isSelect = false;
                        }
                    }
                    // The whole list rebinds because any row's flag may have changed.
                    notifyDataSetChanged();
                }
                if (mListener != null) {
                    // Fires after either branch has updated the flags, so the listener sees the
                    // new selection.
                    mListener.onSelectedChange();
                }
            });
            ImageView dpi_iv_image = helper.getView(R.id.iv_item_image);
            dpi_iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The SVGA check only picks the placeholder and error image; both branches pass
            // LiveModel.dp80 and dp142 as the size arguments.
            if (entity.isZjSVGA()) {
                GlideUtils.load1(dpi_iv_image, entity.getPath(), R.mipmap.default_svga,
                        R.mipmap.default_svga, LiveModel.dp80, LiveModel.dp142);
            } else {
                GlideUtils.load1(dpi_iv_image, entity.getPath(), R.mipmap.default_placeholder,
                        R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
            }
            ((TextView) helper.getView(R.id.tv_item_number)).setText("" + entity.indexAsc);
        } else {
            helper.getView(R.id.rl_edit).setVisibility(View.GONE);
            ImageView dpi_iv_image = helper.getView(R.id.iv_item_image);
            dpi_iv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // first position is the "add" entry
            if (position == 0) {
                // Loading a transparent image clears any picture left over from a recycled row.
                GlideUtils.load(dpi_iv_image, Integer.valueOf(R.mipmap.transparent));
                helper.getView(R.id.tv_item_number).setVisibility(View.INVISIBLE);
                ivItemType.setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_add).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_item_number).setVisibility(View.VISIBLE);
                ivItemType.setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_add).setVisibility(View.GONE);
                if (entity.isZjSVGA()) {
                    GlideUtils.load1(dpi_iv_image, entity.getPath(), R.mipmap.default_svga,
                            R.mipmap.default_svga, LiveModel.dp80, LiveModel.dp142);
                } else {
                    GlideUtils.load1(dpi_iv_image, entity.getPath(), R.mipmap.default_placeholder,
                            R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                }
            }
            ((TextView) helper.getView(R.id.tv_item_number)).setText("" + position);
        }
        ((TextView) helper.getView(R.id.tv_item_name)).setText(entity.getName());
        // The type icon comes from the entity's original flag through
        // DbEntityDataModel.getLocalType.
        ivItemType.setImageResource(DbEntityDataModel.getLocalType(entity.original));
        helper.getView(R.id.tv_item_name).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.updateName(entity, helper.getBindingAdapterPosition());
            }

        });
        helper.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(entity, helper.getBindingAdapterPosition());
            }
        });
    }

    public interface OnItemListener {
        void updateName(LayerEntity entity, int pos);

        void onItemClick(LayerEntity entity, int pos);

        void onSelectedChange();
    }


}
