/*
 * Shows a paged list of promotion materials in a RecyclerView with pull-to-refresh and load-more,
 * and lets the user share an item to the WEIXIN_CIRCLE platform or save its media. When a user is
 * logged in, onResume and each pull-to-refresh reload page 1 into promoteList, fetch the invite
 * data that fills MyApp.tempName, and fetch member ratings. loadMaterials either replaces or
 * appends to promoteList and hands the list to the adapter. pageIndex follows the last requested
 * page and steps back when a load-more fails. Share and save parse an item's picUrlJson as a JSON
 * string array, and its first entry picks the video path or the image path. Image paths run
 * through BitmapSaver with MyApp.tempName before sharing, and loading dialogs are shown on
 * BaseActivity and hidden when a share starts.
 */
package com.elbetra.assistants.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.MaterialAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.ConmdListBean;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.InviteEvent;
import com.elbetra.assistants.model.bean.MemberPriceBean;
import com.elbetra.assistants.model.bean.PromoteBean;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.BitmapSaver;
import com.elbetra.assistants.util.DeviceIdUtil;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TabMaterialFragment extends ProgressFragment {
    /**
     * Last requested page, 1-based. onLoadMore raises it before the request, loadMaterials
     * overwrites it with newIndex, and a failed load-more lowers it again so the next pull asks
     * for the same page.
     */
    private int pageIndex = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in onCreateView over promoteList. loadMaterials passes the list again through setData
     * because a refresh can put a different list object in promoteList.
     */
    private MaterialAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter callbacks pass an index into this list, so it must hold the same items, in the same
     * order, as the adapter shows.
     */
    private ArrayList<PromoteBean> promoteList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("AAAA", "Weather onCreateView");
        View view = inflater.inflate(R.layout.fragment_tab_material, null);
        // Fills recyclerView and refreshLayout through TabMaterialFragment_ViewBinding. This must
        // run before setupRefresh, which attaches no listeners while refreshLayout is null.
        ButterKnife.bind(this, view);

        setupRefresh();

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0, ContextCompat.getColor(getActivity(), com.bridatix.shoot.R.color.divider_line)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on the still-empty promoteList, and rows appear once loadMaterials
        // gets a page.
        adapter = new MaterialAdapter(getActivity(),promoteList);
        recyclerView.setAdapter(adapter);
        // Keeps up to 100 off-screen row views, the same count as one page requested in
        // loadMaterials.
        recyclerView.setItemViewCacheSize(100);
        // Both callbacks receive a row index and look the item up in promoteList, so the index
        // must be in range or get throws IndexOutOfBoundsException.
        adapter.setActionListener(new MaterialAdapter.MaterialActionListener() {
            @Override
            public void onShare(int index) {
                PromoteBean bean = promoteList.get(index);
                String dataResult = bean.getContent();
                // A non-empty picUrlJson takes the media path. Otherwise only the item's text is
                // shared, and nothing happens if the text is empty too.
                if (bean.getPicUrlJson() != null && !"".equals(bean.getPicUrlJson())) {

                    Gson gson = new Gson();
                    //用gson将json转成String[]
                    String[] urlList = gson.fromJson(bean.getPicUrlJson(), new TypeToken<String[]>() {
                    }.getType());
                    // The array is copied into a list because BitmapSaver.saveImages takes a List.
                    ArrayList<String> models = new ArrayList<String>();
                    for (int i = 0; i < urlList.length; i++) {
                        models.add(urlList[i]);
                    }

                    // With an empty array only the text is shared.
                    if (models.size() > 0) {
                        // Only the first entry decides between a video share and an image share.
                        String firstPath = models.get(0);
                        if (dataResult != null && !"".equals(dataResult)) {
                            // A ".mp4" or ".MP4" ending takes the video path here, as in onSave.
                            if (firstPath.endsWith(".mp4") || firstPath.endsWith(".MP4")) {
                                // The try swallows the NullPointerException or ClassCastException
                                // thrown when the fragment has no activity or its activity is not
                                // a BaseActivity, and the share still goes ahead.
                                try {
                                    ((BaseActivity) getActivity()).showLoading("正唤醒微信");
                                } catch (Exception ex) {
                                }
                                UMImage image = null;
                                UMVideo umVideo = new UMVideo(firstPath);
                                // A second entry, when present, becomes the video thumbnail. With
                                // one entry the video goes out without a thumbnail.
                                if (models.size() > 1) {
                                    String imagePath = models.get(1);
                                    image = new UMImage(getActivity(), imagePath);
                                    umVideo.setThumb(image);
                                }
                                // The "waking" dialog shown above stays up until
                                // WeChatShareListener.onStart hides it.
                                new ShareAction(getActivity())
                                    .withMedia(umVideo)
                                    .withText(dataResult)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                    .setCallback(new WeChatShareListener()).share();
                            } else {
                                try {
                                    ((BaseActivity) getActivity()).showLoading("正在处理");
                                } catch (Exception ex) {
                                }

                                // The images are saved through BitmapSaver with MyApp.tempName and
                                // the constant 150, and the share happens only in onSaved.
                                BitmapSaver saver = new BitmapSaver();
                                saver.saveImages(getActivity(), models,
                                    MyApp.tempName, 150, new BitmapSaver.SaveCallback() {
                                        @Override
                                        public void onSaved(List<String> pathList) {
                                            // If the fragment has detached by the time saving
                                            // finishes, the share is dropped.
                                            if (getActivity() == null) return;
                                            ((BaseActivity) getActivity()).hideLoading();
                                            try {
                                                ((BaseActivity) getActivity()).showLoading("正唤醒微信");
                                            } catch (Exception ex) {
                                            }

                                            // Only the first saved file is shared, with the item
                                            // text attached through ShareContent.
                                            if (pathList != null && pathList.size() > 0) {

                                                LogUtil.logInfo("BS_LOCATION_2" + pathList.get(0));

                                                UMImage image = new UMImage(getActivity(), new File(pathList.get(0)));
                                                ShareContent shareContent = new ShareContent();
                                                shareContent.mMedia = image;
                                                shareContent.mText = dataResult;
                                                new ShareAction(getActivity()).setShareContent(shareContent)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                                    .setCallback(new WeChatShareListener()).share();
                                            } else {
                                                // If saving produced no files, the first remote URL
                                                // is shared as an image without the text.
                                                UMImage image = new UMImage(getActivity(),firstPath);
                                                new ShareAction(getActivity()).withMedia(image)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                                    .setCallback(new WeChatShareListener()).share();
                                            }
                                        }
                                    });
                            }
                        } else {

                            // No text is available in this branch, so the video goes out alone,
                            // with the same thumbnail rule as above.
                            if (firstPath.endsWith(".mp4") || firstPath.endsWith(".MP4")) {
                                try {
                                    ((BaseActivity) getActivity()).showLoading("正唤醒微信");
                                } catch (Exception ex) {
                                }
                                UMImage image = null;
                                UMVideo umVideo = new UMVideo(firstPath);
                                if (models.size() > 1) {
                                    String imagePath = models.get(1);
                                    image = new UMImage(getActivity(), imagePath);
                                    umVideo.setThumb(image);
                                }
                                new ShareAction(getActivity())
                                    .withMedia(umVideo)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                    .setCallback(new WeChatShareListener()).share();
                            } else {
                                try {
                                    ((BaseActivity) getActivity()).showLoading("正在处理");
                                } catch (Exception ex) {
                                }

                                // This is the same save-then-share flow as the branch above,
                                // reached when the item has no text.
                                BitmapSaver saver = new BitmapSaver();
                                saver.saveImages(getActivity(), models,
                                    MyApp.tempName, 150, new BitmapSaver.SaveCallback() {
                                        @Override
                                        public void onSaved(List<String> pathList) {
                                            if (getActivity() == null) return;
                                            ((BaseActivity) getActivity()).hideLoading();
                                            try {
                                                ((BaseActivity) getActivity()).showLoading("正唤醒微信");
                                            } catch (Exception ex) {
                                            }

                                            if (pathList != null && pathList.size() > 0) {

                                                LogUtil.logInfo("BS_LOCATION_1" + pathList.get(0));

                                                UMImage image = new UMImage(getActivity(), new File(pathList.get(0)));
                                                ShareContent shareContent = new ShareContent();
                                                shareContent.mMedia = image;
                                                // In this branch dataResult is null or empty, so the
                                                // image goes out with no usable caption.
                                                shareContent.mText = dataResult;
                                                new ShareAction(getActivity()).setShareContent(shareContent)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                                    .setCallback(new WeChatShareListener()).share();
                                            } else {
                                                UMImage image = new UMImage(getActivity(),firstPath);
                                                new ShareAction(getActivity()).withMedia(image)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                                    .setCallback(new WeChatShareListener()).share();
                                            }
                                        }
                                    });
                            }
                        }
                    } else {
                        // When the array has no entries and there is no text, nothing is shared
                        // and no message appears.
                        if (dataResult != null && !"".equals(dataResult)) {
                            new ShareAction(getActivity()).withText(dataResult)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                .setCallback(new WeChatShareListener()).share();
                        }
                    }
                } else {
                    // 只分享文字
                    if (dataResult != null && !"".equals(dataResult)) {
                        // Text-only share, used when picUrlJson is null or empty.
                        new ShareAction(getActivity())
                            .withText(dataResult)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(new WeChatShareListener()).share();
                    }
                }
            }

            @Override
            public void onSave(int index) {
                PromoteBean bean = promoteList.get(index);
                // When picUrlJson is null or empty, saving does nothing and shows no message.
                if (bean.getPicUrlJson() != null && !"".equals(bean.getPicUrlJson())) {
                    Gson gson = new Gson();
                    //用gson将json转成String[]
                    String[] urlList = gson.fromJson(bean.getPicUrlJson(), new TypeToken<String[]>() {}.getType());
                    ArrayList<String> models = new ArrayList<String>();
                    for (int i = 0; i < urlList.length; i++) {
                        String str = urlList[i];
                        // Concatenating with "" turns a null entry into the string "null" and
                        // leaves every other entry unchanged.
                        if (str == null || !str.startsWith("http"))
                            str = "" + str;
                        models.add(str);
                    }

                    if (models.size() > 0) {
                        String firstPath = models.get(0);
                        if (firstPath.endsWith(".mp4") || firstPath.endsWith(".MP4")) {
                            // Videos are downloaded through AppManager. Both callbacks are empty,
                            // so no dialog or toast reports the outcome from here.
                            AppManager.getInstance().download(activity, firstPath, new AppManager.DownloadCallback() {
                                @Override
                                public void onSuccess(String outPath) {
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        } else {

                            ((BaseActivity) getActivity()).showLoading("素材图片保存中");
                            // A loading dialog covers the save, and the toast in onSaved ends it.
                            BitmapSaver saver = new BitmapSaver();
                            saver.saveImages(getActivity(), models,
                                MyApp.tempName, 150, new BitmapSaver.SaveCallback() {
                                    @Override
                                    public void onSaved(List<String> pathList) {
                                        if (getActivity() == null) return;
                                        ((BaseActivity) getActivity()).hideLoading();
                                        // Any non-empty path list counts as success, even if fewer
                                        // files were saved than URLs given.
                                        if (pathList != null && pathList.size() > 0) {
                                            ToastUtils.showToast(getActivity(), "素材图片保存完成");
                                        } else {
                                            ToastUtils.showToast(getActivity(), "素材图片保存失败");
                                        }
                                    }
                                });
                        }
                    } else {
                        // This toast appears when picUrlJson parsed to an empty array.
                        ToastUtils.showToast(getActivity(), "无素材图片");
                    }
                }
            }
        });
        return view;
    }

    /**
     * Only onStart acts: it closes the loading dialog and shows a toast. Result, error and cancel
     * are ignored, so a dialog opened for a share closes only when the share starts.
     */
    class WeChatShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // This covers the case where the fragment is detached or hosted by a non-BaseActivity,
            // and the exception is dropped.
            try {
                ((BaseActivity) getActivity()).hideLoading();
                ToastUtils.showToast(getActivity(), "正在调起微信！");
            } catch (Exception ex) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment does not reload anything. Only onResume and
        // pull-to-refresh do.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume with a logged-in user, page 1 replaces the list and invite and rating
        // data are fetched again. When logged out, the current list stays as it is.
        if (UserInfo.isLogin()) {
            loadMaterials(false,1);
            loadInviteData();
            //获取等级配置
            loadMemberRatings();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initData is empty, so onStart has no effect beyond the base class.
        initData();
    }

    public void loadInviteData() {
        LogUtil.logInfo("BS_InComeFragment.initInviteData");
        // A failed request is ignored, so MyApp.tempName keeps its previous value.
        ApiWrapper.getInstance().getInviteData(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean data) {
                if(data!=null){
                    try {
                        // When the payload is not a map, the cast throws and the catch leaves
                        // tempName unchanged with no event posted. When the inviteUrl key is
                        // missing, tempName becomes null.
                        LinkedTreeMap map = (LinkedTreeMap) data.getData();
                        // inviteUrl is kept in MyApp.tempName, which the BitmapSaver calls in this
                        // class draw as a QR code on the saved images. Until this call succeeds,
                        // they use whatever tempName already held.
                        MyApp.tempName=(String)map.get("inviteUrl");
                        // Posted after tempName is updated, so subscribers can act on the new
                        // invite URL.
                        EventBus.getDefault().post(new InviteEvent());
                    }catch(Exception ex){
                        LogUtil.logInfo("BS_Catch_34");
                    }
                }
            }
            @Override
            public void onFailure(FailureModel model) {
            }
        });
    }

    public void loadMemberRatings() {
        ApiWrapper.getInstance().getMemberRatingList(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean data) {
                try {
                    // Code 0 marks success, and any other code is ignored.
                    if (data != null && data.getCode() == 0) {
                        Gson gson = new Gson();
                        // The payload is serialised back to JSON and parsed again so the generic
                        // map data becomes typed MemberPriceBean objects.
                        String dataStr = gson.toJson(data.getData());

                        List<MemberPriceBean> list = gson.fromJson(dataStr, new TypeToken<List<MemberPriceBean>>() {
                        }.getType());
                        if (list != null) {
                            // 取最高返现比例
                            int hasPercent = 0;
                            if (list != null && list.size() > 0) {
                                // The loop keeps the largest cashBack starting from 0. For
                                // example, values 5, 12 and 8 give 12, while all-negative values
                                // give 0.
                                for (int i = 0; i < list.size(); i++) {
                                    int cashBack = list.get(i).getCashBack();
                                    if (cashBack > hasPercent) {
                                        hasPercent = cashBack;
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(FailureModel model) {
            }
        });
    }

    public void loadMaterials(boolean isLoadMore,int newIndex) {
        // pageIndex is set before the request so the failure paths can step back from it.
        pageIndex=newIndex;
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        String token=UserInfo.getUserToken();

        // Each request asks for a page of 100 items, along with the device id and the user token.
        ApiWrapper.getInstance().materialList(pageIndex, 100,deviceId,token, new ApiWrapper.CallbackListener<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean data) {

                // The spinners stop and load-more is re-enabled before the response is parsed, so
                // a later branch can still turn load-more off.
                if(refreshLayout!=null)  {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                }

                try {
                    if (data != null && data.getCode() == 0) {
                        ConmdListBean.LimitPageBean map = data.getData();
                        int allPageCount = 0;
                        // With pages 3 and pageNum 3, for example, this is the last page and
                        // load-more is disabled.
                        if (map.getPages() > 0) {
                            allPageCount = map.getPages();
                            int currentPageNum = map.getPageNum();
                            if (currentPageNum >= allPageCount) {
                                if(refreshLayout!=null) refreshLayout.setEnableLoadMore(false);
                            }

                            ArrayList<PromoteBean> list = new ArrayList<>();

                            Gson gson = new Gson();

                            // The list is round-tripped through JSON to turn the generic list into
                            // typed PromoteBean objects.
                            String listJson = gson.toJson(map.getList());

                            list = gson.fromJson(listJson,
                                new TypeToken<ArrayList<PromoteBean>>(){}.getType());

                            for(int i=0;i<list.size();i++) {
                                LogUtil.logInfo("BS_X_"+i + "=" + list.get(i).getPicUrlJson());
                            }

                            // Load-more appends the page. A refresh empties the old list and then
                            // points promoteList at the new one, which setData hands to the
                            // adapter.
                            if (isLoadMore) {
                                promoteList.addAll(list);
                            } else {
                                promoteList.clear();
                                promoteList = list;
                            }

                            adapter.setData(promoteList);
                            adapter.notifyDataSetChanged();
                        }else{
                            // When pages is 0 there are no results, so load-more is turned off and
                            // the shown list stays unchanged.
                            if(refreshLayout!=null) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    } else if (isLoadMore) {
                        // A non-zero code on load-more steps the page back. For a refresh there is
                        // nothing to undo.
                        pageIndex--;
                    }
                }catch(Exception ex){
                    // A parse failure, such as a null page body, also steps a load-more back.
                    LogUtil.logInfo("BS_Catch_51");
                    if(isLoadMore) {
                        pageIndex--;
                    }
                }
            }
            @Override
            public void onFailure(FailureModel model) {
                // For example, pageIndex 2 grows to 3 on load-more, the request fails, and
                // pageIndex returns to 2.
                if(isLoadMore) pageIndex--;
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    // Passing false marks the load-more as failed, so the footer can be pulled
                    // again.
                    refreshLayout.finishLoadMore(false);
                }
                if(model!=null){
                    // The server or network error message is shown to the user.
                    ToastUtils.showToast(getActivity(), model.getErrorMessage());
                }
            }
        });
    }

    public void setupRefresh(){
        // This depends on ButterKnife having bound refreshLayout first.
        if(refreshLayout!=null){
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // When logged out, the spinners are simply stopped so the refresh does not
                    // hang.
                    if (UserInfo.isLogin()) {
                        loadMaterials(false,1);
                        loadInviteData();
                        //获取等级配置
                        loadMemberRatings();
                    }else{
                        if(refreshLayout!=null){
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // The increment happens here, and loadMaterials then assigns the same value
                    // again from its argument.
                    pageIndex+=1;
                    loadMaterials(true,pageIndex);
                }
            });
        }
    }

    public void initData() {
    }
}
