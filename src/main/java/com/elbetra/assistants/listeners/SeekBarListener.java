/*
 * Gives empty bodies for all three SeekBar change callbacks, so a subclass overrides only the ones
 * it needs.
 */
package com.elbetra.assistants.listeners;

import android.widget.SeekBar;

/**
 * SeekBar简化监听器
 */
public abstract class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
