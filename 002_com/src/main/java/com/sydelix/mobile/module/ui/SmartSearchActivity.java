/*
 * Collects one keyword from the text field, the keyboard's search key or a history row, all of
 * which go through search. search first records the keyword in a capped, newest-first list stored
 * as JSON under the caller's preference key. It then either returns the keyword to the caller or,
 * when an order was passed in, hands it to bind. bind sends it to the server as the order's
 * delivery code and, on success, updates shared state on ModuleApplication before closing.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.BindDeliveryCodeRequest;
import com.sydelix.logistics.mobile.protocol.response.order.BindDeliveryCodeResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能检索: a keyword typed or picked from the earlier ones, returned as "cacheString", or, when the
 * extra "shippingRequest" names an order (the bind scanner's 检索), bound to it as its delivery code.
 * The earlier keywords are kept per caller under the preference the extra "cacheParameter" names,
 * newest first.
 */
public class SmartSearchActivity extends BaseActivity {

    /**
     * The most keywords kept; searching an eleventh distinct keyword pushes out the oldest.
     */
    private static final int HISTORY_SIZE = 10;

    /**
     * When this is null, search skips all history bookkeeping.
     */
    private String cacheKey;
    private List<String> history;
    private EditText mSearchEt;
    /**
     * A non-null order switches search from returning the keyword to binding it to this order.
     */
    private ShippingRequest shippingRequest;
    private ArrayAdapter<String> historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_search);
        Title.setBack(this);
        Title.setTitle(this, "智能检索");
        cacheKey = getIntent().getStringExtra("cacheParameter");
        shippingRequest = (ShippingRequest) getIntent().getSerializableExtra("shippingRequest");
        // Nothing stored, or JSON that yields null, starts an empty list. The adapter below wraps
        // this same list object, so later changes show after notifyDataSetChanged.
        history = JsonUtil.fromJson(Util.getStringPreferences(cacheKey, this), new TypeToken<List<String>>() {}.getType());
        if (history == null) {
            history = new ArrayList<>();
        }
        mSearchEt = findViewById(R.id.smart_search_et);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key event.
                // Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(mSearchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.smart_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mSearchEt.getText().toString().trim());
            }
        });
        ListView historyLv = findViewById(R.id.smart_search_history_lv);
        // The row layout is used with ArrayAdapter's plain constructor, which requires the
        // layout's root to be a TextView.
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_shopping_code_account, history);
        historyLv.setAdapter(historyAdapter);
        historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row reruns search with that keyword, which also moves it to the top.
                search(history.get(position));
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入关键字搜索", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cacheKey != null) {
            // Removing and then reinserting at index 0 keeps each keyword once, newest first. For
            // example, searching b in [a, b, c] gives [b, a, c].
            history.remove(keyword);
            history.add(0, keyword);
            // Trims from the end so only the 10 most recent keywords remain.
            while (history.size() > HISTORY_SIZE) {
                history.remove(history.size() - 1);
            }
            // The whole list is saved on every search, before the result is returned or the bind
            // starts. History therefore survives even a failed bind.
            Util.savePreferences(cacheKey, JsonUtil.toJson(history), this);
            historyAdapter.notifyDataSetChanged();
        }
        if (shippingRequest != null) {
            bind(keyword);
            return;
        }
        Intent data = new Intent();
        data.putExtra("cacheString", keyword);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** Binds the code to the order as the bind scanner does: bound, it closes; refused, the reason shows. */
    private void bind(String barCode) {
        final ModuleApplication app = ModuleApplication.getInstance(this);
        BindDeliveryCodeRequest bindDeliveryCodeRequest = new BindDeliveryCodeRequest();
        bindDeliveryCodeRequest.setId(shippingRequest.getId());
        bindDeliveryCodeRequest.setDeliveryCode(barCode);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(bindDeliveryCodeRequest, new ApiCallBack<BindDeliveryCodeResponse>() {
            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // A transport failure only shows a toast and keeps the screen open for another
                // try.
                Toast.makeText(SmartSearchActivity.this, "获取数据失败:调用异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(BindDeliveryCodeResponse response) {
                UtilProgressDialog.stopProgressDialog();
                // On a refusal the toast shows first, then the login redirect is tried, and the
                // screen stays open.
                if (!response.isSuccess()) {
                    Toast.makeText(SmartSearchActivity.this, "百世快单绑定失败" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    UtilActivity.toLoginActivity(SmartSearchActivity.this, response);
                    return;
                }
                // On success the app-wide version goes up by one, the order id is recorded when
                // known and the post-form flag is set, all before finish.
                app.setVersion(app.getVersion() + 1);
                // The id has already been sent in the request. When it is null, only a generic
                // toast shows and no id is stored.
                if (shippingRequest.getId() != null) {
                    app.setId(shippingRequest.getId());
                    Toast.makeText(SmartSearchActivity.this, "收件人姓名为【" + shippingRequest.getReceiverMan()
                        + "】的订单已经成功绑定百世快单【" + response.getDeliveryCode() + "】", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SmartSearchActivity.this, "订单已经成功绑定百世快单", Toast.LENGTH_SHORT).show();
                }
                app.setPostForm(Boolean.TRUE);
                finish();
            }
        }, null);
    }
}
