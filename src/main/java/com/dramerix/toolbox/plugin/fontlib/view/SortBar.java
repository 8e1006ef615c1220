/*
 * Filter panel that stacks a divider, a pay-type line, a tag line and a search line in a vertical
 * layout, hidden until setTagBar shows it. setTagBar fills the pay-type line from FontConf,
 * appends the given tags and selects the first entry of each line.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyLayoutView;
import com.lormevo.android.easyui.widget.MyLinearLayout;
import com.lormevo.android.easyui.widget.MyView;
import com.lormevo.android.util.ViewUtil;
import com.dramerix.toolbox.plugin.fontlib.data.Tag;
import com.dramerix.toolbox.plugin.fontlib.logic.FontConf;

import java.util.List;

public class SortBar  extends MyView {
    private SortLine vipLine;
    private SortLine tagLine;
    private SearchLine searchLine;

    private MyLinearLayout layout;


    public SortBar(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initPage(Context context) {
        setBackgroundColor(0xFFF7F7F7);

        vipLine = new SortLine(context);

        tagLine = new SortLine(context);
        searchLine = new SearchLine(context);

        layout = new MyLinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.makeLayout(UI.FILL_PARENT,UI.WRAP_CONTENT);

        //分割线
        MyLayoutView line = new MyLayoutView(context);
        line.makeLayout(UI.FILL_PARENT,defaultLine());
        line.setBackgroundColor(0xFFcccccc);
        layout.addView(line);

        layout.addView(vipLine);
        layout.addView(tagLine);
        layout.addView(searchLine);

        addView(layout);

        // Stays hidden until setTagBar supplies tags.
        ViewUtil.hideView(layout);

    }

    public void makeVipLine(){
        int index=0;
        for(String payName:FontConf.payNames){
            Tag vipTag = new Tag();
            vipTag.setName(payName);
            // Names and codes pair by index, so 免费字体 gets pid 1, and every entry carries id
            // tag_pay (-1).
            vipTag.setPid(FontConf.payTypes[index]);
            vipTag.setId(FontConf.tag_pay);
            vipLine.add(vipTag);
            index++;
        }

        vipLine.select(0);
    }

    public void setTagBar(List<Tag> tags){
        ViewUtil.showView(layout);

        // The pay-type line is rebuilt on each setTagBar call, before the tags are added.
        makeVipLine();

        for(Tag tag :tags){
            tagLine.add(tag);
        }

        tagLine.select(0);
    }

}
