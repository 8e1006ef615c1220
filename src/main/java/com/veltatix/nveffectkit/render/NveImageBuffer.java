/*
 * Holds one frame as raw bytes plus its size, mirror flag, display rotation and Y/UV row pitches,
 * which the renderer reads for buffer input. An unset pitch of 0 falls back to a value derived
 * from the width, and copy duplicates the byte array and the size.
 */
package com.veltatix.nveffectkit.render;

public class NveImageBuffer {
    private byte[] data = null;
    private NveSize size = new NveSize(0, 0);
    private boolean mirror;
    private int displayRotation;
    private int rowPitchY;
    private int rowPitchUV;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public NveSize getSize() {
        return size;
    }

    public void setSize(NveSize videoSize) {
        this.size = videoSize;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
    }

    public int getRowPitchY() {
        // An unset Y pitch equals the width, for example 640 gives 640.
        if (size != null && rowPitchY == 0) {
            return size.getWidth();
        }
        return rowPitchY;
    }

    public void setRowPitchY(int rowPitchY) {
        this.rowPitchY = rowPitchY;
    }

    public int getRowPitchUV() {
        if(size != null && rowPitchUV == 0){
            // An unset UV pitch is the width rounded up to even, for example 641 gives 642.
            return (size.getWidth() + 1) / 2 * 2;
        }
        return rowPitchUV;
    }

    public void setRowPitchUV(int rowPitchUV) {
        this.rowPitchUV = rowPitchUV;
    }

    /**
     * The raw pitch fields are copied, so the copy keeps the same width-based fallbacks.
     */
    public NveImageBuffer copy() {
        NveImageBuffer nveImageBuffer = new NveImageBuffer();
        if (this.data != null) {
            byte[] tempData = new byte[this.data.length];
            System.arraycopy(this.data, 0, tempData, 0, this.data.length);
            nveImageBuffer.setData(tempData);
        }

        if (this.size != null) {
            nveImageBuffer.setSize(new NveSize(this.size.getWidth(), this.size.getHeight()));
        }

        nveImageBuffer.setMirror(this.mirror);
        nveImageBuffer.setDisplayRotation(this.displayRotation);
        nveImageBuffer.setRowPitchY(this.rowPitchY);
        nveImageBuffer.setRowPitchUV(this.rowPitchUV);
        return nveImageBuffer;
    }
}
