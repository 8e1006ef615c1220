package com.zenbetix.netty.chat;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * toJson(object) uses nullGson; gson is used only when serializeNull is false.
 */
public final class JsonUtils {
    private static final Gson nullGson = createGson(true);
    private static final Gson gson = createGson(false);

    private static Gson createGson(boolean isOnlySerializeExposeData) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (isOnlySerializeExposeData) {
            gsonBuilder.serializeNulls();
        }
        return gsonBuilder.create();
    }

    /**
     * When parsing throws JsonSyntaxException, this logs and returns null; the Type overload below lets the
     * exception through.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return nullGson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("lmapp", "fromJson err " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type oType) {
        return nullGson.fromJson(json, oType);
    }

    /**
     * A JSON array as a list of clazz; an empty list when json is null or empty or can't be parsed,
     * so callers can read its size straight away.
     */
    public static <T> List<T> fromJsonArr(String json, Class<T> clazz) {
        try {
            List<T> list = nullGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("lmapp", "fromJsonArr err " + e.getMessage());
            return new ArrayList<>();
        }
    }

    public static String toJson(Object object) {
        return toJson(object, true);
    }

    public static String toJson(Object object, boolean serializeNull) {
        return (serializeNull ? nullGson : gson).toJson(object);
    }
}
