/*
 * Runs a full-screen camera shooting screen. Four floating menu dialogs (left, right, top, bottom)
 * surround a ShootCameraView preview, and their taps open cached dialogs for backgrounds, beauty,
 * stickers, music and settings. The camera view receives the cutout mode, layer strength and
 * colour-range values and the beauty toggle, while BottomShootView2 handles recording and reports
 * countdown ticks back through this activity. The setup order in onCreate matters, because the
 * camera setup relies on objects built by the menus. Leaving goes through showClose, which asks
 * for confirmation while recording; finish then dismisses the menus and releases views, dialogs
 * and LiveModel state.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.event.RefreshShootBgEvent;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.home.prompter.PrompterMainActivity;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootBeautyDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveGjDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveLookBgDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveMaterialBaseDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveMusicDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveSettingDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveSvgDialog;
import com.faceunity.R;
import com.zenbetix.music.bean.Music;
import com.zenbetix.music.event.MusicStatusChangedEvent;
import com.zenbetix.music.player.MusicPlayerService;
import com.dramerix.elbetra.assistant.databinding.ActivityShootBinding;
import com.dramerix.elbetra.assistant.databinding.DialogShootMenuRightBinding;
import com.dramerix.elbetra.assistant.databinding.DialogShootMenuTopBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the bottom shoot view, which is registered in initCameraData, and for
 * the beauty dialog. The three empty beauty callbacks and the empty sound callbacks accept the
 * events without doing anything.
 */
public class ShootActivity extends BaseLSOActivity implements IShootBottomViewListener, ShootBeautyDialog.OnListener {
    private ActivityShootBinding bind;
    private ShootCameraView cameraLayout;
    private ShootMenuLeftDialog shootMenuLeftDialog;
    private ShootMenuRightDialog shootMenuRightDialog;
    private ShootMenuTopDialog shootMenuTopDialog;
    private ShootMenuBottomDialog shootMenuBottomDialog;
    private ShootLiveSvgDialog svgDialog;
    private ShootLiveGjDialog gjDialog;
    private ShootBeautyDialog beautyDialog;
    private ShootLiveMusicDialog liveMusicDialog;
    private ShootLiveLookBgDialog bgDialog;
    private BottomShootView2 shootView;
    /**
     * Stays true until the first onResume has run. That pass returns before resuming bgView and
     * layerContainer.
     */
    private boolean isFirstLoad = true;
    /**
     * When true, the next onResume restarts the camera through onDelayedCameraRunnable after 2000
     * ms instead of at once. The flag clears itself after one use.
     */
    private boolean isOpenCameraOnOtherPageCode;

    /**
     * Nothing is launched when LiveModel.checkLiveSDK returns true. Otherwise the activity starts
     * only from the login or camera-permission callback.
     */
    public static void start(Activity act) {
        if (LiveModel.checkLiveSDK(act)) return;
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            act.startActivity(new Intent(act, ShootActivity.class));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityShootBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Keeps the display awake so it does not dim during a long preview or recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before initMenu and initCameraView, because switchTab writes the cutout index
        // into LiveModel.getToggleConfig().
        LiveModel.init("shoot_config");
        // initMenu must come before initCameraView. initCameraData calls switchTab, which touches
        // tabLayout, and then shootView.initShoot, and both objects are only assigned inside
        // initMenu.
        initMenu();
        initCameraView();
        initMusic();
    }

    private void initCameraView() {
        bind.bgView.loadDefaultBg();
        // This anonymous subclass lets the camera view hand its own child views back to the
        // activity, which places them in or takes them out of flLiveLayout.
        cameraLayout = new ShootCameraView(mAct) {
            @Override
            public void addCustomView(View view) {
                bind.flLiveLayout.addView(view);

            }

            @Override
            public void removeCustomView(View view) {

                bind.flLiveLayout.removeView(view);
            }
        };
        // The layer container gets the camera before initLiveConfig runs. initCameraData comes
        // last because switchTab calls cameraLayout directly.
        bind.layerContainer.initCamera(cameraLayout);
        cameraLayout.initLiveConfig();
        initCameraData();
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    private void initMenu() {
        shootMenuLeftDialog = new ShootMenuLeftDialog(this, new ShootMenuLeftDialog.IShootMenuLeftDialogListener() {
            @Override
            public void openTiCiQi() {
                ShootActivity.this.openTiCiQi();
            }

            @Override
            public void setCountTime(int state) {
                ShootActivity.this.setCountTime(state);
            }
        });
        shootMenuLeftDialog.show();
        // Each button in the right menu opens exactly one feature dialog.
        DialogShootMenuRightBinding rightMenuDialogBind = DialogShootMenuRightBinding.inflate(getLayoutInflater());
        rightMenuDialogBind.tvMenuBg.setOnClickListener(v -> showLookBgDialog());
        rightMenuDialogBind.tvMenuBeauty.setOnClickListener(v -> showBeautyDialog());
        rightMenuDialogBind.tvMenuLmGuajian.setOnClickListener(v -> showSvgDialog());
        rightMenuDialogBind.tvMenuGuajian.setOnClickListener(v -> showGjDialog());
        rightMenuDialogBind.tvMenuSetting.setOnClickListener(v -> showSettingDialog());
        rightMenuDialogBind.tvMenuSound.setOnClickListener(v -> showMusicDialog());

        shootMenuRightDialog = new ShootMenuRightDialog(this, rightMenuDialogBind.getRoot());
        shootMenuRightDialog.show();
        DialogShootMenuTopBinding topMenuDialogBind = DialogShootMenuTopBinding.inflate(getLayoutInflater());
        topMenuDialogBind.ivTitleBack.setOnClickListener(v -> showClose());
        topMenuDialogBind.ivTitleRight.setOnClickListener(v -> changeCameraAuto());
        // Kept in a field so switchTab can highlight the chosen tab, including when the cutout
        // changes from the settings dialog.
        tabLayout = topMenuDialogBind.tabLayout;
        topMenuDialogBind.tabLayout.setOnItemClickListener(this::switchTab);
        shootMenuTopDialog = new ShootMenuTopDialog(mAct, topMenuDialogBind.getRoot());
        shootMenuTopDialog.show();
        // The shoot view is wrapped in the bottom menu dialog here, but it is only given the
        // window and this listener later, in initCameraData.
        shootView = new BottomShootView2(this);
        shootMenuBottomDialog = new ShootMenuBottomDialog(mAct, shootView);
        shootMenuBottomDialog.show();

    }

    private void setCountTime(int state) {
        shootView.setCountTime(state);
    }


    @Override
    protected void initMusic() {
        // Replaces the base class's musicService with a fresh MusicPlayerService, which is what
        // the play, stop and close paths below use.
        musicService = new MusicPlayerService();
    }

    private void showMusicDialog() {
        // Built once and cached; later taps reshow the same instance.
        if (liveMusicDialog == null) {
            liveMusicDialog = new ShootLiveMusicDialog(mAct, new ShootLiveMusicDialog.IItemMusicListener() {
                @Override
                public void onPlayMusic(Music music) {
                    ShootActivity.this.onPlayMusic(music);
                    // Each song started from the dialog is also synced to the remote control.
                    RemoteControlHelper.syncUsedMusicData();
                }

                @Override
                public void onClose() {
                    ShootActivity.this.onMusicClose();
                }
            });
        }
        liveMusicDialog.show();
    }

    private void onPlayMusic(Music music) {
        musicService.play(music);
        if (liveMusicDialog != null) {
            liveMusicDialog.refresh();
        }
    }

    @Override
    public void onMusicClose() {
        if (musicService != null) {
            musicService.stop();
        }

        // Builds a status event here and sends it through onMusicStatusChanged. Closing from the
        // dialog therefore runs the same selection clearing and remote sync as a change coming
        // from the player.
        onMusicStatusChanged(new MusicStatusChangedEvent(false, false, 0L, true));
    }

    @Override
    public void onMusicStatusChanged(@NonNull MusicStatusChangedEvent event) {
        // A non-playing event clears the selected audio and refreshes the dialog. A stop event
        // also clears it. Every event ends with a remote-control sync.
        if (!event.isPlaying()) {
            LiveMusicModel.get().mSelectedAudio = null;
            if (liveMusicDialog != null) {
                liveMusicDialog.refresh();
            }
        }
        if (event.isStop()) {
            LiveMusicModel.get().mSelectedAudio = null;
        }
        RemoteControlHelper.syncUsedMusicData();
    }

    private void showSettingDialog() {
        // Unlike the other feature dialogs, this settings dialog is created anew on each tap and
        // not cached.
        new ShootLiveSettingDialog(mAct, new ShootLiveSettingDialog.IShootLiveSettingListener() {
            @Override
            public void onBgVolume(int progress) {
                ShootActivity.this.onBgVolume(progress);
            }

            @Override
            public void onAudioVolume(int progress) {
                ShootActivity.this.onMusicVolume(progress);
            }

            @Override
            public void onDismiss() {

            }


            @Override
            public void onLayerStrength(int progress, int type) {
                setLayerStrength(progress, type);
            }

            @Override
            public void onLayerColorMin(int progress, int type) {
                setLayerColorMin(progress, type);
            }

            @Override
            public void onLayerColorMax(int progress, int type) {
                setLayerColorMax(progress, type);
            }

            @Override
            public void onLayerCutout(int progress, int type) {
                // The cutout progress value is used directly as the tab index, so it goes through
                // the same path as a tab tap; type is ignored.
                switchTab(progress);

            }

            @Override
            public void onResolution(int progress) {
            }

            @Override
            public void onEncodeColorType(int state) {
                // The chosen encode colour type goes to the recorder in the shoot view.
                shootView.setRecordEncodeType(state);
            }


        }).show();
    }

    /**
     * The type argument is not used by this method or the two below. Each value reaches the camera
     * view only after it has been created.
     */
    public void setLayerStrength(int progress, int type) {
        if (cameraLayout != null) cameraLayout.setLayerStrength(progress);
    }

    public void setLayerColorMin(int progress, int type) {
        if (cameraLayout != null) cameraLayout.setLayerColorMin(progress);
    }

    public void setLayerColorMax(int progress, int type) {
        if (cameraLayout != null) cameraLayout.setLayerColorMax(progress);
    }

    @Override
    public void onBgVolume(int progress) {
        LiveModel.getToggleConfig().setBgVolume(progress);
        // Stores the volume in the toggle config and applies it right away to the background
        // video.
        bind.bgView.setBgVideoVolume(progress);
    }

    @Override
    public void onMusicVolume(int progress) {
        // After the base class handles the value, it is also saved in the toggle config.
        super.onMusicVolume(progress);
        LiveModel.getToggleConfig().setMusicVolume(progress);
    }


    private void showGjDialog() {
        if (gjDialog == null) {
            // The gj and svg dialogs share one listener interface, and both forward add, update
            // and delete to layerContainer. Layers from either dialog therefore live in the same
            // container.
            gjDialog = new ShootLiveGjDialog(this, new ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener() {
                @Override
                public void onUpdateLayerParams(@NonNull LayerEntity item) {
                    bind.layerContainer.onUpdateLiveStickerParamsEvent(item);
                }

                @Override
                public void onDelete(LayerEntity item) {
                    bind.layerContainer.onDeleteLayer(item);
                }

                @Override
                public void onAdd(LayerEntity item) {
                    bind.layerContainer.onAddLayer(item);
                }
            });
        }
        gjDialog.show();
    }

    private void showSvgDialog() {
        if (svgDialog == null) {
            svgDialog = new ShootLiveSvgDialog(this, new ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener() {
                @Override
                public void onUpdateLayerParams(@NonNull LayerEntity item) {
                    bind.layerContainer.onUpdateLiveStickerParamsEvent(item);
                }

                @Override
                public void onDelete(LayerEntity item) {
                    bind.layerContainer.onDeleteLayer(item);

                }

                @Override
                public void onAdd(LayerEntity item) {
                    bind.layerContainer.onAddLayer(item);
                }
            });
        }
        svgDialog.show();
    }

    private void showBeautyDialog() {
        // Returns without a dialog when checkSuperVip(7) returns true.
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(7)) return;

        if (beautyDialog == null) {
            beautyDialog = new ShootBeautyDialog(mAct, this);
        }
        // The floating menus are hidden while the beauty dialog is open and shown again on
        // dismiss. The dismiss listener is set again on each show.
        beautyDialog.setDialogDismissListener((dialog) -> showHideMenu(true));
        showHideMenu(false);
        beautyDialog.show();
    }

    private void showLookBgDialog() {
        if (bgDialog == null) {
            bgDialog = new ShootLiveLookBgDialog(this, new ShootLiveLookBgDialog.IShootLiveLookBgDialogListener() {
                @Override
                public void onItemClick(int pos, ShootBgEntity item) {
                    bind.bgView.updateBackGround(item, pos);
                }

                @Override
                public void onDelete(ShootBgEntity item) {
                    bind.bgView.deleteBackGround(item);
                }
            });
        }
        bgDialog.show();
        // Refreshed after show with the current background list, so edits made while the dialog
        // was closed appear.
        bgDialog.update(bind.bgView.getBgList());
    }

    private void initCameraData() {
        // The screen always starts on cutout tab 0, before the shoot view is set up.
        switchTab(0);
        shootView.initShoot(getWindow(), this);
    }

    /**
     * Keeps four places in step: the toggle config, the camera view, cutoutType and the tab
     * highlight. For example, a settings cutout of 2 stores 2, switches the camera to 2 and
     * selects tab 2.
     */
    @Override
    public void switchTab(int tabPosition) {
        LiveModel.getToggleConfig().setCameraCutout(tabPosition);
        cameraLayout.switchTab(tabPosition);
        cutoutType = tabPosition;
        if (tabLayout != null) tabLayout.onSelected(cutoutType);


    }

    @Override
    public void onSoundVolume(int status) {
    }

    @Override
    public void onSoundLoop(int status) {

    }


    private void openTiCiQi() {
        // Gated the same way as the beauty dialog, with checkSuperVip(22).
        if (LiveVipDialogModel.INSTANCE.checkSuperVip(22)) return;
        // While recording, a confirmation comes first. On OK the prompter opens and recording is
        // paused.
        if (shootView.isRecord()) {
            CommDialog commDialog = new CommDialog(mAct, "温馨提示", "作品还未保存是否确认返回？");
            commDialog.setDialogOkListener(dialog -> {
                PrompterMainActivity.start(this);
                shootView.recordVideoPause();
            });
            commDialog.show();
        } else {
            PrompterMainActivity.start(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to showClose, so an unsaved recording triggers the
        // same confirmation as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showClose() {
        // Finishes at once when not recording; otherwise only the dialog's OK button finishes.
        if (shootView.isRecord()) {
            CommDialog commDialog = new CommDialog(mAct, "温馨提示", "作品还未保存是否确认返回？");
            commDialog.setDialogOkListener(dialog -> finish());
            commDialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initFullStateBar();
        // A one-shot delayed restart of the camera; otherwise the preview restarts immediately.
        if (isOpenCameraOnOtherPageCode) {
            isOpenCameraOnOtherPageCode = false;
            if (cameraLayout != null) cameraLayout.postDelayed(onDelayedCameraRunnable, 2000);
        } else {
            onResumeCamera();
        }
        if (shootView != null) shootView.onResume();
        // The first resume returns here, so bgView and layerContainer are resumed only on later
        // returns to the screen.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }

        bind.bgView.onResume();
        bind.layerContainer.onResume();
    }

    /**
     * Starts the camera preview first, then runs the base class's camera resume.
     */
    protected void onResumeCamera() {
        cameraLayout.startPreview();
        super.onCameraResume();
    }

    /**
     * Held as a field so that postDelayed is given one fixed Runnable instance.
     */
    protected final Runnable onDelayedCameraRunnable = this::onResumeCamera;

    @Override
    protected void onPause() {
        super.onPause();
        // Background video, layers and shoot view are paused together, matching what onResume
        // resumes.
        bind.bgView.onPause();
        bind.layerContainer.onPause();
        if (shootView != null) shootView.onPause();
    }

    @Override
    public void finish() {
        // The four floating menus are separate dialogs tied to this activity, so they are
        // dismissed here along with the finish.
        super.finish();
        shootMenuLeftDialog.dismiss();
        shootMenuRightDialog.dismiss();
        shootMenuTopDialog.dismiss();
        shootMenuBottomDialog.dismiss();
        bind.layerContainer.onDestroy();
        if (shootView != null) shootView.onDestroy();
        if (gjDialog != null) gjDialog.onDestroy();
        if (liveMusicDialog != null) liveMusicDialog.onDestroy();
        if (shootView != null) shootView.onDestroy();
        if (gjDialog != null) gjDialog.onDestroy();
        if (liveMusicDialog != null) liveMusicDialog.onDestroy();
        if (svgDialog != null) svgDialog.onDestroy();
        // Releases the shared LiveModel state last, after the views and dialogs have been torn
        // down.
        LiveModel.onDestroy();
    }

    @Override
    public void onCountTimeShoot(int time) {
        // A positive time shows the number, so 3 shows "3". Zero or less hides the label with
        // INVISIBLE, which keeps its layout space, and clears the text.
        if (time > 0) {
            bind.tvCountDown.setVisibility(View.VISIBLE);
            bind.tvCountDown.setText(String.valueOf(time));
        } else {
            bind.tvCountDown.setVisibility(View.INVISIBLE);
            bind.tvCountDown.setText("");
        }
    }

    /**
     * Runs on the main thread through EventBus. It reloads every background and, if the background
     * dialog exists, pushes the new list into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShootBgEvent(RefreshShootBgEvent event) {
        bind.bgView.loadAllBg();
        if (bgDialog != null) bgDialog.update(bind.bgView.getBgList());
    }

    @Override
    public void setBeautificationOn(boolean beautificationOn) {
        // The beauty dialog's toggle goes straight to the camera view.
        cameraLayout.setBeautificationOn(beautificationOn);
    }

    @Override
    public void onChangeFilter() {

    }

    @Override
    public void onChangeBeauty(boolean isAll) {

    }

    @Override
    public void onChangeBody(boolean isAll) {

    }

    @Override
    public void onChangeSticker() {

    }

    @Override
    public void onChangeMakeup() {

    }

    @Override
    public void changeCameraAuto() {
        // The top-menu camera button switches between cameras through the camera view.
        cameraLayout.changeCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
