/*
 * Video encoder formats with integer codes, flv as 1 and h264 as 2, plus a parser that defaults to
 * flv.
 */
package com.iflytek.avalibrary.constant.enums;

public enum VideoEncoderFormat {

    flv(1),
    h264(2)
    ;

    public int mVale;

    VideoEncoderFormat(int vale) {
        this.mVale = vale;
    }

    /**
     * Any code other than 1 or 2, such as 0, yields flv, never null.
     */
    public static VideoEncoderFormat parseValue(int vale) {
        if(flv.getVale() == vale) {
            return flv;
        }
        if(h264.getVale() == vale) {
            return h264;
        }

        return flv;
    }

    public int getVale() {
        return mVale;
    }

    @Override
    public String toString() {
        return "VideoEncoderFormat{" +
                "mVale=" + mVale +
                '}';
    }
}
