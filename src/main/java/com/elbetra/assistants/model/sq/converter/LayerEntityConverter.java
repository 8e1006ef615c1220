/*
 * Lets Room store a List<LayerEntity> in one text column as JSON through JsonUtils. A null list is
 * written as an empty array, and null or unreadable text reads back as an empty list, so reads
 * never give null.
 */
package com.elbetra.assistants.model.sq.converter;

import androidx.room.TypeConverter;

import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.google.gson.reflect.TypeToken;
import com.zenbetix.netty.chat.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LayerEntityConverter {

    @TypeConverter
    public List<LayerEntity> stringToObject(String databaseValue) {
        if(databaseValue == null) {
            return new ArrayList<>();
        }
        try {
            // The anonymous TypeToken subclass keeps the element type LayerEntity, which type
            // erasure would otherwise drop.
            List<LayerEntity> bgIdList = JsonUtils.fromJson(databaseValue,
                    new TypeToken<List<LayerEntity>>() {
                    }.getType());
            return bgIdList == null ? new ArrayList<>() : bgIdList;
        } catch(Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public String objectToString(List<LayerEntity> entity) {
        return JsonUtils.toJson(entity == null ? new ArrayList() : entity);
    }
}
