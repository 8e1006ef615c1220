/*
 * Builds a dialog saying that no version is available. One button opens the app's store page in
 * WebViewActivity and the other opens online customer service. Callers use getInstance, then init
 * with the host activity (which stores it and its display), then build (which inflates the view
 * and wires the buttons), optionally setCancelable, then show. build depends on init, and
 * setCancelable depends on build.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.dramerix.elbetra.assistant.R;

public class NoAvailableVersionDialog {
    private Dialog dialog;
    private Activity activity;
    private LinearLayout layout;
    private Display display;
    private TextView positiveButton;
    private TextView negativeButton;

    private NoAvailableVersionDialog() {
    }

    // A new instance each time, so no static field keeps a finished screen and its dialog.
    public static NoAvailableVersionDialog getInstance() {
        // Each call returns an empty object, so init must be called before build.
        return new NoAvailableVersionDialog();
    }


    public NoAvailableVersionDialog build() {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.app_version_no_avail_dialog, null);
        this.layout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        this.positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        this.negativeButton = view.findViewById(com.bridatix.shoot.R.id.btn_neg);

        this.dialog = new Dialog(this.activity, com.bridatix.shoot.R.style.AlertDialogStyle);
        this.dialog.setContentView(view);
        // The width is 80% of the display, truncated (for example, 1080 px gives 864); -2 is
        // wrap-content height.
        this.layout.setLayoutParams(new FrameLayout.LayoutParams((int) ((double) this.display.getWidth() * 0.8), -2));
        // Neither button dismisses the dialog, so it stays behind the page that opens.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v_) {
                WebViewActivity.start(activity, "", "https://app.mi.com/details?id=com.dramerix.elbetra.assistant&ref=search");
            }
        });
        this.negativeButton.setOnClickListener((v_) -> {
            WebViewActivity.start(v_.getContext(), "在线客服", "https://h5.app-docs.example/web-app/#/help/kefu");
        });
        return this;
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public NoAvailableVersionDialog init(Activity activity) {
        this.activity = activity;
        // "window" is the window manager service name; build reads the display width from it.
        this.display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        return this;
    }

    public NoAvailableVersionDialog setCancelable(boolean flag) {
        // Requires build first, since the dialog is created there.
        this.dialog.setCancelable(flag);
        return this;
    }

    public void show() {
        // Before build nothing is shown; an exception thrown by show is printed, not rethrown.
        if (this.dialog != null) {
            try {
                this.dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
