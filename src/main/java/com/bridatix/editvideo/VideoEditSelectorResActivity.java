/*
 * Media picker screen that loads local videos and pictures through the shared localMediaLoader and
 * shows them in three-column grids. The grids sit behind tabs chosen by the mode code in the
 * "result_code" extra. Picks are kept in order in selectedList and shown in a horizontal strip.
 * Ticking an item in a grid or in the preview popup appends it and stamps its 1-based order;
 * unticking removes it and renumbers the rest. The next button hands the list to
 * localMediaLoader.setSelects and then either opens the editor or returns the mode code to the
 * caller. In mode 2006 a picture tap goes to UCrop instead, and the cropped file becomes the only
 * selection.
 */
package com.bridatix.editvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.editvideo.adapter.MediaAdapter;
import com.bridatix.editvideo.adapter.SelectorResAdapter;
import com.bridatix.editvideo.popup.ResPreviewPopupWindow;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoEditSelectorResActivity extends BaseActivity {
    LinearLayout containerAllView;
    TextView tipsTv;
    RecyclerView videoResource;
    RecyclerView picResource;
    RecyclerView selector;
    TextView nextTv;
    LinearLayout nextRl;
    TabLayout tabLayout;
    MediaAdapter videoAdapter;
    MediaAdapter picAdapter;
    /**
     * Both lists are replaced by the loader's lists when each load completes, and
     * removeSelectedRes and resumeSelectedCount index them by the loader's findResIndex result.
     */
    private List<MediaBean> picList;
    private List<MediaBean> videoList;
    /**
     * Insertion order is the order shown in the strip and the order numbers on grid items;
     * SelectorResAdapter is given this same list, so changes show once it is notified.
     */
    private List<MediaBean> selectedList = new ArrayList<>();
    /**
     * True when opened as an entry point; decides whether next opens the editor or only returns a
     * result.
     */
    private boolean first;
    SelectorResAdapter selectedResAdapter;
    private int maxCount;
    /**
     * Mode code read from the intent and also passed to setResult; it is not the same as the
     * onActivityResult parameter that shadows it.
     */
    private int resultCode;
    private int type;
    ImageView close;
    ResPreviewPopupWindow resPreviewPopupWindow;
    /**
     * Stays -1 unless mode 2006 supplies both extras; toCrop refuses to start while either is -1.
     */
    private int cropMaxWidth;
    private int cropMaxHeight;
    /**
     * Kept in a field so onActivityResult can check whether UCrop wrote the file.
     */
    File outPutFile;
    /**
     *
     * @param context       当前调用activity
     * @param first         是否首先打开
     */
    public static void launchActivity(Context context, boolean first) {
        Intent intent = new Intent(context, VideoEditSelectorResActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only "first" is set here, so getIntentData falls back to max 20, mode 1998 (videos and
        // pictures) and type 4401.
        intent.putExtra("first", first);
        context.startActivity(intent);
    }

    public VideoEditSelectorResActivity() {
        super(R.layout.activity_video_edit_selector);
    }

    /**
     * At the limit it disables the picture checks, toasts and adds nothing; an item already in the
     * list is ignored. Only modes 1998, 2000 and 2002 stamp the order on the grid item. For
     * example, with two picks already made, a third gets selectedPosition 3.
     */
    private void checkPic(int position) {
        if (maxCount <= selectedList.size()) {
            picAdapter.setCircleCheckEnable(false);
            toastUtil.toastLongShow("最多选择" + maxCount + "个素材哦.");
            return;
        }
        if (selectedList.contains(picList.get(position))) {
            return;
        }
        selectedList.add(picList.get(position));
        if (resultCode == 1998
                || resultCode == 2000
                || resultCode == 2002) {
            picAdapter.getDatas().get(position).selectedPosition = selectedList.size();
            picAdapter.getDatas().get(position).selected = true;
            picAdapter.notifyItemChanged(position);
        }

        selectedResAdapter.notifyDataSetChanged();
        // Keeps the newest pick visible at the end of the strip.
        selector.scrollToPosition(selectedList.size() - 1);
        initNextBtn();
    }

    /**
     * Same flow as checkPic for the video grid, except that modes 1998, 1999, 1997 and 2003 stamp
     * the order number.
     */
    private void checkVideo(int position) {
        if (maxCount <= selectedList.size()) {
            videoAdapter.setCircleCheckEnable(false);
            toastUtil.toastLongShow("最多选择" + maxCount + "个素材哦.");
            return;
        }
        if (selectedList.contains(videoList.get(position))) {
            return;
        }
        selectedList.add(videoList.get(position));
        if (resultCode == 1998
                || resultCode == 1999
                || resultCode == 1997
                || resultCode == 2003) {
            videoAdapter.getDatas().get(position).selectedPosition = selectedList.size();
            videoAdapter.getDatas().get(position).selected = true;
            videoAdapter.notifyItemChanged(position);
        }

        selectedResAdapter.notifyDataSetChanged();
        selector.scrollToPosition(selectedList.size() - 1);
        initNextBtn();
    }

    /**
     * Matches on path ignoring case, so a bean from the preview or a reloaded list still finds its
     * entry; returns -1 when the list is empty or has no match.
     */
    private int findSelectedRes(MediaBean mediaEntityBean) {
        if (selectedList == null || selectedList.size() == 0) {
            return -1;
        }

        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).path.equalsIgnoreCase(mediaEntityBean.path)) {
                return i;
            }
        }

        return -1;
    }

    private void findViews() {
        containerAllView = findViewById(R.id.video_edit_selector_container_all);
        picResource = findViewById(R.id.video_edit_selector_rv_pic);
        videoResource = findViewById(R.id.video_edit_selector_rv_video);
        selector = findViewById(R.id.video_edit_selector_rv_material);
        tabLayout = findViewById(R.id.video_edit_selector_res_tab);
        tipsTv = findViewById(R.id.video_edit_selector_tv_selected_tips);
        nextRl = findViewById(R.id.video_edit_selector_ll_next);
        nextTv = findViewById(R.id.video_edit_selector_tv_next);
        close = findViewById(R.id.video_edit_selector_iv_finish);
    }

    /**
     * A non-empty list makes next clickable and red, with a count such as "(3)" after the label;
     * an empty list makes it grey and unclickable. An open preview gets the same text, colour and
     * state.
     */
    private void initNextBtn() {
        if (selectedList.size() != 0) {
            nextTv.setClickable(true);
            nextTv.setBackgroundColor(getResources().getColor(com.bridatix.common.R.color.color_red));
            nextTv.setText(getResources().getString(R.string.next) + " (" + selectedList.size() + ")");
            if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.setNextBtnText(nextTv.getText().toString(), getResources().getColor(com.bridatix.common.R.color.color_red), true);
            }
        } else {
            nextTv.setClickable(false);
            nextTv.setBackgroundColor(Color.GRAY);
            nextTv.setText(getResources().getString(R.string.next));
            if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.setNextBtnText(nextTv.getText().toString(), Color.GRAY, false);
            }
        }

    }

    private void initPicAdapter() {
        picAdapter = new MediaAdapter(this);
        picResource.setItemAnimator(null);  //取消recyclerView item改变的动画，防止刷新时出现白块
        //一排显示3张图片
        picResource.setLayoutManager(new GridLayoutManager(this, 3));
        picResource.setAdapter(picAdapter);
        picAdapter.setOnCheckListener(new MediaAdapter.OnCheckListener() {
            @Override
            public void onCheck(final int position, final MediaBean mediaEntityBean) {
                // In crop mode both a tick and a tap on a picture go straight to cropping instead
                // of selecting.
                if (resultCode == 2006) {
                    toCrop(mediaEntityBean.path);
                } else {
                    checkPic(position);
                }
            }

            @Override
            public void onUnCheck(int position, final MediaBean mediaEntityBean) {
                int unCheckPosition = findSelectedRes(mediaEntityBean);
                // Unticking an item that is not in the list does nothing.
                if (unCheckPosition == -1) {
                    return;
                }
                removeSelectedRes(unCheckPosition);
            }
        });

        picAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final MediaBean mediaEntityBean) {
                if (resultCode == 2006) {
                    toCrop(mediaEntityBean.path);
                } else {
                    initResPreviewPopupWindow(mediaEntityBean, position);
                }
            }
        });
    }

    /**
     * 调用图片裁剪
     */
    private void toCrop(String path) {
        // These -1 values come from getIntentData when crop extras are missing or the mode is not
        // 2006.
        if (cropMaxWidth == -1 || cropMaxHeight == -1) {
            toastUtil.toastLongShow(" 当前视频尺寸不正确 ");
            return;
        }
        Uri sourceUri = Uri.fromFile(new File(path));
        String pathString = getExternalCacheDir().getAbsolutePath();
        final File file = new File(pathString);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A timestamped name in the app's external cache dir gives each crop its own file.
        outPutFile = new File(file, System.currentTimeMillis() + ".png");
        Uri destinationUri = Uri.fromFile(outPutFile); //裁剪后的图片输出文件
        UCrop ucrop = UCrop.of(sourceUri, destinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 0, 3);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        // Output size is capped at the requested dimensions and the ratio is locked to them, with
        // free-style cropping off. A 1080×1920 request therefore gives a 9:16 crop no larger than
        // that.
        options.withMaxResultSize(cropMaxWidth, cropMaxHeight);
        options.withAspectRatio(cropMaxWidth, cropMaxHeight);
        ucrop.withOptions(options);
        // Request code 2007 is the one onActivityResult handles.
        ucrop.start(this, 2007);

    }

    /**
     * Single picture tab, so no tab listener is needed.
     */
    private void initPicType() {
        picResource.setVisibility(View.VISIBLE);
        TabLayout.Tab picTab = tabLayout.newTab();
        picTab.setText(com.bridatix.common.R.string.content_Picture);
        tabLayout.addTab(picTab);
        initPicAdapter();
    }

    /**
     * The popup is built once and reused; each call rebinds it to the tapped item's path, check
     * state and listeners. position indexes the video or picture adapter according to the bean's
     * type prefix, and other prefixes leave the check view unchanged.
     */
    private void initResPreviewPopupWindow(final MediaBean mediaEntityBean, final int position) {
        if (resPreviewPopupWindow == null) {
            resPreviewPopupWindow = new ResPreviewPopupWindow(
                    getLayoutInflater().inflate(R.layout.popupwindow_res_preview, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);
            resPreviewPopupWindow.cancelEnable(false);
        }
        resPreviewPopupWindow.setClippingBottomPopup(selector);
        resPreviewPopupWindow.setResPath(mediaEntityBean);
        initNextBtn();

        if (mediaEntityBean.type.startsWith("video")) {
            resPreviewPopupWindow.checkView.setCheck(videoAdapter.getDatas().get(position).selected);      //根据是否有选中的更改status 以及 样式
            resPreviewPopupWindow.checkView.setCount(videoAdapter.getDatas().get(position).selectedPosition);
        } else if (mediaEntityBean.type.startsWith("image")) {
            resPreviewPopupWindow.checkView.setCheck(picAdapter.getDatas().get(position).selected);
            resPreviewPopupWindow.checkView.setCount(picAdapter.getDatas().get(position).selectedPosition);
        }

        resPreviewPopupWindow.checkView.setOnCircleCheckListener(new CircleCheckView.OnCircleCheckListener() {
            @Override
            public void onCheck() {
                // The view is ticked only while there is room; at the limit checkVideo or checkPic
                // shows the toast. The count is then set to the new list size, which is this
                // item's order number.
                if (selectedList.size() < maxCount) {
                    resPreviewPopupWindow.checkView.setCheck(true);
                }
                if (mediaEntityBean.type.startsWith("video")) {
                    checkVideo(position);

                } else if (mediaEntityBean.type.startsWith("image")) {
                    checkPic(position);
                }
                if (resPreviewPopupWindow.checkView.isCheck()) {
                    resPreviewPopupWindow.checkView.setCount(selectedList.size());
                }
            }

            @Override
            public void onUnCheck() {
                resPreviewPopupWindow.checkView.setCheck(false);
                // removeSelectedRes returns early on -1, so an item that was never picked is
                // harmless here.
                int removePosition = findSelectedRes(mediaEntityBean);
                removeSelectedRes(removePosition);
            }
        });

        resPreviewPopupWindow.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before leaving so the popup is not left over the finishing activity.
                resPreviewPopupWindow.dismiss();
                jumpToVideoOperationAc();
            }
        });
    }

    /**
     * Both loads take listener callbacks, and adapter updates are posted with runOnUiThread in
     * case a callback arrives off the main thread. In single-kind modes one adapter is null, so
     * that list is loaded but not shown.
     */
    private void initResource() {
        if (picList != null || videoList != null) {     //每次进入都要清空
            picList.clear();
            videoList.clear();
        }

        localMediaLoader.loadVideo(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                localMediaLoader.cancelVideoAddedAndSelected();
                VideoEditSelectorResActivity.this.videoList = localMediaLoader.getVideos();

                localMediaLoader.findAddedVideo();
                // Null in picture-only modes, where no video grid exists.
                if (videoAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoAdapter.setDatas(videoList);
                        }
                    });
                }
                // Makes sure close can be tapped once the video load completes.
                if (!close.isClickable()) {
                    close.setClickable(true);
                }
            }

            // Errors are ignored, so a failed load leaves the grid's data as it was.
            @Override
            public void onError() {
            }
        });

        localMediaLoader.loadPicture(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                localMediaLoader.cancelPictureAddedAndSelected();
                VideoEditSelectorResActivity.this.picList = localMediaLoader.getPictures();

                localMediaLoader.findAddedPicture();
                if (picAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picAdapter.setDatas(picList);
                        }
                    });
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Unlike the picture grid there is no crop branch: a tick selects and a tap opens the preview.
     */
    private void initVideoAdapter() {
        videoAdapter = new MediaAdapter(this);
        videoResource.setItemAnimator(null);  //取消recyclerView item改变的动画，防止刷新时出现白块
        //一排显示3张图片
        videoResource.setLayoutManager(new GridLayoutManager(this, 3));
        videoResource.setAdapter(videoAdapter);
        videoAdapter.setOnCheckListener(new MediaAdapter.OnCheckListener() {
            @Override
            public void onCheck(final int position, final MediaBean mediaEntityBean) {
                checkVideo(position);
            }

            @Override
            public void onUnCheck(int position, final MediaBean mediaEntityBean) {
                int unCheckPosition = findSelectedRes(mediaEntityBean);
                if (unCheckPosition == -1) {
                    return;
                }
                removeSelectedRes(unCheckPosition);
            }
        });

        videoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final MediaBean mediaEntityBean) {
                initResPreviewPopupWindow(mediaEntityBean, position);
            }
        });
    }

    /**
     * Tab 0 shows videos and tab 1 pictures. The video grid starts visible to match the first tab.
     */
    private void initVideoAndPicType() {
        videoResource.setVisibility(View.VISIBLE);
        picResource.setVisibility(View.GONE);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText(com.bridatix.common.R.string.content_Video);
        tabLayout.addTab(videoTab);
        TabLayout.Tab picTab = tabLayout.newTab();
        picTab.setText(com.bridatix.common.R.string.content_Picture);
        tabLayout.addTab(picTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    videoResource.setVisibility(View.VISIBLE);
                    picResource.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    videoResource.setVisibility(View.GONE);
                    picResource.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initVideoAdapter();
        initPicAdapter();
    }

    private void initVideoType() {
        videoResource.setVisibility(View.VISIBLE);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText(com.bridatix.common.R.string.content_Video);
        tabLayout.addTab(videoTab);
        initVideoAdapter();
    }

    /**
     * An empty selection only shows a toast and the screen stays open. Otherwise the list goes to
     * the shared loader for later screens. If first, only type 4401 opens the editor and any other
     * type just finishes; if not first, the caller gets the mode code.
     */
    private void jumpToVideoOperationAc() {
        if (selectedList.size() == 0) {
            toastUtil.toastLongShow(getResources().getString(com.bridatix.common.R.string.visionsdk_SelectorResActivity_no_path));
            return;
        }
        localMediaLoader.setSelects(selectedList);     //向工具类传入已选列表
        if (first) {    //首次进入跳转到相应的页面
            Intent intent = null;
            if (type == 4401) {
                intent = new Intent(VideoEditSelectorResActivity.this, VideoEditorDemoActivity.class);
            }
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * Any out-of-range index, including -1, is ignored. If another entry with the same path
     * remains, the grid item stays ticked. Otherwise the checks are re-enabled below the limit,
     * the item is unticked and the rest are renumbered: picks A, B, C numbered 1, 2, 3 become A=1,
     * C=2 after removing B.
     */
    private void removeSelectedRes(int index) {
        if (index < 0 || selectedList.size() <= index) {
            return;
        }
        MediaBean mediaEntityBean = selectedList.remove(index);
        boolean notRemoveMaterial = false;
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).path.equalsIgnoreCase(mediaEntityBean.path)) {
                notRemoveMaterial = true;
            }
        }

        selectedResAdapter.notifyDataSetChanged();
        // The index is used against the list and adapter of the bean's own kind, chosen by its
        // type prefix.
        int resIndex = localMediaLoader.findResIndex(mediaEntityBean);
        if (resIndex == -1) {
            Log.e("Error ----------", " 取消选中状态失败 ");
        } else if (!notRemoveMaterial) {
            if (selectedList.size() < maxCount) {
                if (picAdapter != null) {
                    picAdapter.setCircleCheckEnable(true);
                }
                if (videoAdapter != null) {
                    videoAdapter.setCircleCheckEnable(true);
                }
            }
            if (mediaEntityBean.type.startsWith("video")) {       //判断是视频还是图片
                videoList.get(resIndex).selected = false;
                videoAdapter.getDatas().get(resIndex).selectedPosition = -1;
                videoAdapter.getDatas().get(resIndex).selected = false;
                videoAdapter.notifyItemChanged(resIndex);
            } else {
                picList.get(resIndex).selected = false;
                picAdapter.getDatas().get(resIndex).selectedPosition = -1;
                picAdapter.getDatas().get(resIndex).selected = false;
                picAdapter.notifyItemChanged(resIndex);
            }
            resumeSelectedCount();
        }
        initNextBtn();
    }

    /**
     * Sets each remaining pick's order to its list index plus one. Beans the loader cannot find,
     * or whose adapter was never created, are skipped.
     */
    private void resumeSelectedCount() {
        for (int i = 0; i < selectedList.size(); i++) {
            MediaBean mediaEntityBean = selectedList.get(i);
            int resIndex = localMediaLoader.findResIndex(mediaEntityBean);
            if (resIndex == -1) {
                Log.e("Bridatix Error  ", "resumeSelectedCount:  not find mediaEntityBean   " + mediaEntityBean);
                continue;
            }
            if (mediaEntityBean.type.startsWith("video")) {
                if (videoAdapter == null) continue;
                videoAdapter.getDatas().get(resIndex).selected = true;
                videoAdapter.getDatas().get(resIndex).selectedPosition = i + 1;
                videoAdapter.notifyItemChanged(resIndex);
            } else if (mediaEntityBean.type.startsWith("image")) {
                if (picAdapter == null) continue;
                picAdapter.getDatas().get(resIndex).selected = true;
                picAdapter.getDatas().get(resIndex).selectedPosition = i + 1;
                picAdapter.notifyItemChanged(resIndex);
            }

        }

    }

    /**
     * Defaults are max 20 picks, mode 1998 and type 4401. Crop sizes are read only in mode 2006.
     */
    @Override
    public void getIntentData() {
        first = getIntent().getBooleanExtra("first", false);        //是否首次进入
        maxCount = getIntent().getIntExtra("max_count", 20);
        resultCode = getIntent().getIntExtra("result_code", 1998);
        type = getIntent().getIntExtra("type", 4401);
        if (resultCode == 2006) {
            cropMaxWidth = getIntent().getIntExtra("crop_max_width", -1);
            cropMaxHeight = getIntent().getIntExtra("crop_max_height", -1);
        }
        localMediaLoader.cancelSelected();                          //开始先清空 以分辨是主动返回还是正常返回
    }

    /**
     * Logs and returns the base colour unchanged.
     */
    @Override
    protected int getStatesBarColor() {
        Log.e("dev_user", "getStatesBarColor 222");
        return super.getStatesBarColor();
    }

    @Override
    public void initView() {
        findViews();
        // The strip adapter wraps selectedList itself rather than a copy, so every later add or
        // remove only needs a notify.
        selectedResAdapter = new SelectorResAdapter(selectedList, getApplicationContext());
        selectedResAdapter.setOnSelectedResDeleteListener(new SelectorResAdapter.OnSelectedResDeleteListener() {
            @Override
            public void onResDelete(int position) {
                removeSelectedRes(position);
            }
        });
        selector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));        //设置列表布局 横向列表 不分列
        selector.setAdapter(selectedResAdapter);
        tipsTv.setText(getResources().getString(com.bridatix.common.R.string.visionsdk_AEVideoActivity_res_select_3));    //提示文字
        if (selectedList.size() == 0) {
            nextTv.setClickable(false);
            nextTv.setBackgroundColor(Color.GRAY);
            nextTv.setText(getResources().getString(R.string.next));
        }

        // Mode 1998 shows both kinds; 2000, 2002 and 2006 show pictures; 1999 and 2003 show
        // videos. Any other code adds no tab and creates no grid adapter.
        if (resultCode == 1998) {  //多选视频图片  需要在上面添加 视频 作品按钮
            initVideoAndPicType();
        }
        if (resultCode == 2000
                || resultCode == 2002
                || resultCode == 2006) {   //多选图片模式 需要在上面添加 作品 按钮
            initPicType();
        }
        if (resultCode == 2003
                || resultCode == 1999) { //多选视频模式 只需要一个 视频 按钮
            initVideoType();
        }

        // Loading starts after the adapters exist so the completion callbacks can fill them.
        initResource();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crop mode returns 0. Otherwise only a non-first launch returns 2005, and the
                // chosen beans have their selected flag cleared before finishing.
                if (resultCode == 2006) {
                    setResult(0);
                } else {
                    if (!first) {
                        setResult(2005);
                    }

                    for (int i = 0; i < selectedList.size(); i++) {
                        selectedList.get(i).selected = false;
                    }
                }
                finish();
            }
        });
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.singleClick(v);
                jumpToVideoOperationAc();
            }
        });
    }

    /**
     * Only the crop request is handled. On success the loader's selection is cleared and a new
     * bean holding just the cropped file's path is added, then the mode code is returned. A cancel
     * (0) returns 0, and any other result finishes without setting one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2007) {
            if (resultCode == RESULT_OK) {
                localMediaLoader.cancelSelected();      //清除前面已选中状态
                if (outPutFile.exists()) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.path = outPutFile.getPath();
                    localMediaLoader.getSelects().add(mediaBean);
                }
                setResult(this.resultCode);
            } else if (resultCode == 0) {
                setResult(0);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also empties and drops selectedList; a still-open popup is dismissed so it is not left
        // attached to the destroyed activity.
        localMediaLoader.cancelSelected();      //清除前面已选中状态
        if (selectedList != null) {
            selectedList.clear();
            selectedList = null;
        }
        if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
            resPreviewPopupWindow.dismiss();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the preview is open, the first back release only closes it and returns without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
                resPreviewPopupWindow.dismiss();
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses preview playback while the screen is in the background, and onResume restarts it
        // if the popup is still open.
        if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
            resPreviewPopupWindow.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resPreviewPopupWindow != null && resPreviewPopupWindow.isShowing()) {
            resPreviewPopupWindow.playVideo();
        }
    }
}
