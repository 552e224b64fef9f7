/*
 * Backs a list of shipping requests awaiting approval. getView binds each ShippingRequest to a
 * cached row of views, and the row handlers dial the sender, start scan-binding, copy the mail
 * number or open the detail screen. Selection lives on the ShippingRequest objects themselves:
 * taps and long-presses set isSelected, and selectAll and the getSelected methods read it back in
 * list order. The list passed in is kept by reference and changed in place by append, delete and
 * removeAll, each ending with notifyDataSetChanged so the view redraws. getNextPageNumer derives
 * the next page to load from the item count.
 */
package com.sydelix.mobile.module.adapter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.enume.ExpCompanyEnum;
import com.sydelix.logistics.mobile.protocol.enume.ShippingStatus;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.common.Constants;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.interfaces.OnListItemClickListener;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.OrderDetailActivity;
import com.sydelix.mobile.module.ui.ZxingCaptureBindActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderApproveAdapter extends BaseAdapter {
	private OnListItemClickListener listItemListener;
	/**
	 * Kept by reference from the constructor, so every mutator below edits the caller's list; a
	 * null list makes the adapter report zero rows.
	 */
	private List<ShippingRequest> listItems;
	private LayoutInflater listContainer; // 视图容器
	private int itemViewResource;
	/**
	 * Held as a BaseActivity because the permission requests in getView need an Activity, not just
	 * a Context.
	 */
	private BaseActivity context;
	/**
	 * Only decides whether the express number row is shown; BOUND shows it on every row.
	 */
	private ShippingStatus status;
	/**
	 * Starts at 1 and is only read and written through its getter and setter here.
	 */
	private Integer pageNumber = 1;
	/**
	 * Receives the position of a long-pressed row before the detail screen opens.
	 */
	private ModuleApplication app;

	public OrderApproveAdapter(BaseActivity context, List<ShippingRequest> listItems,
			int itemViewResource, ShippingStatus status) {
		super();

		this.listItems = listItems;
		this.context = context;
		listContainer = LayoutInflater.from(context); // 创建视图容器
		this.itemViewResource = itemViewResource;
		this.status = status;
		this.app = ModuleApplication.getInstance(context);
	}

	public List<ShippingRequest> getListItems() {
		return listItems;
	}

	/**
	 * Adds only incoming requests whose id is not already in the list, comparing ids as long
	 * values; for example current ids 1,2 and incoming 2,3 leave 1,2,3. Duplicates inside the
	 * incoming batch are all kept, since each is checked only against the existing items. A null
	 * batch or a null current list adds nothing, yet the view is still refreshed.
	 */
	public void append(List<ShippingRequest> list) {
		if (list != null) {
			if (listItems != null) {

				List<ShippingRequest> newList = new ArrayList<ShippingRequest>();
				for (ShippingRequest shippingRequest : list) {
					// True means no matching id has been found; it turns false on the first match
					// and the item is then skipped.
					Boolean exists = true;
					for (ShippingRequest selectRequest : this.getListItems()) {
						// getId must be non-null on both sides, since longValue is called on each.
						if(shippingRequest.getId().longValue() == selectRequest.getId().longValue()){
							exists = false;
							break;
						}
					}

					if (exists) {
						newList.add(shippingRequest);
					}
				}

				listItems.addAll(newList);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Removes only the first item with the given id; the loop stops right after remove, so the
	 * shifted indexes never matter. A null id leaves the list unchanged but still refreshes.
	 */
	public void delete(Long id) {
		if (id != null) {
			if (listItems != null) {
				for (int i = 0; i < listItems.size(); i++) {
					if (listItems.get(i).getId().longValue() == id) {
						listItems.remove(i);
						break;
					}
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Removal here matches by ShippingRequest.equals, unlike append and delete, which compare ids.
	 */
	public void removeAll(List<ShippingRequest> list) {
		if (list != null && listItems != null) {
			listItems.removeAll(list);
		}

		notifyDataSetChanged();
	}

	/**
	 * Writes the flag into every item so rows redrawn afterwards pick it up from
	 * item.isSelected().
	 */
	public void selectAll(boolean select) {
		if (listItems != null) {
			for (ShippingRequest shippingRequest : listItems) {
				shippingRequest.setSelected(select);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Id of the last item, or null when the list is empty or null.
	 */
	public Long getBottomId() {
		if (listItems != null && listItems.size() > 0) {
			return listItems.get(listItems.size() - 1).getId();
		}

		return null;
	}
	
	// pages hold 10 items; a partial last page means there is no next page
	public int getNextPageNumer(){
		if (listItems != null && listItems.size() > 0) {
			// Example: 20 items pass this check and give 20/10+1 = 3; 25 items leave a remainder
			// and give -1; an empty or null list falls through to 1.
			if(listItems.size()%10!=0){
				return -1;
			}
			return (listItems.size()/10)+1;
		}
		return 1;
	}

	public List<Long> getSelectedIds() {
		List<Long> ids = new ArrayList<Long>();

		if (listItems != null) {
			for (ShippingRequest shippingRequest : listItems) {
				if (shippingRequest.isSelected()) {
					ids.add(shippingRequest.getId());
				}
			}
		}

		return ids;
	}

	/**
	 * Returns the provider code of the first selected item in list order, or null when nothing is
	 * selected; later selected items are not looked at.
	 */
	public String getSelectedLogisticsProviderCode() {
		if (listItems != null) {
			for (ShippingRequest shippingRequest : listItems) {
				if (shippingRequest.isSelected()) {
					return shippingRequest.getLogisticsProviderCode();
				}
			}
		}

		return null;
	}

	public List<ShippingRequest> getSelectedItems() {
		List<ShippingRequest> list = new ArrayList<ShippingRequest>();

		if (listItems != null) {
			for (ShippingRequest shippingRequest : listItems) {
				if (shippingRequest.isSelected()) {
					list.add(shippingRequest);
				}
			}
		}

		return list;
	}

	/**
	 * First selected item in list order, or null if none is selected.
	 */
	public ShippingRequest getSelectedFirstItem() {
		if (listItems != null) {
			for (ShippingRequest shippingRequest : listItems) {
				if (shippingRequest.isSelected()) {
					return shippingRequest;
				}
			}
		}

		return null;
	}

	public int getCount() {
		if (listItems != null) {
			return listItems.size();
		}

		return 0;
	}

	/**
	 * Out-of-range positions and a null list give null instead of throwing.
	 */
	public Object getItem(int position) {
		if (listItems != null) {
			if (position >= 0 && position < listItems.size()) {
				return listItems.get(position);
			}
		}

		return null;
	}

	public long getItemId(int position) {
		if (listItems != null) {
			if (position >= 0 && position < listItems.size()) {
				listItems.get(position).getId();
			}
		}

		return 0;
	}

	/**
	 * Reuses convertView when given, reading its ViewHolder from the tag, then re-binds every
	 * field of the row from the item at position; each listener is set again on every call, so a
	 * recycled row acts on the item it now shows.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 自定义视图
		ViewHolder listItemView = null;
		final View view;
		// A fresh row is inflated without a parent, and its child views are looked up once and
		// cached in the ViewHolder stored as the tag.
		if (convertView == null) {
			listItemView = new ViewHolder();
			// 获取list_item布局文件的视图
			view = listContainer.inflate(this.itemViewResource, null);

			listItemView.expCompany = (TextView) view
					.findViewById(R.id.expCompany);
			listItemView.shoppingCodeText = (TextView) view
					.findViewById(R.id.shopping_code_text);
			listItemView.shoppingCodeTextView = (TextView) view
					.findViewById(R.id.shopping_code_textview);
			listItemView.expressNumberText = (TextView) view
					.findViewById(R.id.express_number_text);
			listItemView.createTime = (TextView) view
					.findViewById(R.id.createTime);
			listItemView.senderMan = (TextView) view
					.findViewById(R.id.senderMan);
			listItemView.textView3 = (TextView) view.findViewById(R.id.textView3);
			listItemView.senderManAddress = (TextView) view
					.findViewById(R.id.senderManAddress);
			listItemView.receiverMan = (TextView) view
					.findViewById(R.id.receiverMan);
			listItemView.receiverManAddress = (TextView) view
					.findViewById(R.id.receiverManAddress);
			listItemView.remarkLayout = view.findViewById(R.id.remarkLayout);
			listItemView.specialLL = (LinearLayout) view.findViewById(R.id.item_order_approve_special_ll);
			listItemView.specialTv = (TextView) view.findViewById(R.id.item_order_approve_special_tv);
			listItemView.payOnlineLL = (LinearLayout) view.findViewById(R.id.item_order_approve_pay_ll);
			listItemView.payOnlineTv = (TextView) view.findViewById(R.id.item_order_approve_pay_tv);
			listItemView.moneyTv = (TextView) view.findViewById(R.id.item_order_approve_money_tv);
			listItemView.remark = (TextView) view.findViewById(R.id.remark);
			listItemView.accountType = (TextView) view
					.findViewById(R.id.accountType);
			listItemView.accountName = (TextView) view.findViewById(R.id.accountName);
			listItemView.checked = (CheckBox) view.findViewById(R.id.checked);
			listItemView.boundShoppingCodeTextView = (TextView) view
				.findViewById(R.id.bound_shopping_code_text_view);
			listItemView.statusText = (TextView) view.findViewById(R.id.status);

			view.setTag(listItemView);
		} else {
			listItemView = (ViewHolder) convertView.getTag();

			view = convertView;
			// Undoes the highlight that a long-press puts on a row, since the recycled view may
			// have been long-pressed while showing another item.
			view.setBackgroundResource(R.drawable.order_white_selector);
		}

		// Reached only when listItems is non-null, because getCount reports 0 otherwise and the
		// list view asks for no rows.
		final ShippingRequest item = listItems.get(position);

		// 获取、设置数据
		ExpCompanyEnum ece = ExpCompanyEnum.getEnum(item
				.getLogisticsProviderCode());
		// An unknown or missing provider code falls back to HTKY, so getName below has a value.
		if (ece == null) {
			ece = ExpCompanyEnum.HTKY;
		}

		// The status label is hidden on every row.
		listItemView.statusText.setVisibility(View.GONE);
		// With a delivery code the code row shows it; without one the bind button appears instead
		// and the code text is cleared, so a recycled row does not keep an old code.
		if (!StringUtil.isEmpty(item.getDeliveryCode())) {
			listItemView.boundShoppingCodeTextView.setVisibility(View.GONE);
			listItemView.shoppingCodeTextView.setVisibility(View.VISIBLE);

			listItemView.shoppingCodeText.setText(item.getDeliveryCode());
		} else {
			listItemView.boundShoppingCodeTextView.setVisibility(View.VISIBLE);
			listItemView.shoppingCodeTextView.setVisibility(View.GONE);
			
			listItemView.shoppingCodeText.setText("");
		}

		listItemView.expCompany.setText(ece.getName());

		listItemView.createTime
				.setText(DateUtil.toString(item.getCreateTime()));

		String senderMan = "";
		if (item.getSenderMan() != null) {
			senderMan = item.getSenderMan();
		}
		// Cleared first so a recycled row whose item has no sender phone does not keep the call
		// handler of the previous item.
		listItemView.textView3.setOnClickListener(null);
		if (item.getSenderManPhone() != null) {
			senderMan += "  " + item.getSenderManPhone();
			listItemView.textView3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//拨打电话
					if (ContextCompat.checkSelfPermission(context,
							Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						// Without CALL_PHONE this only asks for the permission with request code 1
						// and does not dial; the user has to tap again once it is granted.
						ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 1);
					} else {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+item.getSenderManPhone()));
						context.startActivity(intent);
					}
				}
			});
		}
		listItemView.senderMan.setText(senderMan);

		// Province, city, area and street are joined with no separator and null parts are skipped;
		// an all-null address shows empty text.
		String address = "";
		if (item.getSenderProvince() != null) {
			address += item.getSenderProvince();
		}
		if (item.getSenderCity() != null) {
			address += item.getSenderCity();
		}
		if (item.getSenderArea() != null) {
			address += item.getSenderArea();
		}
		if (item.getSenderManAddress() != null) {
			address += item.getSenderManAddress();
		}
		listItemView.senderManAddress.setText(address);

		String receiverMan = "";
		if (item.getReceiverMan() != null) {
			receiverMan = item.getReceiverMan();
		}
		if (item.getReceiverManPhone() != null) {
			receiverMan += "  " + item.getReceiverManPhone();
		}
		listItemView.receiverMan.setText(receiverMan);

		address = "";
		if (item.getReceiverProvince() != null) {
			address += item.getReceiverProvince();
		}
		if (item.getReceiverCity() != null) {
			address += item.getReceiverCity();
		}
		if (item.getReceiverArea() != null) {
			address += item.getReceiverArea();
		}
		if (item.getReceiverManAddress() != null) {
			address += item.getReceiverManAddress();
		}
		listItemView.receiverManAddress.setText(address);

		//修改特殊单显示
		if(Constants.isSpecialOrder(item.getExpressType())){
			listItemView.specialLL.setVisibility(View.VISIBLE);
			Constants.setSpecialView(context, item.getExpressType(), item.getSpecialMoney(),
					listItemView.specialTv, listItemView.moneyTv);
		} else {
			listItemView.specialLL.setVisibility(View.GONE);
		}

		//修改支付服务显示
		if(!TextUtils.isEmpty(item.getUdf8()) && !TextUtils.equals(item.getUdf8(), "0.0")){
			listItemView.payOnlineLL.setVisibility(View.VISIBLE);
			listItemView.payOnlineTv.setText("线上支付："+item.getUdf8()+"元");
		} else {
			listItemView.payOnlineLL.setVisibility(View.GONE);
		}

		if (StringUtil.isEmpty(item.getRemark())) {
			listItemView.remarkLayout.setVisibility(View.GONE);
		} else {
			listItemView.remark.setText(item.getRemark());
			listItemView.remarkLayout.setVisibility(View.VISIBLE);
		}

		// The sub-account label needs a non-zero userId, a non-null mainId and the two differing:
		// userId 7 with mainId 3 gives [子账号], while userId 0, a null mainId or equal ids give
		// [主账号].
		if (item.getUserId() != null && item.getUserId() != 0
				&& item.getMainId() != null
				&& item.getUserId().longValue() != item.getMainId().longValue()) {
			listItemView.accountType.setText("[子账号]");
		} else {
			listItemView.accountType.setText("[主账号]");
		}

		// udf5 wins over username; the empty-text branch clears a name left on a recycled row.
		if(!StringUtil.isEmpty(item.getUdf5())) {
			listItemView.accountName.setText(item.getUdf5());
		} else if(!StringUtil.isEmpty(item.getUsername())) {
			listItemView.accountName.setText(item.getUsername());
		} else {
			listItemView.accountName.setText("");
		}

		// The checkbox mirrors the model flag, which is where the selection lives across
		// recycling.
		listItemView.checked.setChecked(item.isSelected());

		final ViewHolder holder = listItemView;
		final View convertView1 = view;
		// Long-press selects the item, highlights the row, records its position in the application
		// object and opens OrderDetailActivity with the item under the ShippingRequestVO extra;
		// returning true consumes the event so the click handler does not also toggle it.
		view.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				holder.checked.setChecked(true);
				item.setSelected(holder.checked.isChecked());
				
				convertView1.setBackgroundResource(R.drawable.select_b5e9bc_87c38f);
				
				app.setPosition(position);

				Intent intent = new Intent(context, OrderDetailActivity.class);
				intent.putExtra("ShippingRequestVO", item);
				context.startActivity(intent);
				
				return true;
			}
		});

		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles from the checkbox state, then writes the same value into the item so
				// getSelectedIds and getSelectedItems see it.
				boolean selected = holder.checked.isChecked() ? false : true;

				holder.checked.setChecked(selected);
				item.setSelected(selected);
			}
		});

		listItemView.boundShoppingCodeTextView
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//开启摄像头权限
						if (ContextCompat.checkSelfPermission(context,
								Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							// Same pattern as the call button: without CAMERA it only requests the
							// permission, and the scan screen opens on a later tap.
							ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 1);
						} else {
							// The item travels as the shippingRequest extra; the empty bundle adds
							// no extras.
							Bundle bundle = new Bundle();
							Intent intent = new Intent();
							// 你要传递的东西
							intent.putExtra("shippingRequest",((ShippingRequest) item));
							intent.putExtras(bundle);
							intent.setClass(context,
									ZxingCaptureBindActivity.class);
							// FLAG_ACTIVITY_CLEAR_TOP brings an existing scan screen in the task
							// back to the top and finishes the activities above it, rather than
							// stacking another copy.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(intent);
						}
					}
				});

		// The number row is shown only on the BOUND list; the copy handler below is attached
		// either way.
		if (status == ShippingStatus.BOUND) {
			listItemView.expressNumberText.setVisibility(View.VISIBLE);
		} else {
			listItemView.expressNumberText.setVisibility(View.GONE);
		}

		if (!StringUtil.isEmpty(item.getMailNo())) {
			listItemView.expressNumberText.setText(item.getMailNo());
		}

		// Tapping the number puts the item's mailNo on the system clipboard as plain text and
		// confirms with a toast.
		listItemView.expressNumberText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取剪贴板管理器  
		        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		        // 创建普通字符型ClipData  
		        ClipData mClipData = ClipData.newPlainText("danhao", item.getMailNo()); 
		        // 将ClipData内容放到系统剪贴板里。  
		        cm.setPrimaryClip(mClipData);
		        
		        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
			}
		});

		return view;
	}

	/**
	 * Holds the child views found once per inflated row, so getView can re-bind without repeated
	 * findViewById calls.
	 */
	public final class ViewHolder { // 自定义控件集合
		public TextView expCompany;
		public TextView shoppingCodeText;
		public TextView shoppingCodeTextView;
		public TextView expressNumberText;
		public TextView createTime;
		public TextView senderMan;
		public TextView textView3;
		public TextView senderManAddress;
		public TextView receiverMan;
		public TextView receiverManAddress;
		public View remarkLayout;
		public LinearLayout specialLL;
		public TextView specialTv;
		public LinearLayout payOnlineLL;
		public TextView payOnlineTv;
		public TextView moneyTv;
		public TextView remark;
		public TextView accountType;
		public TextView accountName;
		public CheckBox checked;
		public TextView boundShoppingCodeTextView;
		public TextView statusText;
	}

	public OnListItemClickListener getListItemListener() {
		return listItemListener;
	}

	public void setListItemListener(OnListItemClickListener listItemListener) {
		this.listItemListener = listItemListener;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}
}
