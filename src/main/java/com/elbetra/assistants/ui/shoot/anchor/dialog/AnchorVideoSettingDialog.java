/*
 * Bottom dialog with two pager pages: volume sliders on page 0 and encoding options on page 1.
 * Each page's binding is inflated once and reused when the pager asks for it again. Volume sliders
 * update their labels while dragging but report to the listener only on release. The colour-type
 * choice is passed to the listener, while the encode type is written straight into the toggle
 * config. Dismissing the dialog notifies the listener when one is set.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog;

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
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveSettingBinding;
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogChildView3Binding;
import com.dramerix.elbetra.assistant.databinding.LiveShootSettingDialogOtherViewBinding;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"UseSwitchCompatOrMaterialCode", "SetTextI18n"})
public class AnchorVideoSettingDialog extends LiveBaseDialog {

    // May be null; each call is guarded.
    private final IShootLiveSettingListener mListener;
    // Background colour for unselected option buttons; it must be loaded before the pager builds
    // its pages.
    private int colorF4f4f4;

    public AnchorVideoSettingDialog(BaseActivity activity, IShootLiveSettingListener onApplyListener) {
        super(activity);
        mListener = onApplyListener;
    }


    // The length gives both the page count and the tab titles.
    private final String[] names = {"声音设置", "其他设置"};
    private DialogShootLiveSettingBinding bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogShootLiveSettingBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        // Loaded before initViewPager so resetChildView3Tab has the colour when page 1 is built.
        colorF4f4f4 = ColorUtils.getColor(R.color.color_f4f4f4);
        initViewPager();
        initTab();
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    private void initViewPager() {
        // Position 0 gets the volume page; any other position gets the encoding page.
        bind.viewPager.setAdapter(new BaseViewPagerAdapter(names.length) {

            @NonNull
            @Override
            public Object createView(@NonNull ViewGroup container, int position) {
                View childView;
                if (position == 0) {
                    childView = createChildView1(container);
                } else {
                    childView = createChildView2(container);
                }
                container.addView(childView);
                return childView;
            }
        });
    }

    // Indexes count every child of the group, not only RoundTextView ones, so state must match the
    // layout's child index. A value out of range leaves every button unselected.
    private void resetChildView3Tab(int state, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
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

    // Binding of the encoding page, created on the first request and then reused.
    private LiveShootSettingDialogOtherViewBinding childView3;

    private View createChildView2(ViewGroup container) {
        if (childView3 == null) {
            childView3 = LiveShootSettingDialogOtherViewBinding.inflate(getLayoutInflater(), container, false);
            // The initial selection mirrors the stored colour type and encode type, each expected
            // to be 0 or 1.
            resetChildView3Tab(LiveModel.getToggleConfig().getShootEncodeColorType(), childView3.llResolution);
            resetChildView3Tab(LiveModel.getToggleConfig().getShootEncodeType(), childView3.llEncode);
            childView3.tvResolution1.setOnClickListener(v -> {
                // A tap on the button that is already selected does nothing.
                if (v.isSelected()) return;
                resetChildView3Tab(0, childView3.llResolution);

                if (mListener != null) {
                    // The colour type is not saved here; it goes only to the listener.
                    mListener.onEncodeColorType(0);
                }
            });
            childView3.tvResolution2.setOnClickListener(v -> {
                if (v.isSelected()) return;
                resetChildView3Tab(1, childView3.llResolution);

                if (mListener != null) {
                    mListener.onEncodeColorType(1);
                }

            });

            // The beauty toggle row is hidden on this page.
            childView3.flToggleBeautyConfig.setVisibility(View.GONE);

            childView3.tvEncode1.setOnClickListener(v -> {
                if (v.isSelected()) return;
                resetChildView3Tab(0, childView3.llEncode);
                // The encode type is saved directly, with no listener call.
                LiveModel.getToggleConfig().setShootEncodeType(0);

            });
            childView3.tvEncode2.setOnClickListener(v -> {
                if (v.isSelected()) return;
                resetChildView3Tab(1, childView3.llEncode);
                LiveModel.getToggleConfig().setShootEncodeType(1);
            });
        }
        return childView3.getRoot();
    }

    private void initTab() {
        // The tab strip spans the screen width minus dp10, with half of dp10 as padding on each
        // side.
        int width = MyApp.sScreenWidth - LiveModel.dp10;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bind.tabLayout.getLayoutParams();
        layoutParams.width = width;
        bind.tabLayout.setPadding(LiveModel.dp10 / 2, 0, LiveModel.dp10 / 2, 0);
        bind.tabLayout.setLayoutParams(layoutParams);
        // The same width is passed so the tab layout can divide it across the two titles.
        bind.tabLayout.setTabData(bind.viewPager, Arrays.asList(names), width);
        bind.ivTitleReset.setVisibility(View.GONE);
        bind.ivTitleHelper.setVisibility(View.GONE);

    }

    private LiveSettingDialogChildView3Binding childView2;

    @NotNull
    private View createChildView1(@NonNull ViewGroup container) {
        // Binding of the volume page, built once.
        if (childView2 == null) {
            childView2 = LiveSettingDialogChildView3Binding.inflate(getLayoutInflater(), container, false);


            childView2.seekBarBgVolume.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label follows the slider during a drag; the listener hears only the
                    // final value, in onStopTrackingTouch.
                    childView2.tvBgVolume.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    if (mListener != null) {
                        mListener.onBgVolume(progress);
                    }
                }
            });
            // The row for this volume is hidden on this page.
            childView2.flTxVolume.setVisibility(View.GONE);


            childView2.seekBarAudioVolume.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    childView2.tvAudioVolume.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    if (mListener != null) {
                        mListener.onAudioVolume(progress);
                    }
                }
            });
            // Fills the controls from the config when the page is first built.
            updateVolume();
        }

        return childView2.getRoot();
    }


    public void updateVolume() {
        // Does nothing until page 0 exists; building it later reads the config anyway.
        if (childView2 == null) return;
        childView2.seekBarBgVolume.setProgress(LiveModel.getToggleConfig().getBgVolume());
        childView2.switchTx.setSelected(LiveModel.getToggleConfig().isTxVolume());
        childView2.seekBarAudioVolume.setProgress(LiveModel.getToggleConfig().getMusicVolume());

    }


    public interface IShootLiveSettingListener {

        void onEncodeColorType(int type);

        void onBgVolume(int progress);

        void onAudioVolume(int progress);

        void onDismiss();

    }


}
