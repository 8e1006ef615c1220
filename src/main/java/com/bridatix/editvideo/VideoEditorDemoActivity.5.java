package com.bridatix.editvideo;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLine;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.VideoAdjustDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen: a thumbnail strip for the main clips, time lines for added layers, and popups and
 * dialogs for their settings. Every presenter call from a callback is guarded by isPresenterNull.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter>
        implements EditVideoContract.View {

    TimeLineView timeLineView;

    CustomHorizontalScrollView scrollView;

    LinearLayout llSound;

    LSOLayerTouchView layerTouchView;

    LSOEditPlayer editPlayer;

    RecyclerView rvVideoOperate;
    TransitionPopupWindow transitionPopupWindow;
    SubmenuPopupWindow submenuWindow;
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    
    SubtitlePopupWindow subtitleWindow;

    TextStylePopupWindow textStylePopupWindow;

    ImageView saveFrame, deleteFrame;

    RelativeLayout rlClip;

    ThumbnailsManager thumbnailsManager;

    TimeLinesManager timeLinesManager;

    ThumbnailsView thumbnailsView;

    VideoAdjustDialog videoAdjustDialog;

    VideoNoTransparentDialog videoNoTransparentDialog;


    EditIconManager iconManager;

    CustomText customText = new CustomText();


    LSOLayer textLayer;

    List<MediaBean> mediaList = new ArrayList<>();

   

    /**
     * Builds the subtitle popup on first use. Entered text is rendered to a bitmap and added as a
     * text layer, then the style popup opens.
     */
    private void initSubtitlePopupWindow() {
        if (subtitleWindow == null) {
            // The height is read once, when the popup is first built. Called before rvVideoOperate
            // is laid out, it is 0.
            int iconHeight = rvVideoOperate.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null);
            subtitleWindow = new SubtitlePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, iconHeight, this);
            subtitleWindow.cancelEnable(true);
        }
        // The popup is reused, but its anchor and listener are set again on every call.
        subtitleWindow.setBottomPopup(rvVideoOperate);
        subtitleWindow.setOnCreateSubtitleListener(new SubtitlePopupWindow.OnCreateSubtitleListener() {
            @Override
            public void OnCreateSubtitle(String text) {
                subtitleWindow.dismiss();
                TextInfo textInfo = new TextInfo(text);
                customText.loadTextInfo(textInfo);

                customText.getTextBitmapAsync(new CustomText.OnCreateBitmapListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The bitmap callback may arrive off the UI thread. The layer and popup
                        // work is posted back to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The presenter can be gone by the time the async bitmap is ready.
                                if (isPresenterNull())
                                    return;
                                textLayer = presenter.addTextLayer(customText.getTextBitmap(), textInfo, true).getLsoLayer();
                                if (textLayer == null) {
                                    onToast(" 文字添加失败！", true);
                                    return;
                                }
                                showSubtitleEditPopup(textInfo);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 创建时间线
     */
    private void initTimeView() {
        thumbnailsManager = new ThumbnailsManager(this, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);

        timeLinesManager = new TimeLinesManager(timeLineView);
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());

        timeLineView.setTimeLinesManager(timeLinesManager);


        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onCancelChecked(int index) {
                // Cancelling a strip hides the clip panel and keyframe buttons and detaches every
                // layer from the touch view.
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }

            @Override
            public void onChecked(int index) {
                // Clears any time-line selection, so a strip and a time line are never selected
                // together.
                timeLinesManager.clearCheck();
                if (isPresenterNull())
                    return;

                presenter.setCheckLayer(index);
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                refreshClipAdapterItem(true);

                // Keyframe state is synced only when the clip panel first opens. Moving from one
                // strip to another while it is visible skips this.
                if (rlClip.getVisibility() == View.GONE) {
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    if (presenter.getCurrentConnectLayer().isHasKeyFrame()) {
                        presenter.getCurrentConnectLayer().findKeyFrame(editPlayer.getCurrentTimeUs());
                    } else {
                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);
                    }
                }


                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }

                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
                // Playback stops whenever a strip is selected.
                pause();
            }
        });



        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(int videoPosition) {

                if (transitionPopupWindow == null) {
                    View view = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    // The transition popup covers the scroll view and the operation bar. Its
                    // height is fixed at first creation.
                    int y = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, y, VideoEditorDemoActivity.this);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);

                // The listener is replaced on every click so it captures the strip position just
                // clicked.
                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String Path, int status, long duration) {
                        // Status 0 removes the transition; any other status applies it with the
                        // given duration.
                        if (status == 0) {
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        } else {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        }
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A zero duration is ignored. Only a strip that already has a transition
                        // takes the new length.
                        if (duration == 0) {
                            return;
                        }
                        if (thumbnailsManager.getThumbnailStrips().get(videoPosition).isHasTransition()) {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        }
                    }
                });
            }
        });

        thumbnailsManager.setOnTransitionDurationChangeListener(new ThumbnailsManager.OnTransitionDurationChangeListener() {
            @Override
            public void onTransitionChange(int videoPosition, long duration) {
                if (isPresenterNull())
                    return;

                presenter.setChangeTransitionDuration(videoPosition, duration, false);
            }
        });


        thumbnailsManager.setOnLimitChangeListener(new ThumbnailsManager.OnLimitChangeListener() {
            @Override
            public void onPrepare(int position) {

            }

            @Override
            public void onLeftChange(int position, float leftMargin, float middle) {
            }

            @Override
            public void onLeftChangeEnd(int position, float leftMargin, boolean move) {
                // A zero margin means nothing was trimmed. Returning here keeps the scroll limits
                // as they were.
                if (leftMargin == 0) {
                    return;
                }
                if (isPresenterNull())
                    return;

                long cutStarTimeUs = presenter.getCutStarTimeUs();
                long cutEndTimeUs = presenter.getCutEndTimeUs();
                if (cutStarTimeUs == -1 || cutEndTimeUs == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }

                // Converts the handle's pixel offset to microseconds: every PERBITMAP_SIZE pixels
                // count as one second. A margin of 1.5 × PERBITMAP_SIZE gives 1,500,000 µs.
                long startDeltaTimeUs = (long) (leftMargin / Constant.PERBITMAP_SIZE * 1000 * 1000);

                cutStarTimeUs += startDeltaTimeUs;

                // The first strip gets a different minimum scroll offset, flagged by position ==
                // 0.
                scrollView.setMinScrollOffsetDistance(leftMargin, position == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());

                // Without move, only the scroll bounds and time text follow the handle; the
                // layer's cut range and the time lines stay untouched.
                if (move) {
                    // Trimming from the left shortens the whole composition by the same delta that
                    // moved the cut start.
                    long timeUs = presenter.getDuration() - startDeltaTimeUs;
                    // Only the start is clamped, so a cut start below zero is never passed to the
                    // presenter.
                    cutStarTimeUs = cutStarTimeUs < 0 ? 0 : cutStarTimeUs;
                    presenter.setCutoffLayerDuration(cutStarTimeUs, cutEndTimeUs, timeUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(leftMargin, position == 0);
                }
            }

            @Override
            public void onRightChange(int position, float rightChange, float middle) {

            }

            @Override
            public void onRightChangeEnd(int position, float rightChange, boolean move) {
                if (rightChange == 0) {
                    return;
                }
                if (isPresenterNull())
                    return;
                long cutStarTimeUs = presenter.getCutStarTimeUs();
                long cutEndTimeUs = presenter.getCutEndTimeUs();
                if (cutStarTimeUs == -1 || cutEndTimeUs == -1) {
                    Log.e(" Example Error  ", " onRightChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }

                // Same pixel-to-microsecond conversion as the left handle. The delta keeps the
                // sign of rightChange.
                long endDeltaTimeUs = (long) (rightChange / Constant.PERBITMAP_SIZE * 1000 * 1000);
                cutEndTimeUs += endDeltaTimeUs;


                scrollView.setMaxScrollOffsetDistance(rightChange);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (move) {
                    // rightChange is added rather than subtracted, so its sign decides whether the
                    // total duration grows or shrinks.
                    long timeUs = endDeltaTimeUs + presenter.getDuration();
                    presenter.setCutoffLayerDuration(cutStarTimeUs, cutEndTimeUs, timeUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(rightChange, false);
                }
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean full) {

                // Both widths drop by the same 10 pixels so the scroll range and the time-line
                // width stay equal.
                scrollView.setTotalWidth(totalWidth - 10);
                timeLinesManager.setTotalWidth(totalWidth - 10);
                if (full) {
                    scrollView.setMinScrollDistance(0);
                }
            }
        });


        thumbnailsManager.setOnResetDistanceListener(new ThumbnailsManager.OnResetDistanceListener() {
            @Override
            public void onRest(float min, float max) {

                scrollView.setMinScrollDistance((int) min);
                // The 10-pixel reduction matches the one in onTotalWidthChange.
                scrollView.setMaxScrollDistance((int) max - 10);
            }


        });


        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onCancelChecked(TimeLine timeLine) {
                // Dismisses only when the popup exists and is showing.
                if (!(adjustAttributePopupWindow == null || !adjustAttributePopupWindow.isShowing())) {
                    adjustAttributePopupWindow.dismiss();

                }

                // A null time line means the cancel did not come from a time line, so the
                // thumbnail strip selection is cancelled as well.
                if (timeLine != null) {
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }

                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                } else {
                    thumbnailsManager.cancelCheck();
                }


                rlClip.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }

            @Override
            public void onClickTimeLine(TimeLine timeLine) {
                thumbnailsManager.cancelCheck();
                layerTouchView.clearAllLayers();
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                // Audio and effect return without attaching a layer to the touch view. Water mark,
                // sticker and subtitle break to reach the shared setLayer below. Pip sets up its
                // own panel and returns.
                switch (timeLine.getType()) {
                    case "audio":
                        initSettingPopupWindow(getString(R.string.jianying_dialog_SoundDialog_XML_textView_music), "audio", timeLine.getTotalLayer());
                        return;
                    case "water_mark":
                        initSettingPopupWindow(getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark), "water_mark", timeLine.getTotalLayer());
                        break;
                    case "pip":

                        if(submenuWindow != null)
                            submenuWindow.dismiss();
                        if(textStylePopupWindow != null)
                            textStylePopupWindow.dismiss();
                        refreshPipClipAdapterItem(timeLine.getTotalLayer());
                        timeLine.getTotalLayer().getLsoLayer().setSelected(true);
                        layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());

                        rlClip.setVisibility(View.VISIBLE);
                        saveFrame.setVisibility(View.GONE);
                        deleteFrame.setVisibility(View.GONE);
                        return;
                    case "sticker":
                        initSettingPopupWindow(getString(R.string.jianying_dialog_StickerDialog_XML_textView_sticker), "sticker", timeLine.getTotalLayer());
                        break;
                    case "subtitle":
                        initSettingPopupWindow(getString(R.string.jianying_popup_SubtitlePopupWindow_XML_subtitle), "subtitle", timeLine.getTotalLayer());
                        break;
                    case "effect":
                        initSettingPopupWindow(getString(R.string.vision_dialog_SpecialEffectsDialog_title), "effect", timeLine.getTotalLayer());
                        return;
                    default:
                        return;
                }

                layerTouchView.setLayer(editPlayer, timeLine.getTotalLayer().getLsoLayer());
            }
        });


        timeLinesManager.setOnTimeLineLongClickListener(new TimeLinesManager.OnTimeLineLongClickListener() {
            @Override
            public void onLongClickTimeLine(TimeLine timeLine) {

            }

            @Override
            public void onLongClickStop(TimeLine timeLine) {

            }

            @Override
            public void onSuccessChange(TimeLine timeLine, float startTime, float endTime) {
                if (isPresenterNull())
                    return;

                // Seconds to microseconds: 2.5 s becomes 2,500,000 µs.
                presenter.setAddedLayerStartTimeOfComp(timeLine.getTotalLayer(), (long) (startTime * 1000 * 1000));
            }
        });

        timeLinesManager.setOnTimeLineChangeListener(new TimeLinesManager.OnTimeLineChangeListener() {

            @Override
            public void onDelete(TimeLine timeLine, int position) {
                if (isPresenterNull()) {
                    return;
                }
                presenter.deleteAddedLayer(timeLine.getTotalLayer());
            }

            @Override
            public void onChangeTimeLine(TimeLine timeLine) {

            }

            @Override
            public void onChangeStop(TimeLine timeLine, float startTime, float endTime, float realStartTime, float realEndTime) {
                // Duration comes from the displayed times, e.g. 1.0 s to 3.5 s gives 2,500,000 µs.
                long newDuration = (long) ((endTime - startTime) * 1000 * 1000);

                if (isPresenterNull())
                    return;
                presenter.setAddedLayerDuration(timeLine.getTotalLayer(), (long) (startTime * 1000 * 1000), newDuration,
                        (long) (realStartTime * 1000 * 1000),
                        (long) (realEndTime * 1000 * 1000), false);
            }
        });
    }

    private void initVideo() {
        // mediaList is consumed once and cleared. A later call with an empty list does nothing.
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // Icon preparation runs on the serial executor, off the UI thread, one task at a
                // time in submission order.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        iconManager.prepare();
                    }
                });

                // Returning here skips the clear below, so the list is kept when there is no
                // presenter.
                if (isPresenterNull())
                    return;
                presenter.connectLayer(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
            }
            // Runs even after a failed connect, so failed media are not retried.
            mediaList.clear();
        }
    }

   

    /**
     * The dialog is built once and reused. Only the target layer changes per call.
     */
    private void initVideoAdjustDialog(LayerWrapper layerWrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(this, true, R.layout.dialog_video_adjust);

        }
        videoAdjustDialog.setmVideoLayer(layerWrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();

    }

    private void initVideoNoTransparentDialog(LayerWrapper layerWrapper) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(this, true, R.layout.dialog_video_no_transparent);
        }


        // Read before show so the dialog opens at the layer's current opacity.
        videoNoTransparentDialog.percent = layerWrapper.getLsoConcatVideoLayer().getOpacityPercent();

        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();

        // The listener is replaced on each call, so slider changes always go to the layer passed
        // in this time.
        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {

                layerWrapper.getLsoConcatVideoLayer().setOpacityPercent(progress);

            }

            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {

            }
        });

    }

   
   
}
