/*
 * Shows the user's background groups from the local SQLite store in a RecyclerView and handles
 * adding, renaming, sharing and opening them. Each resume, and each RefreshGroupDataBean event,
 * reloads the list from the database through initData and puts an empty BgEntity at index 0 next
 * to the adapter's add button. Adapter callbacks open the detail screen, the add-products dialog,
 * the rename dialog or the new-group flow. Subclasses change the screen through createAdapter,
 * initConfigAdapter, getBgData and showChoiceTypeDialog. initView must run before initData,
 * because initData uses bgAdapter.
 */
package com.elbetra.assistants.ui.material.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean;
import com.elbetra.assistants.model.bean.RefreshGroupDataBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.live.ad.BgOrGroupAddAdDialog;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.login.LoginActivity;
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity;
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceBgActivity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBgMaterialFragment extends BaseFragment {
    /**
     * The list shared with the adapter. initData rebuilds it in place, and the add-products dialog
     * callback hands it back to the adapter.
     */
    protected List<BgEntity> bgGroupListBeans = new ArrayList<>();
    protected MyGroupAdapter bgAdapter;
    /**
     * Holds the group name typed in the create dialog, which replaces this default.
     */
    protected String currentGroupName = "背景组";
    protected RecyclerView groupRecycleView;
    /**
     * Kept as a field so onDestroyView can call onDestroy on the last dialog opened.
     */
    protected BgOrGroupAddAdDialog productDialog;

    public View llEmptyView;
    public TextView tvEmptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_material, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void initView(View view) {
        groupRecycleView = view.findViewById(R.id.groupRecycleView);
        // Item spacing is 14dp, converted to pixels for the decoration.
        groupRecycleView.addItemDecoration(new GridItemMiddleDecoration(2, SizeUtils.dp2px(14)));
        llEmptyView = view.findViewById(R.id.ll_empty_page);
        tvEmptyView = view.findViewById(R.id.tv_empty_page);
        // Subscribes this fragment for onRefreshGroupDataBeanEvent. onDestroyView unregisters it.
        registerEventBus(this);

        // The adapter has to exist before initConfigAdapter and setListener, since both call it
        // directly.
        bgAdapter = createAdapter();
        initConfigAdapter();
        bgAdapter.setListener(new MyGroupAdapter.OnItemBackgroundListener() {
            @Override
            public void onResult(BgEntity backgroundBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", backgroundBean.getGroupId());
                bundle.putString("group_name", backgroundBean.getGroupName());
                bundle.putLong("group_select_index", backgroundBean.getGroupSelectIndex());
                // Sends the group's id, name and stored selection index to the detail screen as
                // bundle extras.
                BgDetailsActivity.start(mAct, bundle);
            }

            @Override
            public void onSelect() {
            }

            @Override
            public void addGroupProduct(BgEntity item, int pos) {
                // Items with no group id get a toast and no dialog, so the dialog never gets an
                // unusable group.
                if (item == null || TextUtils.isEmpty(item.getGroupId())) {
                    ToastUtils.show(MyApp.getContext(), "数据异常");
                    return;
                }
                // The callback passed in (the 1 is given as is) only shows the in-memory list
                // again. The dismiss listener below then reloads from the database.
                productDialog = new BgOrGroupAddAdDialog(mAct, item, 1, () -> {
                    if (bgAdapter != null) {
                        bgAdapter.replaceData(bgGroupListBeans);
                    }
                });
                productDialog.setDialogDismissListener(dialog -> initData());
                productDialog.show();
            }

            @Override
            public void addNewGroup() {
                showChoiceTypeDialog();
            }

            @Override
            public void updateName(BgEntity item, String name, int position) {
                CommEditDialog dialog = new CommEditDialog(mAct, "修改背景组名称", "", name);
                dialog.setDialogOkListener(text -> {
                    String newName = text.toString();
                    // Updates the visible item first. The loop then writes the new name to every
                    // stored row with the same group id, so a later reload shows the new name too.
                    item.setGroupName(newName);
                    List<BgEntity> entities = SQLiteModel.getInstance().getBgsFromGroupId(item.getGroupId());
                    for (BgEntity b : entities) {
                        b.setGroupName(newName);
                        SQLiteModel.getInstance().add(b);
                    }
                    // Redraws only the edited position and does not reload from the database.
                    bgAdapter.notifyItemChanged(position);
                });
                dialog.show();
            }
        });
        groupRecycleView.setAdapter(bgAdapter);
    }

    public void initConfigAdapter() {
        bgAdapter.setShareListener(true, entity -> ShareChoiceBgActivity.Companion.start(mAct, entity.getGroupId()));
    }

    protected MyGroupAdapter createAdapter() {
        return new MyGroupAdapter(mAct, R.layout.item_product_group_item);
    }

    protected void showChoiceTypeDialog() {
        new LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.Companion.createBg(true))
                .setDialogOkListener(o -> {
                    int type = (int) o;
                    // Dialog result 0 starts group creation with isNet true and 2 with isNet
                    // false. Any other value opens the file chooser with request code 259, whose
                    // result the host activity passes on in onActivityResult.
                    if (type == 0 || type == 2) {
                        createGroupName(type == 0);
                    } else {
                        ChoiceFileModel.open(mAct, 259);
                    }
                })
                .show();
    }

    protected void createGroupName(boolean isNet) {
        // Users who are not logged in go to login, and no group flow starts.
        if (!UserInfo.isLogin()) {
            LoginActivity.start(mAct);
            return;
        }
        // VIP users may pick up to 99 items. Non-VIP users are blocked at 3 groups or 20
        // backgrounds and otherwise get the remaining quota; for example, 12 backgrounds leaves 20
        // - 12 = 8.
        int choiceMax = 99;
        if (!UserInfo.isVip()) {
            int groups = SQLiteModel.getInstance().getBgGroups(0).size();
            int bgs = SQLiteModel.getInstance().getBgs(0).size();
            if (groups >= 3 || bgs >= 20) {
                MemberCenterModel.openVipDialog();
                return;
            } else {
                choiceMax = 20 - bgs;
            }
        }
        // The adapter data includes the placeholder from initData, so with 2 real groups the
        // suggested name is 背景组3.
        int size = bgAdapter.getData().size();
        CommEditDialog dialog = new CommEditDialog(mAct, "添加背景组", "背景组" + size, "", 4);
        // The lambda can only capture an effectively final copy, since choiceMax may be reassigned
        // above.
        int finalChoiceMax = choiceMax;
        dialog.setDialogOkListener(text -> {
            currentGroupName = text.toString();
            // Stores the quota for the chooser before opening it, so the pick limit is in place
            // when ChoiceBgActivity starts.
            ChoiceNoticeHelper.get().setChoiceCount(finalChoiceMax);
            ChoiceBgActivity.start(mAct, currentGroupName, false, isNet);
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        if (productDialog != null) {
            productDialog.onDestroy();
        }
        unRegisterEventBus(this);
        super.onDestroyView();
    }

    protected void initData() {
        // Rebuilt from scratch each time, so repeated resumes never duplicate entries.
        bgGroupListBeans.clear();
        bgGroupListBeans.addAll(getBgData(false));
        BgEntity backgroundBean = new BgEntity();
        // The empty entity at index 0 is the slot that goes with showAddBt(true), and real groups
        // move down by one.
        bgGroupListBeans.add(0, backgroundBean);
        bgAdapter.showAddBt(true);
        bgAdapter.replaceData(bgGroupListBeans);
    }

    /**
     * Passes the flag straight to getBgGroups. This screen asks with false, and the template
     * subclass forces true.
     */
    protected Collection<? extends BgEntity> getBgData(boolean b) {
        return SQLiteModel.getInstance().getBgGroups(b);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Runs on the main thread and reuses onResume, so an event reloads the list exactly as
     * returning to the screen does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupDataBeanEvent(RefreshGroupDataBean event) {
        onResume();
    }
}
