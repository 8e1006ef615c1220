/*
 * Overlay list for picking one colour entry from FWCTools.allColorList. onCreate inflates the
 * binding and builds the adapter, which loads the list with every selection cleared, then sets the
 * title and wires the confirm and close buttons. Tapping a row makes it the only selected entry.
 * Confirm sends the selected entry's getsId through the OK listener and dismisses the dialog, or
 * shows a toast through RemoteControlHelper when nothing is selected.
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
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterItemFwChoicePhantomBinding;
import com.dramerix.elbetra.assistant.databinding.FwcDialogChoiceSportBinding;

import java.util.ArrayList;
import java.util.List;

public class FwcChoiceColorDialog extends FwcBaseDialog {

    private FwcDialogChoiceSportBinding bind;
    private BaseViewBindingAdapter<RemoteControlBean, AdapterItemFwChoicePhantomBinding> mAdapter;

    public FwcChoiceColorDialog(@NonNull Context context) {
        super(context);
        // onCreate runs inside the constructor, so the view is fully built before any listener can
        // be set.
        onCreate();
    }

    protected void onCreate() {
        bind = FwcDialogChoiceSportBinding.inflate(LayoutInflater.from(getContext()), this, true);

        initAdapter();

        bind.tvDialogName.setText("关联调色");

        bind.llDialogAdd.setOnClickListener(v -> onConfirmClick());
        //取消按钮
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
    }

    private void initAdapter() {


        mAdapter = new BaseViewBindingAdapter<RemoteControlBean, AdapterItemFwChoicePhantomBinding>() {
            @Override
            protected AdapterItemFwChoicePhantomBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemFwChoicePhantomBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemFwChoicePhantomBinding> holder, int position, RemoteControlBean item) {
                holder.bind.tvItemName.setText(item.name);

                // The checkbox is always shown in this dialog, and its selected state mirrors
                // isSelect.
                holder.bind.checkbox.setVisibility(View.VISIBLE);

                holder.bind.checkbox.setSelected(item.isSelect);

                // Every row shows the same default colour image rather than a per-item picture.
                GlideUtils.load(holder.bind.ivItemImage, R.mipmap.default_color);

                // Selection is stored on the beans themselves, which onConfirmClick later scans.
                holder.itemView.setOnClickListener(v -> {
                    for (RemoteControlBean b : getData()) {
                        b.isSelect = b.equals(item);
                    }
                    notifyAllItem();
                });
            }
        };

        bind.recyclerView.setAdapter(mAdapter);

        updateData();

    }

    private void updateData() {
        // The ArrayList copy shares the same bean objects, so clearing isSelect here also clears
        // it on the entries in FWCTools.allColorList.
        List<RemoteControlBean> list = new ArrayList<>(FWCTools.allColorList);
        for (RemoteControlBean b : list) {
            b.isSelect = false;
        }
        mAdapter.updateData(list);
    }

    @Override
    public void notifyData() {
        // This only redraws rows and keeps the current selections. The null check covers calls
        // made before the adapter exists.
        if (mAdapter != null) mAdapter.notifyAllItem();
    }

    private void onConfirmClick() {
        boolean check = false;
        // The click handler leaves at most one bean selected. The loop reports the first selected
        // bean, dismisses, and stops at break.
        for (RemoteControlBean b : mAdapter.getData()) {
            if (!b.isSelect) continue;
            check = true;
            if (mDialogOkListener != null) mDialogOkListener.onClick(b.getsId());
            dismiss();
            break;
        }
        // Runs only when no bean is selected. The dialog stays open so the user can pick one.
        if (!check) RemoteControlHelper.showToast("请选择调色！");
    }

}
