/*
 * Named codes for the choices that LivePlayingDialog reports.
 */
@file:JvmName("LivePlayingDialogKt")

package com.elbetra.assistants.ui.live.sport

/**
 * 直播播放效果弹窗 入口
 */
const val PLAYING_SPORT = 0
const val PLAYING_ANIM_PATH = 1
const val PLAYING_OTHER = 99
