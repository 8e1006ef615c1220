/*
 * Base screen for the live camera views, shared by subclasses that assign lsoCamera, tabLayout and
 * musicService. It registers for EventBus in onCreate and forwards sticker events to the camera.
 * It mutes music and pauses the camera in onPause and restores the music volume in onResume. It
 * keeps the selected cutout index in step with the camera, tab bar and LiveModel. Most public
 * methods are empty hooks that subclasses override. finish releases the music service and several
 * shared models.
 */
package com.elbetra.assistants.ui.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ObdeTix.box.OnLayerTextureOutListener;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.event.UpdateLiveStickerParamsEvent;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.ui.dialog.BindVipDialog;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.camera.pre.LivePreView;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.view.BaseLSOCameraView;
import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.elbetra.assistants.ui.live.view.LiveTopTabLayout;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.music.bean.Music;
import com.zenbetix.music.event.MusicStatusChangedEvent;
import com.zenbetix.music.player.MusicPlayerService;
import com.maning.updatelibrary.http.DownloadFileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLSOActivity extends BaseActivity {
    public boolean isShowMenu = true;
    /**
     * Created only by initMusic; stays null until then, so every use checks for null first.
     */
    protected MusicPlayerService musicService;
    /**
     * Current cutout tab index; switchTab keeps it in step with the camera, the tab bar and the
     * value stored in LiveModel.
     */
    protected int cutoutType;

    protected BaseLSOCameraView lsoCamera;
    protected LiveTopTabLayout tabLayout;

    /**
     * Created lazily by showBindVipDialog and reused on later calls.
     */
    private BindVipDialog mBindVipDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  注册消息
        registerEventBus(this);

        // Releases any GSYVideoManager videos still playing before this screen's camera and music
        // start.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Installs a pass-through texture listener: the input texture id is returned unchanged and
     * release does nothing. Returns without effect if lsoCamera has not been assigned yet, so
     * subclasses call it after creating the camera view.
     */
    protected void setOnCameraLayerTextureOutListener() {
        if (null == lsoCamera) {
            return;
        }
        lsoCamera.setOnCameraLayerTextureOutListener(new OnLayerTextureOutListener() {
            @Override
            public int textureProcessOnGPU(int tex_in, int width, int height) {
                return tex_in;
            }

            @Override
            public void onReleaseOnGPU() {
            }
        });
    }

    public BaseLSOCameraView getLsoCamera() {
        return lsoCamera;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicService != null) {
            // Restores the volume that onPause set to zero, reading it again from the toggle
            // config.
            musicService.setVolume(LiveModel.getToggleConfig().getRealMusicVolume());
        }
    }

    /**
     * Separate from onResume: it reapplies the stored background volume through onBgVolume, which
     * also stores it again, and then resumes the camera.
     */
    protected void onCameraResume() {
        onBgVolume(LiveModel.getToggleConfig().getBgVolume());
        if (lsoCamera != null) {
            lsoCamera.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lsoCamera != null) {
            lsoCamera.onPause();
        }
        if (musicService != null) {
            // Mutes instead of pausing, so playback keeps its position and onResume only has to
            // restore the volume.
            musicService.setVolume(0);
        }
    }

    /**
     * Applies the index to the camera, records it, highlights the tab and stores it in LiveModel.
     * A missing camera or tab bar is skipped, but the index is still recorded and stored.
     */
    public void switchTab(int index) {
        if (lsoCamera != null) {
            lsoCamera.setCameraCutout(index);
        }
        cutoutType = index;
        if (tabLayout != null) {
            tabLayout.onSelected(cutoutType);
        }
        LiveModel.putCameraCutoutState(index);
    }

    /**
     * From here on most methods are empty hooks; the base class does nothing and subclasses
     * override the ones they support.
     */
    public void showMulti(boolean toggle) {

    }

    public void playOrPauseMusic() {

    }

    public void showHideMenu() {

    }

    public void bgVideoStartOrPause(boolean start) {

    }

    public void showHideMenu(boolean toggle) {

    }

    public void changeCameraAuto() {

    }

    public void showAdToggle(boolean toggle) {
    }

    public void showAd(boolean toggle) {
    }

    public void changeAdPic(int position) {

    }

    public void moveProduct(int type) {

    }

    public void switchBg(int type) {

    }

    public void setLayerVisible(boolean toggle) {

    }

    public void scaleCamera(int addScale) {

    }

    public void setMirror(boolean isMirror) {

    }

    public void moveCamera(int type) {

    }

    public void resetCamera() {

    }

    public void onSoundVolume(int progress) {

    }

    public void onSoundLoop(int loop) {

    }

    public void onGameVolume(int progress) {

    }

    public void showMultiSettingDialog() {
    }

    public void setMultiScaleType(boolean autoTransform) {
    }

    public void setMultiCutout(boolean autoTransform) {
    }

    public void clearWidget() {
    }

    public void clearZj() {

    }

    public void clearLmWidget() {
    }

    public void resetFont() {
    }

    public void showFontToggle(boolean show) {
    }

    public void showFont(boolean start) {
    }

    public void changeFontSize(boolean add) {
    }

    public void moveFont(int type) {
    }

    public void onMusicPlay(boolean start) {
        if (musicService != null) {
            // playPause is called whatever the value of start; start only appears in the log line.
            musicService.playPause();
        }
        LogUtils.i("onMusicPlay : " + start);
    }

    public void onMusicPlayLoop(int type) {
    }

    public void onShowLyric(boolean show) {
    }

    public void onAdVolume(int progress) {
    }

    public void onCurBgVolume(int progress, boolean isUp) {
    }

    public void onBgVolume(int volume) {
        LiveModel.putBgVolume(volume);
    }

    public void onMusicVolume(int progress) {
        if (musicService != null) {
            // Converts a 0 to 100 progress into the service's 0 to 1 scale, so 50 becomes 0.5.
            musicService.setVolume(progress / 100f);
        }
    }

    public void showBindVipDialog() {
        if (mBindVipDialog == null) {
            mBindVipDialog = new BindVipDialog(this);
            mBindVipDialog.setStateBar(false, true);
        }
        // The isShowing check keeps a repeated request from calling show on a dialog that is
        // already visible.
        if (mBindVipDialog != null && !mBindVipDialog.isShowing()) {
            mBindVipDialog.show();
        }
    }

    public void onBgAutoPlay(int type) {
    }

    public void onMusicClose() {
    }

    public void onAdSwitchToggle(boolean toggle) {
    }

    public void finish() {
        super.finish();

        // Teardown runs in finish: listeners are removed, the music service is destroyed, the
        // selected audio is cleared and shared models, pickers, downloads and toasts are released.
        // onDestroy calls unRegisterEventBus again.
        MusicPlayerService.removeAllProgressListener();
        if (musicService != null) {
            musicService.onDestroy();
        }
        LiveMusicModel.get().mSelectedAudio = null;

        //  退订消息
        unRegisterEventBus(this);
        LiveModel.onDestroy();
        ImagePickerHelper.detroy();
        DownloadFileUtils.cancleAll();
        ToastUtils.cancelAll();
    }

    public void onChangeNextTab() {
        // Cycles through indexes 0 to 4: from 4 it becomes 5, which wraps to 0.
        cutoutType++;
        if (cutoutType > 4) {
            cutoutType = 0;
        }
        switchTab(cutoutType);
    }

    public void onTxVolumeToggle(boolean isClose) {
        if (null == lsoCamera) {
            return;
        }
        lsoCamera.onTxVolumeToggle(isClose);
    }

    /**
     * Delivered on the main thread; events arriving before lsoCamera exists are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLiveStickerParamsEvent(final UpdateLiveStickerParamsEvent event) {
        if (null == lsoCamera) {
            return;
        }
        lsoCamera.onUpdateLiveStickerParamsEvent(event);
    }

    /**
     * Builds the music service from the toggle config (stream type, volume, loop mode). Its
     * callbacks go to the overridable onMusicStatusChanged and onMusicChanged hooks.
     */
    protected void initMusic() {
        MaterialModel.getMaterialType("Lmzs-Audio-B", false, null);
        musicService = new MusicPlayerService();
        musicService.setVolumeStream(LiveModel.getToggleConfig().getVideoVolumeStreamType());
        musicService.setVolume(LiveModel.getToggleConfig().getRealMusicVolume());
        musicService.setLoopMode(LiveModel.getToggleConfig().getMusicPlayMode());
        musicService.setOnChangeListener(new MusicPlayerService.IMusicPlayerServiceCallBack() {
            @Override
            public void onStopChange(MusicStatusChangedEvent event) {
                onMusicStatusChanged(event);
            }

            @Override
            public void onChangeMusic(Music music) {
                onMusicChanged(music);
            }
        });
    }

    protected void initStickerView() {
        MaterialModel.getMaterialType("Lmzs-Assembly", false, null);
    }

    /**
     * Does nothing for a null view. The menu and ad toggles are ignored while the camera is
     * showing an anim path; the other gestures always run.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initViewClickListener(LiveDoubleClickFingerView v) {
        if (v == null) {
            return;
        }
        //最后加上双击监听
        v.setListener(new LiveDoubleClickFingerView.ILiveDoubleClickFingerViewListener() {
            @Override
            public void onDoubleClickMenuToggle() {
                if (lsoCamera != null && lsoCamera.isShowAnimPath()) {
                    return;
                }
                showHideMenu();
            }

            @Override
            public void onDoubleClickAdToggle() {
                if (lsoCamera != null && lsoCamera.isShowAnimPath()) {
                    return;
                }
                showHideAd();
            }

            @Override
            public void onDoubleClickResetCamera() {
                resetCamera();
            }

            @Override
            public void onDoubleClickChangeNextTab() {
                onChangeNextTab();
            }

            @Override
            public void onDoubleClickMusicVolumeToggle() {
                // Acts as a mute toggle: any stored music volume above 0 gives 0, otherwise 100.
                float volume = LiveModel.getToggleConfig().getMusicVolume() > 0 ? 0 : 100;
                onMusicVolume((int) (volume));
            }

            @Override
            public void onDoubleClickBgVolumeToggle() {
                changeBgVolume();
            }
        });
    }


    protected void showHideAd() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed to ChoiceFileModel after the superclass has handled them.
        ChoiceFileModel.onChoiceActivityResult(this, requestCode, resultCode, data);
    }

    public void changeBgVolume() {
        // Toggles between 0 and 100: a stored volume of 40 becomes 0, and 0 becomes 100.
        int newProgress = LiveModel.getToggleConfig().getBgVolume() == 0 ? 100 : 0;
        onBgVolume(newProgress);
    }

    public void onStopSport() {

    }

    public void onStartRecordVideo(boolean start) {

    }

    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    public void onAddAvatar(LayerEntity item) {

    }

    protected void onMusicStatusChanged(MusicStatusChangedEvent event) {

    }

    protected void onMusicChanged(Music music) {

    }

    public void onLyricLine(int line) {
    }

    public void onLyricColor(String color) {
    }

    protected void onStop() {
        super.onStop();

    }

    public void onBgVague(int progress) {
        LiveModel.setRemoteControlBgVague(progress);
    }

    public void onCameraAlpha(int progress, boolean touch) {

    }

    public void onCameraEnterTime(int progress) {

    }

    public void onCameraShoot() {

    }

    public void onMusicLyricFont(String path) {

    }

    public void onAddCameraAuxiliaryMemory(LayerEntity item) {

    }

    public void onRemoveCameraAuxiliaryMemory() {

    }

    public void onCameraStrength(int progress, boolean touch) {

    }

    public void onCameraColorMin(int progress, boolean touch) {

    }

    public void onCameraColorMax(int progress, boolean touch) {

    }

    public void onCameraProtect(boolean toggle) {

    }

    public void onClearAllAnimPath() {

    }

    public void onOpenAnimPath() {

    }

    public void onBgPlay() {

    }

    public void onUpdateBgAnim() {

    }

    public void changeCameraAuto(boolean toggle) {

    }

    public void setCameraClip(boolean toggle) {

    }

    public void setCameraRound(boolean toggle) {

    }

    public void onClearPhantom() {

    }

    public void clearAllLayer() {

    }

    public void addPhantomLayer(PhantomEntity bean) {
    }

    public void onAddCameraCaptureAuxiliaryMemory() {
    }

    public void showClose() {

    }

    public void showSmallWindowPre(LivePreView livePreView, boolean show) {
        //小窗口预览
    }

    public void switchKeyBroadCutout() {
        // Reads the stored cutout from LiveModel, not cutoutType, and alternates only between 0
        // and 1: 1 becomes 2, which wraps to 0.
        int index = LiveModel.getToggleConfig().cameraCutout + 1;
        if (index > 1) {
            index = 0;
        }
        switchTab(index);
    }
}
