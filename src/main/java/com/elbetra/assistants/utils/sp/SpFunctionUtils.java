/*
 * Wraps a few app settings on the shared preferences file from SpUtils.getCommSp: an advertisement
 * page bean cached in memory, a capped search history, a preview flag, a token and the last phone
 * number. Values are stored as JSON strings, primitives or plain strings under fixed keys.
 */
package com.elbetra.assistants.utils.sp;

import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.utils.LogUtils;
import com.zenbetix.netty.chat.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SpFunctionUtils {

    /**
     * Updates the in-memory cache first, so getAdv returns this object without reading storage
     * again.
     */
    public static void saveAdv( AppPageBean info ) {
        adDialogBean = info;
        String json = JsonUtils.toJson( info );
        SpUtils.getCommSp().put( "SEC_ADVER" , json );
    }

    private static AppPageBean adDialogBean;

    /**
     * The first call parses the stored JSON and caches the result. Later calls return the cache,
     * even when the parse gave null, only if the cache is non-null.
     */
    public static AppPageBean getAdv() {
        if (adDialogBean != null) return adDialogBean;
        String json = SpUtils.getCommSp().getString( "SEC_ADVER" , "" );
        adDialogBean = JsonUtils.fromJson( json , AppPageBean.class );
        return adDialogBean;
    }

    /**
     * Returns at most the first 10 entries. If 15 are stored, entries 0 to 9 come back. Any
     * exception while reading or sizing the list is caught and gives an empty list.
     */
    public static List<String> getSearchHistory(){
        List<String> strings = new ArrayList<>();
        try {
            String json=SpUtils.getCommSp().getString("searchHistory1","");
            List<String> list=JsonUtils.fromJsonArr(json,String.class);
            if (list.size()>10){
                strings.addAll(list.subList(0,10));
            }else{
                strings.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("getSearchHistory size "+strings.size());
        return strings;
    }

    public static void saveSearchHistory(List<String> list){
        // Deletes the entry under the older key before writing the list under "searchHistory1",
        // the key the getter reads.
        SpUtils.getCommSp().remove("searchHistory");
        SpUtils.getCommSp().put("searchHistory1",JsonUtils.toJson(list));
    }

    public static void savePreviewFirst(){
        SpUtils.getCommSp().put("preiew_first",true);
    }
    public static boolean getPreviewFirst(){
        // Returns false until savePreviewFirst has run.
        return SpUtils.getCommSp().getBoolean("preiew_first");
    }

    public static void setMatrialLogin( String token){
        SpUtils.getCommSp().put("MATRIAL_TOKEN",token);
    }

    public static String getMatrialLogin(){
        return SpUtils.getCommSp().getString("MATRIAL_TOKEN","");
    }

    public static void saveLastPhoneNum(String phoneNum) {
        SpUtils.getCommSp().put("LASTPHONENUM", phoneNum);
    }

    public static String getLastPhoneNum() {
        // Returns an empty string when nothing has been saved.
        return SpUtils.getCommSp().getString("LASTPHONENUM");
    }

}
