/*
 * Shows scanned shopping codes in ListView rows, each with a receiver name, the code, a type icon
 * and a delete button. It also holds methods that edit the list and refresh the view: insert
 * appends, deleteAll and deleteI remove, and updateAll swaps the whole list. The list is the
 * caller's own reference until updateAll replaces it, so edits made here change it too. Every
 * mutator ends with notifyDataSetChanged, except insert when the item is already held.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

public class ScanShoppingCodeAdapter1 extends BaseAdapter {
	private Context context;
	List<ScanShoppingCode> list;

	private OnListItemClickListener listItemListener;

	public ScanShoppingCodeAdapter1(Context context,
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
		return position;
	}

	/**
	 * Synchronized on the adapter. It creates the list on first use and appends the item unless
	 * that exact object is already held. Duplicates are found by identity, not equals: adding the
	 * same object twice returns early with no refresh, while an equal but distinct object is
	 * appended. A null item adds nothing but still triggers a refresh.
	 */
	public synchronized void insert(ScanShoppingCode scanShoppingCode) {
		Log.i("ScanShoppingCodeAdapter", "scanShoppingCode = " + scanShoppingCode);
		if (list == null) {
			list = new ArrayList<>();
		}
		Log.i("list", "list = " + list.toString());

		if (scanShoppingCode != null) {
			if (list.size() == 0) {
				list.add(scanShoppingCode);
				Log.i("ScanShoppingCodeAdapter", "list1.size() = " + list.size());
			}

			else {
				for (ScanShoppingCode s : list) {
					if (scanShoppingCode == s) {
						return;
					}
				}
				list.add(scanShoppingCode);
				Log.i("ScanShoppingCodeAdapter", "list2.size() = " + list.size());
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Clears the held list, which may be the caller's own, and refreshes even when the list was
	 * already empty or null.
	 */
	public void deleteAll() {
		if (list != null && list.size() > 0) {
			list.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * An id outside 0 to size-1 removes nothing, and the view is refreshed in either case.
	 * Example: with 3 items, deleteI(3) leaves all three.
	 */
	public void deleteI(int id) {
		if (list != null && list.size() > 0 && id >= 0 && id < list.size()) {
			list.remove(id);
		}
		notifyDataSetChanged();
	}

	/**
	 * Keeps the given reference as is, which may be null; getCount then reports 0 and getView
	 * binds nothing.
	 */
	public void updateAll(List<ScanShoppingCode> rasulist) {
		this.list = rasulist;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Fresh rows look up their child views once and store the holder as the tag; recycled rows
		// reuse it.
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
						// The listener is called without a null check, so setListItemListener must
						// run before any delete tap.
						listItemListener.onCheckShoppingCodeDelete(mScanShoppingCode);
					}
				});
				// DELIVERY_CODE picks the bound-code image, and MAIL_NO or NORMAL_WAYBILL the
				// express image. Any other type leaves the image view as it last was.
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
