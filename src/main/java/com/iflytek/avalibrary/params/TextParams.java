/*
 * Groups the settings for a text request: request id, TTS, dispatch, VC and AIR settings, and an
 * NLP flag. It mirrors AudioParams, but carries TTS instead of ASR and has no audio chunk or
 * command list. Nothing here converts to JSON; the class only stores references and prints them in
 * toString.
 */
package com.iflytek.avalibrary.params;

public class TextParams {

    public String mRequestId;
    public AvatarParams.TTS mTTS;
    public AvatarParams.Dispatch mDispatch;
    public AvatarParams.VC mVC;
    public AvatarParams.AIR mAIR;
    /**
     * Defaults to false until setNlp is called.
     */
    public boolean mNlp;

    public AvatarParams.AIR getAIR() {
        return mAIR;
    }

    public AvatarParams.Dispatch getDispatch() {
        return mDispatch;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public AvatarParams.TTS getTTS() {
        return mTTS;
    }

    public AvatarParams.VC getVC() {
        return mVC;
    }

    public boolean isNlp() {
        return mNlp;
    }

    public void setAIR(AvatarParams.AIR air) {
        mAIR = air;
    }

    public void setDispatch(AvatarParams.Dispatch dispatch) {
        mDispatch = dispatch;
    }

    public void setNlp(boolean nlp) {
        mNlp = nlp;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setTTS(AvatarParams.TTS TTS) {
        mTTS = TTS;
    }

    public void setVC(AvatarParams.VC VC) {
        mVC = VC;
    }

    @Override
    public String toString() {
        return "TextParams{" +
                "mRequestId='" + mRequestId + '\'' +
                ", mNlp=" + mNlp +
                ", mDispatch=" + mDispatch +
                ", mTTS=" + mTTS +
                ", mVC=" + mVC +
                ", mAIR=" + mAIR +
                '}';
    }
}
