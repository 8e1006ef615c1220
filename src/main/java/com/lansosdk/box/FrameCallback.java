/*
 * Receives each extracted frame through onFrame and the end of extraction through onComplete.
 */
package com.lansosdk.box;

public interface FrameCallback {

    void onComplete();

    void onFrame(CachedFrame frame);

}
