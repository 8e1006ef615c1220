/*
 * Bottom settings dialog for the shooting screen, with three ViewPager pages: cutout tuning, sound
 * volume, and other options (color type, encode type, beauty toggle). Each page is built lazily by
 * the adapter and cached in a field, so a page that is created again reuses the same view. Cutout,
 * color-type and volume changes go to IShootLiveSettingListener, always with layer 0. The encode
 * type and the beauty toggle are written straight into LiveModel's toggle config. Dismissal is
 * reported through onDismiss, and updateVolume reloads the sliders from config once the sound page
 * exists.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.base.BaseViewPagerAdapter;
import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.shoot.ShootLiveSettingDialogCutoutChildView;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveSettingBinding;
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogChildView3Binding;
import com.dramerix.elbetra.assistant.databinding.LiveShootSettingDialogOtherViewBinding;

import java.util.Arrays;

//拓像设置
@SuppressLint("UseSwitchCompatOrMaterialCode,SetTextI18n")
public class ShootLiveSettingDialog extends LiveBaseDialog {

    /**
     * The layer argument of the cutout callbacks is always 0 when they come from this dialog.
     */
    public interface IShootLiveSettingListener {
        void onDismiss();

        void onResolution(int resolution);

        //图层抠像参数设置
        void onEncodeColorType(int type);

        void onLayerCutout(int color, int layer);

        void onLayerStrength(int level, int layer);

        void onLayerColorMax(int max, int layer);

        void onLayerColorMin(int min, int layer);

        void onBgVolume(int progress);

        void onAudioVolume(int progress);
    }

    /**
     * Supplies both the tab titles and the page count; index 0, 1 and 2 match the positions
     * handled in createView.
     */
    private final String[] names = {"抠像调节", "声音设置", "其他设置"};
    private DialogShootLiveSettingBinding bind;
    private final IShootLiveSettingListener mListener;
    private ShootLiveSettingDialogCutoutChildView childView1;
    private LiveSettingDialogChildView3Binding childView2;
    private LiveShootSettingDialogOtherViewBinding childView3;
    /**
     * Background for unselected option tabs. It is read in onCreate before the pages are built,
     * because resetChildView3Tab uses it.
     */
    private int colorF4f4f4;

    public ShootLiveSettingDialog(BaseActivity activity, IShootLiveSettingListener onApplyListener) {
        super(activity);
        mListener = onApplyListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogShootLiveSettingBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        colorF4f4f4 = ColorUtils.getColor(R.color.color_f4f4f4);
        initViewPager();
        initTab();
        // Dismissal by any route, such as a back press or an outside tap, is reported to the
        // listener.
        setOnDismissListener(dialog -> {
            if (mListener != null)
                mListener.onDismiss();
        });
    }


    private void initViewPager() {
        // Three pages: position 0 is cutout, 1 is sound, and any other position is the
        // other-settings page.
        bind.viewPager.setAdapter(new BaseViewPagerAdapter(names.length) {
            @NonNull
            @Override
            public Object createView(@NonNull ViewGroup container, int position) {
                View childView;
                if (position == 0)
                    childView = createChildView0(container);
                else if (position == 1)
                    childView = createChildView1(container);
                else
                    childView = createChildView2(container);
                // The page attaches itself to the container and returns the same view as its page
                // object.
                container.addView(childView);
                return childView;
            }
        });
    }

    //选中 group 中第 state 个标签，其余恢复默认背景
    private void resetChildView3Tab(int state, ViewGroup group) {
        // The index counts every child, but only RoundTextView children are styled, so state must
        // be the child's position in the group; for example, state 1 highlights child 1 and clears
        // the others.
        for (int i = 0; i < group.getChildCount(); i++) {
            final View childAt = group.getChildAt(i);
            if (childAt instanceof RoundTextView) {
                if (state == i) {
                    childAt.setSelected(true);
                    ((RoundTextView) childAt).getDelegate().setBackgroundColor(ColorUtils.themeColor);
                } else {
                    childAt.setSelected(false);
                    ((RoundTextView) childAt).getDelegate().setBackgroundColor(colorF4f4f4);
                }
            }
        }
    }

    //其他设置
    private View createChildView2(ViewGroup container) {
        if (childView3 == null) {
            childView3 = LiveShootSettingDialogOtherViewBinding.inflate(getLayoutInflater(), container, false);
            // The stored config values are used directly as child indexes; for example, an encode
            // color type of 1 highlights the second child of llResolution.
            resetChildView3Tab(LiveModel.getToggleConfig().getShootEncodeColorType(), childView3.llResolution);
            resetChildView3Tab(LiveModel.getToggleConfig().getShootEncodeType(), childView3.llEncode);
            childView3.tvResolution1.setOnClickListener(v -> {
                // Tapping the option already chosen does nothing, so the listener gets no
                // duplicate call.
                if (v.isSelected())
                    return;
                resetChildView3Tab(0, childView3.llResolution);
                // The color type is only passed to the listener; this handler does not write it to
                // config itself.
                if (mListener != null)
                    mListener.onEncodeColorType(0);
            });

            childView3.tvResolution2.setOnClickListener(v -> {
                if (v.isSelected())
                    return;
                resetChildView3Tab(1, childView3.llResolution);
                if (mListener != null)
                    mListener.onEncodeColorType(1);
            });

            // Flips the toggle and writes the new state into both the config field and the static
            // LiveModel flag, keeping the two equal.
            childView3.ivToggleBeautyConfig.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                LiveModel.getToggleConfig().isBeautyAndNorCutout = v.isSelected();
                LiveModel.isBeautyAndNorCutout = v.isSelected();
            });

            childView3.tvEncode1.setOnClickListener(v -> {
                if (v.isSelected())
                    return;
                resetChildView3Tab(0, childView3.llEncode);
                // The encode type is saved to config directly; no listener callback is made.
                LiveModel.getToggleConfig().setShootEncodeType(0);
            });

            childView3.tvEncode2.setOnClickListener(v -> {
                if (v.isSelected())
                    return;
                resetChildView3Tab(1, childView3.llEncode);
                LiveModel.getToggleConfig().setShootEncodeType(1);
            });

        }
        return childView3.getRoot();
    }

    private void initTab() {
        // The tab bar width is the screen width minus dp10, with half of dp10 as padding on each
        // side.
        final int maxWidth = MyApp.sScreenWidth - LiveModel.dp10;
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bind.tabLayout.getLayoutParams();
        params.width = maxWidth;
        bind.tabLayout.setPadding(LiveModel.dp10 / 2, 0, LiveModel.dp10 / 2, 0);
        bind.tabLayout.setLayoutParams(params);
        bind.tabLayout.setTabData(bind.viewPager, Arrays.asList(names), maxWidth);
        bind.ivTitleReset.setVisibility(View.GONE);
        bind.ivTitleHelper.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @org.jetbrains.annotations.NotNull
    private View createChildView0(@NonNull ViewGroup container) {
        if (childView1 == null) {
            // The cutout view is created with 0 as its position, and its callbacks ignore the
            // position they receive and forward only the value.
            childView1 = new ShootLiveSettingDialogCutoutChildView(mAct, 0, new OnLiveSettingDialogCutoutChildViewListener() {
                @Override
                public void onChangeCutoutStrength(int position, int progress) {
                    ShootLiveSettingDialog.this.onChangeCutoutStrength(progress);
                }

                @Override
                public void onChangeCutoutColorMax(int position, int max) {
                    ShootLiveSettingDialog.this.onChangeCutoutColorMax(max);
                }

                @Override
                public void onChangeCutoutColorMin(int position, int min) {
                    ShootLiveSettingDialog.this.onChangeCutoutColorMin(min);
                }

                @Override
                public void onChangeCutoutColor(int position, int cutout) {
                    ShootLiveSettingDialog.this.onChangeCutoutColor(cutout);
                }
            });
        }
        // The cutout page refreshes every time it is requested, while the sound page loads its
        // values only when first inflated.
        childView1.update();
        return childView1;
    }


    /**
     * These four helpers add layer 0 and skip the call when no listener is set.
     */
    private void onChangeCutoutColorMax(int value) {
        if (mListener != null)
            mListener.onLayerColorMax(value, 0);
    }

    private void onChangeCutoutColorMin(int value) {
        if (mListener != null)
            mListener.onLayerColorMin(value, 0);
    }

    private void onChangeCutoutColor(int cutout) {
        if (mListener != null)
            mListener.onLayerCutout(cutout, 0);
    }

    private void onChangeCutoutStrength(int strength) {
        if (mListener != null)
            mListener.onLayerStrength(strength, 0);
    }

    /**
     * 声音设置
     */
    @org.jetbrains.annotations.NotNull
    private View createChildView1(@NonNull ViewGroup container) {
        if (childView2 == null) {
            childView2 = LiveSettingDialogChildView3Binding.inflate(getLayoutInflater(), container, false);
            //背景音量
            childView2.seekBarBgVolume.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The number updates live while dragging, but the listener gets the value only
                    // when the touch ends, so one drag produces one volume call.
                    childView2.tvBgVolume.setText(progress + "");
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    if (mListener != null)
                        mListener.onBgVolume(progress);
                }
            });
            // The transmit-volume row is hidden in this dialog.
            childView2.flTxVolume.setVisibility(View.GONE);

            //音频音量
            childView2.seekBarAudioVolume.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    childView2.tvAudioVolume.setText(progress + "");
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    if (mListener != null)
                        mListener.onAudioVolume(progress);
                }
            });

            // Called once, after both slider listeners are attached, to show the stored volumes.
            updateVolume();
        }
        return childView2.getRoot();
    }

    public void updateVolume() {
        // Before the sound page exists there is nothing to update, and the page reads config
        // itself when it is built.
        if (childView2 == null)
            return;
        childView2.seekBarBgVolume.setProgress(LiveModel.getToggleConfig().getBgVolume());
        childView2.switchTx.setSelected(LiveModel.getToggleConfig().isTxVolume());
        childView2.seekBarAudioVolume.setProgress(LiveModel.getToggleConfig().getMusicVolume());
    }

    /**
     * The first argument is the position given to the cutout view; this dialog ignores it.
     */
    public interface OnLiveSettingDialogCutoutChildViewListener {
        void onChangeCutoutStrength(int type, int progress);

        void onChangeCutoutColorMax(int type, int progress);

        void onChangeCutoutColorMin(int type, int progress);

        void onChangeCutoutColor(int type, int progress);
    }

}
