/*
 * Lets the user pick one audio track for video editing, either from a recommended list or from
 * music on the device, and previews tracks through one shared MediaPlayer. initView binds the
 * views, builds the adapter and AssetsModel on a shared cache folder, starts the local music scan,
 * wires the two tabs and the extract/local mode switch, and then requests the remote music list.
 * Success or failure of that request both fill the recommended list, with the bundled track first.
 * Confirming a track passes it to localMediaLoader and finishes with resultCode. The extract
 * button opens another picker, and this screen finishes when that picker returns 2003.
 */
package com.bridatix.editvideo;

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
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.model.AssetsModel;
import com.bridatix.common.net.netview.LSODownload;
import com.bridatix.common.util.AudioResourceUtil;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.editvideo.adapter.SelectorAudioResAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择音频资源
 */
public class VideoEditSelectorAudioResActivity extends BaseActivity {
    //选择提取的音频
    int currentType = 3000;
    /**
     * These views are bound in findViews, which initView calls first, so they are null before
     * then.
     */
    ImageView close;
    TextView audioTv;
    TabLayout tabLayout;
    RecyclerView audioResource;
    LinearLayout selectorMusicLl;


    /**
     * These two switches sit in the row shown on the second tab; their icon and text colour show
     * whether currentType is 3000 (extract) or 3001 (local).
     */
    LinearLayout extractMusicLl, loadMusicLl;
    ImageView loadMusicImg, extractMusicImg;
    TextView loadMusicTv, extractMusicTv,extractMusicBtnTv;

    SelectorAudioResAdapter audioResAdapter;//音频资源适配器
    /**
     * The same folder is handed to the adapter's LSODownload and to AssetsModel, so both work on
     * one set of files.
     */
    String cachePath;

    private AssetsModel assetsModel;
    private int resultCode;//结果码

    private List<MediaBean> audioList = new ArrayList<>();//本地音频列表
    /**
     * Cleared in initResource and given to localMediaLoader.setSelects on confirm; the activity
     * finishes right after, so it holds one bean per visit.
     */
    private List<MediaBean> selectList = new ArrayList<>();//本地选中列表
    private List<MediaBean> recommendMusicList = new ArrayList<>();//推荐的音频资源
    /**
     * Created on the first preview, reused through reset for later tracks, and set to null once
     * released.
     */
    private MediaPlayer mediaPlayer;

    public VideoEditSelectorAudioResActivity() {
        super(R.layout.activity_video_edit_selector_audio_res);
    }

    /**
     * Every view field used by initView and the listeners is bound here from the layout given to
     * the constructor.
     */
    private void findViews() {
        audioResource = findViewById(R.id.video_edit_selector_rv_audio);
        audioTv = findViewById(R.id.video_edit_selector_tv_audio);
        close = findViewById(R.id.video_edit_selector_audio_iv_finish);
        tabLayout = findViewById(R.id.video_edit_selector_music_tab);
        selectorMusicLl = findViewById(R.id.video_edit_load_music_ll);


        extractMusicLl = findViewById(R.id.video_edit_selector_extract_music_ll);
        loadMusicLl = findViewById(R.id.video_edit_selector_local_music_ll);
        extractMusicImg = findViewById(R.id.video_edit_selector_extract_music_img);
        loadMusicImg = findViewById(R.id.video_edit_selector_local_music_img);
        extractMusicTv = findViewById(R.id.video_edit_selector_extract_music_tv);
        loadMusicTv = findViewById(R.id.video_edit_selector_local_music_tv);
        extractMusicBtnTv = findViewById(R.id.video_edit_extract_music_btn_tv);

        loadMusicImg = findViewById(R.id.video_edit_selector_local_music_img);
    }

    /**
     * Each remote AssetsBean becomes one MediaBean, and the bundled track is then inserted at
     * index 0, so five remote assets give six rows with the bundled song on top.
     */
    private void initNetRes(AssetsInfoBean<AssetsBean> successVal) {
        // Clearing first keeps a repeated load from appending duplicates.
        if (recommendMusicList != null) recommendMusicList.clear();
        //网络音频资源
        List<AssetsBean> netAudioList = successVal.getAssets();
        for (AssetsBean assetsBean : netAudioList) {
            MediaBean temp = new MediaBean(assetsBean);
            recommendMusicList.add(temp);
        }

        MediaBean bean = new MediaBean();
        // The path returned by copyAssets serves both as the bean's path and as the file whose
        // duration is measured.
        String path = FileUtil.copyAssets(getApplicationContext(), "music", "LKW.mp3");
        bean.path = path;
        bean.name = "花开的时候你就来看我";
        bean.author = "未知歌手";
        bean.duration = AudioResourceUtil.getAudioDuration(path);
        bean.hasLocal = true;
        recommendMusicList.add(0, bean);
        audioResAdapter.setData(recommendMusicList, "recommend");
    }

    /**
     * Fallback for a failed remote load: the recommended list then holds only the bundled track.
     */
    private void initNotNetRes() {
        if (recommendMusicList != null) recommendMusicList.clear();
        MediaBean bean = new MediaBean();
        String path = FileUtil.copyAssets(getApplicationContext(), "music", "LKW.mp3");
        bean.path = path;
        bean.name = "花开的时候你就来看我";
        bean.author = "未知歌手";
        bean.duration = AudioResourceUtil.getAudioDuration(path);
        bean.hasLocal = true;
        recommendMusicList.add(0, bean);
        audioResAdapter.setData(recommendMusicList, "recommend");
    }


    /**
     * Clears both lists and starts a music scan through localMediaLoader; if the scan fails,
     * audioList stays as the empty list left by clear.
     */
    private void initResource() {
        if (audioList != null) audioList.clear();
        if (selectList.size() != 0) selectList.clear();
        localMediaLoader.loadMusic(new LocalMediaLoader.OnLoadMediaListener() {
            @Override
            public void onComplete() {
                // This replaces the field rather than filling it, so a list already handed to the
                // adapter is not updated; the local view shows the new list the next time setData
                // runs.
                audioList = LocalMediaLoader.getInstance(getApplicationContext()).getMusics();
            }

            @Override
            public void onError() {
            }
        });
    }


    @Override
    public void getIntentData() {
        // With no extra, 2004 is used; this value is returned on confirm and after a successful
        // extraction.
        resultCode = getIntent().getIntExtra("result_code", 2004);
    }


    @Override
    public void initView() {
        findViews();
        cachePath = FileUtil.getAssetsCachePath(getApplicationContext(), "/music");
        // The adapter gets its own downloader built from BASE_URL and cachePath, which is why
        // cachePath must be set first.
        audioResAdapter = new SelectorAudioResAdapter(new LSODownload(com.bridatix.common.bean.Constant.BASE_URL, cachePath));

        assetsModel = new AssetsModel(getApplicationContext(), cachePath);
        initResource();
        audioTv.setAlpha(1);
        audioResource.setItemAnimator(null);
        audioResource.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        audioResource.setAdapter(audioResAdapter);
        audioResAdapter.setHasLocalAsset(true);
        audioResAdapter.setOnSelectorAudioListener(new SelectorAudioResAdapter.OnSelectorAudioListener() {
            @Override
            public void onSelectorAudioConfirm(int position, MediaBean bean) {
                // The selection leaves through localMediaLoader.setSelects, not through the result
                // Intent, since setResult here passes only a code.
                selectList.add(bean);
                localMediaLoader.setSelects(selectList);
                setResult(resultCode);
                finish();
            }
        });
        audioResAdapter.setOnPreLoadAudioListener(new SelectorAudioResAdapter.OnPreLoadAudioListener() {
            @Override
            public void onPreLoad(final MediaBean item) {
                try {
                    if (item == null || FileUtil.fileExists(item.path)) {
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        }
                        // MediaPlayer accepts setDataSource only in the Idle state, so a player
                        // that played an earlier track must be reset first.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(item.path);
                        // Preparation runs asynchronously, and playback begins only in onPrepared;
                        // looping keeps the preview going until it is paused.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.setLooping(true);
                                mediaPlayer.start();
                            }
                        });
                    } else {
                        // When the file is absent from disk nothing plays and only this toast
                        // appears.
                        toastUtil.toastLongShow(" 当前音频路径不存在... ");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // After an IOException from setDataSource the player is torn down completely.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    // a released player can't be reused; a new one is created on the next preview
                    mediaPlayer = null;
                }
            }

            @Override
            public void onPausePlay(MediaBean item) {
                // Pausing keeps the player alive, so the next preview or seek can reuse it.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onCutDuration(MediaBean item) {
                if (mediaPlayer != null) {
                    // seekTo takes milliseconds as an int, so cutStartTime is cast; a value of
                    // 15000 resumes playback 15 s into the track.
                    mediaPlayer.seekTo((int) item.cutStartTime);
                    mediaPlayer.start();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns 2005 instead of resultCode, so the caller sees a different code
                // than on confirm.
                setResult(2005);
                finish();
            }
        });

        // onTabSelected relies on this add order: position 0 is the recommended tab and position 1
        // is the load tab.
        TabLayout.Tab recommendTab = tabLayout.newTab();
        recommendTab.setText(com.bridatix.common.R.string.jianying_dialog_SoundDialog_XML_textView_recommend_music);
        tabLayout.addTab(recommendTab);

        TabLayout.Tab loadTab = tabLayout.newTab();
        loadTab.setText(com.bridatix.common.R.string.jianying_dialog_SoundDialog_XML_textView_load_music);
        tabLayout.addTab(loadTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs pauses any running preview.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                if (tab.getPosition() == 1) {
                    selectorMusicLl.setVisibility(View.VISIBLE);
                    // currentType starts at 3000, so the first visit to this tab shows the extract
                    // button and hides the list.
                    if (3000 == currentType) {
                        audioResource.setVisibility(View.GONE);
                        extractMusicBtnTv.setVisibility(View.VISIBLE);
                    } else {
                        audioResource.setVisibility(View.VISIBLE);
                        audioResAdapter.setData(audioList, "local");
                        extractMusicBtnTv.setVisibility(View.GONE);
                    }
                } else {
                    // The first tab hides the mode row and the extract button and restores the
                    // recommended list in the adapter.
                    selectorMusicLl.setVisibility(View.GONE);
                    extractMusicBtnTv.setVisibility(View.GONE);
                    audioResource.setVisibility(View.VISIBLE);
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
                //选择提取的音频
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Extract mode shows only the button that opens the video picker.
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
                //选择本地的音频
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Local mode shows audioList, which is still empty if the scan has not completed.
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
                // The picker is limited to one item and asked to return 2003 under request 1666,
                // which onActivityResult checks.
                Intent intent = new Intent(VideoEditSelectorAudioResActivity.this, VideoEditSelectorResActivity.class);
                intent.putExtra("max_count", 1);
                intent.putExtra("result_code", 2003);
                startActivityForResult(intent, 1666);
            }
        });

        // Either outcome fills the recommended list: success goes through initNetRes, failure
        // through initNotNetRes.
        assetsModel.loadAssetsInfo("4-%E9%9F%B3%E4%B9%90/024----music.json",
                new OnLoadAssetListener<AssetsInfoBean<AssetsBean>>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onLoadComplete(AssetsInfoBean<AssetsBean> successVal) {
                        initNetRes(successVal);
                    }

                    @Override
                    public void onLoadFail(Throwable error) {
                        initNotNetRes();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match; any other return, such as leaving the picker without it setting
        // 2003, keeps this screen open.
        if (requestCode == 1666 && resultCode == 2003) {
            // The qualifier is needed because the parameter resultCode hides the field holding the
            // code from the launching intent.
            setResult(this.resultCode);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are emptied and set to null, and the model and the player are released.
        if (audioList != null) {
            audioList.clear();
            audioList = null;
        }
        if (recommendMusicList != null) {
            recommendMusicList.clear();
            recommendMusicList = null;
        }

        if (assetsModel != null) {
            assetsModel.release();
            assetsModel = null;
        }

        if (null != mediaPlayer) {
            // Stop, reset and then release free the player's native resources; setting the field
            // to null makes the null checks in the pause and seek callbacks skip it afterwards.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
