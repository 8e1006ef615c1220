/*
 * Shows one background group. It has a grid of backgrounds loaded by group id, a cover image, a
 * count and total file size, and actions to add, rename, preview, share, edit and apply the group
 * to a live session. updateAdapter reloads everything from SQLiteModel and takes the group-level
 * flags (template or background, hidden, editable) from the first non-null entry. It reruns on
 * every resume and on each RefreshGroupDataBean event. Template groups that cannot be edited hide
 * the add, share and edit controls and show a hint.
 */
package com.elbetra.assistants.ui.material.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean;
import com.elbetra.assistants.model.bean.RefreshGroupDataBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.live.LiveActivity;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.module.ModuleZip;
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity;
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper;
import com.elbetra.assistants.ui.material.mine.adapter.EditBgAdapter;
import com.elbetra.assistants.ui.material.mine.edit.EditBgActivity;
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceBgActivity;
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceModuleActivity;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration;
import com.elbetra.assistants.utils.ScreenUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.zenbetix.common.manager.ActivityManager;
import com.dramerix.elbetra.assistant.databinding.ActivityBgDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背景详情
 */
@SuppressLint("SetTextI18n")
public class BgDetailsActivity extends BaseActivity {
    /**
     * 传递数据界面
     */
    public static void start(Context context, Bundle data) {
        context.startActivity(new Intent(context, BgDetailsActivity.class).putExtras(data));
    }

    /**
     * Makes the default-name fill in setNameSaveIt run once per activity instance rather than on
     * every refresh.
     */
    private boolean isCheckEmptyName = false;
    private EditBgAdapter bgAdapter;
    private final List<BgEntity> bgListBeans = new ArrayList<>();
    /**
     * These defaults hold only until initIntentData replaces both with the intent extras, which
     * are null if absent.
     */
    private String currentGroupId = "";
    private String currentGroupName = "默认图组";
    private boolean isNotEdit;
    private BgEntity mBean;
    private ModuleZip moduleZip;
    private int moduleType;
    private boolean isHide;
    private boolean isRecord;
    private ActivityBgDetailsBinding bind;

    @Override
    public int getStatesBarColor() {
        return com.faceunity.R.color.transparent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityBgDetailsBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initView();
        initAdapter();
    }

    private void initView() {
        // Intent data is read before the title is set, so the group name from the extras is shown.
        // The event bus registered here is unregistered in onDestroy.
        initIntentData();
        registerEventBus(this);
        initTitleClick(bind.commTitleView);
        bind.commTitleView.setTitle(currentGroupName);
        bind.tvBottomText.setOnClickListener(v -> onBottomClick());
        bind.ivAddBg.setOnClickListener(v -> onAddBgs());
        bind.ivShare.setOnClickListener(v -> {
            if (isRecord) {
                ShareChoiceModuleActivity.Companion.start(mAct, currentGroupId);
            } else {
                ShareChoiceBgActivity.Companion.start(mAct, currentGroupId);
            }
        });
    }

    private void onAddBgs() {
        int choiceMax = 99;
        // Non-VIP users may hold at most 20 backgrounds in total, counted via getBgs(0). With 14
        // stored the picker allows 6 more, and at 20 the VIP dialog opens instead. VIP users get
        // 99.
        if (!UserInfo.isVip()) {
            List<BgEntity> bgs = SQLiteModel.getInstance().getBgs(0);
            int size = bgs.size();
            if (size >= 20) {
                MemberCenterModel.openVipDialog();
                return;
            }
            choiceMax = 20 - size;
        }
        ChoiceNoticeHelper.get().setChoiceCount(choiceMax);
        if (isRecord) {
            // The dialog returns the chosen option as an Integer. Option 1 for templates, or
            // option 0 for backgrounds, passes true as ChoiceBgActivity.start's last argument.
            new LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.Companion.createModule1(true)).setDialogOkListener(o -> {
                int intT = (int) o;
                ChoiceBgActivity.start(this, currentGroupName, currentGroupId, intT == 1);
            }).show();
        } else {
            new LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.Companion.createBg1(true)).setDialogOkListener(o -> {
                int intT = (int) o;
                ChoiceBgActivity.start(this, currentGroupName, currentGroupId, intT == 0);
            }).show();
        }
    }

    protected void onBottomClick() {
        // Stores this group as the live group, then marks the material screen as changed and
        // closes it if it is open.
        LiveBgModel.setGroupId(currentGroupId, isRecord);
        MyLiveMaterialActivity.isChangeLive = true;
        Activity act = ActivityManager.getAct(MyLiveMaterialActivity.class);
        if (act != null) {
            act.finish();
        }
        Activity act1 = ActivityManager.getAct(LiveActivity.class);
        // If a LiveActivity is open, finishing returns to it. Otherwise LiveModel.start opens a
        // live session and finishes this screen through the callback.
        if (act1 != null) {
            finish();
        } else {
            LiveModel.start(this, currentGroupId, isRecord, this::finish);
        }
    }

    private void updateAdapter() {
        List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(currentGroupId);
        // A group with no backgrounds left closes this screen instead of showing an empty grid.
        if (bgs.isEmpty()) {
            finish();
            return;
        }
        bgListBeans.clear();
        bgListBeans.addAll(bgs);

        setNameSaveIt();
        isHide = false;
        isRecord = false;
        // Only the first non-null entry is read. Its flags stand for the whole group, and mBean
        // supplies the cover image in initTopData.
        if (!bgListBeans.isEmpty()) {
            for (BgEntity b : bgListBeans) {
                if (b == null) {
                    continue;
                }
                isRecord = b.isRecord;
                bind.tvBottomText.setSelected(true);
                isHide = b.getIsHideLive();
                moduleType = b.moduleType;
                isNotEdit = !b.isEdit();
                this.mBean = b;
                break;
            }
        } else {
            bind.flBottomLayout.setVisibility(View.GONE);
        }

        // Numbers entries from 1 in list order and clears any selection, as the adapter leaves
        // edit mode.
        int indexAsc = 1;
        for (BgEntity b : bgListBeans) {
            b.isSelect = false;
            b.indexAsc = indexAsc;
            indexAsc++;
        }
        bgAdapter.setEditStatus(false);
        bgAdapter.replaceData(bgListBeans);
        bind.ivHide.setVisibility(isHide ? View.VISIBLE : View.INVISIBLE);
        bind.flBottomLayout.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);
        // A non-editable template group loses the add, edit and share controls and shows the hint
        // row instead.
        bind.ivAddBg.setVisibility((isRecord && isNotEdit) ? View.INVISIBLE : View.VISIBLE);
        bind.commTitleView.setRightVisible((isRecord && isNotEdit) ? View.INVISIBLE : View.VISIBLE);
        bind.ivShare.setVisibility((isRecord && isNotEdit) ? View.INVISIBLE : View.VISIBLE);
        bind.llHint.setVisibility((isRecord && isNotEdit) ? View.VISIBLE : View.GONE);
        String text = isHide ? "隐藏" : "";
        String text1 = isRecord ? "模板" : "背景";
        // Builds labels such as "隐藏5张背景" for a hidden group of five backgrounds, or "3张模板" for
        // three templates.
        bind.tvHide.setText(text + bgListBeans.size() + "张" + text1);

        if (moduleZip == null) {
            moduleZip = new ModuleZip();
        }
        bind.tvSize.setText("共" + moduleZip.getFileSize(bgListBeans));
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        EditBgActivity.start(mAct, currentGroupId, isRecord, moduleType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupDataBean(RefreshGroupDataBean event) {
        updateAdapter();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            currentGroupId = getIntent().getStringExtra("group_id");
            currentGroupName = getIntent().getStringExtra("group_name");
        }
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        bind.groupRecycleView.addItemDecoration(new GridItemMiddleDecoration(3, ScreenUtils.dip2px(this, 10)));
        bind.groupRecycleView.setLayoutManager(gridLayoutManager);
        bgAdapter = new EditBgAdapter(bgListBeans, new EditBgAdapter.OnItemBgDetailsListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(List<BgEntity> groupBeans) {
            }

            @Override
            public void updateName(BgEntity item, String name, int position) {
                // Saves the new name to the entity and the database, then redraws only that row.
                CommEditDialog dialog = new CommEditDialog(mAct, "修改背景图名称",
                        "", name);
                dialog.setDialogOkListener(o -> {
                    item.setRemarkName(o.toString());
                    SQLiteModel.getInstance().add(item);
                    bgAdapter.notifyItemChanged(position);
                });
                dialog.show();
            }

            @Override
            public void onItemClick(BgEntity bean, ImageView ivView, String tag) {
                // Opens the preview with the path and id; the preview reloads the record by that
                // id.
                BgDetailPreviewActivity.start(mAct, bean.getPath(), bean.getBackgroundId());
            }
        });
        bind.groupRecycleView.setAdapter(bgAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume shows changes made while another screen was in front.
        initTopData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    private void initTopData() {
        // updateAdapter runs first so mBean reflects the current first entry. With no entry, the
        // empty path shows the placeholder.
        updateAdapter();
        String path = "";
        if (mBean != null) {
            path = mBean.getPath();
        }
        GlideUtils.load(bind.ivImage, path, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder);
    }

    /**
     * Gives each unnamed entry a default name from its list position, zero-padded to two digits,
     * and saves it. Index 0 becomes "背景图01" and index 9 becomes "背景图10".
     */
    private void setNameSaveIt() {
        if (!isCheckEmptyName) {
            String tempName;
            for (int i = 0; i < bgListBeans.size(); i++) {
                String name = bgListBeans.get(i).getRemarkName();
                if (TextUtils.isEmpty(name)) {
                    BgEntity backgroundBean = bgListBeans.get(i);

                    // 序号不足两位时补 0
                    if (i + 1 > 9) {
                        tempName = "背景图" + (i + 1);
                    } else {
                        tempName = "背景图0" + (i + 1);
                    }
                    backgroundBean.setRemarkName(tempName);
                    SQLiteModel.getInstance().add(backgroundBean);
                }
            }
            isCheckEmptyName = true;
        }
    }
}
