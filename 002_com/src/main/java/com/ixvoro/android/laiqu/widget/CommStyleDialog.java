/*
 * Builds a message dialog from fields that the chained setters fill before show. onCreateDialog
 * reads them when the fragment creates its dialog. setPositiveButton and setNegativeButton are
 * aliases for the right and left slots, and the negative one never takes a listener. A button
 * whose text was never set is left out, so a dialog with neither text has no buttons.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A titled message with up to two buttons. The left (negative) button only closes the dialog
 * unless it has a listener; the right (positive) button runs its listener, then closes.
 */
public class CommStyleDialog extends DialogFragment {

    public interface OnButtonClickListener {
        void onClick();
    }

    /**
     * All fields stay null until set; a null title or message is handed to the builder as is.
     */
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private OnButtonClickListener leftListener;
    private OnButtonClickListener rightListener;

    public CommStyleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommStyleDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommStyleDialog setLeftButton(String text, OnButtonClickListener listener) {
        this.leftText = text;
        this.leftListener = listener;
        return this;
    }

    public CommStyleDialog setRightButton(String text, OnButtonClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }

    public CommStyleDialog setPositiveButton(String text, OnButtonClickListener listener) {
        return setRightButton(text, listener);
    }

    /**
     * Passes null as the listener, so it also clears any listener set earlier through
     * setLeftButton.
     */
    public CommStyleDialog setNegativeButton(String text) {
        return setLeftButton(text, null);
    }

    /**
     * Wraps DialogFragment.show with a fixed tag.
     */
    public void show(FragmentManager manager) {
        show(manager, "CommStyleDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message);
        // The text, not the listener, decides whether a button appears; a listener stored
        // alongside null text is never attached.
        if (leftText != null) {
            builder.setNegativeButton(leftText, (dialog, which) -> {
                if (leftListener != null) {
                    leftListener.onClick();
                }
            });
        }
        // As with any AlertDialog button, the dialog closes after this handler returns.
        if (rightText != null) {
            builder.setPositiveButton(rightText, (dialog, which) -> {
                if (rightListener != null) {
                    rightListener.onClick();
                }
            });
        }
        return builder.create();
    }
}
