/*
 * Extracts audio from an online video link. The entered URL goes to
 * MaterialModel.getNetVideoClearWater, the music URL in its result is downloaded into the music
 * folder, and the file is saved as a LayerEntity under parent id "music0" before the screen
 * closes. If a file with the same name is already in the folder, it is reused without downloading.
 * At start the clipboard is checked, and a link it holds can be pasted after the user confirms.
 * The loading dialog is dismissed on each error path and in onAddAudio.
 */
package com.elbetra.assistants.ui.live.audio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Patterns;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.WaterMarkBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MyTextWatcher;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.keboard.ClipboardUtils;
import com.elbetra.assistants.utils.keboard.KeyBroadUtils;
import com.faceunity.R;
import com.maning.updatelibrary.http.FileProgressCallback;
import com.dramerix.elbetra.assistant.databinding.ActivityChoiceNetVideoToMusicBinding;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择网络视频提取声音
 */
public class ChoiceNetVideoToMusicActivity extends BaseActivity {

    private ActivityChoiceNetVideoToMusicBinding bind;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChoiceNetVideoToMusicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityChoiceNetVideoToMusicBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        updateBtn(false);
        bind.etUrl.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button for more than 10 characters. onGetMusic still checks the text
                // itself.
                updateBtn(s != null && s.length() > 10);
            }
        });
        bind.tvGetMusic.setOnClickListener(v -> onGetMusic());
        bind.etUrl.postDelayed(this::showDialog, 50);
    }

    private void onGetMusic() {
        String url = bind.etUrl.getText().toString();
        if (!TextUtils.isEmpty(url) && url.length() >= 10 && url.startsWith("http")) {
            showLoadingDialog("正在提取");
            MaterialModel.getNetVideoClearWater(url, new ICallBack<WaterMarkBean>() {
                @Override
                public void onOk(WaterMarkBean data) {
                    // The loading dialog stays up through the download.
                    onDownMusic(data.getMusic());
                }

                @Override
                public void onErr(int code, String msg) {
                    ToastUtils.show(mAct, msg);
                    dismissLoadingDialog();
                }
            });
        } else {
            ToastUtils.show(mAct, "链接输入有误！");
        }
    }

    private void onDownMusic(String murl) {
        String name;
        try {
            name = murl.substring(murl.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
            name = System.currentTimeMillis() + ".mp3";
        }
        File musicFile = FileConfig.createFile(FileConfig.DIR_MUSIC, name);
        LogUtils.i("onDownMusic : " + name + " , " + musicFile.exists() + " ， " + murl);
        // An existing file with that name is registered again without downloading.
        if (musicFile.exists()) {
            onAddAudio(musicFile.getPath());
            return;
        }
        DownloadHelper.get().down(musicFile.getPath(), murl, "", new FileProgressCallback() {
            @Override
            public void onSuccess(String filePath) {
                ToastUtils.show(mAct, "提取成功");
                onAddAudio(filePath);
            }

            @Override
            public void onFailed(String errorMsg) {
                LogUtils.e("onFailed : " + errorMsg);
                ToastUtils.show(mAct, "提取失败");
                dismissLoadingDialog();
            }
        });
    }

    private void onAddAudio(String filePath) {
        dismissLoadingDialog();
        LayerEntity item = new LayerEntity();
        item.setPath(filePath);
        item.setIsSelect(false);
        item.setParentId("music0");
        // Names count the rows already under "music0". With three rows, the new name is the
        // current date in yyyyMMdd form followed by "-4".
        int number = SQLiteModel.getInstance().getLayerByParentIdDesc("music0").size();
        String name = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString() + "-" + (number + 1);
        item.setName(name);
        // Both ids come from the current time in milliseconds, read by separate calls.
        item.setLayerId(System.currentTimeMillis() + "");
        item.setId(System.currentTimeMillis());
        int localDuration = getLocalDuration(filePath);
        item.setDuration(localDuration);
        item.setDuration(localDuration);
        SQLiteModel.getInstance().add(item);
        notice();
    }

    /**
     * Returns the duration in milliseconds, or 0 when the source cannot be opened or the duration
     * metadata is missing, since parsing a null string throws and the exception is caught. The
     * retriever is released in every case.
     */
    public static int getLocalDuration(String path) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String tmp = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    public void notice() {
        // Closing the screen is the only step left, because the new row is already in the
        // database.
        runOnUiThread(() -> finish());
    }

    /**
     * Runs 50 ms after onCreate. Clipboard text containing "http" anywhere prompts a confirmation.
     * On OK, the first web URL matched by Patterns.WEB_URL goes into the field and the keyboard is
     * hidden, so any surrounding text is dropped. Any other clipboard content clears the field.
     */
    private void showDialog() {
        String content = ClipboardUtils.paste();
        LogUtils.i("content : " + content);
        if (TextUtils.isEmpty(content)) {
            bind.etUrl.setText("");
        } else if (content.contains("http")) {
            new CommDialog(mAct, "粘贴已复制的链接？", content).setDialogOkListener(o -> {
                Pattern patternContent = Patterns.WEB_URL;
                Matcher matcherContent = patternContent.matcher(content);
                if (matcherContent.find()) {
                    String group = matcherContent.group(0);
                    bind.etUrl.setText(group);
                    KeyBroadUtils.hide(mAct, bind.etUrl);
                }
            }).show();
        } else {
            bind.etUrl.setText("");
        }
    }

    /**
     * Keeps the enabled state, clickability and background colour in step with isCan.
     */
    private void updateBtn(boolean isCan) {
        bind.tvGetMusic.setEnabled(isCan);
        bind.tvGetMusic.setClickable(isCan);
        bind.tvGetMusic.getDelegate().setBackgroundColor(ColorUtils.getColor(isCan ? R.color.color_333333 : R.color.color_666666));
    }
}
