/*
 * Reuses the background-group screen for template groups by overriding its hooks. It swaps in
 * MyRecordGroupAdapter, a share action to the module share screen, database queries with the true
 * flag, and its own creation dialog. Creation first checks login and then the super-VIP gate, then
 * sends each dialog choice to the network module chooser, the file chooser or group naming. A
 * LiveAddModuleDataEvent reloads the list through the inherited onResume path.
 */
package com.elbetra.assistants.ui.material.mine;

import android.view.View;

import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.event.LiveAddModuleDataEvent;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity;
import com.elbetra.assistants.ui.material.choice.ChoiceNetModuleActivity;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;
import com.elbetra.assistants.ui.material.mine.adapter.MyRecordGroupAdapter;
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceModuleActivity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.dramerix.elbetra.assistant.R;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomModuleFragment extends MyBgMaterialFragment {

    @Override
    protected MyGroupAdapter createAdapter() {
        return new MyRecordGroupAdapter(mAct, R.layout.item_my_record_group_item);
    }

    @Override
    public void initConfigAdapter() {
        bgAdapter.setShareListener(true, entity -> ShareChoiceModuleActivity.Companion.start(mAct, entity.getGroupId()));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        registerEventBus(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAddModuleDataEvent(LiveAddModuleDataEvent event) {
        onResume();
    }

    @Override
    protected Collection<? extends BgEntity> getBgData(boolean b) {
        // Ignores its argument and always asks for the true set of groups, which the parent's
        // initData then shows.
        return super.getBgData(true);
    }

    @Override
    protected void showChoiceTypeDialog() {
        if (!UserInfo.isLogin()) {
            LoginActivity.start(mAct);
            return;
        }
        // If the super-VIP check returns true, the type dialog is not opened.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(1)) return;

        new LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.Companion.createModule(true))
                .setDialogOkListener(o -> {
                    // The codes here are not the background dialog's: 0 opens the network module
                    // chooser, 1 and 2 name a new group (isNet true for 1 only), 3 opens the file
                    // chooser with request code 253, and anything else does nothing.
                    switch ((int) o) {
                        case 0:
                            ChoiceNetModuleActivity.Companion.start(mAct, true);
                            break;
                        case 3:
                            if (MemberCenterModel.checkSuperVip()) {
                                // Returns only from the listener, so the file chooser is skipped
                                // when this check returns true.
                                return;
                            }
                            ChoiceFileModel.open(mAct, 253);
                            break;
                        case 1:
                        case 2:
                            createGroup(((int) o) == 1);
                            break;
                        default:
                            break;
                    }
                })
                .show();

    }

    private void createGroup(boolean isNet) {
        // Checked again when a choice is made, as well as before the dialog was shown.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(1)) return;

        // The adapter data includes the index-0 placeholder, so with 3 real groups the suggested
        // name is 模板4.
        int size = bgAdapter.getData().size();
        String name = "模板" + size;
        new CommEditDialog(mAct, "添加模板组", name)
                .setDialogOkListener(text -> {
                    currentGroupName = text.toString();
                    // Passes true as the third argument, where the background screen passes false.
                    ChoiceBgActivity.start(mAct, currentGroupName, true, isNet);
                }).show();
    }
}
