package com.elbetra.assistants.ui.live.phantom;

import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Phantom state for the whole process, held in static fields; init() clears it when leaving the
 * live room. The list starts with the built-in phantoms ("shadow_zdy_1" to "shadow_zdy_12"),
 * followed by the user's own rows under PARENT_ID.
 */
public class PhantomModel {

    public final static String PARENT_ID = "shadow_default_cate";
    public final static String BUILT_IN_PREFIX = "shadow_zdy_";
    public final static int BUILT_IN_COUNT = 12;

    private static PhantomEntity curPhantomEntity;
    private static final List<PhantomEntity> mBuiltIn = new ArrayList<>();
    //全局保存影棚，在正常直播间使用
    public static PhantomEntity mNorBgCatchPhantomEntity;
    //是否展示缩小
    public static boolean isShowSmall = false;

    //退出直播间需要初始化
    public static void init() {
        isShowSmall = false;
        curPhantomEntity = null;
        mNorBgCatchPhantomEntity = null;
    }

    /**
     * Image of the row at this position of getAll(); every row shares the default image.
     */
    public static int getPhantomRes(int position) {
        return R.mipmap.phantom_default;
    }

    //设置当前影棚,传入null则关闭
    public static void setCurPhantom(PhantomEntity item) {
        curPhantomEntity = item;
        if (item != null) {
            LiveBgModel.addPhantom(item);
        } else {
            LiveBgModel.removePhantom();
        }
        LogUtils.i("setCurPhantom " + getPhantomParentId());
        RemoteControlHelper.syncUsedPhantomData();
    }

    //替换当前影棚, only when the ids match
    public static void replaceCurPhantom(PhantomEntity item) {
        if (item != null && getPhantomParentId().equals(item.getPhantomId())) {
            curPhantomEntity = item;
        }
    }

    public static void removePhantom() {
        LogUtils.i("removePhantom " + getPhantomParentId());
        setCurPhantom(null);
    }

    public static PhantomEntity getCurPhantomEntity() {
        return curPhantomEntity;
    }

    /**
     * Id of the list row the current phantom was taken from; "" when none is open.
     */
    public static String getPhantomParentId() {
        return curPhantomEntity == null || curPhantomEntity.phantomId == null ? "" : curPhantomEntity.phantomId;
    }

    public static boolean isClose() {
        return curPhantomEntity == null || curPhantomEntity.isEmpty();
    }

    public static List<PhantomEntity> getAll() {
        if (mBuiltIn.isEmpty()) {
            for (int i = 1; i <= BUILT_IN_COUNT; i++) {
                PhantomEntity e = new PhantomEntity();
                e.phantomId = BUILT_IN_PREFIX + i;
                e.parentId = PARENT_ID;
                e.ascIndex = i;
                e.name = "幻影" + i;
                mBuiltIn.add(e);
            }
        }
        List<PhantomEntity> mList = new ArrayList<>(mBuiltIn);
        mList.addAll(getAllSaved());
        for (PhantomEntity e : mList) {
            e.isSelect = getPhantomParentId().equals(e.getPhantomId());
        }
        return mList;
    }

    /**
     * Same as getAll() but without the built-in entries.
     */
    public static List<PhantomEntity> getAllSaved() {
        List<PhantomEntity> list = SQLiteModel.getInstance().getPhantomEntityByParentId(PARENT_ID);
        for (PhantomEntity e : list) {
            e.isSelect = getPhantomParentId().equals(e.getPhantomId());
        }
        return list;
    }

    public static PhantomEntity getPhantomEntity(String phantomId) {
        if (phantomId == null) return null;
        getAll();
        for (PhantomEntity e : mBuiltIn) {
            if (phantomId.equals(e.getPhantomId())) return e;
        }
        return SQLiteModel.getInstance().getPhantomEntity(phantomId);
    }
}
