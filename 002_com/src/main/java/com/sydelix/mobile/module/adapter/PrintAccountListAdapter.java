/*
 * Lists PrintAccount entries in reusable rows whose labels and values switch on isCainiao(). One
 * form shows a nickname, an expiry time and the available count; the other shows an account name,
 * a password and the available count. update swaps in a new list and redraws.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.mobile.module.R;

import java.util.List;

public class PrintAccountListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Must be non-null, since getCount, getItem and getView read it without a check.
	 */
	List<PrintAccount> list;

	public PrintAccountListAdapter(Context context, List<PrintAccount> paylist) {
		this.context = context;
		this.list = paylist;
	}

	/**
	 * Replaces the reference rather than copying the entries, then asks the list view to redraw.
	 */
	public void update(List<PrintAccount> newlist) {
		this.list = newlist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// No range check here, so an out-of-range position throws from List.get.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled rows are reused as they are, so both branches rewrite every label, every value
		// and the rl_report visibility.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_print_account_item, null);
		}

		// In this branch rl_report is always visible, and the sub-account name is filled only for
		// sub-accounts.
		if (list.get(position).isCainiao()) {

			if (list.get(position).isSubAccount()){
				((TextView) convertView.findViewById(R.id.account_type))
						.setText("子账号：");
				((TextView) convertView.findViewById(R.id.account_type_subAccountName))
						.setText(list.get(position).getSubAccountName());
			} else {
				((TextView) convertView.findViewById(R.id.account_type))
						.setText("主账号：");
				((TextView) convertView.findViewById(R.id.account_type_subAccountName))
						.setText("");
			}
			((LinearLayout)convertView.findViewById(R.id.rl_report)).setVisibility(View.VISIBLE);
			((TextView) convertView
					.findViewById(R.id.express_company_carrierName))
					.setText(list.get(position).getCarrierName());
			((TextView) convertView.findViewById(R.id.single_cainiao)).setText("淘宝昵称：");
			((TextView) convertView.findViewById(R.id.single_cainiao_userName_taobaoUserNick))
		     .setText(list.get(position).getTaobaoUserNick());
			((TextView) convertView.findViewById(R.id.single_time)).setText("过期时间：");
			((TextView) convertView.findViewById(R.id.single_time_password_expiresTime))
					.setText(list.get(position).getExpiresTime());
			((TextView) convertView.findViewById(R.id.single_count_availableCount)).setText(list.get(position).getAvailableCount());
		} else {
			// Here rl_report is hidden for sub-accounts and shown for main accounts, and the
			// labels switch to account name and password.
			if (list.get(position).isSubAccount()) {
				((TextView) convertView.findViewById(R.id.account_type))
						.setText("子账号：");
				((TextView) convertView.findViewById(R.id.account_type_subAccountName))
						.setText(list.get(position).getSubAccountName());
				((LinearLayout)convertView.findViewById(R.id.rl_report)).setVisibility(View.GONE);
			} else {
				((TextView) convertView.findViewById(R.id.account_type))
						.setText("主账号：");
				((TextView) convertView.findViewById(R.id.account_type_subAccountName))
						.setText("");
				((LinearLayout)convertView.findViewById(R.id.rl_report)).setVisibility(View.VISIBLE);
			}
			
			((TextView) convertView
					.findViewById(R.id.express_company_carrierName))
					.setText(list.get(position).getCarrierName());
			((TextView) convertView.findViewById(R.id.single_cainiao)).setText("面单账号：");
			((TextView) convertView.findViewById(R.id.single_cainiao_userName_taobaoUserNick))
		     .setText(list.get(position).getUserName());
			((TextView) convertView.findViewById(R.id.single_time)).setText("面单密码：");
			((TextView) convertView.findViewById(R.id.single_time_password_expiresTime))
					.setText(list.get(position).getPassword());
			
			((TextView) convertView.findViewById(R.id.single_count_availableCount)).setText(list.get(position).getAvailableCount());
		}
		return convertView;
	}
	
}
