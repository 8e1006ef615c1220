/*
 * A progress dialog built on ExportProgressDialog that cannot be dismissed by touching outside or
 * pressing back, and whose close control is shown only when enabled.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bridatix.common.dialog.ExportProgressDialog;

public class LoadingUtil extends ExportProgressDialog {
    boolean closeEnable = false;

    public LoadingUtil(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (closeEnable) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessage(String message) {
        super.setMessage(message);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The flag is read only in onCreate, which Dialog runs once when the dialog is first shown, so
     * call this before the first show for it to take effect.
     */
    public void setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;
    }
}
