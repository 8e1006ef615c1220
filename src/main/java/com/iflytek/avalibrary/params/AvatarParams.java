/*
 * Holds the settings for an avatar session as nested sections (avatar with its stream, TTS with
 * its audio, subtitle, dispatch, VC, AIR, ASR, scene and payload) and converts them to and from
 * JSON. The outer object owns one optional instance of each section. It writes them under fixed
 * keys, either all at once or, through toJsonObject(String), only the subset a given command type
 * needs. Several sections use -1 as an unset marker that becomes a fixed default on output, and
 * several offer a merge overload that fills unset fields from another instance of the same
 * section. Parsing is lenient: a missing or non-object section is logged and left as a freshly
 * built default object, and missing scalars take the defaults passed to optInt or optString. Each
 * toJsonObject writes the section's own keys and then calls appendExtra from BaseParams.
 */
package com.iflytek.avalibrary.params;

import sdk.core.data.api.json.params.io.base.JsonConvertible;

import com.iflytek.avalibrary.constant.enums.BgScaleType;
import com.iflytek.avalibrary.utils.JSONPutUtil;
import com.iflytek.ys.core.util.common.ArrayUtils;
import com.iflytek.ys.core.util.common.StringUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Avatar 数字人参数
 */
public class AvatarParams extends BaseParams implements JsonConvertible {

    /**
     * Each section field below is public and optional. The outer serializers check every field for
     * null and pass null to JSONPutUtil for an absent section instead of calling its toJsonObject.
     */
    public Avatar mAvatar;

    public TTS mTTS;

    public Subtitle mSubtitle;

    public Dispatch mDispatch;

    public VC mVC;

    public AIR mAIR;

    public ASR mASR;

    public PayLoad mPayLoad;

    public Scene mScene;

    /**
     * Scene and PayLoad are held here, but neither toJsonObject overload in this class writes
     * them, so code that needs them must read them through these accessors.
     */
    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene mScene) {
        this.mScene = mScene;
    }

    public PayLoad getPayLoad() {
        return mPayLoad;
    }

    public void setPayLoad(PayLoad mPayLoad) {
        this.mPayLoad = mPayLoad;
    }

    public AIR getAIR() {
        return mAIR;
    }

    public void setAIR(AIR mAIR) {
        this.mAIR = mAIR;
    }

    public ASR getASR() {
        return mASR;
    }

    public void setASR(ASR mASR) {
        this.mASR = mASR;
    }

    /**
     * Top-level keys under which each section's JSON is nested. parseJson looks up the sections it
     * reads with these same constants, so renaming one changes both the written and the expected
     * key.
     */
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_TTS = "tts";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_AVATAR_DISPATCH = "avatar_dispatch";
    public static final String KEY_VC = "vc";
    public static final String KEY_AIR = "air";
    public static final String KEY_ASR = "asr";

    /**
     * Lists the seven serialized sections only; the payload and scene are not printed.
     */
    @Override
    public String toString() {
        return "AvatarParams{" +
                "mAvatar=" + mAvatar +
                ", mTTS=" + mTTS +
                ", mSubtitle=" + mSubtitle +
                ", mDispatch=" + mDispatch +
                ", mVC=" + mVC +
                ", mAIR=" + mAIR +
                ", mASR=" + mASR +
                '}';
    }

    /**
     * Avatar 初始化参数
     */
    public static class Avatar extends BaseParams implements JsonConvertible {

        /**
         * 默认宽度
         */
        public static final int DEFAULT_WIDTH = 720;

        /**
         * 默认高度
         */
        public static final int DEFAULT_HEIGHT = 1280;

        /**
         * JSON keys of the avatar object. The first ten, stream through audio_format, are written
         * by toJsonObject(); the rest are written only by the standard-mode overload.
         */
        public static final String KEY_STREAM = "stream";
        public static final String KEY_MASK_REGION = "mask_region";
        public static final String KEY_MOVE_H = "move_h";
        public static final String KEY_MOVE_V = "move_v";
        public static final String KEY_SCALE = "scale";
        public static final String KEY_VAD_MODE = "vad_mode";
        public static final String KEY_AVATAR_ID = "avatar_id";
        public static final String KEY_WIDTH = "width";
        public static final String KEY_HEIGHT = "height";
        public static final String KEY_AUDIO_FORMAT = "audio_format";
        public static final String KEY_ANCHOR_TYPE = "anchor_type";
        public static final String KEY_BG_TYPE = "bg_type";
        public static final String KEY_BG_DATA = "bg_data";
        public static final String KEY_SILENT_BS = "silent_bs";
        public static final String KEY_SILENT_DIM = "bs_dim";
        public static final String KEY_BS_DIM = "bs_dim";
        public static final String KEY_BG_SCALE_TYPE = "bg_scale_type";

        /**
         * Null by default, in which case toJsonObject passes null for the stream key. After
         * parseJson, this field always holds a Stream instance, even when the key was missing.
         */
        public Stream mStream;
        public String mMaskRegion;
        public int mMoveH = 0;
        public int mMoveV = 0;
        /**
         * The field default is 1.0, but parseJson falls back to 0.0 when "scale" is absent, so a
         * parsed object without that key differs from a freshly built one.
         */
        public double mScale = 1.0;
        public int mVadMode = 0;
        public String mAvatarId;
        public int mWidth = DEFAULT_WIDTH;
        public int mHeight = DEFAULT_HEIGHT;
        /**
         * TTS.toJsonObject(TTS, Avatar) reads this value when no sample rate is set anywhere. The
         * value 2 selects 24000, and any other value selects 16000.
         */
        public int mAudioFormat = 1;
        //追加stream协议所要的参数
        public int mAnchorType = 0;
        /**
         * Background fields are sent only in standard mode. mBgType starts as "res_id", and
         * mBgData stays null until it is set.
         */
        public String mBgType = "res_id";
        public String mBgData;
        /**
         * The default of 40 equals the number of floats the constructor places in the silent list.
         * It is written on its own and is never compared with the list's real length.
         */
        public int mBsDim = 40;

        /**
         * In standard mode the enum value is passed to JSONPutUtil as it is, not converted to a
         * string in this class.
         */
        public BgScaleType mBgScaleType = BgScaleType.FIT_CENTER;

        public String getAvatarImgEncode() {
            return mAvatarImgEncode;
        }

        public void setAvatarImgEncode(String avatarImgEncode) {
            this.mAvatarImgEncode = avatarImgEncode;
        }

        public String getAvatarImgUrl() {
            return mAvatarImgUrl;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.mAvatarImgUrl = avatarImgUrl;
        }

        /**
         * These start empty rather than null. Neither avatar serializer writes them, so they
         * travel only through their accessors and toString.
         */
        public String mAvatarImgEncode = "";
        public String mAvatarImgUrl = "";

        public int getAnchorType() {
            return mAnchorType;
        }

        public void setAnchorType(int mAnchorType) {
            this.mAnchorType = mAnchorType;
        }

        public String getBgType() {
            return mBgType;
        }

        public void setBgType(String mBgType) {
            this.mBgType = mBgType;
        }

        public String getBgData() {
            return mBgData;
        }

        public void setBgData(String mBgData) {
            this.mBgData = mBgData;
        }

        public int getBsDim() {
            return mBsDim;
        }

        public void setBsDim(int mBsDim) {
            this.mBsDim = mBsDim;
        }

        /**
         * Returns the packed little-endian form built by setSilentBsList, or whatever
         * setSilentBsByte stored last. The stored array itself is returned, not a copy.
         */
        public byte[] getSilentBsByte() {
            return mSilentBsByte;
        }

        /**
         * This float list and mSilentBsByte are two forms of the same values. Only setSilentBsList
         * keeps them in step; setSilentBsByte changes the bytes alone.
         */
        public List<Float> mSilentBsList;

        public List<Float> getSilentBsList() {
            return mSilentBsList;
        }

        /**
         * Replaces only the byte form. The float list, and therefore the standard-mode silent_bs
         * array, still reflect the earlier list.
         */
        public void setSilentBsByte(byte[] mSilentBsByte) {
            this.mSilentBsByte = mSilentBsByte;
        }

        public byte[] mSilentBsByte;

        //给一个默认的静音参数
        public Avatar() {
            // Builds the 40-value default list and routes it through setSilentBsList so that the
            // byte form is filled as well. Assigning the field directly would leave mSilentBsByte
            // null on a new object.
            List<Float> silentBS = new ArrayList<>();
            Collections.addAll(silentBS, 0.6596603F, 1.1478956F, 0.78506315F, 1.1059479F, 0.9225499F, 1.0643053F, 1.0032599F, 1.075643F, 1.0810248F, 1.065619F
                    , 1.2188474F, 1.1062658F, 1.3323997F, 1.1684079F, 1.2240335F, 1.2511559F, 1.1144714F, 1.2966162F, 0.99853945F, 1.3002052F
                    , 0.88316715F, 1.2872558F, 0.77952605F, 1.2358917F, 0.6969044F, 1.1462152F, 0.8899029F, 1.1530721F, 1.0016804F, 1.1764319F
                    , 1.1122615F, 1.1592356F, 1.3114855F, 1.163351F, 1.1190504F, 1.1625191F, 0.99909663F, 1.1723186F, 0.8794711F, 1.1585261F);
            setSilentBsList(silentBS);
        }

        /**
         * The list is kept by reference, but the byte array is a snapshot. Later edits to the list
         * appear in the standard-mode silent_bs output, yet not in mSilentBsByte until this setter
         * runs again.
         */
        public void setSilentBsList(List<Float> mSilentBsList) {
            this.mSilentBsList = mSilentBsList;
            // When ArrayUtils.isEmpty reports the list empty, the list field has already been
            // replaced, but mSilentBsByte keeps its previous contents.
            if (ArrayUtils.isEmpty(mSilentBsList)) {
                return;
            }
            // Each float takes 4 bytes, so the default 40-value list yields a 160-byte array.
            byte[] shortBytes = new byte[4 * this.mSilentBsList.size()];
            ByteBuffer byteBuffer = ByteBuffer.wrap(shortBytes);
            // Little-endian order puts the least significant byte of each float's IEEE 754 bit
            // pattern first. Any reader of mSilentBsByte must use the same order to recover the
            // values.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.clear();
            // putFloat advances the buffer position by 4 on each call, so value i lands in bytes
            // 4*i to 4*i+3. For example, the third value fills bytes 8 to 11.
            for (int i = 0; i < this.mSilentBsList.size(); i++) {
                byteBuffer.putFloat(this.mSilentBsList.get(0 + i));
            }
            // The buffer wraps this array, so the written bytes are already in it and the buffer
            // itself can be dropped.
            this.mSilentBsByte = shortBytes;
        }

        public BgScaleType getBgScaleType() {
            return mBgScaleType;
        }

        public void setBgScaleType(BgScaleType bgScaleType) {
            mBgScaleType = bgScaleType;
        }

        /**
         * The byte form is printed through Arrays.toString, so a default object prints 160 signed
         * byte values after its 40 floats.
         */
        @Override
        public String toString() {
            return "Avatar{" +
                    "mStream=" + mStream +
                    ", mMaskRegion='" + mMaskRegion + '\'' +
                    ", mMoveH=" + mMoveH +
                    ", mMoveV=" + mMoveV +
                    ", mScale=" + mScale +
                    ", mVadMode=" + mVadMode +
                    ", mAvatarId='" + mAvatarId + '\'' +
                    ", mWidth=" + mWidth +
                    ", mHeight=" + mHeight +
                    ", mAudioFormat=" + mAudioFormat +
                    ", mAnchorType=" + mAnchorType +
                    ", mBgType=" + mBgType +
                    ", mBgData=" + mBgData +
                    ", mBsDim=" + mBsDim +
                    ", mBgScaleType=" + mBgScaleType +
                    ", mAvatarImgEncode=" + mAvatarImgEncode +
                    ", mAvatarImgUrl=" + mAvatarImgUrl +
                    ", mSilentBsList=" + mSilentBsList +
                    ", mSilentBsByte=" + Arrays.toString(mSilentBsByte) +
                    '}';
        }

        public Stream getStream() {
            return mStream;
        }

        public void setStream(Stream stream) {
            this.mStream = stream;
        }

        public String getMaskRegion() {
            return mMaskRegion;
        }

        public void setMaskRegion(String mMaskRegion) {
            this.mMaskRegion = mMaskRegion;
        }

        public int getMoveH() {
            return mMoveH;
        }

        public void setMoveH(int mMoveH) {
            this.mMoveH = mMoveH;
        }

        public int getMoveV() {
            return mMoveV;
        }

        public void setMoveV(int mMoveV) {
            this.mMoveV = mMoveV;
        }

        public double getScale() {
            return mScale;
        }

        public void setScale(double mScale) {
            this.mScale = mScale;
        }

        public int getVadMode() {
            return mVadMode;
        }

        public void setVadMode(int mVadMode) {
            this.mVadMode = mVadMode;
        }

        public String getAvatarId() {
            return mAvatarId;
        }

        public void setAvatarId(String mAvatarId) {
            this.mAvatarId = mAvatarId;
        }

        public int getWidth() {
            return mWidth;
        }

        public void setWidth(int mWidth) {
            this.mWidth = mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public void setHeight(int mHeight) {
            this.mHeight = mHeight;
        }

        public int getAudioFormat() {
            return mAudioFormat;
        }

        public void setAudioFormat(int mAudioFormat) {
            this.mAudioFormat = mAudioFormat;
        }

        /**
         * Writes only the ten base avatar keys. The stream becomes a nested object built by
         * Stream.toJsonObject, which appends that stream's own extras. The fields added for the
         * stream protocol are left to toJsonObject(true).
         */
        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_STREAM, mStream == null ? null : mStream.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_MASK_REGION, mMaskRegion);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_MOVE_H, mMoveH);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_MOVE_V, mMoveV);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SCALE, mScale);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VAD_MODE, mVadMode);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR_ID, mAvatarId);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_WIDTH, mWidth);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_HEIGHT, mHeight);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO_FORMAT, mAudioFormat);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        /**
         * A string that is not a valid JSON object is logged and ignored, which leaves every field
         * unchanged.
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

        /**
         * Reads only the ten base keys. Anchor type, background, bs_dim, the silent values and the
         * scale type are never restored from JSON and keep their current values.
         */
        @Override
        public void parseJson(JSONObject jsonObject) {
            try {
                // The Stream is created before the lookup. When "stream" is missing or is not an
                // object, getJSONObject throws and the error is logged. mStream is then left as a
                // Stream with its field defaults: xrtc, 25, 2000 and 0.
                mStream = new Stream();
                mStream.parseJson(jsonObject.getJSONObject(KEY_STREAM));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optString returns an empty string rather than null for a missing key, so the mask
            // region and the avatar id come back that way when absent.
            mMaskRegion = jsonObject.optString(KEY_MASK_REGION);
            mMoveH = jsonObject.optInt(KEY_MOVE_H, 0);
            mMoveV = jsonObject.optInt(KEY_MOVE_V, 0);
            mScale = jsonObject.optDouble(KEY_SCALE, 0.0);
            mVadMode = jsonObject.optInt(KEY_VAD_MODE, 0);
            mAvatarId = jsonObject.optString(KEY_AVATAR_ID);
            // Width and height fall back to 720 and 1280, and audio format falls back to 1,
            // matching the field defaults.
            mWidth = jsonObject.optInt(KEY_WIDTH, DEFAULT_WIDTH);
            mHeight = jsonObject.optInt(KEY_HEIGHT, DEFAULT_HEIGHT);
            mAudioFormat = jsonObject.optInt(KEY_AUDIO_FORMAT, 1);
        }

        /**
         * With standarMode false this gives the same result as toJsonObject(). With true it adds
         * the stream-protocol fields on top of that finished object.
         */
        public JSONObject toJsonObject(boolean standarMode) {
            if (!standarMode) {
                return toJsonObject();
            }
            JSONObject temp = toJsonObject();
            // The anchor, background and bs_dim keys are put after the base object is complete, so
            // they are added after its extras.
            JSONPutUtil.putDataToJSONObject(temp, KEY_ANCHOR_TYPE, mAnchorType);
            JSONPutUtil.putDataToJSONObject(temp, KEY_BG_TYPE, mBgType);
            JSONPutUtil.putDataToJSONObject(temp, KEY_BG_DATA, mBgData);
            JSONPutUtil.putDataToJSONObject(temp, KEY_SILENT_DIM, mBsDim);
            JSONPutUtil.putDataToJSONObject(temp, KEY_BS_DIM, mBsDim);
            // The silent values go out as a JSON array of numbers in list order, read from
            // mSilentBsList rather than from the byte form. The list must be non-null here; the
            // constructor ensures this unless setSilentBsList(null) was called.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mSilentBsList.size(); i++) {
                jsonArray.put(mSilentBsList.get(i));
            }
            JSONPutUtil.putDataToJSONObject(temp, KEY_SILENT_BS, jsonArray);
            JSONPutUtil.putDataToJSONObject(temp, KEY_BG_SCALE_TYPE, mBgScaleType);
            return temp;
        }
    }

    /**
     * Stream settings nested inside the avatar object under the "stream" key.
     */
    public static class Stream extends BaseParams implements JsonConvertible {

        public static final String KEY_PROTOCOL = "protocol";
        public static final String KEY_FPS = "fps";
        public static final String KEY_BITRATE = "bitrate";
        public static final String KEY_ALPHA = "alpha";

        /**
         * These field defaults apply only to objects built in code. parseJson turns a missing
         * protocol into an empty string, while fps, bitrate and alpha fall back to the same
         * numbers as these fields.
         */
        public String mProtocol = "xrtc";
        public int mFps = 25;
        public int mBitrate = 2000;

        /**
         * AvatarParams.isBgAlpha treats only the value 1 as enabled; every other value, 2
         * included, counts as off.
         */
        public int mAlpha = 0;

        public String getProtocol() {
            return mProtocol;
        }

        public void setProtocol(String mProtocol) {
            this.mProtocol = mProtocol;
        }

        public int getFps() {
            return mFps;
        }

        public void setFps(int mFps) {
            this.mFps = mFps;
        }

        public int getBitrate() {
            return mBitrate;
        }

        public void setBitrate(int mBitrate) {
            this.mBitrate = mBitrate;
        }

        public int getAlpha() {
            return mAlpha;
        }

        public void setAlpha(int alpha) {
            this.mAlpha = alpha;
        }

        /**
         * All four keys are written as stored; this section has no unset marker.
         */
        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_PROTOCOL, mProtocol);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_FPS, mFps);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_BITRATE, mBitrate);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ALPHA, mAlpha);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public String toString() {
            return "Stream{" +
                    "mProtocol='" + mProtocol + '\'' +
                    ", mFps=" + mFps +
                    ", mBitrate=" + mBitrate +
                    ", mAlpha=" + mAlpha +
                    '}';
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            mProtocol = jsonObject.optString(KEY_PROTOCOL);
            mFps = jsonObject.optInt(KEY_FPS, 25);
            mBitrate = jsonObject.optInt(KEY_BITRATE, 2000);
            mAlpha = jsonObject.optInt(KEY_ALPHA, 0);
        }
    }

    /**
     * TTS 合成参数
     */
    public static class TTS extends BaseParams implements JsonConvertible {

        /**
         * Keys of the TTS object; "audio" holds a nested Audio object.
         */
        public static final String KEY_VCN = "vcn";
        public static final String KEY_SPEED = "speed";
        public static final String KEY_PITCH = "pitch";
        public static final String KEY_VOLUME = "volume";
        public static final String KEY_AUDIO = "audio";

        public String mVcn;
        /**
         * -1 marks speed, pitch and volume as unset. toJsonObject writes 50 for an unset value,
         * and the merge overload first tries the other TTS's value.
         */
        public int mSpeed = -1;
        public int mPitch = -1;
        public int mVolume = -1;

        /**
         * Null by default, in which case toJsonObject passes null for the audio key.
         */
        public Audio mAudio;

        public String getVcn() {
            return mVcn;
        }

        public void setVcn(String vcn) {
            this.mVcn = vcn;
        }

        public int getSpeed() {
            return mSpeed;
        }

        public void setSpeed(int mSpeed) {
            this.mSpeed = mSpeed;
        }

        public int getPitch() {
            return mPitch;
        }

        public void setPitch(int mPitch) {
            this.mPitch = mPitch;
        }

        public int getVolume() {
            return mVolume;
        }

        public void setVolume(int mVolume) {
            this.mVolume = mVolume;
        }

        public Audio getAudio() {
            return mAudio;
        }

        public void setAudio(Audio mAudio) {
            this.mAudio = mAudio;
        }

        @Override
        public String toString() {
            return "TTS{" +
                    "mVcn='" + mVcn + '\'' +
                    ", mSpeed=" + mSpeed +
                    ", mPitch=" + mPitch +
                    ", mVolume=" + mVolume +
                    ", mAudio=" + mAudio +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VCN, mVcn);
            // Example: a new TTS with only setSpeed(70) called writes speed 70, pitch 50 and
            // volume 50.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SPEED, mSpeed == -1 ? 50 : mSpeed);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_PITCH, mPitch == -1 ? 50 : mPitch);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOLUME, mVolume == -1 ? 50 : mVolume);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO, mAudio == null ? null : mAudio.toJsonObject());

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Missing speed, pitch or volume parse as 50 rather than -1. A parsed TTS therefore counts
         * them as unset in the merge overload only if the JSON itself holds -1.
         */
        @Override
        public void parseJson(JSONObject jsonObject) {
            mVcn = jsonObject.optString(KEY_VCN);
            mSpeed = jsonObject.optInt(KEY_SPEED, 50);
            mPitch = jsonObject.optInt(KEY_PITCH, 50);
            mVolume = jsonObject.optInt(KEY_VOLUME, 50);

            try {
                // As with the avatar's stream, the Audio is created first. A missing "audio"
                // object therefore leaves an Audio with sample rate 0, which serializes as 16000.
                mAudio = new Audio();
                mAudio.parseJson(jsonObject.getJSONObject(KEY_AUDIO));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the TTS object for a request by taking each field from this instance when it is
         * set and otherwise from ttsInfo. With ttsInfo null it falls back to toJsonObject(), and
         * avatarInfo is ignored.
         */
        public JSONObject toJsonObject(TTS ttsInfo, Avatar avatarInfo) {

            if (ttsInfo == null) {
                return toJsonObject();
            }

            JSONObject jsonObject = new JSONObject();

            // vcn counts as unset when StringUtils.isEmpty says so. ttsInfo's vcn is then written
            // as it is, even if it is empty too.
            if (StringUtils.isEmpty(mVcn)) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VCN, ttsInfo.getVcn());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VCN, mVcn);
            }
            // Example: this speed -1 with ttsInfo speed 60 writes 60. Both -1 writes 50. This
            // speed 80 writes 80 whatever ttsInfo holds. Pitch and volume follow the same rule.
            if (mSpeed == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SPEED, ttsInfo.getSpeed() == -1 ? 50 : ttsInfo.getSpeed());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SPEED, mSpeed);
            }
            if (mPitch == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_PITCH, ttsInfo.getPitch() == -1 ? 50 : ttsInfo.getPitch());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_PITCH, mPitch);
            }
            if (mVolume == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOLUME, ttsInfo.getVolume() == -1 ? 50 : ttsInfo.getVolume());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOLUME, mVolume);
            }
            // Audio is chosen in three steps: this instance's audio if its sample rate is
            // non-zero, otherwise ttsInfo's under the same test, otherwise a rate derived from the
            // avatar. A sample rate of 0 counts as unset even when an Audio object exists.
            if (mAudio != null && mAudio.mSampleRate != 0) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO, mAudio.toJsonObject());
            } else if (ttsInfo.getAudio() != null && ttsInfo.getAudio().getSampleRate() != 0) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO, ttsInfo.getAudio().toJsonObject());
            } else {
                if (avatarInfo != null) {
                    Audio audio = new Audio();
                    // Example: avatar audio format 2 gives sample_rate 24000, while format 1 (the
                    // default) or any other value gives 16000.
                    audio.setSampleRate(avatarInfo.getAudioFormat() == 2 ? 24000 : 16000);
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO, audio.toJsonObject());
                } else {
                    // Without an avatar a blank Audio is written, and its rate of 0 becomes 16000
                    // in Audio.toJsonObject.
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO, new Audio().toJsonObject());
                }
            }

            appendExtra(jsonObject);

            return jsonObject;
        }
    }

    /**
     * Audio settings nested in the TTS object; only the sample rate is modelled.
     */
    public static class Audio extends BaseParams implements JsonConvertible {

        public static final String KEY_SAMPLE_RATE = "sample_rate";

        /**
         * 0 means unset. toJsonObject writes 16000 for it, and the TTS merge overload passes over
         * an Audio that holds 0.
         */
        public int mSampleRate = 0;

        public int getSampleRate() {
            return mSampleRate;
        }

        public void setSampleRate(int mSampleRate) {
            this.mSampleRate = mSampleRate;
        }

        @Override
        public String toString() {
            return "Audio{" +
                    "mSampleRate=" + mSampleRate +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SAMPLE_RATE, mSampleRate == 0 ? 16000 : mSampleRate);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            // A missing key parses as 16000, so a parsed Audio counts as set in the TTS merge
            // unless the JSON itself holds 0.
            mSampleRate = jsonObject.optInt(KEY_SAMPLE_RATE, 16000);
        }
    }

    /**
     * 字幕合成参数
     */
    public static class Subtitle extends BaseParams implements JsonConvertible {

        /**
         * The key "subtitle" is also used inside the subtitle object for the int flag, so the full
         * output nests a subtitle value within the subtitle section.
         */
        public static final String KEY_SUBTITLE = "subtitle";
        public static final String KEY_FONT_COLOR = "font_color";

        public int mSubtitle = 0;
        /**
         * "#FFFFFF" is both the field default and the parse fallback, so a missing font_color
         * round-trips to the same value.
         */
        public String mFontColor = "#FFFFFF";

        public int getSubtitle() {
            return mSubtitle;
        }

        public void setSubtitle(int subtitle) {
            this.mSubtitle = subtitle;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public void setFontColor(String fontColor) {
            this.mFontColor = fontColor;
        }

        @Override
        public String toString() {
            return "Subtitle{" +
                    "mSubtitle=" + mSubtitle +
                    ", mFontColor='" + mFontColor + '\'' +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SUBTITLE, mSubtitle);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_FONT_COLOR, mFontColor);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            mSubtitle = jsonObject.optInt(KEY_SUBTITLE, 0);
            mFontColor = jsonObject.optString(KEY_FONT_COLOR, "#FFFFFF");
        }
    }

    /**
     * AVATAR 调度参数
     */
    public static class Dispatch extends BaseParams implements JsonConvertible {

        /**
         * Keys of the dispatch object, which the outer object writes under "avatar_dispatch".
         */
        public static final String KEY_INTERACTIVE_MODE = "interactive_mode";
        public static final String KEY_AUDIO_MODE = "audio_mode";
        public static final String KEY_TARGET_TYPE = "target_type";
        public static final String KEY_CONTENT_ANALYSIS = "content_analysis";

        /**
         * -1 marks interactive mode, audio mode and content analysis as unset. The target type
         * string is treated as unset when StringUtils.isEmpty reports it empty.
         */
        public int mInteractiveMode = -1;
        public int mAudioMode = -1;
        public String mTargetType;
        public int mContentAnalysis = -1;

        public int getInteractiveMode() {
            return mInteractiveMode;
        }

        public void setInteractiveMode(int interactiveMode) {
            this.mInteractiveMode = interactiveMode;
        }

        public int getAudioMode() {
            return mAudioMode;
        }

        public void setAudioMode(int audioMode) {
            this.mAudioMode = audioMode;
        }

        public String getTargetType() {
            return mTargetType;
        }

        public void setTargetType(String targetType) {
            this.mTargetType = targetType;
        }

        public int getContentAnalysis() {
            return mContentAnalysis;
        }

        public void setContentAnalysis(int contentAnalysis) {
            this.mContentAnalysis = contentAnalysis;
        }

        @Override
        public String toString() {
            return "Dispatch{" +
                    "mInteractiveMode=" + mInteractiveMode +
                    ", mAudioMode=" + mAudioMode +
                    ", mTargetType='" + mTargetType + '\'' +
                    ", mContentAnalysis='" + mContentAnalysis + '\'' +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_INTERACTIVE_MODE, mInteractiveMode == -1 ? 0 : mInteractiveMode);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO_MODE, mAudioMode == -1 ? 0 : mAudioMode);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TARGET_TYPE, mTargetType);
            // Unlike the two modes above, content_analysis is written as stored, so an unset value
            // appears as -1. The command overload maps -1 to 0 for this key.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, mContentAnalysis);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            // audio_mode falls back to 1 when missing, while the other ints fall back to 0. After
            // parsing, a field therefore defers to a fallback Dispatch only if the JSON itself
            // held -1.
            mInteractiveMode = jsonObject.optInt(KEY_INTERACTIVE_MODE, 0);
            mAudioMode = jsonObject.optInt(KEY_AUDIO_MODE, 1);
            mTargetType = jsonObject.optString(KEY_TARGET_TYPE);
            mContentAnalysis = jsonObject.optInt(KEY_CONTENT_ANALYSIS, 0);
        }

        /**
         * Emits only the dispatch keys that belong to cmdOption. Where a branch allows it, an
         * unset field of this instance is filled from the dispatch argument, and any value still
         * -1 becomes 0.
         */
        public JSONObject toJsonObject(String cmdOption, Dispatch dispatch) {
            JSONObject jsonObject = new JSONObject();

            // text_driver writes interactive_mode and content_analysis, both with fallback.
            // Example: this interactive mode -1 with fallback 2 writes 2; both -1 writes 0.
            if ("text_driver".equals(cmdOption)) {
                if (mInteractiveMode == -1 && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_INTERACTIVE_MODE, dispatch.getInteractiveMode() == -1 ? 0 : dispatch.getInteractiveMode());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_INTERACTIVE_MODE, mInteractiveMode == -1 ? 0 : mInteractiveMode);
                }
                if (mContentAnalysis == -1 && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, dispatch.getContentAnalysis() == -1 ? 0 : dispatch.getContentAnalysis());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, mContentAnalysis == -1 ? 0 : mContentAnalysis);
                }

            } else if ("audio_driver".equals(cmdOption)) {
                // audio_driver writes audio_mode and target_type, both with fallback. An empty
                // target type takes the fallback's string as it is.
                if (mAudioMode == -1 && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO_MODE, dispatch.getAudioMode() == -1 ? 0 : dispatch.getAudioMode());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO_MODE, mAudioMode == -1 ? 0 : mAudioMode);
                }
                if (StringUtils.isEmpty(mTargetType) && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TARGET_TYPE, dispatch.getTargetType());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TARGET_TYPE, mTargetType);
                }

            } else if ("text_interact".equals(cmdOption)) {
                // text_interact takes interactive_mode from this instance only, without fallback,
                // and then content_analysis with fallback.
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_INTERACTIVE_MODE, mInteractiveMode == -1 ? 0 : mInteractiveMode);
                if (mContentAnalysis == -1 && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, dispatch.getContentAnalysis() == -1 ? 0 : dispatch.getContentAnalysis());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, mContentAnalysis == -1 ? 0 : mContentAnalysis);
                }

            } else if ("audio_interact".equals(cmdOption)) {
                // audio_interact takes both modes and the target type from this instance only;
                // only content_analysis consults the fallback.
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_INTERACTIVE_MODE, mInteractiveMode == -1 ? 0 : mInteractiveMode);
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AUDIO_MODE, mAudioMode == -1 ? 0 : mAudioMode);
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TARGET_TYPE, mTargetType);
                if (mContentAnalysis == -1 && dispatch != null) {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, dispatch.getContentAnalysis() == -1 ? 0 : dispatch.getContentAnalysis());
                } else {
                    JSONPutUtil.putDataToJSONObject(jsonObject, KEY_CONTENT_ANALYSIS, mContentAnalysis == -1 ? 0 : mContentAnalysis);
                }
            } else {
                // Any other command, including null, since equals is called on the literal, yields
                // the full dispatch object.
                jsonObject = toJsonObject();
            }

            appendExtra(jsonObject);

            return jsonObject;
        }
    }

    /**
     * VC 参数
     */
    public static class VC extends BaseParams implements JsonConvertible {

        /**
         * Keys of the VC object.
         */
        public static final String KEY_VC = "vc";
        public static final String KEY_VOICE_NAME = "voice_name";

        /**
         * -1 marks vc as unset, and it is written as 0. The voice name is treated as unset when
         * StringUtils.isEmpty reports it empty.
         */
        public int mVC = -1;
        public String mVoiceName;

        public int getVC() {
            return mVC;
        }

        public void setVC(int VC) {
            this.mVC = VC;
        }

        public String getVoiceName() {
            return mVoiceName;
        }

        public void setVoiceName(String voiceName) {
            this.mVoiceName = voiceName;
        }

        @Override
        public String toString() {
            return "VC{" +
                    "mVC=" + mVC +
                    ", mVoiceName='" + mVoiceName + '\'' +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, mVC == -1 ? 0 : mVC);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOICE_NAME, mVoiceName);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            // A missing vc parses as 0, so a parsed VC defers to the merge argument only if the
            // JSON held -1. A missing voice name parses as an empty string.
            mVC = jsonObject.optInt(KEY_VC, 0);
            mVoiceName = jsonObject.optString(KEY_VOICE_NAME);
        }

        /**
         * Merge overload: vc and the voice name come from this instance when set, otherwise from
         * vcInfo, and with vcInfo null it returns toJsonObject(). Example: this vc -1 with vcInfo
         * vc 1 writes 1; both -1 writes 0.
         */
        public JSONObject toJsonObject(VC vcInfo) {
            if (vcInfo == null) {
                return toJsonObject();
            }

            JSONObject jsonObject = new JSONObject();

            if (mVC == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, vcInfo.getVC() == -1 ? 0 : vcInfo.getVC());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, mVC);
            }

            if (StringUtils.isEmpty(mVoiceName)) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOICE_NAME, vcInfo.getVoiceName());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VOICE_NAME, mVoiceName);
            }

            appendExtra(jsonObject);

            return jsonObject;
        }
    }

    /**
     * AIR 参数
     */
    public static class AIR extends BaseParams implements JsonConvertible {

        /**
         * Keys of the AIR object.
         */
        public static final String KEY_AIR = "air";
        public static final String KEY_ADD_NONSEMANTIC = "add_nonsemantic";

        /**
         * -1 marks both ints as unset, and either one is written as 0 when no other value is
         * found.
         */
        public int mAir = -1;
        public int mAddNonSemantic = -1;

        public int getAir() {
            return mAir;
        }

        public void setAir(int air) {
            this.mAir = air;
        }

        public int getAddNonSemantic() {
            return mAddNonSemantic;
        }

        public void setAddNonSemantic(int addNonSemantic) {
            this.mAddNonSemantic = addNonSemantic;
        }

        @Override
        public String toString() {
            return "AIR{" +
                    "mAir=" + mAir +
                    ", mAddNonSemantic=" + mAddNonSemantic +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAir == -1 ? 0 : mAir);
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ADD_NONSEMANTIC, mAddNonSemantic == -1 ? 0 : mAddNonSemantic);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            // Both keys parse to 0 when missing, so a parsed AIR never counts as unset in the
            // merge unless the JSON held -1.
            mAir = jsonObject.optInt(KEY_AIR, 0);
            mAddNonSemantic = jsonObject.optInt(KEY_ADD_NONSEMANTIC, 0);
        }

        /**
         * Merge overload: each field comes from this instance unless it is -1, then from airInfo,
         * then 0. Example: this add_nonsemantic -1 with airInfo 1 writes 1, while this value 0
         * writes 0 whatever airInfo holds.
         */
        public JSONObject toJsonObject(AIR airInfo) {
            if (airInfo == null) {
                return toJsonObject();
            }

            JSONObject jsonObject = new JSONObject();

            if (mAir == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, airInfo.getAir() == -1 ? 0 : airInfo.getAir());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAir);
            }

            if (mAddNonSemantic == -1) {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ADD_NONSEMANTIC, airInfo.getAddNonSemantic() == -1 ? 0 : airInfo.getAddNonSemantic());
            } else {
                JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ADD_NONSEMANTIC, mAddNonSemantic);
            }

            appendExtra(jsonObject);

            return jsonObject;
        }
    }

    /**
     * ASR 参数
     */
    public static class ASR extends BaseParams implements JsonConvertible {

        /**
         * full_duplex has no unset marker: 0 is both the default and the parse fallback, and the
         * value is written as stored.
         */
        public static final String KEY_FULL_DUPLEX = "full_duplex";

        public int mFullDuplex = 0;

        public int getFullDuplex() {
            return mFullDuplex;
        }

        public void setFullDuplex(int fullDuplex) {
            this.mFullDuplex = fullDuplex;
        }

        @Override
        public String toString() {
            return "ASR{" +
                    "mFullDuplex=" + mFullDuplex +
                    '}';
        }

        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();

            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_FULL_DUPLEX, mFullDuplex);

            appendExtra(jsonObject);

            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            mFullDuplex = jsonObject.optInt(KEY_FULL_DUPLEX, 0);
        }
    }

    /**
     * Plain holder with no JSON methods. Unlike the other sections it does not extend BaseParams
     * or implement JsonConvertible.
     */
    public static class Scene {

        public String mSceneId;
        public String mSceneVersion;

        public String getSceneId() {
            return mSceneId;
        }

        public void setSceneId(String sceneId) {
            mSceneId = sceneId;
        }

        public String getSceneVersion() {
            return mSceneVersion;
        }

        public void setSceneVersion(String sceneVersion) {
            mSceneVersion = sceneVersion;
        }

        @Override
        public String toString() {
            return "Scene{" +
                    "mSceneId='" + mSceneId + '\'' +
                    ", mSceneVersion='" + mSceneVersion + '\'' +
                    '}';
        }
    }

    /**
     * Carries only the extra entries kept by BaseParams. toJsonObject writes nothing but what
     * appendExtra adds, and parseJson hands the whole object to parseExtra.
     */
    public static class PayLoad extends BaseParams implements JsonConvertible {
        @Override
        public JSONObject toJsonObject() {
            JSONObject jsonObject = new JSONObject();
            appendExtra(jsonObject);
            return jsonObject;
        }

        @Override
        public String toJsonString() {
            return toJsonObject().toString();
        }

        @Override
        public void parseJson(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void parseJson(JSONObject jsonObject) {
            parseExtra(jsonObject);
        }
    }

    /**
     * Returns 0 when no avatar is set, matching the Avatar field default.
     */
    public int getAnchorType() {
        if (getAvatar() != null) {
            return getAvatar().getAnchorType();
        }
        return 0;
    }

    public Avatar getAvatar() {
        return mAvatar;
    }

    public void setAvatar(Avatar avatar) {
        this.mAvatar = avatar;
    }

    public TTS getTTS() {
        return mTTS;
    }

    public void setTTS(TTS mTTS) {
        this.mTTS = mTTS;
    }

    public Subtitle getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(Subtitle mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    public Dispatch getDispatch() {
        return mDispatch;
    }

    public void setDispatch(Dispatch mDispatch) {
        this.mDispatch = mDispatch;
    }

    public VC getVC() {
        return mVC;
    }

    public void setVC(VC mVC) {
        this.mVC = mVC;
    }

    /**
     * Without an avatar this falls back to 720 for width and 1280 for height, the same values a
     * new Avatar holds.
     */
    public int getWidth() {
        if (getAvatar() != null) {
            return getAvatar().getWidth();
        }
        return Avatar.DEFAULT_WIDTH;
    }

    public int getHeight() {
        if (getAvatar() != null) {
            return getAvatar().getHeight();
        }
        return Avatar.DEFAULT_HEIGHT;
    }

    /**
     * True only when an avatar and its stream both exist and the stream's alpha is exactly 1.
     */
    public boolean isBgAlpha() {
        return (getAvatar() != null && getAvatar().getStream() != null) && getAvatar().getStream().getAlpha() == 1;
    }
    /**
     * Returns the stream protocol, or "webrtc" when the avatar has no stream; the avatar itself
     * must be non-null. A parsed Stream without a protocol key yields an empty string here rather
     * than either default.
     */
    public String getStreamMode() {
        if (getAvatar().getStream() != null) {
            return getAvatar().getStream().getProtocol();
        }
        return "webrtc";
    }
    /**
     * True only for the exact lowercase protocol "local". "xrtc", "webrtc" or an empty protocol
     * all give false.
     */
    public boolean isLocalStreamMode(){
        return "local".equals(getStreamMode());
    }

    /**
     * 转换成 json 对象
     */
    @Override
    public JSONObject toJsonObject() {
        // Writes all seven sections through each one's plain toJsonObject(), not through the
        // standard-mode or merge overloads.
        JSONObject jsonObject = new JSONObject();

        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR, mAvatar == null ? null : mAvatar.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TTS, mTTS == null ? null : mTTS.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SUBTITLE, mSubtitle == null ? null : mSubtitle.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR_DISPATCH, mDispatch == null ? null : mDispatch.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, mVC == null ? null : mVC.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAIR == null ? null : mAIR.toJsonObject());
        JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ASR, mASR == null ? null : mASR.toJsonObject());

        appendExtra(jsonObject);

        return jsonObject;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    /**
     * Invalid JSON is logged and leaves all sections as they were.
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

    /**
     * Each of the six sections avatar, tts, subtitle, avatar_dispatch, vc and air is replaced by a
     * new instance before its lookup. A missing or non-object key therefore leaves a
     * default-valued section, never null. Separate try blocks keep one bad section from stopping
     * the rest.
     */
    @Override
    public void parseJson(JSONObject jsonObject) {
        try {
            mAvatar = new Avatar();
            mAvatar.parseJson(jsonObject.getJSONObject(KEY_AVATAR));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mTTS = new TTS();
            mTTS.parseJson(jsonObject.getJSONObject(KEY_TTS));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mSubtitle = new Subtitle();
            mSubtitle.parseJson(jsonObject.getJSONObject(KEY_SUBTITLE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mDispatch = new Dispatch();
            mDispatch.parseJson(jsonObject.getJSONObject(KEY_AVATAR_DISPATCH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mVC = new VC();
            mVC.parseJson(jsonObject.getJSONObject(KEY_VC));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mAIR = new AIR();
            mAIR.parseJson(jsonObject.getJSONObject(KEY_AIR));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按指令类型转换成 json 对象
     *
     * @param cmdOption 指令类型
     * @return json 对象
     */
    public JSONObject toJsonObject(String cmdOption) {
        JSONObject jsonObject = new JSONObject();

        // start sends avatar, TTS and subtitle. It uses Avatar.toJsonObject(), so the
        // standard-mode avatar fields are not included.
        if ("start".equals(cmdOption)) {
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR, mAvatar == null ? null : mAvatar.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TTS, mTTS == null ? null : mTTS.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_SUBTITLE, mSubtitle == null ? null : mSubtitle.toJsonObject());
        } else if ("text_driver".equals(cmdOption)) {
            // These sections use their plain toJsonObject(), not the command-aware Dispatch
            // overload or the merge overloads. Unset -1 values thus become fixed defaults, and no
            // fallback instance is consulted.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR_DISPATCH, mDispatch == null ? null : mDispatch.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TTS, mTTS == null ? null : mTTS.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, mVC == null ? null : mVC.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAIR == null ? null : mAIR.toJsonObject());
        } else if ("text_interact".equals(cmdOption)) {
            // text_interact sends only TTS and AIR, without dispatch or VC.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TTS, mTTS == null ? null : mTTS.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAIR == null ? null : mAIR.toJsonObject());
        } else if ("audio_driver".equals(cmdOption)) {
            // audio_driver sends dispatch and VC but no TTS.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AVATAR_DISPATCH, mDispatch == null ? null : mDispatch.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_VC, mVC == null ? null : mVC.toJsonObject());
        } else if ("audio_interact".equals(cmdOption)) {
            // audio_interact is the only command here that includes the ASR section, alongside TTS
            // and AIR.
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_ASR, mASR == null ? null : mASR.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_TTS, mTTS == null ? null : mTTS.toJsonObject());
            JSONPutUtil.putDataToJSONObject(jsonObject, KEY_AIR, mAIR == null ? null : mAIR.toJsonObject());
        } else if ("cmd".equals(cmdOption) || "ping".equals(cmdOption) || "stop".equals(cmdOption) || "reconnect".equals(cmdOption)) {
            // 这些指令只携带附加参数
        } else {
            // An unrecognised or null command yields every section, as toJsonObject() does.
            jsonObject = toJsonObject();
        }

        // appendExtra runs on whichever object was built, including the empty one for cmd, ping,
        // stop and reconnect.
        appendExtra(jsonObject);

        return jsonObject;
    }

}
