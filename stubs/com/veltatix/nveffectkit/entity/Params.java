/* Stand-in for the Meishe NvEffectKit makeup info (com.veltatix.nveffectkit.entity.Params): one effect parameter:
   key, type ("float", "double", "int", "boolean", "string", "path") and value. */
package com.veltatix.nveffectkit.entity;

public class Params {
    private String key;
    private String type;
    private Object value;

    public String getKey() { return key; }

    public String getType() { return type; }

    public Object getValue() { return value; }
}
