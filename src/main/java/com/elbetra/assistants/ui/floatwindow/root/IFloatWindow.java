/*
 * Declares the contract for a floating window built from a View and WindowManager.LayoutParams.
 * Its setters for tag, params, gravity, size, position and flag model each return an IFloatWindow,
 * which allows calls to be chained. It also declares show, hide, dismiss, a visibility query, a
 * toast and a data update.
 */
package com.elbetra.assistants.ui.floatwindow.root;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public interface IFloatWindow {
    @NonNull
    View getView();

    @NonNull
    String getFloatWindowTag();

    @NonNull IFloatWindow setTag(@NotNull String tag);

    @NotNull IFloatWindow setParams(WindowManager.LayoutParams params);

    @NonNull
    WindowManager.LayoutParams getParams();

    @NotNull IFloatWindow setGravity(int gravity);

    @NotNull IFloatWindow setWH(int w, int h);

    @NotNull IFloatWindow setPosition(int x, int y);

    @NotNull IFloatWindow setFlagModel(int flagModel);

    void show();

    void dismiss();

    void hide();

    boolean isShow();

    void showToast(String str);

    void updateData(Object obj);
}
