/*
 * Maps a material's origin code or flags to a badge drawable or a display label. Code 1 is the
 * material library, 2 is local, 3 is partly custom, and others are custom.
 */
package com.elbetra.assistants.model.sq;

import com.dramerix.elbetra.assistant.R;

import org.jetbrains.annotations.NotNull;

public  class DbEntityDataModel {

    public static String materialNet = "（素材库）";

    public static String materialCustom = "（自定义）";

    public static String materialLocal = "（本地）";

    public static String materialPartCustom = "（部分自定义）";


    /**
     * Any code other than 1, 2 or 3, including 0 and negatives, falls through to the custom badge.
     */
    public static int getLocalTypeBg(int origin){
        if (origin == 1){//素材库
            return R.mipmap.material_item_type_net;
        }else if (origin == 2){//本地
            return R.mipmap.material_item_type_local;
        }else if (origin == 3){//部分自定义
            return R.mipmap.material_item_type_net_custom;
        }else {//自定义
            return R.mipmap.material_item_type_custom;

        }
    }

    /**
     * Has no case for 3, so a partly custom origin shows the custom badge here.
     */
    public static int getLocalType(int o){//自定义 0 1素材库 2 本地
        if (o==1){
            return R.mipmap.material_item_type_net;
        }else if (o==2){
            return R.mipmap.material_item_type_local;
        }else {
            return R.mipmap.material_item_type_custom;

        }
    }

    //自定义 0 1素材库 2 本地 3 部分自定义
    @NotNull
    public static String getDbResTypeName(boolean isBg,boolean hasCustom,boolean isDir) { //自定义 0 1素材库 2 本地  3部分自定义
        // isBg takes priority; hasCustom only matters when isDir is true, so (false, true, false)
        // gives materialCustom.
        if (isBg){
            return materialLocal;
        }else if(hasCustom && isDir){
            return materialPartCustom;
        }else {
           return isDir? materialNet:materialCustom;
        }
    }


    @NotNull
    public static String getDbResTypeName3(boolean isDir) { //自定义 0 1素材库 2 本地  3部分自定义
        return  isDir? materialPartCustom:materialCustom;
    }

    @NotNull
    public static String getDbResTypeName1(boolean isDir) { //自定义 0 1素材库 2 本地  3部分自定义
        return  isDir? "部分自定义模板组":"自定义模板组";
    }


    @NotNull
    public static String getDbResTypeName2(boolean isBg, boolean hasCustom,boolean dir, boolean isBgEntity) { //自定义 0 1素材库 2 本地  3部分自定义
        // Builds prefix plus suffix; for example (false, true, true, true) yields "部分自定义" + "背景组".
        String string;
        if (isBg){
            string ="本地";
        }else if(hasCustom && dir){
            string ="部分自定义";
        }else {
            string = dir? "素材库":"自定义";
        }

        if (isBgEntity){
            return string+"背景组";
        }else {
            return string+"挂件组";
        }
    }

}
