/*
 * Lists promotional videos, each row with an inline player and buttons to copy the text, download
 * the video and share it. onViewCreated sets up the list and requests the items, and onFinish puts
 * them into the adapter. Playback goes through the shared GSYVideoManager. The scroll listener
 * releases every player when the first visible row changes, and the fragment lifecycle pauses,
 * resumes and finally releases them. A download is written to the cache directory and then added
 * to the media store. A share sends the remote video URL to WEIXIN_CIRCLE.
 */
package com.elbetra.assistants.ui.mine.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseFragment;
import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.List;

public class InviteShareVideoFragment extends BaseFragment implements ApiWrapper.CallbackListener<List<InviteShareBean>> {
    private LinearLayoutManager layoutManager;
    /**
     * First visible position at the last check; it starts at 0 and is compared in
     * emitVisibleItems.
     */
    private int firstPos;
    private final BaseQuickAdapter<InviteShareBean, InviteShareVideoHolder> mAdapter = new BaseQuickAdapter<InviteShareBean, InviteShareVideoHolder>(R.layout.adapter_invite_share_video) {
        @Override
        protected void convert(@NonNull InviteShareVideoHolder helper, InviteShareBean item) {
            // The bound position becomes the player's play position, so the video manager can tell
            // which row owns the current playback.
            int adapterPosition = helper.getBindingAdapterPosition();
            helper.tvTime.setText(item.getCreateTime());
            helper.tvDesc.setText(item.getContent());
            helper.bindVideo(item, adapterPosition);

            // Listeners are set again on every bind so that recycled rows act on the item they now
            // show.
            helper.tvCopyDesc.setOnClickListener(v -> {
                ClipboardUtils.setClipboardText(mAct, item.getContent());
            });
            helper.tvDownRes.setOnClickListener(v -> {
                downFile(item.getVideoUrl());
            });
            helper.tvShareWx.setOnClickListener(v -> {
                share(item);
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_wx, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(mAct);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emitVisibleItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a zero scroll after a layout pass with no user scrolling,
                // so the check also runs when rows are first laid out.
                if (dx == 0 && dy == 0) {
                    emitVisibleItems();
                }
            }
        });

        PromoteRepository materialModel = new PromoteRepository();
        materialModel.getInviteShareList(1, this);
    }

    /**
     * Stops playback only when the top row changes. For example, with firstPos 0, scrolling until
     * row 2 is first releases all videos and stores 2. Settling again with row 2 first keeps the
     * current video playing. An empty list reports -1, which also counts as a change.
     */
    private void emitVisibleItems() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstPos != firstVisibleItemPosition) {
            GSYVideoManager.releaseAllVideos();
        }
        firstPos = firstVisibleItemPosition;
    }


    private void downFile(String url) {
        // The file goes into the cache directory under a timestamped name. A failed download is
        // logged and shown to the user.
        String filename = "lm_pyq_material_video_" + System.currentTimeMillis() + ".mp4";
        File file = new File(FileConfig.getCacheFileDir(), filename);
        DownloadHelper.get().down(mAct, file.getPath(), url, "", new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                // The string form of the callback result is passed to the media store as the saved
                // file's path.
                FileConfig.insertVideoToMediaStore(o.toString());
                ToastUtils.show(mAct, "下载完成，已保存到相册");
            }

            @Override
            public void onErr(int code, String msg) {
                LogUtils.i("downFile onErr : " + code + " " + msg);
                ToastUtils.show(mAct, "下载失败");
            }
        });
    }

    /**
     * Shares the remote video URL with the preview image as its thumbnail and the item content as
     * its description. The title is a fixed literal, and the target is always WEIXIN_CIRCLE.
     */
    private void share(InviteShareBean bean) {
        UMVideo video = new UMVideo(bean.videoUrl);
        video.setTitle("This is video title");//视频的标题
        video.setThumb(new UMImage(mAct, bean.previewURL));
        video.setDescription(bean.getContent());//视频的描述
        new ShareAction(mAct)
                .withMedia(video)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .share();
    }

    /**
     * Results that arrive after the activity has started finishing are dropped; otherwise the list
     * is replaced as a whole.
     */
    @Override
    public void onFinish(List<InviteShareBean> model) {
        dismissLoadingDialog();
        if (mAct.isFinishing() || mAct.isDestroyed()) {
            return;
        }

        mAdapter.replaceData(model);
    }

    @Override
    public void onFailure(FailureModel model) {
        dismissLoadingDialog();
        LogUtils.i("onFailure : " + model.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Row holder that looks up the row's views once and sets up the player's look. The thumbnail
     * ImageView is created in code and handed to the player, not taken from the layout.
     */
    private static class InviteShareVideoHolder extends BaseViewHolder {
        private final TextView tvTime;
        private final TextView tvDesc;
        private final StandardGSYVideoPlayer videoPlayer;
        private final ImageView videoThumb;
        private final TextView tvCopyDesc;
        private final TextView tvDownRes;
        private final TextView tvShareWx;

        public InviteShareVideoHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_item_time);
            tvDesc = view.findViewById(R.id.tv_item_desc);
            videoPlayer = view.findViewById(R.id.item_gsy_video_player);
            tvCopyDesc = view.findViewById(R.id.tv_item_copy_desc);
            tvDownRes = view.findViewById(R.id.tv_item_down_res);
            tvShareWx = view.findViewById(R.id.tv_item_share_wx);
            videoThumb = new ImageView(view.getContext());
            // Sized to fill the player, which places the thumbnail inside its own layout.
            videoThumb.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A transparent drawable hides the thin bottom bar, and the seek bar shown with the
            // controls uses the app's own track and indicator drawables.
            videoPlayer.setBottomProgressBarDrawable(new ColorDrawable(Color.TRANSPARENT));
            videoPlayer.setBottomShowProgressBarDrawable(ResourcesCompat.getDrawable(
                    MyApp.getContext().getResources(), R.drawable.video_seek_bar, null),
                    ResourcesCompat.getDrawable(
                            MyApp.getContext().getResources(), R.mipmap.video_play_seek_bar_indicator, null));

            videoPlayer.getBackButton().setVisibility(View.GONE);
            // The fullscreen button opens a window fullscreen copy of this player.
            videoPlayer.getFullscreenButton().setOnClickListener(v -> {
                videoPlayer.startWindowFullscreen(v.getContext(), false, true);
            });
        }

        /**
         * Rebuilds the player setup on every bind. The play tag (the preview URL) and the position
         * together identify which row is playing, and setCacheWithPlay caches the video while it
         * plays.
         */
        public void bindVideo(InviteShareBean item, int position) {
            GlideUtils.load(videoThumb, item.getPreviewURL());
            new GSYVideoOptionBuilder()
                    .setPlayPosition(position)
                    .setPlayTag(item.previewURL)
                    .setThumbImageView(videoThumb)
                    .setUrl(item.getVideoUrl())
                    .setReleaseWhenLossAudio(false)
                    .setShowFullAnimation(true)
                    .setIsTouchWiget(false)
                    .setCacheWithPlay(true)
                    .build(videoPlayer);
        }
    }

    /**
     * Pausing and resuming with the fragment keeps the current video from playing while the
     * fragment is not visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Releasing every player here makes sure no video keeps playing after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
