/*
 * Turns one RlszOrderInfo into a print-queue row: an optional flag badge in the order's own
 * colours, receiver and sender blocks with name and phone on one line and region plus street on
 * the next, the goods category, and the special service with its fee. The three tappable views are
 * registered as child clicks, so the adapter decides nothing about them and the screen's
 * child-click listener gets the view id.
 */
package com.sydelix.mobile.module.ui.rlsz;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.RlszOrderInfo;
import com.sydelix.mobile.module.common.Constants;
import com.sydelix.mobile.module.utils.StringUtils;

/**
 * Rows of the scattered orders waiting for print: order source flag, receiver, sender, goods and
 * special service; edit, goods and special-service taps go to the screen's child-click listener.
 */
public class RLSZOrderListPrintAdapter extends BaseQuickAdapter<RlszOrderInfo, BaseViewHolder> {

    public RLSZOrderListPrintAdapter(Context context) {
        super(R.layout.view_rlsz_order_list_print_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RlszOrderInfo item) {
        String flag = item.getFlagName();
        // setGone shows the badge when its argument is true, so a null or empty flag name hides it
        // instead of leaving an empty coloured box.
        helper.setGone(R.id.item_order_flag_tv, !TextUtils.isEmpty(flag));
        helper.setText(R.id.item_order_flag_tv, flag);
        helper.setTextColor(R.id.item_order_flag_tv, item.getFlagTextColor());
        helper.setBackgroundColor(R.id.item_order_flag_tv, item.getFlagBackgroundColor());
        helper.setText(R.id.item_order_receiver_tv, "收：" + StringUtils.getString(item.getConsignee()) + "  "
                + StringUtils.getString(item.getReceiverMobilePhone()) + "\n" + item.getReceiverSSQInfo()
                + StringUtils.getString(item.getShippingaddress()));
        helper.setText(R.id.item_order_sender_tv, "寄：" + StringUtils.getString(item.getName()) + "  "
                + StringUtils.getString(item.getSenderMobilePhone()) + "\n" + item.getSenderSSQInfo()
                + StringUtils.getString(item.getAddress()));
        // An empty goods name shows the prompt to pick a category, on the same view that is
        // registered for taps.
        helper.setText(R.id.item_order_goods_type_tv, TextUtils.isEmpty(item.getItemname()) ? "请选择货品类别" : item.getItemname());
        String special = Constants.getOrderType(item.getExpressType());
        // The fee is appended only when present; a fee of "5" turns the type name into name(5元).
        if (!TextUtils.isEmpty(item.getSpecialMoney())) {
            special += "(" + item.getSpecialMoney() + "元)";
        }
        helper.setText(R.id.item_order_special_type_tv, special);
        // PDD orders are printed as the platform sent them, so they cannot be edited here.
        helper.setGone(R.id.item_order_change_tv, !item.isPdd());
        helper.addOnClickListener(new int[]{R.id.item_order_change_tv, R.id.item_order_goods_type_tv, R.id.item_order_special_type_tv});
    }
}
