/*
 * Adapts a growing list of font items to a list view, drawing each one with FontItemView. Items
 * are appended with addData, but the list only redraws after refresh, so callers must call refresh
 * once they have added data. Drawing the last row drives paging: the listener is asked to load
 * more when it reports more data and no load in progress.
 */
package com.dramerix.toolbox.plugin.fontlib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerix.toolbox.plugin.fontlib.view.FontItemView;
import com.lormevo.android.easyui.widget.MyBaseAdapterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Font rows for a list; showing the last row asks the listener for the next page when it has more and is not
 * already loading.
 */
public class MyBaseAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private MyBaseAdapterListener listener;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public void addData(Object data) {
        items.add(data);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setMyBaseAdapterListener(MyBaseAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a FontItemView; any other convertView is
        // discarded for a new one.
        FontItemView view = convertView instanceof FontItemView ? (FontItemView) convertView : new FontItemView(context);
        view.setData(items.get(position));
        // With 20 items, drawing position 19 triggers loadMore. The loading() check keeps repeated
        // redraws of that row from requesting the same page twice.
        if (position == items.size() - 1 && listener != null && listener.haveMore() && !listener.loading()) {
            listener.loadMore();
        }
        return view;
    }
}
