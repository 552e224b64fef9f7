/*
 * Lets the user pick one of two Bluetooth device kinds by checking a box, reports the choice as
 * the string "sg" or "printer" through BluetoothTypeListener, and then closes itself.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.DialogBluetoothTypeBinding;

public class BluetoothTypeDialog extends AlertDialog {

    private DialogBluetoothTypeBinding binding;

    private BluetoothTypeListener listener;

    /**
     * The context must be an Activity, because its decor view is cast to give the inflated root
     * its layout params.
     */
    public BluetoothTypeDialog(Context context, BluetoothTypeListener listener) {
        super(context, R.style.AnimateDialog);
        this.listener = listener;
        binding = (DialogBluetoothTypeBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bluetooth_type, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.sgCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSgChecked(buttonView, isChecked);
        });

        binding.printerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPrinterChecked(buttonView, isChecked);
        });

    }

    /**
     * Only a change to checked is reported, and unchecking does nothing. dismiss follows the
     * callback, so the listener runs while the dialog is still showing.
     */
    private void onSgChecked(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            listener.onSure("sg");
            dismiss();
        }
    }

    /**
     * Same rule as the other box, reporting "printer".
     */
    private void onPrinterChecked(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            listener.onSure("printer");
            dismiss();
        }
    }

    public interface BluetoothTypeListener {
        /**
         * @param type  蓝牙设备类型："sg" 或 "printer"
         */
        void onSure(String type);
    }
}
