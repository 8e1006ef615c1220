/*
 * Agreement dialog. build inflates the layout and sends clicks on the two linked phrases to the
 * user agreement and privacy policy pages. It also ties the positive button's enabled state to the
 * agree checkbox, which a click on the whole row also toggles. Callers attach the left and
 * positive actions after build, and each action runs before the dialog dismisses. show makes
 * flagged views visible and absorbs errors from showing.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.bridatix.shoot.R;

public class ProtocolDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {

    private TextView titleText;
    private TextView messageText;
    private TextView positiveButton;
    private TextView negativeButton;
    private CheckBox agreeCheckBox;
    private LinearLayout agreeCheckBoxLayout;
    private AutoLinkStyleTextView autoLinkTextView;

    /**
     * Only a true flag changes visibility; a false flag leaves the view as the layout defines it.
     */
    private boolean showTitle = false;
    private boolean showMessage = false;
    private Context context;

    public ProtocolDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }

    private void onAgreeLayoutClick(View view) {
        // Flipping the box fires onCheckedChanged, which enables or disables the positive button.
        this.agreeCheckBox.setChecked(!this.agreeCheckBox.isChecked());
    }

    private void runLeftClick(View.OnClickListener listener, View view) {
        // The caller's listener runs first and the dismiss follows, so the listener runs while the
        // dialog is still showing.
        listener.onClick(view);
        this.dismiss();
    }

    private void runPositiveClick(View.OnClickListener listener, View view) {
        listener.onClick(view);
        this.dismiss();
    }

    private void updateVisibility() {
        if (this.showTitle) {
            this.titleText.setVisibility(View.VISIBLE);
        }

        if (this.showMessage) {
            this.messageText.setVisibility(View.VISIBLE);
        }

        // The positive button is always made visible; whether it is enabled follows the checkbox
        // separately.
        this.positiveButton.setVisibility(View.VISIBLE);
    }

    public ProtocolDialog build() {
        // Must be called before the setters below, because it finds the views they use. The layout
        // comes from one R class and the ids from both.
        this.setContentView(com.dramerix.elbetra.assistant.R.layout.protocol_dialog);
        LinearLayout layout = this.findViewById(R.id.lLayout_bg);
        this.titleText = this.findViewById(R.id.txt_title);
        this.messageText = this.findViewById(R.id.txt_msg);
        this.positiveButton = this.findViewById(R.id.btn_pos);
        this.negativeButton = this.findViewById(com.dramerix.elbetra.assistant.R.id.btn_left);
        this.agreeCheckBox = this.findViewById(com.dramerix.elbetra.assistant.R.id.agreeCheckBox);
        this.agreeCheckBoxLayout = this.findViewById(com.dramerix.elbetra.assistant.R.id.agreeCheckBoxLayout);
        this.autoLinkTextView = this.findViewById(com.dramerix.elbetra.assistant.R.id.autoLinkStyleTextView);

        this.autoLinkTextView.setOnClickCallBack(new AutoLinkStyleTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick(int index) {
                // The index is the link's order in the text: 0 opens the bundled agreement page, 1
                // opens the online privacy page, and any other index does nothing.
                if (index == 0) {
                    WebViewActivity.start(context, "绿幕助手用户服务协议", "file:///android_asset/user_agreement.html");
                } else if (index == 1) {
                    WebViewActivity.start(context, "绿幕助手隐私政策", "https://h5.app-docs.example/regisDown/ys.html");
                }

            }
        });
        // The dialog itself listens for checkbox changes.
        this.agreeCheckBox.setOnCheckedChangeListener(this);
        this.agreeCheckBoxLayout.setOnClickListener((view) -> {
            this.onAgreeLayoutClick(view);
        });
        return this;
    }

    public ProtocolDialog setDialogCancelable(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    public ProtocolDialog setLeftClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener; negativeButton is null until build has run.
        this.negativeButton.setOnClickListener((view) -> {
            this.runLeftClick(listener, view);
        });
        return this;
    }

    public ProtocolDialog setPositiveClickListener(View.OnClickListener listener) {
        this.positiveButton.setOnClickListener((view) -> {
            this.runPositiveClick(listener, view);
        });
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking disables the agree button again; the state before the first change comes from
        // the layout.
        this.positiveButton.setEnabled(checked);
    }

    @Override
    public void show() {
        // Visibility is applied just before showing, so the flags read at that point are the
        // current ones.
        this.updateVisibility();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
