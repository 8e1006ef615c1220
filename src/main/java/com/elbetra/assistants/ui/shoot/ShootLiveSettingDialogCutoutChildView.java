/*
 * Builds the cutout settings panel: a row of mode tabs and three sliders (strength, colour
 * minimum, colour maximum) bound to the shared toggle config in LiveModel. A tab tap runs
 * selectCutout, which highlights the tab and then either disables the sliders for modes 0 and 4,
 * or stores the mode and loads that colour's bounds and saved values. Slider drags only update the
 * number labels. Releasing a slider saves the value and then tells the listener, tagged with
 * position.
 */
package com.elbetra.assistants.ui.shoot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ResourceUtils;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveSettingDialog;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogCameraCutoutChildViewBinding;

public class ShootLiveSettingDialogCutoutChildView extends LinearLayout {
    /**
     * Handed back as the first argument of every listener callback; stays 0 unless the
     * three-argument constructor sets it.
     */
    private int position;
    private final LiveSettingDialogCameraCutoutChildViewBinding cutoutBind;
    private ShootLiveSettingDialog.OnLiveSettingDialogCutoutChildViewListener listener;
    /**
     * Resolved once in the constructor and used as the background of every unselected tab.
     */
    private final int colorF4f4f4;

    public ShootLiveSettingDialogCutoutChildView(@NonNull Context context) {
        this(context, null);

    }

    public ShootLiveSettingDialogCutoutChildView(Context context, int position, ShootLiveSettingDialog.OnLiveSettingDialogCutoutChildViewListener listener) {
        // The chained constructor already inflates the layout and registers the handlers. Those
        // handlers read position and listener only when fired, so assigning them afterwards is
        // enough.
        this(context, null);
        this.position = position;
        this.listener = listener;
    }

    public ShootLiveSettingDialogCutoutChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cutoutBind = LiveSettingDialogCameraCutoutChildViewBinding.inflate(LayoutInflater.from(context), this, true);
        colorF4f4f4 = ColorUtils.getColor(R.color.color_f4f4f4);
        initListener();
    }

    /**
     * Uses the mode code as a child index of llTab: the child at index state gets the theme colour
     * and the selected state, and every other RoundTextView gets colorF4f4f4. Children that are
     * not RoundTextView still count toward the index, so the tab order in the layout must line up
     * with the codes tvNor 0, tvGreen 1, tvRed 2, tvBlue 3, tvAi 4.
     */
    private void resetTab(int state) {
        for (int i = 0; i < cutoutBind.llTab.getChildCount(); i++) {
            View view = cutoutBind.llTab.getChildAt(i);
            if (view instanceof RoundTextView) {
                if (state == i) {
                    view.setSelected(true);
                    ((RoundTextView) view).getDelegate().setBackgroundColor(ColorUtils.themeColor);
                } else {
                    view.setSelected(false);
                    ((RoundTextView) view).getDelegate().setBackgroundColor(colorF4f4f4);
                }
            }
        }
    }

    /**
     * The mode last passed to selectCutout. onSaveColor uses it to pick which colour's min/max to save.
     */
    private int mCutout;

    private void initListener() {

        // Each tab applies its mode locally before notifying the listener with the same code, so
        // for colour modes the config already holds the new mode when the callback runs.
        cutoutBind.tvNor.setOnClickListener((v) -> {
            selectCutout(0);
            if (listener != null) {
                listener.onChangeCutoutColor(position, 0);
            }
        });

        cutoutBind.tvAi.setOnClickListener((v) -> {
            selectCutout(4);
            if (listener != null) {
                listener.onChangeCutoutColor(position, 4);
            }
        });

        cutoutBind.tvGreen.setOnClickListener((v) -> {
            selectCutout(1);
            if (listener != null) {
                listener.onChangeCutoutColor(position, 1);
            }
        });

        cutoutBind.tvRed.setOnClickListener((v) -> {
            selectCutout(2);
            if (listener != null) {
                listener.onChangeCutoutColor(position, 2);
            }
        });

        cutoutBind.tvBlue.setOnClickListener((v) -> {
            selectCutout(3);
            if (listener != null) {
                listener.onChangeCutoutColor(position, 3);
            }
        });

        // Dragging only refreshes the number label; the value is saved and reported only on
        // release. The int passed to onStopTrackingTouch is the progress despite its name.
        cutoutBind.seekBarStrength.setListener(new TextSeekBar.MyProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cutoutBind.tvStrength.setText(String.valueOf(progress));
            }

            @Override
            public void onStopTrackingTouch(int seekBar) {
                onSaveStrength(seekBar);
                if (listener != null) {
                    listener.onChangeCutoutStrength(position, seekBar);
                }
            }
        });

        cutoutBind.seekBarColorMin.setListener(new TextSeekBar.MyProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cutoutBind.tvColorMin.setText(String.valueOf(progress));
            }

            @Override
            public void onStopTrackingTouch(int seekBar) {
                // Which colour's minimum gets saved depends on mCutout, so this relies on
                // selectCutout having run first.
                onSaveColor(seekBar, false);
                if (listener != null) {
                    listener.onChangeCutoutColorMin(position, seekBar);
                }
            }
        });

        cutoutBind.seekBarColorMax.setListener(new TextSeekBar.MyProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cutoutBind.tvColorMax.setText(String.valueOf(progress));

            }

            @Override
            public void onStopTrackingTouch(int seekBar) {
                // Only this slider also calls the interface's default onStopTrackingTouch before
                // saving.
                TextSeekBar.MyProgressListener.super.onStopTrackingTouch(seekBar);
                onSaveColor(seekBar, true);
                if (listener != null) {
                    listener.onChangeCutoutColorMax(position, seekBar);
                }
            }
        });
    }

    /**
     * Strength is one value shared by all colour modes, unlike the per-colour minimum and maximum.
     */
    private void onSaveStrength(int progress) {
        LiveModel.getToggleConfig().setCameraLevel(progress);
    }

    /**
     * Mode 3 maps to blue, 2 to red, and every other value, including 0 and 4, to green; for
     * example, releasing the max slider in mode 2 calls setCameraRedMax.
     */
    private void onSaveColor(int progress, boolean max) {
        if (max) {
            if (mCutout == 3) {
                LiveModel.getToggleConfig().setCameraBlueMax(progress);
            } else if (mCutout == 2) {
                LiveModel.getToggleConfig().setCameraRedMax(progress);
            } else {
                LiveModel.getToggleConfig().setCameraGreenMax(progress);
            }
        } else {
            if (mCutout == 3) {
                LiveModel.getToggleConfig().setCameraBlueMin(progress);
            } else if (mCutout == 2) {
                LiveModel.getToggleConfig().setCameraRedMin(progress);
            } else {
                LiveModel.getToggleConfig().setCameraGreenMin(progress);
            }
        }
    }

    public void update() {
        // Re-applies the mode stored in the config, so the tabs and sliders reflect saved
        // settings.
        int tab = LiveModel.getToggleConfig().getCameraCutout();
        cutoutBind.tvDesc.setText("调整人像和背景图的契合度，建议不要调整此参数");
        selectCutout(tab);
    }

    /**
     * When disabled, each slider is set to its custom minimum and given the inactive thumb. When
     * enabled, only the thumb changes, and selectCutout then sets the progress.
     */
    private void enableSeekBar(boolean isEnble) {
        cutoutBind.seekBarColorMin.setEnabled(isEnble);
        cutoutBind.seekBarColorMax.setEnabled(isEnble);
        cutoutBind.seekBarStrength.setEnabled(isEnble);

        if (!isEnble) {
            // The stored config values are not touched here. When the sliders are enabled again,
            // selectCutout reloads their progress from the config.
            cutoutBind.seekBarStrength.setProgress(cutoutBind.seekBarStrength.getCustomMin());
            cutoutBind.seekBarColorMin.setProgress(cutoutBind.seekBarColorMin.getCustomMin());
            cutoutBind.seekBarColorMax.setProgress(cutoutBind.seekBarColorMax.getCustomMin());
            cutoutBind.seekBarStrength.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb_nor));
            cutoutBind.seekBarColorMin.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb_nor));
            cutoutBind.seekBarColorMax.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb_nor));


        } else {
            cutoutBind.seekBarStrength.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb));
            cutoutBind.seekBarColorMin.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb));
            cutoutBind.seekBarColorMax.setThumb(ResourceUtils.getDrawable(com.dramerix.elbetra.assistant.R.mipmap.seek_bar_thumb));
        }
    }

    public void selectCutout(int tab) {
        mCutout = tab;
        resetTab(tab);
        // Modes 0 and 4 only disable the sliders and do not write the mode to the config here. Any
        // other value is stored as the cutout and loads that colour's range, with values other
        // than 2 and 3 treated as green.
        if (tab == 0 || tab == 4) {
            enableSeekBar(false);
        } else {
            enableSeekBar(true);
            LiveModel.getToggleConfig().setCameraCutout(tab);
            int level = LiveModel.getToggleConfig().getCameraLevel();
            int min;
            int max;
            if (tab == 3) {
                max = LiveModel.getToggleConfig().getCameraBlueMax();
                min = LiveModel.getToggleConfig().getCameraBlueMin();
            } else if (tab == 2) {
                max = LiveModel.getToggleConfig().getCameraRedMax();
                min = LiveModel.getToggleConfig().getCameraRedMin();
            } else {
                max = LiveModel.getToggleConfig().getCameraGreenMax();
                min = LiveModel.getToggleConfig().getCameraGreenMin();
            }

            if (tab == 3) {
                cutoutBind.tvGreen.setSelected(false);
                cutoutBind.tvRed.setSelected(false);
                cutoutBind.tvBlue.setSelected(true);

                // Each branch's clamps match its slider settings: the lower bound is the setMin
                // value and the upper bound is that value plus the setMax value. For blue the
                // minimum runs from 170 to 170 + 30 = 200, and the maximum from 220 to 220 + 40 =
                // 260.
                cutoutBind.seekBarColorMin.setMin(170);
                cutoutBind.seekBarColorMin.setMax(30);
                cutoutBind.seekBarColorMax.setMin(220);
                cutoutBind.seekBarColorMax.setMax(40);

                // Saved values outside the bounds are pulled in for display only. A stored blue
                // minimum of 150 shows as 170, and the config keeps 150 until a release saves the
                // slider's value.
                if (min < 170) {
                    min = 170;
                }
                if (min > 200) {
                    min = 200;
                }
                if (max < 220) {
                    max = 220;
                }
                if (max > 260) {
                    max = 260;
                }

            } else if (tab == 2) {
                cutoutBind.tvGreen.setSelected(false);
                cutoutBind.tvRed.setSelected(true);
                cutoutBind.tvBlue.setSelected(false);

                // Red bounds: the minimum runs from 230 to 365 and the maximum from 360 to 390, so
                // the two ranges overlap between 360 and 365.
                cutoutBind.seekBarColorMin.setMin(230);
                cutoutBind.seekBarColorMin.setMax(135);
                cutoutBind.seekBarColorMax.setMin(360);
                cutoutBind.seekBarColorMax.setMax(30);

                if (min < 230) {
                    min = 230;
                }
                if (min > 365) {
                    min = 365;
                }
                if (max < 360) {
                    max = 360;
                }
                if (max > 390) {
                    max = 390;
                }

            } else {
                cutoutBind.tvGreen.setSelected(true);
                cutoutBind.tvRed.setSelected(false);
                cutoutBind.tvBlue.setSelected(false);

                // Green, also used for any mode other than 2 or 3: the minimum runs from 0 to 100
                // and the maximum from 150 to 210, so a stored maximum of 300 shows as 210.
                cutoutBind.seekBarColorMin.setMin(0);
                cutoutBind.seekBarColorMin.setMax(100);
                cutoutBind.seekBarColorMax.setMin(150);
                cutoutBind.seekBarColorMax.setMax(60);

                if (min < 0) {
                    min = 0;
                }
                if (min > 100) {
                    min = 100;
                }
                if (max < 150) {
                    max = 150;
                }
                if (max > 210) {
                    max = 210;
                }

            }

            // Strength is applied without clamping, unlike min and max. The labels are set from
            // the same values so they match the sliders at once.
            cutoutBind.seekBarStrength.setProgress(level);
            cutoutBind.seekBarColorMin.setProgress(min);
            cutoutBind.seekBarColorMax.setProgress(max);
            cutoutBind.tvStrength.setText(String.valueOf(level));
            cutoutBind.tvColorMin.setText(String.valueOf(min));
            cutoutBind.tvColorMax.setText(String.valueOf(max));
        }


    }


}
