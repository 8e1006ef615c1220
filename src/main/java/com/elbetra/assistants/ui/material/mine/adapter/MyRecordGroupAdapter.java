/*
 * Reuses the group adapter's row binding for record groups but leaves out the linked-product
 * strip. Its module label comes from the group's first background, falling back to
 * DbEntityDataModel for custom modules. Share and lock icons switch on the entity's edit flag, and
 * the add row can show a chosen icon. The base class calls the overridden hooks only for groups
 * with at least one background.
 */
package com.elbetra.assistants.ui.material.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.DbEntityDataModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.utils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

/**
 * 我创建的分组
 */
public class MyRecordGroupAdapter extends MyGroupAdapter {


    public MyRecordGroupAdapter(BaseActivity activity, int layoutResId) {
        super(activity, layoutResId);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BgEntity item) {
        if (mShowIsAdd && holder.getBindingAdapterPosition() == 0) {
            initAddItem(holder);
        } else {
            // Unlike the base class, no product strip is bound for these rows.
            initItem(holder, item);
        }
    }

    @Override
    protected void initModuleData(BaseViewHolder holder, BgEntity item, List<BgEntity> backgroundBeans) {
        // Safe to read index 0 because the base binds module data only for non-empty groups; only
        // this first entity decides whether the custom-module branch runs.
        BgEntity bgEntity = backgroundBeans.get(0);
        String childTitleName;//模块名称
        childTitleName = bgEntity.getModuleTypeName();
        LogUtils.i("bgEntity.isCustomModule() " + bgEntity.isCustomModule());
        if (bgEntity.isCustomModule()) {//自定义模块
            boolean isNet = false;
            // Custom modules are labeled by whether any original background is net-and-custom.
            for (BgEntity b : backgroundBeans) {
                if (b.isOriginal()) {
                    if (b.isNetAndCustom()) {
                        isNet = true;
                    }
                }
            }
            childTitleName = DbEntityDataModel.getDbResTypeName1(isNet);
        }
        ((TextView) holder.getView(R.id.tv_module_type)).setText(childTitleName);

    }

    @Override
    protected void initShare(BaseViewHolder holder, BgEntity item) {//分享
        View iv_item_share = holder.getView(R.id.iv_item_share);
        View iv_lock = holder.getView(R.id.iv_lock);
        if (iv_item_share != null) {
            // Share shows only for editable items and the lock only for non-editable ones, so
            // exactly one shows when both views exist.
            iv_item_share.setVisibility(item.isEdit() ? View.VISIBLE : View.INVISIBLE);
            iv_item_share.setOnClickListener(v -> {
                if (shareClickListener != null) {
                    shareClickListener.onShareClick(item);
                }
            });
        }

        if (iv_lock != null) {
            iv_lock.setVisibility(!item.isEdit() ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * Icon for the add row, applied after the base shows that row; setAddIcon takes effect when
     * the row is next bound.
     */
    private int mIcon = R.mipmap.add_module;

    @Override
    protected void initAddItem(BaseViewHolder holder) {
        super.initAddItem(holder);
        ((ImageView) holder.getView(R.id.add_bg)).setImageResource(mIcon);
    }

    public void setAddIcon(int icon) {
        mIcon = icon;
    }

}
