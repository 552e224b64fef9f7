/*
 * Binds HPRTBlueTooth orders to view_print_special_item rows, showing a type label with the
 * special amount in brackets, the sender name and phone, and the sender address. The modify view
 * is registered for child-click callbacks.
 */
package com.sydelix.mobile.module.customviews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bluetoothlibrary.bean.HPRTBlueTooth;
import com.sydelix.mobile.module.common.Constants;

public class PrintHPRTAdapter extends BaseQuickAdapter<HPRTBlueTooth,BaseViewHolder> {

    public PrintHPRTAdapter() {
        super(R.layout.view_print_special_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HPRTBlueTooth shippingOrder) {
        // A null special amount shows as 0, so the label ends in "(0)".
        viewHolder.setText(R.id.dialog_print_special_type_tv, Constants.getOrderType(shippingOrder.getExpressType()) + "(" + (shippingOrder.getSpecialMoney() == null ? (Object) 0 : shippingOrder.getSpecialMoney()) + ")");
        viewHolder.setText(R.id.dialog_print_special_name_phone_tv, shippingOrder.getSenderMan() + "  " + shippingOrder.getSenderManPhone());
        viewHolder.setText(R.id.dialog_print_special_address_tv, shippingOrder.getSenderManAddress());
        viewHolder.addOnClickListener(R.id.dialog_print_special_modify_tv);
    }
}
