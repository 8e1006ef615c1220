package com.github.pelvenor.wheelview.contract;

import com.github.pelvenor.wheelview.widget.WheelView;

/**
 * On wheel change listener
 * */
public interface OnWheelChangedListener {
    /**
     * Callback when scroll finished
     *
     * @param wheelView The {@link WheelView} instance
     * */
    void onWheelLoopFinished(WheelView wheelView);

    /**
     * Callback when selected position changed
     *
     * @param wheelView The {@link WheelView} instance
     * @param position The selected position
     * */
    void onWheelSelected(WheelView wheelView, int position);

    /**
     * Callback when scroll state changed
     *
     * @param wheelView The {@link WheelView} instance
     * @param state The scroll state
     * */
    void onWheelScrollStateChanged(WheelView wheelView, int state);

    /**
     * Callback when wheel scrolled
     *
     * @param wheelView The {@link WheelView} instance
     * @param offset The scroll offset
     * */
    void onWheelScrolled(WheelView wheelView, int offset);
}
