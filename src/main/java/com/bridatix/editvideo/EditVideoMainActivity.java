/*
 * Lists saved video drafts and lets the user reopen, rename or delete them. initCache reads each
 * subfolder of the draft cache folder, parses its configuration.json into the shared
 * configurations list and sorts it newest first, then sends message 103 so initHandler binds the
 * list and the count on the handler. Tapping an item opens that draft, while the item's side
 * control or the manage button opens one popup whose delete, rename and dismiss actions change
 * both the files on disk and the same list. The clicked flag blocks repeat navigation until
 * onResume clears it, and hasStop makes onResume reload the drafts after the screen has been
 * stopped.
 */
package com.bridatix.editvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.util.PermissionManager;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.adapter.VideoCacheAdapter;
import com.bridatix.editvideo.dialog.InputTextDialog;
import com.bridatix.editvideo.popup.VideoCachePopupWindow;
import com.bridatix.editvideo.util.VideoCacheConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 上次编辑入口界面
 * */
public class EditVideoMainActivity extends BaseActivity {
    TabLayout tabLayout;//顶部导航
    RecyclerView videoCacheList;//列表
    ImageView videoEditEntry;//编辑入口
    RelativeLayout videoEditEntryContainer;//编辑入口容器
    LinearLayout videoEditEntryContent;//编辑入口内容
    LinearLayout manager;//管理
    ImageView close;//关闭页面
    ImageView manageDismiss;//取消管理模式
    TextView itemCount;//记录缓存个数的View
    VideoCachePopupWindow videoCachePopupWindow;//列表Item点击弹出操作的PopupWindow
    /**
     * Pixel size of 169dp, set when the popup is first built; single-item mode uses it as the
     * popup height and manage mode uses half of it, e.g. 338 px gives 169 px.
     */
    int tVideoCachePopupWindowWidth;

    VideoCacheAdapter videoCacheAdapter;

    //防止重复点击的flag
    private boolean clicked = false;
    //主要用于列表的列举
    private List<VideoCacheConfiguration> configurations = new ArrayList<>();
    //是否已经经过onStop生命周期事件
    private boolean hasStop = false;

    public EditVideoMainActivity() {
        super(R.layout.activity_edit_video_main);
    }

    /**
     * A non-Activity context has no task to start into, so NEW_TASK is added only in that case; an
     * Activity caller keeps the default flags.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, EditVideoMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean customImmersive() {
        // Returns true only after applying the transparent navigation bar on notched devices;
        // false leaves immersive handling to the base class.
        if (NotchAdapter.isHasNotch()) {
            NotchAdapter.transparentNavBarImmersive(getWindow());
            return true;
        }
        return false;
    }

    @Override
    protected void initHandler(Message msg) {
        // Handles message 103 from initCache; the adapter's data and both listeners are set again
        // on every reload, so the latest list is always shown.
        if (msg.what == 103) {
            //配置数据加载完毕
            itemCount.setText(configurations.size() + "");
            videoCacheAdapter.setConfigurations(configurations);
            videoCacheAdapter.setOnClickItemListener(new VideoCacheAdapter.OnClickItemListener() {
                @Override
                public void onClickItem(int position, VideoCacheConfiguration item) {
                    //点击item项加载草稿箱
                    if (!clicked) {
                        // Set before navigating and reset in onResume, so a second tap before this
                        // screen returns is ignored instead of opening the draft twice.
                        clicked = true;
                        VideoEditorDemoActivity.loadFromDraftBox(EditVideoMainActivity.this, item);
                    }
                }
            });

            //点击item右侧的操作项
            videoCacheAdapter.setOnClickCheckListener(new VideoCacheAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheck(int position) {
                    //popupwindow展示当前item的操作选项
                    //boolean参数false表示当前popupwindow不是在管理模式下使用
                    if (configurations.size() != 0) {
                        initVideoCachePopupWindow(position, false);
                        videoCacheAdapter.setViewType(1);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        findViews();
        //设置底部边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (videoCacheList.getLayoutParams());
        // The bottom margin equals the navigation bar height, keeping the last rows above the bar.
        params.bottomMargin = MeasureUtil.getNavigationBarHeight(getApplicationContext());

        if (NotchAdapter.isHasNotch()) {
            //高度增加刘海高度
            ViewGroup.LayoutParams params0 = videoEditEntryContainer.getLayoutParams();
            // The container grows by the notch height and the content gets the same extra top
            // padding, so the entry content sits below the notch.
            params0.height += NotchAdapter.getNotchHeight();
            videoEditEntryContainer.setLayoutParams(params0);
            //增加顶部padding
            videoEditEntryContent.setPadding(videoEditEntryContent.getPaddingLeft(),
                    videoEditEntryContent.getPaddingTop() + NotchAdapter.getNotchHeight(),
                    videoEditEntryContent.getPaddingRight(),
                    videoEditEntryContent.getPaddingBottom());

            //适配刘海
            NotchAdapter.viewMoveToSafeInset(close);
        }

        View customTab = initCustomTab();
        // The count text is inside the inflated custom tab, so it is found on that view rather
        // than through findViewById on the activity.
        itemCount = customTab.findViewById(R.id.tab_item_text_count);
        //顶部选项
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(customTab);
        tabLayout.addTab(tab);

        videoCacheAdapter = new VideoCacheAdapter(this);
        videoCacheList.setAdapter(videoCacheAdapter);
        videoCacheList.setLayoutManager(new LinearLayoutManager(this));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭按钮事件
                finish();
            }
        });

        manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtil.singleClick(view);
                //管理按钮事件
                if (configurations.size() != 0) {
                    videoCacheAdapter.setViewType(2);
                    initVideoCachePopupWindow(-1, true);
                    manager.setVisibility(View.GONE);
                    manageDismiss.setVisibility(View.VISIBLE);
                }
            }
        });

        manageDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消管理模式
                videoCachePopupWindow.dismiss();
            }
        });

        //简要草稿箱加载
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The first load runs on the serial executor, off the main thread; results reach
                // the UI only through message 103.
                initCache();
            }
        });

        videoEditEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑按钮事件,跳转到编辑页面
                ViewUtil.singleClick(view);
                // Storage permission is checked before anything else, so no picker opens without
                // it; clicked then blocks a second launch.
                if (PermissionManager.checkStorage(EditVideoMainActivity.this, 0)) {
                    if (!clicked) {
                        clicked = true;
                        VideoEditSelectorResActivity.launchActivity(EditVideoMainActivity.this, true);
                    }
                }
            }
        });
    }

    private View initCustomTab() {
        return LayoutInflater.from(this).inflate(R.layout.tab_item_layout, tabLayout, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after onStop, so the first resume after creation does not repeat the load
        // started in initView, while returning from the editor picks up new or changed drafts.
        if(hasStop){
            initCache();
            hasStop = false;
        }
        clicked = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        hasStop = true;
    }

    /**
     * 初始化草稿箱条目数据
     */
    private void initCache() {
        // Without storage permission it returns without sending 103, so the list and count stay as
        // they were.
        if (!PermissionManager.checkStorage(EditVideoMainActivity.this, 0)) {
            return;
        }
        //获取到草稿箱文件夹
        String videoCachePath = FileUtil.getVideoCachePath(getApplicationContext());

        File dir = new File(videoCachePath);
        // If the folder does not exist the list is left unchanged and 103 is still sent at the
        // end.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // An empty folder clears the list and sends message 103, so the list and count show
            // no drafts.
            if (files.length == 0) {
                configurations.clear();
                message = mHandler.obtainMessage();
                message.what = 103;
                mHandler.sendMessage(message);
                return;
            }
            if (configurations != null) {
                configurations.clear();
            }
            for (File file : files) {
                VideoCacheConfiguration configuration = null;
                String tFileName = file.getName();
                // Each draft is a subfolder holding its own configuration.json, e.g. a folder
                // named d1 gives <cache>/d1/configuration.json.
                String configPath = videoCachePath + "/" + tFileName + "/" + "configuration.json";
                String json = FileUtil.readFile(configPath);
                // A draft whose config reads as an empty string is skipped, and a null parse
                // result is dropped below, so only parsed drafts are listed.
                if ("".equalsIgnoreCase(json)) {
                    continue;
                }
                configuration = JSON.parseObject(json, VideoCacheConfiguration.class);
                if (configuration != null) {
                    configurations.add(configuration);
                }
            }
            //按照时间进行降序排序,最新的显示在最上方
            Collections.sort(configurations, new Comparator<VideoCacheConfiguration>() {
                @Override
                public int compare(VideoCacheConfiguration o1, VideoCacheConfiguration o2) {
                    // Comparing o2 before o1 sorts by update time in descending order, e.g. times
                    // 100 and 200 put the 200 draft first.
                    return Long.compare(TimeUtil.stringToTime(o2.getUpdateTime()), TimeUtil.stringToTime(o1.getUpdateTime()));
                }
            });
        }

        message = mHandler.obtainMessage();
        message.what = 103;
        mHandler.sendMessage(message);
    }

    /**
     * Item点击后的弹出菜单
     *
     * @param cacheIndex          当前条目所在位置
     * @param isFromManageOrClick true为从管理模式,false为单点模式
     */
    private void initVideoCachePopupWindow(final int cacheIndex, boolean isFromManageOrClick) {
        // The popup is built once and reused; later calls only change its height, mode and
        // listeners.
        if (videoCachePopupWindow == null) {
            tVideoCachePopupWindowWidth = MeasureUtil.dip2px(this, 169f);
            View view = getLayoutInflater().inflate(R.layout.popupwindow_video_cache, null);
            videoCachePopupWindow = new VideoCachePopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    tVideoCachePopupWindowWidth,
                    this);
        }

        // Manage mode turns off the cancel option, uses half height and pads the list bottom by
        // that height so the last rows are not hidden under the popup.
        if (isFromManageOrClick) {
            videoCachePopupWindow.cancelEnable(false);
            videoCachePopupWindow.setHeight(tVideoCachePopupWindowWidth / 2);
            videoCacheList.setPadding(videoCacheList.getPaddingLeft(), videoCacheList.getPaddingTop(), videoCacheList.getPaddingRight(), tVideoCachePopupWindowWidth / 2);
        } else {
            videoCachePopupWindow.cancelEnable(true);
            videoCachePopupWindow.setHeight(MeasureUtil.dip2px(this, 169f));
        }

        videoCachePopupWindow.isManagerMode(isFromManageOrClick);

        videoCachePopupWindow.setBottomPopup(videoCacheList);

        // Listeners are set again on each call so they capture this call's cacheIndex instead of
        // an earlier one.
        videoCachePopupWindow.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除当前选中项
                deleteVideoCache(cacheIndex);
                // The adapter gets the list again so it shows the removal; dismissing then
                // restores the normal mode.
                videoCacheAdapter.setConfigurations(configurations);
                videoCachePopupWindow.dismiss();
            }
        });

        videoCachePopupWindow.manageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtil.singleClick(view);
                //管理模式删除所有选择项,真正的删除操作
                if (videoCacheAdapter.getCheckItemList().size() == 0) {
                    return;
                }
                List<Integer> checkItemList = videoCacheAdapter.getCheckItemList();
                // Deleting from the end means each removal shifts only later positions, so with
                // ascending checked positions the earlier ones still point to the right drafts.
                for (int i = checkItemList.size() - 1; i >= 0; i--) {
                    deleteVideoCache(checkItemList.get(i));
                }
                videoCacheAdapter.setConfigurations(configurations);
                videoCachePopupWindow.dismiss();
            }
        });

        videoCachePopupWindow.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重命名事件
                final InputTextDialog textDialog = new InputTextDialog(EditVideoMainActivity.this, false);
                //设置原文件名
                textDialog.setEditText(configurations.get(cacheIndex).getCustomName());
                textDialog.setOnInputTextConfirmListener(new InputTextDialog.OnInputTextConfirmListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        //将名字重新写回configuration,并刷新界面
                        VideoCacheConfiguration currentConfiguration = configurations.get(cacheIndex);
                        // A new configuration is built from the current one's fields plus the new
                        // name, written to disk through replaceConfig, then swapped into the same
                        // slot of the list.
                        VideoCacheConfiguration configuration = new VideoCacheConfiguration();
                        configuration.setThumbnailPath(currentConfiguration.getThumbnailPath());
                        configuration.setUpdateTime(currentConfiguration.getUpdateTime());
                        configuration.setVideoDuration(currentConfiguration.getVideoDuration());
                        configuration.setJsonFileDir(currentConfiguration.getJsonFileDir());
                        configuration.setJsonPath(currentConfiguration.getJsonPath());
                        configuration.setBitmapPath(currentConfiguration.getBitmapPath());
                        configuration.setCustomName(inputText);
                        String json = JSON.toJSONString(configuration);
                        if (!"".equalsIgnoreCase(json)) {
                            replaceConfig(configuration.getJsonFileDir(), json);
                        }
                        configurations.set(cacheIndex, configuration);
                        videoCacheAdapter.setConfigurations(configurations);
                    }
                });
                textDialog.show();
            }
        });

        // Every dismiss, from either mode, returns the screen to normal: manage button visible,
        // view type 1 and no extra list padding.
        videoCachePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                manageDismiss.setVisibility(View.GONE);
                manager.setVisibility(View.VISIBLE);
                videoCacheAdapter.setViewType(1);
                videoCacheList.setPadding(videoCacheList.getPaddingLeft(), videoCacheList.getPaddingTop(), videoCacheList.getPaddingRight(), 0);
            }
        });
    }

    private void replaceConfig(String configDir, String json) {
        // The old file is deleted before the new one is saved, so the folder holds a single
        // configuration.json carrying the new name.
        FileUtil.deleteFile(configDir + "/configuration.json");
        FileUtil.saveJson(configDir, "configuration.json", json);
    }

    /**
     * 根据下标将item从缓存中去除
     *
     * @param cacheIndex 缓存集下标
     */
    private void deleteVideoCache(int cacheIndex) {
        // An out-of-range index, including -1 from manage mode, is ignored.
        if (cacheIndex < 0 || cacheIndex >= configurations.size()) {
            return;
        }
        //item删除并更新item项
        VideoCacheConfiguration configuration = configurations.get(cacheIndex);
        String configDirPath = configuration.getJsonFileDir();
        // The whole draft folder goes first, then the list entry, and the count is updated to the
        // new size.
        FileUtil.deleteDir(configDirPath, true);
        configurations.remove(cacheIndex);
        //更新当前缓存数UI
        itemCount.setText(configurations.size() + "");
    }

    private void findViews() {
        close = findViewById(R.id.video_cache_finish);
        tabLayout = findViewById(R.id.video_cache_tab);
        videoCacheList = findViewById(R.id.video_cache_list);
        videoEditEntry = findViewById(R.id.video_edit_entry);
        videoEditEntryContainer = findViewById(R.id.video_edit_entry_container);
        videoEditEntryContent = findViewById(R.id.video_edit_entry_content);
        manager = findViewById(R.id.video_cache_manage_ll);
        manageDismiss = findViewById(R.id.popup_manage_dismiss);
    }

}
