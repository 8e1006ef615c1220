/*
 * Tabbed font browser. initPage adds a MyTabPage and prepares a CategoryListProtocol for the font
 * tag, and onShow fetches the categories until some arrive. Each returned Category becomes a tab
 * button plus a FontListView page bound to that category and to the current FontSelectListener,
 * and the tabs are then set up on the UI thread with the first one selected. setFontSelectListener
 * forwards the listener to every page built so far; pages built later read it from the field.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.content.Context;
import android.view.View;

import com.lormevo.android.easyui.UIConf;
import com.lormevo.android.easyui.widget.MyView;
import com.dramerix.toolbox.plugin.conf.ResConf;
import com.dramerix.toolbox.plugin.data.Category;
import com.dramerix.toolbox.plugin.fontlib.FontSelectListener;
import com.dramerix.toolbox.plugin.fontlib.data.Tag;
import com.dramerix.toolbox.plugin.fontlib.logic.FontConf;
import com.dramerix.toolbox.plugin.protocol.CategoryListProtocol;
import com.dramerix.toolbox.plugin.protocol.ParseFeedbackData;
import com.dramerix.toolbox.plugin.view.tab.MyDefaultTabBtn;
import com.dramerix.toolbox.plugin.view.tab.MyTabBtn;
import com.dramerix.toolbox.plugin.view.tab.MyTabPage;

import common.log.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FontSelectView extends MyView {

    private CategoryListProtocol categoryListProtocol;
    /**
     * Set once categories arrive; until then every onShow repeats the request.
     */
    private boolean isInit;

    private MyTabPage tabPage;
    List<MyTabBtn> tabBtns = new ArrayList<>();
    List<View> pages = new ArrayList<>();
    private FontSelectListener fontSelectListener;

    public FontSelectView(Context context) {
        super(context);
    }

    private void setupTabs(){
        //tabPage设置
        tabPage.setup(tabBtns,pages);
        tabPage.setPage(0);

    }

    private void onCategoryFeedback(Object obj) {
        //回调数据成功
        if (obj == null) {
            return;
        }

        ParseFeedbackData feedbackData = (ParseFeedbackData) obj;

        if (feedbackData.data.size() > 0) {
            isInit = true;
            // Counts the categories so that only the first one starts selected.
            int select=0;

            for (Object object : feedbackData.data) {
                Category data = (Category) object;
                //添加列表标签按钮和page页面
                MyDefaultTabBtn myDefaultTabBtn = new MyDefaultTabBtn(getContext());
                myDefaultTabBtn.setText(data.getName());
                myDefaultTabBtn.setSelect(false);

                if(select==0){
                    myDefaultTabBtn.setSelect(true);
                }

                tabBtns.add(myDefaultTabBtn);

                FontListView fontListView = new FontListView(getContext());
                fontListView.setCategory(data);
                // Each page takes the listener current at this moment; later changes reach it
                // through setFontSelectListener.
                fontListView.setFontSelectListener(fontSelectListener);

                pages.add(fontListView);

                select++;
            }

            // Posted to the UI thread, and run only after tabBtns and pages have both been filled.
            post(()->{
                //tabPage设置
                setupTabs();
            });
        }
    }

    /**
     * Builds a tag list headed by a 全部 entry with pid tag_all, followed by the returned tags in
     * order.
     */
    private void onTagFeedback(Object obj) {
        //回调数据成功
        if (obj == null) {
            return;
        }

        ParseFeedbackData feedbackData = (ParseFeedbackData) obj;

        if (feedbackData.data.size() > 0) {

            if (feedbackData.data.size() > 0) {

                List<Tag> tags = new ArrayList<>();

                //添加默认标签:全部
                Tag tag = new Tag();

                tag.setPid(FontConf.tag_all);
                tag.setName("全部");
                tags.add(tag);

                for (Object object : feedbackData.data) {
                    Tag data = (Tag) object;
                    LogUtil.log("data---" + data.getName());
                    tags.add(data);

                }

            }
        }
    }

    @Override
    public void initPage(Context context) {
        tabPage = new MyTabPage(context);
        tabPage.makeLayout(UIConf.MATCH_PARENT,UIConf.WRAP_CONTENT);

        addView(tabPage);

        categoryListProtocol = new CategoryListProtocol();
        // FontConf.tag is sent with every category request.
        categoryListProtocol.addParam("tag", FontConf.tag);

        categoryListProtocol.setUrl(ResConf.getPrjCategoryListUrl);
        categoryListProtocol.setProtocolFeedBackListener(obj->onCategoryFeedback(obj));


    }

    @Override
    public void onShow() {
        // A null or empty reply leaves isInit false, so the next show tries again.
        if (!isInit) {
            categoryListProtocol.execute();
        }
    }

    public void setFontSelectListener(FontSelectListener fontSelectListener) {
        this.fontSelectListener = fontSelectListener;

        // Every page added by onCategoryFeedback is a FontListView, so this cast holds.
        for(View view:pages){
            ((FontListView)view).setFontSelectListener(fontSelectListener);
        }
    }
}
