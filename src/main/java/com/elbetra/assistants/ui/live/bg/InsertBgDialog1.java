/*
 * Dialog for moving a set of background or template entries into another group or a newly created
 * one. The constructor takes the entries and uses the first one to decide the source group and
 * whether they are template records. The list shows a create-new item at index 0, then the other
 * groups from SQLite, filtered by record and module type. Confirming either asks for a name and
 * puts every entry into a new group, or rewrites each entry's group fields to the selected group
 * and saves it, then notifies the ok listener; non-VIP users are held to limits.
 */
package com.elbetra.assistants.ui.live.bg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.DialogInsertSubject1Binding;
import com.dramerix.elbetra.assistant.databinding.ItemPreviewInsertBinding;

import java.util.ArrayList;
import java.util.List;

public class InsertBgDialog1 extends BaseDialog {
    private DialogInsertSubject1Binding bind;
    private ViewBindingAdapter<BgEntity, ItemPreviewInsertBinding> mAdapter;
    private boolean isModule;
    /**
     * Chooses which template groups are listed and which group label the title shows.
     */
    private int moduleType;
    private List<BgEntity> dataBeans;
    /**
     * Group of the first entry; that group is left out of the list.
     */
    private String parentId = "";
    /**
     * Selected list index; 0 is the create-new item.
     */
    int selctPos = 0;
    private boolean isRecord;
    /**
     * False when no entries were given; show() then does nothing, so onCreate never runs with a
     * null list.
     */
    private final boolean isInit;

    public InsertBgDialog1(@NonNull Activity context, boolean isModule, int moduleType, List<BgEntity> dataBeans) {
        super(context);
        if (dataBeans == null || dataBeans.isEmpty()) {
            isInit = false;
            return;
        }
        this.isModule = isModule;
        this.moduleType = moduleType;
        this.dataBeans = dataBeans;
        // The first entry stands for all of them: its group and record flag are used for the whole
        // set.
        BgEntity bgEntity = dataBeans.get(0);
        parentId = bgEntity.getGroupId();
        isRecord = bgEntity.isRecord;
        isInit = true;
    }

    @Override
    public void show() {
        if (isInit) {
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogInsertSubject1Binding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), true);
        initView();
        initdata();
    }

    private void initdata() {
        List<BgEntity> allBgGroup = SQLiteModel.getInstance().getBgGroups(isRecord);
        List<BgEntity> list = new ArrayList<>();
        // Placeholder at index 0 for the create-new item; its thumbnails are hidden when bound.
        list.add(new BgEntity());
        for (BgEntity bgEntity : allBgGroup) {
            // The source group is skipped so entries are not offered their own group.
            if (bgEntity.getGroupId().equals(parentId)) {
                continue;
            }
            // Template records only see template groups of the same module type; backgrounds see
            // every group.
            if (isRecord) {
                if (bgEntity.isRecord && bgEntity.moduleType == moduleType)
                    list.add(bgEntity);
            } else {
                list.add(bgEntity);
            }
        }
        mAdapter.updateData(list);
    }

    private void initView() {
        String title;
        String name = "";
        // Module type 0, 1 or anything else picks one of three group labels, and the hint row
        // shows only for templates.
        if (isRecord) {
            title = "请选择需要移动到的-";
            if (moduleType == 0) {
                name = "自定义模板分组";
            } else if (moduleType == 1) {
                name = "素材库模板分组";
            } else {
                name = "本地模板分组";
            }
            bind.llHint.setVisibility(View.VISIBLE);
        } else {
            title = "请选择需要移动到的背景分组";
            bind.llHint.setVisibility(View.GONE);
        }
        bind.tvDialogTitle.setText(title);
        bind.tvDialogName.setText(name);
        bind.tvCancel.setOnClickListener(v -> dismiss());
        // Index 0 creates a new group; any other index moves into the selected group.
        bind.tvConfirm.setOnClickListener(v -> {
            if (selctPos == 0) {
                addNewGroup();
            } else {
                insertGroup();
            }
        });
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mAct, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ViewBindingAdapter<BgEntity, ItemPreviewInsertBinding>() {
            @Override
            protected ItemPreviewInsertBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemPreviewInsertBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPreviewInsertBinding> holder, int position, BgEntity item) {
                // One icon is filled per image, up to the first four images of the group; a null
                // list loads nothing.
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

                // The mark shows only on the selected row.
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
                // Stores the position, then notifyAllItem rebinds the rows so the mark moves.
                holder.itemView.setOnClickListener(v -> {
                    selctPos = position;
                    notifyAllItem();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
    }

    private void insertGroup() {
        if (!UserInfo.isVip()) {
            int bgs = SQLiteModel.getInstance().getBgs(0).size();
            // Example: 5 entries being moved plus 15 from getBgs(0) reaches 20, so the VIP dialog
            // opens and nothing is saved; with 14 existing the move goes ahead.
            if ((dataBeans.size() + bgs) >= 20) {
                MemberCenterModel.openVipDialog();
                return;
            }
        }
        // Each moved entry takes the target's group id, name and group select index, and its
        // selection is cleared.
        BgEntity targetBean = mAdapter.getData().get(selctPos);
        for (int x = 0; x < dataBeans.size(); x++) {
            BgEntity backgroundBean = dataBeans.get(x);
            backgroundBean.setGroupSelectIndex(targetBean.getGroupSelectIndex());
            backgroundBean.setGroupName(targetBean.getGroupName());
            backgroundBean.setGroupId(targetBean.getGroupId());
            backgroundBean.setIsSelect(false);
            SQLiteModel.getInstance().add(backgroundBean);
        }
        // The dialog closes only when a listener is set.
        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(true);
            dismiss();
        }

    }

    /**
     * Both branches ask for a group name; the new group id is the current time in milliseconds,
     * stored as the select index and, as a string, as the group id.
     */
    private void addNewGroup() {
        if (isRecord) {
            new CommEditDialog(mAct, "请输入模板分组名称", "")
                    .setDialogOkListener(o -> {
            long newGroupId = System.currentTimeMillis();
            // For templates a non-VIP user is always sent to the VIP dialog, and nothing is saved.
            if (!UserInfo.isVip()) {
                MemberCenterModel.openVipDialog();
                return;
            }
            for (int x = 0; x < dataBeans.size(); x++) {
                BgEntity backgroundBean = dataBeans.get(x);
                backgroundBean.setGroupSelectIndex(newGroupId);
                backgroundBean.setGroupId("" + newGroupId);
                backgroundBean.setGroupName(o.toString());
                backgroundBean.setIsSelect(false);
                SQLiteModel.getInstance().add(backgroundBean);
            }
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(true);
            }
            // Unlike insertGroup, this closes whether or not a listener is set.
            dismiss();
        }).show();
        } else {
            new CommEditDialog(mAct, "请输入背景分组名称", "")
                    .setDialogOkListener(o -> {
            List<BgEntity> bgGroups = SQLiteModel.getInstance().getBgGroups(0);
            long newGroupId = System.currentTimeMillis();
            if (!UserInfo.isVip()) {
                // A non-VIP user with 3 or more background groups already is sent to the VIP
                // dialog instead.
                if (bgGroups.size() >= 3) {
                    MemberCenterModel.openVipDialog();
                    return;
                }

            }
            for (int x = 0; x < dataBeans.size(); x++) {
                BgEntity backgroundBean = dataBeans.get(x);
                backgroundBean.setGroupSelectIndex(newGroupId);
                backgroundBean.setGroupId("" + newGroupId);
                backgroundBean.setGroupName(o.toString());
                backgroundBean.setIsSelect(false);
                SQLiteModel.getInstance().add(backgroundBean);
            }
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(true);
            }
            dismiss();
        }).show();
        }
    }

}
