/*
 * Lets the user pick one .lrc lyric file, then opens EditLyricActivity with its path and the layer
 * id passed to start. Loading runs in two passes: first the app's own folders, then, if the user
 * agrees in a follow-up dialog, the whole device, whose results are appended. Tapping a row makes
 * it the single selection and enables the confirm button. isLoadEnd decides whether a load
 * callback may touch the list, and the empty view is rechecked each time the loading dialog is
 * dismissed.
 */
package com.elbetra.assistants.ui.live.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.dramerix.elbetra.assistant.databinding.ActivityChoiceLocalLrcFileBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterChoiceLocalLrcItemBinding;

/**
 * 选择本地歌词
 */
public class ChoiceLocalLrcFileActivity extends BaseActivity {

    protected ActivityChoiceLocalLrcFileBinding bind;
    protected ViewBindingAdapter<MaterialBean, AdapterChoiceLocalLrcItemBinding> mAdapter;
    /**
     * Static so that start can hand the id over without Intent extras. A later start call
     * overwrites it for any instance that is still open.
     */
    private static String mLayerId;
    private boolean isLoadEnd;
    protected MaterialBean selItem;

    public static void start(Context context, String layerId) {
        mLayerId = layerId;
        context.startActivity(new Intent(context, ChoiceLocalLrcFileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityChoiceLocalLrcFileBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
        iniListener();
    }

    protected void iniListener() {
        bind.tvConfirm.setOnClickListener(v -> {
            if (selItem != null)
                EditLyricActivity.start(mAct, selItem.getLocalPath(), mLayerId);
        });
    }

    private void initView() {
        initTitleClick(bind.commTitleView);
        updateBtn();
        initRecyclerView();
    }

    protected void initRecyclerView() {
        mAdapter = new ViewBindingAdapter<MaterialBean, AdapterChoiceLocalLrcItemBinding>() {
            @Override
            protected AdapterChoiceLocalLrcItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterChoiceLocalLrcItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterChoiceLocalLrcItemBinding> holder, int position, MaterialBean item) {
                holder.bind.tvItemName.setText(item.getName());
                holder.bind.tvItemDesc.setText(item.getInfo());
                holder.bind.checkbox.setSelected(item.isSelect);
                holder.itemView.setOnClickListener(v -> {
                    // Only the tapped item ends up selected and any earlier choice is turned off.
                    // Tapping the same row again keeps it selected.
                    for (MaterialBean b : getData()) {
                        b.isSelect = b.equals(item);
                    }
                    selItem = item;
                    notifyAllItem();
                    updateBtn();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        loadData();
    }

    protected void loadData() {
        // Set before the search so the callback accepts its result. dismissLoadingDialog clears
        // the flag, so a result that arrives after the dialog was already dismissed is dropped.
        isLoadEnd = true;
        showLoadingDialog("本应用搜索中...", true);
        LocalMediaLoader.getInstance().loadLrcFile(data -> runOnUiThread(() -> {
            if (isLoadEnd) {
                mAdapter.updateData(data);
            }
            dismissLoadingDialog();
            // This prompt is offered after every first pass, even when that pass found files.
            showMoreSearchDialog();
        }));
    }

    private void showMoreSearchDialog() {
        new CommDialog(mAct, "温馨提示", "本应用目录中歌词文件搜索完毕，是否继续搜索手机内所有.lrc歌词文件？")
                .setDialogOkListener(o -> loadMore()).show();
    }

    private void loadMore() {
        showLoadingDialog("全局搜索中...", true);
        isLoadEnd = true;
        LocalMediaLoader.getInstance().loadFile(".lrc", data -> runOnUiThread(() -> {
            if (isLoadEnd) {
                // addData appends, so the files from the first pass stay in the list.
                mAdapter.addData(data);
            }
            dismissLoadingDialog();
        }));
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        isLoadEnd = false;
        checkEmptyView();
    }

    protected void checkEmptyView() {
        if (mAdapter.isEmpty()) {
            bind.llEmptyView.setVisibility(View.VISIBLE);
        } else {
            bind.llEmptyView.setVisibility(View.GONE);
        }
    }

    protected void updateBtn() {
        bind.tvConfirm.setEnabled(selItem != null);
        bind.tvConfirm.setAlpha(selItem != null ? 1 : 0.4f);
    }
}
