/*
 * Binds scanned shopping codes to RecyclerView rows, and each holder looks up its receiver name,
 * code, delete button and type icon once. insert, deleteAll and deleteI edit the given list in
 * place, updateAll swaps it, and each of these sends RecyclerView change notifications. A delete
 * tap passes the bound item to the listener set with setListItemListener, if one is set.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.interfaces.OnListItemClickListener;
import com.sydelix.mobile.module.shoppingcode.ScanShoppingCode;

import java.util.List;

public class ScanShoppingCodeAdapter2 extends RecyclerView.Adapter<ScanShoppingCodeAdapter2.MyViewHolder> {
	private Context context;
	private List<ScanShoppingCode> list;
	private OnListItemClickListener listItemListener;

	public ScanShoppingCodeAdapter2(Context context, List<ScanShoppingCode> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
		// params without adding it to the parent.
		return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_scan_shopping_code, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
		if (list != null) {
			final ScanShoppingCode mScanShoppingCode = list.get(position);
			if (mScanShoppingCode != null) {
				if (StringUtil.isEmpty(mScanShoppingCode.getReceverName())) {
					myViewHolder.mScanShoppingCodeTextView.setText("");
				} else {
					myViewHolder.mScanShoppingCodeTextView.setText(mScanShoppingCode.getReceverName());
				}
				if (StringUtil.isEmpty(mScanShoppingCode.getShoppingCode())) {
					myViewHolder.mScanShoppingCodeView.setText("");
				} else {
					myViewHolder.mScanShoppingCodeView.setText(mScanShoppingCode.getShoppingCode());
				}

				//重写接口监听, 实现删除的单击事件
				myViewHolder.mScanShoppingCodeDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (listItemListener != null) {
							listItemListener.onCheckShoppingCodeDelete(mScanShoppingCode);
						}
					}
				});

				if (!StringUtil.isEmpty(mScanShoppingCode.getResultType().toString())) {
					if (mScanShoppingCode.getResultType().toString().equals("DELIVERY_CODE")) {
						Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.shopping_code_binded);
						myViewHolder.mScanShoppingCodeImageView.setImageBitmap(bm);
					} else if (mScanShoppingCode.getResultType().toString().equals("MAIL_NO") ||
							mScanShoppingCode.getResultType().toString().equals("NORMAL_WAYBILL")) {
						Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.express_htky);
						myViewHolder.mScanShoppingCodeImageView.setImageBitmap(bm);
					}
				}
			}
		}

	}

	@Override
	public int getItemCount() {
		// The list must not be null here, unlike in onBindViewHolder.
		return list.size();
	}

	/**
	 * Duplicates are matched by identity, and a repeated object returns with no notification. The
	 * new item goes at the end of the list while the notice names position 0. The range change
	 * that follows rebinds every row from 0 to size.
	 */
	public void insert(ScanShoppingCode scanShoppingCode) {
		if (scanShoppingCode != null) {
			if (list.size() == 0) {
				list.add(scanShoppingCode);
				notifyItemChanged(0);
				notifyItemRangeChanged(0, list.size());
			}

			else {
				for (ScanShoppingCode s : list) {
					if (scanShoppingCode == s) {
						return;
					}
				}
				list.add(scanShoppingCode);
				notifyItemInserted(0);
				notifyItemRangeChanged(0, list.size());
			}
		}
	}

	public void deleteAll() {
		list.clear();
		// After clear the size is 0, so this range covers no rows; the notifyDataSetChanged that
		// follows redraws the list.
		notifyItemRangeRemoved(0, list.size());
		notifyDataSetChanged();
	}

	/**
	 * An id outside the list makes remove throw IndexOutOfBoundsException. Example: with 5 items,
	 * deleteI(1) leaves 4, removes row 1 and rebinds rows 1 to 3, the three rows that moved up.
	 */
	public void deleteI(int id) {
		list.remove(id);
		notifyItemRemoved(id);
		notifyItemRangeChanged(id, list.size() - id);
	}

	/**
	 * Replaces the reference without copying it. The new list must not be null, because
	 * getItemCount reads its size.
	 */
	public void updateAll(List<ScanShoppingCode> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	//设置list item里delete view
	public void setListItemListener(OnListItemClickListener listItemListener) {
		this.listItemListener = listItemListener;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView mScanShoppingCodeTextView;
		TextView mScanShoppingCodeView;
		ImageView mScanShoppingCodeDelete;
		ImageView mScanShoppingCodeImageView;

		public MyViewHolder(View itemView) {
			super(itemView);
			mScanShoppingCodeTextView = itemView.findViewById(R.id.scan_shopping_code_text_view);
			mScanShoppingCodeView = itemView.findViewById(R.id.scan_shopping_code_view);
			mScanShoppingCodeDelete = itemView.findViewById(R.id.scan_shopping_code_delete);
			mScanShoppingCodeImageView = itemView.findViewById(R.id.scan_shopping_code_ImageView);
		}
	}

}
