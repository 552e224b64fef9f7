/*
 * Lists RecordVO entries, each row showing the remark and a line made of accept time and accept
 * address. A fresh row is inflated from the given layout for every position.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.RecordVO;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.interfaces.OnListItemClickListener;

import java.util.List;

public class OrderRecordListAdapter extends BaseAdapter {
	private OnListItemClickListener listItemListener;
	private List<RecordVO> listItems;//利请求信息集合  
	private LayoutInflater listContainer;// 视图容器
	private int itemViewResource; 
	
	public OrderRecordListAdapter(Context context, List<RecordVO> listItems,
		int itemViewResource)
	{
		
		this.listItems = listItems;
		listContainer = LayoutInflater.from(context);
		this.itemViewResource = itemViewResource;
	}
	
	public int getCount() {
		if (listItems != null) {
			return listItems.size();
		}
		return 0;
	}

	
	public Object getItem(int position) {
		if (listItems != null) {
			if (position >= 0 && position < listItems.size()) {
				return listItems.get(position);
			}
		}
		return null;
	}

	
	/**
	 * Row ids are just positions, so they shift when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * convertView is ignored and a new row is inflated on each call, so no holder or tag is kept;
	 * listItems is non-null here, because getCount reports zero otherwise.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
			RecordVO item = listItems.get(position);
			convertView = listContainer.inflate(this.itemViewResource, null);
			
			
			TextView textView = convertView.findViewById(R.id.remark);
			textView.setText(item.getRemark());
			
			textView = convertView.findViewById(R.id.time);
			// The line is the formatted accept time, a slash, then the accept address; string
			// concatenation renders a null address as the text null.
			textView.setText(DateUtil.toString(item.getAcceptTime()) + "/" + item.getAcceptAddress());
			
			
		return convertView;
	}
	public OnListItemClickListener getListItemListener() {
		return listItemListener;
	}
	public void setListItemListener(OnListItemClickListener listItemListener) {
		this.listItemListener = listItemListener;
	}


	


}
