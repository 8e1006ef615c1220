/*
 * Dialog body for the font picker: a 50dp title bar with a cancel button, above a FontSelectView.
 * Picking a downloaded font passes its name and cached file path to the FontPickerObserver and
 * then cancels the dialog, and the cancel button also cancels it. setDialog must be called before
 * either action, because both call cancel on the stored dialog.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyButton;
import com.lormevo.android.easyui.widget.MyView;
import com.lormevo.android.util.DisplayUtil;
import com.dramerix.toolbox.plugin.data.Resource;
import com.dramerix.toolbox.plugin.fontlib.FontSelectListener;
import com.dramerix.toolbox.plugin.view.MyBackBar;

import common.log.util.LogUtil;

public class FontSelectorView extends MyView {
    FontSelectView fontSelectView;
    //选择器，返回选择的字体名称和路径
    FontPickerPopup.FontPickerObserver listener;
    private Dialog dialog;

    public FontSelectorView(Context context) {
        super(context);
    }

    public void setFontPickerObserver(FontPickerPopup.FontPickerObserver listener) {
        this.listener = listener;
    }

    private void onCancel(View view){
        // Throws NullPointerException if setDialog was never called.
        dialog.cancel();
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void initPage(Context context) {
        setBackgroundColor(0xffffffff);

        //顶部标题栏
        MyBackBar backBar = MyBackBar.get(context);
        backBar.makeLayout(UI.FILL_PARENT, DisplayUtil.getDip(context,50));

        backBar.setTitleColor(0xff000000);
        backBar.setTitle("字体选择");

        MyButton btnView = new MyButton(context);
        btnView.setTextColor(0xff000000);
        btnView.setText("取消");
        btnView.setTextMargin(defaultMargin());
        btnView.makeLayout();
        backBar.setLeftView(btnView);

        fontSelectView = new FontSelectView(context);
        // Laid out below the bar, so it fills the space under the title.
        fontSelectView.makeLayout(UI.FILL_PARENT,UI.WRAP_CONTENT).below(backBar);
        //用于加载字体列表

        //添加视图
        addView(backBar);
        addView(fontSelectView);

        btnView.setOnClickListener(view->{
            onCancel(view);
        });

        // onSelect is reached only for fonts that FontListView found cached, so getCachePath names
        // a downloaded file.
        fontSelectView.setFontSelectListener(new FontSelectListener() {
            @Override
            public void onSelect(Resource data) {
                try {
                    if(listener!=null){
                        listener.onFontPicked(data.getName(),data.getCachePath());
                    }
                    //隐藏对话框
                    FontSelectorView.this.dialog.cancel();

                } catch (Exception e) {
                    // Any failure, including a missing dialog, is logged instead of thrown.
                    LogUtil.logError(e);
                }
            }

            @Override
            public void onDownload(Resource data) {

            }
        });

    }
}
