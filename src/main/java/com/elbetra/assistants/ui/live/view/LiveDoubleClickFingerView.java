package com.elbetra.assistants.ui.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.utils.DoubleClickUtils;
import com.dramerix.elbetra.assistant.databinding.ViewLiveDoubleClickFingerBinding;

/**
 * Seven tap zones. A double tap on a zone calls one toggle on the listener.
 */
@SuppressLint("ClickableViewAccessibility")
public class LiveDoubleClickFingerView extends FrameLayout {

    public LiveDoubleClickFingerView(@NonNull Context context) {
        this(context, null);
    }

    public LiveDoubleClickFingerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDoubleClickFingerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewLiveDoubleClickFingerBinding binding = ViewLiveDoubleClickFingerBinding.inflate(LayoutInflater.from(context), this, true);
        // Only a first-finger press counts. getAction() is not masked, so a second finger's
        // ACTION_POINTER_DOWN never equals ACTION_DOWN. The double-tap check takes no argument
        // naming the zone. With no listener set, the tap is dropped.
        binding.bottomLeftView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickBgVolumeToggle();
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the zone's own touch handling still
            // runs.
            return false;
        });
        binding.bottomRightView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickMusicVolumeToggle();
                    }
                }
            }
            return false;
        });
        binding.bottomCenterView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickAdToggle();
                    }
                }
            }
            return false;
        });
        binding.topLeftView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickChangeNextTab();
                    }
                }
            }
            return false;
        });
        binding.topCenterView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickResetCamera();
                    }
                }
            }
            return false;
        });
        binding.topRightView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickMenuToggle();
                    }
                }
            }
            return false;
        });
        // The centre zone toggles the menu, just as the top-right zone does.
        binding.centerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (DoubleClickUtils.isValidateTwoClick()) {
                    if (listener != null) {
                        listener.onDoubleClickMenuToggle();
                    }
                }
            }
            return false;
        });
    }

    public interface ILiveDoubleClickFingerViewListener {
        // 切换下一个tab
        void onDoubleClickChangeNextTab();

        // 重置相机
        void onDoubleClickResetCamera();

        // 显示隐藏菜单
        void onDoubleClickMenuToggle();

        // 设置是否跳过广告帧
        void onDoubleClickAdToggle();

        // 设置 是否禁用 背景音频播放
        void onDoubleClickBgVolumeToggle();

        // 设置 是否禁用 音乐播放
        void onDoubleClickMusicVolumeToggle();
    }

    private ILiveDoubleClickFingerViewListener listener;

    /**
     * Replaces any earlier listener. Null makes every zone do nothing.
     */
    public void setListener(ILiveDoubleClickFingerViewListener listener) {
        this.listener = listener;
    }
}
