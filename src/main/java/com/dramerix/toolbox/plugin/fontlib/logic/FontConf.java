/*
 * Constants for font queries: the category tag, filter tag ids and pay-type codes.
 */
package com.dramerix.toolbox.plugin.fontlib.logic;

public class FontConf {
    public static String tag = "FONT";
    //标签编号
    public static int tag_all = 0;
    public static int tag_pay = -1;

    public static int pay_free = 1;
    public static int pay_vip = 2;
    public static int pay_score = 3;

    /**
     * Names and codes pair by index, so both arrays must keep the same length.
     */
    public static String[] payNames = {"全部", "免费字体", "VIP字体", "付费字体"};
    public static int[] payTypes = {0, 1,2,3};
}
