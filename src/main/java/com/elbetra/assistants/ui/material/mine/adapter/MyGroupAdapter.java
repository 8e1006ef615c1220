/*
 * Binds a draggable list of background groups: each row shows up to four thumbnails, a background
 * count, a name, a module-type label, share and lock icons and a horizontal strip of linked
 * products. Each bind queries SQLiteModel for the group's backgrounds and products, so a row shows
 * the database state as of that bind. Edit mode, single or multi select and the leading add row
 * are plain fields read in convert, so changing them only shows once rows are rebound. User
 * actions leave through OnSelectListener, and through the richer callbacks only when the listener
 * also implements OnItemBackgroundListener.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.adapter.LiveBackGroudGroupItemAdsAdapter;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我创建的分组
 */
public class MyGroupAdapter extends BaseItemDraggableAdapter<BgEntity, BaseViewHolder> {

    /**
     * Typed as the narrow interface; every group-level action checks with instanceof for
     * OnItemBackgroundListener, so a plain OnSelectListener only ever receives onSelect.
     */
    protected OnSelectListener onItemBackgroundListener;
    protected BaseActivity activity;
    /**
     * Read only while binding; when true, rows show the selection overlay and checkbox and accept
     * selection taps.
     */
    protected boolean isEditStatus = false;//是否是编辑状态
    /**
     * Defaults to multi-select, where a tap toggles one entity; single-select clears every other
     * entity on tap.
     */
    private boolean isSelectMore = true;//多选 单选

    protected boolean isShowShare;
    /**
     * Receives share icon taps; while null those taps do nothing.
     */
    protected IItemShareClickListener shareClickListener;

    public MyGroupAdapter(BaseActivity activity, int layoutResId) {
        super(layoutResId, new ArrayList<>());
        this.activity = activity;
    }

    public void setListener(OnSelectListener listener) {
        this.onItemBackgroundListener = listener;
    }


    /**
     * The listener is read when the share icon is tapped, not when it is bound, so it can be set
     * after rows are already shown.
     */
    public void setShareListener(boolean isShowShare, IItemShareClickListener shareClickListener) {
        this.isShowShare = isShowShare;
        this.shareClickListener = shareClickListener;
    }

    /**
     * Does not refresh the list; the caller must notify the adapter so visible rows pick up the
     * new state.
     */
    public void setEditStatus(boolean editStatus) {
        this.isEditStatus = editStatus;
    }

    /**
     * @param isSelectMore true 多选 false 单选
     */
    public void setSelectType(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
    }

    /**
     * Resets the unnamed-group counter along with the data; initItem recounts it from the start of
     * the list anyway, so rows stay consistent after a replace.
     */
    @Override
    public void replaceData(@NonNull Collection<? extends BgEntity> data) {
        super.replaceData(data);
        bgNoNameIndex = 0;
    }

    protected int bgNoNameIndex;

    /**
     * Reports only the size of the data list, so binding positions map straight onto getData()
     * indices, which the numbering and add-row checks rely on.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    protected boolean mShowIsAdd;

    /**
     * When true, the row at position 0 is drawn as the add button instead of its entity, and
     * numbering of the remaining rows shifts down by one.
     */
    public void showAddBt(boolean isAdd) {
        mShowIsAdd = isAdd;
    }

    /**
     * Shows the add graphic and hides the group contents; a tap calls addNewGroup only on a full
     * OnItemBackgroundListener.
     */
    protected void initAddItem(BaseViewHolder holder) {
        holder.getView(R.id.add_bg).setVisibility(View.VISIBLE);
        holder.getView(R.id.rl_show_all).setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemBackgroundListener instanceof OnItemBackgroundListener) {
                ((OnItemBackgroundListener) onItemBackgroundListener).addNewGroup();
            }
        });
    }

    /**
     * Sends position 0 to the add row when the add button is enabled; every other row gets the
     * group content and its product strip.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BgEntity item) {
        if (mShowIsAdd && holder.getBindingAdapterPosition() == 0) {
            initAddItem(holder);
        } else {
            initItem(holder, item);
            initAdv(holder, item);
        }
    }

    /**
     * Fills one group row and wires its taps; the thumbnail, share and module-type parts depend on
     * how many backgrounds the database returns for the group.
     */
    @SuppressLint("SetTextI18n")
    protected void initItem(BaseViewHolder holder, BgEntity item) {
        holder.getView(R.id.add_bg).setVisibility(View.INVISIBLE);
        holder.getView(R.id.rl_show_all).setVisibility(View.VISIBLE);
        ImageView icon1 = holder.getView(R.id.iv_icon_1);
        ImageView icon2 = holder.getView(R.id.iv_icon_2);
        ImageView icon3 = holder.getView(R.id.iv_icon_3);
        ImageView icon4 = holder.getView(R.id.iv_icon_4);
        TextView tvItemNumber = holder.getView(R.id.tv_item_number);
        // Position is captured at bind time and reused later by the rename tap, unlike the
        // thumbnail tap, which reads the position again when clicked.
        int position = holder.getBindingAdapterPosition();
        // With the add row shown, position 3 displays 3 because row 0 is the add button; without
        // it, position 3 displays 4.
        tvItemNumber.setText(mShowIsAdd ? String.valueOf(position) : String.valueOf(position + 1));
        //选中蒙层
        if (isEditStatus) {
            holder.getView(R.id.rl_edit_bg).setVisibility(View.VISIBLE);//选中蒙层
            holder.getView(com.faceunity.R.id.checkbox).setVisibility(View.VISIBLE);
            holder.getView(com.faceunity.R.id.checkbox).setSelected(item.isSelect());
            holder.getView(com.faceunity.R.id.checkbox).setOnClickListener(v -> {
                // Multi-select flips only this entity and its own checkbox without a rebind.
                if (isSelectMore) {
                    if (item.isSelect()) {
                        item.setIsSelect(false);
                        holder.getView(com.faceunity.R.id.checkbox).setSelected(false);
                    } else {
                        item.setIsSelect(true);
                        holder.getView(com.faceunity.R.id.checkbox).setSelected(true);
                    }
                } else {
                    // Single-select marks only the entity equal to the tapped one and rebinds
                    // every row so the other checkboxes clear.
                    for (BgEntity b : getData()) {
                        b.setSelect(b.equals(item));
                    }
                    notifyDataSetChanged();
                }
                // Fires after either branch so the listener sees the updated selection flags.
                if (onItemBackgroundListener != null) {
                    onItemBackgroundListener.onSelect();
                }
            });
            // The overlay repeats the checkbox handler, so tapping anywhere on the dimmed row
            // selects it the same way.
            holder.getView(R.id.rl_edit_bg).setOnClickListener(v -> {
                if (isSelectMore) {
                    if (item.isSelect()) {
                        item.setIsSelect(false);
                        holder.getView(com.faceunity.R.id.checkbox).setSelected(false);
                    } else {
                        item.setIsSelect(true);
                        holder.getView(com.faceunity.R.id.checkbox).setSelected(true);
                    }
                } else {
                    for (BgEntity b : getData()) {
                        b.setSelect(b.equals(item));
                    }
                    notifyDataSetChanged();
                }
                if (onItemBackgroundListener != null) {
                    onItemBackgroundListener.onSelect();
                }
            });
        } else {
            holder.getView(R.id.rl_edit_bg).setVisibility(View.GONE);//选中蒙层
            holder.getView(com.faceunity.R.id.checkbox).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_item_hide).setVisibility(item.isHideLive() ? View.VISIBLE : View.INVISIBLE);
        // Queried on every bind; the list size drives the thumbnail layout, the count text and
        // whether share and module data are filled.
        List<BgEntity> backgroundBeans = SQLiteModel.getInstance().getBgsFromGroupId(item.getGroupId());
        if (!backgroundBeans.isEmpty()) {
            // Slots past the number of backgrounds get the transparent image so a recycled row
            // does not keep earlier thumbnails; with 2 backgrounds, icons 1 and 2 load paths and
            // icons 3 and 4 are cleared.
            switch (backgroundBeans.size()) {
                case 1:
                    String path = backgroundBeans.get(0).getRealPath();
                    GlideUtils.load(icon1, path, R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon2, R.mipmap.transparent);
                    GlideUtils.load(icon3, R.mipmap.transparent);
                    GlideUtils.load(icon4, R.mipmap.transparent);
                    break;
                case 2:
                    GlideUtils.load(icon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon3, R.mipmap.transparent);
                    GlideUtils.load(icon4, R.mipmap.transparent);
                    break;
                case 3:
                    GlideUtils.load(icon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon4, R.mipmap.transparent);
                    break;
                // Four or more backgrounds show only the first four.
                default:
                    GlideUtils.load(icon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    GlideUtils.load(icon4, backgroundBeans.get(3).getRealPath(), R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142);
                    break;
            }
            // Share and module-type setup run only for non-empty groups, so overrides may assume
            // backgroundBeans has at least one entry.
            initShare(holder, item);
            initModuleData(holder, item, backgroundBeans);
        } else {
            // An empty group clears every thumbnail and hides share, lock and module-type text
            // that a recycled row may still show.
            GlideUtils.load(icon1, R.mipmap.transparent);
            GlideUtils.load(icon2, R.mipmap.transparent);
            GlideUtils.load(icon3, R.mipmap.transparent);
            GlideUtils.load(icon4, R.mipmap.transparent);
            View iv_item_share = holder.getView(R.id.iv_item_share);
            // Null checks let the same code run with layouts that lack these views.
            if (iv_item_share != null) {
                iv_item_share.setVisibility(View.INVISIBLE);
            }
            View iv_lock = holder.getView(R.id.iv_lock);
            if (iv_lock != null) {
                iv_lock.setVisibility(View.GONE);
            }
            TextView tvModuleType = holder.getView(R.id.tv_module_type);
            if (tvModuleType != null) {
                tvModuleType.setText("");
            }
        }
        ((TextView) holder.getView(R.id.bgNum)).setText(backgroundBeans.size() + "张");
        // Unnamed groups are numbered by their place among the unnamed groups in list order, so
        // rebinding a row keeps its number.
        if (item.getGroupName() == null || "".equals(item.getGroupName())) {
            // Counts unnamed groups up to and including this item, compared by identity: for data
            // [unnamed A, named B, unnamed C], binding C counts A and C and labels it with the
            // prefix and 2; an item not found by identity counts every unnamed group.
            bgNoNameIndex = 0;
            for (BgEntity g : getData()) {
                if (g.getGroupName() == null || "".equals(g.getGroupName())) {
                    bgNoNameIndex++;
                }
                if (g == item) {
                    break;
                }
            }
            ((TextView) holder.getView(R.id.remarkName)).setText("背景组" + bgNoNameIndex);
        } else {
            ((TextView) holder.getView(R.id.remarkName)).setText(item.getGroupName());
        }
        holder.getView(R.id.remarkName).setOnClickListener(v -> {
            // Sends the text currently on screen, which for an unnamed group is the generated
            // label, not the stored name.
            String nameSrc = ((TextView) holder.getView(R.id.remarkName)).getText().toString();
            if (onItemBackgroundListener instanceof OnItemBackgroundListener) {
                ((OnItemBackgroundListener) onItemBackgroundListener).updateName(item, nameSrc, position);
            }
        });
        // The first thumbnail opens the group; its position is read at tap time so it stays right
        // after drags or inserts.
        icon1.setOnClickListener(v -> {
            if (onItemBackgroundListener instanceof OnItemBackgroundListener) {
                ((OnItemBackgroundListener) onItemBackgroundListener).onResult(item, holder.getBindingAdapterPosition());
            }
        });

    }

    /**
     * Derives the module-type label from every background in the group: original entries can set
     * the net-and-custom and local-zip flags, and any non-original entry marks the group as a
     * custom module.
     */
    protected void initModuleData(BaseViewHolder holder, BgEntity item, List<BgEntity> backgroundBeans) {
        boolean isNetAndCustom = false;
        boolean isCustomModule = false;
        boolean isLocalZip = false;
        for (BgEntity bgEntity : backgroundBeans) {
            if (bgEntity.isOriginal()) {
                if (bgEntity.isNetAndCustom()) {
                    isNetAndCustom = true;
                }
                if (bgEntity.isLocalZip()) {
                    isLocalZip = true;
                }
            } else {
                isCustomModule = true;
            }
        }
        // The last argument is always true here; the label text comes from DbEntityDataModel.
        String childTitleName = DbEntityDataModel.getDbResTypeName2(isLocalZip, isCustomModule, isNetAndCustom, true);
        ((TextView) holder.getView(R.id.tv_module_type)).setText(childTitleName);
    }

    /**
     * The share icon is hidden only when the item is both a record and a local zip; the lock icon
     * shows for local-zip items.
     */
    protected void initShare(BaseViewHolder holder, BgEntity item) {
        View iv_item_share = holder.getView(R.id.iv_item_share);
        View iv_lock = holder.getView(R.id.iv_lock);
        if (iv_item_share != null) {
            iv_item_share.setVisibility(item.isRecord && item.isLocalZip() ? View.INVISIBLE : View.VISIBLE);

            LogUtils.e("isShowShare " + isShowShare);
            iv_item_share.setOnClickListener(v -> {
                if (shareClickListener != null) {
                    shareClickListener.onShareClick(item);
                }
            });
        }

        if (iv_lock != null) {
            iv_lock.setVisibility(item.isLocalZip() ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * 关联商品
     */
    protected void initAdv(@NonNull BaseViewHolder helper, BgEntity item) {
        // Layouts without the product include skip product binding entirely.
        View includeAdv = helper.getView(R.id.include_adv);
        if (includeAdv == null) {
            return;
        }
        String id = item.getGroupId();
        // Products are looked up by the group id, the same key used for the group's backgrounds.
        List<ProductEntity> productBeanList = SQLiteModel.getInstance().getAdsFromId(id);
        ImageView iv_add_no_adv = includeAdv.findViewById(R.id.iv_add_no_adv);
        View iv_add_adv = includeAdv.findViewById(R.id.materialImgAdd);
        RecyclerView adv_recycler = includeAdv.findViewById(R.id.adv_recycler);
        if (productBeanList != null && productBeanList.size() > 0) {
            // When products exist, an empty ProductEntity is inserted at index 0 of the returned
            // list, so the inner adapter's first row is that blank entry followed by the products.
            productBeanList.add(0, new ProductEntity());
            iv_add_no_adv.setVisibility(View.GONE);
            adv_recycler.setVisibility(View.VISIBLE);
        } else {
            iv_add_no_adv.setVisibility(View.VISIBLE);
            adv_recycler.setVisibility(View.GONE);
        }

        // A new layout manager and inner adapter are created on every bind, so the strip always
        // reflects the list just queried.
        adv_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Taps from the inner strip and from the no-product image both go to addAdvClick with the
        // row position read at tap time.
        adv_recycler.setAdapter(new LiveBackGroudGroupItemAdsAdapter(productBeanList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAdvClick(item, helper.getBindingAdapterPosition());
            }
        }));
        iv_add_no_adv.setOnClickListener(v -> {
            addAdvClick(item, helper.getBindingAdapterPosition());
        });
    }

    /**
     * Forwards to addGroupProduct only when the listener implements the full interface.
     */
    private void addAdvClick(BgEntity item, int position) {
        if (onItemBackgroundListener instanceof OnItemBackgroundListener) {
            ((OnItemBackgroundListener) onItemBackgroundListener).addGroupProduct(item, position);
        }
    }


    /**
     * Minimal callback, fired after any selection change in edit mode.
     */
    public interface OnSelectListener {
        void onSelect();

    }

    /**
     * Group-level actions: open a group, rename it with its shown name and bind-time position, add
     * a group, and link products.
     */
    public interface OnItemBackgroundListener extends OnSelectListener {

        void onResult(BgEntity bgEntity, int position);

        void updateName(BgEntity bgEntity, String s, int position);

        void addNewGroup();

        void addGroupProduct(BgEntity item, int bindingAdapterPosition);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        // Exceptions from the base drag-end handling are printed and swallowed, so a failed drag
        // end does not end the app.
        try {
            super.onItemDragEnd(viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked with the row's entity when its share icon is tapped.
     */
    public interface IItemShareClickListener {
        void onShareClick(BgEntity item);
    }
}
