/*
 * Reports a task's start, its integer progress and a final result with an output path and message.
 */
package com.elbetra.assistants.ui.live.model;

/**
 * 回调
 */
public interface IZipCallBack {
    void onEnd( boolean result,  String outPath,  String msg);

    void onProgress(final int progress);

    void onStart();
}
