package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.VolumeDialog;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.manager.DraftBoxConcatItem;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.VoiceRecordingPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.OnObdeTixErrorListener;
import com.lansosdk.box.OnObdeTixPlayProgressListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    /**
     * 使用视频缓存配置加载草稿
     * use video cache configuration to load draft
     *
     * @param context            设备上下文 device context
     * @param cacheConfiguration 视频缓存配置 video cache configuration
     */
    public static void loadFromDraftBox(Context context, VideoCacheConfiguration cacheConfiguration) {
        if (cacheConfiguration == null) return;
        // The draft and its configuration are handed over through static fields that getIntentData
        // reads. cacheConfiguration is stored even when parsing yields no draft and the activity
        // is not started.
        VideoEditorDemoActivity.cacheConfiguration = cacheConfiguration;
        String readFile = FileUtil.readFile(cacheConfiguration.getJsonPath());
        draftBox = JSON.parseObject(readFile, DraftBox.class);

        if (draftBox != null) {
            Intent intent = new Intent(context, VideoEditorDemoActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // Without it, Android throws at startActivity.
            if (!(context instanceof Activity))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static VideoCacheConfiguration cacheConfiguration;
    private static DraftBox draftBox;
    ImageView vPlay;
    TextView tvTimeCurrent;
    TextView tvTimeTotal;
    LSOEditPlayer editPlayer;
    CustomHorizontalScrollView scrollView;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    RecyclerView rvVideoOperate;
    LSOLayerTouchView layerTouchView;
    List<ClipBean> clipList;
    List<ClipBean> pipList;
    ClipAdapter clipAdapter;
    ImageView deleteFrame;
    ImageView saveFrame;
    RelativeLayout rlClip;
    MosaicView2 mosaicView;
    TextStylePopupWindow textStylePopupWindow;
    SubmenuPopupWindow submenuWindow;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    VolumeDialog volumeDialog;
    List<MediaBean> mediaList = new ArrayList<>();
    ValueAnimator subtitleEditAnimatorOutPop;
    LinearLayout textStyleEditContainer;
    EditText inputText;
    CustomText customText = new CustomText();
    LSOLayer textLayer;

    /**
     * 初始化录音弹窗
     * Initialize recording pop-up
     */
    private void initVoiceRecordingPopupWindow() {
        // The popup takes the timeline's height. This height is 0 if the scroll view has not been
        // laid out yet.
        int h = scrollView.getHeight();
        voiceRecordingPopupWindow = new VoiceRecordingPopupWindow(
                getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null),
                ViewGroup.LayoutParams.MATCH_PARENT, h, this);
        voiceRecordingPopupWindow.cancelEnable(true);

        // Without a presenter the popup is still created, but it gets no add listener and no
        // bottom anchor.
        if (isPresenterNull()) return;
        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String path, long duration) {
                // Checks run in this order: the file exists, then the format is supported, then
                // the layer is added. Each failure shows its own toast and stops.
                if (!FileUtil.dirIfNotExist(path)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(path)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // A null audio layer means the presenter did not insert the recording at that
                // start time.
                if (presenter.addAudioLayer(path, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string.jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                }
            }
        });
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);
    }

    private void initVolumeDialog(final LayerWrapper commonLayer) {
        // The dialog is created once and reused. The listeners are replaced on every call, so they
        // always act on the layer passed in this time.
        if (volumeDialog == null)
            volumeDialog = new VolumeDialog(this, true, R.layout.dialog_volume);
        volumeDialog.setBottom();
        volumeDialog.show();

        // The original volume is captured so that closing the dialog restores it. The slider
        // applies each change live on release, and confirm keeps the last value.
        final float former = commonLayer.getLsoConcatVideoLayer().getAudioVolume();
        volumeDialog.seekBarSpeed.setProgressValue(former);
        volumeDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(progress);
            }
        });

        volumeDialog.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();
                commonLayer.getLsoConcatVideoLayer().setAudioVolume(former);
            }
        });
        volumeDialog.iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeDialog.dismiss();
            }
        });
    }

    /**
     * 添加图片
     * * add pictures
     *
     * @param ls 需要添加的图片集合 List of pictures to add
     */
    private void insertPicture(List<MediaBean> ls) {
        try {
            if (isPresenterNull()) return;
            // Any exception from connectLayer is reported as a failed picture add instead of
            // propagating.
            presenter.connectLayer(ls);
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_to_add_picture_fail), false);
        }
    }

    /**
     * 跳转选择器文件，并传入相关参数
     * Jump to selector file and pass in related parameters
     *
     * @param maxCount    最大数量
     * @param requestCode 请求码
     */
    private void jumpToSelectorAc(int maxCount, int requestCode) {
        Intent intent = new Intent(VideoEditorDemoActivity.this, VideoEditSelectorResActivity.class);
        // A non-positive maxCount falls back to 20, and a non-positive requestCode falls back to
        // 1998. The result is always requested with code 1666, whatever requestCode is.
        intent.putExtra("max_count", maxCount <= 0 ? 20 : maxCount);
        intent.putExtra("result_code", requestCode <= 0 ? 1998 : requestCode);
        if (null != localMediaLoader.getAddedPathList() && !isPresenterNull()) {
            // 记录主流程的图层以及水印、画中画图层的路径为已添加
            // Record the paths of the main layers and of the watermark / picture-in-picture layers as added
            localMediaLoader.getAddedPathList().clear();
            for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
            }

            for (int i = 0; i < ((EditVideoPresenter) presenter).getAddedLayers().size(); i++) {
                if (presenter.getAddedLayersByIndex(i).getLsoLayer() == null) continue;
                if (presenter.getAddedLayersByIndex(i).getLsoLayer().getTag()
                        .equalsIgnoreCase("water_mark")
                        || presenter.getAddedLayersByIndex(i).getLsoLayer().getTag()
                        .equalsIgnoreCase("pip"))
                    localMediaLoader.getAddedPathList().add(presenter.getAddedLayersByIndex(i).getPath());
            }
        }
        startActivityForResult(intent, 1666);
    }

    /**
     * 通过草稿箱加载文件
     * load files through draft box
     */
    private void loadFromDraftBox() {
        if (!isPresenterNull())
            presenter.loadDraftBox(draftBox);
    }


    @Override
    public void getIntentData() {
        if (draftBox != null) {
            if (mediaList == null) mediaList = new ArrayList<>();
            // Only the path of each draft concat item is carried into mediaList. The rest of the
            // draft is applied later through loadDraftBox.
            for (int i = 0; i < draftBox.getConcatItems().size(); i++) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.path = ((DraftBoxConcatItem) draftBox.getConcatItems().get(i)).getPath();
                mediaList.add(mediaBean);
            }
            showLoading(" 正在加载草稿...");
        } else {
            // A session opened from the selector must not save into the previous draft's
            // configuration. The selections are copied and then cleared from the loader so they do
            // not carry over.
            cacheConfiguration = null;
            mediaList.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelAllSelectedOrAdded();
        }
    }

    /**
     * 重设 触摸层的 宽高
     */
    private void resetLayerTouchView() {
        ViewGroup.LayoutParams params = layerTouchView.getLayoutParams();
        // Layout params are reassigned only when the size differs, which avoids requesting a
        // relayout on every call.
        if (params.height != editPlayer.getViewHeight() || params.width != editPlayer.getViewWidth()) {
            params.height = editPlayer.getViewHeight();
            params.width = editPlayer.getViewWidth();
            layerTouchView.setLayoutParams(params);
        }
    }

    /**
     * 保存到草稿箱，将相关信息和第一张缩略图保存到草稿箱中
     * Save the relevant information and the first thumbnail to the draft box.
     */
    private void saveToDraftBox() {
        if (isPresenterNull()) return;
        // Nothing is saved unless the first thumbnail strip has at least one bitmap, because that
        // bitmap becomes the draft cover.
        if (thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail() == null
                || thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().size() == 0)
            return;
        presenter.saveToDraftBox(cacheConfiguration, (Bitmap) thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().get(0));
    }

    /**
     * 开始播放
     * Start playing
     */
    private void startPlayback() {
        editPlayer.start();
        vPlay.setImageResource(R.drawable.ic_video_stop);
    }

    /**
     * 刷新总播放时长和当前时刻
     * Refresh the total play time and current time
     */
    private void refreshTime() {
        if (isPresenterNull()) return;
        // updateVideoInfo runs first so that the total duration shown is current.
        presenter.updateVideoInfo();
        tvTimeTotal.setText(" / " + TimeUtil.generateTime(presenter.getTotalDurationUs()));
        tvTimeCurrent.setText(TimeUtil.generateTime(editPlayer.getCurrentTimeUs()));
    }

    /**
     * 暂停播放
     * Pause playback
     */
    private void pausePlayback() {
        editPlayer.pause();
        vPlay.setImageResource(R.drawable.ic_video_play);
    }

    /**
     * 替换视频操作
     * replace video operations
     *
     * @param bean 媒体库资源对象 media library resources object
     */
    private void replaceVideo(MediaBean bean) {

        try {
            if (isPresenterNull()) return;
            presenter.replaceVideoLayer(bean);
            // The clip panel and frame buttons are hidden only after a successful replace. If
            // replaceVideoLayer throws, they stay as they were.
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.jianying_popup_AeReplaceResPopupWindow_XML_replace_fail), true);
        }
    }

    /**
     * 选中图层：无标签的为主流程图层，其余按标签弹出对应的操作窗口
     *
     * @param layer LSOLayer
     */
    private void selectLayer(LSOLayer layer) {

        // A layer with an empty tag belongs to the main concatenated track. Tagged layers are the
        // added ones, such as sticker, watermark, subtitle and pip. A null layer also goes down
        // the main-track branch, because the tag check is skipped.
        if (layer == null || layer.getTag().isEmpty()) {
            //通过layer的引用寻找在Layers集合中所属的位置
            int index = presenter.findConnectLSOLayer(layer);
            if (index != -1) {
                layerTouchView.setLayer(editPlayer, layer);
                // Re-selecting the strip that is already checked only rebinds the touch view. The
                // clip panel and popups are left unchanged.
                if (thumbnailsManager.getCheckedIndex() == index) return;
                thumbnailsManager.checkThumbnailsStrip(index);
                refreshClipAdapterItem(true);
                rlClip.setVisibility(View.VISIBLE);
                if (submenuWindow != null) submenuWindow.dismiss();
                if (textStylePopupWindow != null) textStylePopupWindow.dismiss();
                return;
            }
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add_video), true);
            return;
        } else {
            if (isPresenterNull()) return;
            TotalLayer totalLayer = presenter.findAddedLSOLayer(layer);
            if (totalLayer == null) {
                onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_add), true);
                return;
            }
            int addedLayerPosition = presenter.findAddedLSOLayerPosition(layer);
            if (addedLayerPosition != -1) {
                thumbnailsManager.cancelCheck();
                timeLinesManager.setCheckBodyByIndex(addedLayerPosition, true);
                if (layer.getTag().equals("sticker")) {
                    initSettingPopupWindow(getResources().getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", totalLayer);
                } else if (layer.getTag().equals("water_mark")) {
                    initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", totalLayer);
                } else if (layer.getTag().equals("subtitle")) {
                    // Kept in the field so that the text watcher and updateTextLayer act on this
                    // subtitle layer.
                    textLayer = totalLayer.getLsoLayer();
                    showSubtitleEditPopup((TextInfo) totalLayer.getLsoLayer().getUserObject());
                } else if (layer.getTag().equals("pip")) {
                    if (submenuWindow != null) submenuWindow.dismiss();
                    if (textStylePopupWindow != null) textStylePopupWindow.dismiss();
                    refreshPipClipAdapterItem(totalLayer);
                    rlClip.setVisibility(View.VISIBLE);
                } else {
                    // For an unknown tag the thumbnail check is still cancelled and the timeline
                    // body is still checked, but the touch view is not bound.
                    return;
                }
                layerTouchView.setLayer(editPlayer, layer);
                return;
            }
            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_check_no_timer_shaft), true);
        }
    }

    /**
     * 刷新片段操作列表条目  Refresh CLip OperationList
     */
    private void refreshClipAdapterItem(boolean isView) {
        if (isPresenterNull()) return;
        // The clip menu is addressed by fixed positions, so clipList must hold at least 11
        // entries. Entry 8 is enabled only when more than one layer is connected.
        if (presenter.getConnectLayersSize() <= 1) {
            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }
        // Entries 4, 5, 9 and 10 are disabled when the current layer is a concatenated bitmap
        // layer.
        if (presenter.getCurrentLayer().isConcatBitmapLayer()) {
            clipList.get(4).setEdit(false);
            clipList.get(5).setEdit(false);
            clipList.get(9).setEdit(false);
            clipList.get(10).setEdit(false);
        } else {
            clipList.get(4).setEdit(true);
            clipList.get(5).setEdit(true);
            clipList.get(9).setEdit(true);
            clipList.get(10).setEdit(true);
        }

        // isView swaps the menu back to the main clip list and re-initialises the adapter.
        // Otherwise only the enabled flags are refreshed.
        if (isView) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        clipAdapter.notifyDataSetChanged();
    }

    private void refreshPipClipAdapterItem(TotalLayer totalLayer) {
        clipAdapter.replaceData(pipList);
        initPipClipAdapter(totalLayer);
        clipAdapter.notifyDataSetChanged();
    }

    /**
     * 设置马赛克视图的大小和可移动范围
     */
    private void setMosaicViewSize(final LSOMosaicRect mosaicRect) {
        mosaicRect.setEnable(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mosaicView.getLayoutParams();
        layoutParams.width = editPlayer.getWidth();
        layoutParams.height = editPlayer.getHeight();
        mosaicView.setLayoutParams(layoutParams);
        mosaicView.setVisibility(View.VISIBLE);

        final RectF layerRectF = new RectF();
        // The mosaic is limited to the current layer's rectangle in view coordinates, while the
        // mosaic view itself is sized to the whole player.
        LSORect rect = presenter.getCurrentLayer().getCurrentRectInView();
        layerRectF.left = rect.x;
        layerRectF.top = rect.y;
        layerRectF.right = rect.x + rect.width;
        layerRectF.bottom = rect.y + rect.height;

        mosaicView.setLimitRectF(layerRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            // A single LSORect is reused for every move event. Each move overwrites it and passes
            // it along with the layer's on-screen width and height.
            LSORect lsoRect = new LSORect(0f, 0f, 0f, 0f);

            @Override
            public void onMove(float x, float y, float width, float height) {

                lsoRect.x = x;
                lsoRect.y = y;
                lsoRect.width = width;
                lsoRect.height = height;

                if (mosaicRect != null) {
                    mosaicRect.setMosaicRect2(lsoRect, layerRectF.width(), layerRectF.height());
                }
            }
        });
    }

    /**
     * 开启预览
     */
    private void startPreview() {
        editPlayer.startPreview(true);
        // The listeners are attached after the preview starts. An SDK error dismisses the loading
        // dialog before the failure dialog is shown.
        editPlayer.setOnErrorListener(new OnObdeTixErrorListener() {
            @Override
            public void onObdeTixError(int errorType) {
                if (null != loadingUtil)
                    loadingUtil.dismiss();
                DemoUtil.showDialog(VideoEditorDemoActivity.this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));
            }
        });
        editPlayer.setOnObdeTixPlayProgressListener(new OnObdeTixPlayProgressListener() {
            @Override
            public void onObdeTixPlayProgress(long currentUS, int checkTag) {
                scrollToTime(currentUS, checkTag);
                tvTimeCurrent.setText(TimeUtil.generateTime(currentUS));
            }
        });
    }

    /**
     * 根据传入的值来滑动画布
     *
     * @param time    time
     * @param checkId checkID/touchMode
     */
    private void scrollToTime(long time, int checkId) {
        int scrollLength = getScrollLengthByTime(time);
        // This is the inverse of the mapping in distanceTransTimeAndSeekTo. Time zero sits at the
        // minimum scroll distance, not at scroll position 0.
        scrollView.setScrollX((int) (scrollLength + scrollView.getMinScrollDistance()));
        // A check tag of 100 pauses playback and also pauses any voice recording whose popup is
        // showing.
        if (checkId == 100) {
            pause();
            if (null != voiceRecordingPopupWindow && voiceRecordingPopupWindow.isShowing()) {
                voiceRecordingPopupWindow.pauseRecord();
            }
        }
    }

    /**
     * 回到视频开始处
     * Return to the beginning of the video
     */
    public void backToVideoStart() {
        if (isPresenterNull()) return;
        // Returning to the start seeks to the cut start of the first clip rather than to time
        // zero.
        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();
        pause();
    }

    private void updateTextLayer(CustomText customText, final LSOLayer textLayer) {
        if (customText == null || textLayer == null) return;
        customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                textLayer.switchBitmapWithRecycle(bitmap, true);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 弹出编辑字幕窗口
     *
     * @param textInfo 文字对象
     */
    private void showSubtitleEditPopup(TextInfo textInfo) {
        if (null == inputText || null == textInfo) return;

        customText.loadTextInfo(textInfo);
        inputText.setText(textInfo.getContent());
        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());
        subtitleEditAnimatorOutPop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                textStyleEditContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The animation runs only while the container is still offset. A container already in
        // place is not animated again.
        if (textStyleEditContainer.getTranslationY() != 0) {
            subtitleEditAnimatorOutPop.start();
        }

        pause();
        scrollView.setVisibility(View.GONE);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // customText and textLayer here are the activity fields, not parameters. The
                // watcher therefore edits whichever subtitle layer selectLayer stored last.
                if (customText == null || textLayer == null) return;
                // Text that differs only in letter case from the current content is ignored, so no
                // new bitmap is rendered for it.
                if (customText.getContent().equalsIgnoreCase(editable.toString())) return;
                customText.setContent(editable.toString());
                updateTextLayer(customText, textLayer);
            }
        });
    }

    /**
     * 获取编辑播放器
     *
     * @return 编辑播放器 editer Player
     */
    public LSOEditPlayer getEditPlayer() {
        return editPlayer;
    }

    public void distanceTransTimeAndSeekTo(float distanceX) {
        // Scrubbing only applies while paused. During playback the progress listener moves the
        // scroll view itself through scrollToTime.
        if (null == editPlayer || editPlayer.isPlaying()) return;
        if (null == scrollView || null == tvTimeCurrent) return;
        if (distanceX < 0) return;

        // Maps the scroll offset to a fraction of the scrollable range, clamped to 0..1. For
        // example, with min 100, max 1100 and distanceX 600, percent is (600 - 100) / 1000 = 0.5,
        // so a 10,000,000 us timeline seeks to 5,000,000 us.
        float percent = (distanceX - scrollView.getMinScrollDistance()) * 1.0f /
                ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
        if (percent > 1.0f) percent = 1.0f;
        else if (percent < 0) percent = 0f;
        long playTimeUs = (long) (percent * presenter.getTotalDurationUs());
        editPlayer.seekToTimeUs(playTimeUs);
        tvTimeCurrent.setText(TimeUtil.generateTime(playTimeUs));
    }
}
