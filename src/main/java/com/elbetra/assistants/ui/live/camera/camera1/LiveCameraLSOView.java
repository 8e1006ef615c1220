package com.elbetra.assistants.ui.live.camera.camera1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The camera layer of LiveLSOActivity and the shoot screen: the same camera view as the live room,
 * kept as its own type so those screens can override the custom-view hooks.
 */
public class LiveCameraLSOView extends LiveCameraView {
    public LiveCameraLSOView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCameraLSOView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCameraLSOView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
