/*
 * Keeps one editable list of per-province prices, priceList, which onCreate copies from the
 * configuration and only onActivityResult changes afterwards. After every change showPrices
 * rebuilds all adapter rows from priceList, so rows are never edited directly. Adding and
 * modifying both leave through startActivityForResult and come back through the same result path,
 * which merges the returned provinces by name. save sends priceList as it stands together with the
 * two weight fields, so leaving without saving drops the edits.
 */
package com.sydelix.mobile.module.ui.payset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.payment.PriceListSaveReq;
import com.sydelix.logistics.mobile.protocol.response.payment.GetPayConfigInfoRsp;
import com.sydelix.logistics.mobile.protocol.response.payment.PriceListSaveRsp;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.AreaItem;
import com.sydelix.mobile.module.bean.PriceInfoItem;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.customviews.CutLineItemDecoration;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.MathUtil;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/修改报价单: the weights and the prices by province of the configuration handed in as
 * "pay_info" (GetPayConfigInfoRsp JSON). Provinces without a price are added through
 * PayProvinceActivity (then PayPriceSetActivity); a row's price is changed in PayPriceSetActivity.
 * Saving sends priceListSave.do and returns RESULT_OK.
 */
public class PayPriceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both codes are handled alike by onActivityResult; they only mark a result as coming from
     * this screen's own requests.
     */
    private static final int REQ_ADD = 1101;
    private static final int REQ_MODIFY = 1102;

    /**
     * The 31 provinces that may get a price; the add button offers those that priceList does not
     * yet name.
     */
    private static final String[] PROVINCES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
            "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
            "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆"};

    private GetPayConfigInfoRsp payConfigInfo;
    /**
     * The working copy that save sends; the result path replaces an entry whose province already
     * exists instead of adding a second one.
     */
    private final List<PriceInfo> priceList = new ArrayList<>();
    private PayOnlineAdapter listAdapter;
    private EditText mFirstWeightEt;
    private EditText mAdditionalWeightEt;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_price);
        Title.setBack(this);
        Title.setTitle(this, "设置报价单");
        payConfigInfo = JsonUtil.fromJson(getIntent().getStringExtra("pay_info"), GetPayConfigInfoRsp.class);
        // A null parse result ends the screen before any view is looked up, so the later code
        // relies on payConfigInfo being non-null.
        if (payConfigInfo == null) {
            finish();
            return;
        }
        // A null price list leaves priceList empty, which shows no rows and offers every province
        // to add.
        if (payConfigInfo.getPriceList() != null) {
            priceList.addAll(payConfigInfo.getPriceList());
        }
        mFirstWeightEt = findViewById(R.id.pay_price_first_weight_et);
        mAdditionalWeightEt = findViewById(R.id.pay_price_additional_weight_et);
        mFirstWeightEt.setText(String.valueOf(payConfigInfo.getFirstWeight()));
        mAdditionalWeightEt.setText(String.valueOf(payConfigInfo.getAdditionalWeight()));

        RecyclerView recyclerView = findViewById(R.id.pay_price_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CutLineItemDecoration(this));
        listAdapter = new PayOnlineAdapter("LQ");
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PayPriceActivity.this, PayPriceSetActivity.class);
                // The tapped group row itself, all its provinces included, is sent as JSON; the
                // answer comes back as REQ_MODIFY.
                intent.putExtra(PayProvinceActivity.KEY_AREA_LIST, JsonUtil.toJson(listAdapter.getItem(position)));
                startActivityForResult(intent, REQ_MODIFY);
            }
        });
        findViewById(R.id.pay_price_add_tv).setOnClickListener(this);
        findViewById(R.id.pay_price_save_tv).setOnClickListener(this);
        showPrices();
    }

    /** The prices grouped by equal first-weight and additional-weight price, in list order. */
    private void showPrices() {
        // Rows are rebuilt from scratch on each call, grouping provinces whose two prices are
        // equal. Example: 北京 10/2, 天津 12/3, 河北 10/2 gives two rows, 10/2 with 北京 and 河北, then 12/3
        // with 天津, in order of first appearance.
        List<PriceInfoItem> items = new ArrayList<>();
        for (PriceInfo priceInfo : priceList) {
            PriceInfoItem group = null;
            for (PriceInfoItem item : items) {
                // The scan runs over all groups, but a pair gets a new group only when no group
                // has it yet, so at most one can match.
                if (item.getFirstWeightPrice() == priceInfo.getFirstWeightPrice()
                        && item.getAdditionalWeightPrice() == priceInfo.getAdditionalWeightPrice()) {
                    group = item;
                }
            }
            if (group == null) {
                group = new PriceInfoItem();
                group.setFirstWeightPrice(priceInfo.getFirstWeightPrice());
                group.setAdditionalWeightPrice(priceInfo.getAdditionalWeightPrice());
                group.setAreas(new ArrayList<AreaItem>());
                items.add(group);
            }
            // Every priced province joins its group as an AreaItem built with true; the add button
            // builds the unpriced ones with false.
            group.getAreas().add(new AreaItem(true, priceInfo));
        }
        listAdapter.setNewData(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_price_add_tv) {
            List<AreaItem> areas = new ArrayList<>();
            for (String province : PROVINCES) {
                // Only provinces that find reports as absent are offered, each as an empty
                // PriceInfo carrying just the name.
                if (find(province) < 0) {
                    PriceInfo priceInfo = new PriceInfo();
                    priceInfo.setProvinceName(province);
                    areas.add(new AreaItem(false, priceInfo));
                }
            }
            // When all 31 provinces already have prices the picker is not opened.
            if (areas.isEmpty()) {
                ToastUtils.showShortToast(this, "所有省份均已设置价格");
                return;
            }
            Intent intent = new Intent(this, PayProvinceActivity.class);
            intent.putExtra(PayProvinceActivity.KEY_AREA_LIST, JsonUtil.toJson(areas));
            startActivityForResult(intent, REQ_ADD);
        } else if (v.getId() == R.id.pay_price_save_tv) {
            save();
        }
    }

    /**
     * Index of the first entry whose province name equals the given one, compared null-safely, or
     * -1 when there is none.
     */
    private int find(String province) {
        for (int i = 0; i < priceList.size(); i++) {
            if (TextUtils.equals(priceList.get(i).getProvinceName(), province)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and missing data leave priceList and the rows
        // unchanged.
        if ((requestCode != REQ_ADD && requestCode != REQ_MODIFY) || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both flows return the same extra: a PriceInfoItem JSON whose areas carry the new prices.
        PriceInfoItem item = JsonUtil.fromJson(data.getStringExtra(PayPriceSetActivity.KEY_PRICE_SET), PriceInfoItem.class);
        if (item == null || item.getAreas() == null) {
            return;
        }
        // Each returned province replaces its entry or is appended, and provinces not in the
        // result keep their entries. Example: with 北京 at 10/2 and a result of 北京 and 天津 at 12/3,
        // 北京 is overwritten and 天津 is added at the end.
        for (AreaItem areaItem : item.getAreas()) {
            int index = find(areaItem.getArea().getProvinceName());
            if (index < 0) {
                priceList.add(areaItem.getArea());
            } else {
                priceList.set(index, areaItem.getArea());
            }
        }
        // Regrouping moves a changed province into the row of its new price.
        showPrices();
    }

    private void save() {
        PriceListSaveReq request = new PriceListSaveReq();
        request.setRefMachineCode(payConfigInfo.getRefMachineCode());
        // The weights are read and trimmed from the fields only at save time, so typing in them
        // needs no other step.
        request.setFirstWeight(MathUtil.str2Double(mFirstWeightEt.getText().toString().trim()));
        request.setAdditionalWeight(MathUtil.str2Double(mAdditionalWeightEt.getText().toString().trim()));
        request.setPriceList(priceList);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, new ApiCallBack<PriceListSaveRsp>() {
            @Override
            public void success(PriceListSaveRsp rsp) {
                UtilProgressDialog.stopProgressDialog();
                // A failed response is handed to UtilActivity.toLoginActivity and its message is
                // shown; the screen stays open with the list as edited.
                if (!rsp.isSuccess()) {
                    UtilActivity.toLoginActivity(PayPriceActivity.this, rsp);
                    ToastUtils.showShortToast(PayPriceActivity.this, "保存失败:" + rsp.getErrorMsg());
                    return;
                }
                ToastUtils.showShortToast(PayPriceActivity.this, "报价单已保存");
                // RESULT_OK tells the caller that the list was stored.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                ToastUtils.showShortToast(PayPriceActivity.this, "保存失败:" + e.getErrMsg());
            }
        }, handler);
    }
}
