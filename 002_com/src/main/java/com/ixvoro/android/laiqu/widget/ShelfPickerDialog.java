/*
 * Wraps an AlertDialog that is rebuilt on every show from state set by chained setters: a title, a
 * single-choice list of shelf names and two optional buttons. Picking a row closes the dialog and
 * reports the row's index and name. The last built dialog is kept so that isOpen and dismiss can
 * reach it.
 */
package com.ixvoro.android.laiqu.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shelves to pick one from, with a button to scan a shelf and one to edit the shelves.
 */
public class ShelfPickerDialog {

    public interface OnActionListener {
        void onAction();
    }

    public interface OnItemPickListener {
        void onItemPicked(int position, Object data);
    }

    private final Context context;
    /**
     * Null until the first show and replaced by each later show, so isOpen and dismiss only see
     * the newest dialog.
     */
    private AlertDialog dialog;
    private String header;
    private String scanText;
    private OnActionListener scanListener;
    private String editText;
    private OnActionListener editListener;
    private int selection = -1;
    /**
     * Final, and setItems copies into it, so getShelfList returns this same list and edits to it
     * appear on the next show.
     */
    private final List<String> shelfList = new ArrayList<>();
    private OnItemPickListener itemPickListener;
    private boolean outsideCancelable;

    public ShelfPickerDialog(Context context) {
        this.context = context;
    }

    public ShelfPickerDialog setHeader(String header) {
        this.header = header;
        return this;
    }

    public ShelfPickerDialog setScanAction(String text, OnActionListener listener) {
        this.scanText = text;
        this.scanListener = listener;
        return this;
    }

    public ShelfPickerDialog setEditAction(String text, OnActionListener listener) {
        this.editText = text;
        this.editListener = listener;
        return this;
    }

    /**
     * The index of the preselected shelf; -1 selects none.
     */
    public ShelfPickerDialog setSelection(int selection) {
        this.selection = selection;
        return this;
    }

    public ShelfPickerDialog setItems(List<String> items, OnItemPickListener listener) {
        // Clears first, so null items leave an empty list rather than the previous shelves.
        shelfList.clear();
        if (items != null) {
            shelfList.addAll(items);
        }
        this.itemPickListener = listener;
        return this;
    }

    public ShelfPickerDialog setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public List<String> getShelfList() {
        return shelfList;
    }

    public boolean isOpen() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(header)
                .setSingleChoiceItems(shelfList.toArray(new String[0]), selection, (d, which) -> {
                    d.dismiss();
                    if (itemPickListener != null) {
                        itemPickListener.onItemPicked(which, shelfList.get(which));
                    }
                });
        if (scanText != null) {
            builder.setNeutralButton(scanText, (d, which) -> {
                if (scanListener != null) {
                    scanListener.onAction();
                }
            });
        }
        if (editText != null) {
            builder.setPositiveButton(editText, (d, which) -> {
                if (editListener != null) {
                    editListener.onAction();
                }
            });
        }
        dialog = builder.create();
        // Set on the built dialog because the builder only offers setCancelable, which would also
        // govern back.
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
