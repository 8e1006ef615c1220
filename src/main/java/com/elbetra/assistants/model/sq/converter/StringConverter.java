/*
 * Stores a List<String> in one text column as JSON through JsonUtils. A null list is written as
 * [], and null, unparseable or JSON-null text reads back as an empty list.
 */
package com.elbetra.assistants.model.sq.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.zenbetix.netty.chat.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class StringConverter {

    @TypeConverter
    public List<String> stringToObject(String databaseValue) {
        if(databaseValue == null) {
            return new ArrayList<>();
        }
        try {
            // The anonymous TypeToken subclass keeps the String element type through erasure.
            List<String> bgIdList = JsonUtils.fromJson(databaseValue,
                    new TypeToken<List<String>>() {
                    }.getType());
            return bgIdList == null ? new ArrayList<>() : bgIdList;
        } catch(Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public String objectToString(List<String> entity) {
        return JsonUtils.toJson(entity == null ? new ArrayList() : entity);
    }
}
