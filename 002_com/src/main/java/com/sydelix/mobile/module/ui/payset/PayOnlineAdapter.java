/*
 * Fills one list row per price group: the joined province names, then "首重：" and "续重：" with the
 * group's two prices in 元, and a partner line; the partner is fixed at construction and is the
 * same for every row.
 */
package com.sydelix.mobile.module.ui.payset;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.PriceInfoItem;

/**
 * Rows of a price list: the provinces of one price, the first-weight and additional-weight price,
 * for the pay partner named (LQ).
 */
public class PayOnlineAdapter extends BaseQuickAdapter<PriceInfoItem, BaseViewHolder> {

    private final String partner;

    public PayOnlineAdapter(String partner) {
        super(R.layout.view_pay_online_item);
        this.partner = partner;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceInfoItem item) {
        helper.setText(R.id.item_pay_online_area_tv, item.getAreasNameStr());
        helper.setText(R.id.item_pay_online_first_tv, "首重：" + item.getFirstWeightPrice() + "元");
        helper.setText(R.id.item_pay_online_additional_tv, "续重：" + item.getAdditionalWeightPrice() + "元");
        // Only the exact code "LQ" gets the wallet wording; any other partner string is shown as
        // passed.
        helper.setText(R.id.item_pay_online_partner_tv, "LQ".equals(partner) ? "来取钱包收款" : partner);
    }
}
