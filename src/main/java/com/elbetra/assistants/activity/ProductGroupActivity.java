/*
 * Shows background material groups in a two-column grid where the user can drag groups, add picked
 * images or videos as a new group, and delete selected groups together with their products.
 * onCreate loads grouped backgrounds from ResourceRepository, then builds ProductGroupAdapter with
 * its callbacks and a drag helper. onClick handles the title menu, edit mode and delete;
 * pickImages saves picked media as one group. After every repository read the list is put into the
 * backgroundList field and handed to the adapter. needReload makes onResume call refreshList after
 * a delete or a visit to the details screen, and finish posts a ProductChangeEvent on EventBus.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.ProductGroupAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.ProductChangeEvent;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.ui.dialog.input.EditTextDialog;
import com.elbetra.assistants.ui.live.BgDetailsActivity;
import com.elbetra.assistants.ui.live.dialogs.BackgroundProductDialog;
import com.elbetra.assistants.ui.view.popuwindow.GroupManagerPopup;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lxj.xpopup1.core.BasePopupView;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductGroupActivity extends BaseActivity {


    @BindView(R.id.navBack)
    LinearLayout navBack;

    @BindView(R.id.navTitle)
    TextView navTitle;

    @BindView(R.id.iv_title_right)
    View iv_title_right;
    @BindView(R.id.tv_title_right)
    View tv_title_right;

    @BindView(R.id.groupRecycleView)
    RecyclerView groupRecycleView;

    //添加背景素材
    @BindView(R.id.addBgMaterial)
    TextView addBgMaterial;
    @BindView(R.id.noBgMaterialLayout)
    LinearLayout noBgMaterialLayout;


    @BindView(R.id.deleteLayout)
    LinearLayout deleteLayout;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.deleteTextCancel)
    TextView deleteTextCancel;
    @BindView(R.id.addBgMaterialLayout)
    LinearLayout addBgMaterialLayout;

    /**
     * Holds what the adapter currently shows. It is replaced by a fresh repository read after
     * delete, pick and refresh, and onSelectionChanged also replaces it with the list the adapter
     * reports.
     */
    private List<BackgroundBean> backgroundList = new ArrayList<>();

    /**
     * Name written into every bean that pickImages creates. It starts as a fixed default label and
     * is overwritten only by the add-product dialog, so the plain add buttons reuse whatever name
     * was last set.
     */
    private String groupName = "未设组名";

    /**
     * Filled by the drag listener. onItemDragEnd compares the two positions, so sort values are
     * rewritten only when an item really moved.
     */
    private int dragEndPosition = 0;
    private int dragStartPosition = 0;

    private ProductGroupAdapter adapter;

    /**
     * When true, onResume calls refreshList. It is set by a delete click and by opening a group's
     * details, and cleared in onCreate and whenever the picker returns.
     */
    private boolean needReload = false;

    @OnClick({R.id.navBack
            , R.id.iv_title_right
            , R.id.tv_title_right
            , R.id.addBgMaterial
            , R.id.addBgMaterialLayout
            , R.id.noBgMaterialLayout
            , R.id.deleteLayout
            , R.id.deleteTextCancel
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.addBgMaterialLayout || id == R.id.addBgMaterial) {
            pickImages();
        } else if (id == R.id.iv_title_right) {
            // Title menu popup anchored to the icon, with two actions: add a named group or enter
            // edit mode.
            com.lxj.xpopup1.XPopup.Builder builder = new com.lxj.xpopup1.XPopup.Builder(ProductGroupActivity.this);
            builder.atView(iv_title_right);
            BasePopupView popupView = new GroupManagerPopup(ProductGroupActivity.this, new GroupManagerPopup.ActionListener() {

                //添加素材
                @Override
                public void onAddProduct() {
                    // Picking starts only after the name is confirmed, and the typed text becomes
                    // groupName for every bean that pickImages saves.
                    DialogUtils.showInputDialog(ProductGroupActivity.this, "设置组名称", "", "请输入组名称", new EditTextDialog.OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            groupName = text;
                            pickImages();
                        }
                    });
                }

                @Override
                public void edit() {
                    // Edit mode swaps the menu icon for the done text and shows the delete bar. It
                    // rebinds every cell so the adapter can draw the selection state.
                    iv_title_right.setVisibility(View.INVISIBLE);
                    tv_title_right.setVisibility(View.VISIBLE);
                    adapter.setEditMode(true);
                    adapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.VISIBLE);
                }
            });
            builder.asCustom(popupView);
            popupView.show();
        } else if (id == R.id.tv_title_right) {
            // Leaving edit mode reverses each step of edit() above.
            iv_title_right.setVisibility(View.VISIBLE);
            tv_title_right.setVisibility(View.INVISIBLE);

            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.GONE);

        } else if (id == R.id.navBack) {
            finish();
        } else if (id == R.id.deleteLayout) {
            // The flag is set before the confirm dialog, so onResume reloads even if the delete is
            // cancelled.
            needReload = true;
            /*
             * 删除部分
             * */
            LogUtil.logInfo("BS_deleteLayout");
            // Collects the entries whose isSelect flag is set. With none selected, a toast is
            // shown instead of the dialog.
            List<BackgroundBean> selectedBackgrounds = new ArrayList<>();
            for (int i = 0; i < backgroundList.size(); i++) {

                BackgroundBean backgroundBean = backgroundList.get(i);
                Boolean isSelect = backgroundBean.getIsSelect();
                if (isSelect) {
                    selectedBackgrounds.add(backgroundBean);
                }
            }
            if (selectedBackgrounds.size() > 0) {


                DialogUtils.showDeleteConfirmDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // For each selected entry with a non-null groupId, every background
                        // sharing that groupId is deleted, each after its products (found by
                        // backgroundId). If the repository returns no backgrounds for the group,
                        // only the selected bean itself is deleted, provided it has an id.
                        for (int j = 0; j < selectedBackgrounds.size(); j++) {

                            BackgroundBean backgroundBean = selectedBackgrounds.get(j);
                            String groupId = backgroundBean.getGroupId();

                            if (groupId != null) {

                                List<BackgroundBean> backgrounds = ResourceRepository.getInstance().getBackgroundsByGroup(groupId);
                                if (backgrounds != null && backgrounds.size() > 0) {
                                    for (int i = 0; i < backgrounds.size(); i++) {

                                        BackgroundBean backgroundBean1 = backgrounds.get(i);
                                        if (backgroundBean1 != null) {

                                            //删除各层级
                                            if (backgroundBean1.getBackgroundId() != null) {
                                                List<ProductBean> productBeans = ResourceRepository.getInstance().getProductsByBackgroundId(backgroundBean1.getBackgroundId());
                                                if (productBeans != null && productBeans.size() > 0) {
                                                    for (int k = 0; k < productBeans.size(); k++) {

                                                        ProductBean productBean = productBeans.get(k);
                                                        //从数据库删除
                                                        ResourceRepository.getInstance().deleteProduct(productBean);
                                                    }
                                                }
                                            }

                                            //最后删除背景
                                            if (backgroundBean1.getId() != null) {
                                                //从数据库删除
                                                ResourceRepository.getInstance().deleteBackground(backgroundBean1);

                                            }
                                        }

                                    }
                                } else {
                                    //最后删除背景
                                    if (backgroundBean.getId() != null) {
                                        //从数据库删除
                                        ResourceRepository.getInstance().deleteBackground(backgroundBean);
                                    }
                                }


                            }

                        }


                        // The list is re-read from the repository instead of being edited locally.
                        // Whether or not anything is left, the screen then leaves edit mode and
                        // hides the delete bar.
                        backgroundList = ResourceRepository.getInstance().getGroupedBackgrounds();

                        // With no groups left, the empty-state layout replaces the grid.
                        if (backgroundList == null || backgroundList.size() == 0) {
                            noBgMaterialLayout.setVisibility(View.VISIBLE);
                            groupRecycleView.setVisibility(View.GONE);
                            iv_title_right.setVisibility(View.VISIBLE);
                            tv_title_right.setVisibility(View.INVISIBLE);
                        } else {

                            noBgMaterialLayout.setVisibility(View.GONE);
                            groupRecycleView.setVisibility(View.VISIBLE);
                        }

                        adapter.setData(backgroundList);
                        adapter.setEditMode(false);
                        iv_title_right.setVisibility(View.VISIBLE);
                        tv_title_right.setVisibility(View.INVISIBLE);
                        deleteLayout.setVisibility(View.GONE);

                        adapter.notifyDataSetChanged();
                        ToastUtils.showToast(MyApp.getAppContext(), "已删除");

                    }
                });


            } else {
                ToastUtils.showToast(ProductGroupActivity.this, "请选择要删除的素材！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_group);

        ButterKnife.bind(this);

        navTitle.setText("背景");
        needReload = false; //页面初始化为false

        // Loads one entry per group. A null or empty result shows the empty-state layout and hides
        // the grid.
        backgroundList = ResourceRepository.getInstance().getGroupedBackgrounds();
        if (backgroundList == null || backgroundList.size() == 0) {
            noBgMaterialLayout.setVisibility(View.VISIBLE);
            groupRecycleView.setVisibility(View.GONE);

        } else {

            noBgMaterialLayout.setVisibility(View.GONE);
            groupRecycleView.setVisibility(View.VISIBLE);

            // Renames groups by their stored name. The first group matching the first literal gets
            // the new name, is saved, and ends the loop. Groups matching the second literal are
            // saved under the same name, and the loop goes on.
            for (BackgroundBean background : backgroundList) {

                if ("图片演示组".equals(background.getGroupName())) {
                    background.setGroupName("背景图组");
                    ResourceRepository.getInstance().updateBackground(background);
                    break;
                } else if ("视频演示组".equals(background.getGroupName())) {
                    background.setGroupName("视频演示组");
                    ResourceRepository.getInstance().updateBackground(background);
                }

            }

        }
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        groupRecycleView.setLayoutManager(layoutManager);


        adapter = new ProductGroupAdapter(this, backgroundList, new ProductGroupAdapter.GroupActionListener() {
            @Override
            public void onSelectionChanged(List<BackgroundBean> selectedGroups) {

                // Replaces backgroundList with the list the adapter passes, then counts the
                // flagged entries for the delete label. For example, 5 groups with 2 flagged give
                // a label with count 2. A null or empty list shows the prompt text instead.
                backgroundList = selectedGroups;
                /*
                 * 记录进行选择
                 * */
                LogUtil.logInfo("BS_onSelect");
                if (backgroundList == null || backgroundList.size() == 0) {
                    deleteText.setText("请选择要删除的内容");
                } else {
                    int selectCount = 0;
                    for (int i = 0; i < backgroundList.size(); i++) {

                        BackgroundBean backgroundBean = backgroundList.get(i);
                        Boolean isSelect = backgroundBean.getIsSelect();
                        if (isSelect) {
                            selectCount++;
                        }
                    }

                    deleteText.setText("删除( " + selectCount + " )");
                }
            }

            // Rebinds one cell once the bind-product dialog calls back. The adapter field is read
            // when the callback fires, by which time onCreate has assigned it.
            private void refreshItem(int position) {
                if (adapter != null)
                    adapter.notifyItemChanged(position);
            }

            @Override
            public void onBindProductClick(BackgroundBean bgbean, int position) {

                // A null bean or an empty groupId stops here with a toast, before any dialog
                // opens.
                if (bgbean == null || TextUtils.isEmpty(bgbean.getGroupId())) {
                    ToastUtils.showToast(MyApp.getAppContext(), "数据异常");
                    return;
                }
                new BackgroundProductDialog(
                        ProductGroupActivity.this,
                        bgbean,
                        1, () -> refreshItem(position)).show();
            }

            @Override
            public void onItemClick(BackgroundBean background, int position) {
                // Returning from the details screen makes onResume reload the grid.
                needReload = true;

                LogUtil.logInfo("BS_onResult getGroupId : " + background.getGroupId() + ", getBackgroundId " + background.getBackgroundId());
                // The details screen takes its group from static fields, so these must be set
                // before start is called.
                BgDetailsActivity.groupId = background.getGroupId();
                BgDetailsActivity.groupName = background.getGroupName();
                BgDetailsActivity.groupSelectIndex = background.getGroupSelectIndex();

                BgDetailsActivity.start(ProductGroupActivity.this);
            }
        });

        // 设置适配器
        groupRecycleView.setAdapter(adapter);
        /*
         * 拖动部分
         * */
        //创建拖拽辅助对象
        //1.ItemDragAndSwipeCallback插件
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // The callback wraps the adapter, so drag moves reorder the adapter's own data list.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        //2.用ItemTouchHelper附加到你的RecyclerView
        mItemTouchHelper.attachToRecyclerView(groupRecycleView);
        //注意：同一个ItemTouchHelper不可以用于两个RecyclerView
        //启用拖动，并设置拖把按钮
        adapter.enableDragItem(mItemTouchHelper, R.id.itemLayout, true);
        // Records where a drag began and ended. Only onItemDragEnd writes to the repository.
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //开始位置
                dragStartPosition = pos;
                LogUtil.logInfo("BS_onItemDragStart" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                //回调拖动时是上下那个位置
                LogUtil.logInfo("BS_onItemDragMoving" + from + "," + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //结束位置
                dragEndPosition = pos;
                LogUtil.logInfo("BS_onItemDragEnd" + pos);

                // Runs only when the item ended somewhere else. It walks the adapter's list in
                // display order and gives every background in each group a new System.nanoTime()
                // reading as groupSelectIndex, so groups higher in the grid get earlier readings.
                // Missing ids are filled from nanoTime before saving. Any exception stops the loop
                // silently, and groups not yet reached keep their old values.
                if (dragStartPosition != dragEndPosition) {
                    //按当前列表顺序重写各组的排序值并保存
                    try {

                        List<BackgroundBean> selectedGroups = adapter.getData();
                        for (int j = 0; j < selectedGroups.size(); j++) {

                            BackgroundBean groupBean = selectedGroups.get(j);

                            List<BackgroundBean> groups = ResourceRepository.getInstance().getBackgroundsByGroup(groupBean.getGroupId());
                            if (groups != null) {

                                for (int i = 0; i < groups.size(); i++) {

                                    BackgroundBean bean = groups.get(i);
                                    bean.setGroupSelectIndex(System.nanoTime());

                                    if (bean.getId() == null) {
                                        bean.setId(System.nanoTime());
                                    }
                                    ResourceRepository.getInstance().saveBackground(bean);
                                }
                            }

                        }

                    } catch (Exception e) {
                    }
                }
                LogUtil.logInfo("BS_endPotion_end_" + pos);
            }
        });

    }

    /**
     * Re-reads the grouped backgrounds and rebinds the whole grid. The empty case also restores
     * the title icon. An exception leaves the current display as it was.
     */
    public void refreshList() {
        try {
            backgroundList = ResourceRepository.getInstance().getGroupedBackgrounds();
            if (backgroundList == null || backgroundList.size() == 0) {
                noBgMaterialLayout.setVisibility(View.VISIBLE);
                groupRecycleView.setVisibility(View.GONE);

                iv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setVisibility(View.INVISIBLE);

            } else {

                noBgMaterialLayout.setVisibility(View.GONE);
                groupRecycleView.setVisibility(View.VISIBLE);
            }
            adapter.setData(backgroundList);
            adapter.notifyDataSetChanged();

        } catch (Exception ex) {

        }
    }

    public void pickImages() {
        ImagePickerHelper.pickImagesAndVideos(ProductGroupActivity.this, 100, new ImagePickerHelper.OnImagesPickedListener() {
            @Override
            public void onImagesPicked(ArrayList<ImageItem> items) {
                // Cleared because this callback updates the grid itself, so onResume does not
                // rebuild it again.
                ProductGroupActivity.this.needReload = false;
                // Hops to a pooled thread and straight back to the UI thread. All saving and
                // adapter updates below therefore run on the UI thread.
                ThreadUtils.getCachedPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A null or empty selection changes nothing.
                                if (items == null || items.size() <= 0) {
                                    /*
                                     * 直接结束
                                     * */


                                } else {


                                    /*
                                     * 具体操作部分 ——————————————— 开始
                                     * */

                                    int oldCount = 0;
                                    // Counts the entries before saving, to find where the new
                                    // group lands.
                                    if (backgroundList != null) {
                                        oldCount = backgroundList.size();
                                    }

                                    // One reading per pick. Every item gets it as both
                                    // groupSelectIndex and groupId, so all the picked media form a
                                    // single new group. The id, backgroundId and selectIndex each
                                    // come from a separate nanoTime reading.
                                    long selectIndex = System.nanoTime();
                                    for (int i = 0; i < items.size(); i++) {

                                        ImageItem imageItem = items.get(i);

                                        BackgroundBean bg = new BackgroundBean();
                                        if (bg.getId() == null) {
                                            bg.setId(System.nanoTime());
                                        }
                                        bg.setBackgroundId(System.nanoTime() + "");

                                        bg.setGroupSelectIndex(selectIndex);

                                        bg.setGroupId(selectIndex + "");
                                        bg.setGroupName(groupName);

                                        bg.setDuration(imageItem.duration);
                                        bg.setDurationFormat(imageItem.durationFormat);
                                        bg.setHeight(imageItem.height);
                                        bg.setWidth(imageItem.width);
                                        bg.setIsOriginalImage(imageItem.isOriginalImage);
                                        bg.setIsSelect(false);
                                        bg.setIsVideo(imageItem.isVideo());
                                        bg.setMimeType(imageItem.getMimeType());
                                        bg.setPath(imageItem.getPath());
                                        bg.setRemarkName("");
                                        bg.setSelectIndex(System.nanoTime());

                                        ResourceRepository.getInstance().saveBackground(bg);

                                    }

                                    // The count difference gives the number of new grouped
                                    // entries. For example, 3 groups before and one added group
                                    // give oldCount 3 and sizeChange 1, so one insert is reported
                                    // at position 3.
                                    backgroundList = ResourceRepository.getInstance().getGroupedBackgrounds();


                                    int sizeChange = 0;
                                    if (backgroundList != null) {
                                        sizeChange = backgroundList.size() - oldCount;
                                    }
                                    // Same empty and non-empty switch as in onCreate.
                                    if (backgroundList == null || backgroundList.size() == 0) {
                                        noBgMaterialLayout.setVisibility(View.VISIBLE);
                                        groupRecycleView.setVisibility(View.GONE);
                                    } else {

                                        noBgMaterialLayout.setVisibility(View.GONE);
                                        groupRecycleView.setVisibility(View.VISIBLE);
                                    }

                                    adapter.setData(backgroundList);

                                    try {
                                        LogUtil.logInfo("BS_bg_product_" + oldCount + "," + sizeChange);
                                        // Reports the new groups as inserted from oldCount, where
                                        // the first new group lands. Any exception falls back to
                                        // rebinding the whole grid.
                                        adapter.notifyItemRangeInserted(oldCount, sizeChange);

                                    } catch (Exception e) {
                                        adapter.notifyDataSetChanged();
                                    }


                                    /*
                                     * 具体操作部分 ——————————————— 结束
                                     * */
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish() on every exit through finish, including the title back
        // button.
        EventBus.getDefault().post(new ProductChangeEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only after a delete or a details visit; a plain resume keeps the current grid.
        if (needReload) {
            refreshList();
        }

    }

}
