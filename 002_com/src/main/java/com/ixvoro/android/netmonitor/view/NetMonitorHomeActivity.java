/*
 * One RecyclerView switches between two adapters: homeAdapter for distinct URLs and recordAdapter
 * for one URL's records. Both adapters are made once in onCreate. showUrls and showRecords query
 * NetMonitorDbHelper again on each switch, so the lists are fresh. Which adapter is attached is
 * the only navigation state, and back reads it.
 */
package com.ixvoro.android.netmonitor.view;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.database.NetMonitorDbHelper;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

/**
 * The network monitor: the logged URLs first; a URL opens its requests, newest first, and back
 * returns to the URLs.
 */
public class NetMonitorHomeActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private NetMonitorHomeAdapter homeAdapter;
    private NetMonitorRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netmonitor_home);
        recyclerView = findViewById(R.id.rv_netmonitor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        homeAdapter = new NetMonitorHomeAdapter(this);
        homeAdapter.setOnUrlClickListener(new NetMonitorHomeAdapter.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                showRecords(url);
            }
        });
        recordAdapter = new NetMonitorRecordAdapter(this);
        // The listener type for records is declared in NetMonitorHomeAdapter; a tap shows one
        // record's details.
        recordAdapter.setOnRecordClickListener(new NetMonitorHomeAdapter.RecordClickListener() {
            @Override
            public void onRecordClick(int position, NetMonitorModel model) {
                showRecord(model);
            }
        });
        showUrls();
    }

    private void showUrls() {
        homeAdapter.setUrls(NetMonitorDbHelper.getInstance().getDistinctUrls());
        recyclerView.setAdapter(homeAdapter);
    }

    private void showRecords(String url) {
        // Queries by url, sorted on requestTime with the order word the helper takes; the two
        // leading arguments are null.
        recordAdapter.setRecords(NetMonitorDbHelper.getInstance().queryModels(null, null, url, "requestTime", "降序"));
        recyclerView.setAdapter(recordAdapter);
    }

    private void showRecord(NetMonitorModel model) {
        // String concatenation prints a null client or server address as "null" when no connection
        // was recorded.
        new AlertDialog.Builder(this)
                .setTitle(model.method + " " + model.status)
                .setMessage(model.url + "\n" + model.path + "\n" + model.protocol + "\n"
                        + model.clientIp + " -> " + model.serverIp + "\n" + model.costTime + " ms")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Compares by identity. When records are showing, back returns to a freshly queried URL
        // list; from the URL list, the activity finishes as usual.
        if (recyclerView.getAdapter() == recordAdapter) {
            showUrls();
        } else {
            super.onBackPressed();
        }
    }

    /** The action bar's up arrow (the manifest's theme shows it) goes back as the back key does. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
