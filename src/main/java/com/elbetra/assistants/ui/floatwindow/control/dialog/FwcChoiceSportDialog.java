/*
 * Shows a single-choice list built from FWCTools.mSportList minus its first entry, each row with a
 * checkbox and a preview image, under the title text set in onCreate. Preview images come from
 * local files in FileConfig.DIR_CONTROL, and a missing file triggers FWCTools.requestFile for that
 * bean while the row still loads the path. Tapping a row makes it the only selected one. The add
 * button sends its sId to mDialogOkListener and closes, or shows a toast when nothing is selected.
 * notifyData rebinds the rows so they load and re-check their preview files.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowSportItemBinding;
import com.dramerix.elbetra.assistant.databinding.FwcDialogChoiceSportBinding;

import java.util.ArrayList;
import java.util.List;

public class FwcChoiceSportDialog extends FwcBaseDialog {
    private FwcDialogChoiceSportBinding bind;
    private BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowSportItemBinding> mAdapter;

    public FwcChoiceSportDialog(@NonNull Context context) {
        super(context);
        onCreate();
    }

    protected void onCreate() {
        bind = FwcDialogChoiceSportBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        initAdapter();

        bind.tvDialogName.setText("关联运镜");
        bind.llDialogAdd.setOnClickListener((view) -> {
            onConfirmClick();
        });
        bind.ivDialogClose.setOnClickListener((view) -> {
            dismiss();
        });
    }

    private void initAdapter(){
        mAdapter = new BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowSportItemBinding>() {
            @Override
            protected AdapterFloatWindowSportItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterFloatWindowSportItemBinding.inflate(inflater, parent, false);

            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFloatWindowSportItemBinding> holder, int position, RemoteControlBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.checkbox.setVisibility(View.VISIBLE);
                holder.bind.checkbox.setSelected(item.isSelect);
                Object path;
                // The first row of the trimmed list shows a fixed bundled image instead of a file.
                // For example, FWCTools.mSportList [A, B, C] becomes [B, C]; B shows live_sport_z
                // and C shows its local preview.
                if (position == 0){
                    path = R.mipmap.live_sport_z;
                }else {
                    // The local path is the control directory joined with the file name taken from
                    // the preview URL, so beans whose URLs end in the same file name share one
                    // local file.
                    path = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.getPreviewUrl()));
                    boolean fileExist = FileConfig.isFileExists((String) path);
                    // Requests the file but still hands the missing path to Glide; the image only
                    // shows once the row is rebound after the file exists.
                    if (!fileExist){
                        FWCTools.requestFile(item);
                    }
                }
                GlideUtils.load(holder.bind.ivItemImage, path);
                holder.itemView.setOnClickListener((view) -> {
                    // Deselects every other bean so at most one is checked, then rebinds all rows.
                    for (RemoteControlBean model : getData()) {
                        model.isSelect = model.equals(item);
                    }
                    notifyAllItem();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);

        updateData();
    }

    private void updateData(){
        // Shallow copy: removing entry 0 leaves FWCTools.mSportList intact, but isSelect is still
        // reset on the shared bean objects.
        List<RemoteControlBean> mSportList = new ArrayList<>(FWCTools.mSportList);
        // The size check keeps remove(0) from throwing on an empty list.
        if (mSportList.size() > 0){
            mSportList.remove(0);
        }
        for(RemoteControlBean item : mSportList){
            item.isSelect = false;
        }
        mAdapter.updateData(mSportList);
    }

    @Override
    public void notifyData() {
        if (mAdapter != null){
            mAdapter.notifyAllItem();
        }
    }

    private void onConfirmClick(){
        boolean check = false;
        // Only the first selected bean is sent, and the dialog closes right after.
        for (RemoteControlBean item : mAdapter.getData()) {
            if (item.isSelect){
                check = true;
                if (mDialogOkListener != null){
                    mDialogOkListener.onClick(item.getsId());
                }
                dismiss();
                break;
            }
        }
        // With nothing selected the dialog stays open and a toast asks for a choice.
        if (!check){
            RemoteControlHelper.showToast("请选择运镜！");
        }
    }
}
