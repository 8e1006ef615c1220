/*
 * Shows a single-choice list of every bean in FWCTools.allPhantomList, each row with a checkbox
 * and a picture chosen by row position, under the title text set in onCreate. Tapping a row makes
 * it the only selected one. The add button sends the selected bean's sId through mDialogOkListener
 * and closes the dialog, or shows a toast and stays open when nothing is selected. The close icon
 * dismisses without a callback, and notifyData lets the owner redraw the rows after the shared
 * beans change.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemFwChoicePhantomBinding;
import com.dramerix.elbetra.assistant.databinding.FwcDialogChoiceSportBinding;

import java.util.ArrayList;
import java.util.List;

public class FwcChoicePhantomDialog extends FwcBaseDialog {

    private FwcDialogChoiceSportBinding bind;
    private BaseViewBindingAdapter<RemoteControlBean, AdapterItemFwChoicePhantomBinding> mAdapter;

    /**
     * Views and the adapter are built right away, so the dialog is ready to show once constructed.
     */
    public FwcChoicePhantomDialog(@NonNull Context context) {
        super(context);
        onCreate();
    }

    protected void onCreate() {
        bind = FwcDialogChoiceSportBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        initAdapter();

        bind.tvDialogName.setText("关联幻影");
        bind.llDialogAdd.setOnClickListener((view) -> {
            onConfirmClick();
        });
        bind.ivDialogClose.setOnClickListener((view) -> {
            dismiss();
        });
    }

    private void initAdapter(){
        mAdapter = new BaseViewBindingAdapter<RemoteControlBean, AdapterItemFwChoicePhantomBinding>() {
            @Override
            protected AdapterItemFwChoicePhantomBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemFwChoicePhantomBinding.inflate(inflater, parent, false);

            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemFwChoicePhantomBinding> holder,
                                        int position, RemoteControlBean item) {
                holder.bind.tvItemName.setText(item.name);
                holder.bind.checkbox.setVisibility(View.VISIBLE);
                holder.bind.checkbox.setSelected(item.isSelect);
                holder.bind.ivItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The picture is picked by row position rather than by the bean, boxed to an
                // Integer for GlideUtils, with phantom_default passed as the fallback image.
                GlideUtils.load(holder.bind.ivItemImage, Integer.valueOf(PhantomModel.getPhantomRes(position)), R.mipmap.phantom_default);
                holder.itemView.setOnClickListener((view) -> {
                    // Deselects every other bean so at most one is checked, then rebinds all rows
                    // to refresh the checkboxes.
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
        // The copy holds the same bean objects as FWCTools.allPhantomList, so clearing isSelect
        // here also clears it on the shared list, and the dialog opens with nothing checked.
        List<RemoteControlBean> mSportList = new ArrayList<>(FWCTools.allPhantomList);
        for(RemoteControlBean item : mSportList){
            item.isSelect = false;
        }
        mAdapter.updateData(mSportList);
    }

    @Override
    public void notifyData() {
        // Does nothing while the adapter has not been created yet.
        if (mAdapter != null){
            mAdapter.notifyAllItem();
        }
    }

    private void onConfirmClick(){
        boolean check = false;
        // Uses the first selected bean only; dismiss and break end the loop there.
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
        // With nothing selected the dialog stays open and a toast asks the user to pick one.
        if (!check){
            RemoteControlHelper.showToast("请选择幻影！");
        }
    }
}
