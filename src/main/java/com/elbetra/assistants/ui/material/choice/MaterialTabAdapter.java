/*
 * Binds each MaterialBean to an item_material_tab1 row: the background and title take the item's
 * isSelect as their selected state, so selector drawables can style the chosen tab, and the title
 * shows the item's name.
 */
package com.elbetra.assistants.ui.material.choice;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.bean.MaterialBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class MaterialTabAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    public MaterialTabAdapter(@Nullable List<MaterialBean> data) {
        super(R.layout.item_material_tab1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaterialBean item) {
        helper.getView(R.id.fl_bg).setSelected(item.isSelect);
        helper.getView(R.id.tv_title).setSelected(item.isSelect);
        TextView title = helper.getView(R.id.tv_title);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        title.setText("" + item.getName());
    }


}
