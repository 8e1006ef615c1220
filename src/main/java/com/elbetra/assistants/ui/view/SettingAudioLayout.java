package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.ResourceRepository;

import java.io.File;

/**
 * The live screen's sound panel: a back row, then one row per audio selected in the audio
 * library; tapping a row plays it. While attached it is MyApp.settingAudioLayout, so the audio
 * library can refresh it after a change.
 */
public class SettingAudioLayout extends LinearLayout {

    private Runnable backListener;
    private MediaPlayer player;

    public SettingAudioLayout(Context context) {
        this(context, null);
    }

    public SettingAudioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBackListener(Runnable backListener) {
        this.backListener = backListener;
    }

    /** Rebuilds the rows from the selected audios. */
    public void refresh() {
        removeAllViews();
        TextView back = row("返回");
        back.setOnClickListener(v -> {
            if (backListener != null) backListener.run();
        });
        addView(back);
        for (AudioMaterialBean bean : ResourceRepository.getInstance().getSelectedAudioMaterials()) {
            String name = !TextUtils.isEmpty(bean.getRemarkName()) ? bean.getRemarkName()
                    : bean.getMp3Path() == null ? "" : new File(bean.getMp3Path()).getName();
            TextView item = row(name);
            item.setOnClickListener(v -> play(bean.getMp3Path()));
            addView(item);
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void play(String path) {
        stop();
        if (path == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyApp.settingAudioLayout = this;
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
        if (MyApp.settingAudioLayout == this) {
            MyApp.settingAudioLayout = null;
        }
    }
}
