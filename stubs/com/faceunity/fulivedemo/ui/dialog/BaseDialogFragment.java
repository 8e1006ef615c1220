/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.ui.dialog.BaseDialogFragment): a dialog fragment with confirm/cancel callbacks. */
package com.faceunity.fulivedemo.ui.dialog;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    protected OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
