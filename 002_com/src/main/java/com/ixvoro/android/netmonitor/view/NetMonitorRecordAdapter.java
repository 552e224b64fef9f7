/*
 * Shows a list of recorded network requests, one row per record, with time, host, method, cost
 * time, request and response lengths and status code. Callers pass a list to setRecords, which
 * refreshes the whole view. Each bind writes the row's text and colours and sets a click handler.
 * That handler forwards the position and record to the listener set by setOnRecordClickListener,
 * read when the row is tapped.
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
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class NetMonitorRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to look up colour resources while binding.
     */
    private Context context;
    /**
     * May be null until setRecords is called; getItemCount then reports 0.
     */
    private List<NetMonitorModel> records;

    /**
     * Read at click time, not bind time, so setting it after rows are bound still takes effect.
     */
    private NetMonitorHomeAdapter.RecordClickListener listener;
    public NetMonitorRecordAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row rather than computing
     * changes.
     */
    public void setRecords(List<NetMonitorModel> records) {
        this.records = records;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_netmonitor_recond,parent,false);

        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder)holder).bind(position,records.get(position));
    }

    @Override
    public int getItemCount() {
        return records==null ? 0 :records.size();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{
        TextView tvCostTime,tvRequestTime,tvPost,tvMethod,tvRequestLength,tvResponseLength,tvStatusCode;
        RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRequestTime = itemView.findViewById(R.id.tv_requestTime_network);
            tvPost = itemView.findViewById(R.id.tv_post_network);
            tvCostTime = itemView.findViewById(R.id.tv_costTime_network);
            tvRequestLength = itemView.findViewById(R.id.tv_requestLength_network);
            tvResponseLength = itemView.findViewById(R.id.tv_responseLength_network);
            tvStatusCode = itemView.findViewById(R.id.tv_code_network);
            tvMethod = itemView.findViewById(R.id.tv_type_network);
        }

        public void bind(int position, NetMonitorModel model){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvRequestTime.setText(sdf.format(model.requestTime));
            // Concatenating with an empty string turns a null host into the text "null" instead of
            // throwing.
            tvPost.setText(""+model.host);
            // Cost time above 500 is drawn in color_f25b62, anything else in color_515974; for
            // example 501 gets the first and 500 the second.
            if (model.costTime>500){
                tvCostTime.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            }else {
                tvCostTime.setTextColor(context.getResources().getColor(R.color.color_515974));

            }

            tvCostTime.setText(Long.toString(model.costTime));
            tvRequestLength.setText(Long.toString(model.requestLength));
            tvResponseLength.setText(Long.toString(model.responseLength));
            // Any status other than exactly 200 uses color_f25b62.
            if (model.status!=200){
                tvStatusCode.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            }else {
                tvStatusCode.setTextColor(context.getResources().getColor(R.color.color_515974));
            }
            tvStatusCode.setText(Long.toString(model.status));
            tvMethod.setText(""+model.method);
            // The listener captures the position and model passed to this bind call, so a click
            // reports the row as it was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRecordClick(position,model);
                    }
                }
            });
        }
    }

    public void setOnRecordClickListener(NetMonitorHomeAdapter.RecordClickListener listener) {
        this.listener = listener;
    }
}
