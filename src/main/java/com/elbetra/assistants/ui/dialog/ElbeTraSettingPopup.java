/*
 * Shows a bottom settings dialog with three swipeable tabs: marquee text, picture, and other. Each
 * control takes its starting state from AppSettings, writes changes back to AppSettings, and
 * forwards them to the SettingListener given to the constructor. SettingPagerAdapter builds a page
 * only when the ViewPager asks for its position. It builds page 0 itself and calls outer-class
 * methods for pages 1 and 2. The fields durationSeconds and carouselEnabled are shared by the
 * carousel switch, the duration seek bar and the +/- buttons, so every carousel callback reports
 * the same pair. For non-VIP users the marquee page shows a fixed prompt and consumes touches on
 * its locked controls, opening the VIP dialog instead.
 */
package com.elbetra.assistants.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.listeners.SeekBarListener;
import com.elbetra.assistants.ui.view.CleanEditTextLayout;
import com.elbetra.assistants.ui.view.ColorSelectBgLayout;
import com.elbetra.assistants.ui.view.ColorSelectTextLayout;
import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.ColorHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.ObdeTix.box.LSOCameraSizeType;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.toolbox.plugin.fontlib.view.FontPickerPopup;

import java.util.Locale;

/**
 * The constructor only stores the listener. The views are wired in onCreate, the pages are built
 * by the adapter, and dismissing the dialog by any route ends with listener.onDismiss.
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
public class ElbeTraSettingPopup extends BaseDialog2 {
    private SlidingTabLayout tabLayout;
    private ImageView closeButton;
    private ImageView applyButton;
    private NoScrollViewPager viewPager;
    /**
     * It is loaded from AppSettings.getTime each time the other-settings page is built. Dragging
     * the seek bar changes it live. The +/- buttons keep it between 0 and 180.
     */
    private int durationSeconds;// 当前轮播时间（秒）
    /**
     * It is kept so that duration changes can report the current enabled flag without reading it
     * back from AppSettings.
     */
    private boolean carouselEnabled = false;// 启用轮播
    /**
     * The listener may be null, and every call to it in this class is null-checked first.
     */
    private SettingListener listener;

    public ElbeTraSettingPopup(BaseActivity baseActivity, SettingListener $listener) {
        super(baseActivity);
        this.listener = $listener;
    }

    /**
     * 设置页面的分页适配器
     */
    private class SettingPagerAdapter extends PagerAdapter implements View.OnTouchListener {
        /**
         * Builds the marquee page. Each control gets its stored value before its listener is
         * attached, so the setup calls do not fire callbacks or write settings back.
         */
        @SuppressLint("ClickableViewAccessibility")
        private View createScrollTextView(ViewGroup container) {
            View view2 = LayoutInflater.from(activity).inflate(R.layout.layout_blue_setting_scroll_text, container, false);
            Switch scrollTextSwitch = view2.findViewById(R.id.switchBtnScrollText);
            scrollTextSwitch.setChecked(AppSettings.isScrollTextEnabled());
            CleanEditTextLayout scrollTextLayout = view2.findViewById(R.id.editTextScrollText);
            scrollTextLayout.setText(AppSettings.getScrollText());
            SeekBar bgSeekBar = view2.findViewById(R.id.seekBarBgAlpha);
            bgSeekBar.setProgress(AppSettings.getBgAlpha());

            SeekBar textSeekBar = view2.findViewById(R.id.seekBarTextAlpha);
            textSeekBar.setProgress(AppSettings.getSeekBarTextAlpha());

            ColorSelectBgLayout bgColorLayout = view2.findViewById(R.id.bgColorLayout);
            // Both color layouts report a single int color. Background color goes straight to
            // storage, while text color is first merged with the stored text alpha in
            // onTextColorChanged.
            bgColorLayout.setCallbacks((BaseActivity) activity, this::onBgColorChanged);

            ColorSelectTextLayout textColorLayout = view2.findViewById(R.id.textColorLayout);
            textColorLayout.setup((BaseActivity) activity, this::onTextColorChanged);
            scrollTextSwitch.setOnCheckedChangeListener(this::onScrollTextToggled);
            // Limits the marquee text to 500 characters. Every edit is passed to
            // onScrollTextChanged, which saves it.
            scrollTextLayout.setMaxLength(500);
            scrollTextLayout.setOnSearchKWListener(this::onScrollTextChanged);
            // Only onStopTrackingTouch is overridden, so the background alpha is saved and
            // announced once, when the finger lifts, not at every step of the drag.
            bgSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppSettings.setBgAlpha(seekBar.getProgress());
                    if (listener != null) {
                        listener.onSettingsChanged();
                    }
                }
            });

            textSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppSettings.setTextAlpha(seekBar.getProgress());
                    try {
                        // Rebuilds the stored text color with the new alpha. Its RGB part becomes
                        // six hex digits, the alpha comes from ColorHelper.toHexAlpha(progress),
                        // and the result is parsed as "#" + alpha + RRGGBB. With a stored
                        // 0xFF336699 and progress 50, the string is "#" + toHexAlpha(50) +
                        // "336699".
                        int getTextColorLayout = AppSettings.getTextColorLayout();
                        String color = toHexColor(getTextColorLayout);
                        // If the combined string does not parse, Color.parseColor throws and the
                        // catch below runs. The alpha progress is already saved by then, but the
                        // stored text color stays as it was.
                        final int colors = Color.parseColor("#" + ColorHelper.toHexAlpha(seekBar.getProgress()) + color);
                        if (listener != null) {
                            AppSettings.setTextColorLayout(colors);
                            listener.onSettingsChanged();
                        }
                    } catch (Exception e) {
                    }

                }
            });

            // The label shows the stored font name. Tapping it opens the font picker, but only for
            // VIP users, as pickFont checks.
            TextView fontText = view2.findViewById(R.id.textFontStyle);
            fontText.setText(AppSettings.getTextColorFontName());
            fontText.setOnClickListener(this::pickFont);
            // The speed and text-size bars work like the alpha bars: they save their progress and
            // call onSettingsChanged once per drag, on release.
            SeekBar seekBar = view2.findViewById(R.id.seek_bar_speed);
            seekBar.setProgress(AppSettings.getSeekbarTextSpeed());
            seekBar.setOnSeekBarChangeListener(new SeekBarListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppSettings.setSeekbarTextSpeed(seekBar.getProgress());
                    if (listener != null) {
                        listener.onSettingsChanged();
                    }
                }
            });
            SeekBar seekBar1 = view2.findViewById(R.id.seek_bar_text_size);
            seekBar1.setProgress(AppSettings.getSeekbarTextSize());
            seekBar1.setOnSeekBarChangeListener(new SeekBarListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppSettings.setSeekbarTextSize(seekBar.getProgress());
                    if (listener != null) {
                        listener.onSettingsChanged();
                    }
                }
            });
            // The label text follows the avatar switch state. onAvatarToggled updates it whenever
            // the switch changes.
            TextView view = view2.findViewById(R.id.tv_header_toggle);
            Switch switchAvatar = view2.findViewById(R.id.switchBtnHeader);
            boolean avatarOn = AppSettings.isMarqueeHeader();
            view.setText(avatarOn ? "打开头像" : "隐藏头像");
            switchAvatar.setChecked(avatarOn);
            switchAvatar.setOnCheckedChangeListener((compoundButton, b) -> onAvatarToggled(view, compoundButton, b));

            // For non-VIP users this shows fixed prompt text and forces the switch on. Most
            // controls get this adapter as their touch listener, so onTouch consumes their
            // touches.
            if (!UserInfo.isVip()) {
                scrollTextLayout.setText("欢迎使用绿幕助手！开通会员后在设置中调整字幕，美颜等其它系统优化设置！");
                // The toggle listener is already attached here. If the switch was off, this call
                // runs onScrollTextToggled, which saves true and notifies the listener.
                scrollTextSwitch.setChecked(true);
                scrollTextSwitch.setOnTouchListener(this);
                // Both inner views of CleanEditTextLayout are null-checked before use, and only
                // the ones present are locked.
                if (scrollTextLayout.getEditText() != null) {
                    scrollTextLayout.getEditText().setOnTouchListener(this);
                }
                if (scrollTextLayout.getCleanLayout() != null) {
                    scrollTextLayout.getCleanLayout().setOnTouchListener(this);
                }
                bgSeekBar.setOnTouchListener(this);
                textSeekBar.setOnTouchListener(this);
                fontText.setOnTouchListener(this);
                seekBar.setOnTouchListener(this);
                switchAvatar.setOnTouchListener(this);
            }
            return view2;
        }

        /**
         * Saves the picked background color and requests a refresh. Both happen inside the
         * listener check.
         */
        private void onBgColorChanged(int c) {
            if (listener != null) {
                AppSettings.setBgColorLayout(c);
                listener.onSettingsChanged();
            }

        }

        /**
         * A stored text alpha of exactly 100 keeps the picked color as it is. Any other alpha
         * replaces its alpha byte using the same "#" + toHexAlpha + RRGGBB merge as the text alpha
         * bar. With alpha 40 and a pick of 0xFFFF0000, the string is "#" + toHexAlpha(40) +
         * "FF0000".
         */
        private void onTextColorChanged(int c) {
            try {
                int getTextAlpha = AppSettings.getSeekBarTextAlpha();
                if (getTextAlpha != 100) {
                    String color = toHexColor(c);
                    final int colors = Color.parseColor("#" + ColorHelper.toHexAlpha(getTextAlpha) + color);
                    if (listener == null) {
                        return;
                    }
                    AppSettings.setTextColorLayout(colors);
                    listener.onSettingsChanged();
                } else {
                    if (listener == null) {
                        return;
                    }
                    AppSettings.setTextColorLayout(c);
                    listener.onSettingsChanged();
                }

            } catch (Exception e) {
                if (listener != null) {
                    AppSettings.setTextColorLayout(c);
                    listener.onSettingsChanged();
                }
            }

        }

        /**
         * Saves the new switch state first and then reports the same boolean through
         * onScrollTextEnabledChanged, not through onSettingsChanged.
         */
        private void onScrollTextToggled(CompoundButton compoundButton, boolean b) {
            if (b) {
                AppSettings.setScrollTextEnabled(true);
                if (listener == null) {
                    return;
                }
                listener.onScrollTextEnabledChanged(true);
            } else {
                AppSettings.setScrollTextEnabled(false);
                if (listener == null) {
                    return;
                }
                listener.onScrollTextEnabledChanged(false);
            }
        }

        private void onScrollTextChanged(String s) {
            // A null or empty string is saved as "", so null is never written to AppSettings. Any
            // other text is saved as it is.
            if (s == null || "".equals(s.toString())) {
                AppSettings.setScrollText("");
                if (listener == null) {
                    return;
                }
                listener.onSettingsChanged();
            } else {
                AppSettings.setScrollText(s);
                if (listener == null) {
                    return;
                }
                listener.onSettingsChanged();
            }
        }

        /**
         * 选择字体
         */
        private void pickFont(View v) {
            // This check still matters for taps on the label. For non-VIP users the touch listener
            // normally consumes them before this point.
            if (!UserInfo.isVip()) {
                return;
            }
            // The picker returns a display name and a file path. Both go to applyFont together
            // with the clicked label.
            new FontPickerPopup.Builder(activity).build().show((fontName, fontPath) -> applyFont(v, fontName, fontPath));
        }

        /**
         * 头像显示开关
         */
        private void onAvatarToggled(TextView view, CompoundButton compoundButton, boolean b) {
            // Saves the flag before updating the label, so storage and label agree even when no
            // listener is set.
            AppSettings.setMarqueeHeader(b);
            view.setText(b ? "打开头像" : "隐藏头像");
            if (listener != null) {
                listener.onSettingsChanged();
            }
        }

        /**
         * Loads the font file at fontPath and previews it on the label right away. The cast holds
         * because pickFont, which supplies the view, is set only on fontText.
         */
        private void applyFont(View view, String fontName, String fontPath) {
            Typeface typeface = Typeface.createFromFile(fontPath);
            TextView button = (TextView) view;
            button.setText(fontName);
            button.setTypeface(typeface);
            if (listener != null) {
                // Both the name and the path are stored. The name fills the label when the page is
                // next built, and the path points to the font file.
                AppSettings.setTextColorFontName(fontName);
                AppSettings.setTextColorFont(fontPath);
                listener.onSettingsChanged();
            }
        }

        /**
         * Works because instantiateItem returns the page view itself as its key object.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int n, Object object) {
            viewGroup.removeView((View) object);
        }

        /**
         * Three pages, matching the three tab titles set in onCreate.
         */
        public int getCount() {
            return 3;
        }

        /**
         * Position 0 is the marquee page, position 1 is the picture page, and any other position
         * is the other-settings page. The builders inflate with attachToRoot false, so the view is
         * added to the container here, exactly once.
         */
        public Object instantiateItem(ViewGroup viewGroup, int n) {
            View view = null;
            if (n == 0) {
                view = this.createScrollTextView(viewGroup);
            } else if (n == 1) {
                view = createElbeTraSettingView(viewGroup);
            } else {
                view = createOtherSettingView(viewGroup);
            }
            viewGroup.addView(view);
            return view;
        }

        /**
         * A page matches its key only when they are the same object, because instantiateItem uses
         * the view as the key.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (!UserInfo.isVip()) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The dialog only opens when the host is ElbeTraActivity. Elsewhere the
                    // touch is still swallowed.
                    if (activity instanceof ElbeTraActivity) {
                        ElbeTraActivity elbeTraActivity = (ElbeTraActivity) activity;
                        elbeTraActivity.showBindVipDialog();
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 将颜色转为不含透明度的十六进制字符串 RRGGBB
     */
    private String toHexColor(int c) {
        int a = Color.alpha(c);
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        // Drops the alpha and keeps RGB as three zero-padded hex pairs. For example, 0x800A8000
        // becomes "0A8000".
        return String.format(Locale.getDefault(), "%02X%02X%02X", r, g, b);
    }

    /**
     * Builds the picture page. Like the marquee page, each control is set from AppSettings before
     * its listener is attached.
     */
    private View createElbeTraSettingView(ViewGroup container) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_blue_setting_blue_screen, container, false);
        Switch cutoutToggle = inflate.findViewById(R.id.switch_cutout_toggle);
        cutoutToggle.setChecked(AppSettings.isCutoutEnabled());
        // The switch only reports changes to the listener through onCutoutToggled.
        cutoutToggle.setOnCheckedChangeListener(this::onCutoutToggled);

        SeekBar seekBarStrength = inflate.findViewById(R.id.seekBarStrength);
        // With a maximum of 100, the bar position equals the stored strength value.
        seekBarStrength.setMax(100);
        int getStrength = AppSettings.getStrength();
        seekBarStrength.setProgress(getStrength);
        TextView getStrengthProgress = inflate.findViewById(R.id.strength_progress);
        getStrengthProgress.setText(String.valueOf(getStrength));
        // Uses onProgressChanged, so the value is saved, shown and announced at every step of a
        // drag, not only on release.
        seekBarStrength.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getStrengthProgress.setText(String.valueOf(progress));
                AppSettings.setStrength(progress);
                if (listener != null) {
                    listener.onStrengthChanged(progress);
                }
            }
        });
        SeekBar colorStrengthBar = inflate.findViewById(R.id.seek_bar_color_strength);
        int getColorStrength = AppSettings.getColorStrength();
        AppCompatTextView colorTextStrength = inflate.findViewById(R.id.color_strength_progress);

        // The color-strength display has a floor of 20.
        colorStrengthBar.setMax(100);

        // 当前值不大于20时进行特殊处理
        if (getColorStrength <= 20) {
            colorStrengthBar.setProgress(0);
            getColorStrength = 20;
        } else {
            colorStrengthBar.setProgress(getColorStrength);
        }

        colorTextStrength.setText(String.valueOf(getColorStrength));

        colorStrengthBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 在滑动过程中进行保存和更新数据的操作
                AppSettings.setColorStrength(progress);
                if (listener != null) {
                    listener.onColorStrengthChanged(progress);
                }

                // 更新进度文本
                int displayProgress = (progress < 20) ? 20 : progress;
                colorTextStrength.setText(String.valueOf(displayProgress));
            }
        });

        // The flip and round switches each save their state and report it on every change.
        Switch switchBtnFlip = inflate.findViewById(R.id.switchBtnFlip);
        switchBtnFlip.setChecked(AppSettings.isFlipEnabled());
        switchBtnFlip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppSettings.setFlipEnabled(b);
                if (listener != null) {
                    listener.onFlipChanged(b);
                }
            }
        });
        Switch switchBtnRound = inflate.findViewById(R.id.switchBtnRound);
        switchBtnRound.setChecked(AppSettings.isRoundEnabled());
        switchBtnRound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppSettings.setRoundEnabled(b);
                if (listener != null) {
                    listener.onRoundChanged(b);
                }
            }
        });
        Switch switchBtnGreenGuaJian = inflate.findViewById(R.id.switchBtnGreenGuaJian);
        switchBtnGreenGuaJian.setChecked(AppSettings.isGuaJianGreenEnabled());
        switchBtnGreenGuaJian.setOnCheckedChangeListener(this::onGreenScreenToggled);
        // Cutout state 2 selects red, 3 selects blue, and any other value, including 1, selects
        // green. The same codes are written by the selectCutout methods.
        int cutoutState = AppSettings.getCutoutState();
        TextView tvCutoutGreen = inflate.findViewById(R.id.tv_cutout_green);
        TextView tvCutoutRed = inflate.findViewById(R.id.tv_cutout_red);
        TextView tvCutoutBlue = inflate.findViewById(R.id.tv_cutout_blue);

        if (cutoutState == 2) {
            tvCutoutGreen.setSelected(false);
            tvCutoutRed.setSelected(true);
            tvCutoutBlue.setSelected(false);
        } else if (cutoutState == 3) {
            tvCutoutGreen.setSelected(false);
            tvCutoutRed.setSelected(false);
            tvCutoutBlue.setSelected(true);
        } else {
            tvCutoutGreen.setSelected(true);
            tvCutoutRed.setSelected(false);
            tvCutoutBlue.setSelected(false);
        }

        // Each handler takes the clicked view first and the other two after it, so it can mark one
        // selected and clear the rest.
        tvCutoutGreen.setOnClickListener(v -> selectCutoutGreen(tvCutoutGreen, tvCutoutRed, tvCutoutBlue, v));
        tvCutoutRed.setOnClickListener(v -> selectCutoutRed(tvCutoutRed, tvCutoutGreen, tvCutoutBlue, v));
        tvCutoutBlue.setOnClickListener(v -> selectCutoutBlue(tvCutoutBlue, tvCutoutGreen, tvCutoutRed, v));

        TextView tvCameraShow = inflate.findViewById(R.id.tv_camera_show);
        TextView tvCameraHide = inflate.findViewById(R.id.tv_camera_hide);
        // Any smooth value of 1 or more selects the show option. Anything lower selects hide.
        if (AppSettings.getSmooth() >= 1) {
            tvCameraShow.setSelected(true);
            tvCameraHide.setSelected(false);
        } else {
            tvCameraHide.setSelected(true);
            tvCameraShow.setSelected(false);
        }

        tvCameraShow.setOnClickListener(v -> selectCameraShow(tvCameraShow, tvCameraHide, v));
        tvCameraHide.setOnClickListener(v -> selectCameraHide(tvCameraHide, tvCameraShow, v));

        TextView res0 = inflate.findViewById(R.id.tv_resolution0);
        TextView res1 = inflate.findViewById(R.id.tv_resolution1);
        TextView res2 = inflate.findViewById(R.id.tv_resolution2);

        // 1080 selects res2 and 640 selects res0. Any other stored size, including 720, selects
        // res1, which matches selectResolution720.
        int previewSize = AppSettings.getPreviewSize();

        if (previewSize == 1080) {
            res0.setSelected(false);
            res1.setSelected(false);
            res2.setSelected(true);
        } else if (previewSize == 640) {
            res0.setSelected(true);
            res1.setSelected(false);
            res2.setSelected(false);
        } else {
            res0.setSelected(false);
            res1.setSelected(true);
            res2.setSelected(false);
        }

        res0.setOnClickListener(v -> selectResolution640(res0, res1, res2, v));
        res1.setOnClickListener(v -> selectResolution720(res1, res0, res2, v));
        res2.setOnClickListener(v -> selectResolution1080(res2, res0, res1, v));

        TextView tvReSet = inflate.findViewById(R.id.elbeTraReSet);
        // The reset covers flip, round and the cutout switch only. Cutout color, strengths, camera
        // visibility and resolution are left as they are.
        tvReSet.setOnClickListener(v -> resetElbeTraSettings(switchBtnFlip, switchBtnRound, cutoutToggle, v));

        // 由适配器的 instantiateItem 负责添加到容器
        return inflate;
    }

    private void selectResolution640(TextView res0, TextView res1, TextView res2, View v) {
        // Tapping the option that is already selected does nothing, so the same size is never
        // saved or sent twice.
        if (res0.isSelected()) return;
        res0.setSelected(true);
        res1.setSelected(false);
        res2.setSelected(false);
        AppSettings.setPreviewSize(640);
        if (listener != null) {
            listener.onResolutionChanged(LSOCameraSizeType.TYPE_640P);
        }
    }

    private void selectResolution720(TextView res1, TextView res0, TextView res2, View v) {
        // Saves 720 and reports TYPE_720P. The two other options are cleared so that exactly one
        // of the three stays selected.
        if (res1.isSelected()) return;
        res0.setSelected(false);
        res1.setSelected(true);
        res2.setSelected(false);
        AppSettings.setPreviewSize(720);
        if (listener != null) {
            listener.onResolutionChanged(LSOCameraSizeType.TYPE_720P);
        }
    }

    private void selectResolution1080(TextView res2, TextView res0, TextView res1, View v) {
        // Saves 1080 and reports TYPE_1080P, using the same one-of-three selection as the other
        // two resolution handlers.
        if (res2.isSelected()) return;
        res0.setSelected(false);
        res1.setSelected(false);
        res2.setSelected(true);
        AppSettings.setPreviewSize(1080);
        if (listener != null) {
            listener.onResolutionChanged(LSOCameraSizeType.TYPE_1080P);
        }
    }

    private void resetElbeTraSettings(Switch switchBtnFlip, Switch switchBtnRound, Switch cutoutToggle, View v) {
        // 重置所有设置为默认值
        AppSettings.setFlipEnabled(false);
        switchBtnFlip.setChecked(false);

        AppSettings.setRoundEnabled(false);
        switchBtnRound.setChecked(false);

        AppSettings.setCutoutEnabled(true);
        cutoutToggle.setChecked(true);

        // 通知监听器重置状态
        if (listener != null) {
            listener.onFlipChanged(false);
            listener.onRoundChanged(false);
            listener.onCutoutEnabledChanged(true);
            listener.onSettingsReset();
        }
    }

    private void selectCutoutGreen(TextView green, TextView red, TextView blue, View v) {
        // Codes 1, 2 and 3 stand for green, red and blue both in AppSettings and in
        // onCutoutTypeChanged. A repeated tap on the current color returns early.
        if (green.isSelected()) return;
        green.setSelected(true);
        red.setSelected(false);
        blue.setSelected(false);
        AppSettings.setCutoutState(1);
        if (listener != null) {
            listener.onCutoutTypeChanged(1);
        }
    }

    private void selectCutoutRed(TextView red, TextView green, TextView blue, View v) {
        if (red.isSelected()) return;
        green.setSelected(false);
        red.setSelected(true);
        blue.setSelected(false);
        AppSettings.setCutoutState(2);
        if (listener != null) {
            listener.onCutoutTypeChanged(2);
        }
    }

    private void selectCutoutBlue(TextView blue, TextView green, TextView red, View v) {
        if (blue.isSelected()) return;
        green.setSelected(false);
        red.setSelected(false);
        blue.setSelected(true);
        AppSettings.setCutoutState(3);
        if (listener != null) {
            listener.onCutoutTypeChanged(3);
        }
    }

    private void selectCameraShow(TextView show, TextView hide, View v) {
        // Shown is stored as 1 and reported as 1f. Hidden is stored as 0 and reported as 0f, as in
        // selectCameraHide.
        if (show.isSelected()) return;
        show.setSelected(true);
        hide.setSelected(false);
        AppSettings.setCameraVisible(1);
        if (listener != null) {
            listener.onCameraVisibleChanged(1f);
        }
    }

    private void selectCameraHide(TextView hide, TextView show, View v) {
        if (hide.isSelected()) return;
        show.setSelected(false);
        hide.setSelected(true);
        AppSettings.setCameraVisible(0);
        if (listener != null) {
            listener.onCameraVisibleChanged(0f);
        }
    }

    private void onCutoutToggled(CompoundButton compoundButton, boolean value) {
        // Only notifies the listener. This handler writes nothing to AppSettings.
        if (listener != null) {
            listener.onCutoutEnabledChanged(value);
        }
    }

    private void onGreenScreenToggled(CompoundButton compoundButton, boolean value) {
        // Saves the state before notifying, like the other switches on this page.
        AppSettings.setGuaJianGreenEnabled(value);
        if (listener != null) {
            listener.onGreenScreenChanged(value);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The views looked up below come from the popup_setting_bottom layout, which is set first.
        super.onCreate(bundle);
        this.setBottomContent(R.layout.popup_setting_bottom);
        this.closeButton = findViewById(R.id.closeImg);
        this.applyButton = findViewById(R.id.applyImg);
        this.viewPager = findViewById(R.id.materialViewPager);
        this.tabLayout = findViewById(R.id.tab_layout);
        SettingPagerAdapter settingPagerAdapter = new SettingPagerAdapter();
        viewPager.setAdapter(settingPagerAdapter);
        // The title order must match the adapter positions: index 0 is the marquee page, 1 is the
        // picture page and 2 is the other-settings page.
        String[] strArray = new String[]{"跑马灯", "画面", "其他"};
        tabLayout.setViewPager(viewPager, strArray);
        // Every way of closing the dialog, including both buttons, leads to onDismiss on the
        // listener.
        setOnDismissListener(this::onPopupDismissed);
        closeButton.setOnClickListener(this::onCloseClicked);
        applyButton.setOnClickListener(this::onApplyClicked);
    }

    private void onPopupDismissed(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    /**
     * Changes are already saved as they happen, so applying only closes the dialog, just as the
     * close button does.
     */
    private void onApplyClicked(View view) {
        this.dismiss();
    }

    /**
     * 其他设置 块
     */
    private View createOtherSettingView(ViewGroup container) {
        // Builds the other-settings page: ads, carousel, volumes and the protect-rect switch. At
        // the end it pushes several stored values to the listener.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_blue_other_setting, container, false);

        // 广告开关
        Switch switchBtnAdvert = inflate.findViewById(R.id.switchBtnAdvert);
        boolean advertEnabled = AppSettings.isAdvertEnabled();
        switchBtnAdvert.setChecked(advertEnabled);
        switchBtnAdvert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppSettings.setAdvertEnabled(b);
                if (listener != null) {
                    listener.onAdvertChanged(b);
                }
            }
        });

        // Reloading these fields each time the page is built overwrites whatever the +/- buttons
        // or the bar left in them before.
        carouselEnabled = AppSettings.isCarouselEnabled();
        durationSeconds = AppSettings.getTime();

        Switch switchCarousel = inflate.findViewById(R.id.switchCarousel);
        switchCarousel.setChecked(carouselEnabled);
        switchCarousel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppSettings.setCarouselEnabled(b);
                carouselEnabled = b;
                if (listener != null) {
                    listener.onCarouselConfigChanged(carouselEnabled, durationSeconds);
                }
            }
        });

        SeekBar seekBarTime = inflate.findViewById(R.id.seekBarTime);
        seekBarTime.setProgress(durationSeconds);
        TextView timeProgress = inflate.findViewById(R.id.timeProgress);
        timeProgress.setText("当前 " + durationSeconds + " 秒");
        // Dragging moves durationSeconds and the label live, but the value is saved and announced
        // only when the finger lifts.
        seekBarTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                durationSeconds = i;
                timeProgress.setText("当前 " + durationSeconds + " 秒");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppSettings.setTime(seekBar.getProgress());
                if (listener != null) {
                    // The progress here equals durationSeconds after the last onProgressChanged,
                    // so the pair matches what the label shows.
                    listener.onCarouselConfigChanged(carouselEnabled, seekBar.getProgress());
                }
            }
        });

        // The buttons change the duration one second at a time. See decreaseDuration and
        // increaseDuration for the bounds.
        inflate.findViewById(R.id.reduce).setOnClickListener(v -> decreaseDuration(seekBarTime, timeProgress, v));
        inflate.findViewById(R.id.increase).setOnClickListener(v -> increaseDuration(seekBarTime, timeProgress, v));

        // 视频音量
        SeekBar seekBarVideoVolume = inflate.findViewById(R.id.seekBarVideoVolume);
        int videoVolume = AppSettings.getVideoVolume();
        seekBarVideoVolume.setProgress(videoVolume);
        TextView videoVolumeProgress = inflate.findViewById(R.id.videoVolumeProgress);
        // The label shows the raw progress with a percent sign and follows the bar while dragging.
        videoVolumeProgress.setText(videoVolume + "%");
        seekBarVideoVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                videoVolumeProgress.setText(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppSettings.setVideoVolume(seekBar.getProgress());
                if (listener != null) {
                    // The listener receives progress divided by 100, so a progress of 75 is
                    // reported as 0.75.
                    listener.onVideoVolumeChanged(seekBar.getProgress() / 100.0f);
                }
            }
        });

        // 音频音量
        SeekBar seekBarAudioVolume = inflate.findViewById(R.id.seekBarAudioVolume);
        int audioVolume = AppSettings.getAudioVolume();
        seekBarAudioVolume.setProgress(audioVolume);
        TextView audioVolumeProgress = inflate.findViewById(R.id.audioVolumeProgress);
        audioVolumeProgress.setText(audioVolume + "%");
        seekBarAudioVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                audioVolumeProgress.setText(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppSettings.setAudioVolume(seekBar.getProgress());
                if (listener != null) {
                    // This uses the same scaling as video volume: progress 40 is saved as 40 and
                    // reported as 0.4.
                    listener.onAudioVolumeChanged(seekBar.getProgress() / 100.0f);
                }
            }
        });

        // 贴纸音量
        SeekBar seekBarStickerVolume = inflate.findViewById(R.id.seekBarStickerVolume);
        int stickerVolume = AppSettings.getStickerVolume();
        seekBarStickerVolume.setProgress(stickerVolume);
        // The sticker bar has no label. Its value is saved and reported only on release, scaled by
        // 1/100 like the other volumes.
        seekBarStickerVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppSettings.setStickerVolumeValue(seekBar.getProgress());
                if (listener != null) {
                    listener.onStickerVolumeChanged(seekBar.getProgress() / 100.0f);
                }
            }
        });

        // Initialize listeners
        if (listener != null) {
            // These pushes run each time the page is built, so the host gets the stored advert,
            // carousel and overlay values even if no control is touched.
            listener.onAdvertChanged(advertEnabled);
        }

        if (listener != null) {
            listener.onCarouselConfigChanged(carouselEnabled, durationSeconds);
        }

        if (listener != null) {
            // The overlay value is read from isSmallKeyboard. This page has no control that
            // changes it.
            boolean isSmallKeyboard = AppSettings.isSmallKeyboard();
            listener.onOverlayEnabledChanged(isSmallKeyboard);
        }

        Switch switchBtnProtectRect = inflate.findViewById(R.id.switch_btn_protect_rect);
        switchBtnProtectRect.setChecked(AppSettings.isProtectEnabled());
        switchBtnProtectRect.setOnCheckedChangeListener(this::onProtectRectToggled);
        return inflate;
    }

    private void onProtectRectToggled(CompoundButton compoundButton, boolean b) {
        // Saves the state before reporting it, like the other switches on this page.
        AppSettings.setProtectEnabled(b);
        if (listener != null) {
            listener.onProtectRectChanged(b);
        }
    }

    private void decreaseDuration(SeekBar seekBar, TextView textView, View v) {
        // The guard stops at 0. The value is saved and then read back, so the field holds whatever
        // AppSettings.getTime returns. Starting at 10, it saves 9, moves the bar to 9, shows 9
        // seconds and reports (carouselEnabled, 9).
        if (durationSeconds > 0) {
            durationSeconds--;
            AppSettings.setTime(durationSeconds);
            durationSeconds = AppSettings.getTime();
            // setProgress also runs the bar's onProgressChanged, which sets durationSeconds and
            // the label to the same value again, but does not save or notify.
            seekBar.setProgress(durationSeconds);
            textView.setText("当前 " + durationSeconds + " 秒");
            if (listener != null) {
                listener.onCarouselConfigChanged(carouselEnabled, durationSeconds);
            }
        }
    }

    private void increaseDuration(SeekBar seekBar, TextView textView, View v) {
        // The upper bound is 180. Starting at 180, a tap does nothing. Starting at 179, it saves
        // and reports 180.
        if (durationSeconds < 180) {
            durationSeconds++;
            AppSettings.setTime(durationSeconds);
            durationSeconds = AppSettings.getTime();
            seekBar.setProgress(durationSeconds);
            textView.setText("当前 " + durationSeconds + " 秒");
            if (listener != null) {
                listener.onCarouselConfigChanged(carouselEnabled, durationSeconds);
            }
        }
    }

    /**
     * The volumes arrive as progress divided by 100. Cutout types are 1, 2 and 3, camera
     * visibility is 1f or 0f, and onSettingsChanged carries no value because the new state has
     * already been written to AppSettings.
     */
    public interface SettingListener {
        void onAdvertChanged(boolean value);

        void onVideoVolumeChanged(float value);

        void onAudioVolumeChanged(float value);

        void onStickerVolumeChanged(float value);

        /**
         * Called by the carousel switch, the duration bar on release, both step buttons, and once
         * each time the page is built.
         */
        void onCarouselConfigChanged(boolean isEnabled, int duration);

        void onScrollTextEnabledChanged(boolean value);

        void onFlipChanged(boolean value);

        void onRoundChanged(boolean value);

        void onGreenScreenChanged(boolean value);

        void onCutoutTypeChanged(int value);

        void onCutoutEnabledChanged(boolean value);

        void onCameraVisibleChanged(float value);

        void onResolutionChanged(LSOCameraSizeType value);

        void onSettingsReset(); // 重置设置时的回调

        /**
         * The marquee page calls this after saving its values, and onAvatarToggled calls it too.
         */
        void onSettingsChanged();

        void onStrengthChanged(int value);

        void onProtectRectChanged(boolean value);

        void onOverlayEnabledChanged(boolean value);

        void onDismiss();// 弹窗关闭

        void onColorStrengthChanged(int value);
    }
}
