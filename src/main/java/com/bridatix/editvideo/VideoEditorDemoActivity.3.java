package com.bridatix.editvideo;
import android.app.Service;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.FilterDialog;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.CoverPopupWindow;
import com.bridatix.editvideo.popup.CropPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnObdeTixBeforeRenderFrameListener;
import com.lansosdk.box.OnObdeTixDurationChangedListener;
import com.lansosdk.box.OnObdeTixLayerTouchEventListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    /**
     * Static, so every instance of this activity shares the same draft box.
     */
    private static DraftBox draftBox;
    RelativeLayout centerHorizontal;
    RelativeLayout centerVertical;
    RelativeLayout container_all;
    CoverPopupWindow coverPopupWindow;
    CropPopupWindow cropPopupWindow;
    LSOEditPlayer editPlayer;
    FilterDialog filterDialog;
    long lastCurrentTimeUs;
    LSOLayerTouchView layerTouchView;
    RelativeLayout rlClip;
    RelativeLayout rlTime;
    TextView rotationAngle;
    RecyclerView rvVideoOperate;
    ImageView saveFrame;
    CustomHorizontalScrollView scrollView;
    SubmenuPopupWindow submenuWindow;
    LinearLayout textStyleEditContainer;
    TextStylePopupWindow textStylePopupWindow;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    boolean hasPropertyChange = false;
    private boolean hasCenterVibrate = true;        //是否需要在垂直方向出现震动,保证滑动后的初始震动
    private boolean hasHorizontalVibrate = true;         //是否需要在水平方向出现震动,保证滑动后的初始震动
    private boolean hasVibrate = true;        //是否需要旋转震动,保证滑动后的初始震动

    private void initCompositionManager() {
        if (isPresenterNull()) return;
        presenter.initListener();
        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPresenterNull()) return;
                // Adds a keyframe at the current playhead time.
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());
            }
        });
    }

    private void initCoverPopupWindow() {
        if (coverPopupWindow == null) {
            // The height is taken once, on first creation, from the operate list, the timeline and
            // the time row. These views must already be laid out or the height is 0. Width -1 is
            // MATCH_PARENT.
            int height = rvVideoOperate.getHeight() + scrollView.getHeight() + rlTime.getHeight();
            coverPopupWindow = new CoverPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_cover, null), -1,
                    height, this);
            coverPopupWindow.cancelEnable(false);
        }
        // The playhead is saved so dismissing the cover popup returns to it.
        lastCurrentTimeUs = editPlayer.getCurrentTimeUs();
        // Layer touch is disabled and the selection cleared while choosing a cover. Touch is
        // re-enabled on dismiss.
        layerTouchView.setTouchEnable(false);
        layerTouchView.clearAllLayers();
        thumbnailsManager.cancelCheck();
        coverPopupWindow.setVideoSize(editPlayer.getCompWidth(), editPlayer.getCompHeight());
        coverPopupWindow.setThumbnailManager(thumbnailsManager);
        coverPopupWindow.setTrulyCustomHorizontalScrollView(scrollView);
        coverPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layerTouchView.setTouchEnable(true);
                //关闭封面后回到打开前的播放位置
                if (lastCurrentTimeUs >= 0) {
                    editPlayer.seekToTimeUs(lastCurrentTimeUs);
                }
            }
        });
        coverPopupWindow.setBottomPopup(rvVideoOperate);
    }

    private void initCropPopupWindow(LayerWrapper commonLayer) {
        // A new crop popup is built on every call, full screen (-1, -1).
        cropPopupWindow = new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null), -1, -1, this);
        cropPopupWindow.setCommonLayer(commonLayer);
        cropPopupWindow.cancelEnable(false);
        cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
        // The main container is hidden during cropping and shown again on dismiss.
        container_all.setVisibility(View.GONE);
        cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isPresenterNull()) return;
                presenter.resumeVideoBackground();
                container_all.setVisibility(View.VISIBLE);
                // The cropped segment is reselected after dismiss so its menu reflects the new
                // crop.
                selectLayer(commonLayer.getLsoConcatVideoLayer());
            }
        });
    }

    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every scroll change, including programmatic ones, seeks the player to the
                // matching time.
                distanceTransTimeAndSeekTo(scrollX);
            }
        });
        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                // Dragging the timeline pauses playback, so the seek driven by scrolling is not
                // overridden by the running player.
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });
        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMaxLimitChange(float limit) {
                // A scroll limit is turned into a timeline position by adding half the screen
                // width.
                int rightLimit = (int) (limit + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyRightLimit(rightLimit);
            }

            @Override
            public void onMinLimitChange(float limit, boolean refresh) {
                int leftLimit = (int) (limit + MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2);
                timeLinesManager.setEntiretyLeftLimit(leftLimit, refresh);
            }
        });
        scrollView.hideAddCoverView();
    }

    private void initEditPlayer(List<LSOAsset> assets) {
        layerTouchView.setTouchPlayer(editPlayer);
        editPlayer.setOnDurationChangedListener(new OnObdeTixDurationChangedListener() {
            @Override
            public void onDurationChanged(long l) {
                if (isPresenterNull()) return;
                refreshTime();
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
        // Runs before each rendered frame with its time in microseconds, keeping the position,
        // animated values and keyframe markers in step with playback.
        editPlayer.setOnBeforeRenderFrameListener(new OnObdeTixBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long l) {
                if (isPresenterNull()) return;
                presenter.autoChangeCurrentPosition(l);
                presenter.setValueAtTimeUs(l);
                presenter.findKeyFrame(l);
            }
        });
        editPlayer.setOnLayerTouchEventListener(new OnObdeTixLayerTouchEventListener() {
            @Override
            public void onLayerTouchUp() {
            }

            @Override
            public void onLayerTouchDown(LSOLayer lsoLayer) {

            }

            @Override
            public void onLayerTouchMove(LSOLayer lsoLayer, float translationX, float translationY) {
                hasPropertyChange = true;
            }

            @Override
            public void onLayerTouchRotate(LSOLayer lsoLayer, float v) {
            }

            @Override
            public void onLayerTouchRotate3D(LSOLayer lsoLayer, float x, float y, float z) {
            }

            @Override
            public void onLayerTouchScale(LSOLayer lsoLayer, float scaleX, float scaleY) {
                hasPropertyChange = true;
            }
        });

        // The draft's size is used only when both dimensions are non-zero. Otherwise the player
        // chooses the composition size from the assets.
        if (draftBox != null && draftBox.getWidth() != 0 && draftBox.getHeight() != 0)
            editPlayer.onCreateAsync(assets, draftBox.getWidth(), draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    // A failure during init is reported as a toast instead of escaping the create
                    // callback.
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
        else
            editPlayer.onCreateAsync(assets, new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                    }
                }
            });
    }

    private void initFilterDialog(LayerWrapper layer) {
        if (filterDialog == null) {
            // The dialog is created once and reused, with its layer replaced on each call.
            filterDialog = new FilterDialog(this, true, R.layout.dialog_filter);
        }
        filterDialog.setLayer(layer);
        filterDialog.setBottom();
        filterDialog.show();
    }

    private void initLayerTouchView() {
        if (layerTouchView != null) {
            layerTouchView.setDisableSelectLine(false);
            layerTouchView.setOnLayerTouchListener(new LSOLayerTouchView.OnLayerTouchListener() {

                @Override
                public void onTouchOutSide() {
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLayerSelected(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // Layers tagged "effect" are ignored on selection, so they never open the
                    // layer menus.
                    if ("effect".equalsIgnoreCase(lsoLayer.getTag())) { // 说明是特效层
                        return;
                    }
                    selectLayer(lsoLayer);
                }

                @Override
                public void onLayerDeleted(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // An empty tag marks a concatenated main-video layer. Any other tag is looked
                    // up among the added layers.
                    if (!"".equalsIgnoreCase(lsoLayer.getTag())) {
                        TotalLayer layerWrapper = presenter.findAddedLSOLayer(lsoLayer);
                        if (layerWrapper != null) {
                            presenter.deleteAddedLayer(layerWrapper);
                        }
                    } else {
                        if (isPresenterNull()) return;
                        // At least one main-video segment must remain, so deleting the last one
                        // only shows a toast.
                        if (presenter.getConnectLayersSize() == 1) { //如果只有一段视频则不能删除
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int i = presenter.findConnectLSOLayer(lsoLayer);
                            // -1 means the layer was not found among the concatenated segments.
                            if (i != -1) {
                                presenter.deleteConnectLayer(i);
                            }
                        }
                    }

                    // After any delete, all selection state and editing popups are cleared so
                    // nothing refers to the removed layer.
                    thumbnailsManager.cancelCheck();
                    timeLinesManager.clearCheck();
                    if (submenuWindow != null) {
                        submenuWindow.dismiss();
                    }
                    if (textStylePopupWindow != null) {
                        textStylePopupWindow.dismiss();
                    }
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        rlClip.setVisibility(View.GONE);
                    }
                    if (textStyleEditContainer != null) {
                        hideSubtitleEditPopup();
                    }
                    layerTouchView.clearAllLayers();
                }

                @Override
                public void onLayerMove(ILayerInterface layer, float offsetX, float offsetY) {
                    hasPropertyChange = true;
                    // baseX/baseY measure how far the layer is from the player's center. Within 5
                    // px the layer is pulled onto the center line by that amount, and the guide is
                    // shown.
                    float baseX = editPlayer.getWidth() / 2 - offsetX;
                    float baseY = editPlayer.getHeight() / 2 - offsetY;

                    if (Math.abs(baseX) < 5) {
                        // Like hasVibrate: true after vibrating, false once the layer leaves the 5
                        // px band, so crossing the center vibrates once per entry.
                        if (!hasHorizontalVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            if (null != vibrator) {
                                vibrator.vibrate(200);
                                hasHorizontalVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(baseX, 0);
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (hasHorizontalVibrate) {
                            hasHorizontalVibrate = false;
                        }
                    }
                    if (Math.abs(baseY) < 5) {
                        if (!hasCenterVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            if (null != vibrator) {
                                vibrator.vibrate(200);
                                hasCenterVibrate = true;
                            }
                        }
                        layerTouchView.updatePos(0, baseY);
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        if (hasCenterVibrate) {
                            hasCenterVibrate = false;
                        }
                    }
                }

                @Override
                public void onLayerMirror(ILayerInterface layer) {
                }

                @Override
                public void onLayerScaleRotate(ILayerInterface layer, float scale, float deltaScale, float angle) {
                    hasPropertyChange = true;
                    final int controlDegree = 1;//吸附到90度整数倍的角度阈值
                    if (rotationAngle.getVisibility() == View.GONE) {
                        rotationAngle.setVisibility(View.VISIBLE);
                    }
                    // Java's % keeps the sign of the dividend, so abs() is taken after it. The
                    // label shows the angle truncated, not rounded, to one decimal: -370.25 gives
                    // 10.25, then floor(102.5)/10 = 10.2.
                    float angle_4 = (float) (Math.floor(Math.abs(angle % 360) * 10) * 1.0 / 10);//截取一位小数
                    rotationAngle.setText(angle_4 + "°");
                    // angleTemp is the number of whole 90° steps in the angle, so param becomes
                    // the gap to the nearer multiple of 90. For 89.5: angleTemp 0, gaps 89.5 and
                    // 0.5, param 0.5. For 92: angleTemp 1, gaps 2 and 88, param 2.
                    int angleTemp = (int) Math.abs(angle / 90);
                    float param;
                    if (angle < 0) {
                        float value1 = angleTemp * (-90) + angle;
                        float value2 = (angleTemp + 1) * (-90) - angle;
                        param = Math.max(value1, value2);
                    } else {
                        float value1 = angle - angleTemp * 90;
                        float value2 = (angleTemp + 1) * 90 - angle;
                        param = Math.min(value1, value2);
                    }
                    if (Math.abs(param) < controlDegree) {
                        // hasVibrate true means this snap zone was already signalled. It is
                        // cleared on leaving the zone, so each entry vibrates once.
                        if (!hasVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            if (null != vibrator) {
                                vibrator.vibrate(200);//设置震动持续时间
                                hasVibrate = true;
                            }
                        }
                        // Picks the snap direction by testing which of angle+param or angle-param
                        // lands exactly on a multiple of 90. For 89.5 it rotates by +0.5, and for
                        // 90.5 by -0.5. Float equality means neither branch runs if the sum is not
                        // exact.
                        if ((angle + param + 90) % 90 == 0)//吸附到最近的90度整数倍
                        {
                            layerTouchView.updateRotate(param);
                        } else if ((angle - param + 90) % 90 == 0)
                        {
                            layerTouchView.updateRotate(-param);
                        }
                    } else {
                        if (hasVibrate)
                        {
                            hasVibrate = false;
                        }
                    }

                    // The guides appear only on exact float equality with the view center. This is
                    // reached after a move has snapped the layer there.
                    if (editPlayer.getWidth() / 2f == layer.getCenterPositionInView().x) {
                        if (centerHorizontal.getVisibility() == View.GONE) {
                            centerHorizontal.setVisibility(View.VISIBLE);
                        }
                    }
                    if (editPlayer.getHeight() / 2f == layer.getCenterPositionInView().y) {
                        if (centerVertical.getVisibility() == View.GONE) {
                            centerVertical.setVisibility(View.VISIBLE);
                        }
                    }
                }


                @Override
                public void onLayerTouchUp() {
                    // Keyframes are written only when a move, scale or rotate set
                    // hasPropertyChange. Either the player's or the touch view's listener can set
                    // it. It is cleared afterwards so a plain tap adds no keyframe.
                    if (hasPropertyChange) {
                        if (isPresenterNull()) return;
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
                            // The angle label stays visible for 2000 ms after release before
                            // hiding.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rotationAngle.setVisibility(View.GONE);
                                }
                            }, 2000);
                        }
                        if (centerHorizontal.getVisibility() == View.VISIBLE) {
                            centerHorizontal.setVisibility(View.GONE);
                        }
                        if (centerVertical.getVisibility() == View.VISIBLE) {
                            centerVertical.setVisibility(View.GONE);
                        }
                        // Only the rotation flag is re-armed on touch up. A new gesture that
                        // starts on a right angle does not vibrate until it leaves the zone once.
                        hasVibrate = true;
                    }
                }
            });
        }
    }
}
