package com.bridatix.editvideo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.VideoBeautyDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.popup.AnimationPopupwindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.VariableSpeedPopupwindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.OnObdeTixExportCompletedListener;
import com.lansosdk.box.OnObdeTixExportProgressListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {
    AnimationPopupwindow animationPopupwindow;
    VideoBeautyDialog beautyDialog;
    ClipAdapter clipAdapter;
    List<ClipBean> clipList;
    ImageView deleteFrame;
    LSOEditPlayer editPlayer;
    Button export;
    ImageView finishIv;
    EditIconManager iconManager;
    private boolean isAddVideo;
    LSOLayerTouchView layerTouchView;
    LinearLayout llSound;
    LinearLayout musicLL;
    List<ClipBean> pipList;
    RecyclerView recycleViewClip;
    ImageView returnIv;
    RelativeLayout rlClip;
    RelativeLayout rlContainer;//播放器上层的容器
    RecyclerView rvVideoOperate;//底层布局图标
    ImageView saveFrame;
    CustomHorizontalScrollView scrollView;
    LinearLayout soundEffectsLL;
    LinearLayout soundRecordingLL;
    ImageView soundReturnIv;
    SubmenuPopupWindow submenuWindow;//编辑主界面图标的操作界面
    TextStylePopupWindow textStylePopupWindow;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VideoNoTransparentDialog videoNoTransparentDialog;
    boolean isExportCanceled = false;

    private void initAnimationPopupWindow(final LayerWrapper commonLayer) {
        int height = rvVideoOperate.getHeight();
        if (animationPopupwindow == null) {
            animationPopupwindow = new AnimationPopupwindow(getLayoutInflater().inflate(R.layout.popupwindow_animation, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationPopupwindow.cancelEnable(true);
        }
        animationPopupwindow.setBottomPopup(rvVideoOperate);
        animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(5000, commonLayer);
            }
        });
        animationPopupwindow.animation_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(5001, commonLayer);
            }
        });
        animationPopupwindow.animation_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(5002, commonLayer);
            }
        });
    }

    private void initClickEvent() {
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();
                layerTouchView.clearAllLayers();
            }
        });
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
                initQuitEditPopupWindow();
            }
        });


        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initExportPopupWindow();

                final ExportProgressDialog exportProgressDialog = new ExportProgressDialog(VideoEditorDemoActivity.this);
                exportProgressDialog.setOnClickCloseListener(new ExportProgressDialog.OnClickCloseListener() {
                    @Override
                    public void onClose() {
                        editPlayer.cancelExport();
                        isExportCanceled = true;
                    }
                });
                editPlayer.setOnExportProgressListener(new OnObdeTixExportProgressListener() {
                    @Override
                    public void onObdeTixExportProgress(long currentUs, int percent) {
                        if (!isExportCanceled) {
                            exportProgressDialog.setMessage("  " + percent + "%  " + getResources().getString(R.string.jianying_VideoOperateActivity_tips_loading));
                        } else {
                            isExportCanceled = false;
                        }
                    }
                });
                editPlayer.setOnExportCompletedListener(new OnObdeTixExportCompletedListener() {
                    @Override
                    public void onObdeTixExportCompleted(String dstPath) {// 视频已经导出结束,本例是播放视频!

                        saveToDraftBox();
                        if (FileUtil.fileExist(dstPath)) {
                            DemoUtil.startPreviewVideo(VideoEditorDemoActivity.this, dstPath);
                        } else {
                            DemoUtil.showDialog(VideoEditorDemoActivity.this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_importFail));
                        }
                        exportProgressDialog.dismiss();
                    }
                });
            }
        });
        soundReturnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSound.setVisibility(View.GONE);
                rvVideoOperate.setVisibility(View.VISIBLE);
            }
        });
        musicLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoEditorDemoActivity.this, VideoEditSelectorAudioResActivity.class);
                intent.putExtra("result_code", 2004);
                VideoEditorDemoActivity.this.startActivityForResult(intent, 1666);
            }
        });
        soundEffectsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSoundEffectsPopupWindow();
            }
        });
        soundRecordingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVoiceRecordingPopupWindow();
            }
        });
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                if (submenuWindow != null) {
                    submenuWindow.dismiss();
                }
                if (textStylePopupWindow != null) {
                    textStylePopupWindow.dismiss();
                }
                rlClip.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
                timeLinesManager.clearCheck();

            }
        });
    }

    private void initClipAdapter() {
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ClipBean clipBean = clipAdapter.getItem(i);
                switch (i) {
                    case 0:    //绿幕抠图
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter != null && presenter.getCurrentLayer() != null) {
                            try {
                                if (presenter.getCurrentLayer().isGreenMatting()) {
                                    presenter.getCurrentLayer().cancelGreenMatting();
                                } else {
                                    presenter.getCurrentLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                                    presenter.getCurrentLayer().setGreenMattingLevel(10);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1:    //换视频
                        isAddVideo = false;
                        jumpToSelectorAc(1, 1998);
                        break;
                    case 2:   //滤镜
                        if (isPresenterNull()) {
                            return;
                        }
                        initFilterDialog(presenter.getCurrentConnectLayer());
                        break;
                    case 3: //视频调节
                        if (isPresenterNull()) {
                            return;
                        }
                        initVideoAdjustDialog(presenter.getCurrentConnectLayer());
                        break;
                    case 4:    //变速操作
                        if (variableSpeedPopupwindow == null) {
                            View view1 = getLayoutInflater().inflate(R.layout.dialog_variable_speed, null);
                            variableSpeedPopupwindow = new VariableSpeedPopupwindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, VideoEditorDemoActivity.this, editPlayer);
                        }
                        variableSpeedPopupwindow.cancelEnable(true);
                        variableSpeedPopupwindow.setBottomPopup(rvVideoOperate);
                        break;
                    case 5:    //音量
                        if (isPresenterNull()) {
                            return;
                        }
                        initVolumeDialog(presenter.getCurrentConnectLayer());
                        break;
                    case 6:    //美颜操作
                        if (beautyDialog == null) {
                            beautyDialog = new VideoBeautyDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_video_beauty);
                        }
                        if (isPresenterNull()) {
                            return;
                        }
                        beautyDialog.setBottom();
                        beautyDialog.show();
                        beautyDialog.beauty = presenter.getCurrentLayer().getBeautyLevel();
                        beautyDialog.seekBarSpeed.setProgressValue(beautyDialog.beauty);
                        presenter.getCurrentLayer().setBeautyLevel(beautyDialog.beauty);
                        beautyDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onChangeStart(float value) {

                            }

                            @Override
                            public void onProgressChange(float value) {
                                presenter.getCurrentLayer().setBeautyLevel(value);
                            }

                            @Override
                            public void onChangeEnd(float value) {

                            }
                        });
                        break;
                    case 7:    //视频透明
                        if (isPresenterNull()) {
                            return;
                        }
                        initVideoNoTransparentDialog(presenter.getCurrentConnectLayer());
                        videoNoTransparentDialog.seekBarSpeed.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                            @Override
                            public void onChangeStart(float value) {

                            }

                            @Override
                            public void onProgressChange(float value) {
                                presenter.getCurrentLayer().setOpacityPercent(value);
                            }

                            @Override
                            public void onChangeEnd(float value) {
                                presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                            }
                        });
                        break;
                    case 8:    //删除片段
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {
                            rlClip.setVisibility(View.GONE);
                            if (isPresenterNull()) {
                                return;
                            }
                            int remove = presenter.deleteConnectLayer();
                            if (remove >= presenter.getConnectLayersSize()) {
                                remove = presenter.getConnectLayersSize() - 1;
                            }
                            int scrollDistanceByIndex = (int) thumbnailsManager.getScrollDistanceByIndex(remove);
                            scrollView.setScrollX(scrollDistanceByIndex - (MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2 - 20));
                            presenter.setCurrentVideoIndex(remove);
                            refreshClipAdapterItem(false);
                        }
                        break;
                    case 9:    //视频倒放
                        if (isPresenterNull()) {
                            return;
                        }
                        if (!presenter.getCurrentLayer().isConcatBitmapLayer()) {
                            presenter.reverseVideo(!presenter.getCurrentLayer().isVideoReverse());
                            pause();
                        }

                        break;
                    case 10:            //裁剪逻辑
                        if (isPresenterNull()) {
                            return;
                        }

                        initCropPopupWindow(presenter.getCurrentConnectLayer());
                        break;
                    case 11:        //动画
                        if (isPresenterNull()) {
                            return;
                        }
                        initAnimationPopupWindow(presenter.getCurrentConnectLayer());
                        break;

                    case 12://右转90°
                        if (isPresenterNull()) {
                            return;
                        }
                        presenter.getCurrentLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                        break;

                    case 13:    //水平镜像
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter.getCurrentLayer().isMirrorX()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(true, false);
                        }

                        break;
                    case 14:    //垂直镜像
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter.getCurrentLayer().isMirrorY()) {
                            presenter.getCurrentLayer().cancelLayerMirror();
                        } else {
                            presenter.getCurrentLayer().setLayerMirror(false, true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initClipRv() {
        LinearLayoutManager manager = new LinearLayoutManager(VideoEditorDemoActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycleViewClip.setLayoutManager(manager);
        recycleViewClip.setNestedScrollingEnabled(false);
        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            clipList.add(new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()[i], true));
        }
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[0], iconManager.getClipMenuTitle()[0], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[2], iconManager.getClipMenuTitle()[2], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[3], iconManager.getClipMenuTitle()[3], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[5], iconManager.getClipMenuTitle()[5], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[7], iconManager.getClipMenuTitle()[7], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[8], iconManager.getClipMenuTitle()[8], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[10], iconManager.getClipMenuTitle()[10], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[11], iconManager.getClipMenuTitle()[11], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[12], iconManager.getClipMenuTitle()[12], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[13], iconManager.getClipMenuTitle()[13], true));
        pipList.add(new ClipBean(iconManager.getClipMenuIcon()[14], iconManager.getClipMenuTitle()[14], true));
    }
}
