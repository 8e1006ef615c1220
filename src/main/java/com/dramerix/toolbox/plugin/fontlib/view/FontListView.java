/*
 * Paged list of font resources for one category. onShow creates a ResourceListProtocol and a
 * one-second RepeatHandler, and loadPage sends the page, pagesize and category id. onFeedback
 * appends the returned items to the adapter and adopts the server's page count, and the adapter
 * listener pulls further pages through haveMore, loadMore and loading. Tapping a downloaded font
 * reports it through the FontSelectListener; tapping any other font starts its download, and the
 * timer refreshes the adapter every second so progress updates. setCategory must be called before
 * the first onShow, because loadPage reads the category id.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyBaseAdapterListener;
import com.lormevo.android.easyui.widget.MyListView;
import com.lormevo.android.easyui.widget.MyView;
import com.lormevo.android.util.AppUtil;
import com.dramerix.toolbox.plugin.conf.ResConf;
import com.dramerix.toolbox.plugin.data.Category;
import com.dramerix.toolbox.plugin.data.Resource;
import com.dramerix.toolbox.plugin.fontlib.FontSelectListener;
import com.dramerix.toolbox.plugin.fontlib.MyBaseAdapter;
import com.dramerix.toolbox.plugin.protocol.ParseFeedbackData;
import com.dramerix.toolbox.plugin.protocol.ResourceListProtocol;

import app.drag.RepeatHandler;
import common.log.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FontListView extends MyView {
    private MyListView listView;
    private MyBaseAdapter myBaseAdapter;
    private ResourceListProtocol resourceListProtocol;
    List<Resource> currentList = new ArrayList<>();
    /**
     * Set once any page returns items; from then on onShow stops retrying the first load.
     */
    private boolean isInit;
    ParseFeedbackData feedbackData;

    private Category category;

    private int page = 1;
    /**
     * Starts at 1 so that haveMore stays false until the first reply supplies the real page count.
     */
    private int pageTotal = 1;
    private int pageSize = 20;
    boolean isLoading;

    RepeatHandler timerHandler;
    private FontSelectListener fontSelectListener;

    public FontListView(Context context) {
        super(context);
    }

    private void refreshAdapter(){
        myBaseAdapter.refresh();
    }

    private void loadPage() {
        resourceListProtocol.addParam("page", page);
        resourceListProtocol.addParam("pagesize", pageSize);
        // category must already be set, or getId throws NullPointerException.
        resourceListProtocol.addParam("cid", category.getId());

        // Cleared by any feedback, including a null response.
        isLoading = true;

        resourceListProtocol.execute();
    }

    /**
     * Timer task: refreshes the adapter so download progress and cache state are drawn again.
     */
    private void updateUI(){
        if(myBaseAdapter!=null){
            myBaseAdapter.refresh();
        }

        // Drops ticks queued by extra scheduleNext calls; RepeatHandler queues the next tick after
        // this task returns, so one tick a second remains.
        if(timerHandler!=null){
            timerHandler.cancelPending();
        }
    }


    @Override
    public void initPage(Context context) {
        listView = new MyListView(context);
        myBaseAdapter = new MyBaseAdapter(context);
        listView.setAdapter(myBaseAdapter);
        listView.makeLayout(UI.FILL_PARENT, UI.FILL_PARENT);

        addView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    LogUtil.log("onItemClick---" + position);
                    Resource data = (Resource) myBaseAdapter.getItem(position);
                    LogUtil.log("onItemClick---" + data);
                    if (data != null) {
                        LogUtil.log("data.isHaveCache(getContext())---" + data.isHaveCache(getContext()));
                        // A downloaded font is selected; any other font shows a tip, starts its
                        // download and kicks the timer.
                        if (data.isHaveCache(getContext())) {
                            //如果有缓存，则可以执行使用操作
                            if(fontSelectListener!=null){
                                fontSelectListener.onSelect(data);
                            }
                        } else {
                            AppUtil.showTips(getContext(), "字体正在下载！");
                            //如果没有缓存，则直接下载
                            data.startDownload(getContext());

                            //启动重复执行定时器
                            timerHandler.scheduleNext();

                            // onDownload fires only if startDownload has left the resource in the
                            // downloading state.
                            if(data.isDownloading()){
                                //正在下载时，调用下载方法
                                if(fontSelectListener!=null){
                                    fontSelectListener.onDownload(data);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            }
        });

        myBaseAdapter.setMyBaseAdapterListener(new MyBaseAdapterListener() {
            @Override
            public boolean haveMore() {
                // For example, with pageTotal 3 and page 2 more remains, and at page 3 loading
                // stops.
                return pageTotal > page;
            }

            @Override
            public void loadMore() {
                // onFeedback later replaces page with the server's pageNum.
                page++;
                loadPage();
            }

            @Override
            public boolean loading() {
                return isLoading;
            }
        });

    }

    public void onFeedback(Object obj) {
        //回调数据成功
        if (obj == null) {
            isLoading = false;
            return;
        }

        feedbackData = (ParseFeedbackData) obj;

        // The server's values replace the local ones, so haveMore follows the latest reply.
        pageTotal = feedbackData.pages;
        page = feedbackData.pageNum;
        // An empty page adds nothing to the list but still clears isLoading below.
        if (feedbackData.data.size() > 0) {
            isInit = true;

            for (Object object : feedbackData.data) {
                Resource data = (Resource) object;
                //添加数据到列表中
                currentList.add(data);
                //添加数据到适配器中
                myBaseAdapter.addData(data);
            }

            //刷新适配器
            post(() -> {
                // Posted through the view so the refresh runs on the UI thread after all items
                // have been added.
                refreshAdapter();
            });

        }

        isLoading = false;

    }

    @Override
    public void onHide() {

        // Assumes onShow ran first, since timerHandler is created there.
        timerHandler.cancelPending();
    }

    @Override
    public void onShow() {
        // Timer and protocol are created once; later shows reschedule the timer and retry the first
        // page only if it has not loaded yet.
        if (timerHandler == null) {
            //初始化一个定时器
            timerHandler = new RepeatHandler(() -> updateUI(), 1000L, AppUtil.getId());
        }

        if (resourceListProtocol == null) {
            resourceListProtocol = new ResourceListProtocol();
            resourceListProtocol.setUrl(ResConf.getResListUrl);

            resourceListProtocol.setProtocolFeedBackListener(obj->onFeedback(obj));

            loadPage();
        } else if (!isInit && !isLoading) {
            loadPage();
        }

        // Starts the refresh loop on every show; onHide cancels it.
        timerHandler.scheduleNext();
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setFontSelectListener(FontSelectListener fontSelectListener) {
        this.fontSelectListener = fontSelectListener;
    }
}
