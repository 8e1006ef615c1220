/*
 * Turns ordered lists of integer menu ids, stored as JSON in shared preferences, into lists of
 * menu entries for the left, right and bottom live-screen menus, and writes reordered lists back.
 * getMenu maps one id to an entry with a label, an icon resource and an optional VIP badge
 * resource, and getMenus applies it to a whole list. Loading the left or right menu also rebuilds
 * a static hidden list of default ids that are absent from the stored list. The hide getters and
 * the add and remove helpers work on that shared static state, so getLeftMenus or getRightMenus
 * must run first to fill it.
 */
package com.elbetra.assistants.model.bean;

import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is one menu entry; the static members hold the defaults, the persistence and the
 * hidden-entry bookkeeping for all menus.
 */
public class LiveMenuBean {
    /**
     * These ids are the values persisted in preferences; getMenu falls back to the MENU_0 entry
     * for any id it does not list.
     */
    public static final int MENU_0 = 0;
    public static final int MENU_1 = 1;
    public static final int MENU_2 = 2;
    public static final int MENU_3 = 3;
    public static final int MENU_4 = 4;
    public static final int MENU_5 = 5;
    public static final int MENU_6 = 6;
    public static final int MENU_7 = 7;
    public static final int MENU_8 = 8;
    public static final int MENU_9 = 9;
    public static final int MENU_10 = 10;
    public static final int MENU_11 = 11;
    public static final int MENU_12 = 12;
    public static final int MENU_13 = 13;
    public static final int MENU_14 = 14;
    public static final int MENU_15 = 15;
    public static final int MENU_16 = 16;
    public static final int MENU_17 = 17;
    public static final int MENU_18 = 18;
    public static final int MENU_19 = 19;
    public static final int MENU_20 = 20;
    public static final int MENU_21 = 21;
    public static final int MENU_22 = 22;
    /**
     * Matches one of the MENU constants and is the only field saved by saveLeft, saveRight and
     * saveBottom.
     */
    public int id;
    public String name;
    /**
     * Android resource id for the icon; vip below is likewise a resource id for a badge, 0 when
     * the entry has none.
     */
    public int icon;
    public boolean isSelect;
    public int vip;
    private static final String LIVE_LEFT_MENU = "live_left_menu";
    private static final String LIVE_RIGHT_MENU = "live_right_menu";
    private static final String LIVE_BOTTOM_MENU = "live_bottom_menu";
    /**
     * Flag set to 1 after the left menu is first filled with defaults; the code treats 0 as not
     * yet initialized, and LIVE_MENU_RIGHT_VERSION plays the same role for the right menu.
     */
    private static final String LIVE_MENU_VERSION = "live_menu_version";
    private static final String LIVE_MENU_RIGHT_VERSION = "live_menu_right_version";

    // 存储可编辑menu，根据版本比较默认数组初始化
    private static final List<Integer> sLeftList = new ArrayList<>();
    /**
     * Default right-menu order, also the reference set used to work out which right entries are
     * hidden.
     */
    private static final List<Integer> sRightList = new ArrayList<>();
    /**
     * Rebuilt on every getLeftMenus or getRightMenus call, then edited through the add and remove
     * helpers; these lists are never persisted.
     */
    private static final List<Integer> sLeftHideList = new ArrayList<>();
    private static final List<Integer> sRightHideList = new ArrayList<>();

    static {
        sLeftList.add(MENU_0);
        sLeftList.add(MENU_1);
        sLeftList.add(MENU_2);
        sLeftList.add(MENU_3);
        sLeftList.add(MENU_4);
        sLeftList.add(MENU_18);
        sLeftList.add(MENU_5);
        sLeftList.add(MENU_6);
        sLeftList.add(MENU_7);
    }

    static {
        sRightList.add(MENU_20);
        sRightList.add(MENU_10);
        sRightList.add(MENU_11);
        sRightList.add(MENU_12);
        sRightList.add(MENU_13);
        sRightList.add(MENU_14);
        sRightList.add(MENU_22);
        sRightList.add(MENU_15);
        sRightList.add(MENU_16);
        sRightList.add(MENU_17);
        sRightList.add(MENU_19);
        sRightList.add(MENU_21);
    }

    private static LiveMenuBean create(int id, String name, int icon) {
        return new LiveMenuBean(id, name, icon);
    }

    private static LiveMenuBean create(int id, String name, int icon, int vip) {
        return new LiveMenuBean(id, name, icon, vip);
    }

    public static List<LiveMenuBean> getLeftMenus() {
        String json = SpUtils.getSp().getString(LIVE_LEFT_MENU);
        List<Integer> integers = JsonUtils.fromJsonArr(json, Integer.class);
        sLeftHideList.clear();
        // The defaults apply only while the flag is 0, so once it is 1, an empty saved list stays
        // empty and every default id lands in the hidden list. In this first-run branch the hidden
        // list stays empty after the clear.
        if (integers.isEmpty() && SpUtils.getSp().getInt(LIVE_MENU_VERSION) == 0) {
            integers.addAll(sLeftList);
            SpUtils.getSp().put(LIVE_MENU_VERSION, 1);
        } else {
            // Hidden ids keep the default order; for example, a stored [0, 1, 2] gives a hidden
            // list of [3, 4, 18, 5, 6, 7]. Stored ids outside sLeftList are shown but never
            // hidden.
            for (Integer i : sLeftList) {
                if (integers.contains(i)) {
                    continue;
                }
                sLeftHideList.add(i);
            }
        }
        return getMenus(integers);
    }

    public static List<LiveMenuBean> getRightMenus() {
        String json = SpUtils.getSp().getString(LIVE_RIGHT_MENU);
        List<Integer> integers = JsonUtils.fromJsonArr(json, Integer.class);
        sRightHideList.clear();
        // Same first-run rule as the left menu, with its own flag, so either side can be
        // initialized without the other.
        if (integers.isEmpty() && SpUtils.getSp().getInt(LIVE_MENU_RIGHT_VERSION) == 0) {
            integers.addAll(sRightList);
            SpUtils.getSp().put(LIVE_MENU_RIGHT_VERSION, 1);
        } else {
            for (Integer i : sRightList) {
                if (integers.contains(i)) {
                    continue;
                }
                sRightHideList.add(i);
            }
        }
        return getMenus(integers);
    }

    /**
     * Returns the result of the last getLeftMenus call plus any later add or remove edits, or an
     * empty list if getLeftMenus has not run yet.
     */
    public static List<LiveMenuBean> getLeftHideMenus() {
        return getMenus(sLeftHideList);
    }

    public static List<LiveMenuBean> getRightHideMenus() {
        return getMenus(sRightHideList);
    }

    /**
     * No duplicate check is made, so adding an id twice lists it twice.
     */
    public static void addLeftHide(Integer integer) {
        sLeftHideList.add(integer);
    }

    public static void removeLeftHide(Integer integer) {
        // With an Integer argument this is List.remove(Object), which removes the first equal
        // value rather than the element at that index.
        sLeftHideList.remove(integer);
    }

    public static void addRightHide(Integer integer) {
        sRightHideList.add(integer);
    }

    public static void removeRightHide(Integer integer) {
        sRightHideList.remove(integer);
    }

    /**
     * Saves only the ids, in display order; the next getLeftMenus derives the hidden entries again
     * from what is missing here.
     */
    public static void saveLeft(List<LiveMenuBean> data) {
        List<Integer> list = new ArrayList<>();
        for (LiveMenuBean b : data) {
            list.add(b.id);
        }
        LogUtils.e("saveLeft " + list);
        SpUtils.getSp().put(LIVE_LEFT_MENU, JsonUtils.toJson(list));
    }

    public static void saveRight(List<LiveMenuBean> data) {
        List<Integer> list = new ArrayList<>();
        for (LiveMenuBean b : data) {
            list.add(b.id);
        }
        LogUtils.e("saveRight " + list);
        SpUtils.getSp().put(LIVE_RIGHT_MENU, JsonUtils.toJson(list));
    }

    public static void saveBottom(List<LiveMenuBean> data) {
        List<Integer> list = new ArrayList<>();
        for (LiveMenuBean b : data) {
            list.add(b.id);
        }
        LogUtils.e("saveBottom " + list);
        SpUtils.getSp().put(LIVE_BOTTOM_MENU, JsonUtils.toJson(list));
    }

    /**
     * Unlike left and right, there is no version flag, so an empty saved bottom list always falls
     * back to the 23 defaults below.
     */
    public static List<LiveMenuBean> getBottomMenus() {
        String json = SpUtils.getSp().getString(LIVE_BOTTOM_MENU);
        List<Integer> integers = JsonUtils.fromJsonArr(json, Integer.class);
        if (integers.isEmpty()) {
            integers.add(MENU_0);
            integers.add(MENU_1);
            integers.add(MENU_2);
            integers.add(MENU_3);
            integers.add(MENU_4);
            integers.add(MENU_18);
            integers.add(MENU_5);
            integers.add(MENU_6);
            integers.add(MENU_7);
            integers.add(MENU_21);

            // The block from here repeats the right-menu ids, but in a different order, with
            // MENU_20 last instead of first.
            integers.add(MENU_10);
            integers.add(MENU_11);
            integers.add(MENU_12);
            integers.add(MENU_13);
            integers.add(MENU_14);
            integers.add(MENU_22);
            integers.add(MENU_15);
            integers.add(MENU_16);
            integers.add(MENU_17);
            integers.add(MENU_19);
            integers.add(MENU_20);

            // MENU_8 and MENU_9 appear only in the bottom defaults, never in the left or right
            // defaults.
            integers.add(MENU_9);
            integers.add(MENU_8);
        }
        return getMenus(integers);
    }

    /**
     * Every id from 1 to 22 has its own branch; 0 and any other value, such as a stale stored id,
     * yield the MENU_0 entry with id 0. Each call builds a fresh instance, so isSelect always
     * starts false.
     */
    public static LiveMenuBean getMenu(int menu) {
        if (menu == MENU_1) {
            return create(MENU_1, "美颜", R.mipmap.live_menu_beauty, R.mipmap.svip_4);
        } else if (menu == MENU_2) {
            return create(MENU_2, "轨迹", R.mipmap.live_menu_path, R.mipmap.vip_6);
        } else if (menu == MENU_3) {
            return create(MENU_3, "幻影", R.mipmap.live_menu_phantom, R.mipmap.svip_4);
        } else if (menu == MENU_4) {
            return create(MENU_4, "运镜", R.mipmap.live_menu_sport, R.mipmap.svip_4);
        } else if (menu == MENU_5) {
            return create(MENU_5, "图层", R.mipmap.live_menu_layer);
        } else if (menu == MENU_6) {
            return create(MENU_6, "遥控", R.mipmap.live_menu_remote_control);
        } else if (menu == MENU_7) {
            return create(MENU_7, "设置", R.mipmap.live_menu_setting);
        } else if (menu == MENU_8) {
            return create(MENU_8, "开播", R.drawable.selector_live_menu_push);
        } else if (menu == MENU_9) {
            return create(MENU_9, "录制", R.drawable.selector_live_menu_shoot);
        } else if (menu == MENU_10) {
            return create(MENU_10, "背景", R.mipmap.live_menu_bg);
        } else if (menu == MENU_11) {
            return create(MENU_11, "人像", R.mipmap.live_menu_camera);
        } else if (menu == MENU_12) {
            return create(MENU_12, "挂件", R.mipmap.live_menu_guajian);
        } else if (menu == MENU_13) {
            return create(MENU_13, "字幕", R.mipmap.live_menu_font, R.mipmap.vip_6);
        } else if (menu == MENU_14) {
            return create(MENU_14, "音乐", R.mipmap.live_menu_sound);
        } else if (menu == MENU_15) {
            return create(MENU_15, "机位", R.mipmap.live_menu_djw, R.mipmap.svip_4);
        } else if (menu == MENU_16) {
            return create(MENU_16, "小游戏", R.mipmap.live_menu_game, R.mipmap.svip_4);
        } else if (menu == MENU_17) {
            return create(MENU_17, "时钟", R.mipmap.live_menu_clock);
        } else if (menu == MENU_18) {
            return create(MENU_18, "调色", R.mipmap.live_menu_color, R.mipmap.svip_4);
        } else if (menu == MENU_19) {
            return create(MENU_19, "特效", R.mipmap.live_menu_tx);
        } else if (menu == MENU_20) {
            return create(MENU_20, "模板", R.mipmap.live_menu_module, R.mipmap.svip_4);
        } else if (menu == MENU_21) {
            return create(MENU_21, "数字人", R.mipmap.live_menu_anchor, R.mipmap.vip_ai);
        } else if (menu == MENU_22) {
            return create(MENU_22, "音效", R.mipmap.live_menu_sound1);
        } else {
            return create(MENU_0, "翻转", R.mipmap.live_menu_overturn);
        }
    }

    /**
     * Output keeps the input order and length, and duplicate ids give separate entries.
     */
    public static List<LiveMenuBean> getMenus(List<Integer> data) {
        List<LiveMenuBean> list = new ArrayList<>();
        if (data.isEmpty()) {
            return list;
        }
        for (Integer integer : data) {
            list.add(getMenu(integer));
        }
        return list;
    }

    /**
     * Leaves every field at its Java default: id 0, name null, icon 0 and vip 0.
     */
    public LiveMenuBean() {
    }

    /**
     * Passes vip 0, which marks an entry with no badge.
     */
    public LiveMenuBean(int id, String name, int icon) {
        this(id, name, icon, 0);
    }

    public LiveMenuBean(int id, String name, int icon, int vip) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.vip = vip;
    }
}
