/*
 * Describes the entries of the animation-path toolbar, each with a numeric id and a default label.
 * getTools builds nine entries in display order. For the three toggle ids the label is computed
 * from current state instead of the stored name: getName reads LiveModel and LiveBgModel, and
 * getFWName reads the floating window's static toggleBean.
 */
package com.elbetra.assistants.ui.live.path;

import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;

import java.util.ArrayList;
import java.util.List;

public class FuncBean {
    public static final int ID_ADD = 0;
    public static final int ID_EDIT_POS = 1;
    public static final int ID_DELETE = 2;
    public static final int ID_INSERT = 3;
    public static final int ID_EDIT_TIME = 4;
    public static final int ID_ANIM_TOGGLE = 5;
    public static final int ID_PLAY_TYPE = 6;
    public static final int ID_PLAY_LOOP = 7;
    public static final int ID_LOOP_TIME = 8;

    /**
     * Compared against the ID_ constants to choose where the label comes from.
     */
    public int id;
    private String name;

    public FuncBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        // For these ids the stored name is ignored; an entry built with "动画开" still reads "动画关"
        // once the toggle is off.
        if (id == ID_ANIM_TOGGLE) {
            return LiveModel.getToggleConfig().isAnimPathAnim ? "动画开" : "动画关";
        } else if (id == ID_PLAY_TYPE) {
            return LiveBgModel.getCurBg().isAutoPlayAnimPath ? "自动播放" : "手动播放";
        } else if (id == ID_PLAY_LOOP) {
            return LiveBgModel.getCurBg().isLoopPlayAnimPath ? "循环执行" : "执行一次";
        }
        // Other ids use the stored name, with null mapped to an empty string.
        return name == null ? "":name;
    }

    /**
     * Same labels as getName, but with state taken from FWControlMainView.toggleBean, which must
     * be non-null before this is called.
     */
    public String getFWName() {
        if (id == ID_ANIM_TOGGLE) {
            return FWControlMainView.toggleBean.isShowAnimPathAnim ? "动画开" : "动画关";
        } else if (id == ID_PLAY_TYPE) {
            return FWControlMainView.toggleBean.isAutoPlayAnimPath ? "自动播放" : "手动播放";
        } else if (id == ID_PLAY_LOOP) {
            return FWControlMainView.toggleBean.isLoopPlayAnimPath ? "循环执行" : "执行一次";
        }
        return name == null ? "":name;
    }

    /**
     * Has visible effect only for ids whose label is not computed.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new list on each call; names given to the toggle entries are only defaults.
     */
    public static List<FuncBean> getTools() {
        List<FuncBean> list = new ArrayList<>();
        list.add(new FuncBean(ID_ADD, "加位置"));
        list.add(new FuncBean(ID_EDIT_POS, "改位置"));
        list.add(new FuncBean(ID_DELETE, "删位置"));
        list.add(new FuncBean(ID_INSERT, "插入"));
        list.add(new FuncBean(ID_EDIT_TIME, "改时长"));
        list.add(new FuncBean(ID_ANIM_TOGGLE, "动画开"));
        list.add(new FuncBean(ID_PLAY_TYPE, "手动播放"));
        list.add(new FuncBean(ID_PLAY_LOOP, "执行一次"));
        list.add(new FuncBean(ID_LOOP_TIME, "循环间隔"));
        return list;
    }
}
