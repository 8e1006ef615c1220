/*
 * Builds a bottom sheet dialog that lists accounts. Each row shows a stored remark, or a numbered
 * default title, and the selected account is drawn in the highlight color. Callers chain create(),
 * then addAccounts() and an optional setTitle() or setGravity(), then show(). create() must run
 * before the setters and show() because it builds the dialog and view fields they use. show()
 * rebuilds the rows from items through populateItems(). Tapping a row reports its 1-based position
 * through SelectionCallback and closes the sheet; tapping its edit area saves a remark in
 * PrefsStore under the account string.
 */
package com.elbetra.assistants.ui.videonum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.PrefsStore;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class AccountSheetDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtCancel;
    private LinearLayout lLayoutContent;
    private ScrollView sLayoutContent;
    /**
     * Captured once in the constructor and used for the sheet's minimum width and for the
     * scroll-height cap in populateItems().
     */
    private Display display;
    /**
     * Created lazily by addAccounts(), which only appends, so calling it twice lists both batches.
     */
    private List<AccountItem> items;

    public AccountSheetDialog(Activity activity){
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void dismissDialog(View v){
        dialog.dismiss();
    }

    /**
     * Clears the old rows first, so each show() rebuilds the list without duplicating it.
     */
    private void populateItems(){
        lLayoutContent.removeAllViews();
        if(items != null && items.size() > 0){
            int size = items.size();
            // With seven or more rows the scroll area is fixed at half the display height; fewer
            // rows keep the layout's own height.
            if(size >= 7){
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) sLayoutContent.getLayoutParams();
                params.height = display.getHeight() / 2;
                sLayoutContent.setLayoutParams(params);
            }

            // The loop counts from 1 so that index is the 1-based position: the third account
            // reports onItemSelected(3).
            for(int i=1; i<=size; i++){
                AccountItem item = items.get(i-1);

                String strItem = item.title;
                final SelectionCallback listener = item.listener;
                View view = LayoutInflater.from(activity).inflate(R.layout.action_wx_video_num,null);
                TextView txtItem = (TextView) view.findViewById(R.id.itemText);
                LinearLayout editLayout = view.findViewById(R.id.editLayout);

                txtItem.setText(strItem);
                // Selected rows use the app's main color and all others use SheetColor.Black
                // parsed from its hex string.
                txtItem.setTextColor(item.selected ? activity.getResources().getColor(com.bridatix.shoot.R.color.main_color):Color.parseColor(SheetColor.Black.getName()));
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // The input dialog is prefilled with the current title. An empty result is
                       // ignored, so a remark cannot be cleared from here.
                       DialogUtils.showInputDialog(activity, "设置微信账号备注" ,item.title, "", (remark) -> {
                            if(!TextUtils.isEmpty(remark)){
                                // Stored under the account string, which is the key addAccounts()
                                // reads back as the title next time.
                                PrefsStore.putValue(item.account, remark);
                                item.title = remark;
                                txtItem.setText(remark);
                                // Only the selected account's rename is reported, because that
                                // title is the one the caller shows elsewhere.
                                if(item.selected && listener != null){
                                    listener.onRemarkChanged(remark);
                                }
                            }
                        });
                    }
                });
                final int index = i;
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemSelected(index);
                        dialog.dismiss();
                    }
                });

                lLayoutContent.addView(view);
            }
        }
    }

    public AccountSheetDialog create(){
        View view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        // The full display width lets the sheet span the screen edge to edge.
        view.setMinimumWidth(display.getWidth());

        sLayoutContent = (ScrollView) view.findViewById(com.bridatix.shoot.R.id.sLayout_content);
        lLayoutContent = (LinearLayout) view.findViewById(com.bridatix.shoot.R.id.lLayout_content);
        txtTitle = (TextView) view.findViewById(com.bridatix.shoot.R.id.txt_title);
        txtCancel = (TextView) view.findViewById(com.bridatix.shoot.R.id.txt_cancel);
        txtCancel.setOnClickListener(v -> dismissDialog(v));

        dialog = new Dialog(activity, com.bridatix.shoot.R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Pins the sheet to the bottom-left with zero offsets.
        setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    public Dialog getDialog(){
        return dialog;
    }

    public AccountSheetDialog setGravity(int gravity){
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Resetting the x and y offsets makes the window sit exactly at the edge chosen by
        // gravity.
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        return this;
    }

    public AccountSheetDialog addAccounts(List<String> accounts, String selectedAccount,SelectionCallback listener){
        if(items == null){
            items = new ArrayList<>();
        }

        // Default titles number accounts by their position in this call's list, so a second call
        // starts again at 1.
        for(int i=0; i<accounts.size(); i++){
            String account = accounts.get(i);
            String title = (String) PrefsStore.getValue(account, "");
            // selectedAccount is dereferenced here for every account, so it must be non-null
            // whenever accounts is not empty.
            boolean selected = selectedAccount.equals(account);
            if(TextUtils.isEmpty(title)){
                // Accounts whose string contains this storage path get an extra suffix on their
                // default label.
                if(account.contains("storage/emulated/0/")){
                    items.add(new AccountItem("账号"+(i+1)+"(官方微信)", account, selected,listener));
                }else {
                    items.add(new AccountItem("账号"+(i+1), account, selected,listener));
                }

            }else {
                items.add(new AccountItem(title, account, selected,listener));
            }

        }
        return this;
    }

    public AccountSheetDialog setTitle(String title){
        // A null or empty title leaves txtTitle as the layout defines it.
        if (title == null || "".equals(title)) {
            return this;
        }else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        return this;
    }


    public AccountSheetDialog show(){
        populateItems();
        dialog.show();
        return this;
    }



    public interface SelectionCallback {
        void onItemSelected(int which);
        void onRemarkChanged(String remark);
    }

    public enum SheetColor{
        Blue("#037BFF"),Black("#000000"),Green("#19BC9C"),Red("#E64C49"),Gray("#888888");
        private String name;
        private SheetColor(String name){
            this.name = name;
        }
        public String getName(){
            return name;
        }
    }

    /**
     * Mutable row model; title is replaced in place when a remark is saved, so a later show()
     * displays the new name.
     */
    public class  AccountItem{
        String title;//: 显示的标题
        String account;//: 账号
        boolean selected;//: 是否选中
        SelectionCallback listener;//: 点击事件

        public AccountItem(String title, String account, boolean selected,SelectionCallback listener) {
            this.title = title;
            this.account = account;
            this.listener = listener;
            this.selected = selected;
        }
    }
}
