/*
 * Binds each shipping request to a list row. The row shows the order type with the special amount
 * in yuan, the sender's name and phone, and the sender's street address. The row's modify button
 * is exposed as a child click so the hosting dialog can act on it.
 */
package com.sydelix.mobile.module.customviews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Constants;

/**
 * 特殊订单适配器
 **/
public class PrintSpecialAdapter extends BaseQuickAdapter<ShippingRequest, BaseViewHolder> {

    public PrintSpecialAdapter() {
        super(R.layout.view_print_special_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingRequest item) {
        // A null amount prints as 0.0, giving for example "...(0.0元)".
        helper.setText(R.id.dialog_print_special_type_tv, Constants.getOrderType(item.getExpressType()) + "(" + (item.getSpecialMoney() == null ? 0.0 : item.getSpecialMoney().doubleValue()) + "元)");
        helper.setText(R.id.dialog_print_special_name_phone_tv, item.getSenderMan() + "  " + item.getSenderManPhone());
        helper.setText(R.id.dialog_print_special_address_tv, item.getSenderManAddress());
        // Registering the modify view here is what makes the adapter's OnItemChildClickListener
        // fire for it.
        helper.addOnClickListener(new int[]{R.id.dialog_print_special_modify_tv});
    }
}
