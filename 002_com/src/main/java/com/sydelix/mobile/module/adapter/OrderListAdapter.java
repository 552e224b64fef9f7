/*
 * Binds a list of ShippingRequest orders to ListView rows in one of two layouts, chosen per call
 * by the manageMode flag. The read-only layout opens OrderDetailActivity on tap, can dial the
 * sender and can copy the mail number. The manage layout shows a checkbox whose state mirrors each
 * item's selected flag. The adapter keeps the caller's list by reference, so delete, append and
 * selectAll change that same list and then redraw. Paging helpers assume pages of 10: append skips
 * ids already present, and getNextPageNumer and getBottomId read the list's size and last element.
 */
package com.sydelix.mobile.module.adapter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.interfaces.OnListItemClickListener;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListAdapter  extends BaseAdapter {
	
    /**
     * Typed as BaseActivity rather than Context because ActivityCompat.requestPermissions in the
     * dial handler needs an Activity.
     */
    private BaseActivity context;
	private List<ShippingRequest> listItems;
	private LayoutInflater listContainer;
	/**
	 * False by default; getView checks it on every call, so setManageMode changes the layout from
	 * the next redraw on.
	 */
	private boolean manageMode = false;
	/**
	 * Only ShippingStatus.ALL has an effect here: it makes each row show a status label.
	 */
	private ShippingStatus status;
	private OnListItemClickListener listItemListener;
	/**
	 * Application-wide object; the single-mode click handler records the tapped row position in it
	 * before opening the detail screen.
	 */
	private ModuleApplication app;
	/**
	 * Leaves manageMode false and status null, so rows use the single layout and no status label
	 * is filled in.
	 */
	public OrderListAdapter(BaseActivity context,List<ShippingRequest> listItems,int mode) {
		this.listItems = listItems;
		this.context = context;
		listContainer = LayoutInflater.from(context);
		app = ModuleApplication.getInstance(context);
	}
	
	/**
	 * Sets both the layout mode and the list filter status at construction time.
	 */
	public OrderListAdapter(BaseActivity context,List<ShippingRequest> listItems,boolean modeFlag,ShippingStatus status) {
		this.listItems = listItems;
		this.context = context;
		listContainer = LayoutInflater.from(context);
		this.manageMode = modeFlag;
		this.status = status;
		app = ModuleApplication.getInstance(context);
	}
	
	/**
	 * Removes only the first item whose id matches, then redraws even when nothing was removed or
	 * id is null; every list item must have a non-null id, or the unboxing throws.
	 */
	public void delete(Long id) {
		if(id!=null&&listItems!=null) {
			for(int i=0;i<listItems.size();i++) {
				if(listItems.get(i).getId().longValue()==id.longValue()) {
					listItems.remove(i);
					break;
				}
			}
		}
		this.notifyDataSetChanged();
	}
	
	public List<ShippingRequest> getListItems() {
		return listItems;
	}
	
	/**
	 * Adds only items whose id is not already in the list, comparing each incoming item against
	 * the existing list in a nested loop. Two items with the same id inside one incoming batch are
	 * both added, since they are not checked against each other. Every id on both sides must be
	 * non-null.
	 */
	public void append(List<ShippingRequest> items) {
		if(items!=null&&listItems!=null) {
			List<ShippingRequest> newItems = new ArrayList<ShippingRequest>();
			for(ShippingRequest item : items) {
				Boolean flag = true;
				for(ShippingRequest item2 : this.getListItems()) {
					if(item.getId().longValue()==item2.getId().longValue()) {
						flag = false;
						break;
					}
				}
				if(flag) {
					newItems.add(item);
				}
			}
			listItems.addAll(newItems);
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Sets the flag on every item; in manage mode the redraw makes every checkbox follow it.
	 */
	public void selectAll(boolean selected) {
		if(listItems!=null) {
			for(ShippingRequest item : listItems) {
				item.setSelected(selected);
			}
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Derives the next page from the list size, with 10 items per page: 20 items gives 3, 25 items
	 * gives -1 because 25 is not a multiple of 10, and a null or empty list gives 1.
	 */
	public int getNextPageNumer() {
		if(listItems!=null&&listItems.size()>0) {
			if(listItems.size()%10!=0) {
				return -1;
			}
			return listItems.size()/10+1;
		}
		return 1;
	}
	
	/**
	 * Id of the last loaded item, or null when the list is null or empty.
	 */
	public Long getBottomId( ) {
		if(listItems!=null&&listItems.size()>0) {
			return listItems.get(listItems.size()-1).getId();
		}
		return null;
	}

    /**
     * Collects ids in list order; returns an empty list, never null, when nothing is selected or
     * the list is null.
     */
    public List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<Long>();
        if(listItems!=null) {
            for(ShippingRequest item : listItems) {
                if(item.isSelected()) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }
    
    /**
     * True unless some selected item fails Util.canDelete; with no selection, or a null list, it
     * returns true.
     */
    public boolean canDeleteSelected() {
    	if(listItems!=null) {
            for(ShippingRequest item : listItems) {
                if(item.isSelected()) {
                	if(!Util.canDelete(item)) {
                		return false;
                	}
                }
            }
        }
    	return true;
    }

	@Override
	public int getCount() {
		if(listItems!=null)
			return listItems.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an out-of-range position instead of throwing.
		if(listItems!=null&&position>=0&&position<listItems.size())
			return listItems.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		if(listItems!=null&&position>=0&&position<listItems.size())
			listItems.get(position).getId();
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(manageMode) {
			return manageMode(position,view,parent);
		}else {
			return singleMode(position,view,parent);
		}
	}
	
	/**
	 * Builds a read-only row. It reuses the recycled view and its cached holder when it can, then
	 * fills every field from the item. Fields that depend on optional data are set in both
	 * branches, so a recycled row does not keep the previous item's values.
	 */
	private View singleMode(int position,View view,ViewGroup parent) {
		SingleModeViewHolder holder = null;
		// A new row: inflate the layout once and cache its child views in a holder stored as the
		// view's tag.
		if(view == null) {
            holder = new SingleModeViewHolder();
            view = listContainer.inflate(R.layout.order_list_item, null);
			holder.expCompany = (TextView) view.findViewById(R.id.expCompany);
			holder.expCompanyTag = (ImageView) view.findViewById(R.id.expCompanyTag);
			holder.createTime = (TextView)view.findViewById(R.id.createTime);
			holder.mailNo = (TextView)view.findViewById(R.id.mailNo);
            holder.shoppingCodeText = (TextView)view.findViewById(R.id.shopping_code_text);
            holder.shoppingCodeTextView = (TextView)view.findViewById(R.id.shopping_code_textview);
			holder.mailNoTag = (TextView)view.findViewById(R.id.mailNoTag);
			holder.statusText = (TextView)view.findViewById(R.id.status);
			holder.senderMan = (TextView) view.findViewById(R.id.senderMan);
			holder.senderManAddress = (TextView) view.findViewById(R.id.senderManAddress);
			holder.receiverMan = (TextView) view.findViewById(R.id.receiverMan);
			holder.receiverManAddress = (TextView) view.findViewById(R.id.receiverManAddress);
			holder.remarkLayout = view.findViewById(R.id.remarkLayout);
            holder.textView3 = (TextView) view.findViewById(R.id.textView3);
            holder.specialLL= (LinearLayout) view.findViewById(R.id.item_order_approve_special_ll);
            holder.specialTv= (TextView) view.findViewById(R.id.item_order_approve_special_tv);
            holder.payOnlineLL= (LinearLayout) view.findViewById(R.id.item_order_approve_pay_ll);
            holder.payOnlineTv= (TextView) view.findViewById(R.id.item_order_approve_pay_tv);
            holder.moneyTv= (TextView) view.findViewById(R.id.item_order_approve_money_tv);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.accountType = (TextView)view.findViewById(R.id.accountType);
			holder.accountName = (TextView)view.findViewById(R.id.accountName);
			view.setTag(holder);
		}else {
			// A recycled view may carry a holder of the other type, for example after manageMode
			// changed. The cast then throws, and the catch inflates a fresh single-mode row
			// instead.
			try {
				holder = (SingleModeViewHolder) view.getTag();
				view.setBackgroundResource(R.drawable.order_white_selector);
			}catch(Exception e) {
		        holder = new SingleModeViewHolder();
	            view = listContainer.inflate(R.layout.order_list_item, null);
				holder.expCompany = (TextView) view.findViewById(R.id.expCompany);
				holder.expCompanyTag = (ImageView) view.findViewById(R.id.expCompanyTag);
				holder.createTime = (TextView)view.findViewById(R.id.createTime);
				holder.mailNo = (TextView)view.findViewById(R.id.mailNo);
                holder.shoppingCodeText = (TextView)view.findViewById(R.id.shopping_code_text);
                holder.shoppingCodeTextView = (TextView)view.findViewById(R.id.shopping_code_textview);
				holder.mailNoTag = (TextView)view.findViewById(R.id.mailNoTag);
				holder.statusText = (TextView)view.findViewById(R.id.status);
				holder.senderMan = (TextView) view.findViewById(R.id.senderMan);
				holder.senderManAddress = (TextView) view.findViewById(R.id.senderManAddress);
				holder.receiverMan = (TextView) view.findViewById(R.id.receiverMan);
				holder.receiverManAddress = (TextView) view.findViewById(R.id.receiverManAddress);
				holder.remarkLayout = view.findViewById(R.id.remarkLayout);
                holder.textView3 = (TextView) view.findViewById(R.id.textView3);
                holder.specialLL= (LinearLayout) view.findViewById(R.id.item_order_approve_special_ll);
                holder.specialTv= (TextView) view.findViewById(R.id.item_order_approve_special_tv);
                holder.payOnlineLL= (LinearLayout) view.findViewById(R.id.item_order_approve_pay_ll);
                holder.payOnlineTv= (TextView) view.findViewById(R.id.item_order_approve_pay_tv);
                holder.moneyTv= (TextView) view.findViewById(R.id.item_order_approve_money_tv);
				holder.remark = (TextView) view.findViewById(R.id.remark);
				holder.accountType = (TextView)view.findViewById(R.id.accountType);
				holder.accountName = (TextView)view.findViewById(R.id.accountName);
				view.setTag(holder);
			}
		}
		
		final ShippingRequest item = listItems.get(position);
		
    	// A NOMESSAGE order turns gray once Util.daysBetween reports 3 or more days between its
    	// last update and now; every other row gets the white selector again, which also clears a
    	// highlight left on a recycled view.
    	if(item.getShippingStatus()==ShippingStatus.NOMESSAGE) {
            if(Util.daysBetween(item.getLastUpdateTime(),new Date())>= 3) {
          	  view.setBackgroundColor(context.getResources().getColor(R.color.wechat_background_gray));
            }else {
          	  view.setBackgroundResource(R.drawable.order_white_selector);
            }
  		}else {
  	      view.setBackgroundResource(R.drawable.order_white_selector);
  		}
		
		// An unknown provider code makes getEnum return null here, so the row falls back to HTKY
		// for its name and icon.
		ExpCompanyEnum company = ExpCompanyEnum.getEnum(item.getLogisticsProviderCode());
		if(company==null) {
			company = ExpCompanyEnum.HTKY;
		}
		holder.expCompany.setText(company.getName());
		Util.setExpressIcon(context, company, holder.expCompanyTag);
		holder.createTime.setText(DateUtil.toString(item.getCreateTime()));
		// The label's visibility depends only on the delivery code. The eShippingOrderString below
		// overwrites the text when set, so with an empty delivery code and an eShippingOrderString
		// of "X", the label stays hidden but the text is "X".
		if(!StringUtil.isEmpty(item.getDeliveryCode())) {
            holder.shoppingCodeTextView.setVisibility(View.VISIBLE);
            holder.shoppingCodeText.setText(item.getDeliveryCode());
        }else {
            holder.shoppingCodeTextView.setVisibility(View.GONE);
            holder.shoppingCodeText.setText("");
        }
        if(!StringUtil.isEmpty(item.geteShippingOrderString())) {
            holder.shoppingCodeText.setText(item.geteShippingOrderString());
        }
		// A new draft shows its order id under an "Order number:" label; other statuses show the
		// mail number.
		if(item.getShippingStatus()==ShippingStatus.NEWDRAFT) {
			holder.mailNoTag.setText("订单号：");
			holder.mailNo.setText(item.getOrderId());
		}else {
			holder.mailNo.setText(item.getMailNo());
		}
		// Tapping the number copies the item's mail number to the clipboard and shows a "copied
		// successfully" toast.
		holder.mailNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				c.setPrimaryClip(ClipData.newPlainText("danhao", item.getMailNo()));
				Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show(); 
			}
		});
		
		// The status label is filled only on the ALL list. DRAFT, NEWDRAFT and NEEDDELIVERYCODE
		// all show DRAFT's name.
		if(status==ShippingStatus.ALL) {
			holder.statusText.setVisibility(View.VISIBLE);
			if(item.getShippingStatus()!=null) {
                if(item.getShippingStatus()==ShippingStatus.DRAFT || item.getShippingStatus()==ShippingStatus.NEWDRAFT
                       || item.getShippingStatus()==ShippingStatus.NEEDDELIVERYCODE){
                    holder.statusText.setText(ShippingStatus.DRAFT.getName());
                }else{
				    holder.statusText.setText(item.getShippingStatus().getName());
                }
			}
		}
		
		// Name and phone are joined with two spaces; a missing part is simply left out.
		String senderMan = "";
		if(item.getSenderMan()!=null) {
			senderMan=item.getSenderMan();
		}
		if(item.getSenderManPhone()!=null) {
			senderMan += "  "+item.getSenderManPhone();

            // The dial handler is attached only when a phone number exists. Without the CALL_PHONE
            // permission it asks for it with request code 1 and does not dial, so the user must
            // tap again after granting.
            holder.textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CALL_PHONE},1);
                    } else {
                        Intent dialIntent =  new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getSenderManPhone()));
                        context.startActivity(dialIntent);
                    }
                }
            });
		}else {
			// Cleared so a recycled row does not keep the previous item's dial handler.
			holder.textView3.setOnClickListener(null);
		}
		holder.senderMan.setText(senderMan);
		
		// Province, city, area and street are joined with no separator, skipping null parts.
		String address = "";
		if(item.getSenderProvince()!=null) {
			address=address+item.getSenderProvince();
		}
		if(item.getSenderCity()!=null) {
			address=address+item.getSenderCity();
		}
		if(item.getSenderArea()!=null) {
			address=address+item.getSenderArea();
		}
		if(item.getSenderManAddress()!=null) {
			address=address+item.getSenderManAddress();
		}
		holder.senderManAddress.setText(address);
		
		String receiverMan = "";
		if(item.getReceiverMan()!=null) {
			receiverMan=item.getReceiverMan();
		}
		if(item.getReceiverManPhone()!=null) {
			receiverMan += "  "+item.getReceiverManPhone();
		}
		holder.receiverMan.setText(receiverMan);
		
		String receiverAddress = "";
		if(item.getReceiverProvince()!=null) {
			receiverAddress=receiverAddress+item.getReceiverProvince();
		}
		if(item.getReceiverCity()!=null) {
			receiverAddress=receiverAddress+item.getReceiverCity();
		}
		if(item.getReceiverArea()!=null) {
			receiverAddress=receiverAddress+item.getReceiverArea();
		}
		if(item.getReceiverManAddress()!=null) {
			receiverAddress=receiverAddress+item.getReceiverManAddress();
		}
		holder.receiverManAddress.setText(receiverAddress);
		
		// Constants decides from the express type whether the special-order strip is shown and
		// fills its text and amount.
		if(Constants.isSpecialOrder(item.getExpressType())){
			holder.specialLL.setVisibility(View.VISIBLE);
			Constants.setSpecialView(context,item.getExpressType(),item.getSpecialMoney(),holder.specialTv,holder.moneyTv);

		}else{
			holder.specialLL.setVisibility(View.GONE);
		}
        // The online payment line appears unless udf8 is empty or exactly "0.0"; a value such as
        // "12.5" shows as an online payment of 12.5 yuan.
        if (!TextUtils.isEmpty(item.getUdf8())&&!TextUtils.equals(item.getUdf8(),"0.0")){
            holder.payOnlineLL.setVisibility(View.VISIBLE);
            holder.payOnlineTv.setText("线上支付："+item.getUdf8()+"元");
        }else {
            holder.payOnlineLL.setVisibility(View.GONE);
        }
		
		if(StringUtil.isEmpty(item.getRemark())) {
			holder.remarkLayout.setVisibility(View.GONE);
		}else {
			holder.remark.setText(item.getRemark());
			holder.remarkLayout.setVisibility(View.VISIBLE);
		}

		// A row is marked as a sub-account only when userId is non-zero, mainId is present and the
		// two differ. For example, userId 5 with mainId 2 is a sub-account, while userId 0 or a
		// null mainId counts as the main account.
		if(item.getUserId() != null && item.getUserId().longValue() != 0L
				&& item.getMainId() != null && item.getUserId().longValue() != item.getMainId().longValue()) {
			holder.accountType.setText("[子账号]");
		}else {
			holder.accountType.setText("[主账号]");
		}
		// udf5 takes priority over the username for the display name; text is cleared when both
		// are empty.
		if(!StringUtil.isEmpty(item.getUdf5())) {
			holder.accountName.setText(item.getUdf5());
		}else if(!StringUtil.isEmpty(item.getUsername())) {
			holder.accountName.setText(item.getUsername());
		}else {
			holder.accountName.setText("");
		}

		// Copied into a final local so the click handler can change this row's background.
		final View finalConvertView = view;
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Highlights the tapped row, stores its position on the application object, then
				// opens the detail screen with the whole item under the "ShippingRequestVO" key.
				finalConvertView.setBackgroundResource(R.drawable.select_b5e9bc_87c38f);
				// 设置点击的position
				app.setPosition(position);
	            Intent intent = new Intent(context,OrderDetailActivity.class);
	            intent.putExtra("ShippingRequestVO", item);
	            context.startActivity(intent);
			}
		});
		
		return view; 
				
	}

	
	/**
	 * Builds a selectable row. It uses the same recycle-or-inflate steps and field binding as the
	 * single mode, without the dial, online payment and detail-screen handlers. A tap toggles
	 * selection instead.
	 */
	private View manageMode(int position,View view,ViewGroup parent) {
		ManageModeViewHolder holder = null;
		if(view == null) {
            holder = new ManageModeViewHolder();
            view = listContainer.inflate(R.layout.order_list_item_manage, null);
			holder.expCompany = (TextView) view.findViewById(R.id.expCompany);
			holder.expCompanyTag = (ImageView) view.findViewById(R.id.expCompanyTag);
			holder.createTime = (TextView)view.findViewById(R.id.createTime);
            holder.shoppingCodeText = (TextView)view.findViewById(R.id.shopping_code_text);
            holder.shoppingCodeTextView = (TextView)view.findViewById(R.id.shopping_code_textview);
			holder.mailNo = (TextView)view.findViewById(R.id.mailNo);
			holder.mailNoTag = (TextView)view.findViewById(R.id.mailNoTag);
			holder.statusText = (TextView)view.findViewById(R.id.status);
			holder.senderMan = (TextView) view.findViewById(R.id.senderMan);
			holder.senderManAddress = (TextView) view.findViewById(R.id.senderManAddress);
			holder.receiverMan = (TextView) view.findViewById(R.id.receiverMan);
			holder.receiverManAddress = (TextView) view.findViewById(R.id.receiverManAddress);
			holder.remarkLayout = view.findViewById(R.id.remarkLayout);
            holder.specialLL= (LinearLayout) view.findViewById(R.id.item_order_approve_special_ll);
            holder.specialTv= (TextView) view.findViewById(R.id.item_order_approve_special_tv);
            holder.moneyTv= (TextView) view.findViewById(R.id.item_order_approve_money_tv);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.checked = (CheckBox) view.findViewById(R.id.selected);
			holder.accountType = (TextView)view.findViewById(R.id.accountType);
			holder.accountName = (TextView)view.findViewById(R.id.accountName);
			view.setTag(holder);
		}else {
			// If the recycled view holds a single-mode holder, the cast throws and a fresh
			// manage-mode row is inflated.
			try {
				holder = (ManageModeViewHolder) view.getTag();
			}catch(Exception e) {
		        holder = new ManageModeViewHolder();
	            view = listContainer.inflate(R.layout.order_list_item_manage, null);
				holder.expCompany = (TextView) view.findViewById(R.id.expCompany);
				holder.expCompanyTag = (ImageView) view.findViewById(R.id.expCompanyTag);
				holder.createTime = (TextView)view.findViewById(R.id.createTime);
                holder.shoppingCodeText = (TextView)view.findViewById(R.id.shopping_code_text);
                holder.shoppingCodeTextView = (TextView)view.findViewById(R.id.shopping_code_textview);
				holder.mailNo = (TextView)view.findViewById(R.id.mailNo);
				holder.mailNoTag = (TextView)view.findViewById(R.id.mailNoTag);
				holder.statusText = (TextView)view.findViewById(R.id.status);
				holder.senderMan = (TextView) view.findViewById(R.id.senderMan);
				holder.senderManAddress = (TextView) view.findViewById(R.id.senderManAddress);
				holder.receiverMan = (TextView) view.findViewById(R.id.receiverMan);
				holder.receiverManAddress = (TextView) view.findViewById(R.id.receiverManAddress);
				holder.remarkLayout = view.findViewById(R.id.remarkLayout);
                holder.specialLL= (LinearLayout) view.findViewById(R.id.item_order_approve_special_ll);
                holder.specialTv= (TextView) view.findViewById(R.id.item_order_approve_special_tv);
                holder.moneyTv= (TextView) view.findViewById(R.id.item_order_approve_money_tv);
				holder.remark = (TextView) view.findViewById(R.id.remark);
				holder.checked = (CheckBox) view.findViewById(R.id.selected);
				holder.accountType = (TextView)view.findViewById(R.id.accountType);
				holder.accountName = (TextView)view.findViewById(R.id.accountName);
				view.setTag(holder);
			}
		}
		
		final ShippingRequest item = listItems.get(position);

    	// Same gray-after-3-days rule for stale NOMESSAGE orders as the single layout.
    	if(item.getShippingStatus()==ShippingStatus.NOMESSAGE) {
            if(Util.daysBetween(item.getLastUpdateTime(),new Date())>= 3) {
          	  view.setBackgroundColor(context.getResources().getColor(R.color.wechat_background_gray));
            }else {
          	  view.setBackgroundResource(R.drawable.order_white_selector);
            }
  		}else {
  	      view.setBackgroundResource(R.drawable.order_white_selector);
  		}
    	
		// Unknown provider codes fall back to HTKY here too.
		ExpCompanyEnum company = ExpCompanyEnum.getEnum(item.getLogisticsProviderCode());
		if(company==null) {
			company = ExpCompanyEnum.HTKY;
		}
		holder.expCompany.setText(company.getName());
		Util.setExpressIcon(context, company, holder.expCompanyTag);
		holder.createTime.setText(DateUtil.toString(item.getCreateTime()));
        // The eShippingOrderString overrides the delivery code text, as in the single layout.
        if(!StringUtil.isEmpty(item.getDeliveryCode())) {
            holder.shoppingCodeTextView.setVisibility(View.VISIBLE);
            holder.shoppingCodeText.setText(item.getDeliveryCode());
        }else {
            holder.shoppingCodeTextView.setVisibility(View.GONE);
            holder.shoppingCodeText.setText("");
        }
        if(!StringUtil.isEmpty(item.geteShippingOrderString())) {
            holder.shoppingCodeText.setText(item.geteShippingOrderString());
        }
		if(item.getShippingStatus()==ShippingStatus.NEWDRAFT) {
			holder.mailNoTag.setText("订单号：");
			holder.mailNo.setText(item.getOrderId());
		}else {
			holder.mailNo.setText(item.getMailNo());
		}
		holder.mailNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				c.setPrimaryClip(ClipData.newPlainText("danhao", item.getMailNo()));
				Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show(); 
			}
		});
		
		// Draft-like statuses are folded into DRAFT's name only when the list shows ALL.
		if(status==ShippingStatus.ALL) {
			holder.statusText.setVisibility(View.VISIBLE);
			if(item.getShippingStatus()!=null) {
                if(item.getShippingStatus()==ShippingStatus.DRAFT || item.getShippingStatus()==ShippingStatus.NEWDRAFT
                       || item.getShippingStatus()==ShippingStatus.NEEDDELIVERYCODE){
                    holder.statusText.setText(ShippingStatus.DRAFT.getName());
                }else{
				    holder.statusText.setText(item.getShippingStatus().getName());
                }
			}
		}
		
		String senderMan = "";
		if(item.getSenderMan()!=null) {
			senderMan=item.getSenderMan();
		}
		if(item.getSenderManPhone()!=null) {
			senderMan += "  "+item.getSenderManPhone();
		}
		holder.senderMan.setText(senderMan);
		
		String address = "";
		if(item.getSenderProvince()!=null) {
			address=address+item.getSenderProvince();
		}
		if(item.getSenderCity()!=null) {
			address=address+item.getSenderCity();
		}
		if(item.getSenderArea()!=null) {
			address=address+item.getSenderArea();
		}
		if(item.getSenderManAddress()!=null) {
			address=address+item.getSenderManAddress();
		}
		holder.senderManAddress.setText(address);
		
		String receiverMan = "";
		if(item.getReceiverMan()!=null) {
			receiverMan=item.getReceiverMan();
		}
		if(item.getReceiverManPhone()!=null) {
			receiverMan += "  "+item.getReceiverManPhone();
		}
		holder.receiverMan.setText(receiverMan);
		
		String receiverAddress = "";
		if(item.getReceiverProvince()!=null) {
			receiverAddress=receiverAddress+item.getReceiverProvince();
		}
		if(item.getReceiverCity()!=null) {
			receiverAddress=receiverAddress+item.getReceiverCity();
		}
		if(item.getReceiverArea()!=null) {
			receiverAddress=receiverAddress+item.getReceiverArea();
		}
		if(item.getReceiverManAddress()!=null) {
			receiverAddress=receiverAddress+item.getReceiverManAddress();
		}
		holder.receiverManAddress.setText(receiverAddress);
		
		// The special-order strip follows the same express-type rule as the single layout.
		if(Constants.isSpecialOrder(item.getExpressType())){
			holder.specialLL.setVisibility(View.VISIBLE);
			Constants.setSpecialView(context,item.getExpressType(),item.getSpecialMoney(),holder.specialTv,holder.moneyTv);

		}else{
			holder.specialLL.setVisibility(View.GONE);
		}
		
		if(StringUtil.isEmpty(item.getRemark())) {
			holder.remarkLayout.setVisibility(View.GONE);
		}else {
			holder.remark.setText(item.getRemark());
			holder.remarkLayout.setVisibility(View.VISIBLE);
		}
		// Same main/sub-account rule as the single layout: only a non-zero userId that differs
		// from a present mainId is a sub-account.
		if(item.getUserId() != null && item.getUserId().longValue() != 0L
				&& item.getMainId() != null && item.getUserId().longValue() != item.getMainId().longValue()) {
			holder.accountType.setText("[子账号]");
		}else {
			holder.accountType.setText("[主账号]");
		}
		if(!StringUtil.isEmpty(item.getUdf5())) {
			holder.accountName.setText(item.getUdf5());
		}else if(!StringUtil.isEmpty(item.getUsername())) {
			holder.accountName.setText(item.getUsername());
		}else {
			holder.accountName.setText("");
		}
		// Restored from the model on every bind, because a recycled row's checkbox still shows the
		// previous item's state.
		holder.checked.setChecked(item.isSelected());
		// The holder variable is not final, so a final copy is captured for the click handler.
		final ManageModeViewHolder finalHolder = holder;

		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Flips the checkbox and the item's flag together without a redraw, keeping the
				// view and getSelectedIds in step.
				boolean flag = !finalHolder.checked.isChecked();
				finalHolder.checked.setChecked(flag);
				item.setSelected(flag);
			}
		  });

		return view;
	}
	
    /**
     * Child views of a read-only row, looked up once at inflation and stored as the row's tag so
     * later binds skip findViewById.
     */
    public final class SingleModeViewHolder{
      public TextView expCompany;
      public ImageView expCompanyTag;
      public TextView createTime;
	  public TextView mailNo;
      public TextView shoppingCodeText;
      public TextView shoppingCodeTextView;
	  public TextView mailNoTag;
	  public TextView statusText;
      public TextView senderMan;
      public TextView senderManAddress;
      public TextView receiverMan;
      public TextView receiverManAddress;
      public View remarkLayout;
      public TextView remark;
      public TextView textView3;
      public LinearLayout specialLL;
      public TextView specialTv;
      public LinearLayout payOnlineLL;
      public TextView payOnlineTv;
      public TextView moneyTv;
		public TextView accountType;
		public TextView accountName;
    }
    
    /**
     * Child views of a manage-mode row. It has the selection checkbox, but no dial target or
     * online payment views.
     */
    public final class ManageModeViewHolder{
        public TextView expCompany;
        public ImageView expCompanyTag;
        public TextView createTime;
        public TextView mailNo;
        public TextView shoppingCodeText;
        public TextView shoppingCodeTextView;
        public TextView mailNoTag;
        public TextView statusText;
        public TextView senderMan;
        public TextView senderManAddress;
        public TextView receiverMan;
        public TextView receiverManAddress;
        public View remarkLayout;
        public TextView remark;
        public CheckBox checked;
        public LinearLayout specialLL;
        public TextView specialTv;
        public TextView moneyTv;
        public TextView accountType;
		public TextView accountName;
      }

	public OnListItemClickListener getListItemListener() {
		return listItemListener;
	}

	public void setListItemListener(OnListItemClickListener listItemListener) {
		this.listItemListener = listItemListener;
	}

	public boolean isManageMode() {
		return manageMode;
	}

	/**
	 * Does not redraw by itself; rows switch layout the next time getView runs.
	 */
	public void setManageMode(boolean manageMode) {
		this.manageMode = manageMode;
	}

	public ShippingStatus getStatus() {
		return status;
	}

	/**
	 * Changing it affects only how rows bound afterwards show their status label.
	 */
	public void setStatus(ShippingStatus status) {
		this.status = status;
	}
}
