/*
 * A plain Dialog whose only content is a numeric password field, built in the constructor. A
 * SimpleTextWatcher checks the length on every change. At six characters it dismisses the dialog
 * and passes the text to the listener set through setOnTextFinishListener.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for the six-digit transaction password; the sixth digit closes the dialog and hands the
 * password to the listener.
 */
public class EnterTransactionPwdDialog extends Dialog {

    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }

    private OnTextFinishListener listener;

    public EnterTransactionPwdDialog(Context context) {
        super(context);
        setTitle("请输入交易密码");
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six, so the equality test below is true exactly when the
        // field fills.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s) {
                if (s.length() == 6) {
                    dismiss();
                    // The listener field is read when the text completes, so a listener set after
                    // construction still receives it.
                    if (listener != null) {
                        listener.onTextFinish(s.toString());
                    }
                }
            }
        });
        setContentView(input);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }
}
