/*
 * Full-screen preview of one URL or local path, shown in a video player, an SVGA view or an image
 * view. start stores the type in a static field and passes the URL as an extra; onCreate reads the
 * URL. Every onResume reloads through loadDada, which picks the view from sType and the URL. Type
 * 0 decides by content: video if MaterialModel.isLiveSupportVideo, else SVGA if FileConfig.isSVGA,
 * else image. Type 8 always uses SVGA, and any other type shows a fit-center image. onDestroy
 * releases the player and SVGA view.
 */
package com.elbetra.assistants.ui.material.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.base.BaseVideoActivity;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dramerix.elbetra.assistant.databinding.ActivityPreviewBinding;

public class PreviewActivity extends BaseVideoActivity {
    private String url;
    /**
     * Static so start can set it before the activity exists; it is shared by all instances, so the
     * latest start call decides the type.
     */
    private static int sType;
    protected ActivityPreviewBinding bind;

    /**
     * Type 0 selects content-based detection in loadDada.
     */
    public static void start(Context context, String url) {
        start(context, url, 0);
    }

    public static void start(Context context, String url, int type) {
        sType = type;
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra("preview_url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);

        // Null when the activity was started without the extra, which onResume handles.
        url = getIntent().getStringExtra("preview_url");
        LogUtils.e("url " + url);
    }

    @Override
    public int getStatesBarColor() {
        // Transparent status bar colour for the base activity.
        return R.color.transparent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the background reloads and restarts playback.
        // Without a URL it shows the image view and a load-failure toast.
        if (url == null) {
            previewImage("");
            ToastUtils.show(mAct, "数据加载失败");
            return;
        }

        loadDada();
    }

    protected void loadDada() {
        // Stops any video from an earlier load before a view is chosen again.
        GSYVideoManager.releaseAllVideos();
        // SVGA starts hidden; only the SVGA branches show it.
        bind.svgaView.setVisibility(View.INVISIBLE);
        if (sType == 0) {
            boolean isSv = MaterialModel.isLiveSupportVideo(url);
            if (isSv) {
                bind.gsyVideoPlayer.setVisibility(View.VISIBLE);
                bind.ivItemImage.setVisibility(View.INVISIBLE);
                // The fullscreen and back controls are hidden only when the player provides them.
                if (bind.gsyVideoPlayer.getFullscreenButton() != null) {
                    bind.gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
                }
                if (bind.gsyVideoPlayer.getBackButton() != null) {
                    bind.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                }

                // Sets the default screen type globally on GSYVideoType before the player is
                // built.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                // Loops, caches while playing, keeps playing when audio focus is lost, disables
                // touch gestures and sends the same referer headers the downloads use.
                new GSYVideoOptionBuilder().setLooping(true).setUrl(url)
                        .setReleaseWhenLossAudio(false)
                        .setIsTouchWiget(false)
                        .setCacheWithPlay(true)
                        .setMapHeadData(UrlConfig.refererMap)
                        .build(bind.gsyVideoPlayer);
                bind.gsyVideoPlayer.startPlayLogic();
            } else {
                // isSv is reused for the SVGA check once the URL is known not to be video.
                isSv = FileConfig.isSVGA(url);
                if (isSv) {
                    bind.gsyVideoPlayer.setVisibility(View.INVISIBLE);
                    bind.ivItemImage.setVisibility(View.INVISIBLE);
                    bind.svgaView.setVisibility(View.VISIBLE);
                    // Remote SVGA is parsed from the network; a local path is set and then
                    // prepared.
                    if (FileConfig.isHttp(url)) {
                        bind.svgaView.parseNetSVGA(url);
                    } else {
                        bind.svgaView.setPath(url);
                        bind.svgaView.prepare();
                    }
                } else {
                    previewImage(url);
                }
            }
        } else {
            // Non-zero types skip content detection and hide the player and image first.
            bind.gsyVideoPlayer.setVisibility(View.INVISIBLE);
            bind.ivItemImage.setVisibility(View.INVISIBLE);

            if (sType == 8) {
                bind.svgaView.setVisibility(View.VISIBLE);
                if (FileConfig.isHttp(url)) {
                    bind.svgaView.parseNetSVGA(url);
                } else {
                    bind.svgaView.setPath(url);
                    bind.svgaView.prepare();
                }
            } else {
                // Other types always preview as an image, scaled to fit inside the view.
                bind.ivItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                previewImage(url);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and stops and clears the SVGA view before the base teardown.
        bind.gsyVideoPlayer.getCurrentPlayer().release();
        bind.svgaView.stopAnimation(true);
        bind.svgaView.clear();
        super.onDestroy();
    }

    protected void previewImage(String url) {
        bind.gsyVideoPlayer.setVisibility(View.INVISIBLE);
        bind.ivItemImage.setVisibility(View.VISIBLE);
        // The placeholder uses the app module's R by full name because the imported R belongs to
        // another module.
        GlideUtils.load(bind.ivItemImage, url, com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1);
    }

}
