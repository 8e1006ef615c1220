/*
 * Lists the backgrounds of one group in a two-column grid, stored through ResourceRepository. The
 * static groupId, groupSelectIndex and groupName are shared by every instance and are stamped onto
 * each new BackgroundBean. Backgrounds come from the image picker or from a MaterialCenterEvent;
 * each one is saved, and then loadBackgrounds reloads the group and sorts it ascending by
 * selectIndex. A drag reorder restamps selectIndex in list order. The adapter mirrors its checked
 * items into selectedBackgrounds, and the delete bar removes those items after a confirmation.
 */
package com.elbetra.assistants.ui.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.activity.MaterialCenterActivity;
import com.elbetra.assistants.adapter.BgDetailsAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialCenterEvent;
import com.elbetra.assistants.ui.live.dialogs.BackgroundProductDialog;
import com.elbetra.assistants.ui.view.popuwindow.GroupSingleManagerPopup;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ResourceRepository;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lxj.xpopup1.core.BasePopupView;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BgDetailsActivity extends BaseActivity {
    /**
     * Computed once when the class loads, and shared by all instances until it is reassigned.
     */
    public static String groupId = "" + System.nanoTime();
    public static long groupSelectIndex;
    public static String groupName = "\u9ed8\u8ba4\u56fe\u7ec4";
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
    @BindView(R.id.noBgMaterialLayout)
    LinearLayout noBgMaterialLayout;
    @BindView(R.id.deleteLayout)
    LinearLayout deleteLayout;
    /**
     * Replaced by each loadBackgrounds call, which hands the same list to the adapter.
     */
    private List<BackgroundBean> backgrounds = new ArrayList<>();
    private BgDetailsAdapter adapter;
    /**
     * Replaced wholesale each time the adapter reports a selection change, and cleared after a
     * delete.
     */
    private final List<BackgroundBean> selectedBackgrounds = new ArrayList<>();

    /**
     * Set once the delete bar is pressed, after which onResume reloads the list.
     */
    private boolean deleteMode = false;

    private int dragStartPosition;
    private int dragEndPosition;

    private void setupDragSort() {
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(groupRecycleView);
        // enable drag
        adapter.enableDragItem(itemTouchHelper, R.id.itemLayout, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                dragStartPosition = pos;
                LogUtil.logInfo("BS_onItemDragStart" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtil.logInfo("BS_onItemDragMoving" + from + "," + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                dragEndPosition = pos;
                LogUtil.logInfo("BS_onItemDragEnd" + pos);
                // Nothing is saved if the item returned to its start. Otherwise each bean is
                // stamped in its current order with fresh nanoTime values, which increase, so the
                // ascending sort in loadBackgrounds restores that order; for example, [C,A,B] gets
                // t1<t2<t3.
                if (dragStartPosition != dragEndPosition) {
                    List<BackgroundBean> beans = adapter.getData();
                    if (beans.size() > 0) {
                        for (BackgroundBean backgroundBean : beans) {
                            backgroundBean.setSelectIndex(System.nanoTime());
                            // A bean without an id gets one before it is saved.
                            if (backgroundBean.getId() == null) {
                                backgroundBean.setId(System.nanoTime());
                            }
                            ResourceRepository.getInstance().saveBackground(backgroundBean);
                        }
                    }
                }
                LogUtil.logInfo("BS_endPotion_end_" + pos);
            }
        });
    }

    // Add backgrounds from selected images
    private void addImagesAsync(ArrayList<ImageItem> list) {
        // The pooled thread only posts back, so addImages runs on the UI thread through
        // runOnUiThread.
        ThreadUtils.getCachedPool().execute(() -> postAddImages(list));
    }

    private void addImages(ArrayList<ImageItem> list) {
        // A null or empty pick list does nothing, not even a reload.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImageItem imageItem = list.get(i);
                BackgroundBean backgroundBean = new BackgroundBean();
                if (backgroundBean.getId() == null) {
                    backgroundBean.setId(System.nanoTime());
                }

                // nanoTime values taken later in the same run are larger, so images added later
                // sort after the existing ones.
                backgroundBean.setBackgroundId("" + System.nanoTime());
                backgroundBean.setGroupSelectIndex(groupSelectIndex);
                backgroundBean.setGroupId(groupId);
                backgroundBean.setGroupName(groupName);
                backgroundBean.setDuration(imageItem.duration);
                backgroundBean.setDurationFormat(imageItem.durationFormat);
                backgroundBean.setHeight(imageItem.height);
                backgroundBean.setWidth(imageItem.width);
                backgroundBean.setIsOriginalImage(imageItem.isOriginalImage);
                backgroundBean.setIsSelect(false);
                backgroundBean.setIsVideo(imageItem.isVideo());
                backgroundBean.setMimeType(imageItem.getMimeType());
                backgroundBean.setPath(imageItem.getPath());
                backgroundBean.setRemarkName("");
                backgroundBean.setSelectIndex(System.nanoTime());
                ResourceRepository.getInstance().saveBackground(backgroundBean);
            }
            // The list is reloaded once, after the whole batch has been saved.
            loadBackgrounds();
        }
    }

    private void postAddImages(ArrayList<ImageItem> list) {
        runOnUiThread(() -> addImages(list));
    }

    private void deleteSelected(View v) {
        // Each selected bean is removed from the local list and from the repository. The reload
        // then replaces the list, and the selection is cleared last.
        for (BackgroundBean backgroundBean : selectedBackgrounds) {
            backgrounds.remove(backgroundBean);
            ResourceRepository.getInstance().deleteBackground(backgroundBean);
        }
        loadBackgrounds();
        selectedBackgrounds.clear();
    }

    private void refreshItem(int position) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    private void showRenameDialog(BackgroundBean backgroundBean, int position) {
        // When the dialog completes, only the cell at this position is refreshed.
        new BackgroundProductDialog(this, backgroundBean, () -> refreshItem(position)).show();
    }

    private void showManagerPopup() {
        com.lxj.xpopup1.XPopup.Builder builder = new com.lxj.xpopup1.XPopup.Builder(this);
        BasePopupView managerPopup = new GroupSingleManagerPopup(this, new GroupSingleManagerPopup.ActionListener() {
            @Override
            public void onAddProduct() {
                pickImages();
            }

            @Override
            public void onAddLocalProduct() {
                MaterialCenterActivity.start(BgDetailsActivity.this);
            }

            @Override
            public void edit() {
                // Enters edit mode: the title icon is swapped for the text button and the delete
                // bar is shown; the tv_title_right click reverses this.
                iv_title_right.setVisibility(View.INVISIBLE);
                tv_title_right.setVisibility(View.VISIBLE);
                adapter.setDeleteMode(true);
                adapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.VISIBLE);
            }
        });
        builder.asCustom(managerPopup);
        managerPopup.show();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BgDetailsActivity.class);
        context.startActivity(intent);
    }

    public void pickImages() {
        // A single pick returns at most 100 images or videos.
        int maxCount = 100;
        ImagePickerHelper.pickImagesAndVideos(BgDetailsActivity.this,
                maxCount,
                this::addImagesAsync);

    }

    public void loadBackgrounds() {
        try {
            // In both branches the adapter receives the reloaded list. An empty group shows the
            // placeholder and resets the title buttons, while a non-empty group is sorted by
            // getSelectIndex through reflection.
            backgrounds = ResourceRepository.getInstance().getBackgroundsByGroup(groupId);
            if (backgrounds == null || backgrounds.size() == 0) {
                noBgMaterialLayout.setVisibility(View.VISIBLE);
                groupRecycleView.setVisibility(View.GONE);
                iv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setVisibility(View.INVISIBLE);

            } else {
                noBgMaterialLayout.setVisibility(View.GONE);
                groupRecycleView.setVisibility(View.VISIBLE);
                sortBy(backgrounds, "getSelectIndex", "asc");
            }
            adapter.setData(backgrounds);
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.navBack, R.id.tv_title_right, R.id.iv_title_right, R.id.addBgMaterial, R.id.addBgMaterialLayout, R.id.deleteLayout, R.id.deleteTextCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBgMaterial:
            case R.id.addBgMaterialLayout:
                pickImages();
                break;
            case R.id.iv_title_right:
                showManagerPopup();
                break;
            case R.id.tv_title_right:
                iv_title_right.setVisibility(View.VISIBLE);
                tv_title_right.setVisibility(View.INVISIBLE);
                adapter.setDeleteMode(false);
                adapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.deleteLayout:
                // The confirmation only appears when at least one item is selected, and the delete
                // runs only if the user confirms.
                deleteMode = true;
                LogUtil.logInfo(" deleteLayout selectList : " + selectedBackgrounds.size());
                if (selectedBackgrounds.size() > 0) {
                    DialogUtils.showConfirm(this, v1 -> deleteSelected(v1));
                }
                break;
            case R.id.navBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_details);
        ButterKnife.bind(this);
        // The subscription lets onMaterialCenterEvent receive picks from MaterialCenterActivity;
        // it is removed in onDestroy.
        EventBus.getDefault().register(this);
        navTitle.setText(groupName);
        deleteMode = false;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        groupRecycleView.setLayoutManager(layoutManager);
        // The adapter must exist before loadBackgrounds, because that method calls
        // adapter.setData.
        adapter = new BgDetailsAdapter(backgrounds, new BgDetailsAdapter.Callback2() {
            @Override
            public void onSelectionChanged(List<BackgroundBean> selected) {
                selectedBackgrounds.clear();
                selectedBackgrounds.addAll(selected);
            }

            @Override
            public void onRenameClick(BackgroundBean backgroundDo, int position) {
                showRenameDialog(backgroundDo, position);
            }

            @Override
            public void onPreviewClick(BackgroundBean product, ImageView imageView) {
                // The preview type is 1 for an image and 2 for a video.
                int type = 1;
                if (product.isVideo()) {
                    type = 2;
                }
                MaterialUtils.openPreview(BgDetailsActivity.this,
                        type,
                        product.getPath());
            }
        });


        loadBackgrounds();

        groupRecycleView.setAdapter(adapter);
        // This runs after the adapter is attached, because the drag helper wraps the same adapter
        // and RecyclerView.
        setupDragSort();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialCenterEvent(MaterialCenterEvent event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // Builds a bean like addImages does, but only from the event's path and video flag, with
        // no size or mime fields.
        BackgroundBean backgroundBean = new BackgroundBean();
        backgroundBean.setId(System.nanoTime());
        backgroundBean.setBackgroundId("" + System.nanoTime());
        backgroundBean.setGroupSelectIndex(groupSelectIndex);
        backgroundBean.setGroupId(groupId);
        backgroundBean.setGroupName(groupName);
        backgroundBean.setIsSelect(false);
        backgroundBean.setIsVideo(event.isVideo);
        backgroundBean.setPath(event.path);
        backgroundBean.setRemarkName("");
        backgroundBean.setSelectIndex(System.nanoTime());
        ResourceRepository.getInstance().saveBackground(backgroundBean);
        loadBackgrounds();
    }

    /**
     * Numbers are compared by their long values, so 10 sorts after 9. Anything else is compared by
     * its string, where "10" sorts before "9".
     */
    private static int compareValues(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) {
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }
        return x.toString().compareTo(y.toString());
    }

    // Sorts by the value returned by the named getter, numerically for numbers, else as strings
    public <E> void sortBy(final List<E> list, final String methodStr, final String sort) {
        Collections.sort(list, (a, b) -> {
            Method method1;
            Method method2;
            int ret = 0;
            try {
                // getMethod needs a public no-argument method, and it is looked up again for every
                // comparison.
                method1 = a.getClass().getMethod(methodStr);
                method2 = b.getClass().getMethod(methodStr);
                if (sort != null && "desc".equals(sort))
                    ret = compareValues(method2.invoke(b), method1.invoke(a));
                else
                    ret = compareValues(method1.invoke(a), method2.invoke(b));
            } catch (Exception e) {
                LogUtil.logInfo(e.getMessage());
            }

            return ret;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on resume only once the delete bar has been used.
        if (deleteMode) {
            loadBackgrounds();
        }
    }
}
