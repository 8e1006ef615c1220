/* Stand-in for HBDialog (com.hb.dialog.myDialog): an alert dialog with a text field; getResult() reads it. */
package com.hb.dialog.myDialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyAlertInputDialog extends MyAlertDialog {
    private EditText editText;

    public MyAlertInputDialog(Context context) {
        super(context);
    }

    @Override
    public MyAlertInputDialog builder() {
        super.builder();
        return this;
    }

    @Override
    protected void addContent(LinearLayout root) {
        editText = new EditText(context);
        root.addView(editText);
    }

    /** Sets the hint shown in the empty field. */
    public MyAlertInputDialog setEditText(String msg) {
        editText.setHint(msg);
        return this;
    }

    public String getResult() {
        return editText.getText().toString();
    }
}
