/*
 * Binds background groups to rows of a draggable list, reading each group's linked products and
 * backgrounds from ResourceRepository at bind time. Each row shows a product-count label, a
 * two-digit number, the group name or a counted fallback name, and either one large preview or up
 * to four thumbnails. In edit mode the number and product label give way to a checkbox that flips
 * the group's selection flag and reports to GroupActionListener. Tapping the name opens an input
 * dialog that saves the new name and rebinds every row. Any preview whose file no longer exists
 * has its stored path cleared.
 */
package com.elbetra.assistants.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.dialog.input.EditTextDialog;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupAdapter extends BaseItemDraggableAdapter<BackgroundBean, BaseViewHolder> {

    /**
     * After the constructor this is the same list object as the base adapter's mData, so
     * getItemCount and the fallback-name count read exactly the rows being shown.
     */
    private List<BackgroundBean> groups = new ArrayList<>();
    /**
     * Only read inside convert, so a change shows up on rows as they are next bound.
     */
    private boolean editMode = false;
    private BaseActivity activity;
    private GroupActionListener listener;

    /**
     * Receives row events; every callback is skipped when the listener is null.
     */
    public interface GroupActionListener {
        void onBindProductClick(BackgroundBean group, int position);
        void onItemClick(BackgroundBean group, int position);
        void onSelectionChanged(List<BackgroundBean> selectedGroups);
    }

    /**
     * A null list is replaced by an empty one, and mData is then pointed at that same list because
     * super was handed the original, possibly null, argument.
     */
    public ProductGroupAdapter(BaseActivity activity, List<BackgroundBean> groups, GroupActionListener listener) {
        super(R.layout.item_product_group_item, groups);
        this.activity = activity;
        if (groups == null) {
            this.groups = new ArrayList<>();
        } else {
            this.groups = groups;
        }
        this.mData = this.groups;
        this.listener = listener;
    }


    /**
     * Uses the holder's position at click time rather than at bind time, so a row moved by
     * dragging reports where it is now; RecyclerView gives -1 if the row is being removed.
     */
    private void onBindProductClick(BackgroundBean group, BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onBindProductClick(group, holder.getBindingAdapterPosition());
        }
    }

    private void onItemClick(BackgroundBean group, BaseViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(group, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Builds the fallback names "背景组1", "背景组2" and so on. Each bind of an unnamed row recounts it
     * as that group's place among the unnamed groups in list order.
     */
    int unnamedGroupCount = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, BackgroundBean group) {
        // Edit mode hides the number and product label and shows the checkbox; the else branch
        // restores them, so a recycled row always matches the current mode.
        if (editMode) {
            holder.getView(R.id.bgNum).setVisibility(View.GONE);
            holder.getView(R.id.tv_group_bind_product).setVisibility(View.GONE);
            holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(View.VISIBLE);
            holder.getView(com.bridatix.shoot.R.id.checkbox).setSelected(group.isSelect());
            holder.getView(com.bridatix.shoot.R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the bean itself and updates only this checkbox without a
                    // rebind; the listener receives the whole groups list, so it has to pick the
                    // selected entries by isSelect().
                    boolean isSelected = !group.isSelect();
                    group.setIsSelect(isSelected);
                    holder.getView(com.bridatix.shoot.R.id.checkbox).setSelected(isSelected);
                    if (listener != null) {
                        listener.onSelectionChanged(groups);
                    }
                }
            });
        } else {
            holder.getView(R.id.bgNum).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_group_bind_product).setVisibility(View.VISIBLE);
            holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(View.GONE);
        }

        // 绑定宣传图数量显示
        List<ProductBean> products = ResourceRepository.getInstance().getProductsByBackgroundId(group.getGroupId());
        // A null product list counts as zero, which shows the label without a count; three linked
        // products give "关联宣传图(3)".
        int productCount = products != null ? products.size() : 0;
        if (productCount > 0) {
            // 绑定宣传图：显示关联数量
            ((TextView) holder.getView(R.id.tv_group_bind_product)).setText("关联宣传图(" + productCount + ")");
        } else {
            ((TextView) holder.getView(R.id.tv_group_bind_product)).setText("关联宣传图");
        }

        // When the repository returns null, this whole preview section is skipped for the row.
        List<BackgroundBean> backgroundsByGroup = ResourceRepository.getInstance().getBackgroundsByGroup(group.getGroupId());
        if (backgroundsByGroup != null) {
            // Exactly one background uses the single large frame; zero and two or more fall to the
            // thumbnail grid.
            if (backgroundsByGroup.size() == 1) {
                holder.getView(R.id.imgFrameLayoutMore).setVisibility(View.GONE);
                holder.getView(R.id.imgFrameLayout).setVisibility(View.VISIBLE);
                // 一个时显示全部图片
                BackgroundBean backgroundBean = backgroundsByGroup.get(0);
                holder.getView(R.id.singleVideoPlay).setVisibility(View.GONE);
                ((ImageView) holder.getView(R.id.materialImg)).setImageResource(R.mipmap.material_bg_default);
                if (backgroundBean.getPath() != null && !"".equals(backgroundBean.getPath())) {
                    // When the file is missing, the stored path is cleared in the repository and
                    // the default image stays in place.
                    if (BitmapSaver.fileExists(backgroundBean.getPath())) {
                        ImageLoader.loadImage(((ImageView) holder.getView(R.id.materialImg)), backgroundBean.getPath());
                        if (backgroundBean.isVideo()) {
                            holder.getView(R.id.singleVideoPlay).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.singleVideoPlay).setVisibility(View.GONE);
                        }
                    } else {
                        ResourceRepository.getInstance().updateBackgroundPath(backgroundBean, "");
                    }
                }
            } else {
                // Only the first four backgrounds get a thumbnail slot; any beyond that are still
                // checked for missing files below.
                holder.getView(R.id.imgFrameLayoutMore).setVisibility(View.VISIBLE);
                holder.getView(R.id.imgFrameLayout).setVisibility(View.GONE);

                // Unused slots are hidden here and the loop re-shows the used ones, so a recycled
                // row drops images left from a larger group. For example, three backgrounds hide
                // slot 4 and fill slots 1 to 3, and an empty list hides slots 1 to 4.
                if (backgroundsByGroup.size() < 4) {
                    // 不足4个则隐藏多加载的图
                    holder.getView(R.id.singleVideoPlay4).setVisibility(View.GONE);
                    holder.getView(R.id.materialImg4).setVisibility(View.GONE);
                }
                if (backgroundsByGroup.size() < 3) {
                    // 不足3个则隐藏多加载的图
                    holder.getView(R.id.singleVideoPlay3).setVisibility(View.GONE);
                    holder.getView(R.id.materialImg3).setVisibility(View.GONE);
                }
                if (backgroundsByGroup.size() < 2) {
                    // 不足2个则隐藏多加载的图
                    holder.getView(R.id.singleVideoPlay2).setVisibility(View.GONE);
                    holder.getView(R.id.materialImg2).setVisibility(View.GONE);
                }
                if (backgroundsByGroup.size() < 1) {
                    holder.getView(R.id.singleVideoPlay1).setVisibility(View.GONE);
                    holder.getView(R.id.materialImg1).setVisibility(View.GONE);
                }
                //将图片分开显示设置
                for (int i = 0; i < backgroundsByGroup.size(); i++) {
                    BackgroundBean backgroundBean = backgroundsByGroup.get(i);
                    if (0 == i) {
                        holder.getView(R.id.materialImg1).setVisibility(View.VISIBLE);
                        // The default mipmap is passed as the placeholder while the path loads.
                        ImageLoader.loadUrlImageWithPlaceholder(((ImageView) holder.getView(R.id.materialImg1)), backgroundBean.getPath(), R.mipmap.material_bg_default);
                        if (backgroundBean.isVideo()) {
                            holder.getView(R.id.singleVideoPlay1).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.singleVideoPlay1).setVisibility(View.GONE);
                        }

                    } else if (1 == i) {
                        holder.getView(R.id.materialImg2).setVisibility(View.VISIBLE);
                        ImageLoader.loadUrlImageWithPlaceholder(((ImageView) holder.getView(R.id.materialImg2)), backgroundBean.getPath(), R.mipmap.material_bg_default);
                        if (backgroundBean.isVideo()) {
                            holder.getView(R.id.singleVideoPlay2).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.singleVideoPlay2).setVisibility(View.GONE);
                        }
                    } else if (2 == i) {
                        holder.getView(R.id.materialImg3).setVisibility(View.VISIBLE);
                        ImageLoader.loadUrlImageWithPlaceholder(((ImageView) holder.getView(R.id.materialImg3)), backgroundBean.getPath(), R.mipmap.material_bg_default);
                        if (backgroundBean.isVideo()) {
                            holder.getView(R.id.singleVideoPlay3).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.singleVideoPlay3).setVisibility(View.GONE);
                        }
                    } else if (3 == i) {
                        holder.getView(R.id.materialImg4).setVisibility(View.VISIBLE);
                        ImageLoader.loadUrlImageWithPlaceholder(((ImageView) holder.getView(R.id.materialImg4)), backgroundBean.getPath(), R.mipmap.material_bg_default);
                        if (backgroundBean.isVideo()) {
                            holder.getView(R.id.singleVideoPlay4).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.singleVideoPlay4).setVisibility(View.GONE);
                        }
                    }
                    // Runs for every background in the group, including those past the fourth, and
                    // clears the stored path of any whose file no longer exists.
                    if (!BitmapSaver.fileExists(backgroundBean.getPath())) {
                        ResourceRepository.getInstance().updateBackgroundPath(backgroundBean, "");
                    }
                }
            }
        }


        // Positions 0 to 8 get a leading zero, giving "01" to "09"; position 9 and above print as
        // is, so the tenth row shows "10".
        if (holder.getBindingAdapterPosition() < 9) {
            ((TextView) holder.getView(R.id.bgNum)).setText("0" + (holder.getAdapterPosition() + 1));
        } else {
            ((TextView) holder.getView(R.id.bgNum)).setText("" + (holder.getAdapterPosition() + 1));
        }
        // The count walks groups in order up to this bean, compared by identity, and counts null
        // or empty names; for example, with groups [named, unnamed, unnamed] the third row shows
        // "背景组2".
        if(group.getGroupName() == null || "".equals(group.getGroupName())){
            unnamedGroupCount = 0;
            for (BackgroundBean g : groups) {
                if (g.getGroupName() == null || "".equals(g.getGroupName())) {
                    unnamedGroupCount ++;
                }
                if (g == group) {
                    break;
                }
            }
            ((TextView) holder.getView(R.id.remarkName)).setText("背景组" + unnamedGroupCount);
        }else{
            ((TextView) holder.getView(R.id.remarkName)).setText(group.getGroupName());
        }

        // Built again on every bind, so the closure always holds this row's current bean.
        holder.getView(R.id.remarkName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text on screen, so an unnamed group opens the dialog prefilled with
                // its fallback such as "背景组2".
                String remarkNamePre = ((TextView) holder.getView(R.id.remarkName)).getText().toString();
                DialogUtils.showInputDialog(activity, "设置背景名称", remarkNamePre, "请输入背景名称", new EditTextDialog.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Null and empty input both store "", which sends the row back to its
                        // counted fallback name.
                        if(text != null && !"".equals(text)){
                            group.setGroupName(text);
                            ResourceRepository.getInstance().updateBackgroundGroupName(group, text);
                        }else{
                            group.setGroupName("");
                            ResourceRepository.getInstance().updateBackgroundGroupName(group, "");
                        }
                        // Rebinds every row. Fallback names are recounted from the unnamed groups
                        // in list order.
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // 整个item点击
        holder.getView(R.id.itemLayout).setOnClickListener(v -> onItemClick(group, holder, v));
        // 绑定宣传图点击
        holder.getView(R.id.tv_group_bind_product).setOnClickListener(v -> onBindProductClick(group, holder, v));
    }

    /**
     * Counts only the groups list.
     */
    @Override
    public int getItemCount() {
        return groups.size();
    }


    /**
     * Only stores the flag; the caller has to notify the adapter for rows to switch mode.
     */
    public void setEditMode(boolean mode) {
        this.editMode = mode;
    }

    /**
     * A null list installs a new empty list. A different list is copied into the held list in
     * place, so a list first given to the constructor is cleared and refilled too. Passing the
     * held list itself copies nothing.
     */
    public void setData(List<BackgroundBean> list) {
        unnamedGroupCount = 0;
        if (list == null) {
            this.groups = new ArrayList<>();
        } else if (this.groups != list) {
            if (this.groups != null) {
                this.groups.clear();
            }
            this.groups.addAll(list);
        }
        // The base adapter is first given the argument and then pointed back at the held list, so
        // mData and groups stay the same object.
        setNewData(list);
        this.mData = this.groups;
    }
}
