/*
 * Draws each AreaItem as a list row, showing the checked or default checkbox image according to
 * isCheck, and the province name from the row's PriceInfo.
 */
package com.sydelix.mobile.module.ui.payset;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.AreaItem;

public class PayProvinceAdapter extends BaseQuickAdapter<AreaItem, BaseViewHolder> {
    public PayProvinceAdapter() {
        super(R.layout.view_pay_province_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaItem item) {
        //是否选中
        helper.setImageResource(R.id.item_pay_province_iv, item.isCheck() ? R.drawable.ic_express_checkbox_checked : R.drawable.ic_express_checkbox_default);
        //省份名称
        helper.setText(R.id.item_pay_province_tv, item.getArea().getProvinceName());
    }
}
