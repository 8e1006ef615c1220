package com.bridatix.editvideo;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.BackgroundDialog;
import com.bridatix.editvideo.dialog.SpecialEffectsDialog;
import com.bridatix.editvideo.dialog.StickerDialog;
import com.bridatix.editvideo.dialog.VideoSizeRatioDialog;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.bridatix.editvideo.popup.MosaicPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOExportType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen for the loaded clips. It creates its own presenter in initView and exposes the
 * player and the menu list to it through the contract view.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {


    RecyclerView rvVideoOperate;
    List<MediaBean> mediaList = new ArrayList<>();

    LSOLayerTouchView layerTouchView;

    /**
     * main pop
     */
    VideoSizeRatioDialog videoSizeRatioDialog;
    StickerDialog stickerDialog;
    SpecialEffectsDialog effectsDialog;
    BackgroundDialog backgroundDialog;
    ExportPopupWindow exportPopupWindow;
    MosaicPopupWindow mosaicWindow;


    EditIconManager iconManager;

    /**
     * 马赛克相关配置
     */
    LSOMosaicRect lsoMosaicRect;
    MosaicView2 mosaicView;

    ImageView addVideoIcon;
    ImageView deleteFrame;
    ImageView saveFrame;
    ImageView vPlay;
    LSOEditPlayer editPlayer;
    private boolean isAddVideo;
    LinearLayout llSound;
    RelativeLayout rlClip;
    RelativeLayout rlTime;
    CustomHorizontalScrollView scrollView;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    /**
     * Playhead time in microseconds, taken when the effects dialog opens; every MV preview added
     * from that dialog starts here.
     */
    private long addEffectTimeUs = 0L;

    @Override
    public LSOEditPlayer getLSOEditPlayer() {
        return editPlayer;
    }

    public RecyclerView getRvVideoOperate() {
        return rvVideoOperate;
    }

    /**
     * Builds the export popup once and reuses it. The height is 220dp plus the current heights of
     * rlTime and scrollView, read on the first call only, so later layout changes are not
     * reflected.
     */
    public void initExportPopupWindow() {
        if (exportPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null);
            int dip2px = MeasureUtil.dip2px(VideoEditorDemoActivity.this, 220) + rlTime.getHeight();

            exportPopupWindow = new ExportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, scrollView.getHeight() + dip2px, VideoEditorDemoActivity.this);
            exportPopupWindow.cancelEnable(true);
        }

        // An open popup is left as it is, and its button listeners are not reattached.
        if (exportPopupWindow.isShowing()) return;
        exportPopupWindow.setBottomPopup(rvVideoOperate);
        exportPopupWindow.btn360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the popup before starting the export at its resolution.
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_360P);

            }
        });
        exportPopupWindow.btn480.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_480P);

            }
        });
        exportPopupWindow.btn544.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_540P);

            }
        });
        exportPopupWindow.btn720.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_720P);

            }
        });
        exportPopupWindow.btn1088.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                editPlayer.startExport(LSOExportType.TYPE_1080P);

            }
        });
    }


    @Override
    protected void initHandler(Message message) {
        // Only message 1104 is handled, and it closes the activity; all other messages are
        // ignored.
        if (message.what == 1104) {
            finish();
        }
    }

    @Override
    public void initView() {

        findViews();

        // The presenter is created after the views are found and before the click handlers, which
        // call it.
        presenter = new EditVideoPresenter();
        presenter.attachView(this);

        initClickEvent();

        initLayerTouchView();

        //初始化自定义字幕布局
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(getApplicationContext());

        List<LSOAsset> lsoAssets = new ArrayList<>();
        // If any path fails to load, the whole setup stops. In that case the player, the menu, the
        // add-video icon and the play button are never wired.
        try {
            for (int i = 0; i < mediaList.size(); i++) {
                LSOAsset lsoAsset = new LSOAsset(mediaList.get(i).path);
                lsoAssets.add(lsoAsset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(VideoEditorDemoActivity.this, "视频加载失败.请查看打印信息");
            return;
        }

        // An empty media list aborts setup the same way a load failure does.
        if (lsoAssets.isEmpty()) {
            DemoUtil.showDialog(VideoEditorDemoActivity.this, "视频加载失败.请查看打印信息");
            return;
        }


        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that the selector was opened to add a video.
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });


        // The player must exist before the menu handlers run, because the effects case reads its
        // current time.
        initEditPlayer(lsoAssets);
        List<IconNameItem> date = new ArrayList<>();
        // Icons and titles are paired by index, so the icon array must be at least as long as the
        // title array.
        for (int i = 0; i < iconManager.getVideoMenuTitle().length; i++) {
            IconNameItem iconNameItem = new IconNameItem(iconManager.getVideoMenuIcon()[i], iconManager.getVideoMenuTitle()[i]);
            date.add(iconNameItem);
        }
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(date, VideoEditorDemoActivity.this);
        rvVideoOperate.setAdapter(mainMenuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoEditorDemoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoOperate.setLayoutManager(linearLayoutManager);
        mainMenuAdapter.setOnClickListener(new MainMenuAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position, String title) {

                // Opening any menu entry first clears the layers shown on the touch view.
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                // Positions follow the order of the icon manager's menu arrays.
                switch (position) {
                    case 0://裁剪

                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);

                        rlClip.setVisibility(View.VISIBLE);

                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);

                        int currentVideoIndex = -1;
                        if (!isPresenterNull()) {
                            currentVideoIndex = presenter.getCurrentVideoIndex();
                        }
                        // -1 means no main-track video is selected. The clip panel is already
                        // visible when this returns.
                        if (currentVideoIndex == -1) {
                            onToast(" 选中主轴视频传入索引不正确 ", false);
                            return;
                        }
                        thumbnailsManager.checkThumbnailsStrip(currentVideoIndex);
                        break;
                    case 1://字幕
                        initSubtitlePopupWindow();


                        break;
                    case 2://音频

                        llSound.setVisibility(View.VISIBLE);
                        rlClip.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        rvVideoOperate.setVisibility(View.GONE);


                        break;
                    case 3://贴纸
                        // Dialogs are created once. Their listeners are set again on every
                        // opening, so the callbacks see the current state.
                        if (stickerDialog == null) {
                            stickerDialog = new StickerDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_sticker, true);
                        }
                        stickerDialog.mAdapterContent.setOnStickerSelectListener(new StickerAdapter.OnStickerSelectListener() {
                            @Override
                            public void onSelected(ImageView preview, int position, StickerBean bean) {
                                LSOLayer bitmapLayer = null;

                                if (bean.isGif) {
                                    if (!isPresenterNull()) {
                                        bitmapLayer = presenter.addGifLayer(bean.path,
                                                "sticker",
                                                getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }

                                } else {
                                    if (!isPresenterNull()) {
                                        bitmapLayer = presenter.addBitmapLayer(bean.id,
                                                "sticker",
                                                getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker)).getLsoConcatVideoLayer();
                                    }
                                }

                                // A copy that is never reassigned, so the anonymous dismiss
                                // listener can capture it; bitmapLayer itself is assigned in two
                                // branches.
                                LSOLayer bitmapLayer1 = bitmapLayer;
                                if (bitmapLayer1 == null) {
                                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_add_sticker_fail), true);
                                    return;
                                }
                                // The new layer is selected only after the dialog closes. Each
                                // sticker pick replaces this listener, so only the last sticker
                                // added before closing is selected.
                                stickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (bitmapLayer1 != null) {
                                            selectLayer(bitmapLayer1);
                                        }
                                    }
                                });
                            }
                        });
                        stickerDialog.setBottom();
                        stickerDialog.show();

                        break;
                    case 4://特效

                        if (effectsDialog == null) {
                            effectsDialog = new SpecialEffectsDialog(VideoEditorDemoActivity.this, false, R.layout.dialog_specialeffects);
                        }
                        // Taken once per opening, not per click, so several previews share the
                        // same start time.
                        addEffectTimeUs = editPlayer.getCurrentTimeUs();
                        effectsDialog.setOnSpecialEffectsAddListener(new SpecialEffectsDialog.OnSpecialEffectsAddListener() {
                            @Override
                            public void OnCancel(boolean isMv) {
                                if (isPresenterNull()) return;
                                if (isMv) {
                                    presenter.cancelLSOMvEffect();
                                } else {
                                    presenter.cancelLSOEffect();
                                }
                            }

                            @Override
                            public void OnConfirm(boolean isMv) {
                                if (isPresenterNull()) return;

                                if (isMv) {
                                    presenter.addMvEffectComplete();
                                } else {
                                    presenter.addLSOEffectComplete();
                                }
                            }

                            @Override
                            public void OnSpecialEffectsAdd(int pos, SpecialEffectsBean model) {
                                if (isPresenterNull()) return;
                                if (model.isMv) {
                                    presenter.addLSOMvEffectPreview(model.colorPath, model.maskPath, addEffectTimeUs);
                                } else if (presenter.addLSOEffectPreview(model.jsonPath, true) == -1) {
                                    onToast(getResources().getString(R.string.add_fail), false);
                                }
                            }
                        });
                        effectsDialog.setBottom();
                        effectsDialog.show();
                        break;
                    case 5:
                        jumpToSelectorAc(1, 2000);
                        break;
                    case 6://马赛克

                        if (mosaicWindow == null) {
                            View view = getLayoutInflater().inflate(R.layout.popupwindow_mosaic, null);
                            int dip2px = MeasureUtil.dip2px(VideoEditorDemoActivity.this, 180);
                            mosaicWindow = new MosaicPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dip2px, VideoEditorDemoActivity.this);
                            mosaicWindow.cancelEnable(false);

                        }
                        // Resets the mosaic type on every opening, so the previous session's
                        // choice does not carry over.
                        mosaicWindow.setType(-1);
                        // With no presenter or no current layer the popup is not shown, and the
                        // type reset above has no visible effect.
                        final LSOLayer lsoLayer = !isPresenterNull() ? presenter.getCurrentLayer() : null;
                        if (lsoLayer == null) {
                            return;
                        }

                        mosaicWindow.setBottomPopup(rvVideoOperate);
                        mosaicWindow.setOnMosaicClickListener(new MosaicPopupWindow.OnMosaicClickListener() {
                            @Override
                            public void onMosaicClick(int type, float progress) {

                                if (type == 1) {
                                    if (lsoMosaicRect != null) {
                                        lsoMosaicRect.setPixelWidth(progress);
                                    }
                                }
                            }

                            @Override
                            public void onTypeChange(int type) {
                                if (type == 1) {
                                    // Every switch to type 1 adds a new rect, and the field keeps
                                    // only the newest one. Earlier rects stay on the layer until
                                    // cancel removes them all.
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    // The seek bar shows the width scaled by 100, so a pixel width
                                    // of 0.2 shows as 20.
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    // Only the most recently added rect is removed.
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Removes every mosaic rect on the layer, not just those added in
                                // this session. It runs only once a rect has ever been created,
                                // because the field is not reset between openings.
                                if (lsoMosaicRect != null) {
                                    lsoLayer.removeAllMosaicRect();
                                }
                            }
                        });

                        mosaicWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                presenter.unLockAllLayer();
                                mosaicView.setVisibility(View.GONE);
                            }
                        });
                        // Layers stay locked while the mosaic popup is open, and its dismiss
                        // listener unlocks them. Without a current layer the case returns earlier,
                        // so nothing is locked and the popup is not shown.
                        presenter.lockAllLayer();
                        break;

                    case 7:
                        jumpToSelectorAc(1, 1999);
                        break;


                    case 8://视频比例

                        // Unlike the other dialogs, the ratio dialog is recreated on every
                        // opening.
                        videoSizeRatioDialog = new VideoSizeRatioDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_proportion);
                        videoSizeRatioDialog.setBottom();
                        videoSizeRatioDialog.show();
                        videoSizeRatioDialog.setOnCheckVideoRatioListener(new VideoSizeRatioDialog.OnCheckVideoRatioListener() {

                            @Override
                            public void onCheckRatio(float rateX, float rateY, LSORatioType ratioType) {
                                if (isPresenterNull()) return;
                                presenter.setVideoSizeRatio(ratioType);
                            }
                        });
                        break;

                    case 9://虚拟背景

                        if (backgroundDialog == null) {
                            backgroundDialog = new BackgroundDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_background);
                        }
                        // With no presenter or no current connect layer the dialog is built but
                        // not shown.
                        if (isPresenterNull()) return;
                        final ConnectLayer connectLayer = presenter.getCurrentConnectLayer();
                        if (connectLayer == null) {
                            return;
                        }

                        // The seek bar starts at the current layer's blur level.
                        backgroundDialog.indicatorSeekBar.setProgressValue(connectLayer.getBackgroundBlurLevel());
                        backgroundDialog.indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onChangeStart(float value) {

                            }

                            @Override
                            public void onChangeEnd(float value) {

                            }

                            @Override
                            public void onProgressChange(float value) {
                                // The blur is applied as the bar moves, not only when dragging
                                // ends.
                                presenter.setVirtualBackground(value, backgroundDialog.isApplyAll());

                            }
                        });
                        backgroundDialog.setBottom();
                        backgroundDialog.show();


                        break;
                }
            }

        });
        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        initClipRv();
    }


}
