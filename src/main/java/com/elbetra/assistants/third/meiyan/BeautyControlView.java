/*
 * Provides a beauty control panel with four tabs: skin, face shape, filter and style presets. Each
 * tab drives one shared DiscreteSeekBar. Slider drags write into the static BeautyParameterModel
 * and are then pushed to the OnFUControlListener, so nothing reaches the renderer until
 * setOnFUControlListener has been called. Style presets come from BeautyConfigHelper.configMaps,
 * which are loaded at construction, and are replayed key by key through applyPreset. The inner
 * filter adapter shares selectedFilterIndex, filters and the seek bar with the outer view, and
 * stores each filter's strength in BeautyParameterModel.sFilterLevel under "FilterLevel_" plus the
 * filter name. setAct must be called before the reset dialogs can appear.
 */
package com.elbetra.assistants.third.meiyan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.ToastUtils;
import com.faceunity.OnFUControlListener;
import com.faceunity.entity.Filter;
import com.faceunity.fulivedemo.entity.BeautyParameterModel;
import com.faceunity.fulivedemo.entity.FilterEnum;
import com.faceunity.fulivedemo.ui.TouchStateImageView;
import com.faceunity.fulivedemo.ui.dialog.BaseDialogFragment;
import com.faceunity.fulivedemo.ui.dialog.ConfirmDialogFragment;
import com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar;
import com.faceunity.fulivedemo.utils.OnMultiClickListener;
import com.faceunity.fulivedemo.utils.ToastUtil;
import com.dramerix.elbetra.assistant.R;

import java.util.List;
import java.util.Map;

public class BeautyControlView extends FrameLayout {
    /**
     * Fixed list of filters backing the adapter. Index 0 is handled specially throughout: its name
     * is hidden, it never shows a selection mark, and the slider is hidden while it is selected.
     */
    private final List<Filter> filters = FilterEnum.getFiltersByFilterType();

    private MyBeautyRadioGroup skinRadioGroup;
    private MyBeautyRadioGroup shapeRadioGroup;
    private MyBeautyRadioGroup filterRadioGroup;
    
    private XTabLayout tabLayout;
    private LinearLayout skinContainer;
    private LinearLayout shapeContainer;
    private LinearLayout filterContainer;
    
    private DiscreteSeekBar seekBar;
    private View beautyToggle;
    private View resetButton;
    private RecyclerView filterRecycler;
    
    private FilterAdapter2 filterAdapter;
    /**
     * Position in filters of the chosen filter. The tab-2 and refresh code show the slider only
     * when this is above 0, while applyFilterLevel accepts 0 as well.
     */
    private int selectedFilterIndex = 2;

    /**
     * When this is null, applyBeautyParam, applyPreset and handleContrastTouch return early, and
     * filter item clicks skip updating BeautyParameterModel.sFilter.
     */
    private OnFUControlListener fuListener;
    /**
     * Used only to reach the fragment manager for the two reset confirmation dialogs.
     */
    private BaseActivity activity;
    private CloseViewListener closeViewListener;
    
    private RadioGroup.OnCheckedChangeListener checkedChangeListener;
    /**
     * When true, the next onFilterChecked callback is swallowed without applying a preset, and the
     * flag is cleared so only one event is skipped.
     */
    private boolean skipNextCheck;

    public BeautyControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before initViews runs, because every init step
     * looks up its children with findViewById.
     */
    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_beauty_control, this);
        initViews();
    }

    /**
     * Order matters here. initToggleAndSeekBar calls updateRadioGroupsClickable, which needs all
     * three radio groups, so it has to run after the skin, shape and filter tab setup. The config
     * maps are loaded last but before any user can pick a style preset.
     */
    private void initViews() {
        initTabs();
        initSkinTab();
        initShapeTab();
        initFilterTab();
        initFilterList();
        initToggleAndSeekBar();
        BeautyConfigHelper.loadConfigMaps(MyApp.getAppContext());
    }

    /**
     * 初始化顶部TAB
     */
    private void initTabs() {
        tabLayout = findViewById(R.id.x_tab_layout);
        resetButton = findViewById(R.id.tv_beauty_reset);
        tabLayout.addTab(tabLayout.newTab().setText("美肤"));
        tabLayout.addTab(tabLayout.newTab().setText("美型"));
        tabLayout.addTab(tabLayout.newTab().setText("滤镜"));
        tabLayout.addTab(tabLayout.newTab().setText("风格推荐"));
        tabLayout.setScrollPosition(0, 0, true);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // showTabContent hides every container, shows the right one and positions the
                // slider. The switch below then does the per-tab bookkeeping on paramMap and the
                // reset button.
                showTabContent(tab.getPosition());
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        {
                        // paramMap is what the "no style" preset replays (see onFilterChecked). It
                        // is cleared on tabs 0 to 2 and rebuilt by buildFilterParams on tab 3.
                        BeautyConfigHelper.paramMap.clear();
                        syncSeekBar(skinRadioGroup.getCheckedRadioButtonId());
                        resetButton.setVisibility(VISIBLE);
                        break;
                    }
                    case 1:
                        {
                        BeautyConfigHelper.paramMap.clear();
                        syncSeekBar(shapeRadioGroup.getCheckedRadioButtonId());
                        resetButton.setVisibility(VISIBLE);
                        break;
                    }
                    case 2:
                        BeautyConfigHelper.paramMap.clear();

                        // 读取当前滤镜保存的强度
                        Float savedFilterLevel =
                            BeautyParameterModel.sFilterLevel.get("FilterLevel_" + BeautyParameterModel.sFilter.getName());
                        if(savedFilterLevel == null) {
                            savedFilterLevel = 0.4f;
                        }
                        // The first filter entry has no strength to adjust, so the slider is
                        // hidden for it.
                        if(selectedFilterIndex > 0) {
                            showSeekBarForLevel(savedFilterLevel);
                        } else {
                            seekBar.setVisibility(INVISIBLE);
                        }
                        // The reset button is shown only on tabs 0 and 1, matching the only cases
                        // onResetClicked handles.
                        resetButton.setVisibility(INVISIBLE);
                        break;
                    case 3:
                        BeautyConfigHelper.buildFilterParams();
                        resetButton.setVisibility(INVISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        findViewById(R.id.iv_beauty_close).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.tv_beauty_reset).setOnClickListener(this::onResetClicked);
    }

    /**
     * 初始化美型Tab
     */
    private void initShapeTab() {
        shapeContainer = findViewById(R.id.shapeLayout);
        shapeRadioGroup = findViewById(R.id.shape_box_group);
        shapeRadioGroup.setOnCheckedChangeListener(this::onShapeChecked);
        // Sets the shape reset state from the model's current values when the panel starts.
        updateShapeResetState();
    }

    private void initFilterTab() {
        filterContainer = findViewById(R.id.filterLayout);
        // Looked up inside filterContainer, the style-preset container shown on tab 3, not inside
        // the filter RecyclerView.
        filterRadioGroup = filterContainer.findViewById(R.id.filter_box_group);
        checkedChangeListener = this::onFilterChecked;
        filterRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void initFilterList() {
        filterRecycler = findViewById(R.id.filter_recycle_view);
        filterRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setHasFixedSize(true);
        ((SimpleItemAnimator) filterRecycler.getItemAnimator())
            .setSupportsChangeAnimations(false);
        filterAdapter = new FilterAdapter2();
        filterRecycler.setAdapter(filterAdapter);
    }

    private void initSkinTab() {
        skinContainer = findViewById(R.id.skinLayout);
        skinRadioGroup = findViewById(R.id.skin_box_group);
        skinRadioGroup.setOnCheckedChangeListener(this::onSkinChecked);
        updateSkinResetState();
    }

    private void initToggleAndSeekBar() {
        beautyToggle = findViewById(R.id.iv_beauty_toggle);
        View contrast = findViewById(R.id.iv_beauty_contrast);
        // A beauty level of 0 means beautification is on and -1 means off, as written by
        // onToggleClicked. The toggle's selected state mirrors this.
        boolean isEnabled = AppSettings.getBeautyLevel() == 0;
        beautyToggle.setSelected(isEnabled);
        updateRadioGroupsClickable();
        beautyToggle.setOnClickListener(this::onToggleClicked);
        ((TouchStateImageView) contrast).setOnTouchStateListener(this::onContrastTouch);
        seekBar = findViewById(R.id.beauty_seek_bar);
        seekBar.setOnProgressChangeListener(
            new DiscreteSeekBar.OnSimpleProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                    // setSeekBarValue moves the slider programmatically when tabs or items change.
                    // Ignoring those updates stops them from writing back into the model.
                    if (!fromUser) {
                        return;
                    }
                    // Turns progress into a 0..1 value by subtracting the minimum and dividing by
                    // the range width, which is 100 in both layouts. For 0..100, progress 40 gives
                    // 0.4. For -50..50, progress 0 gives 0.5 and -50 gives 0. This is the inverse
                    // of setSeekBarValue.
                    float v = (progress - seekBar.getMin())
                        * 1f / 100;
                    // The selected tab decides what the value applies to: the checked skin item,
                    // the checked shape item, or the current filter's strength. Tab 3 ignores the
                    // slider.
                    int tabIndex = tabLayout.getSelectedTabPosition();
                    if(tabIndex == 0) {
                        int id = skinRadioGroup.getCheckedRadioButtonId();
                        BeautyParameterModel.setValue(id, v);
                        // The model is written first because applyBeautyParam reads the value back
                        // from BeautyParameterModel rather than taking it as an argument.
                        applyBeautyParam(id);
                        updateSkinResetState();
                    } else if(tabIndex == 1) {
                        BeautyParameterModel.setValue(shapeRadioGroup.getCheckedRadioButtonId(), v);
                        applyBeautyParam(shapeRadioGroup.getCheckedRadioButtonId());
                        updateShapeResetState();
                    } else if(tabIndex == 2) {
                        filterAdapter.applyFilterLevel(v);
                    }
                }
            });
    }

    /**
     * 美颜已关闭时显示提示并返回true
     */
    private boolean isBeautyOff() {
        // The selected toggle means beautification is on. When it is off this shows a toast and
        // returns true; filter item clicks use this to refuse changes.
        if(!beautyToggle.isSelected()) {
            ToastUtils.showToast(MyApp.getAppContext(), "美颜：已关闭");
            return true;
        }
        return false;
    }

    private void onCloseClicked(View view) {
        if(closeViewListener != null) closeViewListener.onDismiss();
    }

    private void onResetClicked(View view) {
        // Tabs 2 and 3 do nothing here, since the button is made invisible on them.
        int tabIndex = tabLayout.getSelectedTabPosition();
        switch(tabIndex) {
            case 0:
                showResetSkinDialog();
                break;
            case 1:
                showResetShapeDialog();
                break;
        }
    }

    private void onShapeChecked(RadioGroup radioGroup, int id) {
        // The slider is hidden first. syncSeekBar makes it visible again only when id is not -1,
        // so clearing the check leaves it hidden. The stored value is then pushed to the renderer
        // right away.
        seekBar.setVisibility(INVISIBLE);
        syncSeekBar(id);
        applyBeautyParam(id);
    }

    private void onFilterChecked(RadioGroup group, int id) {
        if(skipNextCheck) {
            skipNextCheck = false;
            return;
        }

        // Callbacks with id -1 (no button checked), or for a button that is no longer the checked
        // one, are ignored so only the final selection applies a preset.
        if(id == -1 || group.getCheckedRadioButtonId() != id) {
            return;
        }

        Map<String, Map<String, Object>> configMaps = BeautyConfigHelper.configMaps;
        // Every style first replays the neutral "none.json" preset so keys missing from the next
        // preset do not carry over. configMaps must contain that entry, because applyPreset
        // iterates the map it is given.
        applyPreset(configMaps.get("none.json"));
        // selectedIndex holds the checked radio button id, or -1 when "no style" is chosen.
        BeautyConfigHelper.selectedIndex = id;
        setBottomCheckRatioEnable(false);
        Map<String, Object> params = null;

        if (id == R.id.beauty_style_no) {
            BeautyConfigHelper.selectedIndex = -1;
            // "No style" replays paramMap, which tab switches clear or rebuild (see the tab
            // listener).
            params = BeautyConfigHelper.paramMap;
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_1) {
            params = configMaps.get("kuaishou.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_2) {
            params = configMaps.get("qingyan.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_3) {
            params = configMaps.get("zijietiaodong.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_4) {
            params = configMaps.get("huajiao.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_5) {
            params = configMaps.get("yingke.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_6) {
            params = configMaps.get("shangtang.json");
        } else if (id == com.bridatix.shoot.R.id.beauty_box_style_7) {
            params = configMaps.get("biaozhun.json");
        }

        // An id that matches no branch, or a preset missing from configMaps, leaves only the
        // neutral reset applied.
        if (params != null) {
            applyPreset(params);
        }
    }

    private void onSkinChecked(RadioGroup radioGroup, int id) {
        seekBar.setVisibility(INVISIBLE);
        syncSeekBar(id);
        applyBeautyParam(id);
    }

    private void onToggleClicked(View view) {
        // Flips the on/off state, persists it as beauty level 0 or -1, and updates what the radio
        // groups receive. The renderer itself is not called here.
        beautyToggle.setSelected(!beautyToggle.isSelected());
        AppSettings.setBeautyLevel(beautyToggle.isSelected() ? 0 : -1);
        updateRadioGroupsClickable();
    }

    private boolean onContrastTouch(View v, MotionEvent e) {
        handleContrastTouch(v, e);
        // Returns true for every event so the view keeps receiving the gesture through to
        // ACTION_UP or ACTION_CANCEL, even when handleContrastTouch returned false.
        return true;
    }

    /**
     * 将选中项的当前值应用到美颜
     */
    @SuppressLint("NonConstantResourceId")
    private void applyBeautyParam(int id) {
        // -1 is the RadioGroup id for "nothing checked".
        if (id == -1)
            return;
        if (fuListener == null)
            return;

        // Maps each radio button id to its listener setter and passes the model's stored value for
        // that id. Ids not listed are ignored.
        switch (id) {
            //美肤列表
            case com.bridatix.shoot.R.id.beauty_box_blur_level://磨皮
                fuListener.onBlurLevelSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_color_level://美白
                fuListener.onColorLevelSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_red_level://红润
                fuListener.onRedLevelSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_sharpen://锐化
                fuListener.onSharpenLevelSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_eye_bright://亮眼
                fuListener.onEyeBrightSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_tooth_whiten://美牙
                fuListener.onToothWhitenSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_pouch:
                fuListener.setRemovePouchStrength(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_nasolabial:
                fuListener.setRemoveNasolabialFoldsStrength(BeautyParameterModel.getValue(id));
                break;
            //美型列表
            case com.bridatix.shoot.R.id.beauty_box_eye_enlarge://大眼
                fuListener.onEyeEnlargeSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_cheek_small://小脸
                fuListener.onCheekSmallSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_cheek_v://V脸
                fuListener.onCheekVSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_cheekbones://瘦颧骨
                fuListener.setCheekbonesIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_lower_jaw://瘦下颌
                fuListener.setLowerJawIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_cheek_thinning://瘦脸
                fuListener.onCheekThinningSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_cheek_narrow://窄脸
                fuListener.onCheekNarrowSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_intensity_forehead://额头
                fuListener.onIntensityForeheadSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_intensity_nose://鼻子
                fuListener.onIntensityNoseSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_intensity_mouth://嘴型
                fuListener.onIntensityMouthSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_intensity_chin://下巴
                fuListener.onIntensityChinSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_canthus://开眼角
                fuListener.setCanthusIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_eye_circle://圆眼
                fuListener.onEyeCircleSelected(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_long_nose://长鼻
                fuListener.setLongNoseIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_philtrum://缩人中
                fuListener.setPhiltrumIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_smile://微笑嘴角
                fuListener.setSmileIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_eye_rotate://眼睛角度
                fuListener.setEyeRotateIntensity(BeautyParameterModel.getValue(id));
                break;
            case com.bridatix.shoot.R.id.beauty_box_eye_space://眼睛间距
                fuListener.setEyeSpaceIntensity(BeautyParameterModel.getValue(id));
                break;
        }
    }

    private void showResetSkinDialog() {
        // No dialog is shown without an activity, or while it is finishing.
        if(activity == null || activity.isFinishing()) return;
        DialogFragment dialog = ConfirmDialogFragment.newInstance(
            MyApp.getAppContext().getString(com.bridatix.shoot.R.string.dialog_reset_avatar_model),
            new BaseDialogFragment.OnClickListener() {
                @Override
                public void onCancel() {}

                @Override
                public void onConfirm() {
                    // Restores the model defaults first, then pushes every skin value to the
                    // renderer, then repositions the slider for the checked item, so all three
                    // stay consistent.
                    BeautyParameterModel.recoverFaceSkinToDefValue();
                    resetFaceSkinParams();
                    int id = skinRadioGroup.getCheckedRadioButtonId();
                    syncSeekBar(id);
                    setRecoverFaceSkinEnable(false);
                }
            });
        // dialog.show can throw, for example after the activity has saved its state. The exception
        // is caught and printed so the panel keeps working.
        try {
            dialog.show(activity.getSupportFragmentManager(), "ConfirmDialogFragmentReset");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void showResetShapeDialog() {
        if(activity == null || activity.isFinishing()) return;
        DialogFragment dialog = ConfirmDialogFragment.newInstance(
            MyApp.getAppContext().getString(com.bridatix.shoot.R.string.dialog_reset_avatar_model),
            new BaseDialogFragment.OnClickListener() {
                @Override
                public void onCancel() {}

                @Override
                public void onConfirm() {
                    // Same sequence as the skin reset, applied to the shape values.
                    BeautyParameterModel.recoverFaceShapeToDefValue();
                    resetFaceShapeParams();
                    int id = shapeRadioGroup.getCheckedRadioButtonId();
                    syncSeekBar(id);
                    setRecoverFaceShapeEnable(false);
                }
            });
        try {
            dialog.show(activity.getSupportFragmentManager(), "ConfirmDialogFragmentReset");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据滤镜等级显示对应Seekbar位置
     */
    private void showSeekBarForLevel(float filterLevel) {
        // Filter strengths always use the 0..100 slider layout.
        setSeekBarValue(filterLevel, 0, 100);
    }

    /**
     * 根据当前值显示对应的Seekbar位置
     */
    private void setSeekBarValue(float value, int min, int max) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(min);
        seekBar.setMax(max);
        // Maps a 0..1 value onto the range, truncating toward zero. For example, 0.4 on 0..100
        // gives 40, 0.5 on -50..50 gives 0, and 0.339 on 0..100 gives 33.
        seekBar.setProgress((int) (min + value * (max - min)));
    }

    /**
     * 根据选中项的当前值设置Seekbar，部分美型项范围为-50到50
     */
    private void syncSeekBar(int id) {
        // With nothing checked the slider is left untouched.
        if (id == -1)
            return;

        float level = BeautyParameterModel.getValue(id);
        // These shape items use a centred slider from -50 to 50, so a stored 0.5 sits at the
        // midpoint 0. All other items use 0..100.
        if (id == com.bridatix.shoot.R.id.beauty_box_intensity_chin
            || id == com.bridatix.shoot.R.id.beauty_box_intensity_forehead
            || id == com.bridatix.shoot.R.id.beauty_box_intensity_mouth
            || id == com.bridatix.shoot.R.id.beauty_box_long_nose
            || id == com.bridatix.shoot.R.id.beauty_box_eye_space
            || id == com.bridatix.shoot.R.id.beauty_box_eye_rotate
            || id == com.bridatix.shoot.R.id.beauty_box_philtrum) {
            setSeekBarValue(level, -50, 50);
        } else {
            setSeekBarValue(level, 0, 100);
        }
    }

    /**
     * 更新子项点击事件是否可以响应
     */
    private void updateRadioGroupsClickable() {
        // All three groups receive the toggle's on/off state.
        skinRadioGroup.setClickCheck(beautyToggle.isSelected());
        shapeRadioGroup.setClickCheck(beautyToggle.isSelected());
        filterRadioGroup.setClickCheck(beautyToggle.isSelected());
    }

    /**
     * 重置美型参数
     */
    private void resetFaceShapeParams() {
        // Replays the model's current value for every shape item to the renderer, typically right
        // after the model was restored to defaults.
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_eye_enlarge);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_eye_circle);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_cheek_thinning);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_cheek_v);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_cheekbones);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_lower_jaw);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_cheek_narrow);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_cheek_small);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_intensity_chin);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_intensity_forehead);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_intensity_nose);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_intensity_mouth);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_canthus);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_eye_space);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_eye_rotate);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_long_nose);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_philtrum);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_smile);
    }

    /**
     * 重置美肤参数
     */
    private void resetFaceSkinParams() {
        // Replays the model's current value for every skin item to the renderer.
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_blur_level);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_color_level);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_red_level);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_sharpen);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_pouch);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_nasolabial);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_eye_bright);
        applyBeautyParam(com.bridatix.shoot.R.id.beauty_box_tooth_whiten);
    }

    private void setBottomCheckRatioEnable(boolean enable) {

    }

    private void setRecoverFaceShapeEnable(boolean enable) {

    }

    private void setRecoverFaceSkinEnable(boolean enable) {

    }

    /**
     * Sends each preset entry to the matching listener setter. Unknown keys are ignored. Presets
     * do not write into BeautyParameterModel, so the slider positions and reset states keep
     * showing the model's own values.
     */
    private void applyPreset(Map<String, Object> preset) {
        if(fuListener == null) return;

        for(Map.Entry<String, Object> entry : preset.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only Double and Float values are converted. Values of any other type leave
            // floatValue at 0 for numeric keys.
            float floatValue = 0;
            if (value instanceof Double) {
                floatValue = ((Double) value).floatValue();
            } else if(value instanceof Float) {
                floatValue = ((Float) value).floatValue();
            }

            // 根据键应用对应的美颜参数
            switch (key) {
                case "blur_level":
                    fuListener.onBlurLevelSelected(floatValue);
                    break;
                case "color_level":
                    fuListener.onColorLevelSelected(floatValue);
                    break;
                case "red_level":
                    fuListener.onRedLevelSelected(floatValue);
                    break;
                case "sharpen":
                    fuListener.onSharpenLevelSelected(floatValue);
                    break;
                case "eye_bright":
                    fuListener.onEyeBrightSelected(floatValue);
                    break;
                case "tooth_whiten":
                    fuListener.onToothWhitenSelected(floatValue);
                    break;
                case "remove_pouch_strength":
                    fuListener.setRemovePouchStrength(floatValue);
                    break;
                case "remove_nasolabial_folds_strength":
                    fuListener.setRemoveNasolabialFoldsStrength(floatValue);
                    break;

                case "eye_enlarging":
                    fuListener.onEyeEnlargeSelected(floatValue);
                    break;
                case "cheek_small":
                    fuListener.onCheekSmallSelected(floatValue);
                    break;
                case "cheek_v":
                    fuListener.onCheekVSelected(floatValue);
                    break;
                case "cheek_narrow":
                    fuListener.onCheekNarrowSelected(floatValue);
                    break;
                case "cheek_thinning":
                    fuListener.onCheekThinningSelected(floatValue);
                    break;
                case "intensity_nose":
                    fuListener.onIntensityNoseSelected(floatValue);
                    break;
                case "intensity_forehead":
                    fuListener.onIntensityForeheadSelected(floatValue);
                    break;
                case "intensity_mouth":
                    fuListener.onIntensityMouthSelected(floatValue);
                    break;
                case "intensity_chin":
                    fuListener.onIntensityChinSelected(floatValue);
                    break;
                case "intensity_canthus":
                    fuListener.setCanthusIntensity(floatValue);
                    break;
                case "intensity_eye_circle":
                    fuListener.onEyeCircleSelected(floatValue);
                    break;
                case "intensity_lower_jaw":
                    fuListener.setLowerJawIntensity(floatValue);
                    break;
                case "intensity_long_nose":
                    fuListener.setLongNoseIntensity(floatValue);
                    break;
                case "intensity_philtrum":
                    fuListener.setPhiltrumIntensity(floatValue);
                    break;
                case "intensity_cheekbones":
                    fuListener.setCheekbonesIntensity(floatValue);
                    break;
                case "intensity_smile":
                    fuListener.setSmileIntensity(floatValue);
                    break;
                case "intensity_eye_rotate":
                    fuListener.setEyeRotateIntensity(floatValue);
                    break;
                case "intensity_eye_space":
                    fuListener.setEyeSpaceIntensity(floatValue);
                    break;

                case "filter_level":
                    fuListener.onFilterLevelSelected(floatValue);
                    break;
                case "filter_name":
                    // filter_name is sent as its raw value, so it must be a String.
                    fuListener.onFilterNameSelected((String)value);
                    break;
                default:
                    break;
            }
        }
    }

    private void updateShapeResetState() {
        // Asks the model whether any shape value differs from its default.
        setRecoverFaceShapeEnable(BeautyParameterModel.checkIfFaceShapeChanged());
    }

    private void updateSkinResetState() {
        setRecoverFaceSkinEnable(BeautyParameterModel.checkIfFaceSkinChanged());
    }

    private void showTabContent(int tabIndex) {
        // Every container is hidden and the slider made invisible first, so exactly one tab's
        // content shows. The slider reappears only if the code below positions it.
        skinContainer.setVisibility(GONE);
        shapeContainer.setVisibility(GONE);
        filterContainer.setVisibility(GONE);
        filterRecycler.setVisibility(GONE);
        seekBar.setVisibility(INVISIBLE);
        
        switch (tabIndex) {
            case 0: // 美肤
                skinContainer.setVisibility(VISIBLE);
                syncSeekBar(skinRadioGroup.getCheckedRadioButtonId());
                break;
            case 1: // 美型
                shapeContainer.setVisibility(VISIBLE);
                syncSeekBar(shapeRadioGroup.getCheckedRadioButtonId());
                break;
            case 2: // 滤镜
                filterRecycler.setVisibility(VISIBLE);
                // refreshFilterSeekBar goes through getFilterLevel, which also pushes the stored
                // strength to the renderer.
                filterAdapter.refreshFilterSeekBar();
                break;
            case 3: // 风格推荐
                filterContainer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Press or move dims the button to alpha 0.7 and switches beautification off. Release or
     * cancel restores alpha 1 and switches it back on. Returns false only when no listener is set.
     */
    public boolean handleContrastTouch(View view, MotionEvent event) {
        if (fuListener == null) return false;

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 处理按下或移动事件
                view.setAlpha(0.7f);
                fuListener.setBeautificationOn(false);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 处理抬起事件
                view.setAlpha(1.0f);
                fuListener.setBeautificationOn(true);
                return true;

            default:
                return true;
        }
    }

    /**
     * Stores the strength under the named filter's key. The listener receives only the level, so
     * it applies to whatever filter the renderer currently uses.
     */
    public void setFilterLevel(String filterName, float level) {
        BeautyParameterModel.sFilterLevel.put("FilterLevel_" + filterName, level);
        if (fuListener != null) {
            fuListener.onFilterLevelSelected(level);
        }
    }

    class FilterAdapter2 extends RecyclerView.Adapter<FilterAdapter2.FilterViewHolder> {

        void applyFilterLevel(float level) {
            // Also stores a strength for index 0, even though the slider is normally hidden for
            // that entry.
            if(selectedFilterIndex >= 0) {
                setFilterLevel(filters.get(selectedFilterIndex).getName(), level);
            }
        }

        void refreshFilterSeekBar() {
            // Index 0 hides the slider. Any other index shows that filter's saved strength,
            // defaulting to 0.4.
            if(selectedFilterIndex > 0) {
                showSeekBarForLevel(getFilterLevel(filters.get(selectedFilterIndex).getName()));
            } else {
                seekBar.setVisibility(INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.bridatix.shoot.R.layout.layout_beauty_control_recycler, viewGroup, false);
            return new FilterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, final int position) {
            List<Filter> list = filters;
            holder.iconView.setImageResource(list.get(position).getIconId());
            holder.nameView.setText(list.get(position).getNameId());
            
            // The first entry shows only its icon, without a name.
            if (position == 0) {
                holder.nameView.setVisibility(INVISIBLE);
            } else {
                holder.nameView.setVisibility(VISIBLE);
            }

            // The selection mark is never shown on the first entry, even when it is the selected
            // one.
            if (selectedFilterIndex == position && selectedFilterIndex != 0) {
                holder.selectedMark.setVisibility(VISIBLE);
            } else {
                holder.selectedMark.setVisibility(INVISIBLE);
            }

            // The position is captured at bind time. notifyDataSetChanged on each click rebinds
            // every item, so the captured positions stay current.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                protected void onMultiClick(View v) {
                    // While beautification is off a toast is shown and the selection does not
                    // change.
                    if (isBeautyOff()) return;
                    selectedFilterIndex = position;
                    // refreshFilterSeekBar calls getFilterLevel, which sends the new filter's
                    // saved strength to the listener before the filter name is sent below.
                    refreshFilterSeekBar();
                    notifyDataSetChanged();
                    if (fuListener != null) {
                        // sFilter is updated only when a listener is set. The tab-2 branch of the
                        // tab listener reads it to find the strength to display.
                        BeautyParameterModel.sFilter = list.get(selectedFilterIndex);
                        fuListener.onFilterNameSelected(BeautyParameterModel.sFilter.getName());
                        ToastUtil.showNormalToast(MyApp.getAppContext(), BeautyParameterModel.sFilter.getNameId());
                    }
                }
            });
        }

        class FilterViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView nameView;
            ImageView selectedMark;

            FilterViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(com.bridatix.shoot.R.id.control_recycler_img);
                selectedMark = itemView.findViewById(R.id.control_recycler_img1);
                nameView = itemView.findViewById(com.bridatix.shoot.R.id.control_recycler_text);
            }
        }
    }

    public void setAct(BaseActivity act) {
        this.activity = act;
    }

    public void setCloseViewListener(CloseViewListener listener) {
        this.closeViewListener = listener;
    }

    public void setOnFUControlListener(
        OnFUControlListener onFUControlListener) {
        fuListener = onFUControlListener;
    }

    public interface CloseViewListener {

        void onDismiss();
    }

    /**
     * Reads the strength saved for a filter. A missing entry defaults to 0.4 and is stored. Every
     * call also re-stores the value and pushes it to the listener through setFilterLevel, so this
     * getter changes renderer state: a first call for an unseen filter stores 0.4, sends 0.4 and
     * returns 0.4.
     */
    public float getFilterLevel(String filterName) {
        String key = "FilterLevel_" + filterName;
        Float level = BeautyParameterModel.sFilterLevel.get(key);
        if (level == null) {
            level = 0.4f;
            BeautyParameterModel.sFilterLevel.put(key, level);
        }

        setFilterLevel(filterName, level);

        return level;
    }
}
