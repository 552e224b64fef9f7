/*
 * Shows a serialized order from the intent as a fixed set of labelled text fields, one show call
 * per view.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;

/**
 * 订单详情: the order of the extra "ShippingRequestVO" (a quick-order search's or an order row's).
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Title.setBack(this);
        Title.setTitle(this, "订单详情");
        ShippingRequest order = (ShippingRequest) getIntent().getSerializableExtra("ShippingRequestVO");
        // Without the extra, the views keep their layout text and nothing else is read.
        if (order == null) {
            return;
        }
        // Each text field goes through StringUtils.getString. Status and time are null-checked
        // here instead, because they are not strings.
        show(R.id.order_detail_mail_no_tv, "运单号：" + StringUtils.getString(order.getMailNo()));
        show(R.id.order_detail_delivery_code_tv, "快单号：" + StringUtils.getString(order.getDeliveryCode()));
        // Status shows its display name; a missing status leaves only the label.
        show(R.id.order_detail_status_tv, "状态：" + (order.getShippingStatus() == null ? "" : order.getShippingStatus().getName()));
        // Name and phone go on the first line. Province, city, area and street address are joined
        // with no separator on the second.
        show(R.id.order_detail_sender_tv, "寄件人：" + StringUtils.getString(order.getSenderMan()) + " "
                + StringUtils.getString(order.getSenderManPhone()) + "\n" + StringUtils.getString(order.getSenderProvince())
                + StringUtils.getString(order.getSenderCity()) + StringUtils.getString(order.getSenderArea())
                + StringUtils.getString(order.getSenderManAddress()));
        show(R.id.order_detail_receiver_tv, "收件人：" + StringUtils.getString(order.getReceiverMan()) + " "
                + StringUtils.getString(order.getReceiverManPhone()) + "\n" + StringUtils.getString(order.getReceiverProvince())
                + StringUtils.getString(order.getReceiverCity()) + StringUtils.getString(order.getReceiverArea())
                + StringUtils.getString(order.getReceiverManAddress()));
        show(R.id.order_detail_item_tv, "物品：" + StringUtils.getString(order.getItemName()));
        show(R.id.order_detail_remark_tv, "备注：" + StringUtils.getString(order.getRemark()));
        // Only a non-null create time is formatted by DateUtil; otherwise the label stands alone.
        show(R.id.order_detail_time_tv, "下单时间：" + (order.getCreateTime() == null ? "" : DateUtil.toString(order.getCreateTime())));
    }

    /**
     * Every id passed in must name a TextView in activity_order_detail.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
