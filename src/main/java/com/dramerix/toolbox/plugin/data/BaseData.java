/*
 * Base for models built from JSON, with lookup helpers that swallow any exception instead of
 * letting the parse fail.
 */
package com.dramerix.toolbox.plugin.data;

import org.json.JSONObject;

public abstract class BaseData {
    /**
     * json 数据转模型数据
     * @param obj json 数据对象
     * @return 模型数据
     */
    public abstract BaseData parse(JSONObject obj);

    public String getString(JSONObject obj,String name){
        String result=null;
        try{
            result=obj.getString(name);
        }catch (Exception ignored){
        }
        return result;
    }
    /**
     * A missing or unreadable key yields def; for example, getInt(obj, "vip", 0) with no vip key
     * gives 0. getString gives null in the same case.
     */
    public int getInt(JSONObject obj,String name,int def){
        int result=def;
        try{
            result=obj.getInt(name);
        }catch (Exception ignored){
        }
        return result;
    }

}
