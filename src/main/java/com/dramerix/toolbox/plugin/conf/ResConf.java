/*
 * Collects the resource-server endpoint URLs and the integer codes for resource types. Each URL is
 * built once at class load by appending a fixed path to HOST.
 */
package com.dramerix.toolbox.plugin.conf;

public class ResConf {

    /** The app's server setting (app.server_url), where it is set, points these calls at this machine. */
    private static final String HOST = System.getProperty("app.server_url", "http://api.material.example/");

    public static String getResListUrl = HOST + "api/res/rlist";
    public static String getResNewListUrl = HOST + "api/res/nlist";
    public static String getSubCategoryListUrl = HOST + "api/cate/clist";
    public static String getPrjCategoryListUrl = HOST + "api/prj/clist";
    public static String getPrjTagList = HOST + "api/prj/tlist";
    public static String getSearchResListUrl = HOST + "api/res/slist";

    /**
     * The type codes run from 1 to 6. The value 0, which Resource.parse stores when the type key
     * is missing, matches none of them.
     */
    public static int TYPE_PIC = 1;
    public static int TYPE_VIDEO = 2;
    public static int TYPE_AUDIO = 3;
    public static int TYPE_TXT = 4;
    public static int TYPE_FONT = 5;
    public static int TYPE_OTHER = 6;
}
