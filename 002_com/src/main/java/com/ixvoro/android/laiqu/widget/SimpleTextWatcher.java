/*
 * Adapts TextWatcher so a subclass implements one method. onTextChanged forwards the whole current
 * text, and the before and after callbacks do nothing.
 */
package com.ixvoro.android.laiqu.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports only the changed text, through onTextChange.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs during the change, so s already holds the new text.
        onTextChange(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected abstract void onTextChange(CharSequence s);
}
