/*
 * Lets the user pick local pictures and/or videos into an ordered selection strip, then hands that
 * selection to the shared media loader. getIntentData must run before initView, because the mode,
 * the selection cap and the "first" flag it reads decide which grid tabs initView builds and which
 * clicks mark grid cells. initView builds the adapters first and only then starts initResource,
 * whose asynchronous callbacks swap loaded data into those adapters. Grid clicks, strip deletions
 * and the Next and close buttons all share selectedList, and they keep each MediaBean's selected
 * flag in step with it.
 */
package com.bridatix.shoot;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.shoot.adapter.MediaAdapter;
import com.bridatix.shoot.adapter.SelectorResAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShootSelectorResActivity extends BaseActivity {
    //----------------各种id------------------//
    //资源列表
    RecyclerView picResource, videoResource;
    //已选资源列表
    RecyclerView selector;
    //资源切换
    TabLayout tabLayout;
    //提示已选资源卡片
    TextView tipsTv;
    //下一步区域
    LinearLayout nextRl;
    //下一步按钮
    TextView nextTv;
    /**
     * Close button; initResource makes it clickable once video loading completes, whatever the
     * mode.
     */
    ImageView close;
    //----------------内存相关---------------//
    //资源adapter
    MediaAdapter picAdapter, videoAdapter;
    //已选资源列表adapter
    SelectorResAdapter selectedResAdapter;

    //----------------数据相关----------------//
    //是否点击过
    private boolean hasClick = false;

    /**
     * Mode from the "result_code" extra: 1998 shows video and picture tabs, 2000 or 2002 shows
     * pictures only, and 1999 or 2003 shows videos only. Any other value builds no grid. Next also
     * returns this value through setResult.
     */
    private int resultCode;
    /**
     * When true, Next and close set no result, and Next leaves the activity open.
     */
    private boolean first;

    /**
     * Both lists start null and are replaced by the loader's lists when loading completes. Click
     * handlers index them by adapter position.
     */
    private List<MediaBean> picList;
    private List<MediaBean> videoList;
    //已选的list
    private List<MediaBean> selectedList = new ArrayList<MediaBean>();

    /**
     * Selection cap from "max_count", default 20. With 20 items already chosen, the 21st click
     * only shows a toast.
     */
    private int maxCount;

    public ShootSelectorResActivity() {
        super(R.layout.activity_shoot_selector);
    }


    /**
     * initView calls this first, so every later setup step can use these view fields.
     */
    private void findViews() {
        picResource = findViewById(R.id.shoot_selector_rv_pic);
        videoResource = findViewById(R.id.shoot_selector_rv_video);
        selector = findViewById(R.id.shoot_selector_rv_material);
        tabLayout = (TabLayout) findViewById(R.id.shoot_selector_res_tab);
        tipsTv = (TextView) findViewById(R.id.shoot_selector_tv_selected_tips);
        nextRl = (LinearLayout) findViewById(R.id.shoot_selector_ll_next);
        nextTv = (TextView) findViewById(R.id.shoot_selector_tv_next);
        close = findViewById(R.id.shoot_selector_iv_finish);
    }

    /**
     * Only ever turns Next on (red and clickable). The gray, unclickable state is set once in
     * initView and is not restored here when the list empties.
     */
    private void initNextBtn() {
        if (selectedList.size() != 0) {
            nextTv.setClickable(true);
            nextTv.setBackgroundColor((getResources().getColor(com.bridatix.common.R.color.color_red)));
        }
    }

    //图片
    private void initPicAdapter() {
        picAdapter = new MediaAdapter(R.layout.item_ae_video_and_pic, picList);
        // Without an item animator, notifyItemChanged redraws a selected cell without the change
        // animation.
        picResource.setItemAnimator(null);
        picResource.setLayoutManager(new GridLayoutManager(this, 3));
        picResource.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cap check comes before the duplicate check, so a full selection shows the
                // toast even for an item already chosen.
                if (maxCount <= selectedList.size()) {
                    toastUtil.toastLongShow("最多选择"+maxCount+"个素材哦.");
                    return;
                }

                //判断当前资源是否被选过
                if (selectedList.contains(picList.get(position))) {
                    return;
                }
                // The grid cell is flagged and redrawn only in modes 1998, 2000 and 2002. In other
                // modes the item is still added to the strip, but its cell stays unmarked.
                if ((resultCode == 1998) || (resultCode == 2000) || (resultCode == 2002)) {
                    picList.get(position).selected = true;
                    picAdapter.notifyItemChanged(position);
                }
                // Items are appended, so the strip keeps click order, and scrolling to size - 1
                // brings the newest item into view.
                selectedList.add(picList.get(position));
                selectedResAdapter.notifyDataSetChanged();
                selector.scrollToPosition(selectedList.size() - 1);
                initNextBtn();
            }
        });
    }
    //图片展示
    private void initPicType() {
        picResource.setVisibility(View.VISIBLE);
        TabLayout.Tab pic = tabLayout.newTab();
        pic.setText(com.bridatix.common.R.string.content_Picture);
        tabLayout.addTab(pic);
        initPicAdapter();
    }
    //获取数据
    private void initResource() {
        // On the first call both lists are still null and nothing is cleared; the loader callbacks
        // assign fresh lists.
        if (picList != null || videoList != null) {
            picList.clear();
            videoList.clear();
        }
        //加载视频
        localMediaLoader.loadVideo(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                videoList = localMediaLoader.getVideos();
                // videoAdapter is null in picture-only modes, so the list is stored but never
                // shown.
                if (videoAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter swap goes through runOnUiThread so that views are
                            // updated on the main thread.
                            videoAdapter.replaceData(videoList);
                        }
                    });
                }
                if (close.isClickable() == false)
                    close.setClickable(true);
            }

            @Override
            public void onError() {

            }
        });
        //加载图片
        localMediaLoader.loadPicture(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                picList = localMediaLoader.getPictures();
                // picAdapter is null in video-only modes, so the swap is skipped there.
                if (picAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picAdapter.replaceData(picList);
                        }
                    });
                }
            }

            @Override
            public void onError() {

            }
        });
    }
    //视频
    private void initVideoAdapter() {
        // videoList is still null here because initView builds adapters before initResource runs;
        // data arrives later through replaceData.
        videoAdapter = new MediaAdapter(R.layout.item_ae_video_and_pic, videoList);
        videoResource.setItemAnimator(null);
        videoResource.setLayoutManager(new GridLayoutManager(this, 3));
        videoResource.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //最多选择数量
                if (maxCount <= selectedList.size()) {
                    toastUtil.toastLongShow("最多选择"+maxCount+"个素材哦.");
                    return;
                }

                //判断当前资源是否被选过
                if (selectedList.contains(videoList.get(position))) {
                    return;
                }
                // Video cells are flagged only in modes 1998, 1999 and 1997.
                if ((resultCode == 1998) || (resultCode == 1999) || (resultCode == 1997)) {
                    videoList.get(position).selected = true;
                    videoAdapter.notifyItemChanged(position);
                }
                selectedList.add(videoList.get(position));
                selectedResAdapter.notifyDataSetChanged();
                selector.scrollToPosition(selectedList.size() - 1);
                initNextBtn();
            }
        });
    }
    //视频和图片展示
    private void initVideoAndPicType() {
        videoResource.setVisibility(View.VISIBLE);
        // The video tab is added first, at position 0, and shown by default, matching the listener
        // below, which maps position 0 to videos and 1 to pictures.
        picResource.setVisibility(View.GONE);//默认先显示视频列表
        TabLayout.Tab video = tabLayout.newTab();
        video.setText(com.bridatix.common.R.string.content_Video);
        tabLayout.addTab(video);
        TabLayout.Tab pic = tabLayout.newTab();
        pic.setText(com.bridatix.common.R.string.content_Picture);
        tabLayout.addTab(pic);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    videoResource.setVisibility(View.VISIBLE);
                    picResource.setVisibility(View.GONE);
                } else if(tab.getPosition() == 1){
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

        // Both adapters exist in this mode, so either grid can receive loaded data and clicks.
        initVideoAdapter();
        initPicAdapter();
    }
    //视频展示
    private void initVideoType() {
        videoResource.setVisibility(View.VISIBLE);
        TabLayout.Tab video = tabLayout.newTab();
        video.setText(com.bridatix.common.R.string.content_Video);
        tabLayout.addTab(video);
        initVideoAdapter();
    }

    @Override
    public void getIntentData() {
        // Defaults apply when an extra is missing: first is false, the cap is 20 and the mode is
        // 1998 (both tabs).
        first = getIntent().getBooleanExtra("first", false);
        maxCount = getIntent().getIntExtra("max_count",20);
        //获取启动activity的请求码，用来判断当前资源是视频还是图片还是全部
        resultCode = getIntent().getIntExtra("result_code", 1998);

    }

    @Override
    public void initView() {
        findViews();
        //初始化已选资源列表
        selectedResAdapter = new SelectorResAdapter(selectedList, this);
        selectedResAdapter.setOnSelectedResDeleteListener(new SelectorResAdapter.OnSelectedResDeleteListener() {
            //删除这个资源time
            @Override
            public void onResDelete(int pos) {
                // The item is removed by strip position. The loop then checks, by case-insensitive
                // path, whether another entry for the same file remains; only if none does is the
                // grid item unflagged.
                MediaBean time = selectedList.get(pos);
                selectedList.remove(pos);
                //判断这个文件是否仍在已选列表中，不在时再到对应列表中取消选择
                boolean video = false;
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i).path.equalsIgnoreCase(time.path)) {
                        video = true;
                    }
                }
                //从对应列表中取消选中
                int resIndex = localMediaLoader.findResIndex(time);
                if (resIndex == -1) {
                    Log.e("Error ----------", " 取消选中状态失败 ");
                }else{
                    if(video == false){
                        localMediaLoader.cancelSelected(time);
                        // A type starting with "video" picks the video grid and adapter; any other
                        // type picks the picture grid.
                        if (time.type.startsWith("video")) {
                            videoList.get(resIndex).selected = false;
                            videoAdapter.notifyItemChanged(resIndex);
                        } else {
                            picList.get(resIndex).selected = false;
                            picAdapter.notifyItemChanged(resIndex);
                        }
                    }
                }
                selectedResAdapter.notifyDataSetChanged();
                initNextBtn();
            }
        });
        selector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selector.setAdapter(selectedResAdapter);

        //已选资源提示
        tipsTv.setText(getResources().getString(com.bridatix.common.R.string.jianying_AEVideoActivity_res_select_3));

        // selectedList is empty on entry, so Next starts gray and unclickable until initNextBtn
        // enables it.
        if (selectedList.size() == 0) {
            nextTv.setClickable(false);
            nextTv.setBackgroundColor(Color.GRAY);
        }

        //根据requestCode初始化显示哪一个列表，并添加数据
        //初始化视频和图片列表,默认先显示视频列表
        if (resultCode == 1998) {
            initVideoAndPicType();
        }
        //初始化图片列表
        if (resultCode == 2000 || resultCode == 2002) {
            initPicType();
        }
        //初始化视频列表
        if (((resultCode == 2003) || (resultCode == 1999))) {
            initVideoType();
        }

        // Loading starts only after the adapters exist, so the completion callbacks find non-null
        // adapters for the shown modes.
        initResource();

        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList.size() == 0) {
                    toastUtil.toastLongShow(getResources().getString(com.bridatix.common.R.string.jianying_SelectorResActivity_no_path));
                    return;
                }
                //判断是否点击过了下一步，而且，下一步之后立即关闭本Activity
                if (hasClick == true) {
                    return;
                }

                //把数据给 localMediaLoader 然后销毁本Activity
                localMediaLoader.setSelects(selectedList);
                if(first == false){
                    setResult(resultCode);
                    finish();
                }
                hasClick = true;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(first == false){
                    // 2005 is the close result, distinct from every mode code that Next returns.
                    setResult(2005);
                }
                // Clears the selected flag on each chosen bean, since the beans come from the
                // loader's lists and would otherwise stay flagged after close.
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedList.get(i).selected = false;
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's references to the three lists; the loader's own state is not
        // changed here.
        if (picList != null) {
            picList = null;
        }
        if (videoList != null) {
            videoList = null;
        }
        if (selectedList != null) {
            selectedList = null;
        }
    }
}
