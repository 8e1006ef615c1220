/*
 * Shows a full-screen preview of one background, chosen from the intent URL, either as a looping
 * video or as an image, with screen capture blocked. When a background id is also given, its
 * stored record supplies the title and the edit flag. A list below shows its bound ads, headed by
 * an add tile that opens the ad dialog and reloads the list when the dialog closes. Image taps and
 * VideoClickEvent posts on the main thread toggle the top and bottom bars.
 */
package com.elbetra.assistants.ui.material.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseVideoActivity;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.VideoClickEvent;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.live.ad.BgOrGroupAddAdDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.ActivityBgDetailsPreviewBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterBgDetailsBindAdBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BgDetailPreviewActivity extends BaseVideoActivity {
    /**
     * 跳转预览界面
     * * url 预览路径
     */
    public static void start(Context context, String url, String id) {
        // Either extra may be null. A null url shows the placeholder and an error toast. A null id
        // skips the title, the initial bar setup and the ad list.
        context.startActivity(new Intent(context, BgDetailPreviewActivity.class)
                .putExtra("preview_url", url)
                .putExtra("background_id", id));
    }

    private ActivityBgDetailsPreviewBinding bind;
    private ViewBindingAdapter<ProductEntity, AdapterBgDetailsBindAdBinding> mAdapter;
    /**
     * Holds the state the next toggle applies, not the current one; showOrHideTopBottom flips it
     * after applying.
     */
    private boolean isShowTopBottom = true;
    private boolean isEdit;
    private String url;
    private String backgroundId;
    private BgEntity bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and recordings and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        bind = ActivityBgDetailsPreviewBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Must follow inflation because it writes to the title view. It must precede initAdapter
        // because it sets backgroundId, which updateAdapter reads.
        initTitleClick(bind.commTitleView);
        url = getIntent().getStringExtra("preview_url");
        initData();
        initListener();
        initAdapter();
    }

    @Override
    protected void initTitleClick(CommTitleView view) {
        super.initTitleClick(view);
        backgroundId = getIntent().getStringExtra("background_id");
        if (backgroundId != null) {
            bean = SQLiteModel.getInstance().getBackgroundBean(backgroundId);
            // An unknown id leaves bean null, isEdit false and the bars uninitialised here.
            if (bean == null) {
                return;
            }
            bind.commTitleView.setTitle(bean.getRemarkName());
            isEdit = bean.isEdit();
            // The first call shows the bars (the bottom one only when editable) and arms the next
            // toggle to hide them.
            showOrHideTopBottom();
        }
    }

    private void initListener() {
        bind.ivItemImage.setOnClickListener(v -> showOrHideTopBottom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoClickBean(VideoClickEvent event) {
        showOrHideTopBottom();
    }

    private void showOrHideTopBottom() {
        bind.flTop.setVisibility(isShowTopBottom ? View.VISIBLE : View.INVISIBLE);
        // The bottom bar appears only for editable backgrounds; otherwise it stays invisible while
        // the top bar toggles.
        bind.flBottom.setVisibility((isEdit && isShowTopBottom) ? View.VISIBLE : View.INVISIBLE);
        isShowTopBottom = !isShowTopBottom;
    }

    private void initData() {
        if (url == null) {
            previewImage("");
            ToastUtils.show(mAct, "数据加载失败");
            return;
        }
        // 存在  用户绑定是视频情况
        if (MaterialModel.isLiveSupportVideo(url)) {
            bind.gsyVideoPlayer.setVisibility(View.VISIBLE);
            bind.ivItemImage.setVisibility(View.INVISIBLE);
            // The fullscreen and back buttons are hidden when the player provides them, leaving no
            // control overlay.
            if (bind.gsyVideoPlayer.getFullscreenButton() != null) {
                bind.gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            }
            if (bind.gsyVideoPlayer.getBackButton() != null) {
                bind.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            }
            GSYVideoType.setShowType(4);
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            // Loops the video, plays while caching, keeps playing after audio focus loss, ignores
            // touch gestures, and sends UrlConfig's referer headers with requests.
            builder.setLooping(true)
                    .setUrl(url)
                    .setReleaseWhenLossAudio(false)
                    .setIsTouchWiget(false)
                    .setCacheWithPlay(true)
                    .setMapHeadData(UrlConfig.refererMap)
                    .build(bind.gsyVideoPlayer);
            bind.gsyVideoPlayer.setLayoutBottom(SizeUtils.dp2px(154));
            bind.gsyVideoPlayer.startPlayLogic();
        } else {
            previewImage(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (url != null && MaterialModel.isLiveSupportVideo(url)) {
            // Playback was only configured for video URLs in initData, so only those restart on
            // return to the foreground.
            bind.gsyVideoPlayer.startPlayLogic();
        }
    }

    protected void previewImage(String url) {
        bind.gsyVideoPlayer.setVisibility(View.INVISIBLE);
        bind.ivItemImage.setVisibility(View.VISIBLE);
        GlideUtils.load(bind.ivItemImage, url, R.mipmap.default_placeholder1);
    }

    private void initAdapter() {
        mAdapter = new ViewBindingAdapter<ProductEntity, AdapterBgDetailsBindAdBinding>() {
            @Override
            protected AdapterBgDetailsBindAdBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterBgDetailsBindAdBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterBgDetailsBindAdBinding> holder, int position, ProductEntity item) {
                // Position 0 is always the placeholder ProductEntity from updateAdapter, drawn as
                // the add tile.
                if (position == 0) {
                    GlideUtils.load(holder.bind.ivItemImage, R.mipmap.add4);
                    holder.itemView.setOnClickListener(v -> onAddAdClick());
                } else {
                    GlideUtils.load(holder.bind.ivItemImage, item.getPath());
                    // Holders are recycled, so the listener must be cleared; otherwise a reused
                    // former add tile would still open the dialog.
                    holder.itemView.setOnClickListener(null);
                }
            }
        };
        bind.recyclerView.setAdapter(mAdapter);
        updateAdapter();
    }

    private void onAddAdClick() {
        BgOrGroupAddAdDialog productDialog = new BgOrGroupAddAdDialog(mAct, bean, 0, null);
        productDialog.setDialogDismissListener(dialog -> updateAdapter());
        productDialog.show();
    }

    private void updateAdapter() {
        if (backgroundId != null) {
            List<ProductEntity> list = SQLiteModel.getInstance().getAdsFromId(backgroundId);
            // Inserts an empty entity as the add slot, so the returned list must be mutable, and
            // every real ad shifts one position down.
            list.add(0, new ProductEntity());
            mAdapter.updateData(list);
        }
    }

    @Override
    public int getStatesBarColor() {
        return com.faceunity.R.color.transparent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager tracks, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }
}
