/*
 * Describes one command as a type, a value and two integers tb and te, and converts it to and from
 * JSON. toJsonObject writes the four fixed keys and then appends any extras stored through
 * BaseParams. parseJson reads only the four fixed keys and collects no extras.
 */
package com.iflytek.avalibrary.params;

import sdk.core.data.api.json.params.io.base.JsonConvertible;

import com.iflytek.avalibrary.utils.JSONPutUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdParams extends BaseParams implements JsonConvertible {

    public static final String KEY_TB = "tb";
    public static final String KEY_TE = "te";
    public static final String KEY_TYPE = "type";
    public static final String KEY_VALUE = "value";

    public String mType;
    public String mValue;
    public int mTb ;
    /**
     * New objects start with te at -1, but parseJson sets it to 0 when the key is missing. Parsing
     * {"type":"a"} therefore gives tb 0 and te 0.
     */
    public int mTe = -1;

    public int getTb() {
        return mTb;
    }

    public int getTe() {
        return mTe;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Malformed JSON is printed and ignored, leaving the fields as they were.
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

    public void setTb(int tb) {
        mTb = tb;
    }

    public void setTe(int te) {
        mTe = te;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject cmd = new JSONObject();
        JSONPutUtil.putDataToJSONObject(cmd, KEY_TYPE, mType);
        JSONPutUtil.putDataToJSONObject(cmd, KEY_VALUE, mValue);
        JSONPutUtil.putDataToJSONObject(cmd, KEY_TB, mTb);
        JSONPutUtil.putDataToJSONObject(cmd, KEY_TE, mTe);
        // Extras are written after the fixed keys. An extra named "type", "value", "tb" or "te"
        // therefore overwrites the fixed value in the output.
        appendExtra(cmd);
        return cmd;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public String toString() {
        return "CmdParams{" +
                "mType='" + mType + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mTb=" + mTb +
                ", mTe=" + mTe +
                '}';
    }

    /**
     * Missing string keys become empty strings from optString, not null.
     */
    @Override
    public void parseJson(JSONObject object) {
        mType = object.optString(KEY_TYPE);
        mValue = object.optString(KEY_VALUE);
        mTb = object.optInt(KEY_TB,0);
        mTe = object.optInt(KEY_TE,0);
    }
}
