/*
 * Describes the tool tabs of a floating window panel and persists their order. getTools reads a
 * JSON array of tab ids from the common SpUtils store under fwc_tab, falls back to all seventeen
 * ids in numeric order when that list is empty, and appends the game tab if it is missing. It then
 * maps each id to a bean with its Chinese label and selector drawable. onSaveTab writes the ids of
 * a given list back under the same key, so the order saved there is the order getTools builds next
 * time.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The androidx Keep annotation keeps this class and its members from being removed or renamed when
 * the app is shrunk.
 */
@Keep
public class FloatWindowToolBean {
    /**
     * These ids are the values stored under fwc_tab, so changing one would remap tabs in lists
     * already saved.
     */
    public static final int FWC_MAIN_TAB0 = 0;//快捷键
    public static final int FWC_MAIN_TAB1 = 1;//图层
    public static final int FWC_MAIN_TAB2 = 2;//人像
    public static final int FWC_MAIN_TAB3 = 3;//背景
    public static final int FWC_MAIN_TAB4 = 4;//模板
    public static final int FWC_MAIN_TAB5 = 5;//挂件
    public static final int FWC_MAIN_TAB6 = 6;//音效
    public static final int FWC_MAIN_TAB7 = 7;//音乐
    public static final int FWC_MAIN_TAB8 = 8;//字幕
    public static final int FWC_MAIN_TAB9 = 9;//运镜
    public static final int FWC_MAIN_TAB10 = 10;//机位
    public static final int FWC_MAIN_TAB11 = 11;//幻影
    public static final int FWC_MAIN_TAB12 = 12;//时钟
    public static final int FWC_MAIN_TAB13 = 13;//特效
    public static final int FWC_MAIN_TAB14 = 14;//调色
    public static final int FWC_MAIN_TAB15 = 15;//数字人
    public static final int FWC_MAIN_TAB16 = 16;//小游戏

    public int id;
    public String name;
    /**
     * Not set anywhere in this class; it is read only through getName2.
     */
    public String name1;
    public int icon;
    /**
     * getTools sets this to true only for the portrait tab (id 2).
     */
    public boolean isSelect;

    public FloatWindowToolBean() {
    }

    public FloatWindowToolBean(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public FloatWindowToolBean(int id, String name, int icon, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.isSelect = isSelect;
    }

    public static List<FloatWindowToolBean> getTools() {
        final List<FloatWindowToolBean> list = new ArrayList<>();
        // Removes the fwc_tab_index entry on every call; tab order here comes from fwc_tab alone.
        SpUtils.getCommSp().remove("fwc_tab_index");
        final String fwc_tab = SpUtils.getCommSp().getString("fwc_tab");
        // The code below adds to this list, so it has to be modifiable.
        final List<Integer> tabIds = JsonUtils.fromJsonArr(fwc_tab, Integer.class);
        // Nothing usable was stored: use every tab, ids 0 through 16 in order.
        if (tabIds.isEmpty()) {
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB0);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB1);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB2);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB3);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB4);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB5);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB6);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB7);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB8);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB9);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB10);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB11);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB12);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB13);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB14);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB15);
            tabIds.add(FloatWindowToolBean.FWC_MAIN_TAB16);
        }
        // saved tab lists from before the game tab existed still get it
        final Integer gameTab = FloatWindowToolBean.FWC_MAIN_TAB16;
        // contains compares Integer values with equals, so a stored 16 counts; otherwise 16 goes
        // at the end, e.g. saved [3, 0, 1] becomes [3, 0, 1, 16].
        if (!tabIds.contains(gameTab)) {
            tabIds.add(gameTab);
        }
        // Each id is unboxed and matched against the constants; ids outside 0 to 16 match no
        // branch and produce no tab, and a repeated id produces a repeated tab.
        for (Integer id : tabIds) {
            if (id == FloatWindowToolBean.FWC_MAIN_TAB0) {
                list.add(new FloatWindowToolBean(id, "快捷键", R.drawable.selector_fwc_function_fast_btn));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB1) {
                list.add(new FloatWindowToolBean(id, "图层", R.drawable.selector_fwc_function_layer));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB2) {
                list.add(new FloatWindowToolBean(id, "人像", R.drawable.selector_fwc_function_person, true));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB3) {
                list.add(new FloatWindowToolBean(id, "背景", R.drawable.selector_fwc_function_bg));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB4) {
                list.add(new FloatWindowToolBean(id, "模板", R.drawable.selector_fwc_function_module));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB5) {
                list.add(new FloatWindowToolBean(id, "挂件", R.drawable.selector_fwc_function_widget));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB6) {
                list.add(new FloatWindowToolBean(id, "音效", R.drawable.selector_fwc_function_audio1));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB7) {
                list.add(new FloatWindowToolBean(id, "音乐", R.drawable.selector_fwc_function_audio));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB8) {
                list.add(new FloatWindowToolBean(id, "字幕", R.drawable.selector_fwc_function_font));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB9) {
                list.add(new FloatWindowToolBean(id, "运镜", R.drawable.selector_fwc_function_sport));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB10) {
                list.add(new FloatWindowToolBean(id, "机位", R.drawable.selector_fwc_function_multi));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB11) {
                list.add(new FloatWindowToolBean(id, "幻影", R.drawable.selector_fwc_function_phantom));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB12) {
                list.add(new FloatWindowToolBean(id, "时钟", R.drawable.selector_fwc_function_clock));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB13) {
                list.add(new FloatWindowToolBean(id, "特效", R.drawable.selector_fwc_function_svga));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB14) {
                list.add(new FloatWindowToolBean(id, "调色", R.drawable.selector_fwc_function_color));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB15) {
                list.add(new FloatWindowToolBean(id, "数字人", R.drawable.selector_fwc_function_anchor));
            } else if (id == FloatWindowToolBean.FWC_MAIN_TAB16) {
                list.add(new FloatWindowToolBean(id, "小游戏", R.drawable.selector_fwc_function_game));
            }
        }
        return list;
    }

    /**
     * Stores only the ids, in list order; labels, icons and isSelect are rebuilt by getTools on
     * the next read.
     */
    public static void onSaveTab(List<FloatWindowToolBean> data) {
        final List<Integer> list = new ArrayList<>();
        for (FloatWindowToolBean obj : data) {
            list.add(obj.id);
        }
        SpUtils.getCommSp().put("fwc_tab", JsonUtils.toJson(list));
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns name1, with null mapped to "".
     */
    public String getName2() {
        return name1 == null ? "" : name1;
    }
}
