/*
 * Feeds a grid with one text cell per name in a fixed array. The position doubles as the item id,
 * and getView expects the row layout's root to be a TextView.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydelix.mobile.module.R;

/**
 * The region picker's grid: one tappable cell per area name.
 */
public class MyDiQuAdapter extends BaseAdapter {

    private final Context context;
    private final String[] names;

    public MyDiQuAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The array must not be null; its length fixes the cell count for this adapter's whole
        // life.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while the row layout's root is a TextView.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_diqu_sydelix, parent, false));
        cell.setText(names[position]);
        return cell;
    }
}
