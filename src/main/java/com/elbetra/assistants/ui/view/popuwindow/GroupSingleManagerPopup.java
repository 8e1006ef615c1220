/*
 * Shows a three-row popup and passes each row tap to an optional ActionListener after closing the
 * popup. onCreate finds the rows in the inflated layout and sends each row's clicks to its own
 * private handler. Every handler calls dismiss() before notifying the listener. With a null
 * listener, a tap only dismisses the popup.
 */
package com.elbetra.assistants.ui.view.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup1.core.BasePopupView;
import com.dramerix.elbetra.assistant.R;

/**
 * Three-action variant of GroupManagerPopup with a separate local-product row. Each handler calls
 * dismiss() first, then the listener.
 */
public class GroupSingleManagerPopup extends BasePopupView {

    public interface ActionListener {
        void onAddProduct();
        void onAddLocalProduct();
        void edit();
    }
    /**
     * Set once in the constructor and may be null, so each handler checks it before calling it.
     */
    private final ActionListener listener;

    public GroupSingleManagerPopup(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.group_single_manager_item_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout addProductLayout = findViewById(R.id.addProductLayout);
        LinearLayout addLocalProductLayout = findViewById(R.id.addLocalProductLayout);
        LinearLayout editProductLayout = findViewById(R.id.editProductLayout);

        // Each row is bound to a handler by method reference; the handlers differ only in which
        // listener method they call.
        addProductLayout.setOnClickListener(this::onAddClick);
        addLocalProductLayout.setOnClickListener(this::onAddLocalClick);
        editProductLayout.setOnClickListener(this::onEditClick);

    }

    private void onAddClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onAddLocalProduct();
        }
    }
    private void onAddLocalClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onAddProduct();
        }
    }
    private void onEditClick(View view) {
        dismiss();
        if (listener != null) {
            listener.edit();
        }
    }


}
