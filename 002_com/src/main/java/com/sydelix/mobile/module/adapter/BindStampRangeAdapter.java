/*
 * Backs a list of StampRangeVO rows that grows one server page at a time. Each call to append adds
 * a page and records whether that page was full. getNextPageNumer turns the row count into the
 * next page number, or -1 once a short page shows there is no more. getView fills a recycled or
 * new row with the range, the holder's name, a status label and the bind time.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bound stamp ranges, loaded in pages of {@link #PAGE_SIZE}: the range, its holder,
 * its state and when it was bound.
 */
public class BindStampRangeAdapter extends BaseAdapter {

    private static final int PAGE_SIZE = 20;

    private final Context context;
    private final List<StampRangeVO> list = new ArrayList<>();
    /**
     * Set by each append from the size of the page just added. A full page means more may follow.
     */
    private boolean lastPageFull;

    public BindStampRangeAdapter(Context context, List<StampRangeVO> list) {
        this.context = context;
        append(list);
    }

    public void append(List<StampRangeVO> page) {
        if (page != null) {
            // Rows are only ever added; nothing here removes them, so a reload needs a new
            // adapter.
            list.addAll(page);
        }
        // A null or short page stops paging. A page of exactly 20 keeps it going, so one more,
        // possibly empty, request follows.
        lastPageFull = page != null && page.size() >= PAGE_SIZE;
        notifyDataSetChanged();
    }

    /** The page to load next, or -1 when the last page came short. */
    public int getNextPageNumer() {
        // Assumes every earlier page was full. With 40 rows and a full last page it returns
        // 40/20+1 = 3.
        return lastPageFull ? list.size() / PAGE_SIZE + 1 : -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StampRangeVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = list.get(position).getId();
        // Falls back to the position when the item has no id.
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; all four text views are reset below, so no stale value
        // stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_bind_stamp_range, parent, false);
        StampRangeVO range = list.get(position);
        ((TextView) view.findViewById(R.id.item_stamp_range_code_tv)).setText(range.getStartCode() + " - " + range.getEndCode());
        ((TextView) view.findViewById(R.id.item_stamp_range_user_tv)).setText(range.getUsername());
        ((TextView) view.findViewById(R.id.item_stamp_range_status_tv)).setText(status(range.getStatus()));
        ((TextView) view.findViewById(R.id.item_stamp_range_time_tv)).setText(
                range.getCreateTime() == null ? "" : DateUtil.fromDateToString19(range.getCreateTime()));
        return view;
    }

    private static String status(int status) {
        if (status == 1) {
            return "已绑定";
        }
        // Status 1, status 0 and every other value each get their own label.
        return status == 0 ? "待审核" : "不可用";
    }
}
