/*
 * Presents a single-choice list of RemoteControlBean items taken from FWCTools.allModuleGroup,
 * keeping only those whose moduleType matches the current background FWCTools.mCurBg, behind a
 * blank leading row. Tapping the leading row closes the dialog and asks the listener to open an
 * edit dialog. Tapping any other row makes it the only selected item. Confirm reports the selected
 * item's sid and name to the listener, and both confirm and cancel close the dialog. Only the
 * two-argument constructor builds the views, and it sets the listener before any click can reach
 * it.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterFwcChoiceMubanBinding;
import com.dramerix.elbetra.assistant.databinding.FwcChoiceMubanDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class FwcChoiceMubanDialog extends FwcBaseDialog {
    /**
     * Builds no views by itself; only the two-argument constructor calls onCreate.
     */
    public FwcChoiceMubanDialog(@NonNull Context context) {
        super(context);
    }

    private ViewBindingAdapter<RemoteControlBean, AdapterFwcChoiceMubanBinding> mAdapter;
    private FwcChoiceMubanDialogBinding bind;
    private IFwcChoiceMubanDialogListener listener;

    public FwcChoiceMubanDialog(@NonNull Context context, IFwcChoiceMubanDialogListener onListener) {
        this(context);
        this.listener = onListener;
        onCreate();
    }

    @SuppressLint("SetTextI18n")
    protected void onCreate() {
        bind = FwcChoiceMubanDialogBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
        mAdapter = new ViewBindingAdapter<RemoteControlBean,AdapterFwcChoiceMubanBinding>() {
            @Override
            protected AdapterFwcChoiceMubanBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterFwcChoiceMubanBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFwcChoiceMubanBinding> holder, int position, RemoteControlBean item) {
                holder.bind.tvItemName.setText(item.name);
                // Position 0 is always the blank bean added in onCreate, so it gets the add icon
                // instead of the item background.
                if (position == 0) {
                    holder.bind.ivItemImage.setImageResource(R.mipmap.fwc_choice_muban_add);
                } else {
                    holder.bind.ivItemImage.setImageResource(R.mipmap.fwc_choice_muban_bg);
                }
                holder.bind.ivItemFlag.setVisibility(item.isSelect
                        ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener((view) -> {
                    // The add row never changes the selection; it leaves the dialog instead.
                    if (position == 0) {
                        onShowEditDialog();
                    } else {
                        // Clears the flag on every other row so at most one item is selected, then
                        // redraws all rows to refresh the flag icons.
                        for (RemoteControlBean model : getData()) {
                            model.isSelect = model.equals(item);
                        }
                        notifyAllItem();
                    }
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        bind.flRootLayout.setOnClickListener((view) -> {
            // 点击事件无处理，防止穿透
        });
        List<RemoteControlBean> list = new ArrayList<>();
        // Blank placeholder that fills position 0 as the add entry.
        list.add(new RemoteControlBean());
        // With no current background the type falls back to -1, so only items whose moduleType is
        // -1 are listed.
        int moduleType = FWCTools.mCurBg != null ? FWCTools.mCurBg.moduleType : -1;
        for(RemoteControlBean model : FWCTools.allModuleGroup){
            // Selection flags on the shared FWCTools beans are reset, including on items that are
            // filtered out, so the dialog opens with nothing chosen.
            model.isSelect = false;
            if (moduleType == model.moduleType){
                list.add(model);
            }
        }
        mAdapter.updateData(list);


        bind.tvCancel.setOnClickListener((view) -> dismiss());
        bind.tvConfirm.setOnClickListener((view) -> onConfirmClick());
    }

    private void onConfirmClick() {
        // Only the first selected item is reported; with none selected, confirm just closes the
        // dialog.
        for(RemoteControlBean model : mAdapter.getData()){
            if (model.isSelect && listener != null){
                listener.onClickItem(model.sid, model.name);
                break;
            }
        }
        dismiss();
    }

    private void onShowEditDialog() {
        // The dialog closes even when no listener is set.
        dismiss();
        if (listener != null){
            listener.showEditDialog();
        }
    }

    /**
     * onClickItem receives the confirmed item's sid and name; showEditDialog fires after the add
     * row has closed the dialog.
     */
    public interface IFwcChoiceMubanDialogListener{
        void onClickItem(String sid, String name);
        void showEditDialog();
    }
}
