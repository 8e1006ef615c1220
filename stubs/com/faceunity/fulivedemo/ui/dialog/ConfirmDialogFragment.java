/* Stand-in for the FaceUnity beauty SDK and its demo UI (com.faceunity.fulivedemo.ui.dialog.ConfirmDialogFragment): a message with OK/cancel that calls its listener. */
package com.faceunity.fulivedemo.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class ConfirmDialogFragment extends BaseDialogFragment {
    private static final String KEY_CONTENT = "content";

    public static ConfirmDialogFragment newInstance(String content, OnClickListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        fragment.setOnClickListener(listener);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(KEY_CONTENT))
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (onClickListener != null) onClickListener.onConfirm(); })
                .setNegativeButton(android.R.string.cancel, (d, w) -> { if (onClickListener != null) onClickListener.onCancel(); })
                .create();
    }
}
