/*
 * Wraps a SharedPreferences file so entry names are SHA-1 hashes of the logical keys and values
 * are encrypted strings. Each value's cipher key is the first 16 hex characters of SHA-1 over the
 * logical key followed by secKey, so every entry has its own key. Writes go through the inner
 * Editor and land only after apply; reads decrypt on demand, and longs are kept as their decimal
 * text.
 */
package com.bytedance.android.dy.sdk.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SecStorage {
    private final String secKey;

    /**
     * One instance is built in the constructor and reused for every write.
     */
    class Editor {
        SharedPreferences.Editor editor;
        String secKey;

        public Editor(SharedPreferences.Editor editor, String secKey) {
            this.editor = editor;
            this.secKey = secKey;
        }

        public Editor putString(String key, String value) {
            if (this.editor != null) {
                // A null value is encoded as "", which getString later treats as absent and
                // answers with the default.
                this.editor.putString(SecStorage.hash(key), SecStorage.encode(value, key, secKey));
            }
            return this;
        }

        public Editor putLong(String key, long value) {
            if (this.editor != null) {
                this.editor.putString(SecStorage.hash(key), SecStorage.encode(String.valueOf(value), key, secKey));
            }
            return this;
        }

        public void apply() {
            if (editor != null)
                editor.apply();
        }
    }

    private SharedPreferences sp;
    private Editor editor;

    @SuppressLint("CommitPrefEdits")
    public SecStorage(Context context, String spName, int mode, String secKey) {
        if (context != null) {
            this.sp = context.getSharedPreferences(spName, mode);
            // With a null context both sp and editor stay null.
            this.editor = new Editor(sp.edit(), secKey);
        }
        this.secKey = secKey;
    }

    public Editor getEditor() {
        return editor;
    }

    private static String hash(String input) {
        return EncryptUtils.sha1Hex(input);
    }

    private static String encode(String input, String key, String secKey) {
        if (input  == null) return "";
        try {
            return EncryptUtils.encrypt(input, EncryptUtils.sha1Hex(key + secKey).substring(0, 16));
        } catch (Exception e) {
            return "";
        }
    }

    private static String decode(String input, String key, String secKey) {
        try {
            return EncryptUtils.decrypt(input, EncryptUtils.sha1Hex(key + secKey).substring(0, 16));
        } catch (Exception e) {
            return "";
        }
    }

    public String getString(String key, String defValue) {
        String str = sp.getString(hash(key), null);
        if (!TextUtils.isEmpty(str)) {
            return decode(str, key, secKey);
        }
        return defValue;
    }

    public long getLong(String key, long defValue) {
        String str = sp.getString(hash(key), null);
        if (!TextUtils.isEmpty(str)) {
            String decoded = decode(str, key, secKey);
            // An empty decode falls through to defValue, unlike getString.
            if (!TextUtils.isEmpty(decoded)) {
                return Long.parseLong(decoded);
            }
        }
        return defValue;
    }
}
