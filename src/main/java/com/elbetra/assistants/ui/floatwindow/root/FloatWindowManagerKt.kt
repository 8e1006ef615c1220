/*
 * Tag keys for the window manager's map, plus two flag sets applied to overlay windows.
 */
@file:JvmName("FloatWindowManagerKt")

package com.elbetra.assistants.ui.floatwindow.root

import android.view.WindowManager

const val TAG_WINDOW_HOME: String = "tag_window_home"
const val TAG_WINDOW_CONTROL1: String = "tag_window_control1"
const val TAG_WINDOW_PROMPTER: String = "tag_window_prompter"
const val TAG_WINDOW_PROMPTER_SETTING: String = "tag_window_prompter_setting"
const val FLAG_FLOAT_WINDOW1: Int = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
/**
 * Also non-focusable, so these windows never take key input focus.
 */
const val FLAG_FLOAT_WINDOW2: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
