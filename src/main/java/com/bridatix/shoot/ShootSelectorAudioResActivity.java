/*
 * Lets the user pick one soundtrack and reports the outcome to the caller through setResult. Two
 * tabs share one RecyclerView adapter. Tab 0 shows a recommended list built from a remote asset
 * JSON, or only the bundled track when that load fails. Tab 1 shows either device music gathered
 * by localMediaLoader or a button that opens ShootSelectorResActivity to pick a clip. Rows are
 * previewed through one lazily created, looping MediaPlayer, which tab and mode switches pause and
 * onDestroy releases. Confirming a row appends it to selectList, hands that list to
 * localMediaLoader and finishes with the code read from the intent.
 */
package com.bridatix.shoot;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.model.AssetsModel;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.util.AudioResourceUtil;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.shoot.adapter.ShootSelectorAudioResAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择音乐
 */
public class ShootSelectorAudioResActivity extends BaseActivity {

    ImageView close;
    TextView audioTv;
    RecyclerView audioResource;
    TabLayout tabLayout;
    private AssetsModel assetsModel;
    ShootSelectorAudioResAdapter audioResAdapter;
    LinearLayout selectorMusicLl;
    LinearLayout extractMusicLl;
    LinearLayout loadMusicLl;
    ImageView extractMusicImg;
    ImageView loadMusicImg;
    TextView extractMusicTv;
    TextView loadMusicTv;
    private String cachePath;
    /**
     * Device music. It is replaced, not filled, when the local load completes, so the adapter sees
     * it only on a later setData call. onDestroy empties it and sets it to null.
     */
    private List<MediaBean> audioList = new ArrayList<>();
    /**
     * Items handed to localMediaLoader.setSelects on confirm. initResource clears it so each
     * screen starts with no selection.
     */
    private List<MediaBean> selectList = new ArrayList<>();
    /**
     * Recommended rows. After either init method runs, index 0 holds the bundled track and any
     * remote assets follow it.
     */
    private List<MediaBean> recommendMusicList = new ArrayList<>();
    /**
     * Single preview player. It is created on the first preview and reused through reset for every
     * later track.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Code returned on confirm and after a picked clip. It comes from the "result_code" extra.
     */
    private int resultCode;
    TextView extractMusicBtnTv;
    /**
     * Mode of the local tab. 3000 shows the extract button and 3001 shows device music; it starts
     * at 3000.
     */
    int currentType = 3000;
    private AudioResourceUtil audioResourceUtil;

    public ShootSelectorAudioResActivity() {
        super(R.layout.activity_shoot_selector_audio_res);
    }

    private void findViews() {
        audioResource = findViewById(R.id.shoot_selector_rv_audio);
        audioTv = findViewById(R.id.shoot_selector_tv_audio);
        close = findViewById(R.id.shoot_selector_audio_iv_finish);
        tabLayout = findViewById(R.id.shoot_selector_music_tab);
        selectorMusicLl = findViewById(R.id.shoot_load_music_ll);
        extractMusicLl = findViewById(R.id.shoot_selector_extract_music_ll);
        loadMusicLl = findViewById(R.id.shoot_selector_local_music_ll);
        extractMusicImg = findViewById(R.id.shoot_selector_extract_music_img);
        loadMusicImg = findViewById(R.id.shoot_selector_local_music_img);
        extractMusicTv = findViewById(R.id.shoot_selector_extract_music_tv);
        loadMusicTv = findViewById(R.id.shoot_selector_local_music_tv);
        extractMusicBtnTv = findViewById(R.id.shoot_extract_music_btn_tv);
    }

    // 将JSON中的网络配乐加入推荐配乐
    private void initNetRes(AssetsInfoBean<AssetsBean> assetsInfoBean) {

        if (recommendMusicList != null) {
            recommendMusicList.clear();
        }
        // Each remote asset becomes a row in JSON order. The bundled track is then inserted ahead
        // of them at index 0, so it always sits first.
        for (AssetsBean assetsBean1 : assetsInfoBean.getAssets()) {
            MediaBean mediaBean = new MediaBean(assetsBean1);
            recommendMusicList.add(mediaBean);
        }
        // 将本地音乐添加到推荐配乐里面去
        MediaBean mediaBean = new MediaBean();
        // copyAssets returns the path of the bundled track copied out of the app assets. That one
        // path is used both for playback and to read its duration.
        String localPath = FileUtil.copyAssets(getApplicationContext(), "music", "LKW.mp3");
        mediaBean.path = localPath;
        mediaBean.name = "花开的时候你就来看我";
        mediaBean.author = "未知歌手";
        mediaBean.duration = AudioResourceUtil.getAudioDuration(localPath);
        mediaBean.hasLocal = true;
        recommendMusicList.add(0, mediaBean);
        // "recommend" is the same tag the tab listener passes for tab 0.
        audioResAdapter.setData(recommendMusicList, "recommend");
    }

    // 如果没有网络，只提供给用户本地音乐
    private void initNotNetRes() {
        // Builds the same bundled row as initNetRes, but here the list ends up holding only that
        // single track.
        if (recommendMusicList != null) {
            recommendMusicList.clear();
        }
        // 将本地音乐添加到推荐配乐里面去
        MediaBean mediaBean = new MediaBean();
        String localPath = FileUtil.copyAssets(getApplicationContext(), "music", "LKW.mp3");
        mediaBean.path = localPath;
        mediaBean.name = "花开的时候你就来看我";
        mediaBean.author = "未知歌手";
        mediaBean.duration = AudioResourceUtil.getAudioDuration(localPath);
        mediaBean.hasLocal = true;
        recommendMusicList.add(0, mediaBean);
        audioResAdapter.setData(recommendMusicList, "recommend");
    }

    private void initResource() {
        if (audioList != null) {
            audioList.clear();
        }
        if (selectList.size() != 0) {
            selectList.clear();
        }
        audioResourceUtil = new AudioResourceUtil(getApplicationContext());
        // Loading is asynchronous. audioList is replaced only in onComplete, and onError leaves it
        // as the list cleared above.
        localMediaLoader.loadMusic(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                audioList = LocalMediaLoader.getInstance(getApplicationContext()).getMusics();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void getIntentData() {
        // 2004 is used when the caller sent no "result_code" extra.
        resultCode = getIntent().getIntExtra("result_code", 2004);
    }

    @Override
    public void initView() {
        findViews();

        // One music cache directory backs both the adapter's downloader and AssetsModel, so files
        // fetched by either land in the same place.
        cachePath = FileUtil.getAssetsCachePath(getApplicationContext(), "/music");
        audioResAdapter = new ShootSelectorAudioResAdapter(new LSODownload(Constant.BASE_URL, cachePath));
        assetsModel = new AssetsModel(getApplicationContext(), cachePath);
        // This only starts the device music load; the list reaches the adapter later, when the
        // user switches to device mode.
        initResource();
        audioTv.setAlpha(1);
        audioResource.setItemAnimator(null);
        audioResource.setLayoutManager(new LinearLayoutManager(ShootSelectorAudioResActivity.this, RecyclerView.VERTICAL, false));
        audioResource.setAdapter(audioResAdapter);
        // No result Intent is set, so the chosen bean travels only through
        // localMediaLoader.setSelects.
        audioResAdapter.setOnSelectorAudioListener(new ShootSelectorAudioResAdapter.OnSelectorAudioListener() {
            @Override
            public void onSelectorAudioConfirm(int position, MediaBean mediaBean) {
                selectList.add(mediaBean);
                localMediaLoader.setSelects(selectList);
                setResult(resultCode);
                finish();

            }
        });

        audioResAdapter.setOnPreLoadAudioListener(new ShootSelectorAudioResAdapter.OnPreLoadAudioListener() {
            @Override
            public void onPreLoad(MediaBean mediaBean) {
                try {
                    // A row with no path is ignored, and any current preview keeps playing.
                    if (mediaBean.path == null) {
                        return;
                    }
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    // reset puts a reused player back in the idle state, so setDataSource is
                    // allowed for the next track.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(mediaBean.path);
                    // prepareAsync returns at once. Playback starts in onPrepared and loops until
                    // it is paused or replaced.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        }
                    });
                } catch (Exception e) {
                    // On any setup failure the player is torn down and nulled, so the next preview
                    // builds a new one.
                    e.printStackTrace();
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            @Override
            public void onPausePlay(MediaBean mediaBean) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onCutDuration(MediaBean mediaBean) {
                if (mediaPlayer != null) {
                    // seekTo takes milliseconds, so after the int cast cutStartTime is read as a
                    // millisecond offset. Playback then resumes from there.
                    mediaPlayer.seekTo((int) mediaBean.cutStartTime);
                    mediaPlayer.start();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2005 differs from the confirm code, which lets the caller tell a close from a
                // selection.
                setResult(2005);
                finish();
            }
        });
        // Tab 0 is recommended music and tab 1 is local music. onTabSelected relies on this order
        // through getPosition.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(com.bridatix.common.R.string.jianying_dialog_SoundDialog_XML_textView_recommend_music);
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(com.bridatix.common.R.string.jianying_dialog_SoundDialog_XML_textView_load_music);
        tabLayout.addTab(tab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs pauses the player rather than releasing it, so the next preview
                // reuses it.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // For example, with currentType 3001, selecting tab 1 shows device music. With the
                // default 3000 it hides the list and shows the extract button.
                if (tab.getPosition() == 1) {
                    selectorMusicLl.setVisibility(View.VISIBLE);
                    if (3000 == currentType) {
                        audioResource.setVisibility(View.GONE);
                        extractMusicBtnTv.setVisibility(View.VISIBLE);
                    } else {
                        audioResource.setVisibility(View.VISIBLE);
                        audioResAdapter.setData(audioList, "local");
                        extractMusicBtnTv.setVisibility(View.GONE);
                    }
                } else {
                    selectorMusicLl.setVisibility(View.GONE);
                    extractMusicBtnTv.setVisibility(View.GONE);
                    audioResource.setVisibility(View.VISIBLE);
                    // Puts the recommended list back in the shared adapter, replacing any local
                    // list it held.
                    audioResAdapter.setData(recommendMusicList, "recommend");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        extractMusicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Extract mode hides the list and leaves only the button, matching what tab 1
                // shows for 3000.
                currentType = 3000;
                extractMusicImg.setImageResource(R.drawable.icon_extract_music_check);
                extractMusicTv.setTextColor(Color.WHITE);
                loadMusicImg.setImageResource(R.drawable.icon_local_music_uncheck);
                loadMusicTv.setTextColor(getResources().getColor(com.bridatix.common.R.color.unCheckStatus));
                extractMusicBtnTv.setVisibility(View.VISIBLE);
                audioResource.setVisibility(View.GONE);
            }
        });

        loadMusicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Device mode highlights this option and feeds audioList to the shared adapter.
                currentType = 3001;
                extractMusicImg.setImageResource(R.drawable.icon_extract_music_uncheck);
                extractMusicTv.setTextColor(getResources().getColor(com.bridatix.common.R.color.unCheckStatus));
                loadMusicImg.setImageResource(R.drawable.icon_local_music_check);
                loadMusicTv.setTextColor(Color.WHITE);
                extractMusicBtnTv.setVisibility(View.GONE);
                audioResource.setVisibility(View.VISIBLE);
                audioResAdapter.setData(audioList, "local");
            }
        });

        extractMusicBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the clip picker limited to one item. The 2003 sent here is the result code
                // that onActivityResult checks for.
                Intent intent = new Intent(ShootSelectorAudioResActivity.this, ShootSelectorResActivity.class);
                intent.putExtra("max_count", 1);
                intent.putExtra("result_code", 2003);
                startActivityForResult(intent, 1666);
            }
        });

        // The asset JSON is fetched asynchronously. On success the remote tracks are merged with
        // the bundled one; on failure only the bundled track is shown. onPrepare does nothing.
        assetsModel.loadAssetsInfo("4-%E9%9F%B3%E4%B9%90/024----music.json", new OnLoadAssetListener<AssetsInfoBean<AssetsBean>>() {
            @Override
            public void onLoadComplete(AssetsInfoBean<AssetsBean> assetsInfoBean) {
                initNetRes(assetsInfoBean);
            }

            @Override
            public void onLoadFail(Throwable e) {
                initNotNetRes();
            }

            @Override
            public void onPrepare() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2003 from request 1666 counts as a pick, and the screen then passes its own
        // code up. Any other result keeps this screen open.
        if (requestCode == 1666 && resultCode == 2003) {
            // this.resultCode refers to the field, because the parameter of the same name shadows
            // it.
            setResult(this.resultCode);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the device list and releases AssetsModel before tearing down the player.
        if (audioList != null) {
            audioList.clear();
            audioList = null;
        }
        if (assetsModel != null) {
            assetsModel.release();
            assetsModel = null;
        }
        // stop is wrapped because MediaPlayer throws IllegalStateException when it is called in a
        // state that does not allow it. The catch keeps onDestroy from crashing.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
