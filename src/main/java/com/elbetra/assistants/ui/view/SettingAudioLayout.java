package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.activity.AudioLibActivity;
import com.elbetra.assistants.ui.view.popuwindow.AudioSettingPopup;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.SoundEffectPlayer;

import java.io.File;

/**
 * The live screen's sound panel: a back row, an add row (AudioSettingPopup, whose first choice
 * opens the audio library), then one row per audio selected in the audio library; tapping a row
 * plays it through SoundEffectPlayer (assets or files, as AudioLibActivity.playAudio plays them).
 * While attached it is MyApp.settingAudioLayout, so the audio library can refresh it after a change.
 */
public class SettingAudioLayout extends LinearLayout {

    private Runnable backListener;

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
        TextView add = row("添加");
        add.setOnClickListener(v -> new com.lxj.xpopup1.XPopup.Builder(getContext()).atView(v).asCustom(
                new AudioSettingPopup(getContext(), (position, text) -> {
                    if (position == 0) getContext().startActivity(new Intent(getContext(), AudioLibActivity.class));
                })).show());
        addView(add);
        int index = 0;
        for (AudioMaterialBean bean : ResourceRepository.getInstance().getSelectedAudioMaterials()) {
            String name = !TextUtils.isEmpty(bean.getRemarkName()) ? bean.getRemarkName()
                    : bean.getMp3Path() == null ? "" : new File(bean.getMp3Path()).getName();
            TextView item = row(name);
            int slot = index++;
            item.setOnClickListener(v -> SoundEffectPlayer.getInstance().togglePlay(slot));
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyApp.settingAudioLayout = this;
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SoundEffectPlayer.getInstance().stop();
        if (MyApp.settingAudioLayout == this) {
            MyApp.settingAudioLayout = null;
        }
    }
}
