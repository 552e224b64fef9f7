/*
 * Renders each PrintAccount as a row from view_account_item. convert picks one of three layouts:
 * isCainiao is tested first, then isPdd, then all other accounts. Each layout sets the labels,
 * fills the value fields and toggles the password and operation rows. Every row registers its edit
 * and delete buttons as child clicks, so the adapter's item-child-click listener receives them.
 */
package com.sydelix.mobile.module.ui.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.mobile.module.R;

public class AccountListAdapter extends BaseQuickAdapter<PrintAccount, BaseViewHolder> {

    /**
     * The row layout is fixed here, so callers only supply data.
     */
    public AccountListAdapter() {
        super(R.layout.view_account_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintAccount item) {
        helper.setText(R.id.account_express_name_tv, item.getCarrierName());
        helper.setText(R.id.account_available_quantity_tv, "可用单量：" + item.getAvailableCount());
        // isCainiao is checked before isPdd, so an account for which both hold gets this layout.
        if (item.isCainiao()) {
            helper.setText(R.id.account_number_title_tv, "淘宝昵称：");
            helper.setText(R.id.account_number_tv, item.getTaobaoUserNick());
            helper.setText(R.id.account_password_title_tv, "过期时间：");
            helper.setText(R.id.account_password_tv, item.getExpiresTime());
            // In BaseQuickAdapter the second setGone argument means visible. Here the password row
            // stays shown, reused for the expiry time, and the operation row is hidden.
            helper.setGone(R.id.account_password_ll, true);
            helper.setGone(R.id.account_operate_ll, false);
            helper.setBackgroundRes(R.id.account_edit_btn, R.drawable.button_bg);
        } else if (item.isPdd()) {
            helper.setText(R.id.account_number_title_tv, "站点：");
            helper.setText(R.id.account_number_tv, item.getUserName());
            // The password row is hidden and the operation row shown; the edit button gets the
            // gray background.
            helper.setGone(R.id.account_password_ll, false);
            helper.setGone(R.id.account_operate_ll, true);
            helper.setBackgroundRes(R.id.account_edit_btn, R.drawable.corners_all_edittext_gray);
        } else {
            helper.setText(R.id.account_number_title_tv, "账号：");
            helper.setText(R.id.account_number_tv, item.getUserName());
            helper.setText(R.id.account_password_title_tv, "密码：");
            helper.setText(R.id.account_password_tv, item.getPassword());
            helper.setGone(R.id.account_password_ll, true);
            helper.setGone(R.id.account_operate_ll, true);
            helper.setBackgroundRes(R.id.account_edit_btn, R.drawable.button_bg);
        }
        // Sub-accounts show their name in brackets; all others are labelled as the main account.
        helper.setText(R.id.account_belong_to_tv, item.isSubAccount() ? "子账号【" + item.getSubAccountName() + "】" : "主账号");
        // Registered on every bind, so recycled rows keep both button clicks routed to the
        // adapter.
        helper.addOnClickListener(new int[]{R.id.account_edit_btn, R.id.account_delete_btn});
    }
}
