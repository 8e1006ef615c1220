package com.bridatix.editvideo;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BaseActivity;
import com.bridatix.common.bean.TotalLayer;
import com.bridatix.common.net.bean.NetDataBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.LocalMediaLoader;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.SoftInputUtil;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.common.view.timeview.TimeLineView;
import com.bridatix.common.view.timeview.TimeLinesManager;
import com.bridatix.editvideo.adapter.ClipAdapter;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;
import com.bridatix.editvideo.contract.EditVideoContract;
import com.bridatix.editvideo.popup.AdjustAttributePopupWindow;
import com.bridatix.editvideo.popup.QuitEditPopupWindow;
import com.bridatix.editvideo.popup.SoundEffectsPopupWindow;
import com.bridatix.editvideo.popup.SubmenuPopupWindow;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLayer;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.LSOLayerTouchView;

import java.io.File;

public class VideoEditorDemoActivity extends BaseActivity<EditVideoPresenter> implements EditVideoContract.View {

    /**
     * 剪辑主功能容器
     */
    RelativeLayout rlClip;
    LSOEditPlayer editPlayer;
    /**
     * 剪辑功能操作列表
     */
    RecyclerView rvVideoOperate;
    /**
     * 时间线
     */
    TimeLineView timeLineView;
    /**
     * 时间线填充器管理器
     */
    TimeLinesManager timeLinesManager;
    /**
     * 功能操纵布局适配器
     */
    ClipAdapter clipAdapter;
    /**
     * 画中画、水印等子元素的操作分类布局
     */
    SubmenuPopupWindow submenuWindow;
    /**
     * 剪辑状态下返回时显示的popup
     */
    QuitEditPopupWindow quitEditPopupWindow;


    /**
     * 主要设置：子元素调节子元素popup界面
     */
    AdjustAttributePopupWindow adjustAttributePopupWindow;
    SoundEffectsPopupWindow soundEffectsPopupWindow;
    LSOLayerTouchView layerTouchView;
    RelativeLayout rlContainer;
    TabLayout tabLayout;
    TextView textColorTitle, textBorderTitle, textBackgroundTitle, textShadowTitle;
    RecyclerView fontColorsList, fontEntiretyList;
    LinearLayout fontAttributeAdjustContainer;
    TextView fontAttributeTitle;
    CustomSeekBar attributeAdjustSeekBar;
    /**
     * 文字样式编辑面板
     */
    LinearLayout textStyleEditContainer;
    CustomText customText = new CustomText();
    LSOLayer textLayer;

    /**
     * 软键盘显示隐藏软件监听器
     */
    private SoftInputUtil softInputUtil;


    ImageView confirm;

    boolean showSoftInput = false;
    int containerHeight;
    ValueAnimator subtitleEditAnimatorOutPop, subtitleEditAnimatorInPop;


    // 4000 文字颜色, 4001 文字边框, 4002 文字背景, 4003 文字阴影
    int textStyleType = 4000;

    /**
     * Wires the clip menu for one picture-in-picture layer. The listener captures pipLayer, so it
     * has to be set again whenever a different layer is selected.
     */
    private void initPipClipAdapter(TotalLayer pipLayer) {
        //剪辑菜单点击监听
        clipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Persists across clicks because it lives on this listener instance. A new listener
            // created by the next call starts again at 90.
            int angle = 90;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://绿幕
                        if (pipLayer != null && pipLayer.getLsoLayer() != null) {
                            // A second tap on green matting turns it off. Returning here skips the
                            // setup below.
                            if (pipLayer.getLsoLayer().isGreenMatting()) {
                                pipLayer.getLsoLayer().cancelGreenMatting();
                                return;
                            }
                            pipLayer.getLsoLayer().setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                            // Matting level 10 is applied each time matting is switched on.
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
                        int findTotalLayerPosition = presenter.findTotalLayerPosition(pipLayer);
                        // -1 means the layer is not among the added layers. Nothing is removed in
                        // that case.
                        if (findTotalLayerPosition == -1) {
                            toastUtil.toastLongShow(getResources().getString(R.string.delete_fail));
                            return;
                        }
                        //取消图库选中，删除元素添加的子元素
                        localMediaLoader.cancelSelected(presenter.getAddedLayers().get(findTotalLayerPosition).getPath());
                        //清除外层元素
                        presenter.deleteAddedLayer(pipLayer);
                        // The time line entry is removed as well, and the clip panel is hidden,
                        // because the layer it showed no longer exists.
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
                        // The angle is applied before it is advanced. Successive taps give 90,
                        // 180, 270, 360, then 90 again, because 360 wraps to 0 and then gets +90.
                        pipLayer.getLsoLayer().setRotation(angle);
                        if (angle == 360) {
                            angle = 0;
                        }
                        angle += 90;
                        // Rebinds the touch view to the layer so it matches the new rotation.
                        layerTouchView.setLayer(editPlayer, pipLayer.getLsoLayer());
                        break;
                    case 9://左右镜像
                        // Toggle: if the layer is already mirrored on X, the mirror is cancelled.
                        // Otherwise X mirroring is set with Y passed as false.
                        if (pipLayer.getLsoLayer().isMirrorX()) {
                            pipLayer.getLsoLayer().cancelLayerMirror();
                        } else {
                            pipLayer.getLsoLayer().setLayerMirror(true, false);
                        }
                        break;
                    case 10://上下镜像
                        // Same toggle as case 9, but for the Y axis, with X passed as false.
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
        // The popup is built only once. The click listeners below are reassigned on every call.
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
        if (totalLayer == null) {
            toastUtil.toastLongShow(getResources().getString(R.string.jianying_VideoOperateActivity_none_submenu));
            return;
        }


        // The height comes from rvVideoOperate only when the window is first built. Later size
        // changes of the list are not applied.
        if (submenuWindow == null) {
            int height = rvVideoOperate.getHeight();
            submenuWindow = new SubmenuPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_setting, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            submenuWindow.cancelEnable(false);
        }

        submenuWindow.setAdjustAttributePopupWindow(adjustAttributePopupWindow);
        submenuWindow.setSettingTitle(type);
        submenuWindow.setTotalLayer(totalLayer);
        submenuWindow.setMenuType(menuType);
        if (!submenuWindow.isShowing()) {
            submenuWindow.setBottomPopup(rvVideoOperate);
        }
        // Registered once only. It works from the layer argument it receives rather than
        // totalLayer, so the same listener serves every later call.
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
                // Clears the touch selection and the time line check before dismissing.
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
        // Slides the panel up from containerHeight below its place to 0. With containerHeight
        // 1000: value 0 gives 1000, 0.5 gives 500, 1 gives 0.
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
        // Reverse slide from 0 down to containerHeight. containerHeight is read on every frame, so
        // it must be set before either animator starts.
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
            // Fills the container above the operation list. The size is taken only when the popup
            // is first built.
            int height = rlContainer.getHeight() - rvVideoOperate.getHeight();
            soundEffectsPopupWindow = new SoundEffectsPopupWindow(getLayoutInflater().inflate(R.layout.popupwindow_sound_effects, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, height, this);
            soundEffectsPopupWindow.cancelEnable(false);
        }

        // Returns before the listener is set and before the popup is shown.
        if (isPresenterNull()) return;
        //添加音频监听
        soundEffectsPopupWindow.setOnSoundEffectsClickListener(new SoundEffectsPopupWindow.OnSoundEffectsClickListener() {
            @Override
            public void onClickAdd(int type, NetDataBean netDataBean) {
                String mp3url;
                // Type 0 uses the asset path as it is. Any other type looks up the downloaded File
                // keyed by that URL.
                if (type == 0) {
                    //本地数据
                    mp3url = netDataBean.getAssetsBean().getMp3url();
                } else {
                    //网络数据音频地址
                    mp3url = ((File) netDataBean.getUrlToFileHashMap().get(netDataBean.getAssetsBean().getMp3url())).getPath();
                }
                if (!FileUtil.dirIfNotExist(mp3url)) {
                    onToast(getResources().getString(R.string.add_audio_file_no_found), true);
                    return;
                }

                if (!FileUtil.supportAudioFormat(mp3url)) {
                    onToast(getResources().getString(R.string.add_audio_error), true);
                    return;
                }
                TotalLayer totalLayer = presenter.addAudioLayer(mp3url, netDataBean.getAssetsBean().getText().trim());
                // A missing audio layer means the add failed. The popup stays open so the user can
                // pick again.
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
        // Attached only once. It only records whether the soft keyboard is showing.
        if (softInputUtil == null) {
            softInputUtil = new SoftInputUtil();
            softInputUtil.attachSoftInput(textStyleEditContainer, new SoftInputUtil.ISoftInputChanged() {
                @Override
                public void onChanged(boolean showSoftInput, int softInputHeight, int totalViewHeight) {
                    VideoEditorDemoActivity.this.showSoftInput = showSoftInput;
                }
            });
        }
        // Half the screen height, e.g. 2000 px gives 1000. This value is also the off-screen
        // offset used by the animators.
        containerHeight = (int) (MeasureUtil.getScreenHeight(this) * 0.5f);
        ViewGroup.LayoutParams layoutParams = textStyleEditContainer.getLayoutParams();
        layoutParams.height = containerHeight;
        textStyleEditContainer.setLayoutParams(layoutParams);
        // Starts pushed down by its own height, so the panel is hidden until the animator slides
        // it in.
        textStyleEditContainer.setTranslationY(containerHeight);

        initShowSubtitleEditAnimator();
        View view = getLayoutInflater().inflate(R.layout.text_tab_item_layout, tabLayout, false);
        TextView textTabItemText = view.findViewById(R.id.text_tab_item_text);

        textTabItemText.setText("样式");
        TabLayout.g_2 tabAt = tabLayout.z();
        tabAt.o(view);
        tabLayout.e(tabAt);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSubtitleEditPopup();
                // Writes the edited text into the matching added layer's description and redraws
                // the time line so the label updates.
                if (textLayer != null && customText != null) {
                    if (isPresenterNull()) return;
                    presenter.findAddedLSOLayer(textLayer).setDescription(customText.getContent());
                    timeLineView.invalidate();
                    textLayer.setUserObject(customText.getTextInfo());
                    // Clearing textLayer makes every style listener below ignore clicks until
                    // another text layer is being edited.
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
                // A preset sets the fill colour together with a black border 3 wide, replacing any
                // border chosen earlier.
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
            public void OnClickColor(int color, int NoneColor0) {
                if (customText == null || textLayer == null) {
                    return;
                }
                switch (textStyleType) {
                    case 4000://文字颜色
                        customText.setTextColor(color);
                        break;
                    case 4001://文字边框
                        // NoneColor0 == 0 marks the "none" entry, which is stored as colour 0,
                        // fully transparent. Text colour (4000) hides that entry through
                        // setHasNone(false).
                        if (NoneColor0 == 0) {
                            customText.setBorderColor(0);//透明
                        } else {
                            customText.setBorderColor(color);
                        }
                        break;
                    case 4002://文字背景
                        if (NoneColor0 == 0) {
                            customText.setBackgroundColor(0);//透明
                        } else {
                            customText.setBackgroundColor(color);
                        }
                        break;
                    case 4003://文字阴影
                        if (NoneColor0 == 0) {
                            customText.setShadowColor(0);//透明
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
                // Only colour (4000) and border (4001) have a slider. Background and shadow hide
                // the slider container, and the default branch skips the update.
                switch (textStyleType) {
                    case 4000://文字颜色
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        //取值0~255
                        customText.setTextAlpha((int) (progress * 255));
                        break;
                    case 4001://文字边框
                        if (customText == null || textLayer == null) {
                            return;
                        }
                        // Border width ranges from 0 to 15, e.g. progress 0.4 gives 6.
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
        // The initial slider position matches the default type 4000, alpha divided by 255.
        attributeAdjustSeekBar.setProgressValue(((float) customText.getTextAlpha() * 1.0f / 255f));
        textColorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击标题进行样式的切换
                clearCheckTitle();
                textStyleType = 4000;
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
                textStyleType = 4001;
                textBorderTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.VISIBLE);
                fontAttributeTitle.setText(getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
                // Inverse of the mapping in onChangeEnd: width 6 gives progress 0.4.
                attributeAdjustSeekBar.setProgressValue(((float) customText.getBorderStrokeWidth() * 1.0f / 15f));
            }
        });
        textBackgroundTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckTitle();
                textStyleType = 4002;
                textBackgroundTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.GONE);
            }
        });

        textShadowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckTitle();
                textStyleType = 4003;
                textShadowTitle.setTextColor(Color.YELLOW);
                textColorAdapter.setHasNone(true);
                fontAttributeAdjustContainer.setVisibility(View.GONE);
            }
        });
    }

}
