/*
 * Binds each ProductEntity row to either a picture or an add button. An entity with a non-empty
 * background id gets its path loaded into the picture view, and any other entity shows only the
 * add view. The listener passed to the constructor is the single click handler, shared by the add
 * view of every row.
 */
package com.elbetra.assistants.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class LiveBackGroudGroupItemAdsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    private final View.OnClickListener addclick;

    public LiveBackGroudGroupItemAdsAdapter(@Nullable List<ProductEntity> data, View.OnClickListener addclick) {
        super(R.layout.item_live_backgroudgroud_adv, data);
        this.addclick = addclick;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductEntity item) {
        MyYLCircleImageView pic = holder.getView(R.id.img);
        MyYLCircleImageView add = holder.getView(R.id.materialImgAdd);
        // 有背景图时显示图片，否则显示添加按钮
        if (!TextUtils.isEmpty(item.getBackgroundId())) {
            // Each branch sets both visibilities, so a recycled row that last showed the other
            // state is fully reset.
            add.setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            GlideUtils.load(pic, item.getPath());
        } else {
            pic.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        }
        // Set on every bind, so the add view of a reused row always carries this adapter's
        // listener.
        add.setOnClickListener(addclick);
    }
}
