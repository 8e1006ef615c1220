/*
 * Lists invitation videos with inline players and lets the user copy a post's text, download its
 * video to the album, or share it to WeChat moments through the Umeng share API. The list is
 * requested in onViewCreated and delivered to onFinish, which swaps it into the adapter. Each row
 * configures its player from its bean. Playback runs through the shared GSYVideoManager, which
 * this fragment pauses, resumes and releases along with its own lifecycle, and also releases
 * whenever scrolling changes the first visible row. Download progress appears in the inherited
 * progress dialog.
 */
package com.elbetra.assistants.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.PromoteRepository;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.FailureModel;
import com.elbetra.assistants.bean.InviteShareBean;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.util.ClipboardHelper;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.media.MediaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.toolbox.plugin.util.AlbumUtil;

import androidx.core.content.res.ResourcesCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.List;

public class InviteShareVideoFragment extends ProgressFragment implements ApiWrapper.CallbackListener<List<InviteShareBean>>{
    /**
     * Stored in onViewCreated so that the scroll checks can ask which row is first visible.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The first visible position seen at the last check. It starts at 0, which matches the top row
     * of a fresh list.
     */
    private int firstVisiblePosition;

    private final BaseQuickAdapter<InviteShareBean, VideoViewHolder> adapter =
            new BaseQuickAdapter<InviteShareBean, VideoViewHolder>(R.layout.adapter_invite_share_video) {
        @Override
        protected void convert(VideoViewHolder holder, InviteShareBean item) {
            // The adapter position becomes the player's play position, which lets the shared video
            // manager tell which row owns the current playback.
            int adapterPosition = holder.getBindingAdapterPosition();
            holder.timeView.setText(item.getCreateTime());
            holder.descView.setText(item.getContent());

            holder.bindVideo(item, adapterPosition);

            holder.copyDescView.setOnClickListener(v -> onCopyClick(item, v));
            holder.downResView.setOnClickListener(v -> onDownloadClick(item, v));
            holder.shareWxView.setOnClickListener(v -> onShareClick(item, v));
        }
        private void onCopyClick(InviteShareBean item, View view) {
            ClipboardHelper.copyText(activity, item.getContent(), false);
        }
        private void onDownloadClick(InviteShareBean inviteShareBean, View view) {
            downloadVideo(inviteShareBean.getVideoUrl());
        }
        private void onShareClick(InviteShareBean inviteShareBean, View view) {
            shareVideo(inviteShareBean);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_share_wx, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The assignment also stores the manager in the field used by checkFirstVisibleChanged.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling settles avoids releasing players on every frame of
                // a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkFirstVisibleChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a zero-delta scroll when a layout pass changes the visible
                // range, so this also catches shifts that the user did not drag.
                if (dx == 0 && dy == 0) {
                    checkFirstVisibleChanged();
                }
            }
        });

        PromoteRepository promoteRepository = new PromoteRepository();
        promoteRepository.getInviteShareList(1, this);
    }

    private void downloadVideo(String videoUrl) {
        // The timestamped name keeps each download as a separate file in the app directory.
        String fileName = "lm_pyq_material_video_" + System.currentTimeMillis() + ".mp4";
        File file = new File(MediaUtils.getAppDir(), fileName);
        DownloadFileUtils.with().downloadPath(file.getPath()).url(videoUrl).execute(new AbsFileProgressCallback() {
            // The last reported percentage, held per download, so each new download starts again
            // from 0.
            int lastProgress = 0;

            @Override
            public void onStart() {
                showProgress("下载中...");
            }

            @Override
            public void onCancle() {
                dismissProgress();
            }

            @Override
            public void onProgress(long currentLength, long totalLength, boolean isComplete) {
                // Converts bytes to whole percent: 512 of 2048 gives 25. The message changes only
                // when the value rises by at least one, so 25 followed by 25 leaves the text
                // alone, while lastProgress is updated on every call.
                int progress = (int) (currentLength * 100 / totalLength);
                int diff = progress - lastProgress;
                if (diff >= 1) {
                    updateProgressMessage("进度" + progress + "%");
                }
                lastProgress = progress;
            }

            @Override
            public void onSuccess(String downloadPath) {
                dismissProgress();
                // Registering the downloaded file with the media store puts it in the album before
                // the user is told.
                AlbumUtil.insertVideoToMediaStore(activity, downloadPath);
                ToastUtils.showToast(activity, "下载完成，已保存到相册");
            }

            @Override
            public void onFailed(String error) {
                dismissProgress();
                ToastUtils.showToast(activity, "下载失败");
            }
        });
    }

    // Stops playback once the first visible item has changed after scrolling
    private void checkFirstVisibleChanged() {
        // Any change, up or down, releases every player and not just the one scrolled away. The
        // new position is then stored for the next comparison: going from 2 to 3 releases, while 3
        // to 3 does nothing.
        int currentFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition != currentFirstVisiblePosition) {
            GSYVideoManager.releaseAllVideos();
        }
        firstVisiblePosition = currentFirstVisiblePosition;
    }

    /**
     * Builds a Umeng video share with the item's preview as the thumbnail and the post text as the
     * description. It goes directly to the WeChat moments platform with no platform picker.
     */
    private void shareVideo(InviteShareBean inviteShareBean) {
        String videoUrl = "https://media.example/video/share.mp4";
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle("This is video title");
        video.setThumb(new UMImage(activity, inviteShareBean.getPreviewURL()));
        video.setDescription(inviteShareBean.getContent());

        new ShareAction(activity)
                .withMedia(video)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .share();
    }

    @Override
    public void onFinish(List<InviteShareBean> list) {
        dismissProgress();
        // Lists that arrive after the activity is finishing or destroyed are ignored, so a closed
        // screen is not rebound.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            adapter.replaceData(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here frees the shared player, so playback does not outlive the fragment.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(FailureModel failureModel) {
        dismissProgress();
        Log.e("devlog", "onFailure : " + failureModel.getErrorMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause to the shared manager holds the current video while the
        // fragment is in the background and continues it on return.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Each holder sets up its player once at creation: a transparent bottom bar, custom seek bar
     * and thumb drawables, no back button, and its own fullscreen handler.
     */
    private static class VideoViewHolder extends BaseViewHolder {
        private final TextView timeView;
        private final TextView descView;
        private final StandardGSYVideoPlayer videoPlayer;
        private final TextView copyDescView;
        private final TextView downResView;
        private final TextView shareWxView;
        private final ImageView thumbImageView;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_item_time);
            descView = view.findViewById(R.id.tv_item_desc);
            videoPlayer = view.findViewById(R.id.item_gsy_video_player);
            copyDescView = view.findViewById(R.id.tv_item_copy_desc);
            downResView = view.findViewById(R.id.tv_item_down_res);
            shareWxView = view.findViewById(R.id.tv_item_share_wx);
            // The thumbnail view is built in code, one per holder, and handed to the player on
            // every bind, so a recycled row reloads it with the new preview.
            thumbImageView = new ImageView(view.getContext());
            thumbImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            videoPlayer.setBottomProgressBarDrawable(new ColorDrawable(Color.TRANSPARENT));
            videoPlayer.setBottomShowProgressBarDrawable(
                    ResourcesCompat.getDrawable(
                            MyApp.getAppContext().getResources(),
                            R.drawable.video_seek_bar, null
                    ),
                    ResourcesCompat.getDrawable(
                            MyApp.getAppContext().getResources(),
                            R.mipmap.video_play_seek_bar_indicator, null
                    ));
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        }

        /**
         * The preview URL serves as both the thumbnail source and the play tag, which together
         * with the position identifies this row's playback in the shared manager. Caching is
         * enabled while playing, and touch gestures on the player are turned off.
         */
        public void bindVideo(InviteShareBean inviteShareBean, int position) {
            ImageLoader.loadImage(thumbImageView, inviteShareBean.getPreviewURL());
            new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                    .setPlayPosition(position)
                    .setPlayTag(inviteShareBean.getPreviewURL())
                    .setThumbImageView(thumbImageView)
                    .setUrl(inviteShareBean.getVideoUrl())
                    .setReleaseWhenLossAudio(false)
                    .setShowFullAnimation(true)
                    .setIsTouchWiget(false)
                    .setCacheWithPlay(true)
                    .build(videoPlayer);
        }

        private void onFullscreenClick(View view) {
            videoPlayer.startWindowFullscreen(view.getContext(), false, true);
        }
    }
}
