package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small centred message box used as the loading dialog of the base screens: a dark rounded panel
 * with a message and, in {@link #MODE_LOADING}, a spinning indicator above it.
 */
public class MessageDialog extends Dialog {

    /** Message only. */
    public static final int MODE_MESSAGE = 1;
    /** Spinning indicator above the message. */
    public static final int MODE_LOADING = 2;

    /** How fast the loading indicator turns. */
    public enum SpeedLevel {
        SPEED_ONE,
        SPEED_TWO
    }

    private final ProgressBar progress;
    private final TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);

        progress = new ProgressBar(context);
        panel.addView(progress, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 8);
        panel.addView(messageView, lp);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setMode(MODE_LOADING);
    }

    /** {@link #MODE_LOADING} shows the spinning indicator; any other mode shows the message alone. */
    public void setMode(int mode) {
        progress.setVisibility(mode == MODE_LOADING ? View.VISIBLE : View.GONE);
    }

    /** Whether a back press or a touch outside the panel closes the dialog. */
    public void setTouchCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    /** An empty or null message hides the text line. */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Closes the dialog if it is showing; safe to call at any time. */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
