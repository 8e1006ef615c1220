/*
 * Shows seven preset background colors plus a custom-color entry, reports the chosen color to a
 * registered listener, and saves which entry is selected through AppSettings. The constructor
 * inflates the child layout into this view. onFinishInflate then looks up each swatch and check
 * image, routes their clicks back to this view and restores the highlight from the saved index.
 * onClick lets only users for whom UserInfo.isVip() is true change the selection; other users are
 * sent to the activation dialog or the login screen. The host must call setCallbacks with an
 * activity and a listener before preset taps have any effect.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.activity.LoginActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.ui.dialog.ActivationDialog;
import com.dramerix.elbetra.assistant.R;

import app.activity.ActivityStack;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Selection is kept in two places that must agree: the per-swatch drawable and check image, and
 * the integer index in AppSettings. In that index, 1 to 7 mean the presets in order and 8 means
 * the custom entry.
 */
public class ColorSelectBgLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Swatch views are null until onFinishInflate binds them by id; onClick dereferences them
     * without checks.
     */
    private TextView firstColorView;
    private TextView secondColorView;
    private TextView thirdColorView;
    private TextView fourthColorView;
    private TextView fifthColorView;
    private TextView sixthColorView;
    private TextView seventhColorView;
    private TextView customColorView;

    /**
     * Check marks paired with the swatches. After any successful tap, and after onFinishInflate,
     * at most one of them is VISIBLE.
     */
    private ImageView firstCheckImage;
    private ImageView secondCheckImage;
    private ImageView thirdCheckImage;
    private ImageView fourthCheckImage;
    private ImageView fifthCheckImage;
    private ImageView sixthCheckImage;
    private ImageView seventhCheckImage;
    private ImageView customCheckImage;

    /**
     * Host activity set by setCallbacks. It is used for the activation dialog and login, and for
     * the color picker when it is not null.
     */
    private BaseActivity activity;

    /**
     * ARGB values for the presets, where presetColors[i] belongs to colorTv(i+1) and saved index
     * i+1. For example, tapping colorTv4 sends presetColors[3] and stores 4. presetColors[0] also
     * seeds the custom picker.
     */
    private int[] presetColors = new int[]{
            0xFF000000,
            0xFFEFEFEF,
            0xFFC1A2CC,
            0xFFEDB7C4,
            0xFFEFCCCA,
            0xFFEEE6B7,
            0xFFDCE9A3
    };

    /**
     * Null until setCallbacks receives a non-null listener. While it is null, preset taps change
     * neither the highlight nor the saved index.
     */
    private OnColorSelectListener colorSelectListener;

    /**
     * Receives the color as an ARGB int, either a preset value or whatever the custom picker
     * reports.
     */
    public interface OnColorSelectListener {
        public void onColorSelected(int color);
    }

    /**
     * Two-argument constructor used when the view is declared in XML. Children are inflated here
     * so that onFinishInflate can find them by id.
     */
    public ColorSelectBgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Inflates view_select_color_layout into this view; the constructor calls it once.
     */
    public void inflateLayout(Context context) {
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so
        // findViewById on this view reaches colorTv1 and the rest.
        LayoutInflater.from(context).inflate(R.layout.view_select_color_layout, this, true);
    }

    /**
     * Call this before any taps: onClick needs the listener for preset taps and the activity for
     * the non-VIP paths.
     */
    public void setCallbacks(BaseActivity activity, OnColorSelectListener listener) {
        this.activity = activity;
        // A null listener keeps whatever listener was set earlier instead of clearing it, while
        // the activity is replaced unconditionally.
        if (listener != null) {
            colorSelectListener = listener;
        }
    }

    /**
     * Dispatches on the tapped view's id. All eight swatch views route here through the click
     * listeners set in onFinishInflate.
     */
    @Override
    public void onClick(View v) {
        // Only VIP users change the selection. The else branch handles everyone else, whichever
        // swatch was tapped.
        if (UserInfo.isVip()) {
            switch (v.getId()) {
                // Each preset branch follows one pattern: notify the listener, reset all eight
                // backgrounds with only the tapped swatch on its _select drawable, show only its
                // check image, then save its index. Adding a swatch means touching every branch
                // and onFinishInflate.
                case R.id.colorTv1:
                    // The whole branch, including the highlight and the saved index, is skipped
                    // when no listener is registered.
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[0]);
                        // Every swatch is reset, not just the old and new ones, because the
                        // previously selected entry is not tracked in a field.
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1_select);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        // GONE rather than INVISIBLE on the unselected checks means they take no
                        // space in the layout.
                        firstCheckImage.setVisibility(VISIBLE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        // Saved last, so the stored index matches the highlight just drawn.
                        // onFinishInflate reads it back the next time this view is inflated.
                        AppSettings.setBgColorSelectIndex(1);
                    }
                    break;
                // Same pattern as colorTv1, using presetColors[1] and saved index 2.
                case R.id.colorTv2:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[1]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2_select);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(VISIBLE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(2);
                    }
                    break;
                case R.id.colorTv3:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[2]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3_select);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(VISIBLE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(3);
                    }
                    break;
                // Same pattern, using presetColors[3] and saved index 4.
                case R.id.colorTv4:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[3]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4_select);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(VISIBLE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(4);
                    }
                    break;
                case R.id.colorTv5:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[4]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5_select);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(VISIBLE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(5);
                    }
                    break;
                case R.id.colorTv6:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[5]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6_select);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(VISIBLE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(6);
                    }
                    break;

                // Last preset: presetColors[6] and index 7, the highest preset index.
                case R.id.colorTv7:
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(presetColors[6]);
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7_select);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(VISIBLE);
                        customCheckImage.setVisibility(GONE);

                        AppSettings.setBgColorSelectIndex(7);
                    }
                    break;

                // Unlike the presets, this branch does not require a listener. It highlights the
                // custom entry and saves index 8 before the picker opens, so the listener hears
                // about a color only through onColorPicked.
                case R.id.customColor:
                    if (UserInfo.isVip()) {
                        firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
                        secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
                        thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
                        fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
                        fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
                        sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
                        seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
                        customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom_select);

                        firstCheckImage.setVisibility(GONE);
                        secondCheckImage.setVisibility(GONE);
                        thirdCheckImage.setVisibility(GONE);
                        fourthCheckImage.setVisibility(GONE);
                        fifthCheckImage.setVisibility(GONE);
                        sixthCheckImage.setVisibility(GONE);
                        seventhCheckImage.setVisibility(GONE);
                        customCheckImage.setVisibility(VISIBLE);

                        // Index 8 is written before the popup appears, independent of whether a
                        // color is then picked; the custom color value itself is not stored by
                        // this class.
                        AppSettings.setBgColorSelectIndex(8);

                        // Fall back to the current foreground activity when none was supplied
                        ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(activity == null ? ActivityStack.currentActivity() : activity);
                        // The picker always starts at presetColors[0], whatever custom color was
                        // chosen before. Alpha is disabled, and the two Chinese strings are the
                        // confirm and cancel button titles.
                        builder.initialColor(presetColors[0])
                                .enableAlpha(false)
                                .okTitle("确定")
                                .cancelTitle("取消")
                                .showIndicator(true)
                                .showValue(true)
                                .build()
                                .show(new ColorPickerPopup.ColorPickerObserver() {
                                    // Receives the color reported by the popup and forwards it
                                    // unchanged.
                                    @Override
                                    public void onColorPicked(int color) {
                                        // Null-checked because this path never required a listener
                                        // to be set.
                                        if (colorSelectListener != null) {
                                            colorSelectListener.onColorSelected(color);
                                        }
                                    }
                                });
                    }
                    break;
            }
        } else {
            // Non-VIP path: a non-null, non-empty token leads to the activation dialog, while a
            // null or empty token opens the login screen with argument 0.
            if (UserInfo.getUserToken() != null && !"".equals(UserInfo.getUserToken())) {
                // 普通用户
                new ActivationDialog(activity).show();
            } else {
                // Uses the activity from setCallbacks directly, without the ActivityStack fallback
                // that the picker uses.
                LoginActivity.start(activity, 0);
            }
        }
    }

    /**
     * Runs after the constructor's inflation has added the children. It binds each swatch and
     * check image, registers this view as their click listener and restores the highlight from the
     * saved index.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each block reads AppSettings.getBgColorSelectIndex() again and compares it with its own
        // number. For example, a stored 3 gives swatch 3 its _select drawable and a visible check,
        // and the other seven their plain drawables with hidden checks. A value outside 1 to 8
        // leaves nothing highlighted.
        firstCheckImage = findViewById(R.id.colorImg1);
        firstColorView = findViewById(R.id.colorTv1);
        firstColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 1) {
            firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1_select);
            firstCheckImage.setVisibility(VISIBLE);
        } else {
            firstColorView.setBackgroundResource(R.drawable.setting_select_bg_color_1);
            firstCheckImage.setVisibility(GONE);
        }

        secondCheckImage = findViewById(R.id.colorImg2);
        secondColorView = findViewById(R.id.colorTv2);
        secondColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 2) {
            secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2_select);
            secondCheckImage.setVisibility(VISIBLE);
        } else {
            secondColorView.setBackgroundResource(R.drawable.setting_select_bg_color_2);
            secondCheckImage.setVisibility(GONE);
        }

        thirdCheckImage = findViewById(R.id.colorImg3);
        thirdColorView = findViewById(R.id.colorTv3);
        thirdColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 3) {
            thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3_select);
            thirdCheckImage.setVisibility(VISIBLE);
        } else {
            thirdColorView.setBackgroundResource(R.drawable.setting_select_bg_color_3);
            thirdCheckImage.setVisibility(GONE);
        }

        fourthCheckImage = findViewById(R.id.colorImg4);
        fourthColorView = findViewById(R.id.colorTv4);
        fourthColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 4) {
            fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4_select);
            fourthCheckImage.setVisibility(VISIBLE);
        } else {
            fourthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_4);
            fourthCheckImage.setVisibility(GONE);
        }

        fifthCheckImage = findViewById(R.id.colorImg5);
        fifthColorView = findViewById(R.id.colorTv5);
        fifthColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 5) {
            fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5_select);
            fifthCheckImage.setVisibility(VISIBLE);
        } else {
            fifthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_5);
            fifthCheckImage.setVisibility(GONE);
        }

        sixthCheckImage = findViewById(R.id.colorImg6);
        sixthColorView = findViewById(R.id.colorTv6);
        sixthColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 6) {
            sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6_select);
            sixthCheckImage.setVisibility(VISIBLE);
        } else {
            sixthColorView.setBackgroundResource(R.drawable.setting_select_bg_color_6);
            sixthCheckImage.setVisibility(GONE);
        }

        seventhCheckImage = findViewById(R.id.colorImg7);
        seventhColorView = findViewById(R.id.colorTv7);
        seventhColorView.setOnClickListener(this);
        if (AppSettings.getBgColorSelectIndex() == 7) {
            seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7_select);
            seventhCheckImage.setVisibility(VISIBLE);
        } else {
            seventhColorView.setBackgroundResource(R.drawable.setting_select_bg_color_7);
            seventhCheckImage.setVisibility(GONE);
        }

        // The custom entry's check image has id colorImg8, matching saved index 8, although its
        // swatch id is customColor.
        customCheckImage = findViewById(R.id.colorImg8);
        customColorView = findViewById(R.id.customColor);
        customColorView.setOnClickListener(this);
        // Index 8 restores only the highlight; no custom color is sent to the listener here, since
        // none is held by this class.
        if (AppSettings.getBgColorSelectIndex() == 8) {
            customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom_select);
            customCheckImage.setVisibility(VISIBLE);
        } else {
            customColorView.setBackgroundResource(R.drawable.setting_select_text_color_custom);
            customCheckImage.setVisibility(GONE);
        }
    }

}
