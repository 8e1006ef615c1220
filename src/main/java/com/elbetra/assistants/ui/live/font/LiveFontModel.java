/*
 * Builds the option lists shown by the live subtitle editor and loads saved subtitle text entries.
 * Each list method creates fresh AnimItemBean objects in a fixed order. It marks the one matching
 * the current setting through its isSelect flag, so a caller can pass a stored value and get back
 * a list ready to display with that choice highlighted. getAll reads text entities for a parent id
 * from SQLiteModel and sets each one's isToggle from the user's VIP status and the layer cache. No
 * state is kept between calls, and every list call returns new objects.
 */
package com.elbetra.assistants.ui.live.font;

import android.text.TextUtils;

import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播滚动字幕数据管理
 */
public class LiveFontModel {

    public static final String LIVE_FONT = "live_font";

    public static final String defaultFontName = "系统默认";
    public static final String defaultFont = "绿幕助手温馨提示：会员用户可在右侧菜单栏【字幕】中手动关闭此项提示";

    public static final int STYLE_TEXT = 0;
    public static final int STYLE_STROKE = 1;
    public static final int STYLE_BG = 2;

    public static final int MAX_SHOW_COUNT = 5;    //一屏最多显示5条

    /**
     * Two forms of the no-animation value: the int form for numeric checks, and the string form
     * passed as the first argument to the first item in getFontAnims and getFontStyles.
     */
    public static final  int  ANIM_EMPTY0 = 0;
    public static final String ANIM_EMPTY = "";

    public static final int CUSTOM_ANIM1 = 1;

    public static final int CUSTOM_ANIM2 = 2;
    public static final int CUSTOM_ANIM3 = 3;
    public static final int CUSTOM_ANIM4 = 4;
    public static final int CUSTOM_ANIM5 = 5;

    /**
     * Position in the list is the alignment code: textAlign 0, 1 and 2 select the first, second
     * and third icon. Any other value, such as -1 or 3, leaves all three unselected.
     */
    public static List<AnimItemBean> getFonGravity(int textAlign) {
        List<AnimItemBean> data = new ArrayList<>();
        data.add(new AnimItemBean(R.mipmap.item_text_align_left));
        data.add(new AnimItemBean(R.mipmap.item_text_align_center));
        data.add(new AnimItemBean(R.mipmap.item_text_align_right));
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = textAlign == i;
        }

        return data;
    }

    /**
     * Same selection rule as getFonGravity with a second icon set, so the same stored alignment
     * value selects the matching position in either list.
     */
    public static List<AnimItemBean> getFonGravity1(int textAlign) {
        List<AnimItemBean> data = new ArrayList<>();
        data.add(new AnimItemBean(R.mipmap.item_text_align_left1));
        data.add(new AnimItemBean(R.mipmap.item_text_align_center1));
        data.add(new AnimItemBean(R.mipmap.item_text_align_right1));
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = textAlign == i;
        }

        return data;
    }

    /**
     * Unlike the style and color lists, this loop has no break, so every item's isSelect is
     * recomputed from its path field. For example, path 3 leaves only the item built with
     * CUSTOM_ANIM3 selected.
     */
    public static List<AnimItemBean> getFontAnims(int path) {
        // 滚动方向：1 向左，2 向右，3 向上，4 向下，5 闪动
        List<AnimItemBean> data = new ArrayList<>();
        data.add(new AnimItemBean(ANIM_EMPTY, "无", R.mipmap.item_no_anim, true));
        data.add(new AnimItemBean(CUSTOM_ANIM1, "向左滚动", R.drawable.font_anim1));
        data.add(new AnimItemBean(CUSTOM_ANIM2, "向右滚动", R.drawable.font_anim2));
        data.add(new AnimItemBean(CUSTOM_ANIM3, "向上滚动", R.drawable.font_anim3));
        data.add(new AnimItemBean(CUSTOM_ANIM4, "向下滚动", R.drawable.font_anim4));
        data.add(new AnimItemBean(CUSTOM_ANIM5, "闪动", R.drawable.font_anim5));

        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = path == data.get(i).path;
        }

        return data;
    }

    public static final int COLOR1 = 0xFF000000;

    /**
     * Each item pairs two color strings with a preview icon. The saved choice is found by
     * comparing the given color against each item's fontPath.
     */
    public static List<AnimItemBean> getFontStyles(String color) {
        List<AnimItemBean> mDatas = new ArrayList<>();
        mDatas.add(new AnimItemBean(ANIM_EMPTY, "#FFFFFF", R.mipmap.item_no_anim, true));
        mDatas.add(new AnimItemBean("#8100FF", "#CCCCFF", R.mipmap.text_style1));
        mDatas.add(new AnimItemBean("#CC00CC", "#0000FF", R.mipmap.text_style2));
        mDatas.add(new AnimItemBean("#FFCB00", "#0000FF", R.mipmap.text_style3));
        mDatas.add(new AnimItemBean("#00CCCC", "#0000FF", R.mipmap.text_style4));
        mDatas.add(new AnimItemBean("#007F00", "#CCFFCC", R.mipmap.text_style5));
        mDatas.add(new AnimItemBean("#FFFFFF", "#007F00", R.mipmap.text_style6));
        mDatas.add(new AnimItemBean("#FF0000", "#00CC00", R.mipmap.text_style7));
        mDatas.add(new AnimItemBean("#80FF80", "#CCFFCC", R.mipmap.text_style8));
        mDatas.add(new AnimItemBean("#000000", "#FFCCFF", R.mipmap.text_style9));
        mDatas.add(new AnimItemBean("#000000", "#FFCCCC", R.mipmap.text_style10));

        // The loop stops at the first selected item, so items after it keep whatever isSelect
        // their constructor gave them. A null or empty color selects index 0 and stops at once. A
        // color matching no item sets every item to false, the first included.
        for (int i = 0; i < mDatas.size(); i++) {
            if (TextUtils.isEmpty(color)) {
                mDatas.get(i).isSelect = i == 0;
            } else {
                mDatas.get(i).isSelect = color.equals(mDatas.get(i).fontPath);
            }
            if (mDatas.get(i).isSelect) break;
        }
        return mDatas;
    }

    /**
     * Each item wraps one hex color string, which the selection loop below reads back through
     * fontPath.
     */
    public static List<AnimItemBean> getColors(String color) {
        List<AnimItemBean> mDatas = new ArrayList<>();
        mDatas.add(new AnimItemBean("#000000"));
        mDatas.add(new AnimItemBean("#333333"));
        mDatas.add(new AnimItemBean("#808080"));
        mDatas.add(new AnimItemBean("#7F7F7F"));
        mDatas.add(new AnimItemBean("#CCCCCC"));
        mDatas.add(new AnimItemBean("#FFFFFF"));

        mDatas.add(new AnimItemBean("#FFCCFF"));
        mDatas.add(new AnimItemBean("#FF80FF"));
        mDatas.add(new AnimItemBean("#FF00FF"));
        mDatas.add(new AnimItemBean("#CC00CC"));
        mDatas.add(new AnimItemBean("#8100FF"));
        mDatas.add(new AnimItemBean("#7F007F"));

        mDatas.add(new AnimItemBean("#FFCCCC"));
        mDatas.add(new AnimItemBean("#FF8080"));
        mDatas.add(new AnimItemBean("#FF7F00"));
        mDatas.add(new AnimItemBean("#FF0000"));
        mDatas.add(new AnimItemBean("#CC0000"));
        mDatas.add(new AnimItemBean("#7F0000"));

        mDatas.add(new AnimItemBean("#FFFFCC"));
        mDatas.add(new AnimItemBean("#FFFF80"));
        mDatas.add(new AnimItemBean("#FFFF00"));
        mDatas.add(new AnimItemBean("#FFCB00"));
        mDatas.add(new AnimItemBean("#CCCC00"));
        mDatas.add(new AnimItemBean("#7F7F00"));

        mDatas.add(new AnimItemBean("#CCFFCC"));
        mDatas.add(new AnimItemBean("#80FF80"));
        mDatas.add(new AnimItemBean("#00FF00"));
        mDatas.add(new AnimItemBean("#00CC00"));
        mDatas.add(new AnimItemBean("#007F00"));

        mDatas.add(new AnimItemBean("#CCFFFF"));
        mDatas.add(new AnimItemBean("#80FFFF"));
        mDatas.add(new AnimItemBean("#00FFFF"));
        mDatas.add(new AnimItemBean("#00CCCC"));
        mDatas.add(new AnimItemBean("#007F7F"));

        // The same value appears three times here. Because the loop below breaks on the first
        // match, passing that color marks only the first of the three.
        mDatas.add(new AnimItemBean("#CCCCFF"));
        mDatas.add(new AnimItemBean("#CCCCFF"));
        mDatas.add(new AnimItemBean("#CCCCFF"));
        mDatas.add(new AnimItemBean("#0000CC"));
        mDatas.add(new AnimItemBean("#00007F"));

        mDatas.add(new AnimItemBean("#330033"));
        mDatas.add(new AnimItemBean("#330000"));
        mDatas.add(new AnimItemBean("#333300"));
        mDatas.add(new AnimItemBean("#003300"));
        mDatas.add(new AnimItemBean("#003333"));
        mDatas.add(new AnimItemBean("#000033"));
        // Same rule as getFontStyles: a null or empty color picks the first entry. Otherwise the
        // first item whose string equals color exactly is picked, and since the match is
        // case-sensitive, a lowercase hex value would match nothing.
        for (int i = 0; i < mDatas.size(); i++) {
            if (TextUtils.isEmpty(color)) {
                mDatas.get(i).isSelect = i == 0;
            } else {
                mDatas.get(i).isSelect = mDatas.get(i).fontPath.equals(color);
            }
            if (mDatas.get(i).isSelect) break;
        }
        return mDatas;
    }

    /**
     * Entities come back in the order SQLiteModel returns them. This method only changes isToggle
     * on those same objects before returning the list.
     */
    @NotNull
    public static List<TextEntity> getAll(String parentId) {
        List<TextEntity> fontLst = SQLiteModel.getInstance().getFontsByParentId(parentId);
        // For VIP users, isToggle is true only when LiveCacheLayerModel holds a LayerEntity under
        // the entity's key, so a text with no cached layer is flagged off.
        if (UserInfo.isVip()) {
            for (TextEntity entity : fontLst) {
                LayerEntity layerEntity = LiveCacheLayerModel.getData(entity.getKey());
                entity.isToggle = layerEntity != null;
            }
        } else {
            // For non-VIP users, every entry is flagged on and the layer cache is not consulted.
            for (TextEntity entity : fontLst) {
                entity.isToggle = true;
            }
        }

        return fontLst;
    }
}
