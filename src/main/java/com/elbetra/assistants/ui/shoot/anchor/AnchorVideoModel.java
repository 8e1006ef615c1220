/*
 * Holds the static state and helpers shared by the anchor video screen: group ids for SQLite
 * lookups, the default background entry, the current background id, toasts, volume gating and a
 * recording guard. curBgId and centerPoint are mutable statics shared by every caller.
 */
package com.elbetra.assistants.ui.shoot.anchor;

import android.content.Context;
import android.graphics.Point;

import com.elbetra.assistants.model.bean.LiveToggleBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ToastUtils;
import com.zenbetix.common.manager.ActivityManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnchorVideoModel {
    public static final Point centerPoint = new Point();
    public static final String ANCHOR_VIDEO_SVG_PARENT_ID = "anchor_svg_parent_id";
    public static final String ANCHOR_VIDEO_GJ_PARENT_ID = "anchor_gj_parent_id";
    public static final String ANCHOR_VIDEO_MUSIC = "anchor_video_music";
    public static final String ANCHOR_VIDEO_BG = "anchor_video_bg";
    public static final String ANCHOR_VIDEO_FONT = "anchor_video_font";
    public static final String DEFAULT_BG_ID = "anchor_video_id";

    public static void showToast(Context mAct, String s) {
        ToastUtils.show(mAct, s);
    }

    public static void showToast(String s) {
        ToastUtils.show(ActivityManager.getCur(), s);
    }

    public static float getTxRealVolume(float volume) {
        if (LiveModel.getToggleConfig().isTxVolume()) {
            return volume;
        }
        // With the TX volume toggle off the result is 0; for example, 0.8 comes back as 0.8 only
        // while isTxVolume() is true.
        return 0;
    }

    public static LiveToggleBean getToggleConfig() {
        return LiveModel.getToggleConfig();
    }

    private static ShootBgEntity sDefaultBg;

    @NotNull
    public static ShootBgEntity getDefaultBg() {
        // Built once and reused, but path is reset on every call, so any change a caller makes to
        // it is lost on the next call.
        if (sDefaultBg == null) {
            sDefaultBg = new ShootBgEntity();
            sDefaultBg.bgId = DEFAULT_BG_ID;
            sDefaultBg.parentId = ANCHOR_VIDEO_BG;
            sDefaultBg.type = 0;
            sDefaultBg.name = "默认背景";
        }
        sDefaultBg.path = "";
        return sDefaultBg;
    }

    public static String curBgId = "";

    @NotNull
    public static String getCurBgId() {
        // Turns a null id into an empty string, so callers never receive null.
        return curBgId == null ? "" : curBgId;
    }

    public static @NotNull List<LayerEntity> getCatchLayers(String parentId) {
        return SQLiteModel.getInstance().getLayerByParentIdDesc(parentId);
    }

    public static boolean checkRecord(AnchorVideoActivity act, String msg) {
        // A true result means a toast naming the refused action was shown and the caller should
        // stop; false means no recording is running.
        if (act.isRecord()) {
            AnchorVideoModel.showToast(act, "录制中不能" + msg);
            return true;
        }
        return false;
    }
}
