/*
 * Supported languages, each carrying an id, a value, a voice name and a scene name, with a lookup
 * by id. The fields are public and mutable, so the accessors are not the only way to read or
 * change them.
 */
package com.iflytek.avalibrary.constant.enums;

public enum LanguageType {

    MANDARIN("", "", "", "mainZh"),
    ENGLISH("", "", "lindsay", "mainEn"),
    FRENCH("", "", "x2_mariane", "mainFr"),
    JAPANESE("", "", "x2_zhongcun", "mainJa"),
    RUSSIAN("", "", "x2_keshu", "mainRu"),
    CASTE("", "", "x2_felisa", "mainEs");

    public String mId;
    public String mValue;
    public String mVcn;
    public String mAIUIScene;

    LanguageType(String id, String value, String vcn, String scene) {
        this.mId = id;
        this.mValue = value;
        this.mVcn = vcn;
        this.mAIUIScene = scene;
    }

    /**
     * Compares id against each constant's mId in declaration order and returns the first match, so
     * if ids repeat the earlier constant wins. An id that matches none, including null, returns
     * null rather than a default.
     */
    public static LanguageType parseId(String id) {
        if(MANDARIN.mId.equals(id)) {
            return MANDARIN;
        }
        if(ENGLISH.mId.equals(id)) {
            return ENGLISH;
        }
        if(FRENCH.mId.equals(id)) {
            return FRENCH;
        }
        if(JAPANESE.mId.equals(id)) {
            return JAPANESE;
        }
        if(RUSSIAN.mId.equals(id)) {
            return RUSSIAN;
        }
        if(CASTE.mId.equals(id)) {
            return CASTE;
        }

        return null;
    }

    public String getAIUIScene() {
        return mAIUIScene;
    }

    public String getId() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

    public String getVcn() {
        return mVcn;
    }

    @Override
    public String toString() {
        return "LanguageType{" +
                "mId='" + mId + '\'' +
                ", mValue='" + mValue +
                "" + mVcn +
                "" + mAIUIScene + '\'' +
                '}';
    }
}
