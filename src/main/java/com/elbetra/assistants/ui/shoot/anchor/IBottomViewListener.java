/*
 * Callbacks from the bottom shoot bar when recording starts and finishes.
 */
package com.elbetra.assistants.ui.shoot.anchor;

public interface IBottomViewListener {

    void onRecordComplete();
    void onRecordStart();
}
