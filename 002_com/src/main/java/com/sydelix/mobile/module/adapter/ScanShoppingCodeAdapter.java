/*
 * Renders scanned shopping codes in ListView rows, each with a receiver name, the code, a type
 * icon and a delete button. Rows are recycled through a ViewHolder stored as the view's tag. A
 * delete tap hands the row's item to the OnListItemClickListener set through setListItemListener.
 * The list reference passed in is stored as is, so later changes the caller makes to it show once
 * the adapter is notified.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.interfaces.OnListItemClickListener;
import com.sydelix.mobile.module.shoppingcode.ScanShoppingCode;

import java.util.List;

public class ScanShoppingCodeAdapter extends BaseAdapter {
	private Context context;
	List<ScanShoppingCode> list;

	private OnListItemClickListener listItemListener;
	
	public ScanShoppingCodeAdapter(Context context,
			List<ScanShoppingCode> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (list != null) {
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id does not follow its item when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Only a fresh row looks up its child views; a recycled row takes them from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
							R.layout.activity_scan_shopping_code, null);
			holder = new ViewHolder();
			holder.mScanShoppingCodeTextView = (TextView) convertView.findViewById(R.id.scan_shopping_code_text_view);
			holder.mScanShoppingCodeView = (TextView) convertView.findViewById(R.id.scan_shopping_code_view);
			holder.mScanShoppingCodeDelete = (ImageView) convertView.findViewById(R.id.scan_shopping_code_delete);
			holder.mScanShoppingCodeImageView = (ImageView) convertView.findViewById(R.id.scan_shopping_code_ImageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(list != null && list.size() != 0) {
			final ScanShoppingCode mScanShoppingCode = list.get(position);
			if (mScanShoppingCode != null) {
				// Empty names and codes are written as empty strings, so a recycled row drops the
				// previous item's text.
				if (StringUtil.isEmpty(mScanShoppingCode.getReceverName())) {
					holder.mScanShoppingCodeTextView.setText("");
				} else {
					holder.mScanShoppingCodeTextView.setText(mScanShoppingCode.getReceverName());
				}
				if (StringUtil.isEmpty(mScanShoppingCode.getShoppingCode())) {
					holder.mScanShoppingCodeView.setText("");
				} else {
					holder.mScanShoppingCodeView.setText(mScanShoppingCode.getShoppingCode());
				}

				//重写接口监听, 实现删除的单击事件
				holder.mScanShoppingCodeDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The listener is called without a null check, so it must be set before
						// any delete tap. The captured item is the one bound at this position.
						listItemListener.onCheckShoppingCodeDelete(mScanShoppingCode);
					}
				});

				// The icon is chosen from the string form of the result type. DELIVERY_CODE gets
				// the bound-code image, and MAIL_NO and NORMAL_WAYBILL get the express image. Any
				// other type leaves the image view unchanged, so a recycled row keeps the icon it
				// last showed.
				if (!StringUtil.isEmpty(mScanShoppingCode.getResultType().toString())) {
					if (mScanShoppingCode.getResultType().toString().equals("DELIVERY_CODE")) {
						Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.shopping_code_binded);
						holder.mScanShoppingCodeImageView.setImageBitmap(bm);
					} else if (mScanShoppingCode.getResultType().toString().equals("MAIL_NO") ||
								mScanShoppingCode.getResultType().toString().equals("NORMAL_WAYBILL")) {
						Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.express_htky);
						holder.mScanShoppingCodeImageView.setImageBitmap(bm);
					}
				}

			}
		}
		return convertView;
	}


	//设置list item里delete view
	public void setListItemListener(OnListItemClickListener listItemListener) {
		this.listItemListener = listItemListener;
	}

	private class ViewHolder {
		TextView mScanShoppingCodeTextView;
		TextView mScanShoppingCodeView;
		ImageView mScanShoppingCodeDelete;
		ImageView mScanShoppingCodeImageView;
	}
}
