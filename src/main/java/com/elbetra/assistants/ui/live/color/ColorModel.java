/*
 * Holds the live-room color grading selection in static state shared across the app: the selected
 * id and entity, a built-in default entry that is created on first use, and a cached grading for
 * the normal background. add sets or clears the selection, passes it to LiveBgModel and then syncs
 * remote control; remove is just add(null), and init resets everything when leaving the room.
 * getAll and getAllSaved read the saved gradings from SQLite under one parent id and flag the
 * entry whose id matches the selection. getAll also puts the default entry first.
 */
package com.elbetra.assistants.ui.live.color;

import com.elbetra.assistants.model.bean.HomeToolBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ColorModel {

    /**
     * An empty string means no grading is selected, which is what isOpenColor tests.
     */
    private static String curColorId = "";
    private static ColorEntity curColorEntity;
    /**
     * Created by getAll and returned by getColorEntity for DEFAULT_COLOR_ID, so it is null until
     * getAll has run once.
     */
    public static ColorEntity mDefaultColorEntity;
    //全局保存调色，在正常直播间使用
    public static ColorEntity mNorBgCatchColorEntity;
    //是否展示缩小
    public static boolean isShowSmall = false;
    /**
     * Parent id under which saved gradings are stored and queried in SQLite; ColorZip files
     * imported gradings under it too.
     */
    public final static String PARENT_ID = "color_default_cate";
    /**
     * Id reserved for the built-in entry; isDefault compares against it.
     */
    public final static String DEFAULT_COLOR_ID = "color_id";

    public static String getColorId() {
        return curColorId == null ? "" : curColorId;
    }

    /**
     * A null id is read as empty through getColorId, so after add(null) or init this returns
     * false.
     */
    public static boolean isOpenColor(){
        return getColorId().length() > 0;
    }

    //退出直播间需要初始化
    public static void init(){
        isShowSmall = false;
        curColorEntity = null;
        curColorId = "";
        mNorBgCatchColorEntity = null;
    }

    //添加调色,传入null则删除调色
    public static void add(ColorEntity item) {
        // A null item clears both the entity and the id and removes the color from LiveBgModel.
        curColorEntity = item;
        if(item != null){
            curColorId = item.getColorId();
            LiveBgModel.addColor(item);
        }else{
            curColorId = "";
            LiveBgModel.removeColor();
        }
        LogUtils.i("setCurColor " + ColorModel.curColorId);
        // Runs for both setting and clearing, after LiveBgModel has been updated.
        RemoteControlHelper.syncCurColors();
    }

    //替换调色
    public static void replace(ColorEntity item) {
        LogUtils.i("replace color " + ColorModel.curColorId);
        // The stored entity changes only when the incoming id equals the current selection;
        // otherwise the call does nothing, and LiveBgModel and remote sync are never told.
        if(item != null && ColorModel.curColorId.equals(item.getColorId())){
            curColorEntity = item;
        }
    }

    //删除调色
    public static void remove() {
        LogUtils.i("removeColor " + ColorModel.curColorId);
        add(null);
    }

    public static ColorEntity getCurColorEntity() {
        return curColorEntity == null ? null : curColorEntity;
    }

    public static List<ColorEntity> getAll(){
        List<ColorEntity> mList = new ArrayList<>();

        if(mDefaultColorEntity == null){
            mDefaultColorEntity = new ColorEntity();
            mDefaultColorEntity.colorId = DEFAULT_COLOR_ID;
            mDefaultColorEntity.name = "提亮";
        }
        // resetDefault is called on every getAll, not only when the entry is first built.
        mDefaultColorEntity.resetDefault();

        mList.add(mDefaultColorEntity);

        List<ColorEntity> list = SQLiteModel.getInstance().getColorEntityByParentId(PARENT_ID);
        mList.addAll(list);

        for(ColorEntity colorEntity : mList){
            // Only entries whose id equals the selection are flagged; with nothing selected the id
            // is empty, so no entry with a real id is flagged.
            colorEntity.isSelect = getColorId().equals(colorEntity.getColorId());
        }

        return mList;
    }

    public static List<ColorEntity> getAllSaved(){
        List<ColorEntity> list = SQLiteModel.getInstance().getColorEntityByParentId(PARENT_ID);

        for(ColorEntity colorEntity : list){
            colorEntity.isSelect = getColorId().equals(colorEntity.getColorId());
        }

        return list;
    }

    /**
     * Builds a fresh list on each call; only the first item, color temperature, passes the extra
     * true argument to HomeToolBean.
     */
    public static List<HomeToolBean> getEditItems() {

        List<HomeToolBean> toolBeans = new ArrayList<>();
        toolBeans.add(new HomeToolBean("色温", R.drawable.selector_color_temperature,true));
        toolBeans.add(new HomeToolBean("饱和度", R.drawable.selector_color_saturation));
        toolBeans.add(new HomeToolBean("色调", R.drawable.selector_color_hue));
        toolBeans.add(new HomeToolBean("对比度", R.drawable.selector_color_contrast));
        toolBeans.add(new HomeToolBean("亮度", R.drawable.selector_color_brightness));

        return toolBeans;
    }

    /**
     * For the default id this returns the in-memory entry, which is null if getAll has not built
     * it yet; any other id is looked up in SQLite.
     */
    public static ColorEntity getColorEntity(String colorId) {
        if(isDefault(colorId)){
            return mDefaultColorEntity;
        }

        return SQLiteModel.getInstance().getColorEntity(colorId);
    }

    public static boolean isDefault(String colorId){
        return DEFAULT_COLOR_ID.equals(colorId);
    }
}
