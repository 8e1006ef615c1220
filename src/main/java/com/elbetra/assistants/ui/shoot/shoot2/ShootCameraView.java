/*
 * Camera view for the shoot screen that adds nothing to LiveCameraLSOView; its two shorter
 * constructors pass null attributes and style 0 down to the three-argument one.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.ui.live.camera.camera1.LiveCameraLSOView;

public class ShootCameraView extends LiveCameraLSOView {
    public ShootCameraView(@NonNull Context context) {
        this(context, null);
    }

    public ShootCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
