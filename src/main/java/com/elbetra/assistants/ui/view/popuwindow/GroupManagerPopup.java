package com.elbetra.assistants.ui.view.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup1.core.BasePopupView;
import com.dramerix.elbetra.assistant.R;

/**
 * Popup with two actions. Each tap calls dismiss() first, then the listener.
 */
public class GroupManagerPopup extends BasePopupView {
    private ActionListener listener;
    public interface ActionListener {
        void onAddProduct();
        void edit();
    }
    /**
     * listener may be null. A tap then only runs dismiss() and nobody is notified.
     */
    public GroupManagerPopup(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.group_manager_item_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout addProductLayout = findViewById(R.id.addProductLayout);
        LinearLayout editProductLayout = findViewById(R.id.editProductLayout);

        addProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both handlers call dismiss() before the listener, so the callback runs after dismiss()
                // returns.
                dismiss();
                if (listener != null) {
                    listener.onAddProduct();
                }
            }
        });
        editProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.edit();
                }
            }
        });
    }
}
