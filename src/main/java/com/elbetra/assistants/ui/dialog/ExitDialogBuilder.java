/*
 * Builds a centered exit-confirmation dialog with an optional message and one or two text buttons,
 * and controls how keys reach it. create() inflates the layout and hides each part, and the
 * setters record which parts were given. show() makes those parts visible, attaches show and
 * cancel listeners, displays the dialog and then installs a key listener. Whether Back or Escape
 * cancels depends on keyCancelable, which is set on show and cleared on cancel, together with
 * cancelable, which mirrors setCancelable. The setters use views from create(), so create() must
 * run first.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerix.elbetra.assistant.R;

public class ExitDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView messageText;
    private ImageView divider;
    private Display display;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    /**
     * Mirrors the value passed to setCancelable so the key listener can honor it; it stays true
     * until that method is called.
     */
    private boolean cancelable = true;

    public ExitDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs from the show listener attached in show(), which enables the Back/Escape path.
     */
    private void onShown(DialogInterface dialog) {
        keyCancelable = true;
    }

    /**
     * Runs after any cancel, including the one made by the key listener, so a second Back before
     * the dialog is shown again does not call cancel again.
     */
    private void onCanceled(DialogInterface dialog) {
        keyCancelable = false;
    }

    /**
     * This method only ever switches parts to VISIBLE. With both buttons, the divider shows too.
     * With only the negative button, that button gets the single-button background. Otherwise,
     * including when no button was set, the positive button shows with that background.
     */
    private void updateButtons() {
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else if (hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);

        } else
        {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Hides every part after lookup so only parts recorded by a setter appear. The width is 72% of
     * the display, truncated to int; for example, 1080 px gives 777.
     */
    public ExitDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_exit_zb_dialog, null);

        bgLayout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);

        messageText = view.findViewById(com.bridatix.shoot.R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        negativeButton = view.findViewById(com.bridatix.shoot.R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        divider = view.findViewById(com.bridatix.shoot.R.id.img_line);
        divider.setVisibility(View.GONE);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小

        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.72), FrameLayout.LayoutParams.WRAP_CONTENT));


        return this;
    }


    /**
     * Also records the value in cancelable, because the key listener consumes Back itself and
     * would otherwise ignore the Dialog's own cancelable setting.
     */
    public ExitDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        cancelable = cancel;
        return this;
    }

    /**
     * An empty String leaves hasMessage false and keeps the layout's text.
     */
    public ExitDialogBuilder setMessage(CharSequence msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            hasMessage = false;
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * Text "" keeps the button hidden but still sets its color and handler. Each click runs the
     * listener if present, then dismisses the dialog.
     */
    public ExitDialogBuilder setNegativeButton(String text,
                                           ExitButtonColor txtColor,
                                           final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            hasNegative = false;
        } else {
            negativeButton.setText(text);
        }
        if (txtColor != null) {
            negativeButton.setTextColor(Color.parseColor(txtColor.getName()));
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Set up the same way as the negative button: the listener is optional and the dialog is
     * always dismissed after a click.
     */
    public ExitDialogBuilder setPositiveButton(String text,
                                           ExitButtonColor txtColor,
                                           final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            hasPositive = false;
        } else {
            positiveButton.setText(text);
        }
        if (txtColor != null) {
            positiveButton.setTextColor(Color.parseColor(txtColor.getName()));
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }



    public enum ExitButtonColor {
        Blue("#037BFF"), Black("#000000"), Green("#FF6BE62E"), Red("#E64C49"), GRAY("#878787");

        private String name;

        private ExitButtonColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    // Back/Escape only cancel the dialog once it has been shown
    boolean keyCancelable;

    /**
     * The show and cancel listeners are set before dialog.show() so that onShown fires for this
     * showing. Any exception is printed and swallowed; if dialog.show() throws, the key listener
     * is never installed.
     */
    public void show() {
        updateButtons();
        try {
            dialog.setOnShowListener(di -> onShown(di));
            dialog.setOnCancelListener(di -> onCanceled(di));
            dialog.show();

            // Every key is consumed by returning true. Only a non-long press of Back or Escape,
            // while keyCancelable is set and the dialog is cancelable, cancels the dialog; every
            // other key is swallowed.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Only the DOWN event can cancel; the matching UP event still reaches the
                    // final return and is consumed with no effect.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!event.isLongPress()) {
                            if (keyCancelable && cancelable) {
                                if (keyCode == KeyEvent.KEYCODE_BACK
                                        || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                                    dialog.cancel();
                                }
                            }
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
