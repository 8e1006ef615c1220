/*
 * Turns a response body into the declared type by streaming its characters through the Gson
 * adapter that MyConverterFactory supplies.
 */
package com.elbetra.assistants.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

//  Response Body的转换器
final class MyResponseBodyConverter<T> implements Converter<ResponseBody,T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert( ResponseBody body) throws IOException {
        // Parses straight from the character stream without holding the whole text; the finally
        // block closes the body even when parsing throws.
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        try {
            return adapter.read(jsonReader);
        } finally {
            body.close();
        }
    }
}
