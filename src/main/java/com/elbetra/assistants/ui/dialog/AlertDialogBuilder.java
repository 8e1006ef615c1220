/*
 * Builds a centered alert dialog from an inflated layout with an optional title, an optional
 * message and one or two text buttons. The constructor captures the default display. create()
 * inflates the layout, hides every part and creates the Dialog. The setters fill in text, colors
 * and click handlers and record which parts were given. show() makes the recorded parts visible
 * and then displays the dialog. Every setter uses views assigned in create(), so create() must run
 * first, and each setter returns this so calls can be chained.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerix.elbetra.assistant.R;

public class AlertDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView titleText;
    private TextView messageText;
    private ImageView divider;
    private Display display;
    /**
     * The has* flags start false and only the setters change them; updateButtons() reads them at
     * show time to decide which parts become visible.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so create() can size the dialog from its width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * This method only ever switches parts to VISIBLE. create() has already made every part GONE,
     * so any part that was never set stays hidden. With both buttons, the divider appears between
     * them. With only the negative button, that button gets the single-button background. In every
     * other case, including when neither button was set, the positive button is shown with that
     * background.
     */
    private void updateButtons() {
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }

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

        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Inflates the layout without a parent view. Each part is hidden right after lookup, so only
     * the parts a setter later records will show.
     */
    public AlertDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);

        bgLayout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        titleText = view.findViewById(com.bridatix.shoot.R.id.txt_title);
        titleText.setVisibility(View.GONE);
        messageText = view.findViewById(com.bridatix.shoot.R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        negativeButton = view.findViewById(com.bridatix.shoot.R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        divider = view.findViewById(com.bridatix.shoot.R.id.img_line);
        divider.setVisibility(View.GONE);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        // After the content is attached, bgLayout gets 75% of the display width, truncated to int;
        // for example, 1080 px gives 810.
        dialog.setContentView(view);

        // 调整dialog背景大小
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    /**
     * Acts on the Dialog built in create(), so create() must be called first.
     */
    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty String clears hasMessage and leaves the old text in place. The check uses
     * String.equals, so an empty CharSequence that is not a String, such as a SpannableString,
     * still counts as a message.
     */
    public AlertDialogBuilder setMessage(CharSequence msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            hasMessage = false;
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * Text "" keeps the button hidden, but the color and click handler are still applied. A null
     * color leaves the layout's own color. On each click, the listener runs if present and the
     * dialog is then always dismissed.
     */
    public AlertDialogBuilder setNegativeButton(String text,
                                           AlertButtonColor txtColor,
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

    public AlertDialogBuilder setPositiveButton(String text,
                                           AlertButtonColor txtColor,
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

    /**
     * Unlike setMessage, this also treats a null title as absent, and the text is set only for a
     * non-empty title.
     */
    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        if ("".equals(title) || title == null) {
            hasTitle = false;
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * Set up the same way as setNegativeButton, except that the dialog is dismissed only after a
     * non-null listener runs; with a null listener, a tap leaves the dialog open.
     */
    public AlertDialogBuilder setNegativeButtonDismissOnListener(String text,
                                                                 AlertButtonColor txtColor,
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
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Dismisses only when a listener is given and code equals 1. For any other code, for example
     * 0, the listener runs and the dialog stays open.
     */
    public AlertDialogBuilder setPositiveButtonDismissOnCode(String text, final int code, AlertButtonColor txtColor,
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
                    if (code == 1) {
                        dialog.dismiss();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Each constant holds a hex color string that the button setters pass to Color.parseColor;
     * both six-digit and eight-digit forms appear.
     */
    public enum AlertButtonColor {
        Blue("#037BFF"), Black("#000000"), Green("#FF6BE62E"), Red("#E64C49"), GRAY("#878787");

        private String name;

        private AlertButtonColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Visibility is applied here, not in the setters, so the setters can be called in any order
     * between create() and show(). An exception from dialog.show() is printed and swallowed, so a
     * failed show leaves the dialog hidden without telling the caller.
     */
    public void show() {
        updateButtons();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
