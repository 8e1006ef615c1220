/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PathSwitchTask, switches a ZSLayer to a checked media path (as FileSwitchTask does). */
package com.ObdeTix.box;

public class PathSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final FilePathChecker checker;
    private final boolean greenModel;
    private final OnSwitchStatusListener listener;

    public PathSwitchTask(ZSLayer layer, FilePathChecker checker, boolean greenModel, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.checker = checker;
        this.greenModel = greenModel;
        this.listener = listener;
    }

    @Override
    public void run() { FileSwitchTask.switchTo(layer, checker.path, listener, greenModel); }
}
