/*
 * Shows payment records through BaseQuickAdapter, one view_order_pay_record_item row per
 * PaymentRecord.
 */
package com.sydelix.mobile.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.logistics.mobile.protocol.entity.PaymentRecord;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.utils.StringUtils;

public class OrderPayRecordAdapter extends BaseQuickAdapter<PaymentRecord, BaseViewHolder> {

    public OrderPayRecordAdapter() {
        super(R.layout.view_order_pay_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecord item) {
        helper.setText(R.id.item_order_pay_record_name_tv, item.getNickName());
        helper.setText(R.id.item_order_pay_record_time_tv,
                DateUtil.fromDateToString19(item.getPaymentTime()));
        helper.setText(R.id.item_order_pay_record_money_tv,
                "支付" + StringUtils.getString(item.getFee()) + "元");
    }
}
