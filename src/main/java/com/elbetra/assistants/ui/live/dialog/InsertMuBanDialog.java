/*
 * Lets the user pick a saved background template group, or create a new one, to save the current
 * recording background into. onCreate binds the layout as a bottom dialog, builds the adapter in
 * initView, then fills it in initdata; that order matters because initdata writes into mAdapter.
 * Position 0 of the adapter data is always an empty placeholder entity meaning "create new", and
 * selctPos, shared by the adapter and the confirm button, starts on it. Confirm either asks for a
 * name through CommEditDialog and saves into a new group, or saves into the selected existing
 * group, both through LiveBgModel.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.DialogInsertSubject1Binding;
import com.dramerix.elbetra.assistant.databinding.ItemPreviewInsertBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 插入模板弹窗
 */
public class InsertMuBanDialog extends BaseDialog {

    /**
     * Created in initView and filled in initdata; its data list always has the placeholder at
     * index 0.
     */
    private ViewBindingAdapter<BgEntity, ItemPreviewInsertBinding> mAdapter;

    private DialogInsertSubject1Binding bind;

    public InsertMuBanDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogInsertSubject1Binding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), true);
        initView();
        // Must follow initView, which creates mAdapter.
        initdata();
    }


    /**
     * Loads every group from the database and keeps those that fit the current background: if it
     * reports isRecord(), only groups with the same moduleType; otherwise only groups where
     * isCustomModule() is true. For example, with a current moduleType of 1, groups of types 0, 1,
     * 1 and 2 give the placeholder plus two entries.
     */
    private void initdata() {
        //显示所有的录屏数据 需要根据模板类型进行筛选
        List<BgEntity> allBgGroup = SQLiteModel.getInstance().getBgGroups(true);
        List<BgEntity> list = new ArrayList<>();
        // Placeholder shown as the "create new" tile; it carries no group data.
        list.add(new BgEntity());
        boolean isModule = LiveBgModel.getCurBg().isRecord();
        int moduleType = LiveBgModel.getCurBg().moduleType;
        for (BgEntity bgEntity : allBgGroup) {
            if (isModule) {
                if (bgEntity.moduleType == moduleType) {
                    list.add(bgEntity);
                }
            } else {
                if (bgEntity.isCustomModule()) {
                    list.add(bgEntity);
                }
            }
        }
        mAdapter.updateData(list);
    }

    /**
     * Index into the adapter data of the highlighted tile; 0 means the placeholder, so confirming
     * without tapping anything creates a new group.
     */
    int selctPos = 0;

    private void initView() {
        String title = "请选择需要保存到的-";
        int moduleType = LiveBgModel.getCurBg().moduleType;
        String name = "";
        // Picks the group-kind label from moduleType; any value other than 0, 1 or 2 leaves the
        // label empty.
        switch (moduleType) {
            case 0:
                name = "自定义模板分组";
                break;
            case 1:
                name = "素材库模板分组";
                break;
            case 2:
                name = "本地模板分组";
                break;
        }

        bind.llHint.setVisibility(View.VISIBLE);
        bind.tvDialogDesc.setText("提示：只可在当前模板组分类内保存");

        bind.tvDialogTitle.setText(title);
        bind.tvDialogName.setText(name);
        bind.tvConfirm.setText("确认保存");
        bind.tvCancel.setOnClickListener(v -> dismiss());
        // The confirm action depends only on selctPos: 0 opens the naming dialog, any other index
        // saves into that group.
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
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemPreviewInsertBinding> holder, int pos, BgEntity item) {
                // The database is queried on every bind to fetch the backgrounds in this item's
                // group; up to the first four are loaded into the preview slots, and slots beyond
                // the count are left untouched.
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

                // The mark follows selctPos; a tap changes selctPos and then rebinds all items, so
                // the previous tile loses its mark and the tapped one gains it.
                if (selctPos == pos) {
                    holder.bind.mark.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.mark.setVisibility(View.GONE);
                }


                // The placeholder tile shows the add icon instead of previews.
                if (pos == 0) {
                    holder.bind.ivAdd.setVisibility(View.VISIBLE);
                    holder.bind.flShowPic.setVisibility(View.GONE);
                    holder.bind.tvTitle.setText("创建新的");
                } else {
                    holder.bind.ivAdd.setVisibility(View.GONE);
                    holder.bind.flShowPic.setVisibility(View.VISIBLE);
                    holder.bind.tvTitle.setText(item.getGroupName());
                }


                holder.itemView.setOnClickListener(v -> {
                    selctPos = pos;
                    notifyAllItem();
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
    }


    private void insertGroup() {
        // When checkVip() returns true, nothing is saved and the dialog stays open.
        if (MemberCenterModel.checkVip()) {
            return;
        }
        // selctPos is non-zero here, so this is an existing group from the filtered list.
        BgEntity bgEntity = mAdapter.getData().get(selctPos);
        LiveBgModel.getModel().saveRecordBg(bgEntity, true);
        dismiss();
    }

    /**
     * The entered name becomes the group name; the current time in milliseconds serves as both the
     * group id (as a string, e.g. 12345 becomes "12345") and groupSelectIndex. This dialog is
     * dismissed only after the name dialog confirms, so cancelling the name leaves it open.
     */
    private void addNewGroup() {
        new CommEditDialog(mAct, "请输入模板分组名称", "")
                .setDialogOkListener(o -> {
                    long id = System.currentTimeMillis();
                    BgEntity bgEntity = new BgEntity();
                    bgEntity.groupId = id + "";
                    bgEntity.groupSelectIndex = id;
                    bgEntity.groupName = o.toString();
                    LiveBgModel.getModel().saveRecordBg(bgEntity, true);
                    dismiss();
                }).show();
    }
}
