/*
 * Builds lists of MediaBean entries from audio files in the app's assets, copying each file out
 * with FileUtil.copyAssets and measuring it with MediaInfo. Each getter fills its list only while
 * the list is empty and otherwise returns the same list, so repeated calls do no work until
 * release clears the lists. Music durations stay in milliseconds, while each sound effect duration
 * is converted to whole seconds. The MediaPlayer created in the constructor is touched only by
 * release, which stops and frees it.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.bridatix.common.bean.MediaBean;
import com.lansosdk.videoeditor.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class AudioResourceUtil {

    // <相当于实体类>
    // str name "assets/ 的名称"
    String[] musics = {"FSLX.mp3", "DTHSZ.mp3", "GFZS.mp3", "JN.mp3", "LKW.mp3", "ZJDHD.mp3", "CTHAQ.mp3"};
    /**
     * musics_name[i] is the display name for the asset file musics[i]. Both arrays must keep the
     * same length and order, or getMusicList stops early inside its catch.
     */
    String[] musics_name = {"分手旅行", "大田後生仔", "孤芳自赏(DJ咚鼓版)", "纪念", "花开的时候你就来看我", "酒醉的蝴蝶", "除了春天爱情和樱花"};
    /**
     * Each sound effect file array below is paired by index with the _name array that follows it,
     * the same way the music arrays are paired.
     */
    String[] sound_effect_spoof = {"spring.mp3", "jump.mp3", "fall_off.mp3", "ding_ding.mp3", "ding_ding2.mp3", "ding_ding3.mp3", "running.mp3", "funny.mp3", "funny_run.mp3", "funny_sound.mp3", "gather.mp3", "gather2.mp3", "escape.mp3", "escape2.mp3"};
    String[] sound_effect_spoof_name = {"弹簧", "弹跳", "掉下来", "丁丁丁", "叮晕", "叮叮", "飞快的跑掉", "搞笑背景", "搞笑逃跑", "滑稽的声音", "集合", "集合3", "悄悄逃跑", "一溜烟逃跑"};
    String[] sound_effect_cartoon = {"change.mp3", "show.mp3", "super_mario1.mp3", "super_mario2.mp3", "super_mario3.mp3", "leap.mp3", "leap2.mp3", "promotion.mp3", "fly_away.mp3", "adventure_island.mp3", "detective_conan.mp3", "crab.mp3", "round_fight.mp3", "completion.mp3", "bling_bling.mp3", "TUZKI.mp3", "wushu.mp3", "bingo.mp3", "happy.mp3", "biu_biu_biu.mp3",
            "LOL_legendary.mp3", "LOL_first_blood.mp3", "LOL_double_kill.mp3", "LOL_triple_kill.mp3", "LOL_quadra_kill.mp3", "LOL_penta_kill.mp3", "LOL_ACE.mp3", "ready_go.mp3"};
    String[] sound_effect_cartoon_name = {"变变变", "表演真正的技术", "超级玛丽城堡声", "超级玛丽拉旗声", "超级玛丽失败音效", "蹿哨", "飞跃", "晋级", "冒泡掠过飞走", "冒险岛", "名侦探柯南", "螃蟹爪滑稽音效", "拳王开始音效", "任务完成", "闪闪亮", "兔斯基", "武打卡通", "眼前一亮", "游戏欢乐", "biu~biu~biu~",
            "LOL_legendary", "LOL-一血", "LOL-双杀", "LOL-三杀", "LOL-四杀", "LOL-五杀", "LOL-团灭", "Ready Go"};
    String[] sound_effect_musical = {"prelude1.mp3", "prelude2.mp3", "prelude3.mp3"};
    String[] sound_effect_musical_name = {"前奏01", "前奏02", "前奏03"};
    String[] sound_effect_voice = {"ouch.mp3", "oh_my_god.mp3", "ouch_shit.mp3", "oh_No.mp3", "rude.mp3", "ouch_female.mp3", "ouch_Fairy_Tail.mp3", "ouch_child.mp3", "ouch_student.mp3", "ouch_star.mp3", "wow.mp3", "wow_female.mp3", "wangjingze.mp3", "too_young.mp3"};
    String[] sound_effect_voice_name = {"啊哦", "哎哟我滴妈", "哎哟我去", "不要啊惨叫", "口吐芬芳", "哇哦-女声", "哇哦-妖精的尾巴", "哇哦-一群小孩", "哇哦-一群学生", "哇哦-综艺一群人", "哇哦", "哇哦不错呀-美女声", "我王境泽就是饿死", "这年轻人卧槽"};

    // </相当于实体类>

    List<MediaBean> musicList = new ArrayList<>();
    /**
     * Cache lists: an empty list means not yet built, and a non-empty list is returned as it is by
     * its getter.
     */
    List<MediaBean> soundEffectSpoofs = new ArrayList<>();
    List<MediaBean> soundEffectCartoons = new ArrayList<>();
    List<MediaBean> soundEffectMusicals = new ArrayList<>();
    List<MediaBean> soundEffectVoices = new ArrayList<>();
    private Context context;
    private MediaPlayer mediaPlayer;

    /**
     * The context is used to reach the assets when files are copied out.
     */
    public AudioResourceUtil(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Returns the audio track length in milliseconds, so 3,500,000 microseconds gives 3500. It
     * returns 0 when MediaInfo.prepare fails, so 0 means the length is unknown.
     */
    public static long getAudioDuration(String path) {
        MediaInfo mediaInfo = new MediaInfo(path);
        boolean prepare = mediaInfo.prepare();
        if (prepare) {
            // The float multiply makes the division by 1000 fractional, and the cast to long then
            // drops the fraction.
            float audioTrackDuration = mediaInfo.getAudioTrackDurationUs() * 1.0f / 1000;
            return (long) audioTrackDuration;
        }
        return 0;
    }

    /**
     * Copies every file listed in musics from the music asset folder and fills in the name, a
     * fixed author and the duration. Any exception ends the loop and is printed. The entries added
     * so far are kept, and because the list is then non-empty, later calls return it unchanged.
     */
    public List<MediaBean> getMusicList() {
        if (musicList.size() != 0) {
            return musicList;
        } else {
            try {
                for (int i = 0; i < musics.length; i++) {
                    MediaBean bean = new MediaBean();
                    // The returned string is the path of the copied file, which is both stored and
                    // measured.
                    String copyAssets = FileUtil.copyAssets(context, "music", musics[i]);
                    bean.path = copyAssets;
                    bean.name = musics_name[i];
                    bean.author = "未知歌手";
                    long audioDuration = getAudioDuration(copyAssets);
                    bean.duration = audioDuration;
                    // Known lengths under one second are raised to 1000 ms, so 400 becomes 1000. A
                    // length of 0 is left as it is to mark an unknown length.
                    if (audioDuration != 0 && audioDuration < 1000) {
                        bean.duration = 1000;
                    }
                    musicList.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return musicList;
        }
    }


    /**
     * Builds a single entry from the first cartoon effect, marks it hasLocal, and stores its
     * duration in seconds.
     */
    public List<MediaBean> getSoundEffectCartoons() {
        if (soundEffectCartoons.size() != 0) {
            return soundEffectCartoons;
        } else {
            try {
                MediaBean bean = new MediaBean();
                String copyAssets = FileUtil.copyAssets(context, "sound_effect_cartoon", "change.mp3");
                bean.path = copyAssets;
                bean.name = "变变变";
                bean.author = "未知歌手";
                bean.hasLocal = true;
                long audioDuration = getAudioDuration(copyAssets);
                bean.duration = audioDuration;
                if (audioDuration != 0 && audioDuration < 1000) {
                    bean.duration = 1000;
                }
                // Integer division to seconds drops the remainder, so 2700 ms becomes 2. The 1000
                // ms floor above keeps a known short clip at 1 rather than 0.
                bean.duration = bean.duration / 1000;
                soundEffectCartoons.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return soundEffectCartoons;
        }
    }

    /**
     * Same steps as the cartoon list, using the first musical prelude file.
     */
    public List<MediaBean> getSoundEffectMusicals() {
        if (soundEffectMusicals.size() != 0) {
            return soundEffectMusicals;
        } else {
            try {
                MediaBean bean = new MediaBean();
                String copyAssets = FileUtil.copyAssets(context, "sound_effect_musical", "prelude1.mp3");
                bean.path = copyAssets;
                bean.name = "前奏01";
                bean.author = "未知歌手";
                bean.hasLocal = true;
                long audioDuration = getAudioDuration(copyAssets);
                bean.duration = audioDuration;
                if (audioDuration != 0 && audioDuration < 1000) {
                    bean.duration = 1000;
                }
                bean.duration = bean.duration / 1000;
                soundEffectMusicals.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return soundEffectMusicals;
        }
    }

    /**
     * Same steps as the cartoon list, using the first spoof effect file.
     */
    public List<MediaBean> getSoundEffectSpoofs() {
        if (soundEffectSpoofs.size() != 0) {
            return soundEffectSpoofs;
        } else {
            try {
                MediaBean bean = new MediaBean();
                String copyAssets = FileUtil.copyAssets(context, "sound_effect_spoof", "spring.mp3");
                bean.path = copyAssets;
                bean.name = "弹簧";
                bean.author = "未知歌手";
                bean.hasLocal = true;
                long audioDuration = getAudioDuration(copyAssets);
                bean.duration = audioDuration;
                if (audioDuration != 0 && audioDuration < 1000) {
                    bean.duration = 1000;
                }
                bean.duration = bean.duration / 1000;
                soundEffectSpoofs.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return soundEffectSpoofs;
        }
    }

    /**
     * Same steps as the cartoon list, using the first voice effect file.
     */
    public List<MediaBean> getSoundEffectVoices() {
        if (soundEffectVoices.size() != 0) {
            return soundEffectVoices;
        } else {
            try {
                MediaBean bean = new MediaBean();
                String copyAssets = FileUtil.copyAssets(context, "sound_effect_voice", "ouch.mp3");
                bean.path = copyAssets;
                bean.name = "啊哦";
                bean.author = "未知歌手";
                bean.hasLocal = true;
                long audioDuration = getAudioDuration(copyAssets);
                bean.duration = audioDuration;
                if (audioDuration != 0 && audioDuration < 1000) {
                    bean.duration = 1000;
                }
                bean.duration = bean.duration / 1000;
                soundEffectVoices.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return soundEffectVoices;
        }
    }

    /**
     * Empties every cache so the next getter call copies and measures the assets again, then stops
     * and releases the player. The player is never recreated, so this ends the player's use for
     * this instance.
     */
    public void release() {
        if (musicList != null && musicList.size() != 0) {
            musicList.clear();
        }
        if (soundEffectSpoofs != null && soundEffectSpoofs.size() != 0) {
            soundEffectSpoofs.clear();
        }
        if (soundEffectCartoons != null && soundEffectCartoons.size() != 0) {
            soundEffectCartoons.clear();
        }
        if (soundEffectMusicals != null && soundEffectMusicals.size() != 0) {
            soundEffectMusicals.clear();
        }
        if (soundEffectVoices != null && soundEffectVoices.size() != 0) {
            soundEffectVoices.clear();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
