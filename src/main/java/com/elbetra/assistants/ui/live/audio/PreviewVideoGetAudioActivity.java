/*
 * Plays the material currently held in the shared LiveMusicModel as a silent-free, looping preview
 * and lets the user pull its audio out. onCreate builds the player, with a thumbnail image taken
 * from the same local file, and starts playback. Tapping the get-music button asks the model for
 * the audio; on success the model is notified and the screen closes.
 */
package com.elbetra.assistants.ui.live.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elbetra.assistants.base.BaseVideoActivity;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.dramerix.elbetra.assistant.databinding.ActivityPreviewVideoGetAudioBinding;

public class PreviewVideoGetAudioActivity extends BaseVideoActivity {
    /**
     * No extras are passed; the material to preview is read from the LiveMusicModel singleton, so
     * it has to be set there before this is called.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PreviewVideoGetAudioActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPreviewVideoGetAudioBinding bind = ActivityPreviewVideoGetAudioBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        // The player's own full-screen and back buttons are hidden when it provides them.
        if (bind.gsyVideoPlayer.getFullscreenButton() != null) {
            bind.gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }
        if (bind.gsyVideoPlayer.getBackButton() != null) {
            bind.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        }
        MaterialBean bean = LiveMusicModel.get().materialBean;
        // With no material selected the screen shows only the title and an idle player, and the
        // get-music button gets no click listener.
        if (bean == null) return;
        ImageView videoThumb = new ImageView(this);
        // The thumbnail fills the player in both directions.
        videoThumb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        GlideUtils.load(videoThumb, bean.getLocalPath());
        // Playback loops, keeps going when audio focus is lost, ignores touch gestures on the
        // player and sends the shared referer headers with the request.
        new GSYVideoOptionBuilder()
                .setLooping(true)
                .setThumbImageView(videoThumb)
                .setUrl(bean.getLocalPath())
                .setReleaseWhenLossAudio(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setMapHeadData(UrlConfig.refererMap)
                .build(bind.gsyVideoPlayer);
        bind.gsyVideoPlayer.startPlayLogic();
        bind.tvGetMusic.setOnClickListener(v -> onGetMusic());
    }

    private void onGetMusic() {
        LiveMusicModel.get().getAudio(new ICallBack<LayerEntity>() {
            @Override
            public void onOk(LayerEntity bean) {
                // The model is notified before the finishing check, so the notification goes out
                // even if the activity is already closing.
                LiveMusicModel.get().notice();
                if (isFinishing()) return;
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                // Failures are only logged; the screen stays open so the user can tap again.
                LogUtils.e("getAudio " + msg);
            }
        });
    }


}
