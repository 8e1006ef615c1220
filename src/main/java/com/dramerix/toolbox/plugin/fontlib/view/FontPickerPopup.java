/*
 * Shows the font picker in a dialog. Builder captures a Context, and show builds a
 * FontSelectorView sized to 90% of the screen width and 1.5 times that height, wraps it in a
 * padded, white-backed layout and opens a new Dialog. The observer passed to show receives the
 * picked font's name and path, and dismiss closes the most recently shown dialog.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import com.lormevo.android.easyui.widget.MyLayoutView;
import com.lormevo.android.util.DisplayUtil;
import com.dramerix.toolbox.plugin.fontlib.R;

public class FontPickerPopup {

    private Dialog dialog;

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FontPickerPopup build(){
            return new FontPickerPopup(this);
        }
    }

    private Context context;

    private FontPickerPopup(Builder builder) {
        this.context = builder.context;
    }


    public void dismiss() {
        //隐藏对话框
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public void show(FontPickerObserver fontPickerObserver) {
        //显示对话框
        FontSelectorView contentView = new FontSelectorView(context);
        contentView.setFontPickerObserver(fontPickerObserver);

        RelativeLayout myLayoutView = new MyLayoutView(context);

        myLayoutView.setPadding(20, 0, 20, 20);
        myLayoutView.setBackgroundResource(R.drawable.shape_dialog_bg_white);

        int dialogMaxWidth = DisplayUtil.getRateScreenWidth(context, 0.9f);
        // For example, if getRateScreenWidth returns 972 for the ratio 0.9, the height is 1458.
        int dialogMaxHeight = (int) (dialogMaxWidth * 1.5f);
        contentView.makeLayout(dialogMaxWidth, dialogMaxHeight).center();

        myLayoutView.addView(contentView);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The content view keeps the dialog so that both its cancel button and a selection can
        // close it.
        contentView.setDialog(dialog);
        dialog.setContentView(myLayoutView);
        // Each show creates a new Dialog and overwrites the field, so dismiss reaches only the
        // latest one.
        dialog.show();

    }

    public interface FontPickerObserver {
        //选择完成回调
        void onFontPicked(String fontName, String fontPath);
    }
}
