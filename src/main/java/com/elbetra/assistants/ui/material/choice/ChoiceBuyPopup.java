/*
 * Shows a popup with two fixed rows, purchased materials and collected materials, each with a
 * preview and a count, using the directory-popup layout. The two-argument constructor inflates and
 * sizes the popup, builds the adapter and calls update(). update() seeds the two rows once, then
 * asks MaterialModel for each list's size and preview under the helper's current tag and patches
 * row 0 or row 1 when its callback returns. Showing the popup refreshes the rows again, and
 * clicking a row reports its position and name to the listener and dismisses.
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
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.PopupChoiceDirBinding;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBuyPopup extends PopupWindow {

    // 1.设置宽高
    // 2.添加布局
    // 3.设置数据源
    // 4.替换数据
    // 5.切换事件


    private PopupChoiceDirBinding bind;
    private BaseQuickAdapter<MaterialBean, BaseViewHolder> mAdapter;

    /**
     * This constructor sets no content; only the two-argument one inflates and fills the popup.
     */
    public ChoiceBuyPopup(@NonNull Context context) {
        super(context);
    }

    private OnItemClickListener listener;

    public ChoiceBuyPopup(@NonNull Context context, OnItemClickListener listener) {
        this(context);
        this.listener = listener;
        initData(context);
    }


    private void initData(Context context) {
        bind = PopupChoiceDirBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        setWidth(MyApp.sScreenWidth);
        // The popup height is the screen height minus 40dp and the status bar.
        int height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40) - BarUtils.getStatusBarHeight();
        setHeight(height);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));

        // Tapping the dimmed container outside the list closes the popup.
        bind.attachPopupContainer.setOnClickListener(v -> dismiss());

        int viewHeight = SizeUtils.dp2px(140);
        ViewGroup.LayoutParams params = bind.recyclerView.getLayoutParams();
        params.width = MyApp.sScreenWidth;
        params.height = viewHeight;
        bind.recyclerView.setLayoutParams(params);

        mAdapter = new BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.adapter_popup_item_choice_dir) {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MaterialBean item) {
                // The position is captured when the row is bound and passed to the listener
                // together with the row's name.
                int position = helper.getBindingAdapterPosition();
                helper.<TextView>getView(R.id.tv_item_name).setText(item.name);
                helper.<TextView>getView(R.id.tv_item_desc).setText(String.valueOf(item.size));
                GlideUtils.load(helper.<ImageView>getView(R.id.iv_item_image), item.getPreview(), R.mipmap.default_placeholder2);
                helper.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position, item.name);
                    }
                    dismiss();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);

        update();
    }

    List<MaterialBean> list = new ArrayList<>();

    @Override
    public void update() {
        // The rows are seeded only while the list is empty, so later calls keep the same two
        // objects and only patch their fields; the callbacks below rely on index 0 being purchased
        // and index 1 being collected.
        if (list.isEmpty()) {
            MaterialBean myBuy = new MaterialBean();
            myBuy.name = "已购素材";
            myBuy.preview = "";
            list.add(myBuy);
            MaterialBean myCollect = new MaterialBean();
            myCollect.name = "收藏素材";
            myCollect.preview = "";
            list.add(myCollect);
            mAdapter.replaceData(list);
        }


        String tagId = ChoiceNoticeHelper.get().getTagId();
        // Each callback writes to its fixed index and redraws just that row.
        MaterialModel.getMyBuyMaterialList1(tagId, item -> {
            list.get(0).size = item.size;//已购size
            list.get(0).preview = item.preview;
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(0);
            }
        });

        MaterialModel.getMyCollectMaterialList1(tagId, item -> {
            list.get(1).size = item.size;//已收藏size
            list.get(1).preview = item.preview;
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(1);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The popup is shown first and its counts refreshed afterwards; any exception is printed
        // and not rethrown.
        try {
            super.showAsDropDown(anchor);
            update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the clicked row's position and name.
     */
    interface OnItemClickListener {
        void onItemClick(int position, String text);
    }
}
