/*
 * Static state and helpers for the shoot screen: id constants, the current background id written
 * by ShootBgView, a lazily created default background, toasts, toggle-config lookups and
 * cached-layer queries from SQLite.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.content.Context;
import android.graphics.Point;

import com.elbetra.assistants.model.bean.LiveToggleBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.common.manager.ActivityManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShootModel {

    public static final String DEFAULT_LM_SHOOT_ID = "lm_shoot_id";
    public static final String DEFAULT_SHOOT_PARENT_ID = "lm_shoot_parent_id";
    public static final String SHOOT_GJ_PARENT_ID = "shoot_gj_parent_id";
    public static final String SHOOT_MUSIC_PARENT_ID = "shoot_music_parent_id";
    public static final String SHOOT_TX_PARENT_ID = "shoot_tx_parent_id";
    public static final String SHOOT_SVG_PARENT_ID = "shoot_svg_parent_id";
    /**
     * The reference is final, but the Point's coordinates can still be changed by callers.
     */
    public static final Point centerPoint = new Point();

    /**
     * Written by ShootBgView.changeBackGround; read through getCurBgId.
     */
    public static String curBgId = "";

    private static ShootBgEntity sDefaultBg;

    public static void showToast(Context context, String text) {
        ToastUtils.show(context, text);
    }

    public static void showToast(String text) {
        // Uses the activity returned by ActivityManager.getCur() as the toast context.
        ToastUtils.show(ActivityManager.getCur(), text);
    }

    /**
     * 获取贴纸真实音量大小
     */
    public static float getTxRealVolume(float volume) {
        // Returns the given volume only when the config's isTxVolume flag is set; otherwise 0.
        return LiveModel.getToggleConfig().isTxVolume() ? volume : 0;
    }

    public static LiveToggleBean getToggleConfig() {
        return LiveModel.getToggleConfig();
    }

    public static ShootBgEntity getDefaultBg() {
        // Built once, with a fixed id, parent id, type 0 and name. All callers share this single
        // instance.
        if (sDefaultBg == null) {
            sDefaultBg = new ShootBgEntity();
            sDefaultBg.bgId = DEFAULT_LM_SHOOT_ID;
            sDefaultBg.parentId = DEFAULT_SHOOT_PARENT_ID;
            sDefaultBg.type = 0;
            sDefaultBg.name = "默认背景";
        }
        // The path is refreshed from LiveBgModel on every call, so changes to that default
        // background are picked up.
        sDefaultBg.path = LiveBgModel.getDefaultBg().getPath();
        return sDefaultBg;
    }

    public static String getCurBgId() {
        // A null id becomes the empty string, so callers never see null.
        return curBgId == null ? "" : curBgId;
    }

    @NotNull
    public static List<LayerEntity> getCatchLayers(String parentId) {
        // Delegates straight to SQLiteModel; the row order is whatever getLayerByParentIdDesc
        // returns.
        return SQLiteModel.getInstance().getLayerByParentIdDesc(parentId);
    }
}
