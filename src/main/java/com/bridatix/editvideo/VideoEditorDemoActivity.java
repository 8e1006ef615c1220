package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.dialog.BackgroundDialog;
import com.bridatix.editvideo.dialog.FilterDialog;
import com.bridatix.editvideo.dialog.SpecialEffectsDialog;
import com.bridatix.editvideo.dialog.StickerDialog;
import com.bridatix.editvideo.dialog.VideoAdjustDialog;
import com.bridatix.editvideo.dialog.VideoBeautyDialog;
import com.bridatix.editvideo.dialog.VideoNoTransparentDialog;
import com.bridatix.editvideo.dialog.VideoSizeRatioDialog;
import com.bridatix.editvideo.dialog.VolumeDialog;
import com.bridatix.editvideo.manager.DraftBox;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.AnimationAddPopupWindow;
import com.bridatix.editvideo.popup.AnimationPopupwindow;
import com.bridatix.editvideo.popup.CoverPopupWindow;
import com.bridatix.editvideo.popup.CropPopupWindow;
import com.bridatix.editvideo.popup.ExportPopupWindow;
import com.bridatix.editvideo.popup.MosaicPopupWindow;
import com.bridatix.editvideo.popup.QuitEditPopupWindow;
import com.bridatix.editvideo.popup.SoundEffectsPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.popup.SubtitlePopupWindow;
import com.bridatix.editvideo.popup.TextStylePopupWindow;
import com.bridatix.editvideo.popup.TransitionPopupWindow;
import com.bridatix.editvideo.popup.VariableSpeedPopupwindow;
import com.bridatix.editvideo.popup.VoiceRecordingPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.util.ArrayList;
import java.util.List;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View  {

    /**
     * These static fields are shared by all instances and outlive any single activity.
     */
    private static VideoCacheConfiguration cacheConfiguration;
    private static DraftBox draftBox;

    boolean hasPropertyChange = false;

    //<editor-fold desc="LSOEditPreviewTimeLine">
    ThumbnailsView thumbnailsView;
    TimeLineView timeLineView;
    ThumbnailsManager thumbnailsManager;
    TimeLinesManager timeLinesManager;
    //</editor-fold>
    //<editor-fold desc="find view from xml">
    RelativeLayout container_all;
    RelativeLayout rlContainer;
    /**
     * 编辑区控制播放,按时间移动的layout,最下边的横滚时间条布局;
     */
    RelativeLayout rlTime;
    RelativeLayout container;
    RelativeLayout rlClip;
    /**
     * 横向滚动控件的容器,用来触发touch事件;
     */
    CustomHorizontalScrollView scrollView;
    TextView tvTimeCurrent;
    TextView tvTimeTotal;
    ImageView vPlay;
    TextView rotationAngle;
    ImageView saveFrame;
    ImageView deleteFrame;
    RelativeLayout centerVertical;
    RelativeLayout centerHorizontal;
    ImageView addVideoIcon;
    RecyclerView rvVideoOperate;
    /**
     * 播放控件;
     */
    LSOEditPlayer editPlayer;
    LSOLayerTouchView layerTouchView;
    RecyclerView recycleViewClip;
    LinearLayout llSound;
    LinearLayout musicLL;
    LinearLayout soundEffectsLL;
    ImageView returnIv;
    ImageView finishIv;
    Button export;
    ImageView soundReturnIv;
    MosaicView2 mosaicView;
    //</editor-fold>

    private SoftInputUtil softInputUtil ;

    LSOLayer textLayer;
    ClipAdapter clipAdapter;
    RecyclerView fontEntiretyList;
    /**
     * 音频操作条;
     */
    LinearLayout soundRecordingLL;

    int containerHeight;

    /**
     * 动效等弹出窗口;
     */
    AnimationAddPopupWindow animationAddPopupWindow;
    AnimationPopupwindow animationPopupwindow;
    VariableSpeedPopupwindow variableSpeedPopupwindow;
    VoiceRecordingPopupWindow voiceRecordingPopupWindow;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    MosaicPopupWindow mosaicWindow;
    LinearLayout textStyleEditContainer;
    SubmenuPopupWindow submenuWindow;
    SubtitlePopupWindow subtitleWindow;
    CropPopupWindow cropPopupWindow;
    CoverPopupWindow coverPopupWindow;
    TransitionPopupWindow transitionPopupWindow;
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    ExportPopupWindow exportPopupWindow;
    QuitEditPopupWindow quitEditPopupWindow;

    /**
     * 字幕编辑弹窗的进出动画;
     */
    ValueAnimator subtitleEditAnimatorInPop;
    ValueAnimator subtitleEditAnimatorOutPop;

    /**
     * 字幕特效弹窗控件;
     */
    ImageView confirm;
    TabLayout tabLayout;
    EditText inputText;
    TextView fontAttributeTitle;
    LinearLayout fontAttributeAdjustContainer;
    LinearLayout fontEntiretyContainer;
    TextView textColorTitle;
    TextView textBorderTitle;
    TextView textBackgroundTitle;
    TextView textShadowTitle;
    RelativeLayout fontColorContainer;
    RecyclerView fontColorsList;
    CustomSeekBar attributeAdjustSeekBar;
    TextStylePopupWindow textStylePopupWindow;

    VideoAdjustDialog videoAdjustDialog;
    VideoSizeRatioDialog videoSizeRatioDialog;
    VideoNoTransparentDialog videoNoTransparentDialog;
    BackgroundDialog backgroundDialog;
    StickerDialog stickerDialog;
    VolumeDialog volumeDialog;
    SpecialEffectsDialog effectsDialog;
    VideoBeautyDialog beautyDialog;
    FilterDialog filterDialog;

    /**
     * This list starts empty and non-null, unlike the clip and pip lists, which stay null until
     * assigned.
     */
    List<MediaBean> mediaList = new ArrayList<>();
    List<ClipBean> clipList;
    List<ClipBean> pipList;
    EditIconManager iconManager;

    private boolean isAddVideo;
    long lastCurrentTimeUs;
    LSOMosaicRect lsoMosaicRect;
    private long addEffectTimeUs = 0L;
    boolean updateEnable = false;
    boolean isExportCanceled = false;
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
    CustomText customText = new CustomText();
    boolean showSoftInput = false;
    int textStyleType = 4000;

    /**
     * The layout resource is handed to the base class rather than set here.
     */
    public VideoEditorDemoActivity() {
        super(R.layout.activity_video_operate);
    }

    /**
     * 添加音频(在音频模块);
     *
     * @param list 选择的媒体资源集合;
     */
    private void addAudioByVideo(List<MediaBean> list) {
        // Only the first selected item is used, and an empty list throws IndexOutOfBoundsException
        // here.
        MediaBean mediaBean = list.get(0);
        // A false result stops with a toast before any format check or layer creation.
        if (!FileUtil.dirIfNotExist(mediaBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }

        // Unsupported formats are rejected before the presenter is touched.
        if (!FileUtil.supportAudioFormat(mediaBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }

        if (isPresenterNull()){
            return;
        }

        // The layer label is built from the same first item's name.
        LSOAudioLayer lsoAudioLayer = presenter.addAudioLayer(mediaBean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form) + "  " + list.get(0).name).getLsoAudioLayer();
        // A null layer means the add failed; no cut range is applied.
        if (lsoAudioLayer == null) {
            onToast(getResources().getString(R.string.add_fail), false);
            return;
        }
        // The cast binds before the multiply, so any fraction in the cut times is dropped before
        // they are scaled by 1000 into microseconds. For example, a cut of 1500 to 4000 becomes
        // 1,500,000 to 4,000,000 us.
        lsoAudioLayer.setCutDurationUs((long) mediaBean.cutStartTime * 1000, (long) mediaBean.cutEndTime * 1000);
    }

    private void addVideo(List<MediaBean> list) {
        // Any exception is printed and swallowed. If connecting throws, the panel and keyframe
        // buttons below stay as they were.
        try {
            if (isPresenterNull()){
                return;
            }
            presenter.connectLayer(list);
            // After connecting, the clip panel and keyframe buttons are hidden, and the thumbnail
            // selection is cleared.
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置字幕样式标题颜色;
     */
    private void clearCheckTitle() {
        // -1 is 0xFFFFFFFF, opaque white in ARGB, so all four titles return to the unselected
        // colour.
        textColorTitle.setTextColor(-1);
        textBorderTitle.setTextColor(-1);
        textBackgroundTitle.setTextColor(-1);
        textShadowTitle.setTextColor(-1);
    }

    /**
     * find view from xml layout file;
     */
    private void findViews() {
        //<editor-fold desc="LSOEditPreviewTimeLine">
        scrollView = (CustomHorizontalScrollView) findViewById(R.id.horizontal_scrollview);
        thumbnailsView = (ThumbnailsView) findViewById(R.id.thumbnails_view);
        timeLineView = (TimeLineView) findViewById(R.id.time_line_view);
        //</editor-fold>

        container_all = (RelativeLayout) findViewById(R.id.bridatix_container_rl);
        rlContainer = (RelativeLayout) findViewById(R.id.the_container);
        editPlayer = (LSOEditPlayer) findViewById(R.id.preview);
        layerTouchView = (LSOLayerTouchView) findViewById(R.id.id_video_comp_layer_touch);
        rlTime = (RelativeLayout) findViewById(R.id.rl_time);
        tvTimeCurrent = (TextView) findViewById(R.id.tv_time_current);
        tvTimeTotal = (TextView) findViewById(R.id.tv_time_total);
        vPlay = (ImageView) findViewById(R.id.v_play);
        rotationAngle = (TextView)findViewById(R.id.video_rotation_tv);
        centerVertical=  (RelativeLayout)findViewById(R.id.video_edit_center_vertical);
        centerHorizontal=  (RelativeLayout)findViewById(R.id.video_edit_center_horizontal);
        addVideoIcon = (ImageView) findViewById(R.id.iv_operate_add_video);
        rvVideoOperate = (RecyclerView) findViewById(R.id.rv_video_operate);
        container = (RelativeLayout) findViewById(R.id.container);
        recycleViewClip = (RecyclerView) findViewById(R.id.rv_clip);
        rlClip = (RelativeLayout) findViewById(R.id.rl_clip);
        llSound = (LinearLayout) findViewById(R.id.video_edit_ll_sound);
        mosaicView = (MosaicView2) findViewById(R.id.mosaic_view);

        saveFrame = (ImageView) findViewById(R.id.add_key_frame);
        deleteFrame = (ImageView) findViewById(R.id.delete_key_frame);
        returnIv = (ImageView) findViewById(R.id.video_edit_iv_return);
        finishIv = (ImageView) findViewById(R.id.video_edit_iv_finish);
        export = (Button) findViewById(R.id.video_edit_tv_export);
        soundReturnIv = (ImageView) findViewById(R.id.video_edit_iv_sound_return);
        musicLL = (LinearLayout) findViewById(R.id.video_edit_ll_music);
        soundEffectsLL = (LinearLayout) findViewById(R.id.video_edit_ll_sound_effects);
        soundRecordingLL = (LinearLayout) findViewById(R.id.ll_sound_recording);

        //<editor-fold desc="字幕特效编辑">
        textStyleEditContainer = (LinearLayout) findViewById(R.id.popup_layout_video_text_edit_container);
        confirm = (ImageView) findViewById(R.id.ae_text_edit_popup_iv_confirm);
        tabLayout = (TabLayout) findViewById(R.id.text_edit_popup_tab);
        inputText = (EditText) findViewById(R.id.text_edit_popup_text_style_inputText);
        fontEntiretyContainer = (LinearLayout) findViewById(R.id.text_edit_popup_text_style_entirety_ll);
        fontEntiretyList = (RecyclerView) findViewById(R.id.text_edit_popup_text_style_recyclerview);

        textColorTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_color);
        textBorderTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_border);
        textBackgroundTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_text_background);
        textShadowTitle = (TextView) findViewById(R.id.ae_text_edit_popup_text_style_text_shadow);

        fontColorContainer = (RelativeLayout) findViewById(R.id.text_edit_popup_text_style_colors_rl);
        fontColorsList = (RecyclerView) findViewById(R.id.text_edit_popup_test_style_colors_recyclerview);
        fontAttributeAdjustContainer = (LinearLayout) findViewById(R.id.text_edit_popup_text_style_seekbar_ll);
        fontAttributeTitle = (TextView) findViewById(R.id.text_edit_popup_text_style_attribute);
        attributeAdjustSeekBar = (CustomSeekBar) findViewById(R.id.text_edit_popup_text_style_adjust_attribute);
        //</editor-fold>
    }

    /**
     * 根据时间计算横向滚动的距离;
     *
     * @param timeUs 时间(微秒);
     * @return 滚动距离, presenter为空时返回-1;
     */
    private int getScrollLengthByTime(long timeUs) {
        // Callers must treat -1 as "no presenter" and not as a scroll position.
        if (isPresenterNull()) {
            return -1;
        }
        // Maps time linearly onto the scrollable span. For example, 2,500,000 us of a 10,000,000
        // us total over an 800 px span gives 200 px. If the total duration is 0, the double
        // division yields Infinity or NaN, and the int cast turns these into Integer.MAX_VALUE or
        // 0.
        return (int) (timeUs * 1.0 / presenter.getTotalDurationUs()
                * ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0F));
    }

    /**
     * 隐藏字幕编辑弹窗并收起软键盘;
     */
    private void hideSubtitleEditPopup() {
        if (textStyleEditContainer != null && scrollView != null) {
            subtitleEditAnimatorInPop.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The container is hidden only once the slide finishes, so the animation plays
                    // on a visible view.
                    textStyleEditContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The animator is started only while the container sits at translation 0. Otherwise no
            // animation starts, and this call does not set the container to GONE.
            if (textStyleEditContainer.getTranslationY() == 0F) {
                subtitleEditAnimatorInPop.start();
            }
            scrollView.setVisibility(View.VISIBLE);
        }
        // The keyboard is hidden and the flag cleared even when the container or scroll view is
        // null.
        softInputUtil.hideSoftInput(inputText);
        showSoftInput = false;
    }

    /**
     * 初始化相关配置;
     */
    private void init() {

        resetLayerTouchView();
        // The mosaic view takes the player's size at this moment and is centred, so it overlays
        // the preview area. Before layout, both values are 0.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);         // 设置child居中
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(layoutParams);

        editPlayer.setDisableTouchEvent(true);
        initCompositionManager();
        initTimeView();
        initCustomHorizontalScrollView();
        initVideo();

        // Preview starts last, after the timeline, scroll view and video setup above.
        startPreview();
    }

    /**
     * 初始化视频调节参数弹窗;
     */
    private void initAdjustAttributePopupWindowNoShow() {
        // Created once; the height is the scroll view plus the time bar measured at first
        // creation, and is not updated later.
        if (adjustAttributePopupWindow == null) {
            // For example, a 300 px scroll view and a 60 px time bar give a popup 360 px high.
            int LAYOUT_HEIGHT = scrollView.getHeight() + rlTime.getHeight();
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null);
            adjustAttributePopupWindow = new AdjustAttributePopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, LAYOUT_HEIGHT, this);
            adjustAttributePopupWindow.cancelEnable(false);
        }
    }

    /**
     * This holds the path of the most recently applied animation and is assigned inline when an
     * entrance, exit or group animation is set.
     */
    String animationPath;

    /**
     * 初始化添加动画弹窗(入场5000、出场5001、动画组5002);
     */
    private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
        // The popup is created once and reused. Its height is fixed from the container height at
        // first creation, and later calls only rebind type, layer and listeners.
        if (animationAddPopupWindow == null) {
            int LAYOUT_HEIGHT = container.getHeight();
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow_animation_add, null);
            animationAddPopupWindow = new AnimationAddPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, LAYOUT_HEIGHT, this);
            animationAddPopupWindow.cancelEnable(true);
        }
        if (isPresenterNull()) {
            return;
        }
        animationAddPopupWindow.setType(type);
        // The slider range runs from 0.1 s up to the presenter duration in seconds. For example,
        // 15,000,000 us gives an upper bound of 15.0.
        animationAddPopupWindow.animation_time.setRangeValue(0.1f, presenter.getDuration() *1.0F/ 1000f / 1000f);

        // An existing in or out animation shows its duration in seconds and reselects its list
        // item after a delay. For example, 1,500,000 us shows as 1.5.
        if (type == 5000 && commonLayer.getLsoAnimationIn() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationInDuration()*1.0F / 1000F / 1000F);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationInIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == 5001 && commonLayer.getLsoAnimationOut() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationOutDuration() *1.0F/ 1000F / 1000F);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationOutIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == 5002 && commonLayer.getLsoAnimationGroup().size() != 0) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationGroupDuration()*1.0F / 1000F / 1000F);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else {
            animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
            animationAddPopupWindow.animation_time.setProgressValue(1F);
            switch (type) {
                case 5000:
                    commonLayer.setAnimationInDuration(1000000, true);
                    break;
                case 5001:
                    commonLayer.setAnimationOutDuration(1000000, true);
                    break;
                case 5002:
                    commonLayer.setAnimationGroupDuration(1000000, true);
                    break;
                default:
                    break;
            }
        }
        if (  animationAddPopupWindow.animationAddAdapter != null){
              // This runs before the 200 ms delayed refreshItem calls above, so clearing the
              // selection here does not undo the reselection of the layer's current animation.
              animationAddPopupWindow.animationAddAdapter.cancelSelect();
        }
        animationAddPopupWindow.setBottomPopup(rvVideoOperate);
        animationAddPopupWindow.setOnAddAnimationListener(new AnimationAddPopupWindow.OnAddAnimationListener() {
            @Override
            public void OnAddAnimation(int index) {
                // Index 0 means "no animation". It removes the current one of this type, resets
                // the counter text to 0 and hides the time row.
                if (index == 0) {
                    animationAddPopupWindow.times_current.setText(0 + "");
                    switch (type) {
                        case 5000:
                            commonLayer.removeAnimationIn();
                            break;
                        case 5001:
                            commonLayer.removeAnimationOut();
                            break;
                        case 5002:
                            commonLayer.removeAllGroupAnimation();
                            break;
                        default:
                            break;
                    }
                    animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
                    return;
                }
                switch (type) {
                    case 5000:
                        // The duration is read before the animation is replaced and applied again
                        // afterwards, so switching effects keeps the user's chosen length.
                        long animationInDuration = commonLayer.getAnimationInDuration();
                        commonLayer.setLsoAnimationIn(
                                animationPath = EditIconManager.getAnimationIn(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationInDuration(animationInDuration, true);
                        commonLayer.setAnimationInIndex(index);
                        break;
                    case 5001:
                        long animationOutDuration = commonLayer.getAnimationOutDuration();
                        commonLayer.setLsoAnimationOut(
                                animationPath = EditIconManager.getAnimationOut(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationOutDuration(animationOutDuration, true);
                        commonLayer.setAnimationOutIndex(index);
                        break;
                    case 5002:
                        long animationGroupDuration = commonLayer.getAnimationGroupDuration();
                        // A group with no stored duration takes the slider value instead. For
                        // example, 1.5 on the slider gives 1,500,000 us.
                        if (animationGroupDuration == 0) {
                            animationGroupDuration = (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                        }
                        // The limit of 20 is checked on the presenter-wide count for connected
                        // layers, not only this layer. At the limit nothing is added and a toast
                        // is shown.
                        if (presenter.getConnectLayerAnimationCount() < 20) {
                            commonLayer.setLsoAnimationGroup(
                                    animationPath = EditIconManager.getAnimationGroup(VideoEditorDemoActivity.this, index),
                                    index, editPlayer.getCurrentTimeUs(), false);
                            // The counter shows the group size after adding; the new group entry
                            // starts at the player's current time.
                            animationAddPopupWindow.times_current.setText("" + commonLayer.getLsoAnimationGroup().size());
                            commonLayer.setAnimationGroupDuration(animationGroupDuration, true);
                        } else {
                            onToast(getResources().getString(R.string.jianying_VideoOperateActivity_animation_group_max), true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        animationAddPopupWindow.animation_time.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float processValue) {

            }

            @Override
            public void onProgressChange(float processValue) {

            }

            @Override
            public void onChangeEnd(float processValue) {
                // The layer is only updated when the drag ends; intermediate progress changes are
                // ignored.
                switch (type) {
                    case 5000:
                        commonLayer.setAnimationInDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    case 5001:
                        commonLayer.setAnimationOutDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    case 5002:
                        commonLayer.setAnimationGroupDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    default:
                        break;
                }

            }
        });

    }

}
