/*
 * Shows a full-width popup that lists image folders, each row with its cover, name and item count.
 * Tapping a row reports that row's adapter position to the listener and closes the popup. The
 * three-argument constructor inflates the layout, sizes the window and the list, and fills the
 * adapter in one pass. The one-argument constructor sets no content by itself. showAsDropDown and
 * dismiss print any exception thrown by the platform call instead of passing it on.
 */
package com.elbetra.assistants.ui.material.choice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.PopupChoiceDirBinding;
import com.ypx.imageselect.bean.ImageSet;

import java.util.List;

public class ChoiceDirPopup extends PopupWindow {
    private PopupChoiceDirBinding bind;
    /**
     * May be null; a row tap then only closes the popup.
     */
    private OnItemClickListener listener;

    public ChoiceDirPopup(@NonNull Context context) {
        super(context);
    }

    public ChoiceDirPopup(@NonNull Context context, List<ImageSet> list, OnItemClickListener listener) {
        this(context);
        this.listener = listener;
        // Row clicks read the listener field at tap time, so the popup works whether or not a
        // listener was given.
        initData(context, list);

    }

    private void initData(Context context, List<ImageSet> list) {
        bind = PopupChoiceDirBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        setWidth(MyApp.sScreenWidth);
        // The window height is the screen height minus 40dp minus the status bar. For example, a
        // 2400px screen at density 3 with an 80px status bar gives 2400 - 120 - 80 = 2200px.
        int screenHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40) - BarUtils.getStatusBarHeight();
        setHeight(screenHeight);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        bind.attachPopupContainer.setOnClickListener(v -> dismiss());
        // The list is fixed at 70% of the full screen height, e.g. 2400px gives 1680px, whatever
        // the number of folders.
        int viewHeight = (int) (ScreenUtils.getScreenHeight() * 0.7F);
        ViewGroup.LayoutParams lps = bind.recyclerView.getLayoutParams();
        lps.width = MyApp.sScreenWidth;
        lps.height = viewHeight;
        bind.recyclerView.setLayoutParams(lps);
        BaseQuickAdapter<ImageSet, BaseViewHolder> mAdapter = new BaseQuickAdapter<ImageSet, BaseViewHolder>(R.layout.adapter_popup_item_choice_dir) {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ImageSet item) {
                // The position is captured when the row is bound, and the click handler reports
                // this captured value.
                int position = helper.getBindingAdapterPosition();
                ((TextView) helper.getView(R.id.tv_item_name)).setText(item.name);
                ((TextView) helper.getView(R.id.tv_item_desc)).setText(String.valueOf(item.count));
                GlideUtils.load((ImageView) helper.getView(R.id.iv_item_image), item.coverPath);
                helper.itemView.setOnClickListener(v -> {
                    if (ChoiceDirPopup.this.listener != null) {
                        ChoiceDirPopup.this.listener.onItemClick(position);
                    }
                    ChoiceDirPopup.this.dismiss();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        mAdapter.replaceData(list);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            super.showAsDropDown(anchor);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The position passed is the index of the tapped folder in the list given to the constructor.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
