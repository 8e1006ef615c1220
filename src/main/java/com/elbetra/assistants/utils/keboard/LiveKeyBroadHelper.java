/*
 * Turns remote-control commands and keyboard or touch input into actions on a live-streaming
 * activity, its layer container and its ad view. Plain command strings go through remoteControl,
 * and JSON commands go through remoteLongClickControl. In the JSON form, the parsed bean's name
 * picks the action and its toggle or jsonInfo supplies the value. smallKeyListener maps key codes,
 * often split by Num Lock state, onto the same targets and reports whether the key was consumed.
 * Touch helpers scale positions to ten-thousandths of the screen size and compare them with fixed
 * constants. The tap counter and the last down position are static, so every caller shares them.
 */
package com.elbetra.assistants.utils.keboard;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.ad.LiveAdView;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.gj.MyLiveLayerContainer;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;

public class LiveKeyBroadHelper {

    /**
     * Target positions in ten-thousandths of the screen width or height;
     * checkLayerContainerTouchViewDown compares the scaled touch position against these four
     * values.
     */
    private static final int sMove_DX_KeyEvent = 6993;
    private static final int sMove_UX_KeyEvent = 1998;
    private static final int sMove_HY_KeyEvent = 2947;
    private static final int sMove_VX_KeyEvent = 4945;
    /**
     * Used by checkLayerContainerTouchViewUp: the centre value is matched against x, and against y
     * for background play, while this value is matched against y for the cutout switch.
     */
    private static final int sCutoutKeyEvent = 8292;
    private static final int sCenterKeyEvent = 4995;
    /**
     * Counts NUMPAD_0 and NUMPAD_1 presses made while a 500 ms delayed check is pending; both keys
     * add to this one counter, and the delayed runnable reads it and then sets it back to 0.
     */
    private static int threeClick = 0;

    /**
     * Null is logged and ignored, and a string that matches no case does nothing. Matching uses
     * String equality, so case matters, as in the capital L of client_ad_Loop_on. Numeric
     * arguments select a direction: changeAdPic takes 1 for previous and 2 for next, and switchBg
     * takes 1 to 4 for left, right, up and down.
     */
    public static void remoteControl(BaseLSOActivity act, String msg) {
        LogUtils.i("remoteControl msg : " + msg);
        if (msg == null) return;
        switch (msg) {
            case "client_green_bg_video_play":
                act.bgVideoStartOrPause(true);
                break;
            case "client_green_bg_video_pause":
                act.bgVideoStartOrPause(false);
                break;
            case "client_green_bg_loop_on":
                act.onBgAutoPlay(1);
                break;
            case "client_green_bg_loop_off":
                act.onBgAutoPlay(0);
                break;

            case "client_hidemenu_on":
                act.showHideMenu(true);
                break;
            case "client_hidemenu_off":
                act.showHideMenu(false);
                break;

            case "client_usefront_on":
                act.changeCameraAuto(true);
                break;
            case "client_usefront_off":
                act.changeCameraAuto(false);
                break;

            case "client_bg_adpic_on":
                act.showAdToggle(true);
                break;
            case "client_bg_adpic_off":
                act.showAdToggle(false);
                break;
            case "client_bg_adpic_pre":
                act.changeAdPic(1);
                break;
            case "client_bg_adpic_next":
                act.changeAdPic(2);
                break;
            case "client_ad_Loop_on":
                act.onAdSwitchToggle(true);
                break;
            case "client_ad_Loop_off":
                act.onAdSwitchToggle(false);
                break;

            case "client_bg_left_arrow":
                act.switchBg(1);
                break;
            case "client_bg_right_arrow":
                act.switchBg(2);
                break;
            case "client_bg_up_arrow":
                act.switchBg(3);
                break;
            case "client_bg_down_arrow":
                act.switchBg(4);
                break;
            case "client_man_mirror_open":
                act.setMirror(true);
                break;
            case "client_man_mirror_close":
                act.setMirror(false);
                break;
            case "client_man_corner_open":
                act.setCameraRound(true);
                break;
            case "client_man_corner_close":
                act.setCameraRound(false);
                break;

            case "client_man_clip_open":
                act.setCameraClip(true);
                break;
            case "client_man_clip_close":
                act.setCameraClip(false);
                break;
            case "client_man_show":
                act.setLayerVisible(true);
                break;
            case "client_man_hide":
                act.setLayerVisible(false);
                break;
            case "client_multi_full_nor":
                act.setMultiScaleType(false);
                break;
            case "client_multi_full_selected":
                act.setMultiScaleType(true);
                break;
            case "client_multi_cutout_nor":
                act.setMultiCutout(false);
                break;
            case "client_multi_cutout_selected":
                act.setMultiCutout(true);
                break;
            case "client_widget_clear":
                act.clearWidget();
                break;
            case "client_tuceng_clear":
                act.clearAllLayer();
                break;
            case "client_lm_widget_clear":
                act.clearLmWidget();
                break;
            case "client_zj_clear":
                act.clearZj();
                break;
            case "client_multi_show":
                act.showMulti(true);
                break;
            case "client_multi_hide":
                act.showMulti(false);
                break;
            case "client_zimu_reset":
                // When checkFontVip returns true the method returns before touching the activity,
                // so all three subtitle commands are dropped together.
                if (checkFontVip()) return;
                act.resetFont();
                break;
            case "client_zimu_show":
                if (checkFontVip()) return;
                act.showFontToggle(true);
                break;
            case "client_zimu_hide":
                if (checkFontVip()) return;
                act.showFontToggle(false);
                break;
            case "client_music_play":
                act.onMusicPlay(true);
                break;
            case "client_music_stop":
                act.onMusicClose();
                break;
            case "client_music_pause":
                act.onMusicPlay(false);
                break;
            case "client_music_loop_on":
                act.onMusicPlayLoop(1);
                break;
            case "client_music_loop_off":
                act.onMusicPlayLoop(0);
                break;
            case "client_music_lyric_on":
                act.onShowLyric(true);
                break;
            case "client_music_lyric_off":
                act.onShowLyric(false);
                break;
            // Only the two fixed levels 100 and 0 arrive as plain strings; any other level comes
            // through client_green_bg_volume in remoteLongClickControl.
            case "client_green_bg_volume_100":
                act.onBgVolume(100);
                break;
            case "client_green_bg_volume_0":
                act.onBgVolume(0);
                break;
            case "client_camera_record_on":
                act.onStartRecordVideo(true);
                break;
            case "client_camera_record_off":
                act.onStartRecordVideo(false);
                break;
            case "client_camera_capture":
                act.onCameraShoot();
                break;
            case "client_camera_man_capture":
                act.onAddCameraCaptureAuxiliaryMemory();
                break;
        }
    }

    /**
     * Unparseable JSON, or a bean whose name is empty, is logged and ignored. For the matched
     * names, toggle serves as either a numeric level or an on/off flag, depending on the case.
     * Unknown names fall to the empty default.
     */
    public static void remoteLongClickControl(BaseLSOActivity act, String content) {
        RemoteControlBean bean = JsonUtils.fromJson(content, RemoteControlBean.class);
        if (bean == null || TextUtils.isEmpty(bean.name)) {
            LogUtils.e("remoteLongClickControl bean is null or name is null");
            return;
        }
        switch (bean.name) {
            //绿幕
            case "client_green_bg_volume":
                act.onBgVolume(bean.toggle);
                break;
            //音乐
            case "client_music_volume":
                act.onMusicVolume(bean.toggle);
                break;
            case "client_music_loop":
                act.onMusicPlayLoop(bean.toggle);
                break;
            //音效
            case "client_sound_volume":
                act.onSoundVolume(bean.toggle);
                break;
            case "client_sound_loop":
                act.onSoundLoop(bean.toggle);
                break;
            //歌词
            case "client_music_lyric":
                act.onShowLyric(bean.toggle == 1);
                break;
            case "client_music_lyric_font":
                // An empty font value clears the stored lyric font and passes an empty font to the
                // activity at once. Otherwise LiveMusicModel downloads the font and hands the
                // result to onMusicLyricFont through the method reference.
                if (TextUtils.isEmpty(bean.getJsonInfo())) {
                    LiveModel.setRemoteControlMusicLyricFont("", "");
                    act.onMusicLyricFont("");
                } else {
                    LiveMusicModel.get().downMusicFont(act, bean.getJsonInfo(), act::onMusicLyricFont);
                }
                break;
            case "client_music_lyric_row":
                act.onLyricLine(bean.toggle);
                break;
            case "client_music_lyric_color":
                act.onLyricColor(bean.jsonInfo);
                break;
            // 人物
            case "camera_alpha":
                // The second argument is true here, while the strength and colour cases below pass
                // false.
                act.onCameraAlpha(bean.toggle, true);
                break;
            case "camera_enter_time":
                act.onCameraEnterTime(bean.toggle);
                break;
            // 绿幕切换开关
            case "volume_key_toogle":
                // These two switches only update settings held in LiveModel; the activity is not
                // called.
                LiveModel.setRemoteControlVolumeKeyChangeBg(bean.isToggle());
                break;
            case "vibrator_key_toogle":
                LiveModel.setRemoteControlVibratorKeyChangeBg(bean.isToggle());
                break;
            // 背景虚化
            case "bg_vague":
                act.onBgVague(bean.toggle);
                break;
            // 抠像or 透明通道or 人物虚化or 同框
            case "cutout":
                act.switchTab(bean.toggle);
                break;
            // Several names share one handler, so the name only chooses the handler and the value
            // always comes from toggle; the activity is not told which colour channel was named.
            case "camera_green_intensity":
            case "camera_red_intensity":
            case "camera_blue_intensity":
            case "camera_matting_level":
                act.onCameraStrength(bean.toggle, false);
                break;
            case "camera_matting_protect":
                act.onCameraProtect(bean.isToggle());
                break;
            case "camera_matting_blue_max":
            case "camera_matting_green_max":
            case "camera_matting_red_max":
            case "camera_green_smooth":
            case "camera_blue_smooth":
            case "camera_red_smooth":
                act.onCameraColorMax(bean.toggle, false);
                break;
            case "camera_matting_blue_min":
            case "camera_matting_green_min":
            case "camera_matting_red_min":
            case "camera_green_spill":
            case "camera_blue_spill":
            case "camera_red_spill":
                act.onCameraColorMin(bean.toggle, false);
                break;
            default:
                break;

        }
    }

    /**
     * Test VIP accounts are never blocked. For anyone else, the result of
     * MemberCenterModel.checkVip() decides, and true makes the subtitle commands in remoteControl
     * return without acting.
     */
    private static boolean checkFontVip() {
        if (UserInfo.isTestVip()) return false;
        return MemberCenterModel.checkVip();
    }

    /**
     * Position of the last ACTION_DOWN, set back to -1 after ACTION_UP.
     */
    private static float sDownX, sDownY;

    /**
     * Returns true when the key counts as consumed. Keys that match a branch but do nothing in the
     * current Num Lock state still reach the final return true. FORWARD_DEL and INSERT act but
     * return false, and sgCtn and bsAct are used without null checks.
     */
    public static boolean smallKeyListener(int keyCode, KeyEvent event, BaseLSOActivity bsAct, MyLiveLayerContainer sgCtn, LiveAdView bsFrontView) {
        boolean numLock = event.isNumLockOn();
        LogUtils.e(" smallKeyListener click ： " + numLock + " : " + event.getKeyCode() + " : " + keyCode);
        // Shift with 9 or 0 moves the product by 1 or 2 and is consumed even when there is no ad
        // view.
        if (keyCode == KeyEvent.KEYCODE_9 && event.isShiftPressed()) {
            if (bsFrontView != null) {
                bsFrontView.moveProduct(1);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_0 && event.isShiftPressed()) {
            if (bsFrontView != null) {
                bsFrontView.moveProduct(2);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_EQUALS || keyCode == KeyEvent.KEYCODE_NUMPAD_EQUALS) {
            // A long press resets the product position and a normal press toggles the ad.
            // Exceptions from showHideAd are caught and printed, so the key is still reported as
            // consumed.
            if (event.isLongPress()) {
                if (bsFrontView != null) {
                    bsFrontView.moveProductInit();
                }
            } else {
                if (bsFrontView != null) {
                    try {
                        bsFrontView.showHideAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            return true;
//背景播放
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
            // With Num Lock on, the keypad dot switches to tab 0, the same as FORWARD_DEL; with it
            // off, it triggers background playback.
            if (numLock) {
                bsAct.switchTab(0);
                LogUtils.i("onKeyDown_绿幕开关");
            } else {
                bsAct.onBgPlay();
            }
            return true;
//绿幕开关
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            bsAct.switchTab(0);
            LogUtils.i("onKeyDown_绿幕开关");
            // The tab switch has already happened, but false tells the caller the key was not
            // consumed.
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            if (numLock) {
                bsAct.changeBgVolume();
            } else {
                // Each press posts its own check 500 ms later, and the first check to run reads
                // the count and resets it. For example, three presses within 500 ms give a count
                // of 3 when the first check runs, which shows the multi view; a single press gives
                // 1, which toggles music.
                MyApp.pHandler.postDelayed(() -> {
                    if (threeClick >= 3) {
                        bsAct.showMulti(true);
                    } else {
                        bsAct.playOrPauseMusic();
                    }
                    threeClick = 0;
                }, 500);
                threeClick++;
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_1) {
            if (numLock) {
                sgCtn.moveCamera(7);
            } else {

                // Shares the NUMPAD_0 counter, so mixed presses of both keys add up. Three or more
                // hide the multi view, and a lower count only resets the counter.
                MyApp.pHandler.postDelayed(() -> {
                    if (threeClick >= 3) {
                        bsAct.showMulti(false);
                    }
                    threeClick = 0;
                }, 500);
                threeClick++;
            }
//上一组背景
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_4) {
            // Without Num Lock, keypad 4, 6, 2 and 8 do nothing but are still consumed.
            if (numLock) {
                LiveBgModel.getModel().preGroup();
            }
//下一组背景
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_6) {
            if (numLock) {
                LiveBgModel.getModel().nextGroup();
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_2) {
            if (numLock) {
                LiveBgModel.getModel().next();
            }
        } else if (keyCode == KeyEvent.KEYCODE_ZOOM_OUT) {
            // Zoom out and zoom in step the background forward and back with no Num Lock check,
            // unlike keypad 2 and 8.
            LiveBgModel.getModel().next();
//上一张背景
        } else if (keyCode == KeyEvent.KEYCODE_ZOOM_IN) {
            LiveBgModel.getModel().pre();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            bsAct.switchKeyBroadCutout();
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_8) {
            if (numLock) {
                LiveBgModel.getModel().pre();
            }
//移动镜头
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_7) {
            if (numLock) {
                // Keypad 7, 9, 1 and 3 pass the codes 5, 6, 7 and 8 to moveCamera when Num Lock is
                // on.
                sgCtn.moveCamera(5);
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_9) {
            if (numLock) {
                sgCtn.moveCamera(6);
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_3) {
            if (numLock) {
                sgCtn.moveCamera(8);

            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_5) {
            if (numLock) {
                sgCtn.resetCamera();
            }
//屏幕放大缩小
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
            // Minus passes 1 and plus passes 2 to scaleCamera. Keypad Enter resets the camera
            // whatever the Num Lock state, whereas keypad 5 needs Num Lock.
            sgCtn.scaleCamera(1);
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
            sgCtn.scaleCamera(2);
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            sgCtn.resetCamera();
        } else if (keyCode == KeyEvent.KEYCODE_INSERT) {
            if (numLock) {
                bsAct.changeBgVolume();
            } else {
                bsAct.playOrPauseMusic();
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_TAB) {
            // Uses the no-argument changeCameraAuto, whereas the remote commands pass an explicit
            // true or false.
            bsAct.changeCameraAuto();
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (numLock) {
                bsAct.onChangeNextTab();
            } else {
                bsAct.showHideMenu();
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DIVIDE) {
            // Divide and multiply step the ad view back and forward; with no ad view the key is
            // still consumed.
            if (bsFrontView != null) {
                bsFrontView.pre();
            }
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_MULTIPLY) {
            if (bsFrontView != null) {
                bsFrontView.next();
            }
        } else {
            // Unmatched keys return false so the caller can handle them elsewhere.
            return false;
        }
        return true;
    }


    /**
     * Remembers the down position and, on ACTION_UP, passes the down and up positions to
     * checkLayerContainerTouchViewUp before clearing them to -1. Every other action is ignored.
     */
    public static void checkSmallControlTouchEvent(BaseLSOActivity bsAct, MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                sDownX = x;
                sDownY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                checkLayerContainerTouchViewUp(bsAct, sDownX, sDownY, x, y);
                sDownX = -1f;
                sDownY = -1f;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Each coordinate is multiplied by 10000, divided by the screen size in float arithmetic and
     * rounded. For example, x = 539.46 on a 1080-pixel width gives 5394600 / 1080 = 4995.0, which
     * is the centre value. A zero screen size gives infinity or NaN, which rounds to values that
     * equal none of the constants.
     */
    public static void checkLayerContainerTouchViewUp(BaseLSOActivity bsAct, float x1, float y1, float x2, float y2) {
        int xDown = Math.round(x1 * 10000 / LiveModel.sScreenWidth);
        int yDown = Math.round(y1 * 10000 / LiveModel.sScreenHeight);
        int xUp = Math.round(x2 * 10000 / LiveModel.sScreenWidth);
        int yUp = Math.round(y2 * 10000 / LiveModel.sScreenHeight);
        // only a tap (no movement) at the exact proportional positions triggers an action
        if (x1 == x2 && y1 == y2) {
            // An exact integer match allows ±0.5 units, about 0.05 px on a 1080 px screen, so only
            // a touch at a precise position triggers this.
            if (xUp == sCenterKeyEvent && yUp == sCenterKeyEvent) {
                bsAct.onBgPlay();
            } else if (xUp == sCenterKeyEvent && yUp == sCutoutKeyEvent) {
                bsAct.switchKeyBroadCutout();
            }
        }
    }

    /**
     * Scales the position the same way as checkLayerContainerTouchViewUp. Because && binds tighter
     * than ||, the test is true when x is the DX or UX value and y is the HY value, or when y is
     * the DX or UX value and x is the VX value. For example, x = 6993 with y = 2947 matches.
     */
    public static boolean checkLayerContainerTouchViewDown(float x1, float y1) {
        int xDown = Math.round(x1 * 10000 / LiveModel.sScreenWidth);
        int yDown = Math.round(y1 * 10000 / LiveModel.sScreenHeight);
        if ((xDown == sMove_DX_KeyEvent || xDown == sMove_UX_KeyEvent) && yDown == sMove_HY_KeyEvent || (yDown == sMove_DX_KeyEvent || yDown == sMove_UX_KeyEvent) && xDown == sMove_VX_KeyEvent) {
            return true;
        }
        return false;
    }

 

}
