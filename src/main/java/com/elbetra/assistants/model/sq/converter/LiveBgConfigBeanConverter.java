/*
 * Stores one LiveBgConfigBean in a text column as JSON through JsonUtils.
 */
package com.elbetra.assistants.model.sq.converter;

import androidx.room.TypeConverter;

import com.elbetra.assistants.model.bean.LiveBgConfigBean;
import com.zenbetix.netty.chat.JsonUtils;

public class LiveBgConfigBeanConverter {

    @TypeConverter
    public LiveBgConfigBean stringToObject(String databaseValue) {
        if(databaseValue == null) {
            return null;
        }
        return JsonUtils.fromJson(databaseValue, LiveBgConfigBean.class);
    }

    @TypeConverter
    public String objectToString(LiveBgConfigBean entity) {
        // A null bean is saved as a default LiveBgConfigBean, so after a round trip it reads back
        // as that default object rather than null.
        return JsonUtils.toJson(entity == null ? new LiveBgConfigBean() : entity);
    }
}
