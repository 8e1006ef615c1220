/*
 * Reuses the custom-module group list from MyCustomModuleFragment in a read-only picking mode,
 * with editing, sharing and the add button turned off. Only recorded custom-module groups that
 * contain no original entry are listed. Tapping a group opens ChoiceCustomModuleDetailsActivity
 * with that group's id and name.
 */
package com.elbetra.assistants.ui.material.choice;

import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.material.mine.MyCustomModuleFragment;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;

import java.util.List;

/**
 * 导入自定义模板
 */
public class ChoiceMyCustomModuleFragment extends MyCustomModuleFragment {

    /**
     * Overrides the parent's adapter setup so no edit, share or add controls appear.
     */
    @Override
    public void initConfigAdapter() {
        bgAdapter.setEditStatus(false);
        bgAdapter.setShareListener(false, null);
        bgAdapter.showAddBt(false);
    }

    @Override
    protected void initData() {
        // The list is rebuilt from scratch on each call, so repeated loads do not duplicate
        // groups.
        bgGroupListBeans.clear();
        for (BgEntity b : getBgData(true)) {
            b.isSelect = false;
            // A group is excluded if any of its entries in SQLite is original; the loop stops at
            // the first one found.
            List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(b.getGroupId());
            boolean isOrigin = false;
            for (BgEntity bg : bgs) {
                if (bg.isOriginal()) {
                    isOrigin = true;
                    break;
                }
            }
            // All three conditions must hold for the group to be listed.
            if (b.isRecord && b.isCustomModule() && !isOrigin) {
                bgGroupListBeans.add(b);
            }
        }
        bgAdapter.showAddBt(false);
        bgAdapter.setListener(new MyGroupAdapter.OnItemBackgroundListener() {
            @Override
            public void onResult(BgEntity backgroundBean, int position) {
                Bundle data = new Bundle();
                // The group id and name are passed under these two keys.
                data.putString("group_id", backgroundBean.getGroupId());
                data.putString("group_name", backgroundBean.getGroupName());
                ChoiceCustomModuleDetailsActivity.start(mAct, data);
            }

            @Override
            public void onSelect() {

            }

            @Override
            public void addGroupProduct(BgEntity item, int pos) {

            }

            @Override
            public void addNewGroup() {

            }

            @Override
            public void updateName(BgEntity bgEntity, String s, int position) {

            }
        });
        bgAdapter.replaceData(bgGroupListBeans);
        tvEmptyView.setText("暂无自定义模板数据");
        // The empty view shows when no group qualifies.
        llEmptyView.setVisibility(bgGroupListBeans.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }
}
