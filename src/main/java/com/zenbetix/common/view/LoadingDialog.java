/*
 * Shows a modal loading dialog with a SpinKit spinner and an optional text line, styled by a
 * StyleManager shared across all instances. show() applies that shared style, and the first show
 * inflates the views in onCreate. When a view reports the end of its drawing through
 * dispatchFinishEvent, a delayed message is queued. The handler then closes the dialog and calls
 * the finish listener. close() removes any pending messages, so a dialog that is dismissed early
 * never fires its finish callback later.
 */
package com.zenbetix.common.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.zenbetix.common.R;
import com.zenbetix.common.manager.StyleManager;

/**
 * 自定义加载框
 */
public class LoadingDialog extends Dialog implements FinishDrawListener {
    private TextView loadingText;
    /**
     * When true, the back key closes the dialog; setCanBack also ties cancel-on-touch-outside to
     * this flag.
     */
    private boolean interceptBack = true;
    private SpinKitView spinKitView;
    private DismissListener dismissListener;
    private LinearLayout dialogView;

    /**
     * Delay in milliseconds between the draw-finished signal and the automatic close; defaults to
     * 1000.
     */
    private long time = 1 * 1000;
    /**
     * Bound to the looper of the thread that builds the dialog; message codes 1 and 2 are handled
     * the same way.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            close();
            if (finishListener != null) {
                finishListener.onFinish();

            }
        }
    };

    /**
     * Holds text set before onCreate, when no TextView exists yet, so it can be applied once the
     * views are inflated.
     */
    private String msg;

    private OnFinshListener finishListener;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);

    }

    public LoadingDialog(@NonNull Context context, String msg) {
        this(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_dialog_view);

        dialogView = findViewById(R.id.dialog_view);
        loadingText = findViewById(R.id.loading_text);
        spinKitView = findViewById(R.id.spinKitView);
        // Re-sets the dialog_view element as the content with MATCH_PARENT in both dimensions so
        // it fills the dialog window.
        setContentView(dialogView, new LinearLayout
                .LayoutParams(WindowManager
                .LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.MATCH_PARENT));

        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.dimiss();
            }
        });
        // Pushes any text stored before the views existed into the now-inflated TextView.
        setLoadingText(msg);

    }


    @Override
    public void onBackPressed() {

        if (interceptBack) {
            close();
        }
    }

    /**
     * Maps 0 to 14 onto spinner styles, and any other value keeps CIRCLE; for example, 7 and 20
     * both give CIRCLE.
     */
    public void initLoadingStyle(int style) {
        Style s = Style.CIRCLE;
        if (style == 0) {
            s = Style.ROTATING_PLANE;
        } else if (style == 1) {

            s = Style.DOUBLE_BOUNCE;
        } else if (style == 2) {

            s = Style.WAVE;
        } else if (style == 3) {

            s = Style.WANDERING_CUBES;
        } else if (style == 4) {

            s = Style.PULSE;
        } else if (style == 5) {

            s = Style.CHASING_DOTS;
        } else if (style == 6) {

            s = Style.THREE_BOUNCE;
        } else if (style == 7) {

            s = Style.CIRCLE;
        } else if (style == 8) {

            s = Style.CUBE_GRID;
        } else if (style == 9) {

            s = Style.FADING_CIRCLE;
        } else if (style == 10) {

            s = Style.FOLDING_CUBE;
        } else if (style == 11) {

            s = Style.ROTATING_CIRCLE;
        } else if (style == 12) {

            s = Style.MULTIPLE_PULSE;
        } else if (style == 13) {

            s = Style.PULSE_RING;
        } else if (style == 14) {

            s = Style.MULTIPLE_PULSE_RING;
        }

        // Before onCreate the spinner is null, so a style chosen at that point is not applied.
        if (spinKitView != null) {
            spinKitView.setIndeterminateDrawable(SpriteFactory.create(s));
        }


    }

    /**
     * Schedules the close after time milliseconds; with a show time of 0 the close is queued at
     * once.
     */
    @Override
    public void dispatchFinishEvent(View view) {
        if (view instanceof WrongDiaView) {
            handler.sendEmptyMessageDelayed(2, time);
        } else {

            handler.sendEmptyMessageDelayed(1, time);
        }

    }


    /**
     * 初始化样式管理
     */

    private void initStyle() {
        // Text already set on this dialog wins over the manager's default text, and once the
        // default is applied it is stored in msg, so later shows keep it.
        if (styleManager != null) {
            setTextSize(styleManager.getTextSize());
            setShowTime(styleManager.getShowTime());
            if (msg != null) {
                setLoadingText(msg);
            } else {

                setLoadingText(styleManager.getLoadText());
            }
        }


    }


    /**
     * Any exception from styling or showing is printed instead of thrown.
     */
    @Override
    public void show() {
        try {

            initStyle();
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            dismiss();
            // Drops pending delayed messages so a scheduled close and finish callback cannot run
            // after this dismissal.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LoadingDialog setLoadingText(String msg) {
        this.msg = msg;
        // Before onCreate only the text is stored; a null message hides the TextView.
        if (loadingText == null) {
            return this;
        }
        if (msg != null) {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(msg);
        } else {
            loadingText.setVisibility(View.GONE);
        }

        return this;
    }

    public LoadingDialog setCanBack(boolean isCanBack) {
        interceptBack = isCanBack;


        setCancelable(isCanBack);
        setCanceledOnTouchOutside(isCanBack);
        return this;
    }

    public boolean getInterceptBack() {
        return interceptBack;
    }

    /**
     * Negative values are ignored and keep the previous delay.
     */
    public LoadingDialog setShowTime(long time) {
        if (time < 0) {
            return this;
        }

        this.time = time;

        return this;
    }

    /**
     * Size is in sp; negative sizes, or a call made before the views exist, change nothing.
     */
    public LoadingDialog setTextSize(float size) {
        if (size < 0 || loadingText == null) {
            return this;
        }
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Static, so every dialog created afterwards uses whichever manager was set last.
     */
    private static StyleManager styleManager = StyleManager.getDefault();

    /**
     * A null manager is ignored, which keeps the current one.
     */
    public static void initStyle(StyleManager style) {
        if (style != null) {
            styleManager = style;
        }
    }

    public void setOnFinishListener(OnFinshListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnFinshListener {

        void onFinish();
    }

    public interface DismissListener {
        void dimiss();
    }

    public LoadingDialog setDimissListener(DismissListener dismissListener) {

        this.dismissListener = dismissListener;
        return this;
    }


    public enum Speed {
        SPEED_ONE,
        SPEED_TWO;
    }
}
