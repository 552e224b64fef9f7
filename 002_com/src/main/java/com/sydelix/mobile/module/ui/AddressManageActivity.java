/*
 * Lists the saved addresses of one kind, chosen by the "receiver" extra, and returns a tapped one
 * to the caller through the shared ModuleApplication rather than through an activity result.
 * onResume reloads the list from the server each time the screen comes back, so an address added
 * on the sender edit screen appears on return. The addresses list and the adapter's rows are
 * filled together in the same order, so a tapped position indexes addresses directly.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.address.GetAddressPageRequest;
import com.sydelix.logistics.mobile.protocol.response.address.GetAddressPageResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿: the saved sender (or, with the extra "receiver" true, receiver) addresses; a tapped one
 * is handed back through {@link ModuleApplication#setSender}/{@code setReceiver} and a version bump.
 */
public class AddressManageActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private ModuleApplication app;
    private boolean receiver;
    /**
     * Parallel to the adapter's rows: entry i is the address shown on row i, so the two are always
     * cleared and filled together.
     */
    private final List<Address> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        app = ModuleApplication.getInstance(this);
        receiver = getIntent().getBooleanExtra("receiver", false);
        Title.setBack(this);
        Title.setTitle(this, receiver ? "收件人地址簿" : "寄件人地址簿");
        ListView list = findViewById(R.id.address_manage_listview);
        list.setEmptyView(findViewById(R.id.address_manage_empty_tv));
        adapter = new ArrayAdapter<>(this, R.layout.item_address_sydelix);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position maps straight into addresses because the list adds no header rows and
            // the rows follow the order of addresses.
            Address address = addresses.get(position);
            if (receiver) {
                app.setReceiver(address);
            } else {
                app.setSender(address);
            }
            // Raised only after the address is stored, so the new version always comes with the
            // chosen address already in place.
            app.setVersion(app.getVersion() + 1);
            finish();
        });
        View add = findViewById(R.id.address_manage_add_tv);
        // Only sender addresses have an edit screen.
        add.setVisibility(receiver ? View.GONE : View.VISIBLE);
        add.setOnClickListener(v -> startActivity(new Intent(this, AddressSenderEditActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        GetAddressPageRequest request = new GetAddressPageRequest();
        request.setType(receiver ? "RECEIVE" : "SEND");
        // One request for up to 50 addresses of the type matching the receiver flag; no further
        // pages are fetched.
        request.setObjectsPerPage(50);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, new ApiCallBack<GetAddressPageResponse>() {
            @Override
            public void success(GetAddressPageResponse response) {
                UtilProgressDialog.stopProgressDialog();
                // On a failed or null response the old rows stay. The response goes to
                // UtilActivity.toLoginActivity, and a toast shows the reason, or 返回为空 when the
                // response is null.
                if (response == null || !response.isSuccess()) {
                    UtilActivity.toLoginActivity(AddressManageActivity.this, response);
                    ToastUtils.showShortToast(AddressManageActivity.this, "地址加载失败:" + (response == null ? "返回为空" : response.getErrorMsg()));
                    return;
                }
                // Both are cleared before refilling; otherwise each resume would append the same
                // addresses again.
                addresses.clear();
                adapter.clear();
                if (response.getList() != null) {
                    for (Address address : response.getList()) {
                        addresses.add(address);
                        // Row text is the name, two spaces, then mobile and landline run together,
                        // a line break, then province, city, district and street joined without
                        // separators.
                        adapter.add(StringUtils.getString(address.getName()) + "  "
                                + StringUtils.getString(address.getMobile()) + StringUtils.getString(address.getPhone())
                                + "\n" + StringUtils.getString(address.getProvince()) + StringUtils.getString(address.getCity())
                                + StringUtils.getString(address.getDistrict()) + StringUtils.getString(address.getAddress()));
                    }
                }
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // The progress dialog is closed on both paths before the toast appears.
                ToastUtils.showShortToast(AddressManageActivity.this, "地址加载失败:" + (e == null ? "" : e.getErrMsg()));
            }
        }, handler);
    }
}
