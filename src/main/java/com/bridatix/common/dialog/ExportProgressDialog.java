/*
 * Shows a loading dialog with an animated LoadingView and a close button, and sets the status bar
 * style by whether the device has a notch. setMessage changes the text and shows the dialog if it
 * is hidden. show() applies the bar style, displays the window and starts the animation. The close
 * button tells an optional listener and then cancels the dialog.
 */
package com.bridatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bridatix.common.R;
import com.bridatix.common.util.NotchAdapter;
import com.bridatix.common.view.progressview.LoadingView;

public class ExportProgressDialog extends Dialog {
  private LoadingView loadingView;

  protected ImageView close;
  OnClickCloseListener onClickCloseListener;

  /**
   * The back key and outside taps are both turned off, so the dialog closes only through the close
   * button or through code calling cancel or dismiss.
   */
  public ExportProgressDialog(Context context) {
    super(context, R.style.custom_dialog);
    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_export_loading);

    loadingView = findViewById(R.id.export_dialog_loadView);
    close = findViewById(R.id.export_dialog_close);
    close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener runs before cancel(), so the dialog is still showing when it is called.
        if (onClickCloseListener !=  null) {
          onClickCloseListener.onClose();
        }
        cancel();
      }
    });
    loadingView.setLoadingText("加载中...");
  }

  /**
   * Before the first show, loadingView is still null, so the message is dropped; show() then runs
   * onCreate, which sets the default text instead.
   */
  public void setMessage(String message) {
    if (loadingView != null) {
      if (message != null) {
        loadingView.setLoadingText(message);
      }
    }
    if (!isShowing()) {
      show();
    }
  }

  public interface OnClickCloseListener {
    void onClose();
  }
  public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
    this.onClickCloseListener = onClickCloseListener;
  }

  public void show() {
    // The window is kept non-focusable while it is displayed and the bar style is set, and is made
    // focusable again right after super.show().
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    if (NotchAdapter.isHasNotch()) {
      NotchAdapter.notchNoImmersive(getWindow(), getContext().getResources().getColor(R.color.colorPrimary));
    } else {
      NotchAdapter.immersiveShowStatusBar(getWindow());
    }

    super.show();

    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    // This is non-null here even on the first call, because super.show() runs onCreate.
    if (loadingView != null) {

      loadingView.startLoading();
    }
  }
}
