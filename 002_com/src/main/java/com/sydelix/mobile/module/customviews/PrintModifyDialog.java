/*
 * Shows one shipping request's order type with its special amount, the sender's name, phone and
 * full address, and its delivery code when there is one. It then reports the user's choice through
 * OnModifyClickListener. The constructor stores the request and the listener, and onCreate and
 * onClick read them, so both must be non-null before the dialog is shown. Either button calls its
 * callback first and then dismisses the dialog.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Constants;

/**
 * 打印特殊业务修改弹窗
 **/
public class PrintModifyDialog extends Dialog implements View.OnClickListener {

    private TextView orderTypeTv, namePhoneTv, addressTv, deliveryCodeTv;
    private OnModifyClickListener listener;
    private ShippingRequest shippingRequest;

    public PrintModifyDialog(Context context, ShippingRequest shippingRequest, OnModifyClickListener listener) {
        super(context);
        this.shippingRequest = shippingRequest;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_print_modify);

        orderTypeTv = findViewById(R.id.dialog_print_special_type_tv);
        namePhoneTv = findViewById(R.id.dialog_print_special_name_phone_tv);
        addressTv = findViewById(R.id.dialog_print_special_address_tv);
        deliveryCodeTv = findViewById(R.id.dialog_print_special_delivery_code_tv);

        // The amount appears as a double in parentheses after the type text, and a null amount
        // prints as 0.0. For example, an amount of 12.5 gives "...(12.5)", and no amount gives
        // "...(0.0)".
        orderTypeTv.setText(Constants.getOrderType(shippingRequest.getExpressType()) + "(" + (shippingRequest.getSpecialMoney() == null ? 0.0 : shippingRequest.getSpecialMoney().doubleValue()) + ")");
        // The delivery code row is made visible only when the code is non-empty; otherwise it
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(shippingRequest.getDeliveryCode())) {
            //有快递单号
            deliveryCodeTv.setVisibility(View.VISIBLE);
            deliveryCodeTv.setText("快单号：" + shippingRequest.getDeliveryCode());
        }
        namePhoneTv.setText(shippingRequest.getSenderMan() + "  " + shippingRequest.getSenderManPhone());
        // Province, city, area and street address are joined with no separator into a single line.
        addressTv.setText(shippingRequest.getSenderProvince() + shippingRequest.getSenderCity() + shippingRequest.getSenderArea() + shippingRequest.getSenderManAddress());

        findViewById(R.id.dialog_print_special_cancel_tv).setOnClickListener(this);
        findViewById(R.id.dialog_print_special_modify_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_print_special_modify_tv) {
            // The modify callback receives the same request object that was passed to the
            // constructor.
            listener.onModifyOrder(shippingRequest);
        } else if (v.getId() == R.id.dialog_print_special_cancel_tv) {
            listener.onCancel();
        }
        // This runs after either callback, so the listener is called while the dialog is still
        // showing.
        dismiss();
    }

    /**
     * Implemented by the caller: onModifyOrder gets the request to edit, and onCancel carries no
     * data.
     */
    public interface OnModifyClickListener {
        void onModifyOrder(ShippingRequest request);

        void onCancel();
    }

}
