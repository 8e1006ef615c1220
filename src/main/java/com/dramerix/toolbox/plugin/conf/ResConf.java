package com.dramerix.toolbox.plugin.conf;

public class ResConf {

    /**
     * These fields are not final, so any code can reassign an endpoint at runtime.
     */
    public static String getResListUrl = "http://api.material.example/api/res/rlist";
    public static String getResNewListUrl = "http://api.material.example/api/res/nlist";
    public static String getSubCategoryListUrl = "http://api.material.example/api/cate/clist";
    public static String getPrjCategoryListUrl = "http://api.material.example/api/prj/clist";
    public static String getPrjTagList = "http://api.material.example/api/prj/tlist";
    public static String getSearchResListUrl = "http://api.material.example/api/res/slist";

    /**
     * These match Resource type values. A missing "type" is parsed as 0, which equals none of
     * them.
     */
    public static int TYPE_PIC = 1;
    public static int TYPE_VIDEO = 2;
    public static int TYPE_AUDIO = 3;
    public static int TYPE_TXT = 4;
    public static int TYPE_FONT = 5;
    public static int TYPE_OTHER = 6;
}
