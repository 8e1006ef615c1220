/*
 * Reads frames from a FrameSource at requested times and converts each one into a GL texture whose
 * id getResultId returns; the id is -1 until the first frame.
 */
package com.lansosdk.box;

/**
 * 帧提取器对象.
 */
public final class FrameSegmenterObject extends LSOObject {
    private FrameSource source;
    private int rotation;

    private Object frameLock = new Object();
    private volatile boolean closed = false;
    private FrameConverter converter = null;
    private byte[] frameBuffer = null;
    private int resultId = -1;

    public FrameSegmenterObject(FrameSource mediaObject) {
        this.source = mediaObject;
    }

    public final int getResultId() {
        return this.resultId;
    }

    /**
     * The first call sizes everything from the source: a buffer of width * height * 3 / 2 bytes
     * (1280 x 720 gives 1382400) and the rotation, which is captured once. Always returns true,
     * and needs the source, so it can't run after detachSource.
     */
    protected final boolean processFrame(long targetTimeUs) {
        if (this.converter == null) {
            final int width = this.source.getWidth();
            final int height = this.source.getHeight();
            this.converter = new FrameConverter(this.source.getSourceWidth(), this.source.getSourceHeight(), width, height);
            this.frameBuffer = LSOUtils.allocateBuffer(width * height * 3 / 2);
            this.rotation = this.source.getRotation();
            LSOUtils.initBuffer(this.frameBuffer, width, height);
        }
        this.source.readFrame(this.frameBuffer, targetTimeUs);
        // Rotates by 360 minus the source rotation, so 90 becomes 270 and 0 becomes 360.
        this.converter.convert(this.frameBuffer, 360 -this.rotation, false, true);
        this.converter.process();
        this.resultId = this.converter.getTextureId();
        return true;
    }

    protected final void detachSource() {
        this.source = null;
    }

}
