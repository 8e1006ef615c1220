/*
 * Keeps a token set (access token, open id, two expiry times, refresh token) both in a static
 * in-memory map and in encrypted preferences through SecStorage. init must run first to create the
 * storage; until then saveToken only updates memory and fetchToken returns an empty map. saveToken
 * writes the known keys, getCacheTokenInfo reconciles the memory copy with the stored one, and
 * passing null to saveToken clears both by writing empty values.
 */
package com.bytedance.android.dy.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地token存储，使用SecStorage进行了加密
 */
public class CommonTokenHelper {

    /**
     * One file for every user; the openId passed to init changes only the cipher key, not the file
     * or the stored entry names.
     */
    private static final String SP_NAME = "sp_token";
    /**
     * Created once by init; while it is null nothing is read from or written to disk.
     */
    private static SecStorage secStorage;
    private static Map<String, Object> sCachedTokenInfo = null;

    /**
     * 内部判空，防止重复初始化。
     */
    public static void init(Context context, String openId) {
        if (context == null) return;
        if (secStorage == null) {
            // secKey is the first 5 hex characters of the SHA-1 of openId. A later init with
            // another openId is ignored because the storage already exists.
            secStorage = new SecStorage(context, SP_NAME, Context.MODE_PRIVATE, EncryptUtils.sha1Hex(openId).substring(0, 5));
        }
    }

    /**
     * Only values of the expected type are written: Strings for the two tokens and open_id, Long
     * for both expiry keys, so an Integer such as 3600 is skipped. Absent keys keep their
     * previously stored value.
     */
    public static void saveToken(Map<String, Object> tokenMap) {
        if (tokenMap == null) {
            revokeToken();
            return;
        }

        // The caller's own map becomes the cache, even when no storage exists yet.
        sCachedTokenInfo = tokenMap;
        if (secStorage != null && secStorage.getEditor() != null) {
            if (tokenMap.get("access_token") instanceof String)
                secStorage.getEditor().putString("access_token", (String) tokenMap.get("access_token"));
            if (tokenMap.get("open_id") instanceof String)
                secStorage.getEditor().putString("open_id", (String) tokenMap.get("open_id"));
            if (tokenMap.get("expire_at") instanceof Long)
                secStorage.getEditor().putLong("expire_at", (Long) tokenMap.get("expire_at"));
            if (tokenMap.get("refresh_token_expire_at") instanceof Long)
                secStorage.getEditor().putLong("refresh_token_expire_at", (Long) tokenMap.get("refresh_token_expire_at"));
            if (tokenMap.get("refresh_token") instanceof String)
                secStorage.getEditor().putString("refresh_token", (String) tokenMap.get("refresh_token"));
            secStorage.getEditor().apply();
        }
    }

    /**
     * Loads lazily, then prefers the stored copy when the memory access token is null or empty,
     * when both tokens are Strings that differ, or when the memory open_id is null or empty.
     * Example: memory "a", stored "b" gives the stored map.
     */
    public static Map<String, Object> getCacheTokenInfo() {

        if (sCachedTokenInfo == null) {
            sCachedTokenInfo = fetchToken();
        }

        Object tokenInMemory = sCachedTokenInfo.get("access_token");
        // Storage is read again on every call, not only on the first.
        Map<String, Object> tokenMap = fetchToken();
        Object tokenLocal = tokenMap.get("access_token");
        if (tokenInMemory == null || (tokenInMemory instanceof String && TextUtils.isEmpty((String) tokenInMemory))) {
            sCachedTokenInfo = tokenMap;
        }

        if (tokenInMemory instanceof String && tokenLocal instanceof String && !tokenInMemory.equals(tokenLocal)) {
            sCachedTokenInfo = tokenMap;
        }

        Object openIdInMemory = sCachedTokenInfo.get("open_id");
        if (openIdInMemory == null || (openIdInMemory instanceof String && TextUtils.isEmpty((String)openIdInMemory))) {
            sCachedTokenInfo = tokenMap;
        }

        return sCachedTokenInfo;
    }

    /**
     * Missing entries come back as "" or 0; without storage the map is empty.
     */
    private static Map<String, Object> fetchToken() {
        Map<String, Object> result = new HashMap<>();
        if (secStorage != null) {
            result.put("access_token", secStorage.getString("access_token", ""));
            result.put("open_id", secStorage.getString("open_id", ""));
            result.put("expire_at", secStorage.getLong("expire_at", 0));
            result.put("refresh_token_expire_at", secStorage.getLong("refresh_token_expire_at", 0));
            result.put("refresh_token", secStorage.getString("refresh_token", ""));
        }
        return result;
    }

    private static void revokeToken() {
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("access_token", "");
        tokenMap.put("open_id", "");
        tokenMap.put("expire_at", (long)0);
        tokenMap.put("refresh_token_expire_at", (long)0);
        tokenMap.put("refresh_token", "");
        saveToken(tokenMap);
        // Cleared after the write so the next getCacheTokenInfo reloads the emptied values from
        // storage.
        sCachedTokenInfo = null;
    }

}
