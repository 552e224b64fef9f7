/*
 * Middle step of price editing: it receives a JSON list of AreaItem under KEY_AREA_LIST, shows it
 * as a list the user can toggle, and the next button wraps the checked items in a new
 * PriceInfoItem. That item is sent to PayPriceSetActivity under the same key. When that screen
 * returns RESULT_OK, the priced item is parsed, serialized again and passed back to this screen's
 * caller with RESULT_OK before it finishes.
 */
package com.sydelix.mobile.module.ui.payset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.AreaItem;
import com.sydelix.mobile.module.bean.PriceInfoItem;
import com.sydelix.mobile.module.customviews.CutLineItemDecoration;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省份
 */


public class PayProvinceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One key carries two payloads: the incoming AreaItem list and the outgoing PriceInfoItem.
     */
    public static final String KEY_AREA_LIST = "area_list";

    /**
     * Request code that onActivityResult checks before reading the priced item.
     */
    private final static int REQ_AREA_CODE = 1003;//选择省份

    private String areaListJson = "";
    private RecyclerView recyclerView;
    private PayProvinceAdapter listAdapter;
    private List<AreaItem> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_province);

        Title.setBack(this);
        Title.setTitle(this, "选择省份");

        // A missing or empty list returns before the list and the next button are set up, so
        // listAdapter stays null and no click reaches onClick.
        areaListJson = getIntent().getStringExtra(KEY_AREA_LIST);
        if (TextUtils.isEmpty(areaListJson)) {
            return;
        }
        // A TypeToken is needed so the JSON is read as a list of AreaItem rather than untyped
        // maps.
        areaList = JsonUtil.fromJson(areaListJson, new TypeToken<List<AreaItem>>() {}.getType());
        if (areaList == null || areaList.size() == 0) {
            return;
        }

        recyclerView = findViewById(R.id.pay_province_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CutLineItemDecoration(this));
        listAdapter = new PayProvinceAdapter();
        recyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(areaList);

        findViewById(R.id.pay_province_next_tv).setOnClickListener(this);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaItem areaItem = (AreaItem) adapter.getItem(position);
                if (areaItem != null) {
                    // The toggle changes the item held in the adapter's data, and the payload
                    // redraws only that row.
                    areaItem.setCheck(!areaItem.isCheck());
                    adapter.notifyItemChanged(position, areaItem);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        List<AreaItem> checkedArea = new ArrayList<>();
        // Reads the adapter's items, which hold the toggled check state.
        areaList = listAdapter.getData();
        for (AreaItem areaItem : areaList) {
            if (areaItem.isCheck()) {
                checkedArea.add(areaItem);
            }
        }
        // The price screen needs at least one province.
        if (checkedArea.size() == 0) {
            ToastUtils.showLongToast(this, "至少选择一个省份！");
            return;
        }
        //跳转下一步，价格设置界面
        Intent intent = new Intent(this, PayPriceSetActivity.class);
        PriceInfoItem priceInfoItem = new PriceInfoItem();
        priceInfoItem.setAreas(checkedArea);
        // The new item's prices are left at the PriceInfoItem defaults, and PayPriceSetActivity
        // shows them as its starting values.
        intent.putExtra(KEY_AREA_LIST, JsonUtil.toJson(priceInfoItem));
        startActivityForResult(intent, REQ_AREA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AREA_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //获取设置的价格，返回到价格单界面
            String priceInfoJson = data.getStringExtra(PayPriceSetActivity.KEY_PRICE_SET);
            if (!TextUtils.isEmpty(priceInfoJson)) {
                // The result is parsed first, so a result that does not parse leaves this screen
                // open instead of returning to the caller.
                PriceInfoItem priceInfoItem = JsonUtil.fromJson(priceInfoJson, PriceInfoItem.class);
                if (priceInfoItem != null) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra(PayPriceSetActivity.KEY_PRICE_SET, JsonUtil.toJson(priceInfoItem));
                    //设置返回码和返回携带的数据，返回第一个界面
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                }
            }
        }
    }
}
