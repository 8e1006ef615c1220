/*
 * Runs the screen for recording a video with a virtual anchor. The screen holds a background view,
 * a layer container for stickers, text and the avatar, a subtitle view and a bottom record
 * control, with left, right and bottom menus shown as dialogs. Menu taps open feature dialogs, and
 * their listener callbacks route changes into the layer container, the background view, the music
 * service or XunFeiConfig. The avatar's text, speech volume and interrupt all pass through
 * XunFeiConfig. Lifecycle callbacks pause and resume the views, interrupt avatar playback on pause
 * and cancel recording on stop, and finish() releases the dialogs and LiveModel.
 */
package com.elbetra.assistants.ui.shoot.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.model.event.RefreshShootBgEvent;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.anchor.AnchorBean;
import com.elbetra.assistants.ui.live.anchor.LiveAnchorDialog;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorFontDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoAvatarDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoGjDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoLookBgDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoMenuBottomDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoMenuLeftDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoMenuRightDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoMusicDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoSettingDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoSvgDialog;
import com.elbetra.assistants.ui.shoot.anchor.dialog.AnchorVideoTextDialog;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveMaterialBaseDialog;
import com.faceunity.R;
import com.zenbetix.music.bean.Music;
import com.zenbetix.music.event.MusicStatusChangedEvent;
import com.zenbetix.music.player.MusicPlayerService;
import com.dramerix.elbetra.assistant.databinding.ActivityAnchorVideoBinding;
import com.dramerix.elbetra.assistant.databinding.DialogAnchorVideoMenuLeftBinding;
import com.dramerix.elbetra.assistant.databinding.DialogAnchorVideoMenuRightBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements IBottomViewListener so the bottom record view can report recording start and
 * completion back to this activity.
 */
public class AnchorVideoActivity extends BaseLSOActivity implements IBottomViewListener {

    /**
     * Cleared on the first onResume, so that call skips resuming the background and layer views
     * that onCreate has just set up.
     */
    private boolean isFirstLoad = true;
    private ActivityAnchorVideoBinding bind;
    /**
     * The three menu dialogs are created and shown in initMenu and dismissed in finish(), so they
     * are non-null once onCreate has run.
     */
    private AnchorVideoMenuBottomDialog shootMenuBottomDialog;
    private AnchorVideoMenuLeftDialog shootMenuLeftDialog;
    private AnchorVideoMenuRightDialog shootMenuRightDialog;
    private BottomShootView3 shootView;
    /**
     * Each feature dialog below is built on its first tap and then reused for later taps.
     */
    private AnchorVideoMusicDialog liveMusicDialog;
    private AnchorVideoGjDialog gjDialog;
    private AnchorVideoSvgDialog svgDialog;
    private AnchorVideoTextDialog anchorTextDialog;
    private AnchorFontDialog fontDialog;
    private AnchorVideoAvatarDialog anchorDialog;
    private AnchorVideoLookBgDialog bgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityAnchorVideoBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Keeps the display awake while this window is visible, so the screen does not turn off
        // during a long recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // LiveModel is initialised with this screen's config key before any of the steps below use
        // it.
        LiveModel.init("shoot_anchor_config");
        // initMenu creates shootView, and initCameraView later calls shootView.initShoot, so
        // swapping these two calls would hit a null shootView.
        initMenu();
        initCameraView();
        initMusic();
        initAnchorTextView();
    }

    private void initAnchorTextView() {
        // The placeholder text is overwritten with an empty string a few lines down, so the
        // subtitle starts blank.
        TextEntity entity = TextEntity.createFontEntity("这是根据台本生成的字幕");
        entity.isToggle = true;
        entity.anim = 0;
        entity.textSize = 40;
        entity.textStrokeColor = "#333333";
        entity.bgColor = "#00000000";
        entity.text = "";
        entity.setStartX(0);
        // Places the subtitle dp188 above the bottom of the live area; for example, with
        // sLiveHeight 1920 and dp188 500 it starts at y = 1420.
        entity.setStartY(LiveModel.sLiveHeight - LiveModel.dp188);
        bind.anchorText.updateView(entity);
        // From here on, each text that XunFeiConfig hands to this callback replaces the subtitle's
        // content.
        XunFeiConfig.setTextCallback(text -> bind.anchorText.setCustomText(text));
    }

    private void initCameraView() {
        // Starts from AnchorVideoModel's default background; AnchorVideoBgView copies that
        // background's id into AnchorVideoModel.curBgId.
        bind.bgView.loadDefaultBg();
        initCameraData();
    }

    @Override
    public int getStatesBarColor() {
        // The transparent status bar pairs with initFullStateBar in onResume.
        return R.color.transparent;
    }

    /**
     * Builds the three menus as dialogs, wiring each binding's buttons to the show methods before
     * the dialog is shown.
     */
    private void initMenu() {
        //左侧菜单
        DialogAnchorVideoMenuLeftBinding leftMenuDialogBind = DialogAnchorVideoMenuLeftBinding.inflate(getLayoutInflater());
        // The back arrow goes through showClose, the same path as the hardware back key, so an
        // active recording asks for confirmation before leaving.
        leftMenuDialogBind.ivTitleBack.setOnClickListener(v -> showClose());
        leftMenuDialogBind.tvMenuAnchor.setOnClickListener(v -> showAnchorDialog());
        leftMenuDialogBind.tvMenuAnchorText.setOnClickListener(v -> showAnchorTextDialog());
        shootMenuLeftDialog = new AnchorVideoMenuLeftDialog(this, leftMenuDialogBind.getRoot());
        shootMenuLeftDialog.show();

        //右侧菜单
        DialogAnchorVideoMenuRightBinding rightMenuDialogBind = DialogAnchorVideoMenuRightBinding.inflate(getLayoutInflater());
        rightMenuDialogBind.tvMenuBg.setOnClickListener(v -> showLookBgDialog());

        rightMenuDialogBind.tvMenuText.setOnClickListener(v -> showAnchorTextDialog());
        rightMenuDialogBind.tvMenuLmGuajian.setOnClickListener(v -> showSvgDialog());
        rightMenuDialogBind.tvMenuGuajian.setOnClickListener(v -> showGjDialog());
        rightMenuDialogBind.tvMenuSetting.setOnClickListener(v -> showSettingDialog());
        rightMenuDialogBind.tvMenuSound.setOnClickListener(v -> showMusicDialog());
        rightMenuDialogBind.tvMenuText.setOnClickListener(v -> showFontDialog());
        shootMenuRightDialog = new AnchorVideoMenuRightDialog(this, rightMenuDialogBind.getRoot());
        shootMenuRightDialog.show();

        //底部菜单
        shootView = new BottomShootView3(this);
        // The bottom dialog hosts shootView, the record control whose callbacks this activity
        // receives.
        shootMenuBottomDialog = new AnchorVideoMenuBottomDialog(mAct, shootView);
        shootMenuBottomDialog.show();
    }

    //文字管理
    private void showFontDialog() {
        // A true result from the VIP check stops the dialog from opening; showAnchorDialog uses
        // the same guard.
        if (LiveVipDialogModel.INSTANCE.checkVip(23)) return;
        // Its listener edits text layers in layerContainer: reload re-checks every font, and add,
        // remove and update act on a single entity.
        if (fontDialog == null) {
            fontDialog = new AnchorFontDialog(mAct, new AnchorFontDialog.ILiveFontDialogListener() {
                @Override
                public void reload(@NotNull List<TextEntity> allFonts) {
                    //重新加载所有字体
                    bind.layerContainer.checkFonts(allFonts);
                }

                @Override
                public void add(@NonNull TextEntity entity) {
                    bind.layerContainer.addFontLayer(entity);
                }

                @Override
                public void remove(@NonNull TextEntity entity) {
                    bind.layerContainer.removeLayerFont(entity);
                }

                @Override
                public void update(@NonNull TextEntity entity) {
                    bind.layerContainer.updateFont(entity);
                }
            });
        }
        fontDialog.show();
    }

    //虚拟形象
    private void showAnchorDialog() {
        if (LiveVipDialogModel.INSTANCE.checkAnchorVip()) return;
        if (anchorDialog == null) {
            // The avatar dialog's callbacks go to the public methods below, so the dialog and
            // other callers share one path into XunFeiConfig and the layer container.
            anchorDialog = new AnchorVideoAvatarDialog(mAct, new LiveAnchorDialog.ILiveStickerDialogListener() {
                @Override
                public void onPlayText(@NonNull AnchorTextEntity item) {
                    onAnchorAddText(item);
                }

                @Override
                public void onEndPlayText() {
                    onAnchorInterrupt();
                }

                @Override
                public void onChangeVolume(int volume) {
                    onChangeAnchorVolume(volume);
                }

                @Override
                public void onAddStickerData(@NonNull AnchorBean bean) {
                    onAddAnchor(bean);
                }

                @Override
                public void onDelete() {
                    onRemoveAnchor();
                }
            });
        }
        anchorDialog.show();
    }

    //添加虚拟形象
    public void onAddAnchor(AnchorBean bean) {
        // The avatar is placed using the cached default layer, and the dialog's selection is then
        // re-synced with the new state.
        LayerEntity defaultLayer = LiveCacheLayerModel.getAnchorDefaultLayer();
        bind.layerContainer.addAnchorLayer(defaultLayer, bean);
        if (anchorDialog != null) anchorDialog.syncSelection();
    }

    public void onRemoveAnchor() {
        // Removal goes through onAnchorStop, then re-syncs the dialog selection the same way as
        // after an add.
        onAnchorStop();
        if (anchorDialog != null) anchorDialog.syncSelection();
    }

    //形象音量
    public void onChangeAnchorVolume(int volume) {
        // The volume is stored in LiveModel and applied to XunFeiConfig in the same step.
        LiveModel.putAnchorVolume(volume);
        XunFeiConfig.onChangeAnchorVolume(volume);
    }

    public void onAnchorAudio(byte[] bytes, int state) {
        XunFeiConfig.addAudio(bytes, state);
    }

    public void onAnchorAddText(AnchorTextEntity entity) {
        XunFeiConfig.addText(entity);
    }

    //点击动作
    public void onAnchorAddAction(String action) {
        XunFeiConfig.addAction(action);
    }

    //暂停音频播放
    public void onAnchorInterrupt() {
        // Called by both text dialogs' end callbacks and by onPause, so avatar playback stops when
        // the screen leaves the foreground.
        XunFeiConfig.interrupt();
    }

    //移除虚拟形象
    public void onAnchorStop() {
        bind.layerContainer.onRemoveAnchor(true);
    }

    public void onAnchorDestroy() {
        XunFeiConfig.destroy();
    }

    private void setCountTime(int time) {
        shootView.setCountTime(time);
    }

    @Override
    protected void initMusic() {
        // Overrides the base class's initMusic and sets the inherited musicService field to a
        // plain MusicPlayerService.
        musicService = new MusicPlayerService();
    }

    private void showMusicDialog() {
        if (liveMusicDialog == null) {
            liveMusicDialog = new AnchorVideoMusicDialog(mAct, new AnchorVideoMusicDialog.IItemMusicListener() {
                @Override
                public void onPlayMusic(Music music) {
                    AnchorVideoActivity.this.onPlayMusic(music);
                }

                @Override
                public void onClose() {
                    onMusicClose();
                }
            });
        }
        liveMusicDialog.show();
    }

    private void onPlayMusic(Music music) {
        // After playback starts, the dialog is refreshed so its list reflects the new state.
        musicService.play(music);
        if (liveMusicDialog != null) liveMusicDialog.refresh();
    }

    @Override
    public void onMusicClose() {
        if (musicService != null)
            musicService.stop();

        // Passes a synthetic status event through onMusicStatusChanged, so the selection reset and
        // the remote-control sync run just as for a change the service reports.
        onMusicStatusChanged(new MusicStatusChangedEvent(false, false, 0L, true));
    }

    @Override
    public void onMusicStatusChanged(MusicStatusChangedEvent event) {
        // Any non-playing state clears the selected audio and refreshes the dialog. A stop also
        // clears the selection, without a refresh.
        if (!event.isPlaying()) {
            LiveMusicModel.get().mSelectedAudio = null;
            if (liveMusicDialog != null) {
                liveMusicDialog.refresh();
            }
        }

        if (event.isStop()) {
            LiveMusicModel.get().mSelectedAudio = null;
        }

        // Runs on every status change, whether music is playing or not.
        RemoteControlHelper.syncUsedMusicData();
    }

    private void showSettingDialog() {
        // Unlike the other feature dialogs, the settings dialog is built fresh on each tap and not
        // kept.
        new AnchorVideoSettingDialog(mAct, new AnchorVideoSettingDialog.IShootLiveSettingListener() {
            @Override
            public void onBgVolume(int volume) {
                AnchorVideoActivity.this.onBgVolume(volume);

            }

            @Override
            public void onAudioVolume(int volume) {
                AnchorVideoActivity.this.onMusicVolume(volume);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onEncodeColorType(int encodeType) {
                // The encode type goes to shootView, which applies it to recording.
                shootView.setRecordEncodeType(encodeType);
            }
        }).show();
    }

    @Override
    public void onBgVolume(int volume) {
        // Stored in the toggle config and applied to the background video at once.
        LiveModel.getToggleConfig().setBgVolume(volume);
        bind.bgView.setBgVideoVolume(volume);
    }

    @Override
    public void onMusicVolume(int volume) {
        // The base class handles the music volume first, and the value is then stored in the
        // toggle config.
        super.onMusicVolume(volume);
        LiveModel.getToggleConfig().setMusicVolume(volume);
    }

    private void showGjDialog() {
        if (gjDialog == null) {
            // The Gj and Svg dialogs share one listener interface and send add, update and delete
            // straight to layerContainer.
            gjDialog = new AnchorVideoGjDialog(this, new ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener() {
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
            svgDialog = new AnchorVideoSvgDialog(this, new ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener() {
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

    private void showAnchorTextDialog() {
        if (anchorTextDialog == null) {
            // The text dialog only drives XunFeiConfig: play passes the item to onAnchorAddText,
            // and end interrupts playback.
            anchorTextDialog = new AnchorVideoTextDialog(mAct, new AnchorVideoTextDialog.IAnchorTextDialogListener() {
                @Override
                public void onEndPlayText() {
                    onAnchorInterrupt();
                }

                @Override
                public void onPlayText(@NonNull AnchorTextEntity item) {
                    onAnchorAddText(item);
                }
            });
        }
        anchorTextDialog.show();
    }


    //背景切换
    private void showLookBgDialog() {
        if (bgDialog == null) {
            // A selection passes the item and its list position to the background view; delete
            // removes the item there.
            bgDialog = new AnchorVideoLookBgDialog(this, new AnchorVideoLookBgDialog.IShootLiveLookBgDialogListener() {
                @Override
                public void onItemClick(int position, ShootBgEntity item) {
                    bind.bgView.updateBackGround(item, position);
                }

                @Override
                public void onDelete(ShootBgEntity item) {
                    bind.bgView.deleteBackGround(item);
                }
            });
        }
        bgDialog.show();
        // Pushed after every show, so the dialog always gets the background view's current list,
        // including entries added since the dialog was built.
        bgDialog.update(bind.bgView.getBgList());
    }

    private void initCameraData() {
        // switchTab comes from the base class and runs before initShoot.
        switchTab(0);
        // Passing this registers the activity as the listener that receives onRecordStart and
        // onRecordComplete.
        shootView.initShoot(getWindow(), this);
        // The watermark layer is added one second later on the main thread through postDelayed,
        // not during onCreate.
        bind.layerContainer.postDelayed(() -> {
            bind.layerContainer.addWaterLayer();
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and sent to showClose, so the system never finishes
        // the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showClose() {
        // While recording is active, leaving needs the user's confirmation in a dialog; otherwise
        // the activity finishes at once.
        if (shootView.isRecord()) {
            new CommDialog(mAct, "温馨提示", "作品还未保存是否确认返回？").setDialogOkListener(t -> finish()).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initFullStateBar();
        // shootView resumes on every onResume, including the first.
        if (shootView != null) {
            shootView.onResume();
        }
        // On the first resume the views were just set up in onCreate, so only later resumes, after
        // an onPause, call their onResume.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }
        bind.bgView.onResume();
        bind.layerContainer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause mirrors resume but runs every time, and it also interrupts avatar playback.
        bind.bgView.onPause();
        bind.layerContainer.onPause();
        onAnchorInterrupt();
        if (shootView != null) {
            shootView.onPause();
        }
    }

    @Override
    public void finish() {
        // Teardown happens here rather than in onDestroy, so it runs whenever showClose or the
        // back key finishes the activity. The menu dialogs are dismissed without null checks,
        // which is valid once onCreate has run.
        super.finish();
        shootMenuLeftDialog.dismiss();
        shootMenuRightDialog.dismiss();
        shootMenuBottomDialog.dismiss();
        bind.layerContainer.onDestroy();
        if (shootView != null)
            shootView.onDestroy();
        if (gjDialog != null)
            gjDialog.onDestroy();
        if (liveMusicDialog != null)
            liveMusicDialog.onDestroy();
        if (anchorTextDialog != null)
            anchorTextDialog.onDestroy();
        if (fontDialog != null)
            fontDialog.onDestroy();
        if (anchorDialog != null)
            anchorDialog.onDestroy();
        if (svgDialog != null)
            svgDialog.onDestroy();
        // LiveModel is released last, after the layer container and the dialogs.
        LiveModel.onDestroy();
    }

    /**
     * Delivered by EventBus on the main thread: backgrounds are reloaded from the database, then
     * the background dialog is refreshed if it has ever been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShootBgEvent(RefreshShootBgEvent event) {
        bind.bgView.loadAllBg();
        if (bgDialog != null) {
            bgDialog.update(bind.bgView.getBgList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecordStart() {
        // When recording starts, XunFeiConfig's current text entity is sent back through
        // onAnchorAddText, and layerContainer re-checks its fonts without a list argument.
        onAnchorAddText(XunFeiConfig.getCurAnchorTextEntity());
        bind.layerContainer.checkFonts();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shootView != null) {
            // Leaving the foreground cancels any recording in progress.
            shootView.onCancelRecord();
        }
    }

    public boolean isRecord() {
        // Read by AnchorVideoModel.checkRecord to block actions during recording. It needs
        // shootView, which is non-null after onCreate.
        return shootView.isRecord();
    }

    @Override
    public void onRecordComplete() {
        // Clears the subtitle once recording completes.
        bind.anchorText.setText("");
    }
}
