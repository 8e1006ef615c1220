/*
 * Runs the video editing screen. Picked media, or the paths from a saved draft, become assets for
 * an editing player. The main clip sequence is drawn as thumbnail strips in a horizontal scroll
 * view, and each added layer (audio, sticker, subtitle, watermark, picture-in-picture, effect)
 * gets its own time line. Scrolling seeks the paused player, and play progress scrolls the strips
 * back, through one linear map between scroll distance and time. User actions call the presenter,
 * and its contract callbacks update the strips, time lines and keyframe buttons. Setup runs
 * initView first, and init only runs later from the player's asynchronous onCreate.
 */
package com.bridatix.editvideo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.bean.IconNameItem;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.dialog.ExportProgressDialog;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.MosaicView2;
import com.bridatix.common.view.timeview.CustomHorizontalScrollView;
import com.bridatix.common.view.timeview.ThumbnailStrip;
import com.bridatix.common.view.timeview.ThumbnailsManager;
import com.bridatix.common.view.timeview.ThumbnailsView;
import com.bridatix.common.view.timeview.TimeLine;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.adapter.MainMenuAdapter;
import com.bridatix.editvideo.adapter.StickerAdapter;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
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
import com.bridatix.editvideo.manager.DraftBoxConcatItem;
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
import com.bridatix.editvideo.util.DemoUtil;
import com.bridatix.editvideo.util.EditIconManager;
import com.bridatix.editvideo.util.VideoCacheConfiguration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOAudioLayer;
import com.lansosdk.box.LSOExportType;
import com.ObdeTix.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOMosaicRect;
import com.lansosdk.box.LSORatioType;
import com.lansosdk.box.LSORect;
import com.ObdeTix.box.OnCreateListener;
import com.lansosdk.box.OnObdeTixBeforeRenderFrameListener;
import com.lansosdk.box.OnObdeTixDurationChangedListener;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.lansosdk.box.OnObdeTixExportCompletedListener;
import com.lansosdk.box.OnObdeTixExportProgressListener;
import com.lansosdk.box.OnObdeTixLayerTouchEventListener;
import com.lansosdk.box.OnObdeTixPlayProgressListener;
import com.lansosdk.box.OnObdeTixThumbnailBitmapListener;
import com.ObdeTix.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑演示页面
 *
 * Editor screen: a thumbnail strip for the main clips, time lines for added layers, and popups and
 * dialogs for their settings. Every presenter call from a callback is guarded by isPresenterNull.
 * It creates its own presenter in initView and exposes the player and the menu list to it through
 * the contract view.
 */
public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View  {

    /**
     * Static so the static loadFromDraftBox launcher can hand it to the new instance. It is also
     * set by onExportSuccessSaveCache and cleared by getIntentData when no draft is open.
     * saveToDraftBox passes it to the presenter, so a later save reuses the same cache
     * configuration.
     */
    private static VideoCacheConfiguration cacheConfiguration;
    /**
     * Parsed draft, set before the activity starts. When it is non-null, getIntentData builds
     * mediaList from its concat item paths, initEditPlayer uses its width and height, and it is
     * handed to the presenter once all thumbnails have loaded. onDestroy nulls it so the next
     * plain launch does not reopen the same draft.
     */
    private static DraftBox draftBox;

    /**
     * Set by the move and scale callbacks during a drag. onLayerTouchUp reads it to add one
     * automatic keyframe per gesture at the current time, then resets it to false.
     */
    boolean hasPropertyChange = false;

    //<editor-fold desc="LSOEditPreviewTimeLine">
    ThumbnailsView thumbnailsView;
    TimeLineView timeLineView;
    /**
     * Created only in initTimeView, which runs from init after the player has finished its
     * asynchronous creation. Until then, code that uses it, such as the click handlers, finds it
     * null.
     */
    ThumbnailsManager thumbnailsManager;
    /**
     * Created next to thumbnailsManager in initTimeView and given the same total width, so the
     * time lines of added layers line up with the clip strips.
     */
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
    /**
     * Overlay that draws the selection handles and sends gestures to the player's layers.
     * resetLayerTouchView keeps its size equal to the player's view size.
     */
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

    /**
     * The subtitle layer currently open in the style panel. It is set when a subtitle is added or
     * selected, and cleared when the panel is confirmed. All style listeners return early while it
     * is null.
     */
    LSOLayer textLayer;
    ClipAdapter clipAdapter;
    RecyclerView fontEntiretyList;
    /**
     * 音频操作条;
     */
    LinearLayout soundRecordingLL;

    /**
     * Half the screen height, computed in initSubtitleEditPopupView. It is both the panel height
     * and the distance the show and hide animators translate it by.
     */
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
     * Filled by getIntentData, turned into player assets in initView, connected to the presenter
     * in initVideo, and then cleared.
     */
    List<MediaBean> mediaList = new ArrayList<>();
    /**
     * Main clip menu, one entry per clip menu title from iconManager. refreshClipAdapterItem
     * enables or disables entries by index, so its order must match the case numbers in
     * initClipAdapter.
     */
    List<ClipBean> clipList;
    /**
     * Picture-in-picture menu, an eleven-entry subset of the clip menu icons. Its positions 0 to
     * 10 are the case numbers in initPipClipAdapter.
     */
    List<ClipBean> pipList;
    EditIconManager iconManager;

    /**
     * Chosen just before the gallery opens. It is true from the add-video icon and false from the
     * replace entry, and onActivityResult reads it to either append or replace the current clip.
     */
    private boolean isAddVideo;
    /**
     * Player time saved when the cover popup opens. The popup's dismiss listener seeks back to it.
     */
    long lastCurrentTimeUs;
    /**
     * Most recent mosaic rectangle added in onTypeChange. The pixel-width slider updates it, and a
     * type change removes it from the layer.
     */
    LSOMosaicRect lsoMosaicRect;
    /**
     * Player time captured when the effects dialog opens, so MV effect previews start there even
     * if playback moves while the dialog is up.
     */
    private long addEffectTimeUs = 0L;
    boolean updateEnable = false;
    /**
     * Set when the export progress dialog is closed. The next progress callback skips its message
     * and resets the flag.
     */
    boolean isExportCanceled = false;
    /**
     * True means the snap vibration for the current stay near the vertical centre has already
     * fired. Leaving the snap zone sets it to false, so the next entry vibrates once. The same
     * rule holds for hasHorizontalVibrate and hasVibrate.
     */
    private boolean hasCenterVibrate = true;
    private boolean hasHorizontalVibrate = true;
    private boolean hasVibrate = true;
    /**
     * One renderer shared by all subtitle editing. Each layer being edited loads its TextInfo into
     * it, and style changes re-render its bitmap into textLayer.
     */
    CustomText customText = new CustomText();
    boolean showSoftInput = false;
    /**
     * Decides what a colour pick and the attribute slider change: text colour, border, background
     * or shadow. The four title clicks switch it.
     */
    int textStyleType = Constant.TEXT_COLOR;

    /**
     * The layout id goes to BaseActivity, which inflates it before findViews looks the views up.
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
        // Only the first selected item is used. The caller returns before this call when the list
        // is empty.
        MediaBean mediaBean = list.get(0);
        // A false result from FileUtil.dirIfNotExist is treated as a missing file, and the method
        // stops with a toast.
        if (!FileUtil.dirIfNotExist(mediaBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_file_no_found));
            return;
        }

        if (!FileUtil.supportAudioFormat(mediaBean.path)) {
            toastUtil.toastLongShow(getResources().getString(R.string.add_audio_error));
            return;
        }

        if (isPresenterNull()){
            return;
        }

        // The time line label joins a localized prefix and the media name with two spaces. The
        // returned TotalLayer holds a null audio layer when adding failed.
        LSOAudioLayer lsoAudioLayer = presenter.addAudioLayer(mediaBean.path, getResources().getString(R.string.jianying_VideoOperateActivity_audio_come_form) + "  " + list.get(0).name).getLsoAudioLayer();
        if (lsoAudioLayer == null) {
            onToast(getResources().getString(R.string.add_fail), false);
            return;
        }
        // The cut times are multiplied by 1000 to get microseconds, so a cutStartTime of 1500
        // becomes 1,500,000 µs.
        lsoAudioLayer.setCutDurationUs((long) mediaBean.cutStartTime * 1000, (long) mediaBean.cutEndTime * 1000);
    }

    private void addVideo(List<MediaBean> list) {
        // Any exception is printed and reported as a toast. If connecting throws, the panel and keyframe
        // buttons below stay as they were.
        try {
            if (isPresenterNull()){
                return;
            }
            // Appends the selected media to the main sequence. The clip panel and keyframe buttons
            // are then hidden and the checked strip is cleared, so no strip stays selected after
            // the sequence changes.
            presenter.connectLayer(list);
            rlClip.setVisibility(View.GONE);
            saveFrame.setVisibility(View.GONE);
            deleteFrame.setVisibility(View.GONE);
            thumbnailsManager.cancelCheck();
        } catch (Exception e) {
            e.printStackTrace();
            onToast(getResources().getString(R.string.add_fail), true);
        }
    }

    /**
     * 重置字幕样式标题颜色;
     */
    private void clearCheckTitle() {
        // All four titles return to the unselected colour.
        textColorTitle.setTextColor(Color.WHITE);
        textBorderTitle.setTextColor(Color.WHITE);
        textBackgroundTitle.setTextColor(Color.WHITE);
        textShadowTitle.setTextColor(Color.WHITE);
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
        // The player that renders the composition. layerTouchView, mosaicView and the centre
        // guides are laid over it and are sized from its view.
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
        // Returns a distance measured from the minimum scroll distance, not an absolute scrollX.
        // Example: a 10 s total, a 1000 px scroll range and a time of 2.5 s give 2,500,000 /
        // 10,000,000 × 1000 = 250 px. The result is -1 when there is no presenter.
        if (isPresenterNull()) {
            return -1;
        }
        return (int) (timeUs * 1.0 / presenter.getTotalDurationUs()
                * ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0F));
    }

    /**
     * 隐藏字幕编辑弹窗并收起软键盘;
     */
    private void hideSubtitleEditPopup() {
        if (textStyleEditContainer != null && scrollView != null) {
            // The animator is shared, so listeners from earlier hides are removed before this one
            // is added. Its end hides the panel with GONE.
            subtitleEditAnimatorInPop.removeAllListeners();
            subtitleEditAnimatorInPop.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    textStyleEditContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // Starts only when the panel is fully shown (translation 0), so a second hide does not
            // replay the slide.
            if (textStyleEditContainer.getTranslationY() == 0F) {
                subtitleEditAnimatorInPop.start();
            }
            // showSubtitleEditPopup hides the timeline while the panel is open, so it is shown
            // again here.
            scrollView.setVisibility(View.VISIBLE);
        }
        // The keyboard is hidden even when the panel views are missing. softInputUtil is created
        // in initSubtitleEditPopupView, which initView runs early.
        softInputUtil.hideSoftInput(inputText);
        showSoftInput = false;
    }

    /**
     * 初始化相关配置;
     */
    private void init() {

        // Runs only after the player has been created, so the player's width, height and view size
        // are real values here.
        resetLayerTouchView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(editPlayer.getWidth(), editPlayer.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);         // 设置child居中
        mosaicView.setVisibility(View.GONE);
        mosaicView.setLayoutParams(layoutParams);

        // Player touches are turned off so that gestures go to layerTouchView, which drives the
        // layers itself.
        editPlayer.setDisableTouchEvent(true);
        initCompositionManager();
        // initTimeView creates the managers that the presenter's view callbacks use, so it runs
        // before initVideo connects the media. startPreview then attaches the progress listener
        // that scrolls the strips.
        initTimeView();
        initCustomHorizontalScrollView();
        initVideo();

        startPreview();
    }

    /**
     * 初始化视频调节参数弹窗;
     */
    private void initAdjustAttributePopupWindowNoShow() {
        // Built once and never shown here. It is handed to the submenu popup, with a height equal
        // to the timeline plus the time row.
        if (adjustAttributePopupWindow == null) {
            int LAYOUT_HEIGHT = scrollView.getHeight() + rlTime.getHeight();
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow_adjust_attribute, null);
            adjustAttributePopupWindow = new AdjustAttributePopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, LAYOUT_HEIGHT, this);
            adjustAttributePopupWindow.cancelEnable(false);
        }
    }

    String animationPath;

    /**
     * 初始化添加动画弹窗(入场5000、出场5001、动画组5002);
     */
    private void initAnimationAddPopupWindow(final int type, final LayerWrapper commonLayer) {
        // The popup is created once with the container's height. The type, the layer and every
        // listener below are rebound on each call, so they always refer to the layer passed in.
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
        // Slider range is 0.1 s up to the composition duration in seconds. A 12,000,000 µs
        // duration gives a range of 0.1 to 12.
        animationAddPopupWindow.animation_time.setRangeValue(0.1f, presenter.getDuration() *1.0F/ 1000f / 1000f);

        if (type == AnimationAddPopupWindow.ANIMATION_IN && commonLayer.getLsoAnimationIn() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationInDuration()*1.0F / 1000F / 1000F);
            // The layer already has this animation, so its item is highlighted again. The refresh
            // is posted 200 ms later instead of running at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationInIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == AnimationAddPopupWindow.ANIMATION_OUT && commonLayer.getLsoAnimationOut() != null) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationOutDuration() *1.0F/ 1000F / 1000F);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationAddPopupWindow.animationAddAdapter.refreshItem(commonLayer.getAnimationOutIndex());
                }
            }, 200);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else if (type == AnimationAddPopupWindow.ANIMATION_GROUP && commonLayer.getLsoAnimationGroup().size() != 0) {
            animationAddPopupWindow.animation_time.setProgressValue(commonLayer.getAnimationGroupDuration()*1.0F / 1000F / 1000F);
            animationAddPopupWindow.animation_time_ll.setVisibility(View.VISIBLE);
        } else {
            // No animation of this type yet: the duration row is hidden, the slider shows 1 s, and
            // the layer's stored duration is preset to 1,000,000 µs. The item listener reads that
            // stored value back when an animation is first picked.
            animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
            animationAddPopupWindow.animation_time.setProgressValue(1F);
            switch (type) {
                case AnimationAddPopupWindow.ANIMATION_IN:
                    commonLayer.setAnimationInDuration(1000000, true);
                    break;
                case AnimationAddPopupWindow.ANIMATION_OUT:
                    commonLayer.setAnimationOutDuration(1000000, true);
                    break;
                case AnimationAddPopupWindow.ANIMATION_GROUP:
                    commonLayer.setAnimationGroupDuration(1000000, true);
                    break;
                default:
                    break;
            }
        }
        if (  animationAddPopupWindow.animationAddAdapter != null){
              animationAddPopupWindow.animationAddAdapter.cancelSelect();
        }
        animationAddPopupWindow.setBottomPopup(rvVideoOperate);
        animationAddPopupWindow.setOnAddAnimationListener(new AnimationAddPopupWindow.OnAddAnimationListener() {
            @Override
            public void OnAddAnimation(int index) {
                // Index 0 is the remove entry. It clears this type of animation, resets the count
                // label to 0 and hides the duration row.
                if (index == 0) {
                    animationAddPopupWindow.times_current.setText(0 + "");
                    switch (type) {
                        case AnimationAddPopupWindow.ANIMATION_IN:
                            commonLayer.removeAnimationIn();
                            break;
                        case AnimationAddPopupWindow.ANIMATION_OUT:
                            commonLayer.removeAnimationOut();
                            break;
                        case AnimationAddPopupWindow.ANIMATION_GROUP:
                            commonLayer.removeAllGroupAnimation();
                            break;
                        default:
                            break;
                    }
                    animationAddPopupWindow.animation_time_ll.setVisibility(View.INVISIBLE);
                    return;
                }
                switch (type) {
                    case AnimationAddPopupWindow.ANIMATION_IN:
                        // The duration is read before the new animation replaces the old one and
                        // applied again after, so switching animations keeps the chosen length.
                        long animationInDuration = commonLayer.getAnimationInDuration();
                        commonLayer.setLsoAnimationIn(
                                animationPath = EditIconManager.getAnimationIn(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationInDuration(animationInDuration, true);
                        commonLayer.setAnimationInIndex(index);
                        break;
                    case AnimationAddPopupWindow.ANIMATION_OUT:
                        long animationOutDuration = commonLayer.getAnimationOutDuration();
                        commonLayer.setLsoAnimationOut(
                                animationPath = EditIconManager.getAnimationOut(VideoEditorDemoActivity.this, index), index, false);
                        commonLayer.setAnimationOutDuration(animationOutDuration, true);
                        commonLayer.setAnimationOutIndex(index);
                        break;
                    case AnimationAddPopupWindow.ANIMATION_GROUP:
                        long animationGroupDuration = commonLayer.getAnimationGroupDuration();
                        // A group duration of 0 falls back to the slider value, converted from
                        // seconds to microseconds.
                        if (animationGroupDuration == 0) {
                            animationGroupDuration = (long) (animationAddPopupWindow.animation_time.getProgressValue() * 1000.0 * 1000.0);
                        }
                        // The presenter's count must be under 20 before another group animation is
                        // added. A new one starts at the player's current time, and the label
                        // shows how many the layer now holds.
                        if (presenter.getConnectLayerAnimationCount() < 20) {
                            commonLayer.setLsoAnimationGroup(
                                    animationPath = EditIconManager.getAnimationGroup(VideoEditorDemoActivity.this, index),
                                    index, editPlayer.getCurrentTimeUs(), false);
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
                switch (type) {
                    case AnimationAddPopupWindow.ANIMATION_IN:
                        // The slider is read only when the drag ends, and its seconds become
                        // microseconds: 2.5 becomes 2,500,000 µs.
                        commonLayer.setAnimationInDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    case AnimationAddPopupWindow.ANIMATION_OUT:
                        commonLayer.setAnimationOutDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    case AnimationAddPopupWindow.ANIMATION_GROUP:
                        commonLayer.setAnimationGroupDuration((long) (processValue * 1000f * 1000f), true);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    private void initAnimationPopupWindow(final LayerWrapper commonLayer) {
        // Measured on each call, but it only matters for the first call, which builds the popup.
        // The three click listeners are rebound every time so they target the layer passed in.
        int height = rvVideoOperate.getHeight();
        if (animationPopupwindow == null) {
            animationPopupwindow = new AnimationPopupwindow(getLayoutInflater().inflate(R.layout.popupwindow_animation, null), ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            animationPopupwindow.cancelEnable(true);
        }
        animationPopupwindow.setBottomPopup(rvVideoOperate);
        animationPopupwindow.animation_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(AnimationAddPopupWindow.ANIMATION_IN, commonLayer);
            }
        });
        animationPopupwindow.animation_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(AnimationAddPopupWindow.ANIMATION_OUT, commonLayer);
            }
        });
        animationPopupwindow.animation_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimationAddPopupWindow(AnimationAddPopupWindow.ANIMATION_GROUP, commonLayer);
            }
        });
    }

    private void initClickEvent() {
        // The back arrow closes the clip panel, hides both keyframe buttons, shows the main menu
        // again and clears every strip, time line and handle selection.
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
                // Pauses first so that playback does not run behind the quit confirmation.
                pause();
                initQuitEditPopupWindow();
            }
        });


        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the resolution picker. The player's progress and completion listeners are
                // set below before any resolution button can start an export.
                initExportPopupWindow();

                // A new progress dialog is made on every export click. Its close button cancels
                // the player's export and sets isExportCanceled.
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
                        // After a cancel, the first progress callback only clears the flag and
                        // skips the message, so later exports update the dialog again.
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

                        // The draft is saved before the result is opened in a preview or the
                        // failure dialog is shown, and the progress dialog is dismissed last.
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
                // Opens the audio selector with request code 1666 and a result_code extra of 2004.
                // onActivityResult handles 1666 with result code 2004 by adding the picked audio.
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
        // A tap on the empty preview area clears the layer handles, closes the submenu and text
        // style popups, hides the clip panel and clears all selection.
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
        // Replaces any listener installed earlier, including the picture-in-picture one. The angle
        // counter belongs to this listener, so it starts again at 90 whenever initClipAdapter
        // runs.
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ClipBean clipBean = clipAdapter.getItem(i);
                // Cases follow clipList order, which is the clip menu order from iconManager.
                // refreshClipAdapterItem relies on the same numbering.
                switch (i) {
                    case 0:    //绿幕抠图
                        if (isPresenterNull()) {
                            return;
                        }
                        if (presenter != null && presenter.getCurrentLayer() != null) {
                            try {
                                // Toggles green matting. Turning it on sets the type and a fixed
                                // level of 10. Any exception is only printed.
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
                        // Replace mode: a single pick with result code 1998. onActivityResult then
                        // calls replaceVideo because isAddVideo is false.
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
                        // The speed popup is built once with the player and reused. cancelEnable
                        // and setBottomPopup run on every tap.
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
                        // The beauty level is read from the layer and written straight back, so
                        // the slider and the layer start in step. Dragging applies each value
                        // live.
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
                        // Replaces the listener that initVideoNoTransparentDialog has just set.
                        // Main clips therefore change opacity on the current layer and also get an
                        // automatic keyframe when the drag ends.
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
                        // Deleting is only possible while more than one strip exists.
                        if (thumbnailsManager.getThumbnailStrips().size() > 1) {
                            rlClip.setVisibility(View.GONE);
                            if (isPresenterNull()) {
                                return;
                            }
                            // The returned index is clamped to the new last clip. With three
                            // clips, deleting index 2 leaves two, so the selection moves to index
                            // 1.
                            int remove = presenter.deleteConnectLayer();
                            if (remove >= presenter.getConnectLayersSize()) {
                                remove = presenter.getConnectLayersSize() - 1;
                            }
                            int scrollDistanceByIndex = (int) thumbnailsManager.getScrollDistanceByIndex(remove);
                            // Scrolls the strip start to 20 px left of screen centre. With a
                            // distance of 900 and a 1080 px screen, scrollX = 900 − (540 − 20) =
                            // 380.
                            scrollView.setScrollX(scrollDistanceByIndex - (MeasureUtil.getScreenWidth(VideoEditorDemoActivity.this) / 2 - 20));
                            presenter.setCurrentVideoIndex(remove);
                            refreshClipAdapterItem(false);
                        }
                        break;
                    case 9:    //视频倒放
                        if (isPresenterNull()) {
                            return;
                        }
                        // Reversal toggles only for clips that are not bitmap layers, and playback
                        // is paused afterwards.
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
                        // Rotation is absolute, and the counter cycles 90, 180, 270, 360, then
                        // resets to 0 and adds 90, giving 90 again. setLayer runs again so the
                        // handles follow the new rotation.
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
                        // A layer already mirrored on X has its mirror cancelled. Otherwise only X
                        // is mirrored. Case 14 does the same for Y.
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
        // The adapter gets its items later through replaceData in refreshClipAdapterItem. clipList
        // is assigned in initClipRvData, after this constructor call.
        clipAdapter = new ClipAdapter(R.layout.dialog_clip_item, clipList);
        recycleViewClip.setAdapter(clipAdapter);
        initClipRvData();
        initClipAdapter();
    }

    private void initClipRvData() {
        clipList = new ArrayList<>();
        pipList = new ArrayList<>();
        // Needs iconManager, which initView sets before calling initClipRv.
        for (int i = 0; i < iconManager.getClipMenuTitle().length; i++) {
            clipList.add(new ClipBean(iconManager.getClipMenuIcon()[i], iconManager.getClipMenuTitle()[i], true));
        }
        // Clip menu indices 0, 2, 3, 5, 7, 8, 10, 11, 12, 13, 14 are green matting, filter,
        // adjust, volume, transparency, delete, crop, animation, rotate and the two mirrors. That
        // makes them picture-in-picture positions 0 to 10 in initPipClipAdapter.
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

    private void initCompositionManager() {
        if (isPresenterNull()) return;
        // The presenter's own listeners are set up before the time views exist. The save-keyframe
        // button then adds a manual keyframe at the current player time.
        presenter.initListener();
        saveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPresenterNull()) return;
                presenter.setKeyFrameManual(editPlayer.getCurrentTimeUs());
            }
        });
    }

    private void initCoverPopupWindow() {
        if (coverPopupWindow == null) {
            // The height is taken once, on first creation, from the operate list, the timeline and
            // the time row. These views must already be laid out or the height is 0.
            int height = rvVideoOperate.getHeight() + scrollView.getHeight() + rlTime.getHeight();
            coverPopupWindow = new CoverPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_cover, null), ViewGroup.LayoutParams.MATCH_PARENT,
                    height, this);
            coverPopupWindow.cancelEnable(false);
        }
        // The current time is saved for the dismiss listener to restore. Layer touch is turned off
        // and all selection is cleared while a cover is being chosen.
        lastCurrentTimeUs = editPlayer.getCurrentTimeUs();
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
        // A new crop popup is built on every call, full screen.
        cropPopupWindow = new CropPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_crop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);
        cropPopupWindow.setCommonLayer(commonLayer);
        cropPopupWindow.cancelEnable(false);
        cropPopupWindow.setClippingBottomPopup(rvVideoOperate);
        container_all.setVisibility(View.GONE);
        cropPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isPresenterNull()) return;
                // On dismiss the presenter restores the video background, the editor is shown
                // again, and the cropped layer is selected again through selectLayer.
                presenter.resumeVideoBackground();
                container_all.setVisibility(View.VISIBLE);
                selectLayer(commonLayer.getLsoConcatVideoLayer());
            }
        });
    }

    private void initCustomHorizontalScrollView() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every scroll change, whether by the user or by scrollToTime, ends here.
                // distanceTransTimeAndSeekTo ignores changes while playing, so progress-driven
                // scrolling does not seek back into the player.
                distanceTransTimeAndSeekTo(scrollX);
            }
        });
        scrollView.setOnTouchScrollListener(new CustomHorizontalScrollView.OnTouchScrollListener() {
            @Override
            public void onTouchScroll() {
                // Touching the timeline pauses playback, so the drag can seek.
                if (editPlayer.isPlaying()) {
                    pause();
                }
            }
        });
        scrollView.setOnLimitChangeListener(new CustomHorizontalScrollView.OnLimitChangeListener() {
            @Override
            public void onMaxLimitChange(float limit) {
                // Time line x positions start half a screen to the right, as in
                // onAddedLayerToTimeView, so the limits are shifted by that much. A limit of 200
                // on a 1080 px screen becomes 740.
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
        // On a duration change the time labels are refreshed and the clip start times are redrawn
        // above the strips.
        editPlayer.setOnDurationChangedListener(new OnObdeTixDurationChangedListener() {
            @Override
            public void onDurationChanged(long l) {
                if (isPresenterNull()) return;
                refreshTime();
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }
        });
        editPlayer.setOnBeforeRenderFrameListener(new OnObdeTixBeforeRenderFrameListener() {
            @Override
            public void onBeforeRenderFrame(long l) {
                // For each frame the presenter may change the current clip, apply keyframed values
                // for that time and look for a keyframe there. Keyframe results come back through
                // onPassKeyFrame.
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

        // The draft's canvas size is used only when both sides are non-zero. Otherwise the player
        // chooses its own size. Both branches run the same guarded init.
        if (draftBox != null && draftBox.getWidth() != 0 && draftBox.getHeight() != 0)
            editPlayer.onCreateAsync(assets, draftBox.getWidth(), draftBox.getHeight(), new OnCreateListener() {
                @Override
                public void onCreate() {
                    try {
                        // Any failure during setup is printed and shown as a toast instead of
                        // ending the activity.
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
        // Created once and pointed at the given layer each time before it is shown.
        if (filterDialog == null) {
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
                    // A tap outside every layer clears strip and time line selection and closes
                    // the submenu, text style popup and clip panel.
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
                    // Effect layers are never selected by touch.
                    if ("effect".equalsIgnoreCase(lsoLayer.getTag())) { // 说明是特效层
                        return;
                    }
                    selectLayer(lsoLayer);
                }

                @Override
                public void onLayerDeleted(ILayerInterface layer) {
                    LSOLayer lsoLayer = (LSOLayer) layer;
                    // A layer with a non-empty tag is an added layer and is removed through its
                    // TotalLayer. An untagged layer is a main clip, and the last remaining clip is
                    // refused with a toast.
                    if (!"".equalsIgnoreCase(lsoLayer.getTag())) {
                        TotalLayer layerWrapper = presenter.findAddedLSOLayer(lsoLayer);
                        if (layerWrapper != null) {
                            presenter.deleteAddedLayer(layerWrapper);
                        }
                    } else {
                        if (isPresenterNull()) return;
                        if (presenter.getConnectLayersSize() == 1) { //如果只有一段视频则不能删除
                            onToast(" 最后一段视频不能删除哦~ ", true);
                        } else {
                            int i = presenter.findConnectLSOLayer(lsoLayer);
                            if (i != -1) {
                                presenter.deleteConnectLayer(i);
                            }
                        }
                    }

                    // After any delete, all selection UI is cleared and the subtitle panel is
                    // closed, because the deleted layer may have been the one open.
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
                    // baseX is the gap between the layer centre and the player centre. Within 5 px
                    // the layer is moved by that gap onto the centre line. With a 1080 px player
                    // and offsetX 538, baseX is 2, so the layer moves 2 px to 540 and the guide
                    // appears.
                    float baseX = editPlayer.getWidth() / 2 - offsetX;
                    float baseY = editPlayer.getHeight() / 2 - offsetY;

                    if (Math.abs(baseX) < 5) {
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
                    // The same 5 px snap as above, on the vertical axis, using baseY, the vertical
                    // guide and hasCenterVibrate.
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
                    // Keeps one decimal of the absolute angle modulo 360, cutting rather than
                    // rounding: −45.67° shows as 45.6°.
                    float displayAngle = (float) (Math.floor(Math.abs(angle % 360) * 10) * 1.0 / 10);//截取一位小数
                    rotationAngle.setText(displayAngle + "°");
                    // param is the signed gap to the nearest multiple of 90. For 89.4° the gaps
                    // are 89.4 and 0.6, so param = 0.6. For −0.5° the candidates are −0.5 and
                    // −89.5, the max gives −0.5, and it snaps by 0.5 back to 0°.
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
                    // Inside the 1° threshold the layer vibrates once and is rotated by ±param
                    // onto the multiple of 90, whichever side makes the sum divisible by 90.
                    if (Math.abs(param) < controlDegree) {
                        if (!hasVibrate) {
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            if (null != vibrator) {
                                vibrator.vibrate(200);//设置震动持续时间
                                hasVibrate = true;
                            }
                        }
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

                    // The guides show only when the centre is exactly at the player's middle, as
                    // after a snap.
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
                    // Runs only when the gesture changed something. It adds an automatic keyframe
                    // at the current time, hides the angle label 2 s later and the guides at once,
                    // and marks the rotation vibration as done.
                    if (hasPropertyChange) {
                        if (isPresenterNull()) return;
                        presenter.setKeyFrameAuto(editPlayer.getCurrentTimeUs());
                        hasPropertyChange = false;
                        if (rotationAngle.getVisibility() == View.VISIBLE) {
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
                        hasVibrate = true;
                    }
                }
            });
        }
    }

    private void initPipClipAdapter(TotalLayer pipLayer) {
        //剪辑菜单点击监听
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://绿幕
                        if (pipLayer != null && pipLayer.getLsoLayer() != null) {
                            // A matted layer has matting cancelled and the method returns.
                            // Otherwise matting is turned on at level 10.
                            if (pipLayer.getLsoLayer().isGreenMatting()) {
                                pipLayer.getLsoLayer().cancelGreenMatting();
                                return;
                            }
                            pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            pipLayer.getLsoLayer().setGreenMattingLevel(10);
                        }
                        break;
                    case 1://滤镜
                        initFilterDialog(pipLayer);
                        break;
                    case 2://调节
                        initVideoAdjustDialog(pipLayer);
                        break;
                    case 3://音量
                        initVolumeDialog(pipLayer);
                        break;
                    case 4://抠图
                        initVideoNoTransparentDialog(pipLayer);
                        break;
                    case 5://删除
                        if (isPresenterNull()) return;
                        // The path is read from the presenter's list before deleteAddedLayer
                        // removes the entry. Then the gallery selection is dropped and the layer's
                        // time line is removed.
                        int findTotalLayerPosition = presenter.findTotalLayerPosition(pipLayer);
                        if (findTotalLayerPosition == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        //取消图库选中，删除元素添加的子元素
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get(findTotalLayerPosition).getPath());
                        //清除外层元素
                        presenter.deleteAddedLayer(pipLayer);
                        timeLinesManager.deleteTimeLine(pipLayer);
                        rlClip.setVisibility(View.GONE);
                        break;
                    case 6://裁剪
                        initCropPopupWindow(pipLayer);
                        break;
                    case 7://动画
                        initAnimationPopupWindow(pipLayer);
                        break;
                    case 8://旋转
                        // Absolute rotation through 90, 180, 270, 360 and back to 90, the same
                        // cycle as the main clip menu.
                        pipLayer.getLsoLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9://左右镜像
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10://上下镜像
                        if (pipLayer.getLsoLayer().isMirrorY()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(false, true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 返回键确认操作popup
     */
    private void initQuitEditPopupWindow() {
        if (quitEditPopupWindow == null) {
            quitEditPopupWindow = new QuitEditPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_quit_edit, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this);
            quitEditPopupWindow.cancelEnable(false);
        }
        //监听
        quitEditPopupWindow.quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitEditPopupWindow.dismiss();
                //保存到草稿箱
                saveToDraftBox();
                message = mHandler.obtainMessage();
                // 退出编辑
                message.what = 1104;
                mHandler.sendMessage(message);
            }
        });
        quitEditPopupWindow.quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitEditPopupWindow.dismiss();
            }
        });
        // Shown only if it is not already up, so pressing back twice does not show it twice.
        if (!quitEditPopupWindow.isShowing()) {
            quitEditPopupWindow.setBottomPopup(rvVideoOperate);
        }
    }

    /**
     * 初始化设置子面板 (剪辑：主要针对添加图片和添加水印的操作面板)
     */
    private void initSettingPopupWindow(String type, String menuType, TotalLayer totalLayer) {
        //设置调节的popwindow默认隐藏
        initAdjustAttributePopupWindowNoShow();
        // The adjust popup is prepared before this check, so it exists even when no layer is
        // given.
        if (totalLayer == null) {
            toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
            return;
        }


        if (submenuWindow == null) {
            int height = rvVideoOperate.getHeight();
            submenuWindow = new SubmenuPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_setting, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            submenuWindow.cancelEnable(false);
        }

        // The submenu is reused for every added layer and retargeted here with its title, layer
        // and menu type.
        submenuWindow.setAdjustAttributePopupWindow(adjustAttributePopupWindow);
        submenuWindow.setSettingTitle(type);
        submenuWindow.setTotalLayer(totalLayer);
        submenuWindow.setMenuType(menuType);
        if (!submenuWindow.isShowing()) {
            submenuWindow.setBottomPopup(rvVideoOperate);
        }
        // The delete listener is installed only once. It uses the layer passed to its callback, so
        // it stays correct as the submenu is retargeted.
        if (submenuWindow.getOnSubmenuDeleteListener() == null) {
            //监听
            submenuWindow.setOnSubmenuOperationListener(new SubmenuPopupWindow.OnSubmenuOperationListener() {
                @Override
                public void onDeleteLayer(TotalLayer layer) {
                    if (isPresenterNull()) return;
                    int findTotalLayerPosition = presenter.findTotalLayerPosition(layer);
                    if (findTotalLayerPosition == -1) {
                        onToast(getResources().getString(R.string.delete_fail), true);
                        return;
                    }
                    //清除外面元素
                    presenter.deleteAddedLayer(layer);
                    //取消图库选中
                    localMediaLoader.cancelSelected(layer.getPath());
                }
            });
        }
        //子面板的其他操作
        submenuWindow.animation_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimationPopupWindow(totalLayer);
            }
        });

        submenuWindow.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layerTouchView.clearAllLayers();//取消编辑状态
                timeLinesManager.clearCheck();
                submenuWindow.dismiss();
            }
        });
    }

    /**
     * 初始化显示弹出字幕编辑框动画
     */
    private void initShowSubtitleEditAnimator() {
        //外部
        subtitleEditAnimatorOutPop = ValueAnimator.ofFloat(0, 1.0f)
                .setDuration(200);
        // Translates the panel from containerHeight to 0 over 200 ms, sliding it up into view. It
        // is used by showSubtitleEditPopup.
        subtitleEditAnimatorOutPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY((containerHeight - containerHeight * (float) animation.getAnimatedValue()));
                }
            }
        });
        //内部
        subtitleEditAnimatorInPop = ValueAnimator.ofFloat(0, 1.0f)
                .setDuration(200);
        subtitleEditAnimatorInPop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (textStyleEditContainer != null) {
                    textStyleEditContainer.setTranslationY(containerHeight * (float) animation.getAnimatedValue());
                }
            }
        });
    }

    /**
     * 初始化音效popup
     */
    private void initSoundEffectsPopupWindow() {
        if (soundEffectsPopupWindow == null) {
            // The height is the area above the operation menu, taken once when the popup is first
            // built.
            int height = rlContainer.getHeight() - rvVideoOperate.getHeight();
            soundEffectsPopupWindow = new SoundEffectsPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            soundEffectsPopupWindow.cancelEnable(false);
        }

        if (isPresenterNull()) return;
        //添加音频监听
        soundEffectsPopupWindow.setOnSoundEffectsClickListener(new SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
            @Override
            public void onClickAdd(int type, NetDataBean netDataBean) {
                String mp3url;
                // Type 0 uses the asset's own mp3 path. Other types look the URL up in the bean's
                // URL-to-file map and use the downloaded file's path.
                if (type == 0) {
                    //本地数据
                    mp3url = netDataBean.getAssetsBean().getMp3url();
                } else {
                    //网络数据音频地址
                    mp3url = netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url()).getPath();
                }
                if (!FileUtil.dirIfNotExist(mp3url)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }

                if (!FileUtil.supportAudioFormat(mp3url)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // The audio layer is labelled with the trimmed asset text. The popup closes only
                // when adding succeeds.
                TotalLayer totalLayer = presenter.addAudioLayer(mp3url, netDataBean.getAssetsBean().getText().trim());
                if (totalLayer.getLsoAudioLayer() == null) {
                    onToast(getResources().getString(R.string.add_fail) + " ", true);
                    return;
                }

                //关闭音效popup
                soundEffectsPopupWindow.dismiss();
            }
        });
        soundEffectsPopupWindow.setBottomPopup(rvVideoOperate);
    }

    /**
     * 初始化编辑面板
     */
    private void initSubtitleEditPopupView() {
        // The keyboard watcher is attached once and keeps showSoftInput current.
        if (softInputUtil == null) {
            softInputUtil = new SoftInputUtil();
            softInputUtil.attachSoftInput(textStyleEditContainer, new SoftInputUtil.ISoftInputChanged() {
                @Override
                public void onChanged(boolean showSoftInput, int softInputHeight, int totalViewHeight) {
                    VideoEditorDemoActivity.this.showSoftInput = showSoftInput;
                }
            });
        }
        // The panel is set to half the screen height and moved down by its full height, so it
        // starts off-screen until the show animator runs.
        containerHeight = (int) (MeasureUtil.getScreenHeight(this) * 0.5f);
        ViewGroup.LayoutParams layoutParams = textStyleEditContainer.getLayoutParams();
        layoutParams.height = containerHeight;
        textStyleEditContainer.setLayoutParams(layoutParams);
        textStyleEditContainer.setTranslationY(containerHeight);

        initShowSubtitleEditAnimator();
        // Adds a single custom tab built from the tab item layout.
        View view = getLayoutInflater().inflate(R.layout.text_tab_item_layout, tabLayout, false);
        TextView textTabItemText = view.findViewById(R.id.text_tab_item_text);

        textTabItemText.setText("样式");
        TabLayout.Tab tabAt = tabLayout.newTab();
        tabAt.setCustomView(view);
        tabLayout.addTab(tabAt);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the panel and writes the text into the layer's description, which
                // the time line shows. It also stores the TextInfo as the layer's user object,
                // which selectLayer reads to reopen the editor.
                hideSubtitleEditPopup();
                if (textLayer != null && customText != null) {
                    if (isPresenterNull()) return;
                    presenter.findAddedLSOLayer(textLayer).setDescription(customText.getContent());
                    timeLineView.invalidate();
                    textLayer.setUserObject(customText.getTextInfo());
                    textLayer = null;
                }
            }
        });

        SubtitleEditColorAdapter subtitleEditColorAdapter = new SubtitleEditColorAdapter(LocalMediaLoader.colors, this);
        fontEntiretyList.setAdapter(subtitleEditColorAdapter);
        fontEntiretyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        subtitleEditColorAdapter.setOnItemOnclick(new SubtitleEditColorAdapter.OnItemOnclick() {
            @Override
            public void OnClickColor(int color) {
                // A pick from the whole-style list sets the text colour together with a black 3 px
                // border.
                if (customText != null && textLayer != null) {
                    //设置颜色
                    customText.setTextColor(color);
                    //描边颜色
                    customText.setBorderColor(Color.BLACK);
                    //描边大小
                    customText.setBorderStrokeWidth(3);

                    //更新
                    updateTextLayer(customText,textLayer);
                }
            }
        });

        final TextColorAdapter textColorAdapter = new TextColorAdapter(LocalMediaLoader.colors, this);
        fontColorsList.setAdapter(textColorAdapter);
        fontColorsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textColorAdapter.setHasNone(false);
        textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
            @Override
            public void OnClickColor(int color, int position) {
                if (customText == null || textLayer == null) {
                    return;
                }
                // textStyleType chooses the property. Border, background and shadow treat position
                // 0 as the transparent entry.
                switch (textStyleType) {
                    case Constant.TEXT_COLOR://文字颜色
                        customText.setTextColor(color);
                        break;
                    case Constant.TEXT_BORDER://文字边框
                        // position == 0 marks the "none" entry, which is stored as colour 0,
                        // fully transparent. Text colour (4000) hides that entry through
                        // setHasNone(false).
                        if (position == 0) {
                            customText.setBorderColor(Color.TRANSPARENT);//透明
                        } else {
                            customText.setBorderColor(color);
                        }
                        break;
                    case Constant.TEXT_BACKGROUND://文字背景
                        if (position == 0) {
                            customText.setBackgroundColor(Color.TRANSPARENT);//透明
                        } else {
                            customText.setBackgroundColor(color);
                        }
                        break;
                    case Constant.TEXT_SHADOW://文字阴影
                        if (position == 0) {
                            customText.setShadowColor(Color.TRANSPARENT);//透明
                        } else {
                            customText.setShadowColor(color);
                        }
                        break;
                    default:
                        return;
                }

                updateTextLayer(customText,textLayer);
            }
        });
        attributeAdjustSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                // Applied when the drag ends. For text colour the 0–1 slider becomes alpha 0–255,
                // so 0.5 gives 127. For the border it becomes a width of 0–15, so 0.4 gives 6.
                // Other types return, because their slider is hidden.
                switch (textStyleType) {
                    case Constant.TEXT_COLOR://文字颜色
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        //取值0~255
                        customText.setTextAlpha((int) (progress * 255));
                        break;
                    case Constant.TEXT_BORDER://文字边框
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        customText.setBorderStrokeWidth((progress * 15f));
                        break;
                    default:
                        return;
                }

                updateTextLayer(customText,textLayer);
            }

            @Override
            public void onChangeStart(float progress) {

            }
        });
        // The slider starts at the current alpha, since text colour is the default type.
        attributeAdjustSeekBar.setProgressValue(((float) customText.getTextAlpha() * 1.0f / 255f));
        textColorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击标题进行样式的切换
                clearCheckTitle();
                // Each title highlights itself in yellow, switches the type, shows or hides the
                // none entry and the slider, and loads the slider from the current value.
                textStyleType = Constant.TEXT_COLOR;
                textColorTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(false);
                fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
                fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_transparency));
                attributeAdjustSeekBar.setProgressValue(((float) customText.getTextAlpha() * 1.0f / 255f));
            }
        });

        textBorderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckTitle();
                textStyleType = Constant.TEXT_BORDER;
                textBorderTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
                fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
                attributeAdjustSeekBar.setProgressValue((customText.getBorderStrokeWidth() * 1.0f / 15f));
            }
        });
        textBackgroundTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckTitle();
                textStyleType = Constant.TEXT_BACKGROUND;
                textBackgroundTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.GONE);
            }
        });

        textShadowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckTitle();
                textStyleType = Constant.TEXT_SHADOW;
                textShadowTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.GONE);
            }
        });
    }

    private void initSubtitlePopupWindow() {
        if (subtitleWindow == null) {
            int iconHeight = rvVideoOperate.getHeight();
            View view = getLayoutInflater().inflate(R.layout.popupwindow_subtitle, null);
            subtitleWindow = new SubtitlePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, iconHeight, this);
            subtitleWindow.cancelEnable(true);
        }
        subtitleWindow.setBottomPopup(rvVideoOperate);
        // A new text first renders its bitmap asynchronously. The layer is then added on the UI
        // thread with customText's bitmap and opened in the style panel.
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
        // The time line width follows the thumbnail width, so both views share one horizontal
        // scale.
        thumbnailsManager = new ThumbnailsManager(this, thumbnailsView);
        thumbnailsView.setThumbnailsManager(thumbnailsManager);

        timeLinesManager = new TimeLinesManager(timeLineView);
        timeLinesManager.setTotalWidth(thumbnailsManager.getTotalWidth());

        timeLineView.setTimeLinesManager(timeLinesManager);


        thumbnailsManager.setOnCheckedThumbnailStripListener(new ThumbnailsManager.OnCheckedThumbnailStripListener() {
            @Override
            public void onCancelChecked(int index) {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                layerTouchView.clearAllLayers();
            }

            // Checking a strip makes it the presenter's current layer, frames it with handles,
            // refreshes the clip menu and shows the clip panel. Playback is paused at the end.
            @Override
            public void onChecked(int index) {
                timeLinesManager.clearCheck();
                if (isPresenterNull())
                    return;

                presenter.setCheckLayer(index);
                layerTouchView.setLayer(editPlayer, presenter.getCurrentLayer());
                refreshClipAdapterItem(true);

                if (rlClip.getVisibility() == View.GONE) {
                    rlClip.setVisibility(View.VISIBLE);
                    llSound.setVisibility(View.GONE);
                    // A clip with keyframes is asked to look one up at the current time. A clip
                    // without keyframes shows only the add button.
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
                pause();
            }
        });



        thumbnailsManager.setOnTransitionIconClickListener(new ThumbnailsManager.OnTransitionIconClickListener() {
            @Override
            public void onTransitionClick(int videoPosition) {

                // The transition popup is built once. The strip position and click listener are
                // rebound on each icon tap.
                if (transitionPopupWindow == null) {
                    View view = getLayoutInflater().inflate(R.layout.popupwindow_transtion, null);
                    int y = scrollView.getHeight() + rvVideoOperate.getHeight();
                    transitionPopupWindow = new TransitionPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, y, VideoEditorDemoActivity.this);
                }
                transitionPopupWindow.cancelEnable(false);
                transitionPopupWindow.setBottomPopup(rvVideoOperate);
                transitionPopupWindow.setPosition(videoPosition);

                transitionPopupWindow.setOnTransitionClickListener(new TransitionPopupWindow.OnTransitionClickListener() {
                    @Override
                    public void onTransitionClick(String Path, int status, long duration) {
                        // Status 0 removes the transition marker from the strip. Any other status
                        // sets it with the chosen duration.
                        if (status == 0) {
                            thumbnailsManager.removeTransitionStatus(videoPosition);
                        } else {
                            thumbnailsManager.setTransitionStatus(videoPosition, duration);
                        }
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        // A duration of 0 is ignored, and the marker is only updated on a strip
                        // that already has a transition.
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

            // Runs when a left trim drag ends. The pixel margin becomes time at PERBITMAP_SIZE
            // pixels per second, so a drag of 2 × PERBITMAP_SIZE pixels is 2,000,000 µs added to
            // the cut start.
            @Override
            public void onLeftChangeEnd(int position, float leftMargin, boolean move) {
                if (leftMargin == 0) {
                    return;
                }
                if (isPresenterNull())
                    return;

                long cutStarTimeUs = presenter.getCutStarTimeUs();
                long cutEndTimeUs = presenter.getCutEndTimeUs();
                // A -1 cut time is only logged, and the method goes on.
                if (cutStarTimeUs == -1 || cutEndTimeUs == -1) {
                    LSOLog.e("onLeftChangeEnd error :  getCutStarTimeUs == -1  or  getCutEndTimeUs == -1 ");
                }

                long startDeltaTimeUs = (long) (leftMargin / Constant.PERBITMAP_SIZE * 1000 * 1000);

                cutStarTimeUs += startDeltaTimeUs;

                scrollView.setMinScrollOffsetDistance(leftMargin, position == 0);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());

                // Only when the handle actually moved is the clip recut. The start is clamped at
                // 0, the length is shortened by the same delta, and the time lines shift by the
                // margin.
                if (move) {
                    long timeUs = presenter.getDuration() - startDeltaTimeUs;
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

                // The same pixel-to-time rule as the left edge, applied to the cut end. The new
                // length is the old duration plus the delta.
                long endDeltaTimeUs = (long) (rightChange / Constant.PERBITMAP_SIZE * 1000 * 1000);
                cutEndTimeUs += endDeltaTimeUs;


                scrollView.setMaxScrollOffsetDistance(rightChange);
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
                if (move) {
                    long timeUs = endDeltaTimeUs + presenter.getDuration();
                    presenter.setCutoffLayerDuration(cutStarTimeUs, cutEndTimeUs, timeUs);
                    timeLinesManager.updateTimeLineStartTimeMapStrip(rightChange, false);
                }
            }

            @Override
            public void onTotalWidthChange(int totalWidth, boolean full) {

                // Scroll and time line widths are both kept 10 px short of the strip width. A full
                // strip also resets the minimum scroll to 0.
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

                // The maximum is kept 10 px short, matching the width reduction in
                // onTotalWidthChange.
                scrollView.setMinScrollDistance((int) min);
                scrollView.setMaxScrollDistance((int) max - 10);
            }


        });


        timeLinesManager.setOnTimeLineClickListener(new TimeLinesManager.OnTimeLineClickListener() {
            @Override
            public void onCancelChecked(TimeLine timeLine) {
                // The adjust popup closes if it is showing. Cancelling a real time line closes the
                // submenu and text style popup, while a null time line clears the strip check
                // instead.
                if (!(adjustAttributePopupWindow == null || !adjustAttributePopupWindow.isShowing())) {
                    adjustAttributePopupWindow.dismiss();

                }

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
                // Audio and effect open the submenu but return before setLayer, so no handles
                // appear. Picture-in-picture shows the clip panel with the picture-in-picture menu
                // instead of the submenu.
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

                // A drag that ends well moves the layer's start in the composition, converted from
                // seconds to microseconds.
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
                // Seconds become microseconds: a start of 1.5 and an end of 4.0 give a duration of
                // 2,500,000 µs.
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
        if (mediaList != null && mediaList.size() > 0) {
            try {
                // The icon preparation runs on AsyncTask's serial executor, off the main thread,
                // while the media are connected.
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        iconManager.prepare();
                    }
                });

                if (isPresenterNull())
                    return;
                presenter.connectLayer(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
                onToast(getResources().getString(R.string.add_fail), true);
            }
            // The list is cleared even after a failure, so a later call does not connect the same
            // media again.
            mediaList.clear();
        }
    }

    private void initVideoAdjustDialog(LayerWrapper layerWrapper) {
        if (videoAdjustDialog == null) {
            videoAdjustDialog = new VideoAdjustDialog(this, true, R.layout.dialog_video_adjust);

        }
        // The dialog is reused and pointed at the layer's concat video layer each time.
        videoAdjustDialog.setmVideoLayer(layerWrapper.getLsoConcatVideoLayer());
        videoAdjustDialog.setBottom();
        videoAdjustDialog.show();

    }

    private void initVideoNoTransparentDialog(LayerWrapper layerWrapper) {
        if (videoNoTransparentDialog == null) {
            videoNoTransparentDialog = new VideoNoTransparentDialog(this, true, R.layout.dialog_video_no_transparent);
        }


        // The current opacity is copied into the dialog before it is shown. The listener set below
        // applies opacity live to the same layer.
        videoNoTransparentDialog.percent = layerWrapper.getLsoConcatVideoLayer().getOpacityPercent();

        videoNoTransparentDialog.setBottom();
        videoNoTransparentDialog.show();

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

    /**
     * 使用视频缓存配置加载草稿
     * use video cache configuration to load draft
     *
     * @param context            设备上下文 device context
     * @param cacheConfiguration 视频缓存配置 video cache configuration
     */
    public static void loadFromDraftBox(Context context, VideoCacheConfiguration cacheConfiguration) {
        // The configuration and parsed draft are stored in statics before the start, because the
        // new instance reads them in getIntentData. A null configuration or a failed parse starts
        // nothing.
        if (cacheConfiguration == null) return;
        VideoEditorDemoActivity.cacheConfiguration = cacheConfiguration;
        String readFile = FileUtil.readFile(cacheConfiguration.getJsonPath());
        draftBox = JSON.parseObject(readFile, DraftBox.class);

        if (draftBox != null) {
            Intent intent = new Intent(context, VideoEditorDemoActivity.class);
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 初始化录音弹窗
     * Initialize recording pop-up
     */
    private void initVoiceRecordingPopupWindow() {
        int h = scrollView.getHeight();
        // A new popup is built on every call, as tall as the timeline.
        voiceRecordingPopupWindow = new VoiceRecordingPopupWindow(
                getLayoutInflater().inflate(R.layout.popupwindow_voice_recording, null),
                ViewGroup.LayoutParams.MATCH_PARENT, h, this);
        voiceRecordingPopupWindow.cancelEnable(true);

        if (isPresenterNull()) return;
        voiceRecordingPopupWindow.setOnVideoRecordingAddedListener(new VoiceRecordingPopupWindow.onVideoRecordingAddedListener() {
            @Override
            public void onAudioAdded(String path, long duration) {
                if (!FileUtil.dirIfNotExist(path)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }
                if (!FileUtil.supportAudioFormat(path)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                // The recording is added at the popup's start time, not at the player's current
                // time.
                if (presenter.addAudioLayer(path, voiceRecordingPopupWindow.getStartTime(), getResources().getString(R.string.jianying_dialog_VideoOperateActivity_XML_recording)).getLsoAudioLayer() == null) {
                    onToast(" 添加失败 , 不能再结尾处直接添加哦 ", false);
                }
            }
        });
        voiceRecordingPopupWindow.setBottomPopup(rvVideoOperate);
    }

    private void initVolumeDialog(final LayerWrapper commonLayer) {
        if (volumeDialog == null)
            volumeDialog = new VolumeDialog(this, true, R.layout.dialog_volume);
        volumeDialog.setBottom();
        volumeDialog.show();

        // The volume at opening is kept. The close button restores it, confirm keeps the last
        // value, and the slider applies a value only when its drag ends.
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
            // Pictures join the main sequence through the same connectLayer call as videos.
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
        // Non-positive arguments fall back to 20 items and result code 1998, so
        // jumpToSelectorAc(-1, -1) allows 20 picks for adding videos.
        intent.putExtra("max_count", maxCount <= 0 ? 20 : maxCount);
        intent.putExtra("result_code", requestCode <= 0 ? 1998 : requestCode);
        if (null != localMediaLoader.getAddedPathList() && !isPresenterNull()) {
            // 记录主流程的图层以及水印、画中画图层的路径为已添加
            // Record the paths of the main layers and of the watermark / picture-in-picture layers as added
            localMediaLoader.getAddedPathList().clear();
            for (int i = 0; i < presenter.getConnectLayersSize(); i++) {
                localMediaLoader.getAddedPathList().add(presenter.getConnectLayerByIndex(i).getPath());
            }

            for (int i = 0; i < presenter.getAddedLayers().size(); i++) {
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
        // Called once the thumbnails have loaded, so the draft's settings apply to a sequence that
        // is fully laid out.
        if (!isPresenterNull())
            presenter.loadDraftBox(draftBox);
    }

    @Override
    public void getIntentData() {
        if (draftBox != null) {
            // For a draft, only the paths of its concat items are copied. Otherwise the gallery
            // selection is copied and then cleared.
            if (mediaList == null) mediaList = new ArrayList<>();
            for (int i = 0; i < draftBox.getConcatItems().size(); i++) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.path = draftBox.getConcatItems().get(i).getPath();
                mediaList.add(mediaBean);
            }
            showLoading(" 正在加载草稿...");
        } else {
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
        // The layout params are set only when the size differs, which avoids needless layout
        // passes.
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
        // The first thumbnail of the first strip becomes the draft's cover. Without one, nothing
        // is saved.
        if (thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail() == null
                || thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().size() == 0)
            return;
        presenter.saveToDraftBox(cacheConfiguration, thumbnailsManager.getThumbnailStripByIndex(0).getThumbnail().get(0));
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
        // The presenter recomputes its video info first, so the total shown below is current.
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

        // An untagged layer is a main clip. Its index in the main sequence selects the matching
        // strip, and re-selecting the strip that is already checked only moves the handles.
        if (layer == null || layer.getTag().isEmpty()) {
            //通过layer的引用寻找在Layers集合中所属的位置
            int index = presenter.findConnectLSOLayer(layer);
            if (index != -1) {
                layerTouchView.setLayer(editPlayer, layer);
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
            // An added layer must have both a TotalLayer and a time line position. That position
            // is also the index used to check its time line body.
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
                    // A subtitle becomes textLayer and reopens the style panel with the TextInfo
                    // stored on the layer. Unknown tags return before any handles are drawn.
                    textLayer = totalLayer.getLsoLayer();
                    showSubtitleEditPopup((TextInfo) totalLayer.getLsoLayer().getUserObject());
                } else if (layer.getTag().equals("pip")) {
                    if (submenuWindow != null) submenuWindow.dismiss();
                    if (textStylePopupWindow != null) textStylePopupWindow.dismiss();
                    refreshPipClipAdapterItem(totalLayer);
                    rlClip.setVisibility(View.VISIBLE);
                } else {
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
        // Delete (8) is disabled while only one clip exists. Speed (4), volume (5), reverse (9)
        // and crop (10) are disabled for image clips.
        if (presenter.getConnectLayersSize() <= 1) {
            clipList.get(8).setEdit(false);
        } else {
            clipList.get(8).setEdit(true);
        }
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

        // Passing true swaps the main clip list back in and reinstalls its listener, undoing a
        // picture-in-picture switch.
        if (isView) {
            clipAdapter.replaceData(clipList);
            initClipAdapter();
        }
        clipAdapter.notifyDataSetChanged();
    }

    private void refreshPipClipAdapterItem(TotalLayer totalLayer) {
        // Swaps in the picture-in-picture entries and a listener bound to this layer.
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
        // The mosaic frame may only move inside the current layer's rectangle on screen.
        LSORect rect = presenter.getCurrentLayer().getCurrentRectInView();
        layerRectF.left = rect.x;
        layerRectF.top = rect.y;
        layerRectF.right = rect.x + rect.width;
        layerRectF.bottom = rect.y + rect.height;

        mosaicView.setLimitRectF(layerRectF);
        mosaicView.setOnMoveListener(new MosaicView2.onMoveListener() {
            LSORect lsoRect = new LSORect(0f, 0f, 0f, 0f);

            @Override
            public void onMove(float x, float y, float width, float height) {

                lsoRect.x = x;
                lsoRect.y = y;
                lsoRect.width = width;
                lsoRect.height = height;

                if (mosaicRect != null) {
                    // Each move reuses one LSORect and passes the layer's width and height with
                    // it.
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
        editPlayer.setOnErrorListener(new OnObdeTixErrorListener() {
            @Override
            public void onObdeTixError(int errorType) {
                // A player error dismisses any loading indicator and shows a failure dialog.
                if (null != loadingUtil)
                    loadingUtil.dismiss();
                DemoUtil.showDialog(VideoEditorDemoActivity.this, getResources().getString(R.string.jianying_VideoOperateActivity_tips_fail));
            }
        });
        editPlayer.setOnObdeTixPlayProgressListener(new OnObdeTixPlayProgressListener() {
            @Override
            public void onObdeTixPlayProgress(long currentUS, int checkTag) {
                // Play progress drives both the scroll position and the current time label.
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
        // Adds the minimum scroll distance back to the relative length. A length of 250 with a
        // minimum of 300 scrolls to 550.
        scrollView.setScrollX((int) (scrollLength + scrollView.getMinScrollDistance()));
        // A checkTag of 100 pauses playback and pauses a recording in progress.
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
        // Seeks to the cut start of the first clip, not to 0, and scrolls to the minimum distance.
        editPlayer.seekToTimeUs(presenter.getCutStarTimeUs(0));
        scrollView.scrollToMinScrollDistance();
        pause();
    }

    private void updateTextLayer(CustomText customText, final LSOLayer textLayer) {
        if (customText == null || textLayer == null) return;
        // Renders asynchronously, then swaps the bitmap into the layer, recycling the old one.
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

        // The renderer and input are filled from the TextInfo, with the cursor placed after the
        // last character.
        customText.loadTextInfo(textInfo);
        inputText.setText(textInfo.getContent());
        inputText.requestFocus();
        inputText.setSelection(inputText.getText().length());
        subtitleEditAnimatorOutPop.removeAllListeners();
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
        // The show animation runs only when the panel is not already in place. Playback pauses and
        // the timeline hides while the panel is open.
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
                // Each text change re-renders the layer bitmap from the new content.
                if (customText == null || textLayer == null) return;
                // Text identical to the current content is ignored, so no
                // new bitmap is rendered for it.
                if (customText.getContent().equals(editable.toString())) return;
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
        // Does nothing while playing, so the scrolling driven by play progress does not seek the
        // player. Negative distances are ignored.
        if (null == editPlayer || editPlayer.isPlaying()) return;
        if (null == scrollView || null == tvTimeCurrent) return;
        if (distanceX < 0) return;

        // Example: with a minimum of 300, a maximum of 1300 and a distance of 800, the percent is
        // 0.5, so a 10 s composition seeks to 5,000,000 µs. The value is clamped to the range 0–1.
        float percent = (distanceX - scrollView.getMinScrollDistance()) * 1.0f /
                ((scrollView.getMaxScrollDistance() - scrollView.getMinScrollDistance()) * 1.0f);
        if (percent > 1.0f) percent = 1.0f;
        else if (percent < 0) percent = 0f;
        long playTimeUs = (long) (percent * presenter.getTotalDurationUs());
        editPlayer.seekToTimeUs(playTimeUs);
        tvTimeCurrent.setText(TimeUtil.generateTime(playTimeUs));
    }

    @Override
    public LSOEditPlayer getLSOEditPlayer() {
        return editPlayer;
    }

    public RecyclerView getRvVideoOperate() {
        return rvVideoOperate;
    }

    public void initExportPopupWindow() {
        if (exportPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_export_choose_resolution, null);
            // The height is 220 dp plus the time row and the timeline, taken once when the popup
            // is built.
            int dip2px = MeasureUtil.dip2px(VideoEditorDemoActivity.this, 220) + rlTime.getHeight();

            exportPopupWindow = new ExportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, scrollView.getHeight() + dip2px, VideoEditorDemoActivity.this);
            exportPopupWindow.cancelEnable(true);
        }

        // A popup that is already showing is left alone, before its buttons would be rebound.
        if (exportPopupWindow.isShowing()) return;
        exportPopupWindow.setBottomPopup(rvVideoOperate);
        exportPopupWindow.btn360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopupWindow.dismiss();
                // Each resolution button closes the picker and starts the export. Progress and
                // completion go to the listeners set by the export button.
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
        // 1104 is posted by the quit confirmation after the draft has been saved.
        if (message.what == 1104) {
            finish();
        }
    }

    @Override
    public void initView() {

        // Views come first, then the presenter, because the click, touch and subtitle setup below
        // refer to both.
        findViews();

        presenter = new EditVideoPresenter();
        presenter.attachView(this);

        initClickEvent();

        initLayerTouchView();

        //初始化自定义字幕布局
        initSubtitleEditPopupView();

        iconManager = EditIconManager.getInstance(getApplicationContext());

        List<LSOAsset> lsoAssets = new ArrayList<>();
        try {
            // Each media path becomes an asset. An exception or an empty list shows a dialog and
            // returns before the player is created, so init never runs.
            for (int i = 0; i < mediaList.size(); i++) {
                LSOAsset lsoAsset = new LSOAsset(mediaList.get(i).path);
                lsoAssets.add(lsoAsset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DemoUtil.showDialog(VideoEditorDemoActivity.this, "视频加载失败.请查看打印信息");
            return;
        }

        if (lsoAssets.isEmpty()) {
            DemoUtil.showDialog(VideoEditorDemoActivity.this, "视频加载失败.请查看打印信息");
            return;
        }


        addVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode, with the default limits from jumpToSelectorAc.
                isAddVideo = true;
                jumpToSelectorAc(-1, -1);
            }
        });


        initEditPlayer(lsoAssets);
        List<IconNameItem> date = new ArrayList<>();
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

                if (layerTouchView != null) {
                    layerTouchView.clearAllLayers();
                }
                // Cases follow the main menu order from iconManager, and every case first clears
                // the layer handles.
                switch (position) {
                    case 0://裁剪

                        timeLinesManager.clearCheck();
                        refreshClipAdapterItem(true);

                        rlClip.setVisibility(View.VISIBLE);

                        saveFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setVisibility(View.GONE);

                        // Trim checks the presenter's current clip strip, which opens the clip
                        // panel through onChecked. An index of -1 shows a toast instead.
                        int currentVideoIndex = -1;
                        if (!isPresenterNull()) {
                            currentVideoIndex = presenter.getCurrentVideoIndex();
                        }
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
                        if (stickerDialog == null) {
                            stickerDialog = new StickerDialog(VideoEditorDemoActivity.this, true, R.layout.dialog_sticker, true);
                        }
                        // The dismiss listener is replaced with each pick, so only the last
                        // sticker added is selected when the dialog closes.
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

                                LSOLayer bitmapLayer1 = bitmapLayer;
                                if (bitmapLayer1 == null) {
                                    onToast(getResources().getString(R.string.jianying_VideoOperateActivity_add_sticker_fail), true);
                                    return;
                                }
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
                        // Time captured for MV effect previews. Cancel and confirm then drop or
                        // keep the previewed effect.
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
                        mosaicWindow.setType(-1);
                        // Mosaic needs a current layer. All layers are locked while the popup is
                        // open and unlocked when it is dismissed.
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
                                // Type 1 adds a mosaic rectangle and loads its pixel width into
                                // the slider as a percentage. Any other type removes the most
                                // recent rectangle.
                                if (type == 1) {
                                    lsoMosaicRect = lsoLayer.addMosaicRect();
                                    mosaicWindow.seekBarMosaic.setProgressValue(lsoMosaicRect.getPixelWidth() * 100);
                                    lsoMosaicRect.setEnable(true);
                                    setMosaicViewSize(lsoMosaicRect);
                                } else {
                                    lsoLayer.removeMosaicRect(lsoMosaicRect);
                                }
                            }

                            @Override
                            public void onCancel() {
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
                        presenter.lockAllLayer();
                        break;

                    case 7:
                        jumpToSelectorAc(1, 1999);
                        break;


                    case 8://视频比例

                        // A new ratio dialog is built on every tap. The picked ratio type goes to
                        // the presenter.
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
                        if (isPresenterNull()) return;
                        final ConnectLayer connectLayer = presenter.getCurrentConnectLayer();
                        if (connectLayer == null) {
                            return;
                        }

                        // The background slider starts at the current clip's blur level and
                        // applies each value live, to all clips when the dialog says so.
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

        // Built last, after iconManager is set, because initClipRvData reads the clip menu from
        // it.
        initClipRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (editPlayer != null) {
            // 恢复播放器，恢复后若正在播放则暂停
            editPlayer.onResumeAsync(new OnResumeListener() {
                @Override
                public void onResume() {
                    try {
                        if (editPlayer.isPlaying()) {
                            editPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onToast(getResources().getString(R.string.jianying_VideoOperateActivity_tips_errorMessage), true);
                        pause();
                    }
                }
            });
        }
    }

    /**
     * 处理素材选择页面返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<MediaBean> selects;
        //  添加或替换视频
        if (requestCode == 1666 && resultCode == 1998) {
            selects = localMediaLoader.getSelects();
            if (selects != null && selects.size() > 0) {
                if (isAddVideo) {
                    if (selects.get(0).type.equalsIgnoreCase("image")) {
                        insertPicture(selects);
                    } else {
                        addVideo(selects);  //一次可添加多个视频
                    }
                } else {
                    replaceVideo(selects.get(0));
                }
            }
        }

        // 添加视频图层
        else if (requestCode == 1666 && resultCode == 1999) {
            // 1999 adds the first pick as a video layer at the current player time.
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }

            if (!FileUtil.dirIfNotExist(selects.get(0).path)) {
                onToast(" 选择的素材文件不存在 ", true);
                return;
            }

            try {
                if (isPresenterNull()) {
                    return;
                }
                presenter.addVideoLayerAsync(selects.get(0).path, editPlayer.getCurrentTimeUs());
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.e("add video  layer async ....");
            }
        }

        // 添加图片图层
        else if (requestCode == 1666 && resultCode == 2000) {
            // 2000 adds the first pick as a watermark bitmap layer and selects it.
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }
            String path = selects.get(0).path;
            if (!FileUtil.dirIfNotExist(path)) {
                onToast(" 选择的素材文件不存在 ", true);
                return;
            }

            isPresenterNull();
            LSOLayer lsoLayer = presenter.addBitmapLayer(path, "water_mark",
                    getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_waterMark)).getLsoConcatVideoLayer();
            if (lsoLayer == null) {
                onToast(" 添加失败 , 不能再结尾处直接添加哦 ", true);
            } else {
                selectLayer(lsoLayer);
            }
        }

        // 添加背景图
        else if (requestCode == 1666 && resultCode == 2002) {
            // 2002 sets the first pick as the background of the current clip.
            selects = localMediaLoader.getSelects();
            if (selects.size() == 0) {
                return;
            }
            if (isPresenterNull()) {
                return;
            }
            presenter.getCurrentConnectLayer().setBackgroundPath(selects.get(0).path);
        }

        // 从视频提取音频
        else if (requestCode == 1666 && resultCode == 2004) {
            // The selection is copied into a new list, and that copy is what is checked and used
            // after cancelSelected runs.
            List<MediaBean> mediaBeans = new ArrayList<>();
            mediaBeans.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (mediaBeans.size() == 0) {
                return;
            }
            addAudioByVideo(mediaBeans);
        }

        // 设置封面图片
        else if (requestCode == 1666 && resultCode == 2006) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            mediaBeans.addAll(localMediaLoader.getSelects());
            localMediaLoader.cancelSelected();
            if (mediaBeans.size() == 0) {
                return;
            }
            if (coverPopupWindow != null) {
                coverPopupWindow.setCoverImageToView(mediaBeans.get(0).path);
            }
        }
        // 点击返回选择封面
        else if (requestCode == 1666 && resultCode == 0) {
            // A result code of 0, the platform's cancel value, switches the cover popup back to
            // its first tab.
            if (coverPopupWindow != null) {
                coverPopupWindow.getTabLayout().getTabAt(0).select();
            }
        }
    }

    /**
     * 添加关键帧的UI处理
     *
     * @param index
     * @param positionInUS
     */
    @Override
    public void onAddKeyFrame(int index, long positionInUS) {
        // Microseconds become pixels at PERBITMAP_SIZE per second, so 2,500,000 µs gives 2.5 ×
        // PERBITMAP_SIZE px within strip index.
        float x = (positionInUS * 1.0f / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        // 添加白色小点
        thumbnailsManager.addKeyFrame(index, x);
    }

    /**
     * 添加画中画 也需要预先添加一个壳给时间轴
     *
     * @param totalLayer
     */
    @Override
    public void onAddPIPAndSetStartX(TotalLayer totalLayer) {
        if (timeLinesManager == null || scrollView == null || totalLayer == null) {
            return;
        }
        // The start time becomes pixels, then is offset by the minimum scroll distance and half
        // the screen width, the time line origin.
        float x1 = totalLayer.getStartTime() * 1.0f / 1000 / 1000 * Constant.PERBITMAP_SIZE;  // 将时间 转换成像素位置  startTime -us 为单位
        float x = x1 + scrollView.getMinScrollDistance() + MeasureUtil.getScreenWidth(getApplicationContext()) / 2f; // 起始位置是屏幕宽的一半
        timeLinesManager.addTimeLine(totalLayer, x, "pip");
    }

    /**
     * 为已添加的图层在时间轴上创建视图
     *
     * @param totalLayer
     * @param type
     */
    @Override
    public void onAddedLayerToTimeView(TotalLayer totalLayer, String type) {
        // The same placement as for picture-in-picture, but the pixel offset from the start time
        // is cut to a whole number.
        float x = MeasureUtil.getScreenWidth(this) / 2f + scrollView.getMinScrollDistance() + (int) (totalLayer.getStartTime() * 1f / 1000 / 1000 * Constant.PERBITMAP_SIZE); // 起始位置是屏幕宽的一半
        timeLinesManager.addTimeLine(totalLayer, x, type);
    }

    /**
     * 添加视频的缩略图列表  或 添加图片
     *
     * @param addIndex
     */
    @Override
    public void onAsyncLoadVideoThumbnailBitmaps(final int[] addIndex) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();

        // Empty strips for all new indices are prepared first, so the total width is known before
        // any bitmap arrives.
        for (int i = 0; i < addIndex.length; i++) {
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(addIndex[i]);
            thumbnailsManager.prepareAddThumbnailStrip(connectLayer.getThumbnailsWidth(), addIndex[i]);
        }

        for (int i = 0; i < addIndex.length; i++) {
            final int index = addIndex[i];
            ConnectLayer connectLayer = presenter.getConnectLayerByIndex(addIndex[i]);
            connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnObdeTixThumbnailBitmapListener() {
                @Override
                public void onCompleted(boolean success) {
                    // When loadOverThumbnailsBitmap returns true, the clip start times are drawn,
                    // the cover icon comes from the first thumbnail, and the draft is applied.
                    if (thumbnailsManager.loadOverThumbnailsBitmap(index)) {
                        scrollView.drawTimeText(presenter.getAllVideoStartTime());
                        scrollView.setAddCoverViewIcon(thumbnailsManager.getThumbnailStrips().get(0).getThumbnail().get(0));
                        loadFromDraftBox();
                    }
                }

                @Override
                public void onThumbnailBitmap(Bitmap bitmap) {
                    thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 取消选中状态
     */
    @Override
    public void onCancelCheckStatus() {
        // Posted to the UI thread because it changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlClip.setVisibility(View.GONE);
                saveFrame.setVisibility(View.GONE);
                deleteFrame.setVisibility(View.GONE);
                thumbnailsManager.cancelCheck();
            }
        });
    }

    /**
     * 如果点击一段的右侧或者左侧 且该段达到了极小的长度时并且开始拖动，滚动到指定位置
     *
     * @param lastCheckedIndex
     * @param checkedIndex
     * @param isInSlidingLength
     */
    @Override
    public void onCheckedAutoScroll(int lastCheckedIndex, int checkedIndex, boolean isInSlidingLength) {
        // Moving to an earlier strip scrolls to the start of the last checked strip. Moving to a
        // later one scrolls to its end, start plus strip width.
        if (checkedIndex < lastCheckedIndex && isInSlidingLength) {
            float scrollDistance = thumbnailsManager.getScrollDistanceByIndex(lastCheckedIndex);
            if (scrollDistance != -1) {
                scrollView.setScrollX((int) scrollDistance - (MeasureUtil.getScreenWidth(this) / 2 - 20));
            }
        }

        if (checkedIndex > lastCheckedIndex && isInSlidingLength) {
            float scrollDistance = thumbnailsManager.getScrollDistanceByIndex(lastCheckedIndex) + thumbnailsManager.getThumbnailStripByIndex(lastCheckedIndex).getThumbnailDstRectF().width();
            if (scrollDistance != -1) {
                scrollView.setScrollX((int) scrollDistance - MeasureUtil.getScreenWidth(this) / 2 - 20);
            }
        }
    }

    @Override
    public void onDeleteAddedLayerInTimeView(TotalLayer totalLayer) {
        // Handles are cleared before the time line goes away, so none stay on a deleted layer.
        layerTouchView.clearAllLayers();
        timeLinesManager.deleteTimeLine(totalLayer);
    }

    @Override
    public void onDeleteAllKeyFrame() {
        thumbnailsManager.deleteAllKeyFrame();
    }

    @Override
    public void onDeleteKeyFrame(int index) {
        thumbnailsManager.deleteKeyFrame(index);
    }

    @Override
    public void onDeleteVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        // Time labels refresh before the strip is removed, and the start times are redrawn after.
        refreshTime();

        thumbnailsManager.deleteThumbnailStrip(index);
        scrollView.drawTimeText(presenter.getAllVideoStartTime());
        layerTouchView.clearAllLayers();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editPlayer != null) {
            // Releases the player, clears the static draft so the next plain launch starts fresh,
            // detaches and cleans the presenter, and cancels both panel animators.
            editPlayer.onDestroy();
        }
        if (draftBox != null) {
            draftBox = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter.getEditManager().clean();
        }
        if (subtitleEditAnimatorInPop != null) {
            subtitleEditAnimatorInPop.cancel();
            subtitleEditAnimatorInPop = null;
        }
        if (subtitleEditAnimatorOutPop != null) {
            subtitleEditAnimatorOutPop.cancel();
            subtitleEditAnimatorOutPop = null;
        }
        if (iconManager != null) {
            iconManager.release();
        }
    }

    @Override
    public void onExportSuccessSaveCache(VideoCacheConfiguration cacheConfiguration) {
        // Kept so the next saveToDraftBox uses the configuration from this export.
        VideoEditorDemoActivity.cacheConfiguration = cacheConfiguration;
    }

    /**
     * 插入视频后移除前一段的过渡动画
     *
     * @param index index  是插入的视频索引
     */
    @Override
    public void onInsertVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();
        // The transition before the inserted clip is removed both in the composition and on its
        // strip marker.
        presenter.removeTransition(index - 1);
        thumbnailsManager.removeTransitionStatus(index - 1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key shows the quit confirmation and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            initQuitEditPopupWindow();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 根据当前是否处于关键帧上，切换关键帧按钮的显示
     *
     * @param canAddKeyFrame  true 当前处于关键帧上
     * @param index           关键帧索引
     * @param currentKeyIndex 当前视频的索引
     */
    @Override
    public void onPassKeyFrame(final boolean canAddKeyFrame, final int index, final int currentKeyIndex) {
        runOnUiThread(new Runnable() {    //涉及UI层面 放主线程
            @Override
            public void run() {
                // Marks the keyframe on the strip first. true means playback is on a keyframe:
                // delete replaces add, and its listener is rebound to this index. The buttons
                // change only while the clip panel is visible.
                thumbnailsManager.setInKeyFrameStatus(currentKeyIndex, index);
                if (canAddKeyFrame) {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.VISIBLE);
                        deleteFrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isPresenterNull()) {
                                    return;
                                }
                                // After removal, the values are applied again at the current time
                                // so the layer shows the interpolated state.
                                presenter.removeKeyFrame(index);
                                // 按当前时间刷新属性值
                                presenter.setValueAtTimeUs(editPlayer.getCurrentTimeUs());
                            }
                        });
                        saveFrame.setVisibility(View.GONE);
                    }
                } else {
                    if (rlClip.getVisibility() == View.VISIBLE) {
                        deleteFrame.setVisibility(View.GONE);
                        saveFrame.setVisibility(View.VISIBLE);
                        thumbnailsManager.setInKeyFrameStatus(currentKeyIndex, -1);
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editPlayer != null) {
            // Forwards the pause to the player so it can stop its own work.
            editPlayer.onPause();
        }
    }

    /**
     * 替换某个位置的视频 更新 缩略图列表
     *
     * @param index index
     */
    @Override
    public void onReplaceVideoThumbnails(int index) {
        if (isPresenterNull()) {
            return;
        }
        refreshTime();
        ConnectLayer connectLayer = presenter.getConnectLayerByIndex(index);
        // The strip is rebuilt with the new clip's width and the existing height, then filled as
        // its thumbnails arrive.
        thumbnailsManager.replaceThumbnailStrip(index, connectLayer.getThumbnailsWidth(), thumbnailsManager.getTotalHeight());
        connectLayer.getLsoConcatVideoLayer().getThumbnailAsync(new OnObdeTixThumbnailBitmapListener() {
            @Override
            public void onCompleted(boolean success) {
                scrollView.drawTimeText(presenter.getAllVideoStartTime());
            }

            @Override
            public void onThumbnailBitmap(Bitmap bitmap) {
                thumbnailsManager.addBitmapToThumbnailStrip(bitmap, index);
            }
        });
    }

    /**
     * 重置图层触摸视图
     */
    @Override
    public void onResetLayerTouchView() {
        resetLayerTouchView();
    }

    /**
     * 视频倒放后更新缩略图列表
     *
     * @param index index
     */
    @Override
    public void onReverseVideoThumbnails(int index) {
        thumbnailsManager.reverseThumbnails(index);
    }

    /**
     * 开始播放
     */
    @Override
    public void onStartPreview() {
        editPlayer.startPreview(true);
    }

    /**
     * 左剪切和右剪切
     *
     * @param index         index
     * @param updateLeftUs  更新左偏移
     * @param updateRightUs 更新右偏移
     * @param isUp          是否抬起
     */
    @Override
    public void onThumbnailsViewClip(int index, long updateLeftUs, long updateRightUs, boolean isUp) {
        if (thumbnailsManager == null) {
            return;
        }

        // Both edges are applied per call at PERBITMAP_SIZE pixels per second, so 1,000,000 µs
        // trims PERBITMAP_SIZE px. isUp ends the clip drag on both sides.
        float clipLeftWidth = (updateLeftUs * 1F / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipLeft(clipLeftWidth, index);
        thumbnailsManager.stopClipLeft(isUp);

        float clipRightWidth = (updateRightUs * 1F / 1000 / 1000) * Constant.PERBITMAP_SIZE;
        thumbnailsManager.clipRight(clipRightWidth, index);
        thumbnailsManager.stopClipRight(isUp);
        thumbnailsView.invalidate();  // 重绘缩略图
    }

    @Override
    public void onThumbnailsViewReverse(int index) {
        if (thumbnailsManager == null) {
            return;
        }
        thumbnailsManager.reverseThumbnails(index);
    }

    @Override
    public void onThumbnailsViewSetTransition(int view, int index, long transitionUs) {
        // A non-zero view value sets the transition marker with its duration, and 0 removes it.
        if (view != 0) {
            thumbnailsManager.setTransitionStatus(index, transitionUs);
        } else {
            thumbnailsManager.removeTransitionStatus(index);
        }
    }

    /**
     * 暂停视频播放
     *
     */
    public void pause() {
        if (editPlayer != null) {
            pausePlayback();
        }
    }

    /**
     * 隐藏裁剪区域  开始播放视频
     *
     */
    public void play() {
        // Starting playback clears the clip selection and hides the clip panel and keyframe
        // buttons, since a paused clip edit does not carry over to play.
        rlClip.setVisibility(View.GONE);
        saveFrame.setVisibility(View.GONE);
        deleteFrame.setVisibility(View.GONE);
        thumbnailsManager.cancelCheck();
        if (editPlayer != null) {
            startPlayback();
        }
    }

}
