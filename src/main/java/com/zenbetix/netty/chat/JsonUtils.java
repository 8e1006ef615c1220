package com.zenbetix.netty.chat;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.s;

import java.lang.reflect.Type;

/**
 * toJson(object) uses nullGson; gson is used only when serializeNull is false.
 */
public final class JsonUtils {
    private static final Gson nullGson = createGson(true);
    private static final Gson gson = createGson(false);

    private static Gson createGson(boolean isOnlySerializeExposeData) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (isOnlySerializeExposeData) {
            gsonBuilder.d();
        }
        return gsonBuilder.create();
    }

    /**
     * When parsing throws s, this logs and returns null; the Type overload below lets the
     * exception through.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return nullGson.fromJson(json, clazz);
        } catch (s e) {
            e.printStackTrace();
            Log.e("lmapp", "fromJson err " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type oType) {
        return nullGson.fromJson(json, oType);
    }

    public static String toJson(Object object) {
        return toJson(object, true);
    }

    public static String toJson(Object object, boolean serializeNull) {
        return (serializeNull ? nullGson : gson).toJson(object);
    }
}
