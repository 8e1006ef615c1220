/*
 * Lets the user pick background materials and then either saves them as background records in a
 * group or hands one picked file to a live module. The static start methods set up the shared
 * ChoiceNoticeHelper singleton (choice count, tag, network flag) before launching, and onCreate
 * reads that flag back along with the intent extras. The screen then builds either three network
 * tabs or one local-album tab. When the helper calls notice(), updateSelected redraws the
 * selection strip and the add button. Pressing add reads the front/back toggle, then on an IO
 * thread either posts a LiveModuleManageDialogEvent or inserts BgEntity rows and posts a
 * RefreshGroupDataBean, and finishes.
 */
package com.elbetra.assistants.ui.material.choice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.RefreshGroupDataBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.ui.home.fragment.MyOnPageChangeListener;
import com.elbetra.assistants.ui.live.module.LiveModuleManageDialogEvent;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.ScreenUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialChoiceBinding;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.ImageSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceBgActivity extends BaseActivity implements ChoiceNoticeHelper.Notice {

    protected ActivityMaterialChoiceBinding bind;
    protected List<ImageSet> mImageSets = new ArrayList<>();

    public ChoiceDirPopup choiceDirPopup;
    public static final int TAB0 = 0;
    public static final int TAB1 = 1;
    public static final int TAB2 = 2;
    /**
     * The boolean maps to type 1 or 0, and onCreate turns type 1 back into isAddGroupRecord;
     * groupId is passed empty, so addMaterial creates a new group.
     */
    public static void start(Activity a, String groupName, boolean isAddGroupRecord, boolean isChoiceNet) {
        start(a, groupName, "", isAddGroupRecord ? 1 : 0, isChoiceNet);
    }

    /**
     * Uses type 0 with network materials enabled.
     */
    public static void start(Activity a, String groupName, String groupId) {
        start(a, groupName, groupId, 0, true);
    }

    public static void start(Activity a, String groupName, String groupId, boolean isChoiceNet) {
        start(a, groupName, groupId, 0, isChoiceNet);
    }

    public static final int TYPE0 = 0;
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;


    /**
     * Type 2 sets the helper's choice count to 1, because addMaterial forwards only the first
     * selected item's path in that mode; other types allow 99. The helper must be set before
     * startActivity, since onCreate reads isChoiceNet from it rather than from the intent.
     */
    public static void start(Activity a, String groupName, String groupId, int type, boolean isChoiceNet) {
        if (type == 2) {
            ChoiceNoticeHelper.get().setChoiceCount(1);
        } else {
            ChoiceNoticeHelper.get().setChoiceCount(99);
        }
        ChoiceNoticeHelper.get().setTagId("Lmzs-Background");
        ChoiceNoticeHelper.get().isChoiceNet = isChoiceNet;//是否启用网络素材
        a.startActivity(new Intent(a, ChoiceBgActivity.class).putExtra("groupName", groupName).putExtra("groupId", groupId).putExtra("type", type));
    }

    private String groupName;
    private String groupId;
    private int mType;
    /**
     * A value of -1 means the default tab text size has not been captured yet; checkTab records it
     * from tvTabNet on its first network-mode call and uses it to restore unselected tabs.
     */
    private float tabTextSize = -1f;

    @Override
    protected void onCreate(Bundle saves) {
        super.onCreate(saves);
        bind = ActivityMaterialChoiceBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupId");
        mType = getIntent().getIntExtra("type", 0);
        // Type 1 marks the new rows as recording material, but addMaterial overwrites this with
        // the flag of the group's first existing entry when the group is not empty.
        isAddGroupRecord = mType == 1;
        isChoiceNet = ChoiceNoticeHelper.get().isChoiceNet;//是否启用网络素材

        ChoiceNoticeHelper.get().register(this);
        // initView calls checkTab(0) before initFragment creates any fragments, which is why
        // checkTab null-checks each fragment before refreshing it.
        initView();
        initFragment();
        // In local mode the media-set callback fills mImageSets and sends the first set to the
        // local fragment; if the pager has not yet created that fragment, updateLocalFragment
        // skips it.
        loadLocal();
        initSelectedView();
        // Starts with an empty selection: plain label, selection strip hidden.
        switchState(0);
    }

    protected void loadLocal() {
        if (isChoiceNet) return;
        ImagePicker.provideMediaSets(this, ChoiceNoticeHelper.get().getMimeTypes(), imageSets -> {
            mImageSets.clear();
            // On an empty result mImageSets stays cleared and the local fragment is left
            // unchanged.
            if (imageSets.isEmpty()) return;
            mImageSets.addAll(imageSets);
            // mImageSets is the same list the directory popup shows, so this renamed first entry
            // is also the label the popup displays.
            mImageSets.get(0).name = "相机交卷";
            updateLocalFragment(mImageSets.get(0));
        });
    }

    /**
     * For example, count 3 selects the button, shows "添加（3)" and raises the pager's bottom margin
     * to 150dp to make room for the visible strip; count 0 uses 65dp and hides the strip.
     */
    protected void switchState(int count) {
        bind.tvAddRes.setSelected(count > 0);
        bind.tvAddRes.setText(count > 0 ? "添加（" + count + ")" : "添加");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bind.viewPager.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dip2px(this, count > 0 ? 150 : 65);
        bind.viewPager.setLayoutParams(layoutParams);
        bind.recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private BaseQuickAdapter<MaterialBean, BaseViewHolder> adapter;

    private void initSelectedView() {
        // isBg picks the item layout, and the duration text below is filled only for the bg
        // layout.
        boolean isBg = ChoiceNoticeHelper.get().isBg();
        int layoutId;
        if (isBg) {
            layoutId = R.layout.adapter_choice_material;
        } else {
            layoutId = R.layout.adapter_choice_material1;
        }

        adapter = new BaseQuickAdapter<MaterialBean, BaseViewHolder>(layoutId) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MaterialBean item) {
                ImageView iv = helper.getView(R.id.iv_item_image);
                TextView mTime = helper.getView(R.id.tv_time);
                GlideUtils.load(iv, item.getPreview());
                mTime.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                mTime.setVisibility(item.duration > 0 ? View.VISIBLE : View.GONE);
                mTime.setText(isBg ? DateUtils.formatCountDownTime1(item.duration) : "");
                // Delete only removes the item from the helper's shared selection; the strip
                // itself changes only when updateSelected runs.
                helper.getView(R.id.iv_item_delete).setOnClickListener(v -> {
                    ChoiceNoticeHelper.get().remove(item);
                });
                iv.setOnClickListener(v -> {
                    onClickItem(item);
                });
            }
        };
        bind.recyclerView.setAdapter(adapter);
    }

    private void onClickItem(MaterialBean m) {
        ChoicePreviewMaterialActivity.start(mAct,m);
    }

    /**
     * Pausing and releasing every GSY player stops previews from playing on after the screen is
     * left or covered by the preview activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        GSYVideoManager.releaseAllVideos();
    }

    public ChoiceMyBuyChildResFragment choiceMyBuyResFragment;
    public ChoiceMyBuyChildResFragment choiceMyResCollletFragment;
    public ChoiceNetResFragment choiceNetResFragment;
    public ChoiceLocalResFragment choiceLocalResFragment;


    protected void initFragment() {
        String tagId = ChoiceNoticeHelper.get().getTagId();
        // In network mode the three fragments are built up front and the pager hands out these
        // same instances, so checkTab can refresh them through the fields.
        if (isChoiceNet) {
            choiceNetResFragment = new ChoiceNetResFragment();
            choiceMyBuyResFragment = new ChoiceMyBuyChildResFragment(tagId, 0);
            choiceMyResCollletFragment = new ChoiceMyBuyChildResFragment(tagId, 1);

            bind.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return 3;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        return choiceNetResFragment;
                    } else if (position == 1) {
                        return choiceMyBuyResFragment;
                    }
                    return choiceMyResCollletFragment;
                }
            });

            // A limit of 3 with only 3 pages keeps every page alive once it is created.
            bind.viewPager.setOffscreenPageLimit(3);
            bind.viewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    checkTab(position);
                }
            });
            bind.llTabLocal.setVisibility(View.GONE);
        } else {
            bind.tvTabCollect.setVisibility(View.GONE);
            bind.tvTabBuy.setVisibility(View.GONE);
            bind.tvTabNet.setVisibility(View.GONE);
            bind.llTabLocal.setVisibility(View.VISIBLE);
            bind.tvTabLocal.setVisibility(View.VISIBLE);
            // There is a single page, and the fragment is created lazily and cached so that
            // updateLocalFragment and the directory popup can reach it.
            bind.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return 1;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return createChild2Fragment();
                }
            });

            bind.viewPager.setOffscreenPageLimit(1);
        }
    }


    protected Fragment createChild2Fragment() {
        if (choiceLocalResFragment == null) {
            choiceLocalResFragment = new ChoiceLocalResFragment();
        }
        return choiceLocalResFragment;
    }

    protected void updateLocalFragment(ImageSet imageSet) {
        if (choiceLocalResFragment == null) return;
        choiceLocalResFragment.update(imageSet);
    }

    /**
     * In network mode every tab is reset to unselected at the captured size, then the tab for
     * index is selected at 17sp and its fragment refreshed; any index other than 0 or 1 goes to
     * the collect tab. In local mode it always selects the local tab, which is what lets
     * llTabLocal clicks open the directory popup.
     */
    protected void checkTab(int index) {
        if (isChoiceNet) {
            if (tabTextSize < 0) tabTextSize = bind.tvTabNet.getTextSize();
            bind.tvTabNet.setSelected(false);
            bind.tvTabBuy.setSelected(false);
            bind.tvTabCollect.setSelected(false);
            // COMPLEX_UNIT_PX is needed because getTextSize returns pixels, while setTextSize(17f)
            // below is in sp.
            bind.tvTabNet.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            bind.tvTabBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            bind.tvTabCollect.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            if (index == 0) {
                bind.tvTabNet.setSelected(true);
                bind.tvTabNet.setTextSize(17f);
                if (choiceNetResFragment != null)
                    choiceNetResFragment.refresh();
            } else if (index == 1) {
                bind.tvTabBuy.setSelected(true);
                bind.tvTabBuy.setTextSize(17f);
                if (choiceMyBuyResFragment != null)
                    choiceMyBuyResFragment.refresh();
            } else {
                bind.tvTabCollect.setSelected(true);
                bind.tvTabCollect.setTextSize(17f);
                if (choiceMyResCollletFragment != null)
                    choiceMyResCollletFragment.refresh();
            }
        } else {
            bind.llTabLocal.setSelected(true);
            bind.tvTabLocal.setTextSize(17f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection lives in the shared helper, so it is cleared here; otherwise the next
        // launch would start with old picks.
        ChoiceNoticeHelper.get().unRegister(this);
        ChoiceNoticeHelper.get().getSelectData().clear();
    }

    /**
     * The adapter gets the helper's own list. The strip scrolls to the last item (size 4 scrolls
     * to position 3), and the scroll is skipped when the list is empty.
     */
    public void updateSelected() {
        int size = ChoiceNoticeHelper.get().getSelectData().size();
        switchState(size);
        adapter.setNewData(ChoiceNoticeHelper.get().getSelectData());
        if (size == 0) return;
        bind.recyclerView.smoothScrollToPosition(size - 1);
    }

    // 是否添加为直播素材的同时只作为录屏素材使用
    private boolean isAddGroupRecord = false;
    /**
     * Overwritten in onCreate from the helper.
     */
    public boolean isChoiceNet = true;//默认使用网络素材

    protected void initView() {
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());

        // Back is selected by default, so additions go to the end of the group unless the user
        // switches.
        bind.ivAddfront.setSelected(false);
        bind.ivAddback.setSelected(true);

        // Each click flips the clicked toggle and sets the other to the opposite, so exactly one
        // of front or back is selected.
        bind.ivAddfront.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            bind.ivAddback.setSelected(!v.isSelected());
        });
        bind.ivAddback.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            bind.ivAddfront.setSelected(!v.isSelected());
        });
        bind.tvAddRes.setOnClickListener(v -> addMaterial());

        // The popup opens only while the tab is selected, and checkTab sets that only in local
        // mode.
        bind.llTabLocal.setOnClickListener(v -> {
            if (v.isSelected()) {
                showDirPopupWindow();
            }
        });
        bind.tvTabNet.setOnClickListener(v -> {
            bind.viewPager.setCurrentItem(0);
        });
        bind.tvTabBuy.setOnClickListener(v -> {
            bind.viewPager.setCurrentItem(1);
        });
        bind.tvTabCollect.setOnClickListener(v -> {
            bind.viewPager.setCurrentItem(2);
        });
        checkTab(0);
    }

    /**
     * The popup is built once over mImageSets. Picking position pos sets the tab label to that
     * set's name, loads it into the local fragment and resets the arrow; calling this while it is
     * showing closes it instead. The arrow stays rotated 180 while the popup is open.
     */
    private void showDirPopupWindow() {
        if (choiceDirPopup == null) {
            choiceDirPopup = new ChoiceDirPopup(this, mImageSets, pos -> {
                bind.ivArrowCenter.setRotation(0);
                bind.tvTabLocal.setText(mImageSets.get(pos).name);
                updateLocalFragment(mImageSets.get(pos));
            });
            choiceDirPopup.setOnDismissListener(() -> bind.ivArrowCenter.setRotation(0));
        }
        if (choiceDirPopup.isShowing()) {
            choiceDirPopup.dismiss();
            bind.ivArrowCenter.setRotation(0);
        } else {
            choiceDirPopup.showAsDropDown(bind.flTitle);
            bind.ivArrowCenter.setRotation(180);
        }
    }

    private void addMaterial() {
        // The toggle is read on the UI thread before the work moves to the IO pool.
        boolean isAddBack = bind.ivAddback.isSelected();
        ThreadUtils.getIoPool().execute(() -> addMaterial(isAddBack));
    }

    public void addMaterial(boolean isAddBack) {
        List<MaterialBean> selectData = ChoiceNoticeHelper.get().getSelectData();
        if (selectData.isEmpty()) {
            ToastUtils.show(mAct,"请选择素材");
            return;
        }

        // In type 2 only the first selected item's local path is posted, and no database row is
        // written.
        if (mType == 2) {
            //保存到直播模块
            String localPath = selectData.get(0).getLocalPath();
            EventBus.getDefault().post(new LiveModuleManageDialogEvent(localPath));
            finish();
            return;
        }

        boolean isCreateGroup = false;
        // A missing groupId gets a new clock-based id, and isCreateGroup is reported in the
        // refresh event as 1 for a new group and 0 for an existing one.
        if (TextUtils.isEmpty(groupId)) {
            groupId = "" + System.currentTimeMillis();
            isCreateGroup = true;
        }

        // Background ids are id + count with count starting at 1, so three items get id+1, id+2
        // and id+3.
        long id = System.currentTimeMillis();
        long index = System.currentTimeMillis();
        List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(groupId);
        int count = 1;
        long selectIndex = System.currentTimeMillis();
        int imageIndex = 1;
        int size = bgs.size();
        boolean isHideLive = false;
        int moduleType = 0;
        // Appending copies the record, hide-live and module flags from the group's first entry and
        // continues selectIndex from the last entry: a last value of 500 with three picks gives
        // 501, 502, 503. groupSelectIndex keeps the clock value here.
        if (isAddBack) {//添加到组末尾
            if (size > 0) {
                isAddGroupRecord = bgs.get(0).isRecord;
                isHideLive = bgs.get(0).getIsHideLive();
                selectIndex = bgs.get(bgs.size() - 1).getSelectIndex();
                moduleType = bgs.get(0).moduleType;
            }
            for (MaterialBean material : selectData) {
                BgEntity e = new BgEntity();
                e.setBackgroundId(String.valueOf(id + count));
                e.setGroupSelectIndex(index);
                e.setGroupId(groupId);
                e.setGroupName(groupName);
                e.setIsRecord(isAddGroupRecord);
                e.setIsHideLive(isHideLive);
                // moduleType is copied only into record groups; other rows get 0.
                e.setModuleType(isAddGroupRecord ? moduleType : 0);
                e.setIsSelect(false);
                e.setIsVideo(MaterialModel.isLiveSupportVideo(material.getLocalPath()));
                e.setPath(material.getLocalPath());
                e.setPreUrl(material.getPreview());
                // Local items are named by continuing the group's count, padded to two digits:
                // with size 8 they become "背景09" and then "背景10". Their original is 0, and network
                // items keep their own name with original 3 for record groups or 1 otherwise.
                if (material.isLocal) {
                    int n1 = size + imageIndex;
                    if (n1 > 9) {
                        e.setRemarkName("背景" + n1);
                    } else {
                        e.setRemarkName("背景0" + n1);
                    }
                    e.original = 0;
                    imageIndex++;
                } else {
                    e.setRemarkName(material.getName());
                    e.original = isAddGroupRecord?3:1;
                }
                e.setSelectIndex(selectIndex + count);
                SQLiteModel.getInstance().add(e);
                count++;
            }
        } else {//添加到组开头
            // Prepending puts every new row at the first entry's groupSelectIndex minus 1, since
            // count is still 1 here. selectIndex then counts down from the first entry: from 500,
            // three picks get 499, 498, 497.
            if (size > 0) {
                index = bgs.get(0).getGroupSelectIndex() - count;
                selectIndex = bgs.get(0).getSelectIndex();
                isAddGroupRecord = bgs.get(0).isRecord;
                isHideLive = bgs.get(0).getIsHideLive();
                moduleType = bgs.get(0).moduleType;
            }
            for (MaterialBean material : selectData) {
                BgEntity e = new BgEntity();
                e.setBackgroundId(String.valueOf(id + count));
                e.setGroupSelectIndex(index);
                e.setGroupId(groupId);
                e.setGroupName(groupName);
                e.setIsRecord(isAddGroupRecord);
                e.setIsHideLive(isHideLive);
                e.setModuleType(isAddGroupRecord ? moduleType : 0);
                e.setIsSelect(false);
                e.setIsVideo(MaterialModel.isLiveSupportVideo(material.getLocalPath()));
                e.setPath(material.getLocalPath());
                e.setPreUrl(material.getPreview());
                if (material.isLocal) {
                    int n1 = size + imageIndex;
                    if (n1 > 9) {
                        e.setRemarkName("背景" + n1);
                    } else {
                        e.setRemarkName("背景0" + n1);
                    }
                    e.original = 0;
                    imageIndex++;
                } else {
                    e.setRemarkName(material.getName());
                    e.original = isAddGroupRecord?3:1;
                }
                e.setSelectIndex(selectIndex - count);
                SQLiteModel.getInstance().add(e);
                count++;
            }
        }
        // Listeners reload the group after the rows are inserted, and then the screen closes.
        EventBus.getDefault().post(new RefreshGroupDataBean(isCreateGroup ? 1 : 0));
        finish();
    }

    @Override
    public void notice() {
        updateSelected();
    }
}
