/*
 * Shows a paged list of promotional materials in a RecyclerView inside a pull-to-refresh layout,
 * and lets each item be forwarded to the WEIXIN_CIRCLE share platform or saved to the device.
 * onResume and the refresh listener reload page 1, along with invite data and member prices, when
 * the user is logged in. The load-more listener advances the shared page counter. loadMaterials
 * fills the shared materials list that the adapter displays, and the forward and save callbacks
 * read items from that same list by position. Image items are first written locally through
 * BitmapSaver, whose callback then starts the share, and ShareListener closes the loading dialog
 * once sharing begins.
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

public class TabMaterialForwardFragment extends ProgressFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MaterialAdapter adapter;
    /**
     * Current page number, starting at 1. loadMaterials overwrites it, and a load-more that does
     * not succeed steps it back by one.
     */
    private int page = 1;
    /**
     * Items shown by the adapter. A refresh replaces this reference with the newly parsed list and
     * a load-more appends to it, so the positions given to onForward and onSave index into
     * whichever list is current.
     */
    private ArrayList<PromoteBean> materials = new ArrayList<>();
    /**
     * Host activity, cast once in onCreateView and used only to show and dismiss the loading
     * dialog. Every use checks it for null first.
     */
    BaseActivity  baseActivity=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("AAAA","Weather onCreateView" );
        // Inflated without a parent, so the layout's root layout parameters are not resolved
        // against container.
        View  rootView = inflater.inflate(R.layout.fragment_friend_circle, null);

        // Binding must happen before initRefreshLayout, which attaches no listeners while
        // refreshLayout is still null.
        ButterKnife.bind(this, rootView);
        baseActivity = (BaseActivity)getActivity();

        initRefreshLayout();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0,
                ContextCompat.getColor(getActivity(), com.bridatix.shoot.R.color.divider_line)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
// The adapter starts with the field's current list, which stays empty until the first load
// finishes. loadMaterials later passes it the new list through setData.
adapter =new MaterialAdapter(getActivity(),materials);
        recyclerView.setAdapter(adapter);
        // Keeps up to 100 off-screen item views instead of rebinding them, the same number as the
        // page size loadMaterials requests.
        recyclerView.setItemViewCacheSize(100);

        // Both callbacks receive an adapter position and read the item at that position from
        // materials.
        adapter.setActionListener(new MaterialAdapter.MaterialActionListener() {
            @Override
            public void onForward(int position) {
                PromoteBean promoteBean = materials.get(position);
                String content = promoteBean.getContent();

                // No picture JSON means a text-only share, or nothing at all when the text is also
                // null or empty.
                if (promoteBean.getPicUrlJson() == null || "".equals(promoteBean.getPicUrlJson())) {
                    if (content == null || "".equals(content)){
                        return;
                    }
                    new ShareAction(getActivity()).withText(content)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(new ShareListener()).share();
                    return;
                }
                // picUrlJson is parsed as a JSON array of strings. For example, ["a.jpg","b.jpg"]
                // gives two entries, with the first deciding the media type.
                String[] urlArr = new Gson().fromJson(promoteBean.getPicUrlJson(), new TypeToken<String[]>() {
                }.getType());
                ArrayList<String> tempList = new ArrayList<>();
                for (int n = 0; n < urlArr.length; n++) {
                    tempList.add(urlArr[n]);
                }

                // An empty array such as [] leads to the same text-only share as missing JSON.
                if (tempList.size() <= 0) {
                    if (content == null || "".equals(content)){
                        return;
                    }
                    new ShareAction(getActivity()).withText(content)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(new ShareListener()).share();
                    return;
                }
                // The first entry decides the media type. A ".mp4" suffix (in any letter case)
                // means a video, and the second entry, if present, becomes its thumbnail.
                final String picUrl = tempList.get(0);

                // Two parallel branches follow. Without text, the media is shared alone; with
                // text, it is shared together with it. They differ in that the video case adds
                // withText and the image save passes 163 instead of 150 as its fourth argument.
                if (content == null || "".equals(content)) {
                if (picUrl.toLowerCase().endsWith(".mp4")) {
                    try {
                        if (baseActivity != null) {
                            // The dialog call is wrapped in try/catch so that a failure showing it
                            // does not stop the share. ShareListener.onStart dismisses it.
                            baseActivity.showLoading("正唤醒微信");
                        }
                    } catch (Exception ee) {
                    }
                    // The video is shared by its remote URL, without downloading it first.
                    UMVideo umVideo = new UMVideo(picUrl);
                    if (tempList.size() > 1) {
                        String picThumbUrl = tempList.get(1);
                        UMImage thumb = new UMImage(getActivity(), picThumbUrl);
                        umVideo.setThumb(thumb);
                    }
                    new ShareAction(getActivity()).withMedia(umVideo)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(new ShareListener()).share();
                } else {
                    try {
                    if (baseActivity != null) {
                        baseActivity.showLoading("正在处理");
                    }
                    } catch (Exception ee) {
                    }

                    // Images are saved locally before sharing. MyApp.tempName, which
                    // loadInviteData fills from the inviteUrl field, is passed through as the
                    // third argument.
                    BitmapSaver bitmapSaver = new BitmapSaver();
                    bitmapSaver.saveImages(getActivity(), tempList, MyApp.tempName, 150, new BitmapSaver.SaveCallback() {
                        @Override
                        public void onSaved(List<String> localPathList) {
                            // The saving dialog is swapped for a second dialog that stays open
                            // until ShareListener.onStart dismisses it.
                            if (baseActivity != null) {
                                baseActivity.dismissLoading();
                            }
                            try {
                                if (baseActivity != null) {
                                    baseActivity.showLoading("正唤醒微信");
                                }
                            } catch (Exception ee) {
                            }
                            if (localPathList != null && localPathList.size() > 0) {

                                LogUtil.logInfo("BS_LOCATION_1"+localPathList.get(0));
                                // Only the first saved file is shared. For example, three URLs may
                                // give three paths but still produce one shared image.
                                UMImage umImage = new UMImage(getActivity(), new File(localPathList.get(0)));
                                ShareContent shareContent = new ShareContent();
                                shareContent.mMedia = umImage;
                                shareContent.mText = content;

                                new ShareAction(getActivity()).setShareContent(shareContent)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                        .setCallback(new ShareListener()).share();
                            } else {
                                // When saving produced no file, the first remote URL is shared
                                // directly instead.
                                UMImage umImage = new UMImage(getActivity(), picUrl);
                                new ShareAction(getActivity()).withMedia(umImage)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                        .setCallback(new ShareListener()).share();
                            }
                        }
                    });
                }
                }else{
                    // Same choice by the first entry's suffix as above, but here content is
                    // non-empty.
                    if (picUrl.toLowerCase().endsWith(".mp4")) {
                        try {
                            if (baseActivity != null) {
                                baseActivity.showLoading("正唤醒微信");
                            }
                        } catch (Exception ee) {
                        }
                        UMVideo umVideo = new UMVideo(picUrl);
                        if (tempList.size() > 1) {
                            String picThumbUrl = tempList.get(1);
                            UMImage thumb = new UMImage(getActivity(), picThumbUrl);
                            umVideo.setThumb(thumb);
                        }

                        // Video and text go out in one share action.
                        new ShareAction(getActivity()).withMedia(umVideo)
                                .withText(content)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                .setCallback(new ShareListener()).share();
                    } else {
                        try {
                            if (baseActivity != null) {
                                baseActivity.showLoading("正在处理");
                            }
                        } catch (Exception ee) {
                        }

                        BitmapSaver bitmapSaver = new BitmapSaver();
                        // Same save-then-share flow as the branch without text. Only the fourth
                        // argument differs.
                        bitmapSaver.saveImages(getActivity(), tempList, MyApp.tempName, 163, new BitmapSaver.SaveCallback() {
                            @Override
                            public void onSaved(List<String> localPathList) {
                                if (baseActivity != null) {
                                    baseActivity.dismissLoading();
                                }
                                try {
                                    if (baseActivity != null) {
                                        baseActivity.showLoading("正唤醒微信");
                                    }
                                } catch (Exception ee) {
                                }
                                if (localPathList != null && localPathList.size() > 0) {

                                    LogUtil.logInfo("BS_LOCATION_2"+localPathList.get(0));
                                    UMImage umImage = new UMImage(getActivity(), new File(localPathList.get(0)));
                                    ShareContent shareContent = new ShareContent();
                                    shareContent.mMedia = umImage;
                                    // content is non-empty here, so the saved image is shared
                                    // together with its text.
                                    shareContent.mText = content;

                                    new ShareAction(getActivity()).setShareContent(shareContent)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                            .setCallback(new ShareListener()).share();
                                } else {
                                    // This fallback shares only the remote image, so content is
                                    // not attached on this path.
                                    UMImage umImage = new UMImage(getActivity(), picUrl);
                                    new ShareAction(getActivity()).withMedia(umImage)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                                            .setCallback(new ShareListener()).share();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onSave(int position) {
                PromoteBean promoteBean = materials.get(position);
                // Missing picture JSON returns silently, while an empty array shows a toast below.
                if (promoteBean.getPicUrlJson() == null || "".equals(promoteBean.getPicUrlJson())) {
                    return;
                }
                String[] urlArr = new Gson().fromJson(promoteBean.getPicUrlJson(), new TypeToken<String[]>() {
                }.getType());
                ArrayList<String> tempList = new ArrayList<>();
                for (int n = 0; n < urlArr.length; n++) {
                    String url = urlArr[n];
                    if (url == null || !url.startsWith("http")) {
                        url = "" + url;
                    }
                    tempList.add(url);
                }
                // An array like [] ends here with a toast.
                if (tempList.size() <= 0) {
                    ToastUtils.showToast(getActivity(), "无素材图片");
                    return;
                }
                String picUrl = tempList.get(0);
                // Lower-case ".mp4" and upper-case ".MP4" count as video here.
                if (picUrl.endsWith(".mp4") || picUrl.endsWith(".MP4")) {

                    // Videos are handed to AppManager.downloadVideo. No loading dialog is shown on
                    // this path.
                    AppManager.getInstance().downloadVideo(activity, picUrl,
                        new AppManager.DownloadCallback() {
                            @Override
                            public void onSuccess(String path) {
                            }

                            @Override
                            public void onFailure() {
                            }
                        }
                    );
                }


            else {
                    // For images, a dialog is shown, all URLs are saved locally, and the outcome
                    // is reported by toast when saving calls back.
                    if (baseActivity != null) {
                        baseActivity.showLoading("素材图片保存中");
                    }
                    BitmapSaver bitmapSaver = new BitmapSaver();
                    bitmapSaver.saveImages(getActivity(), tempList, MyApp.tempName, 150, new BitmapSaver.SaveCallback() {
                        @Override
                        public void onSaved(List<String> localPathList) {
                            if (baseActivity != null) {
                                baseActivity.dismissLoading();
                            }
                            // A null or empty path list counts as failure. Any non-empty list
                            // counts as success, even if it holds fewer paths than there were
                            // URLs.
                            if (localPathList == null || localPathList.size() <= 0) {
                                ToastUtils.showToast(getActivity(), "素材图片保存失败");
                                return;
                            }
                            ToastUtils.showToast(getActivity(), "素材图片保存完成");
                        }
                    });
                }
            }
        });

        return rootView;


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1 plus the invite and member-price data, but only for a
        // logged-in user. Otherwise the list keeps its current contents.
        if (UserInfo.isLogin()) {
            loadMaterials(false, 1);
            loadInviteData();
            loadMemberPrices();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    public void loadInviteData() {
        LogUtil.logInfo("BS_InComeFragment.initInviteData");

        // The response data is read as a Gson LinkedTreeMap. Its inviteUrl value is stored in
        // MyApp.tempName, which the BitmapSaver calls above pass along, and an InviteEvent is
        // posted on the default EventBus.
        ApiWrapper.getInstance().getInviteData(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean conmdBean) {
                if (conmdBean != null) {
                    try {
                        LinkedTreeMap bodyMap = (LinkedTreeMap) conmdBean.getData();
                        MyApp.tempName = (String) bodyMap.get("inviteUrl");

                        EventBus.getDefault().post(new InviteEvent());
                    } catch (Exception ee) {
                        LogUtil.logInfo("BS_Catch_34");
                    }
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
            }
        });
    }

    public void loadMemberPrices() {
//加载会员比例接口
        ApiWrapper.getInstance().getMemberRatingList(new ApiWrapper.CallbackListener<ConmdBean>() {
            @Override
            public void onFinish(ConmdBean data) {
                try {
                    if (data != null && data.getCode() == 0) {
                        // The data arrives as generic Gson objects, so it is written back to JSON
                        // and read again as a list of MemberPriceBean.
                        String bodyStr = new Gson().toJson(data.getData());
                        Gson gson = new Gson();
                        List<MemberPriceBean> datas = gson.fromJson(bodyStr,
                                new TypeToken<List<MemberPriceBean>>() {
                                }.getType());
                        if (datas != null && datas.size() > 0) {
                            // Tracks the largest cashBack, starting from 0. For example, 5, 12 and
                            // 8 give 12, while all values at or below 0 leave it at 0.
                            int maxMoney = 0;
                            for (int n = 0; n < datas.size(); n++) {
                                int money = datas.get(n).getCashBack();
                                if (money > maxMoney) {
                                    maxMoney = money;
                                }
                            }
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
            }
        });
    }

    public void loadMaterials(final boolean isLoadMore, int pageToLoad) {
        // The requested page is stored before the request, so the rollback paths below decrement
        // the same number that was requested.
        this.page = pageToLoad;
        String deviceId = DeviceIdUtil.getDeviceId(MyApp.appContext);
        String token = UserInfo.getUserToken();
        // Requests 100 items per page, sending the device id and the user token.
        ApiWrapper.getInstance().materialList(page, 100,deviceId,token,new ApiWrapper.CallbackListener<ConmdListBean>() {
            @Override
            public void onFinish(ConmdListBean data) {
                // Every finished response stops both spinners and re-enables load-more. The page
                // checks below may disable it again.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                }
                try {
                    if (data != null && data.getCode() == 0) {
                        ConmdListBean.LimitPageBean limitPageBean = data.getData();
                        // A page count of 0 means no results. Load-more is then turned off and the
                        // list is left unchanged.
                        if (limitPageBean.getPages() > 0 ) {
                            int realPages = limitPageBean.getPages();
                            // Once the server's current page reaches the page count, for example
                            // pageNum 3 of pages 3, load-more is turned off.
                            if (limitPageBean.getPageNum() >= realPages ) {
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }

                            // Same round trip as in loadMemberPrices: the generic list is
                            // serialised and parsed again as PromoteBean.
                            String bodyStr = new Gson().toJson(limitPageBean.getList());
                            Gson gson = new Gson();
                            ArrayList<PromoteBean> goodsList = gson.fromJson(bodyStr, new TypeToken<ArrayList<PromoteBean>>() {
                            }.getType());
                            for(int n = 0 ; n < goodsList.size();n++){
                                LogUtil.logInfo("BS_X_"+n+"="+goodsList.get(n).getPicUrlJson());
                            }
                            // A load-more appends to the list. A refresh swaps in the new list
                            // object, so materials then refers to goodsList.
                            if (isLoadMore) {
                                materials.addAll(goodsList);
                            } else {
                                materials.clear();
                                materials = goodsList;
                            }
                            // The adapter is handed the current reference again, because a refresh
                            // has replaced it.
                            adapter.setData(materials);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    } else if (isLoadMore) {
                        // A rejected load-more rolls the page back, for example from 4 to 3, so
                        // the next scroll requests page 4 again.
                        --page;
                    }

                } catch (Exception ee) {
                    LogUtil.logInfo("BS_Catch_51");

                    if (isLoadMore) {
                        --page;
                    }

                }
            }

            @Override
            public void onFailure(FailureModel failureModel) {
                // A failed request rolls back a load-more page as well, and ends load-more with
                // finishLoadMore(false).
                if (isLoadMore) {
                    --page;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore(false);
                }
                if (failureModel != null) {
                    ToastUtils.showToast(getActivity(), failureModel.getErrorMessage());
                }
            }
        });
    }


    public void initData() {
    }

    public void initRefreshLayout() {
        // Does nothing until refreshLayout is bound. onCreateView calls it right after
        // ButterKnife.bind.
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // For a logged-out user the spinners are stopped immediately, so the layout
                    // does not stay in its refreshing state.
                    if (UserInfo.isLogin()) {
                        loadMaterials(false, 1);
                        loadInviteData();
                        loadMemberPrices();
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            });
            this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // Incremented before the request. onFailure, a rejected response and the
                    // parse-error path decrement it again.
                    page++;
                    loadMaterials(true, page);
                }
            });
        }
    }
    /**
     * Share callbacks for every share started above. onStart dismisses whichever loading dialog
     * the forward path opened and shows a toast; the other three callbacks take no action.
     */
    class ShareListener implements UMShareListener {

        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        public void onStart(SHARE_MEDIA platform) {
            try {
                if (baseActivity != null) {
                    baseActivity.dismissLoading();
                }
                ToastUtils.showToast(getActivity(), "正在调起微信！");

            } catch (Exception ee) {
            }
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        public void onCancel(SHARE_MEDIA platform) {
        }

    }

}
