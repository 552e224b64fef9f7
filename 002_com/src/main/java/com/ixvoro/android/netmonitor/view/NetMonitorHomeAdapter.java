/*
 * Binds a list of URL strings to rows. Each bind asks NetMonitorDbHelper for that URL's total
 * count, its count with status 200 and its average cost. It also declares RecordClickListener,
 * which the activity hands to the record adapter.
 */
package com.ixvoro.android.netmonitor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.database.NetMonitorDbHelper;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.util.List;

/**
 * Lists the logged URLs, each with its request count, successes and average cost.
 */
public class NetMonitorHomeAdapter extends RecyclerView.Adapter<NetMonitorHomeAdapter.UrlViewHolder> {

    public interface RecordClickListener {
        void onRecordClick(int position, NetMonitorModel model);
    }

    public interface UrlClickListener {
        void onUrlClick(String url);
    }

    private final Context context;
    /**
     * Null until setUrls is called; getItemCount treats null as empty.
     */
    private List<String> urls;
    private UrlClickListener listener;

    public NetMonitorHomeAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        // Refreshes every row, because the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    public void setOnUrlClickListener(UrlClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public UrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UrlViewHolder(LayoutInflater.from(context).inflate(R.layout.view_netmonitor_url, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UrlViewHolder holder, int position) {
        // Final so that the click handler captures this row's URL; a recycled holder gets a new
        // listener on rebind.
        final String url = urls.get(position);
        NetMonitorDbHelper db = NetMonitorDbHelper.getInstance();
        holder.tvUrl.setText(url);
        // Runs three queries per bind, again whenever a row scrolls back into view. For example,
        // 12 requests with 10 at status 200 and an average of 85 show as "12 / 200: 10 / avg 85
        // ms".
        holder.tvCount.setText(db.countByUrl(url) + " / 200: " + db.countStatus200(url) + " / avg " + db.avgCostTime(url) + " ms");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUrlClick(url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    static class UrlViewHolder extends RecyclerView.ViewHolder {
        final TextView tvUrl;
        final TextView tvCount;

        UrlViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUrl = itemView.findViewById(R.id.tv_url_network);
            tvCount = itemView.findViewById(R.id.tv_count_network);
        }
    }
}
