/*
 * Limits a numeric EditText to at most inter digits before the decimal point and numberDecimal
 * digits after it. onTextChanged rewrites the field itself. It trims extra digits, turns a lone
 * "." into "0.", and cuts a leading zero that is not followed by "." down to "0". After each
 * rewrite it moves the cursor to the end. afterTextChanged applies the same length limits to a
 * trimmed copy and hands that copy to the listener without writing it back.
 */
package com.sydelix.mobile.module.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtil {

    public interface OnTextChangedListener {
        void onTextResult(String resultText);
    }

    public static void controlInputText(final EditText inputEditText, final int inter, final int numberDecimal, final OnTextChangedListener listener) {

        inputEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.contains(".")) {
                    // Counts the characters after the point: with numberDecimal 2, "12.345" has
                    // 6-1-2=3 decimals, so it is cut to substring(0, 5) = "12.34".
                    if (temp.length() - 1 - temp.indexOf(".") > numberDecimal) {
                        temp = temp.subSequence(0, temp.indexOf(".") + (numberDecimal + 1)) + "";
                    }

                    // 限制整数部分长度
                    if (temp.substring(0, temp.indexOf(".")).length() > inter) {
                        // With inter 3, "12345.6" keeps its first three digits and everything from
                        // the point on, giving "123.6".
                        temp = temp.substring(0, inter) + temp.substring(temp.indexOf("."));
                    }
                } else {
                    if (temp.length() > inter) {
                        temp = temp.subSequence(0, inter) + "";
                    }
                }
                listener.onTextResult(temp);
            }

            public void beforeTextChanged(CharSequence temp, int start, int count,
                                          int before) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numberDecimal) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + (numberDecimal + 1));
                        // setText inside onTextChanged fires the watcher again, so the rewritten
                        // text passes through these same checks.
                        inputEditText.setText(s);
                        inputEditText.setSelection(s.length());
                    }

                    // 限制整数部分长度
                    if (s.toString().substring(0, s.toString().indexOf(".")).length() > inter) {
                        s = s.toString().substring(0, inter) + s.toString().substring(s.toString().indexOf("."));
                        inputEditText.setText(s);
                        inputEditText.setSelection(s.length());

                    }
                } else {
                    if (s.toString().length() > inter) {
                        s = s.toString().subSequence(0, inter);
                        inputEditText.setText(s);
                        inputEditText.setSelection(s.length());

                    }
                }
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    inputEditText.setText(s);
                    // Cursor index 2 places the caret after the new "0.".
                    inputEditText.setSelection(2);
                }

                // 判断第二个字符是否是"."
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // "05" becomes "0", while "0.5" is kept because its second character is the
                    // point.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        inputEditText.setText(s.subSequence(0, 1));
                        inputEditText.setSelection(1);
                        return;
                    }
                }
            }

        });
    }
}
