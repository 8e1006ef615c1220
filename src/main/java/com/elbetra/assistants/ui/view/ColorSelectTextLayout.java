/*
 * Shows a row of seven preset text-color swatches plus a custom swatch, reports the chosen color
 * to an OnColorSelectListener, and saves which swatch is selected as an index from 1 to 8 in
 * AppSettings. The constructor inflates the child layout. onFinishInflate then finds the swatches,
 * sends their clicks to this class and restores the highlight from the saved index. setup supplies
 * the host activity and the listener. onClick gates every swatch behind UserInfo.isVip and sends
 * other users to an activation dialog or the login screen. The custom swatch opens a color picker
 * popup whose result goes to the listener and is not saved here.
 */
package com.elbetra.assistants.ui.view;

import android.app.Activity;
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
import com.elbetra.assistants.ui.dialog.ActivationDialog;
import com.elbetra.assistants.util.AppSettings;
import com.dramerix.elbetra.assistant.R;

import app.activity.ActivityStack;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * 描述：选择文字颜色
 */
public class ColorSelectTextLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Swatches 1 to 7 and the custom swatch. Each background switches between a plain drawable and
     * its *_select drawable to show which one is selected.
     */
    private TextView colorText1;
    private TextView colorText2;
    private TextView colorText3;
    private TextView colorText4;
    private TextView colorText5;
    private TextView colorText6;
    private TextView colorText7;
    private TextView customColorText;
    /**
     * Marker images paired with the swatches by number. After a click or a restore, at most one of
     * them is VISIBLE.
     */
    private ImageView colorImage1;
    private ImageView colorImage2;
    private ImageView colorImage3;
    private ImageView colorImage4;
    private ImageView colorImage5;
    private ImageView colorImage6;
    private ImageView colorImage7;
    private ImageView customColorImage;

    /**
     * Host activity for the activation dialog, login and picker. It stays null until setup is
     * called, and the login and picker paths then fall back to ActivityStack.currentActivity().
     */
    private BaseActivity activity;
    /**
     * Receives the chosen color. While it is null, a preset click changes nothing at all, not even
     * the highlight or the saved index.
     */
    private OnColorSelectListener listener;
    /**
     * Packed ARGB colors for presets 1 to 7 in order, so swatch n reports colors[n - 1]; colorTv3,
     * for example, reports colors[2]. Element 0 is also the color the picker opens with.
     */
    private int[] colors = new int[]{-1973791, -11711155, -16777216, -1354675, -1282119, -9221643, -10570248};

    /**
     * Callback for a chosen color as an int, called from both preset clicks and the picker.
     */
    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    /**
     * Inflating here means the child views already exist by the time onFinishInflate looks them
     * up.
     */
    public ColorSelectTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * With attachToRoot true, the layout's views are added straight into this LinearLayout.
     */
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_select_color_layout, this, true);
    }

    /**
     * A null listener leaves any earlier one in place, so this method cannot clear the listener.
     */
    public void setup(BaseActivity activity, OnColorSelectListener selectListener) {
        this.activity = activity;
        if (selectListener != null) {
            listener = selectListener;
        }
    }

    /**
     * Single handler for all eight swatches, dispatched on the clicked view's id. A user who is
     * not VIP never gets a color and is redirected instead.
     */
    @Override
    public void onClick(View v) {
        if (!UserInfo.isVip()) {
            // A non-empty token leads to the activation dialog. A null or empty token leads to the
            // login screen instead.
            if (UserInfo.getUserToken()!=null&&!"".equals(UserInfo.getUserToken())){
                new ActivationDialog(activity).show();
            }else {
                // Without setup, the top activity from ActivityStack is used; the cast requires it
                // to be a BaseActivity, and a null top activity drops the click with no effect.
                Activity activities = this.activity;
                if (activities == null) {
                    BaseActivity baseActivity = (BaseActivity) ActivityStack.currentActivity();
                    if (baseActivity == null) {
                        return;
                    }
                    activities = ActivityStack.currentActivity();
                }
                LoginActivity.start(activities, 0);
            }
            // This return keeps users who are not VIP out of every branch below.
            return;
        }
        int id = v.getId();
        // Ids colorTv1 to colorTv7 map to indexes 0 to 6 in colors and to saved indexes 1 to 7.
        if (id == R.id.colorTv1) {
            // Each preset branch takes the same four steps: notify the listener, reset every
            // background to plain except the clicked one, show only the clicked marker, and save
            // the 1-based index. Changing one branch means keeping all seven in step, and also the
            // restore code in onFinishInflate.
            if (listener != null) {
                listener.onColorSelect(colors[0]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1_select);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.VISIBLE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                // onFinishInflate reads this index back to restore the highlight the next time the
                // view is inflated.
                AppSettings.setTextColorSelectIndex(1);
            }
        } else if (id == R.id.colorTv2) {
            if (listener != null) {
                listener.onColorSelect(colors[1]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2_select);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.VISIBLE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(2);
            }
        } else if (id == R.id.colorTv3) {
            if (listener != null) {
                listener.onColorSelect(colors[2]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3_select);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.VISIBLE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(3);
            }
        } else if (id == R.id.colorTv4) {
            if (listener != null) {
                listener.onColorSelect(colors[3]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4_select);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.VISIBLE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(4);
            }
        } else if (id == R.id.colorTv5) {
            if (listener != null) {
                listener.onColorSelect(colors[4]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5_select);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.VISIBLE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(5);
            }
        } else if (id == R.id.colorTv6) {
            if (listener != null) {
                listener.onColorSelect(colors[5]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6_select);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.VISIBLE);
                colorImage7.setVisibility(View.GONE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(6);
            }
        } else if (id == R.id.colorTv7) {
            if (listener != null) {
                listener.onColorSelect(colors[6]);
                colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
                colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
                colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
                colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
                colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
                colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
                colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7_select);
                customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
                colorImage1.setVisibility(View.GONE);
                colorImage2.setVisibility(View.GONE);
                colorImage3.setVisibility(View.GONE);
                colorImage4.setVisibility(View.GONE);
                colorImage5.setVisibility(View.GONE);
                colorImage6.setVisibility(View.GONE);
                colorImage7.setVisibility(View.VISIBLE);
                customColorImage.setVisibility(View.GONE);
                AppSettings.setTextColorSelectIndex(7);
            }
        } else if (id == R.id.customColor) {
            // Unlike the presets, this branch sets the highlight and saves index 8 even without a
            // listener, and it does so before any color is picked. Closing the picker without a
            // color therefore still leaves index 8 saved.
            colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
            colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
            colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
            colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
            colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
            colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
            colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
            customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom_select);
            colorImage1.setVisibility(View.GONE);
            colorImage2.setVisibility(View.GONE);
            colorImage3.setVisibility(View.GONE);
            colorImage4.setVisibility(View.GONE);
            colorImage5.setVisibility(View.GONE);
            colorImage6.setVisibility(View.GONE);
            colorImage7.setVisibility(View.GONE);
            customColorImage.setVisibility(View.VISIBLE);
            AppSettings.setTextColorSelectIndex(8);
            if (UserInfo.isVip()) {
                // The popup's context is the setup activity, or the top of ActivityStack when
                // setup was not called.
                Activity activitys = this.activity;
                if (activitys == null) {
                    activitys = ActivityStack.currentActivity();
                }
                ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(activitys);
                // The picker opens at preset 1's color every time, because this class keeps no
                // earlier custom color to start from.
                builder.initialColor(colors[0]);
                builder.enableAlpha(false);
                builder.okTitle("确定");
                builder.cancelTitle("取消");
                builder.showIndicator(true);
                builder.showValue(true);
                // The picked color is forwarded to the listener if one is set. Only index 8 is
                // saved, not the color.
                builder.build().show(new ColorPickerPopup.ColorPickerObserver()  {
                    @Override
                    public void onColorPicked(int color) {
                        if (listener != null) {
                            listener.onColorSelect(color);
                        }
                    }
                });
            }
        }
    }

    /**
     * Finds each swatch and its marker, registers this class for clicks, and restores the
     * highlight from the saved index. The fields are assigned only here, so onClick relies on this
     * having run. A view built in code rather than inflated from XML never gets this call, and its
     * fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorImage1 = findViewById(R.id.colorImg1);
        colorText1 = findViewById(R.id.colorTv1);
        colorText1.setOnClickListener(this);
        // The saved index is checked once per swatch. Any value outside 1 to 8 leaves every swatch
        // plain and every marker hidden.
        if (AppSettings.getTextColorSelectIndex() == 1){
            colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1_select);
            colorImage1.setVisibility(View.VISIBLE);
        }else {
            colorText1.setBackgroundResource(R.drawable.setting_select_text_color_1);
            colorImage1.setVisibility(View.GONE);
        }
        colorImage2 = findViewById(R.id.colorImg2);
        colorText2 = findViewById(R.id.colorTv2);
        colorText2.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 2){
            colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2_select);
            colorImage2.setVisibility(View.VISIBLE);
        }else {
            colorText2.setBackgroundResource(R.drawable.setting_select_text_color_2);
            colorImage2.setVisibility(View.GONE);
        }
        colorImage3 = findViewById(R.id.colorImg3);
        colorText3 = findViewById(R.id.colorTv3);
        colorText3.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 3){
            colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3_select);
            colorImage3.setVisibility(View.VISIBLE);
        }else {
            colorText3.setBackgroundResource(R.drawable.setting_select_text_color_3);
            colorImage3.setVisibility(View.GONE);
        }
        colorImage4 = findViewById(R.id.colorImg4);
        colorText4 = findViewById(R.id.colorTv4);
        colorText4.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 4){
            colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4_select);
            colorImage4.setVisibility(View.VISIBLE);
        }else {
            colorText4.setBackgroundResource(R.drawable.setting_select_text_color_4);
            colorImage4.setVisibility(View.GONE);
        }
        colorImage5 = findViewById(R.id.colorImg5);
        colorText5 = findViewById(R.id.colorTv5);
        colorText5.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 5){
            colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5_select);
            colorImage5.setVisibility(View.VISIBLE);
        }else {
            colorText5.setBackgroundResource(R.drawable.setting_select_text_color_5);
            colorImage5.setVisibility(View.GONE);
        }
        colorImage6 = findViewById(R.id.colorImg6);
        colorText6 = findViewById(R.id.colorTv6);
        colorText6.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 6){
            colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6_select);
            colorImage6.setVisibility(View.VISIBLE);
        }else {
            colorText6.setBackgroundResource(R.drawable.setting_select_text_color_6);
            colorImage6.setVisibility(View.GONE);
        }
        colorImage7 = findViewById(R.id.colorImg7);
        colorText7 = findViewById(R.id.colorTv7);
        colorText7.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 7){
            colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7_select);
            colorImage7.setVisibility(View.VISIBLE);
        }else {
            colorText7.setBackgroundResource(R.drawable.setting_select_text_color_7);
            colorImage7.setVisibility(View.GONE);
        }
        // The custom swatch's marker has the id colorImg8, matching saved index 8.
        customColorImage = findViewById(R.id.colorImg8);
        customColorText = findViewById(R.id.customColor);
        customColorText.setOnClickListener(this);
        if (AppSettings.getTextColorSelectIndex() == 8){
            customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom_select);
            customColorImage.setVisibility(View.VISIBLE);
        }else {
            customColorText.setBackgroundResource(R.drawable.setting_select_text_color_custom);
            customColorImage.setVisibility(View.GONE);
        }
    }
}
