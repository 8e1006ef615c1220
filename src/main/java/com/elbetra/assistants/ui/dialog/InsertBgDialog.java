/*
 * Bottom sheet that places a batch of MaterialBean items into a background group. onCreate builds
 * a horizontal list of the stored groups, with a blank create-new entry forced to index 0, and
 * selctPos tracks the highlighted row. Confirm branches on selctPos: 0 creates a new group, and
 * any other value appends to the chosen group. Both paths store one BgEntity per item through
 * SQLiteModel, then pass true to mIDialogOkListener and dismiss. setInsertDatas must be called
 * before confirm, because both save paths iterate dataBeans.
 */
package com.elbetra.assistants.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ItemPreviewInsertBinding;

import java.util.List;

/**
 * 选择背景分组，将素材插入该分组或新建分组
 */
public class InsertBgDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Items to store, set by setInsertDatas. If it is still null, either save path fails when it
     * calls size().
     */
    private List<MaterialBean> dataBeans;

    private ViewBindingAdapter<BgEntity, ItemPreviewInsertBinding> mAdapter;

    public InsertBgDialog(@NonNull Activity context) {
        super(context);
    }

    public void setInsertDatas(List<MaterialBean> datas) {
        this.dataBeans = datas;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBottomDialog(R.layout.dialog_insert_subject, true);
        initView();
        initdata();
    }

    /**
     * initView must run first, because this method fills mAdapter.
     */
    private void initdata() {
        List<BgEntity> allBgGroup = SQLiteModel.getInstance().getBgGroups(false);
        // 首项为“创建新的”
        BgEntity bgEntity = new BgEntity();
        // The placeholder takes index 0 so that adapter positions line up with selctPos: 0 means
        // create new, and any other value indexes an existing group.
        allBgGroup.add(0, bgEntity);

        mAdapter.updateData(allBgGroup);
    }

    /**
     * Defaults to 0, so confirming without touching the list creates a new group.
     */
    int selctPos = 0;

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView tvCancle = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ViewBindingAdapter<BgEntity, ItemPreviewInsertBinding>() {
            @Override
            protected ItemPreviewInsertBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemPreviewInsertBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPreviewInsertBinding> holder, int position, BgEntity item) {

                // Thumbnails come from a database query on every bind. One to four previews are
                // loaded into ivIcon1 through ivIcon4 in order; entries beyond the fourth are not
                // shown, and an empty or null result loads nothing.
                List<BgEntity> backgroundBeans = SQLiteModel.getInstance().getBgsFromGroupId(item.getGroupId());
                if (backgroundBeans != null) {
                    if (backgroundBeans.size() == 1) {
                        String path = backgroundBeans.get(0).getRealPath();
                        GlideUtils.load(holder.bind.ivIcon1, path, R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() == 2) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() == 3) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder);
                    } else if (backgroundBeans.size() >= 4) {
                        GlideUtils.load(holder.bind.ivIcon1, backgroundBeans.get(0).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon2, backgroundBeans.get(1).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon3, backgroundBeans.get(2).getRealPath(), R.mipmap.default_placeholder);
                        GlideUtils.load(holder.bind.ivIcon4, backgroundBeans.get(3).getRealPath(), R.mipmap.default_placeholder);
                    }
                }

                // Only the selected position shows the mark. Each bind sets visibility explicitly
                // because holders are recycled.
                if (selctPos == position) {
                    holder.bind.mark.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.mark.setVisibility(View.GONE);
                }
                if (position == 0) {
                    holder.bind.ivAdd.setVisibility(View.VISIBLE);
                    holder.bind.flShowPic.setVisibility(View.GONE);
                    holder.bind.tvTitle.setText("创建新的");

                } else {
                    holder.bind.ivAdd.setVisibility(View.GONE);
                    holder.bind.flShowPic.setVisibility(View.VISIBLE);
                    holder.bind.tvTitle.setText(item.getGroupName());
                }
                // The captured position becomes the selection, then notifyAllItem refreshes every
                // row so the previous mark disappears.
                holder.itemView.setOnClickListener(v -> {
                    selctPos = position;
                    notifyAllItem();
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Position 0 is the create-new entry.
                if (selctPos == 0) {
                    addNewGroup();
                } else {
                    insertGroup();
                }
                break;
        }
    }

    private void insertGroup() {
        // Non-VIP users are capped. When the batch plus the backgrounds returned by getBgs(0)
        // reaches 20, the VIP dialog opens and nothing is saved. Example: 5 new items and 15
        // stored ones make 20, so the insert is refused.
        if (!UserInfo.isVip()) {
            List<BgEntity> backgroundBeans = SQLiteModel.getInstance().getBgs(0);
            if (dataBeans.size() + backgroundBeans.size() >= 20) {
                MemberCenterModel.openVipDialog();
                return;
            }
        }

        BgEntity chosenGroup = mAdapter.getData().get(selctPos);
        // Ids come from one timestamp plus the item index, so a batch of three at time T gets ids
        // T, T+1 and T+2, each distinct within the call.
        long baseTime = System.currentTimeMillis();

        for (int x = 0; x < dataBeans.size(); x++) {
            MaterialBean imageItem = dataBeans.get(x);
            BgEntity backgroundBean = new BgEntity();

            if (backgroundBean.getId() == null) {
                backgroundBean.setId(baseTime + x);
            }

            backgroundBean.setBackgroundId("" + (baseTime + x));
            // Group fields are copied from the chosen group entity so the new rows join that
            // group.
            backgroundBean.setGroupSelectIndex(chosenGroup.getGroupSelectIndex());
            backgroundBean.setGroupName(chosenGroup.getGroupName());
            backgroundBean.setGroupId(chosenGroup.getGroupId());
            backgroundBean.setIsSelect(false);
            backgroundBean.setIsVideo(imageItem.isVideo());
            backgroundBean.setPath(imageItem.getLocalPath());
            backgroundBean.setRemarkName(imageItem.getName());
            // Each item reads a fresh timestamp, so later items in the batch get equal or larger
            // selectIndex values.
            backgroundBean.setSelectIndex(System.currentTimeMillis());
            backgroundBean.setOriginal(1);
            backgroundBean.setPreUrl(imageItem.getPreview());

            SQLiteModel.getInstance().add(backgroundBean);
        }

        if (mIDialogOkListener != null)
            mIDialogOkListener.onClick(true);
        dismiss();
    }

    private void addNewGroup() {
        List<BgEntity> backgroundBeans = SQLiteModel.getInstance().getBgGroups(0);
        // This timestamp serves both as the new group id and as the base for each item's ids.
        long newGroupId = System.currentTimeMillis();
        // Non-VIP users are limited to three groups. With three or more already stored, the VIP
        // dialog opens and nothing is saved.
        if (!UserInfo.isVip() && backgroundBeans.size() >= 3) {
            MemberCenterModel.openVipDialog();
            return;
        }


        for (int x = 0; x < dataBeans.size(); x++) {

            MaterialBean imageItem = dataBeans.get(x);
            BgEntity backgroundBean = new BgEntity();

            if (backgroundBean.getId() == null) {
                backgroundBean.setId(newGroupId + x);
            }
            backgroundBean.setBackgroundId("" + (newGroupId + x));
            backgroundBean.setGroupSelectIndex(newGroupId);
            backgroundBean.setGroupId("" + newGroupId);
            backgroundBean.setRemarkName(imageItem.getName());
            // The name is numbered after the existing group count, so with two groups stored the
            // new one is named 背景组3.
            backgroundBean.setGroupName("背景组" + (backgroundBeans.size() + 1));
            backgroundBean.setIsSelect(false);
            backgroundBean.setIsVideo(imageItem.isVideo());
            backgroundBean.setPath(imageItem.getLocalPath());
            backgroundBean.setOriginal(1);
            backgroundBean.setPreUrl(imageItem.getPreview());

            long currentTime = System.currentTimeMillis();
            backgroundBean.setSelectIndex(currentTime);

            SQLiteModel.getInstance().add(backgroundBean);

        }

        // Listeners receive true only after every row in the batch has been passed to
        // SQLiteModel.add.
        if (mIDialogOkListener != null)
            mIDialogOkListener.onClick(true);
        dismiss();
    }

}
