/*
 * Edits a lyric file for one music layer. On creation it reads the file named by the "filePath"
 * extra on the IO pool and shows the text in the edit box. The title bar's right action parses the
 * text, rewrites it as an .lrc file in the lyric directory and stores that path as the layer's
 * info. The layer id is static state set by start, so start must run before the activity is
 * created.
 */
package com.elbetra.assistants.ui.live.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.common.manager.ActivityManager;
import com.zenbetix.music.player.widget.lyric.LyricInfo;
import com.zenbetix.music.player.widget.lyric.LyricParseUtils;
import com.dramerix.elbetra.assistant.databinding.ActivityEditLyricBinding;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class EditLyricActivity extends BaseActivity {

    private ActivityEditLyricBinding bind;
    private String filePath;
    /**
     * Static so start can hand the id over without an Intent extra; it holds the id from the most
     * recent start call.
     */
    private static String mLayerId;

    public static void start(Context context, String musicPath, String layerId) {
        mLayerId = layerId;
        context.startActivity(new Intent(context, EditLyricActivity.class).putExtra("filePath", musicPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityEditLyricBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        initTitleClick(bind.commTitleView);

        filePath = getIntent().getStringExtra("filePath");

        // The read runs on the IO pool and setText is posted back to the view, so the widget is
        // only touched on the main thread; a null or missing path yields an empty box.
        ThreadUtils.getIoPool().execute(() -> {
            String lyricContent = LiveMusicModel.get().lrcFileToString(filePath);
            bind.etLyric.post(() -> bind.etLyric.setText(lyricContent));
        });
    }

    @Override
    public void onTitleRightClick() {
        String content = bind.etLyric.getText().toString();

        // The text must parse into more than one song line; for example, a single timed line gets
        // a toast and nothing is written.
        LyricInfo mLyricInfo = LyricParseUtils.setLyricResource(content);
        if (mLyricInfo == null || mLyricInfo.getSongLines() == null || mLyricInfo.getSongLines().size() <= 1) {
            ToastUtils.show(mAct, "格式不符，请检查后重新填写!");
            return;
        }

        ThreadUtils.getIoPool().execute(() -> {
            // Name choice: if the old file exists, its name is reused after deleting it; if a path
            // was given but no file is there, the whole path plus ".lrc" becomes the name;
            // otherwise a millisecond timestamp name is used.
            String fileName = System.currentTimeMillis() + ".lrc";
            if (!TextUtils.isEmpty(filePath)) {
                File oldFile = new File(filePath);
                if (oldFile.exists()) {
                    fileName = oldFile.getName();
                    boolean delete = oldFile.delete();
                    LogUtils.i("delete : " + delete + " , " + fileName);
                } else {
                    fileName = filePath + ".lrc";
                }
            }

            filePath = FileConfig.createFilePath(FileConfig.DIR_LYRIC, fileName);
            LiveMusicModel.get().stringToLrcFile(content, filePath);

            // The layer, event, closing of the local-file chooser and toast happen only when a
            // layer id was set and the layer is found; finish runs either way.
            if (filePath != null && mLayerId != null) {
                LayerEntity entity = SQLiteModel.getInstance().getLayerById(mLayerId);
                if (entity != null) {
                    entity.setInfo(filePath);
                    SQLiteModel.getInstance().add(entity);
                    EventBus.getDefault().post(new MusicDialogUpdateMusicEvent(true));
                    Activity act = ActivityManager.getAct(ChoiceLocalLrcFileActivity.class);
                    if (act != null) {
                        act.finish();
                    }
                    runOnUiThread(() -> ToastUtils.show(MyApp.getContext(), "歌词上传成功"));
                }
            }
            finish();
        });
    }
}
