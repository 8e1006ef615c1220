/*
 * Describes one entry of the remote control toggle menu. Each entry holds an id from the MENU
 * constants, a label, a drawable or mipmap resource id, and a selected flag. getMenuList builds
 * the default menu in display order, and getName recomputes the label of the toggling entries from
 * isSelect. @Keep stops code shrinking from removing or renaming the class.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import androidx.annotation.Keep;

import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RemoteToggleMenuBean {

    public static final int MENU0 = 0;  //录制
    public static final int MENU1 = 1;  //拍照
    public static final int MENU3 = 3;  //人像显示
    public static final int MENU4 = 4;  //人像全屏
    public static final int MENU5 = 5;  // 菜单显示
    public static final int MENU6 = 6;  //播放轨迹
    public static final int MENU7 = 7;  //切换镜头
    public static final int MENU10 = 10;  //机位显示
    public static final int MENU11 = 11;  //清空图层
    public static final int MENU13 = 13;  //人像镜像
    public static final int MENU14 = 14;

    /**
     * id should be one of the MENU constants, because getName switches on it to choose a label.
     */
    public int id;
    public String name;
    public int res;
    /**
     * isSelect starts false. A fresh MENU6 entry therefore reports the same label it was built
     * with. Fresh MENU10, MENU3 and MENU5 entries report their hidden label, even though
     * getMenuList built them with their shown label.
     */
    public boolean isSelect;

    public RemoteToggleMenuBean(int id, String name, int res) {
        this.id = id;
        this.name = name;
        this.res = res;
    }

    /**
     * For `MENU10`, `MENU3`, `MENU5` and `MENU6`, this overwrites `name` from `isSelect` on every
     * call. Other IDs return the constructor name unchanged.
     */
    public String getName() {
        // Because the field itself is rewritten, reading name directly after getName gives the
        // same label that getName returned.
        switch (id) {
            case RemoteToggleMenuBean.MENU10:
                name = isSelect ? "机位显示" : "机位隐藏";
                break;
            case RemoteToggleMenuBean.MENU3:
                name = isSelect ? "人像显示" : "人像隐藏";
                break;
            case RemoteToggleMenuBean.MENU5:
                name = isSelect ? "菜单显示" : "菜单隐藏";
                break;
            case RemoteToggleMenuBean.MENU6:
                name = isSelect ? "暂停轨迹" : "播放轨迹";
                break;
        }
        return name;
    }


    /**
     * Each call builds new objects, so selection state is never shared between two lists. The
     * order of the add calls is the display order, with MENU13 after MENU4 and MENU5 last.
     */
    public static List<RemoteToggleMenuBean> getMenuList() {
        List<RemoteToggleMenuBean> list = new ArrayList<>();
        // MENU0, MENU10 and MENU5 use selector drawables, which can change image with the view's
        // state. The others use fixed mipmaps.
        list.add(new RemoteToggleMenuBean(MENU0, "录制", R.drawable.selector_fwc_page0_record));
        list.add(new RemoteToggleMenuBean(MENU1, "拍照", R.mipmap.fwc_page0_shoot));
        list.add(new RemoteToggleMenuBean(MENU3, "人像显示", R.mipmap.fwc_page0_camera_show));
        list.add(new RemoteToggleMenuBean(MENU4, "人像全屏", R.mipmap.fwc_page0_camera_full));

        list.add(new RemoteToggleMenuBean(MENU13, "人像镜像", R.mipmap.fwc_page0_mirror));

        list.add(new RemoteToggleMenuBean(MENU6, "播放轨迹", R.mipmap.fwc_page0_anim_path));
        list.add(new RemoteToggleMenuBean(MENU7, "切换镜头", R.mipmap.fwc_page0_camera_change));
        list.add(new RemoteToggleMenuBean(MENU10, "机位显示", R.drawable.selector_fwc_page0_multi));
        list.add(new RemoteToggleMenuBean(MENU11, "清空图层", R.mipmap.fwc_page0_clear_gj));
        list.add(new RemoteToggleMenuBean(MENU5, "菜单显示", R.drawable.selector_fwc_page0_menu));
        return list;
    }


}
