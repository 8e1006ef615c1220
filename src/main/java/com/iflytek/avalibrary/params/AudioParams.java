/*
 * Holds the settings for one audio request (request id, NLP flag, dispatch, VC, ASR and AIR
 * settings, a command list) plus the nested Audio chunk that carries the audio payload and its
 * format. Audio is the only part that converts to and from JSON, using the fixed keys declared on
 * it. Callers that know the avatar should serialize with toJsonObject(Avatar), which fills in an
 * unset sample rate. Callers that don't should use toJsonObject(), which writes every field as
 * stored. The outer class only groups references; it copies nothing and checks nothing.
 */
package com.iflytek.avalibrary.params;

import sdk.core.data.api.json.params.io.base.JsonConvertible;

import com.iflytek.avalibrary.utils.JSONPutUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioParams {

    public String mRequestId;
    public boolean mNlp;
    public AvatarParams.Dispatch mDispatch;
    public AvatarParams.VC mVC;
    public AvatarParams.ASR mASR;
    public AvatarParams.AIR mAIR;
    /**
     * Commands for this request; may be null, and the outer class never serializes it itself.
     */
    public List<CmdParams> mCmdList;
    public Audio mAudio;

    public AvatarParams.AIR getAIR() {
        return mAIR;
    }

    public AvatarParams.ASR getASR() {
        return mASR;
    }

    public Audio getAudio() {
        return mAudio;
    }

    public List<CmdParams> getCmdList() {
        return mCmdList;
    }

    public AvatarParams.Dispatch getDispatch() {
        return mDispatch;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public AvatarParams.VC getVC() {
        return mVC;
    }

    public boolean isNlp() {
        return mNlp;
    }

    public void setAIR(AvatarParams.AIR AIR) {
        mAIR = AIR;
    }

    public void setASR(AvatarParams.ASR ASR) {
        mASR = ASR;
    }

    public void setAudio(Audio audio) {
        mAudio = audio;
    }

    public void setCmdList(List<CmdParams> cmdList) {
        mCmdList = cmdList;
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

    public void setVC(AvatarParams.VC VC) {
        mVC = VC;
    }

    /**
     * One audio chunk with its format. The field defaults (encoding "raw", 1 channel, 16 bits,
     * sample rate 0) differ from the defaults that parseJson applies to missing keys.
     */
    public static class Audio extends BaseParams implements JsonConvertible{

        public static final String KEY_FRAME_SIZE = "frame_size";
        public static final String KEY_AUDIO = "audio";
        public static final String KEY_ENCODING = "encoding";
        public static final String KEY_SAMPLE_RATE = "sample_rate";
        public static final String KEY_CHANNELS = "channels";
        public static final String KEY_BIT_DEPTH = "bit_depth";
        public static final String KEY_STATUS = "status";
        public static final String KEY_SEQ = "seq";

        public String mAudio;
        public String mEncoding = "raw";
        /**
         * Zero means the rate is not set. Only toJsonObject(Avatar) replaces it; toJsonObject()
         * writes the 0 as it is.
         */
        public int mSampleRate = 0;
        public int mChannels = 1;
        public int mBitDepth = 16;
        public int mStatus = 0;
        public int mSeq = 0;
        public int mFrameSize = 0;

        public String getAudio() {
            return mAudio;
        }

        public int getBitDepth() {
            return mBitDepth;
        }

        public int getChannels() {
            return mChannels;
        }

        public String getEncoding() {
            return mEncoding;
        }

        public int getFrameSize() {
            return mFrameSize;
        }

        public int getSampleRate() {
            return mSampleRate;
        }

        public int getSeq() {
            return mSeq;
        }

        public int getStatus() {
            return mStatus;
        }

        /**
         * Malformed JSON is printed and ignored, so every field keeps its previous value.
         */
        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void setAudio(String audio) {
            mAudio = audio;
        }

        public void setBitDepth(int bitDepth) {
            mBitDepth = bitDepth;
        }

        public void setChannels(int channels) {
            mChannels = channels;
        }

        public void setEncoding(String encoding) {
            mEncoding = encoding;
        }

        public void setFrameSize(int frameSize) {
            mFrameSize = frameSize;
        }

        public void setSampleRate(int sampleRate) {
            mSampleRate = sampleRate;
        }

        public void setSeq(int seq) {
            mSeq = seq;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        /**
         * Writes all eight keyed fields exactly as stored, including a sample rate of 0.
         */
        @Override
        public JSONObject toJsonObject() {
            JSONObject rcd = new JSONObject();
            JSONPutUtil.putDataToJSONObject(rcd, KEY_AUDIO, mAudio);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_ENCODING, mEncoding);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_SAMPLE_RATE, mSampleRate);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_CHANNELS, mChannels);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_BIT_DEPTH, mBitDepth);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_STATUS, mStatus);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_SEQ, mSeq);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_FRAME_SIZE, mFrameSize);
            return rcd;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public String toString() {
            return "Audio{" +
                    "mAudio='" + mAudio + '\'' +
                    ", mEncoding='" + mEncoding + '\'' +
                    ", mSampleRate=" + mSampleRate +
                    ", mChannels=" + mChannels +
                    ", mBitDepth=" + mBitDepth +
                    ", mStatus=" + mStatus +
                    ", mSeq=" + mSeq +
                    ", mFrameSize=" + mFrameSize +
                    '}';
        }

        /**
         * Each field is replaced, whether or not its key is present. A missing encoding becomes
         * the empty string from optString rather than "raw". A missing sample rate becomes 16000,
         * not the field's default of 0. A missing channel count, bit depth, status, sequence or
         * frame size falls back to 1, 16, 0, 0 and 0.
         */
        @Override
        public void parseJson(JSONObject object) {
            mAudio = object.optString(KEY_AUDIO);
            mEncoding = object.optString(KEY_ENCODING);
            mSampleRate = object.optInt(KEY_SAMPLE_RATE,16000);
            mChannels = object.optInt(KEY_CHANNELS,1);
            mBitDepth = object.optInt(KEY_BIT_DEPTH,16);
            mStatus = object.optInt(KEY_STATUS,0);
            mSeq = object.optInt(KEY_SEQ,0);
            mFrameSize = object.optInt(KEY_FRAME_SIZE,0);
        }

        /**
         * Same output as toJsonObject() except for the sample rate, which is resolved from the
         * avatar when it is unset.
         */
        public JSONObject toJsonObject(AvatarParams.Avatar vms){
            JSONObject rcd = new JSONObject();
            JSONPutUtil.putDataToJSONObject(rcd, KEY_AUDIO, mAudio);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_ENCODING, mEncoding);
            // Example: mSampleRate 0 with an avatar whose getAudioFormat() is 2 writes 24000, and
            // any other format writes 16000. mSampleRate 0 with a null avatar writes 0. A non-zero
            // rate such as 8000 is always written unchanged.
            if ( mSampleRate == 0 && vms != null) {
                // unset sample rate: derive it from the avatar's audio format
                JSONPutUtil.putDataToJSONObject(rcd, KEY_SAMPLE_RATE, vms.getAudioFormat() == 2 ? 24000 : 16000);
            }else{
                JSONPutUtil.putDataToJSONObject(rcd, KEY_SAMPLE_RATE, mSampleRate);
            }
            JSONPutUtil.putDataToJSONObject(rcd, KEY_CHANNELS, mChannels);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_BIT_DEPTH, mBitDepth);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_STATUS, mStatus);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_SEQ, mSeq);
            JSONPutUtil.putDataToJSONObject(rcd, KEY_FRAME_SIZE, mFrameSize);
            return rcd;
        }
    }

    /**
     * Nested objects print through their own toString, so the output is only as detailed as
     * theirs.
     */
    @Override
    public String toString() {
        return "AudioParams{" +
                "mRequestId='" + mRequestId + '\'' +
                ", mNlp=" + mNlp +
                ", mDispatch=" + mDispatch +
                ", mVC=" + mVC +
                ", mASR=" + mASR +
                ", mAIR=" + mAIR +
                ", mCmdList=" + mCmdList +
                ", mAudio=" + mAudio +
                '}';
    }
}
