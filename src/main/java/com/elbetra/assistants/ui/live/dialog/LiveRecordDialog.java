/*
 * Bottom dialog listing background template groups from the database, so the user can pick one or
 * add a new one and hand it back. initData keeps only groups not hidden from live and preselects
 * the one whose id equals LiveBgModel.curGroupId. Tapping a row's checkbox updates the selection
 * and refreshes the save button through checkBtn. Save passes the selected group to the listener
 * set by setListener and then dismisses.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.databinding.AdapterLiveClassifyDialogItemBinding;
import com.dramerix.elbetra.assistant.databinding.DialogLiveRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveRecordDialog extends LiveBaseDialog {

    private DialogLiveRecordBinding bind;

    private ViewBindingAdapter<BgEntity, AdapterLiveClassifyDialogItemBinding> mAdapter;

    private onLiveRecordDialogListener listener;

    public LiveRecordDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogLiveRecordBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);

        // initView must run before initData because it creates mAdapter, which initData fills.
        initView();
        initData();
    }

    private void initData() {
        List<BgEntity> list = new ArrayList<>();
        List<BgEntity> groups = SQLiteModel.getInstance().getBgGroups(true);
        for (BgEntity group : groups) {
            if (group.isHideLive()) {
                continue;
            }
            list.add(group);
        }

        for (BgEntity b : list) {
            b.isSelect = b.getGroupId().equals(LiveBgModel.curGroupId);
        }
        mAdapter.updateData(list);
    }

    private void initView() {
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.tvDialogSave.setOnClickListener(v -> onSaveRecord());
        bind.ivDialogHelper.setOnClickListener(v -> WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_BG));
        bind.tvDialogCreate.setOnClickListener(v -> onCreateGroup());

        initRecyclerView();
    }

    /**
     * Uses the first selected group; with none selected it shows a toast and keeps the dialog
     * open. The save button is only re-evaluated after a checkbox tap, so this check also covers a
     * save before any tap.
     */
    private void onSaveRecord() {
        BgEntity group = null;
        for (BgEntity e : mAdapter.getData()) {
            if (e.isSelect) {
                group = e;
                break;
            }
        }
        if (group == null) {
            LiveModel.showToast(mAct, "请选择模板");
            return;
        }

        // Without a listener the dialog still closes, but the choice is not passed on.
        if (listener != null) {
            listener.onRefresh(group);
        }

        dismiss();
    }

    /**
     * Suggests a name from the current row count, for example three rows give 模板4. On OK it builds
     * an unselected group whose id and order index both come from the current time, then inserts
     * it at the top of the list.
     */
    private void onCreateGroup() {
        int itemCount = mAdapter.getItemCount();
        new CommEditDialog(mAct, "新建模板", "模板" + (itemCount + 1))
                .setStateBar(false, true)
                .setDialogOkListener(o -> {
                    BgEntity bean = new BgEntity();
                    bean.setGroupSelectIndex(System.currentTimeMillis());
                    bean.setGroupId(String.valueOf(System.currentTimeMillis()));
                    bean.setGroupName(o.toString());
                    bean.setIsSelect(false);
                    mAdapter.addData(0, bean);
                })
                .show();
    }

    private void initRecyclerView() {
        mAdapter = new ViewBindingAdapter<BgEntity, AdapterLiveClassifyDialogItemBinding>() {

            @Override
            protected AdapterLiveClassifyDialogItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterLiveClassifyDialogItemBinding.inflate(inflater, parent, false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterLiveClassifyDialogItemBinding> holder, int position, BgEntity item) {
                holder.bind.tvItemName.setText(item.getGroupName());
                holder.bind.tvItemNumber.setText("");
                holder.bind.checkbox.setSelected(item.isSelect);
                // Tapping the selected row's checkbox clears it; tapping another row's checkbox
                // selects that row and clears all others, so after a tap at most one group is
                // selected.
                holder.bind.checkbox.setOnClickListener(v -> {
                    for (BgEntity e : getData()) {
                        if (e.equals(item)) {
                            e.isSelect = !e.isSelect;
                        } else {
                            e.isSelect = false;
                        }
                    }

                    notifyAllItem();
                    checkBtn();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Save is enabled and fully opaque only while some group is selected; otherwise it is disabled
     * at 40% opacity.
     */
    private void checkBtn() {
        boolean isCheck = false;
        for (BgEntity e : mAdapter.getData()) {
            if (e.isSelect) {
                isCheck = true;
                break;
            }
        }
        bind.tvDialogSave.setAlpha(isCheck ? 1f : 0.4f);
        bind.tvDialogSave.setEnabled(isCheck);
    }

    public void setListener(onLiveRecordDialogListener listener) {
        this.listener = listener;
    }

    public interface onLiveRecordDialogListener {
        void onRefresh(BgEntity group);
    }
}
