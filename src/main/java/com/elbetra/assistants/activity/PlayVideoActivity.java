/*
 * Plays one video passed in by intent, with a cover image shown before playback, and can offer
 * download and share buttons. onCreate reads the extras, configures the player and starts
 * playback; the lifecycle methods forward pause, resume and release to GSYVideoManager. Download
 * and share both need an .mp4 URL, a login token and, when needVip is set, VIP status. They then
 * fetch the file through AppManager: saving announces it with a MaterialCenterEvent, and sharing
 * hands it to the system share sheet.
 */
package com.elbetra.assistants.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialCenterEvent;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.ui.dialog.ActivationDialog;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.LogUtil;
import com.bridatix.common.util.ToastUtil;
import com.bridatix.shoot.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dramerix.toolbox.plugin.util.ShareFileUtil;
import com.dramerix.toolbox.plugin.util.ShareUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PlayVideoActivity extends BaseActivity {
    private StandardGSYVideoPlayer videoPlayer;
    private String videoUrl = "";
    private String coverUrl = "";
    private boolean showTool = false;
    /**
     * needVip is read from the isNeedVip extra only when showTool is true, so otherwise it stays
     * false and no VIP check applies.
     */
    private boolean needVip = false;

    /**
     * Checks run in order: a non-mp4 URL is ignored without any message, a missing token opens
     * login, and a non-VIP user on a VIP video sees the activation dialog instead of a download.
     */
    private void saveVideo() {
        if (videoUrl.endsWith(".mp4") || videoUrl.endsWith(".MP4")) {
            if (UserInfo.getUserToken() == null) {
                LoginActivity.start(PlayVideoActivity.this, 0);
                return;
            }

            if (needVip && !UserInfo.isVip()) {
                new ActivationDialog(PlayVideoActivity.this).show();
                return;
            }

            AppManager.getInstance().downloadVideo(this, videoUrl, new AppManager.DownloadCallback() {
                @Override
                public void onSuccess(String path) {
                    // Only a non-null path is logged and posted; the success toast after this
                    // block is shown on every onSuccess call.
                    if (path != null) {
                        LogUtil.logInfo("BS_path:" + path);

                        EventBus.getDefault().post(new MaterialCenterEvent(0, path, true));
                    }
                    ToastUtil.toastShortShow(PlayVideoActivity.this,"已保存到本地！");
                }
                @Override
                public void onFailure() {
                    ToastUtil.toastShortShow(PlayVideoActivity.this,"保存失败！");
                }
            });
        }
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dramerix.elbetra.assistant.R.layout.activity_play_video);
        videoPlayer = findViewById(com.dramerix.elbetra.assistant.R.id.gsy_video_player);
        View ivShare = findViewById(com.dramerix.elbetra.assistant.R.id.iv_share);
        View ivDown = findViewById(com.dramerix.elbetra.assistant.R.id.iv_download);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        // These replace the empty-string defaults with whatever the launching intent supplied.
        videoUrl = getIntent().getStringExtra("videoUrl");
        coverUrl = getIntent().getStringExtra("coverUrl");
        showTool = getIntent().getBooleanExtra("isShowTool", false);

        LogUtil.logInfo(videoUrl);

        // Without isShowTool, the share and download icons keep their layout visibility.
        if (showTool) {
            ivShare.setVisibility(View.VISIBLE);
            ivDown.setVisibility(View.VISIBLE);
            needVip = getIntent().getBooleanExtra("isNeedVip", false);
        }

        // The player's own fullscreen and back buttons are hidden, which leaves iv_back as the
        // on-screen back control.
        if (videoPlayer.getFullscreenButton() != null) {
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }
        if (videoPlayer.getBackButton() != null) {
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }
        // Cover image shown before playback starts
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadImage(imageView,coverUrl);
        // Turns touch gestures off, keeps playing when audio focus is lost, and caches the stream
        // while playing. build applies these options to videoPlayer before startPlayLogic begins
        // playback.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .build(videoPlayer);
        videoPlayer.startPlayLogic();

        // These handlers are attached even when the icons stay hidden.
        ivDown.setOnClickListener(this::onDownloadClicked);
        ivShare.setOnClickListener(this::onShareClicked);
    }

    private void onBackClicked(View v){
        finishActivity();
    }

    private void onDownloadClicked(View v) {
        saveVideo();
    }

    private void onShareClicked(View v) {
        shareVideo();
    }

    private void shareVideo(){
        if (videoUrl.endsWith(".mp4") || videoUrl.endsWith(".MP4")){
            if (UserInfo.getUserToken() == null) {
                LoginActivity.start(PlayVideoActivity.this, 0);
                return;
            }

            if(needVip && !UserInfo.isVip()){
                new ActivationDialog(PlayVideoActivity.this).show();
                return;
            }

            AppManager.getInstance().downloadVideo(PlayVideoActivity.this, videoUrl, new AppManager.DownloadCallback() {
                @Override
                public void onSuccess(String path) {
                    if (path != null) {
                        File file = new File(path);

                        new ShareUtil.Builder(PlayVideoActivity.this)
                                .setContentType("video/*")
                                .setShareFileUri(ShareFileUtil.getFileUri(PlayVideoActivity.this, "video/*",file))
                                .setTitle("分享视频素材")
                                .build()
                                .shareBySystem();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is driven through static GSYVideoManager calls, so the lifecycle events go to
        // it rather than to videoPlayer.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the manager holds once the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
