/*
 * Routes two kinds of input to the activity: text commands received from a remote controller, and
 * key presses from a keyboard or numeric keypad. Both paths only turn input into calls on the
 * activity, its camera view, its front advert view, the background manager or the static audio
 * players. They keep no fields of their own; shared state lives in AppSettings, PrefsStore and the
 * static audio classes. Several remote commands and keypad keys reach the same targets with the
 * same codes, e.g. client_sound_num_4 and keypad 4 with Num Lock off both call togglePlay(3), so a
 * change to one mapping usually needs the matching change in the other.
 */
package com.elbetra.assistants.util;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.ui.greenview.util.BackgroundManager;
import com.elbetra.assistants.ui.greenview.view.BSFrontView;
import com.elbetra.assistants.ui.greenview.view.MyLSOCameraView;
import com.elbetra.assistants.audio.AudioPlayer;

public class RemoteKeyHandler {
    /**
     * The command must match exactly, including case. An unknown command is logged, finds no case
     * and no default, and is ignored.
     */
    public static void dispatchRemoteCommand(ElbeTraActivity activity, String command) {
        Log.d("fangzhi", "remoteControl msg : " + command);
        // This check has to come before the switch, because switching on a null String throws
        // NullPointerException.
        if (command == null) {
            return;
        }
        switch (command) {
            // The next command passes +1 and the previous command passes -1.
            case "client_bg_adpic_next":
                activity.switchProduct(1);
                break;
            case "client_bg_adpic_pre":
                activity.switchProduct(-1);
                break;
            case "client_bg_adpic_on":
                activity.applyAdvert(true);
                break;
            case "client_bg_adpic_off":
                activity.applyAdvert(false);
                break;
            case "client_bg_frontwidgets_on":
                activity.setCameraEnabled(true);
                break;
            case "client_bg_frontwidgets_off":
                activity.setCameraEnabled(false);
                break;
            case "client_bg_full_widget_on":
                activity.setStickerVisible(true);
                break;
            case "client_bg_full_widget_off":
                activity.setStickerVisible(false);
                break;
            // These arrow commands map to left 1, right 2, up 3 and down 4, an order that differs
            // from the client_man_ arrows below.
            case "client_bg_up_arrow":
                activity.onGreenStateChanged(3);
                break;
            case "client_bg_down_arrow":
                activity.onGreenStateChanged(4);
                break;
            case "client_bg_left_arrow":
                activity.onGreenStateChanged(1);
                break;
            case "client_bg_right_arrow":
                activity.onGreenStateChanged(2);
                break;
            case "client_multi_dialog_open":
                activity.showMultiPushDialog();
                break;
            case "client_multi_dialog_close":
                activity.dismissMultiDialog();
                break;
            case "client_multi_cutout_selected":
                activity.applyCutout(true);
                break;
            case "client_multi_cutout_nor":
                activity.applyCutout(false);
                break;
            case "client_multi_full_selected":
                activity.applyScaleType(true);
                break;
            case "client_multi_full_nor":
                activity.applyScaleType(false);
                break;
            // The shopping mode passes false to setMultiMirror and the normal mode passes true.
            case "client_multi_model_shopping":
                activity.setMultiMirror(false);
                break;
            case "client_multi_model_nor":
                activity.setMultiMirror(true);
                break;
            // The device number in the command is passed on unchanged, 1 to 9, unlike the
            // client_sound_num_ commands below, which subtract one.
            case "client_multi_selected_1":
                activity.pushToDevice(1);
                break;
            case "client_multi_selected_2":
                activity.pushToDevice(2);
                break;
            case "client_multi_selected_3":
                activity.pushToDevice(3);
                break;
            case "client_multi_selected_4":
                activity.pushToDevice(4);
                break;
            case "client_multi_selected_5":
                activity.pushToDevice(5);
                break;
            case "client_multi_selected_6":
                activity.pushToDevice(6);
                break;
            case "client_multi_selected_7":
                activity.pushToDevice(7);
                break;
            case "client_multi_selected_8":
                activity.pushToDevice(8);
                break;
            case "client_multi_selected_9":
                activity.pushToDevice(9);
                break;
            // Camera modes 1 to 8 run up, down, left and right, then the diagonals. The diagonal
            // codes 5 to 8 are the same ones handleKeyEvent passes to nudgeCamera for keypad 7, 9,
            // 1 and 3.
            case "client_man_up_arrow":
                activity.setCameraMode(1);
                break;
            case "client_man_down_arrow":
                activity.setCameraMode(2);
                break;
            case "client_man_left_arrow":
                activity.setCameraMode(3);
                break;
            case "client_man_right_arrow":
                activity.setCameraMode(4);
                break;
            case "client_man_leftup_arrow":
                activity.setCameraMode(5);
                break;
            case "client_man_rightup_arrow":
                activity.setCameraMode(6);
                break;
            case "client_man_leftdown_arrow":
                activity.setCameraMode(7);
                break;
            case "client_man_rightdown_arrow":
                activity.setCameraMode(8);
                break;
            // client_man_add passes 2 and client_man_reduce passes 1, the same pair of codes that
            // scaleLayers receives for keypad plus and minus.
            case "client_man_add":
                activity.setCameraEffect(2);
                break;
            case "client_man_reduce":
                activity.setCameraEffect(1);
                break;
            case "client_man_mirror_open":
                activity.setMirrorMode(true);
                break;
            case "client_man_mirror_close":
                activity.setMirrorMode(false);
                break;
            case "client_man_reset_arrow":
                activity.resetCamera();
                break;
            case "client_man_show":
                activity.setGreenSmoothLevel(1);
                break;
            case "client_hide":
                activity.setGreenSmoothLevel(0);
                break;
            case "client_ad_move_up":
                activity.setFrontViewMode(1);
                break;
            case "client_ad_move_down":
                activity.setFrontViewMode(2);
                break;
            case "client_green_on":
                activity.setGreenMode(true);
                break;
            case "client_green_off":
                activity.setGreenMode(false);
                break;
            // For these two sound toggles, the _on command passes false and the _off command
            // passes true.
            case "client_sound_lm_widget_on":
                activity.setStickerVolumeEnabled(false);
                break;
            case "client_sound_lm_widget_off":
                activity.setStickerVolumeEnabled(true);
                break;
            case "client_sound_video_on":
                activity.setVoiceMuted(false);
                break;
            case "client_sound_video_off":
                activity.setVoiceMuted(true);
                break;
            // client_sound_sound_on pauses the static AudioPlayer and client_sound_sound_off
            // unpauses it, with no call on the activity.
            case "client_sound_sound_on":
                AudioPlayer.setPaused(true);
                break;
            case "client_sound_sound_off":
                AudioPlayer.setPaused(false);
                break;
            case "client_green_bg_video_play":
                activity.setCameraActive(true);
                break;
            case "client_green_bg_video_pause":
                activity.setCameraActive(false);
                break;
            case "client_widget_clear":
                activity.clearStickers();
                break;
            // Sound number N plays effect index N - 1, e.g. client_sound_num_1 toggles index 0.
            // Keypad digits with Num Lock off reach the same indices.
            case "client_sound_num_1":
                SoundEffectPlayer.getInstance().togglePlay(0);
                break;
            case "client_sound_num_2":
                SoundEffectPlayer.getInstance().togglePlay(1);
                break;
            case "client_sound_num_3":
                SoundEffectPlayer.getInstance().togglePlay(2);
                break;
            case "client_sound_num_4":
                SoundEffectPlayer.getInstance().togglePlay(3);
                break;
            case "client_sound_num_5":
                SoundEffectPlayer.getInstance().togglePlay(4);
                break;
            case "client_sound_num_6":
                SoundEffectPlayer.getInstance().togglePlay(5);
                break;
            case "client_sound_num_7":
                SoundEffectPlayer.getInstance().togglePlay(6);
                break;
            case "client_sound_num_8":
                SoundEffectPlayer.getInstance().togglePlay(7);
                break;
            case "client_sound_num_9":
                SoundEffectPlayer.getInstance().togglePlay(8);
                break;
            case "client_hidemenu_on":
                activity.setMenuShown(true);
                break;
            case "client_hidemenu_off":
                activity.setMenuShown(false);
                break;
            // The on and off commands both call switchCamera, so each one flips the camera rather
            // than selecting a particular side.
            case "client_usefront_off":
            case "client_usefront_on":
                activity.switchCamera();
                break;
            case "client_lm_widget_clear":
                activity.stopCamera();
                break;
        }
    }

    /**
     * Returns true when the key was handled. Branches are tested in order and the first match
     * wins. The Num Lock flag is written to AppSettings before any branch runs, so the keypad
     * branches and any other reader of AppSettings.enabled see the state of this event.
     */
    public static boolean handleKeyEvent(int keyCode, KeyEvent event, ElbeTraActivity activity,
                                         MyLSOCameraView greenView, BSFrontView adView, BackgroundManager backgroundManager) {
        // with Num Lock on, the keypad controls the views; otherwise it plays sounds
        AppSettings.enabled = event.isNumLockOn();

        // Shift+9 and Shift+0 move the advert product with codes 1 and 2. Without Shift these keys
        // match no branch and return false.
        if (keyCode == KeyEvent.KEYCODE_9 && event.isShiftPressed()) {
            adView.moveProduct(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_0 && event.isShiftPressed()) {
            adView.moveProduct(2);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_EQUALS || keyCode == KeyEvent.KEYCODE_NUMPAD_EQUALS) {
            // A long press only resets the advert position; the view is not toggled.
            if (event.isLongPress()) {
                adView.resetPosition();
            } else {
                if (adView != null) {
                    try {
                        // Visibility is read before toggleVisibility runs, so a GONE view, which
                        // is about to be shown, records advert enabled as true, and a visible view
                        // records false.
                        if (adView.getVisibility() == View.GONE) {
                            AppSettings.setAdvertEnabled(true);
                        } else {
                            AppSettings.setAdvertEnabled(false);
                        }
                    } catch (Exception e) {
                    }
                }
                adView.toggleVisibility();
            }
            return true;
        }
        // The cutout state is read from AppSettings, negated, saved under bs_switchBtnCutout and
        // applied to the camera view, so the stored preference and the view change together. With
        // Num Lock off, this key calls toggleVideoPlay instead.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
            boolean originCutout = AppSettings.isCutoutEnabled();
            if (AppSettings.enabled)  {
                PrefsStore.putValue("bs_switchBtnCutout", !originCutout);
                greenView.setGreenCamera(!originCutout);
                LogUtil.logInfo("onKeyDown_绿幕开关");
            } else {
                greenView.toggleVideoPlay();
            }
            return true;
        }
        // Forward delete toggles the cutout the same way as keypad dot, whatever the Num Lock
        // state.
        if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            boolean originCutout = AppSettings.isCutoutEnabled();
            PrefsStore.putValue("bs_switchBtnCutout", !originCutout);
            greenView.setGreenCamera(!originCutout);
            LogUtil.logInfo("onKeyDown_绿幕开关");
            return true;
        }
        // Keypad 4 and 6 step the background group back and forward, and 8 and 2 step the
        // material. With Num Lock off, each digit N plays sound effect N - 1, as
        // client_sound_num_N does. A null background manager turns the Num Lock branch into a
        // no-op, but the key is still consumed.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_4) {   // 数字小键盘 4
            if (AppSettings.enabled) {
                if (backgroundManager != null) {
                    backgroundManager.previousGroup();
                }
            } else {
                SoundEffectPlayer.getInstance().togglePlay(3);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_6) {
            if (AppSettings.enabled) {
                if (backgroundManager != null) {
                    backgroundManager.nextGroup();
                }
            } else {
                SoundEffectPlayer.getInstance().togglePlay(5);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_2) {
            if (AppSettings.enabled) {
                if (backgroundManager != null) {
                    backgroundManager.nextMaterial();
                }
            } else {
                SoundEffectPlayer.getInstance().togglePlay(7);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_8) {
            if (AppSettings.enabled) {
                if (backgroundManager != null) {
                    backgroundManager.previousMaterial();
                }
            } else {
                SoundEffectPlayer.getInstance().togglePlay(1);
            }
            return true;
        }
        // Keypad 7, 9, 1 and 3 sit at the corners of the keypad and nudge the camera with codes 5,
        // 6, 7 and 8.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_7) {
            if (AppSettings.enabled) {
                greenView.nudgeCamera(5);
            } else {
                SoundEffectPlayer.getInstance().togglePlay(0);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_9) {
            if (AppSettings.enabled) {
                greenView.nudgeCamera(6);
            } else {
                SoundEffectPlayer.getInstance().togglePlay(2);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_1) {
            if (AppSettings.enabled) {
                greenView.nudgeCamera(7);
            } else {
                SoundEffectPlayer.getInstance().togglePlay(6);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_3) {
            if (AppSettings.enabled) {
                greenView.nudgeCamera(8);
            } else {
                SoundEffectPlayer.getInstance().togglePlay(8);
            }
            return true;
        }
        // Keypad 5, in the centre, resets the camera layout.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_5) {
            if (AppSettings.enabled) {
                greenView.resetCameraLayout();
            } else {
                SoundEffectPlayer.getInstance().togglePlay(4);
            }
            return true;
        }
        // Minus and plus scale the layers with codes 1 and 2, whatever the Num Lock state.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
            greenView.scaleLayers(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
            greenView.scaleLayers(2);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            greenView.resetCameraLayer();
            return true;
        }
        // With Num Lock on, keypad 0 unmutes the voice and Insert below mutes it. With Num Lock
        // off, both keys toggle pause and resume of the audio player.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            if (AppSettings.enabled) {
                activity.setVoiceMuted(false);
            } else {
                // Pause and resume happen only when a player exists and a sound effect index is
                // set, -1 meaning none. Otherwise the key is still consumed without effect.
                if (AudioPlayer.player != null && SoundEffectPlayer.playingIndex != -1) {
                    if (AudioPlayer.paused) {
                        AudioPlayer.resume();
                    } else {
                        AudioPlayer.pause();
                    }
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_INSERT) {
            if (AppSettings.enabled) {
                activity.setVoiceMuted(true);
            } else {
                if (AudioPlayer.player != null && SoundEffectPlayer.playingIndex != -1) {
                    if (AudioPlayer.paused) {
                        AudioPlayer.resume();
                    } else {
                        AudioPlayer.pause();
                    }
                }
            }
            return true;
        }
        // Tab switches the camera and Delete (backspace) toggles the menu, whatever the Num Lock
        // state.
        if (keyCode == KeyEvent.KEYCODE_TAB) {
            greenView.switchCamera();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            activity.toggleMenu();
            return true;
        }
        // Keypad divide and multiply step the advert view back and forward.
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_DIVIDE) {
            adView.previous();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_NUMPAD_MULTIPLY) {
            adView.next();
            return true;
        }
        // Unhandled keys return false, so the caller can pass them on to its default handling.
        return false;
    }
}
