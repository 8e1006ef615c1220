/*
 * Binds home icon entries to rows inflated from item_nomal_icon_top, showing each entry's icon and
 * name.
 */
package com.elbetra.assistants.ui.home.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.bean.HomeIconBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

/**
 * @Description: normal icon rv adapter
 */
public class NomalIconAdapter extends BaseQuickAdapter<HomeIconBean, BaseViewHolder> {

    public NomalIconAdapter(@Nullable List<HomeIconBean> data) {
        super(R.layout.item_nomal_icon_top, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeIconBean item) {
        ImageView pic = (ImageView) helper.getView(R.id.iv_icon);
        TextView add = (TextView) helper.getView(R.id.tv_name);
        // getIcon is used as a drawable resource id and set as the background, so the drawable
        // stretches to the view bounds.
        pic.setBackgroundResource(item.getIcon());
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        add.setText("" + item.getName());
    }

}
