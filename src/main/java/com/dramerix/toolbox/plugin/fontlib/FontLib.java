/*
 * Hosts the font picker as a full-screen activity. openSelect stores the caller's listener in a
 * static field and starts the activity, whose FontSelectView reports a chosen font back through
 * that listener before the activity closes itself; download events are ignored here.
 */
package com.dramerix.toolbox.plugin.fontlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.lormevo.android.easyui.MyActivity;
import com.dramerix.toolbox.plugin.data.Resource;
import com.dramerix.toolbox.plugin.fontlib.view.FontSelectView;

public class FontLib extends MyActivity {

    FontSelectView mainView;
    /**
     * Static because the caller and the started activity share only this field; each openSelect
     * call replaces the previous listener.
     */
    static FontSelectListener listener;

    public static void openSelect(Context context,FontSelectListener fontSelectListener) {
        listener = fontSelectListener;
        //启动字体库
        Intent intent = new Intent();
        intent.setClass(context, FontLib.class);
        ((Activity) context).startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setWindowStatusBarTrans();
        mainView = new FontSelectView(this);
        setContentView(mainView);
        mainView.setFontSelectListener(new FontSelectListener() {
            @Override
            public void onDownload(Resource data) {

            }

            @Override
            public void onSelect(Resource data) {
                if(listener!=null){
                    listener.onSelect(data);
                }
                // The picker closes after every selection, even when no listener is set.
                FontLib.this.finish();
            }
        });

    }
}
