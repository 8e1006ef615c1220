/*
 * Holds preview state shared across the process between whoever supplies camera frames and the
 * thread that draws them: a preview flag, a front-camera flag and a queue holding at most 10 raw
 * frames. Turning preview off empties the queue, and a frame offered while 10 are already queued
 * is dropped instead of blocking.
 */
package com.elbetra.assistants.ui.live.camera.pre;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class LivePreModel {
    private static final AtomicBoolean isPreView = new AtomicBoolean();
    private static final AtomicBoolean isFrontCamera = new AtomicBoolean();
    private static final ArrayBlockingQueue<byte[]> nv12Queue = new ArrayBlockingQueue<byte[]>(10);

    public static boolean isPreView() {
        return isPreView.get();
    }

    public static void setPreView(boolean isPreView) {
        LivePreModel.isPreView.set(isPreView);
        if (!isPreView) {
            nv12Queue.clear();
        }
    }

    public static boolean isFrontCamera() {
        return isFrontCamera.get();
    }

    public static void setIsFrontCamera(boolean isFront) {
        LivePreModel.isFrontCamera.set(isFront);
    }

    public static void addData(byte[] nv21, boolean isFront) {
        // The camera flag is overwritten on every offer, even when the frame itself is dropped, so
        // the drawing thread reads the latest offer's camera.
        LivePreModel.isFrontCamera.set(isFront);
        // add on a full ArrayBlockingQueue throws, so a frame is only added while fewer than 10
        // are queued.
        if (nv12Queue.size() < 10) {
            nv12Queue.add(nv21);
        }
    }

    public static ArrayBlockingQueue<byte[]> getData() {
        return nv12Queue;
    }

    public static byte[] poll() {
        return nv12Queue.poll();
    }
}
