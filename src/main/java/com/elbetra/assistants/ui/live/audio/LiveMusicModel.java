/*
 * Central singleton for music layers in live mode, with static helpers for the default track. It
 * reads layers grouped under parent "lm_music_000", adds audio as new layers (from a material or
 * from a picked file), and resolves remote-control requests into Music objects with lyrics. It
 * also downloads lyric fonts and reads and writes .lrc text. Callers set parentId, mName or
 * materialBean before getAudio or onChoiceActivityResult; with an empty parentId, these first
 * create a new group layer. Changes are announced with MusicDialogUpdateMusicEvent, whose flag is
 * true when a new group was created.
 */
package com.elbetra.assistants.ui.live.audio;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.OnlineLyricBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.ui.live.model.ChoiceFileModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.common.util.VideoEditor;
import com.zenbetix.music.bean.Music;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.maning.updatelibrary.http.FileProgressCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveMusicModel {

    /**
     * Two levels: the groups are the direct children of "lm_music_000", and the result is each
     * group's children flattened in group order; the group layers themselves are not included.
     */
    public static List<LayerEntity> getAll() {
        List<LayerEntity> list = new ArrayList<>();
        List<LayerEntity> entities = SQLiteModel.getInstance().getLayerByParentId("lm_music_000");
        for (LayerEntity l : entities) {
            List<LayerEntity> childLayers = SQLiteModel.getInstance().getLayerByParentId(l.getLayerId());
            list.addAll(childLayers);
        }
        return list;
    }

    /**
     * Built lazily by getDefaultEntity and cached for the process.
     */
    public static LayerEntity defaultEntity;
    /**
     * Empty until initDefaultFile fills it with the copied asset's path.
     */
    public static String defaultMusicPath = "";
    public static String defaultLyricPath = "";
    public static String defaultMusicId = "00";
    public static final String DEFAULT_MUSIC_NAME = "default_music.mp3";
    public static final String DEFAULT_MUSIC_LYRIC_NAME = "default_lyric.lrc";

    /**
     * Builds the default entry once; later calls return the same object. A missing music file
     * triggers initDefaultFile, which also sets both paths before they are copied into the entity.
     */
    public static LayerEntity getDefaultEntity() {
        if (defaultEntity == null) {
            defaultEntity = new LayerEntity();
            //判断文件是否存在
            if (!FileConfig.isFileExists(defaultMusicPath)) {
                initDefaultFile();
            }

            defaultEntity.setPath(defaultMusicPath);
            defaultEntity.setInfo(defaultLyricPath);
            defaultEntity.setIsSelect(false);
            defaultEntity.setName("绿幕助手主题曲");
            defaultEntity.setType(7);
            defaultEntity.setCreateTime(0L);
            defaultEntity.setLayerId(defaultMusicId);
            defaultEntity.setParentId("music0");

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(defaultMusicPath);
                // The duration metadata is in milliseconds; if the source can't be read or the
                // value doesn't parse, the duration stays unset and the error is only logged.
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long time = Long.parseLong(duration);
                defaultEntity.setDuration(time);
            } catch (Exception e) {
                LogUtils.e("getDefaultEntity setDataSource err" + e.getMessage());
            }

            // Release sits in its own try, so a failing release cannot stop the entity from being
            // returned.
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.e("getDefaultEntity release err" + e.getMessage());
            }

        }
        return defaultEntity;
    }

    /**
     * Copies each asset only when the target is missing or empty, so repeated calls keep existing
     * files; the path fields are updated on every call.
     */
    public static void initDefaultFile() {
        //初始化一个默认音频 绿幕助手 主题音乐
        File file = FileConfig.createFile(FileConfig.DIR_MUSIC, DEFAULT_MUSIC_NAME);
        defaultMusicPath = file.getPath();
        if (!file.exists() || file.length() <= 0) {
            FileConfig.copyAssetsDataToFile(DEFAULT_MUSIC_NAME, defaultMusicPath);
        }

        //初始化一个默认音频歌词
        File file1 = FileConfig.createFile(FileConfig.DIR_LYRIC, DEFAULT_MUSIC_LYRIC_NAME);
        defaultLyricPath = file1.getPath();
        if (!file1.exists() || file1.length() <= 0) {
            FileConfig.copyAssetsDataToFile(DEFAULT_MUSIC_LYRIC_NAME, defaultLyricPath);
        }
    }

    /**
     * Used as the error code passed to onErr in getAudio.
     */
    public static final int COUNT_1 = 1;
    public static final int COUNT_99 = 99;
    /**
     * Listeners run by notice(). Duplicates are allowed: a listener registered twice is called
     * twice, and each unRegister removes only its first occurrence.
     */
    private final List<Notice> mNotices = new ArrayList<>();
    /**
     * Current audio layer; checkRemoteControlMusic replaces it on every resolved request.
     */
    public LayerEntity mSelectedAudio;
    public String parentId;
    public MaterialBean materialBean;
    private String mName;

    /**
     * Holder class: the JVM initializes it on the first call to get(), which makes creating the
     * single instance lazy and thread-safe.
     */
    private static class ChoiceNoticeHolder {
        private final static LiveMusicModel INSTANCE = new LiveMusicModel();
    }

    public static LiveMusicModel get() {
        return ChoiceNoticeHolder.INSTANCE;
    }

    private LiveMusicModel() {

    }

    public void setParenId(String parentId) {
        this.parentId = parentId;
    }

    public void setConfig(String parentId, String name) {
        this.parentId = parentId;
        this.mName = name;
    }

    public interface Notice {
        void notice();
    }

    public void register(Notice notice) {
        mNotices.add(notice);
    }

    public void unRegister(Notice notice) {
        mNotices.remove(notice);
    }

    /**
     * Null entries in the listener list are skipped rather than called.
     */
    public void notice() {
        for (Notice notice : mNotices) {
            if (notice != null) {
                notice.notice();
            }
        }
    }

    /**
     * 随机生成5到20之间的持续时间
     */
    public static long getRandomDuration() {
        // Math.random() lies in [0,1), so the value before rounding lies in [5,20) and rounding
        // gives 5 to 20 inclusive; for example, 0.99 gives 0.99*15+5 = 19.85, which rounds to 20.
        int min = 5;
        int max = 20;
        return Math.round(Math.random() * (max - min) + min);
    }

    public void getAudio(ICallBack<LayerEntity> callBack) {
        // Runs on the IO pool, so callBack.onOk and onErr are called on that background thread,
        // not the main thread.
        ThreadUtils.getIoPool().execute(() -> {
            if (materialBean != null) {
                boolean isUpdateAll = false;
                File file = new File(materialBean.getLocalPath());
                String name = file.getName();

                // With no group chosen yet, a new group layer named mName is stored under
                // "lm_music_000", and parentId keeps its id for later calls.
                if (TextUtils.isEmpty(parentId)) {
                    parentId = String.valueOf(System.currentTimeMillis());
                    LayerEntity entity = LayerEntity.create(parentId, "lm_music_000", mName);
                    SQLiteModel.getInstance().add(entity);
                    isUpdateAll = true;
                }

                int count = SQLiteModel.getInstance().getLayerByParentIdDesc(parentId).size();
                String dateTime = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
                // The name is today's date as yyyyMMdd plus the next index; for example, a group
                // already holding 2 layers yields "<date>-3".
                String remarkName = dateTime + "-" + (count + 1);
                String outMp3 = FileConfig.createFilePath(FileConfig.DIR_MUSIC, name);

                LogUtils.i("outMp3 " + outMp3 + " , " + name);
                File mp3File = new File(outMp3);
                // The output mp3 takes the source file's name, so an existing non-empty file with
                // that name is reused instead of extracting the audio again.
                if (!mp3File.exists() || mp3File.length() <= 0) {
                    VideoEditor util = new VideoEditor();
                    util.getVideoAudio(file.getPath(), outMp3);
                }

                LogUtils.e("mp3 " + outMp3);
                // Success is judged only by whether the output file exists afterwards.
                if (FileConfig.isFileExists(outMp3)) {
                    LayerEntity bean = new LayerEntity();

                    bean.setPath(outMp3);
                    bean.setIsSelect(false);
                    bean.setParentId(parentId);
                    bean.setName(remarkName);
                    bean.setType(7);
                    bean.setCreateTime(System.currentTimeMillis());
                    // The layer id and numeric id are separate timestamp reads, so they can differ
                    // by a millisecond.
                    bean.setLayerId(System.currentTimeMillis() + "");
                    bean.setId(System.currentTimeMillis());
                    // The duration comes from the material bean, not from the extracted file's
                    // metadata.
                    bean.setDuration(materialBean.duration);
                    SQLiteModel.getInstance().add(bean);

                    EventBus.getDefault().post(new MusicDialogUpdateMusicEvent(isUpdateAll));
                    if (callBack != null) {
                        callBack.onOk(bean);
                    }

                } else {
                    if (callBack != null) {
                        callBack.onErr(COUNT_1, "获取音频失败");
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.onErr(COUNT_1, "数据为空");
                }
                LogUtils.i("获取音乐数据为空");
            }
        });
    }

    /**
     * Only data is checked; requestCode and resultCode are not used, so any non-null result Intent
     * is treated as a picked audio file.
     */
    public void onChoiceActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (null != data) {// 判断是否成功打开文件
            Uri uri = data.getData();
            // The picked content is copied into the music directory; a failed or empty copy ends
            // with a toast and no layer.
            File file = FileConfig.copyUri(uri, FileConfig.DIR_MUSIC);
            if (file == null || file.length() == 0) {
                LiveModel.showToast("获取音频文件失败");
                return;
            }

            String mp3 = file.getPath();
            String name = file.getName();
            LayerEntity bean = new LayerEntity();
            bean.setPath(mp3);
            bean.setIsSelect(false);

            boolean isUpdateAll = false;
            if (TextUtils.isEmpty(parentId)) {
                parentId = String.valueOf(System.currentTimeMillis());
                LayerEntity entity = LayerEntity.create(parentId, "lm_music_000", mName);
                SQLiteModel.getInstance().add(entity);
                isUpdateAll = true;
            }

            bean.setParentId(parentId);
            bean.setName(name);
            bean.setType(7);
            bean.setOriginal(0);
            bean.setCreateTime(System.currentTimeMillis());
            bean.setLayerId(System.currentTimeMillis() + "");
            bean.setId(System.currentTimeMillis());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The layer is stored and the event posted only after the duration metadata parses; a
            // file that isn't readable media ends in the catch with a toast instead.
            try {
                retriever.setDataSource(mp3);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long time = Long.parseLong(duration);
                bean.setDuration(time);
                LogUtils.i(mp3 + " , \n\t" + time);
                SQLiteModel.getInstance().add(bean);
                EventBus.getDefault().post(new MusicDialogUpdateMusicEvent(isUpdateAll));
            } catch (Exception e) {
                e.printStackTrace();
                LiveModel.showToast("请选择mp3音频文件");
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finds the material for sid and builds the font's local path from its id and resource type.
     * An existing file is applied at once; otherwise it is downloaded and then applied. A failed
     * material lookup clears the font and reports an empty path. A failed download only shows a
     * toast, and callBack is not called.
     */
    public void downMusicFont(Activity act, String sid, ICompleteCallBack<String> callBack) {

        MaterialModel.getMaterial(sid, new ICallBack<MaterialBean>() {
            @Override
            public void onOk(MaterialBean bean) {
                String filePath = FileConfig.createFilePath(
                        FileConfig.DIR_FONT,
                        MaterialModel.getUrlName(bean.getId(), bean.getResType()));
                if (FileConfig.isFileExists(filePath)) {
                    LiveModel.setRemoteControlMusicLyricFont(bean.getId(), filePath);
                    if (callBack != null) {
                        callBack.onLoadOk(filePath);
                    }
                } else {
                    DownloadHelper.get().down(act, filePath, bean.getUrl(), bean.getId(), new ICallBack<Object>() {
                        @Override
                        public void onOk(Object mp3Bean) {
                            LiveModel.setRemoteControlMusicLyricFont(bean.getId(), filePath);
                            if (callBack != null) {
                                callBack.onLoadOk(filePath);
                            }
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            LiveModel.showToast("字体文件下载失败 : " + msg);
                        }
                    });
                }
            }

            @Override
            public void onErr(int code, String msg) {
                LiveModel.showToast("字体文件下载失败 : " + msg);
                LiveModel.setRemoteControlMusicLyricFont("", "");
                if (callBack != null) {
                    callBack.onLoadOk("");
                }
            }
        });
    }

    public void checkRemoteControlMusic(RemoteControlBean bean, ICompleteCallBack<Music> callBack) {
        // A stored layer matching sid and cid is used directly. If callBack is null, the method
        // falls through to the material lookup instead.
        LayerEntity b = SQLiteModel.getInstance().getLayerById(bean.getsId(), bean.getcId());
        if (b != null && callBack != null) {
            get().mSelectedAudio = b;
            callBack.onLoadOk(BaseLiveMusicView.audioToMusic(get().mSelectedAudio));
            return;
        }

        MaterialModel.getMaterial(bean.getsId(), new ICallBack<MaterialBean>() {
            @Override
            public void onOk(MaterialBean materialBean) {
                // Passing through File.getName keeps only the last path segment; for example, a
                // name "a/b" gives "b.lrc".
                String fileName = new File(bean.getName() + ".lrc").getName();
                String path = FileConfig.createFilePath(FileConfig.DIR_LYRIC, fileName);
                String url = materialBean.getUrl();
                get().mSelectedAudio = RemoteControlHelper.remoteControlBeanToAudioMaterialBean(bean);
                if (FileConfig.isFileExists(path)) {
                    get().mSelectedAudio.setInfo(path);
                    get().mSelectedAudio.setPath(url);
                    if (callBack != null) {
                        callBack.onLoadOk(BaseLiveMusicView.audioToMusic(get().mSelectedAudio));
                    }
                } else {
                    // No cached lyric file: a lyric URL in jsonInfo is downloaded to the same
                    // path. Without one, info still points at that path.
                    OnlineLyricBean lyricBean = JsonUtils.fromJson(bean.jsonInfo, OnlineLyricBean.class);

                    if (lyricBean != null && !TextUtils.isEmpty(lyricBean.getLyric())) {
                        DownloadHelper.get().down(path, lyricBean.getLyric(), "", new FileProgressCallback() {
                            @Override
                            public void onSuccess(String filePath) {
                                // The field may have been replaced by another request while
                                // downloading, so it is rebuilt from bean when null.
                                if (get().mSelectedAudio == null) {
                                    get().mSelectedAudio = RemoteControlHelper.remoteControlBeanToAudioMaterialBean(bean);
                                }
                                get().mSelectedAudio.setInfo(filePath);
                                get().mSelectedAudio.setPath(url);
                                if (callBack != null) {
                                    callBack.onLoadOk(BaseLiveMusicView.audioToMusic(get().mSelectedAudio));
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                // On a failed download, the music is still delivered without lyric
                                // info from this request.
                                super.onFailed(message);
                                if (callBack != null) {
                                    callBack.onLoadOk(BaseLiveMusicView.audioToMusic(get().mSelectedAudio));
                                }
                            }
                        });
                    } else {
                        get().mSelectedAudio.setInfo(path);
                        get().mSelectedAudio.setPath(url);
                        if (callBack != null) {
                            callBack.onLoadOk(BaseLiveMusicView.audioToMusic(get().mSelectedAudio));
                        }
                    }
                }
            }

            // A failed material lookup ends here, and callBack is not called.
            @Override
            public void onErr(int code, String msg) {
            }
        });
    }

    public void choiceMusic(Activity activity) {
        ChoiceFileModel.open(activity, "audio/*", 250);
    }

    /**
     * Returns "" for a null path or a missing file. Each line read gets "\n" appended, so
     * non-empty output ends with a newline and "\r\n" line endings become "\n". It reads with the
     * platform default charset; on a read error it returns the text read so far.
     */
    public String lrcFileToString(String fileName) {
        if (fileName == null) {
            return "";
        }

        File destFile = new File(fileName);
        if (!destFile.exists()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String line;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(fileName);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);

            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The readers are closed from the outermost inward, each in its own try, so one
            // failing close doesn't skip the others.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Null data writes nothing. Otherwise the file is created or overwritten with the platform
     * default charset, and write errors are only printed, so callers cannot tell that it failed.
     */
    public void stringToLrcFile(String data, String filePath) {
        if (data == null)
            return;

        FileOutputStream out = null;
        BufferedWriter bw = null;
        LogUtils.i("data : " + data);
        LogUtils.i("filePath : " + filePath);
        try {
            out = new FileOutputStream(filePath);
            bw = new BufferedWriter(new OutputStreamWriter(out));
            bw.write(data);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null)
                    bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new list each call with four hex colors in a fixed order.
     */
    public static List<String> getLyricColors() {
        List<String> list = new ArrayList<>();
        list.add("#18CE86");
        list.add("#FF9700");
        list.add("#FF4F5A");
        list.add("#6295FF");
        return list;
    }
}
