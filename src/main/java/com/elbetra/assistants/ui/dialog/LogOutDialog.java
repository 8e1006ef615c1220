/*
 * Builder-style wrapper around a Dialog whose positive button is enabled only while an agreement
 * check box is ticked. builder must be called first, because it inflates the layout and creates
 * the dialog used by every setter and by show. Click listeners are attached next, and show applies
 * the visibility flags just before showing.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerix.elbetra.assistant.R;

public class LogOutDialog implements CompoundButton.OnCheckedChangeListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout agreeLayout;
    private CheckBox agreeCheckBox;
    private LinearLayout backgroundLayout;
    private TextView titleTxt;
    private TextView msgTxt;
    private TextView leftBtn;
    private TextView posBtn;
    private Display display;
    /**
     * setLayout makes the title and message visible only when these flags are true; both start
     * false.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;

    public LogOutDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is kept so builder can size the dialog from it.
        display = windowManager.getDefaultDisplay();
    }

    private void setLayout() {
        if (showTitle) {
            titleTxt.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            msgTxt.setVisibility(View.VISIBLE);
        }
        posBtn.setVisibility(View.VISIBLE);
    }

    public LogOutDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.log_out_dialog, null);
        backgroundLayout = (LinearLayout) view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        titleTxt = (TextView) view.findViewById(com.bridatix.shoot.R.id.txt_title);
        msgTxt = (TextView) view.findViewById(com.bridatix.shoot.R.id.txt_msg);
        posBtn = (TextView) view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        leftBtn = (TextView) view.findViewById(R.id.btn_left);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.agreeCheckBox);
        agreeLayout = (LinearLayout) view.findViewById(R.id.agreeCheckBoxLayout);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The panel takes 95% of the display width and 90% of its height; for example, a 1080 x
        // 2340 display gives 1026 x 2106 pixels.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.95), (int) (display.getHeight() * 0.90)));
        agreeCheckBox.setOnCheckedChangeListener(this);
        // Tapping anywhere on the agreement row toggles the box, which then fires
        // onCheckedChanged.
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            }
        });

        return this;
    }

    public LogOutDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public LogOutDialog setLeftClickListener(final View.OnClickListener listener) {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, then the dialog is dismissed.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public LogOutDialog setPositiveClickListener(final View.OnClickListener listener) {
        posBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Visibility is applied right before showing; an exception from show is printed instead of
        // thrown.
        setLayout();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The positive button's enabled state follows the box; until the first change it keeps the
        // state set in the layout.
        posBtn.setEnabled(isChecked);
    }
}
