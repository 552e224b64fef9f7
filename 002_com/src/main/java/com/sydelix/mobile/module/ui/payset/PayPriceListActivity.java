/*
 * Shows the logged-in account's current price list for the "LQ" partner and lets the user add,
 * modify or delete it. onCreate reads the stored user token and profile from preferences, and
 * onResume reloads the pay config each time the screen comes to the front. A successful load
 * stores the response in payConfigInfo and groups its PriceInfo entries by matching price pair
 * into PriceInfoItem rows for the adapter. Add and modify open PayPriceActivity with the whole
 * config, and a confirmed delete calls the server. A successful delete, or an OK result from that
 * screen, runs getPayConfigInfo again, so the list always reflects the server.
 */
package com.sydelix.mobile.module.ui.payset;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.payment.GetPayConfigInfoReq;
import com.sydelix.logistics.mobile.protocol.request.payment.PriceListDeleteReq;
import com.sydelix.logistics.mobile.protocol.response.payment.GetPayConfigInfoRsp;
import com.sydelix.logistics.mobile.protocol.response.payment.PriceListDeleteRsp;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.AreaItem;
import com.sydelix.mobile.module.bean.LaiQuUseridAndToken;
import com.sydelix.mobile.module.bean.LaiquUserProfile;
import com.sydelix.mobile.module.bean.PriceInfoItem;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.customviews.CutLineItemDecoration;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格单列表
 */


public class PayPriceListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for PayPriceActivity; onActivityResult reloads only when it matches and the
     * result is RESULT_OK.
     */
    private final static int REQ_PAY_CODE = 1001;//添加价格单

    private TextView titleTv;
    private View addView;
    private View priceView;
    private RecyclerView recyclerView;
    private TextView modifyTv;
    private TextView deleteTv;
    /**
     * Preference JSON, its parsed form and the profile taken from it; while laiquUserProfile is
     * null, getPayConfigInfo sends no request.
     */
    private String laiQuUserIdAndTokenStr;
    private LaiQuUseridAndToken laiQuUserIdAndToken;
    private LaiquUserProfile laiquUserProfile;
    /**
     * Last successful config response, null until the first load succeeds; onClick refuses to act
     * and deletePriceList reads refMachineCode from it.
     */
    private GetPayConfigInfoRsp payConfigInfo;
    /**
     * Created in onCreate and passed to both doNetwork calls in this class.
     */
    private Handler handler;
    private PayOnlineAdapter listAdapter;
    /**
     * Replaced by the response's list on each load, so it may become null when the server sends
     * none.
     */
    private List<PriceInfo> priceList = new ArrayList<>();
    /**
     * Grouped rows shown by the adapter; cleared and rebuilt on each load, and the same list
     * instance is handed to setNewData.
     */
    private List<PriceInfoItem> priceInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_price_list);

        Title.setBack(this);
        Title.setTitle(this, "报价单");

        addView = findViewById(R.id.pay_price_list_add_ll);
        priceView = findViewById(R.id.pay_price_list_ll);
        titleTv = findViewById(R.id.pay_price_list_title_tv);
        recyclerView = findViewById(R.id.pay_price_list_recycler_view);
        modifyTv = findViewById(R.id.pay_price_list_modify_tv);
        deleteTv = findViewById(R.id.pay_price_list_delete_tv);

        addView.setOnClickListener(this);
        modifyTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);

        // Must exist before onResume, which is the first place a request is sent.
        handler = new Handler();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CutLineItemDecoration(this));
        // Same partner code that getPayConfigInfo sends in its request.
        listAdapter = new PayOnlineAdapter("LQ");
        recyclerView.setAdapter(listAdapter);

        // If the preference is missing or fails to parse, laiquUserProfile stays null and the
        // screen never loads, keeping its layout's initial visibility.
        laiQuUserIdAndTokenStr = Util.getStringPreferences("com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr", this);
        if (!TextUtils.isEmpty(laiQuUserIdAndTokenStr)) {
            laiQuUserIdAndToken = JsonUtil.fromJson(laiQuUserIdAndTokenStr, LaiQuUseridAndToken.class);
            if (laiQuUserIdAndToken != null)
                laiquUserProfile = laiQuUserIdAndToken.getLaiquUserProfile();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here, rather than once in onCreate, also reloads the list after returning from
        // PayPriceActivity or another screen.
        getPayConfigInfo();
    }

    private void getPayConfigInfo() {
        // Token and site code both come from the profile, so without it no request can be built.
        if (laiquUserProfile == null)
            return;
        GetPayConfigInfoReq request = new GetPayConfigInfoReq();
        request.setPartner("LQ");
        request.setLqToken(laiquUserProfile.getLaiQuToken());
        request.setLqSiteCode(laiquUserProfile.getServiceSiteCode());
        // Both callbacks close the progress dialog opened just before doNetwork, whichever way the
        // request ends.
        ApiCallBack<GetPayConfigInfoRsp> apiCallBack = new ApiCallBack<GetPayConfigInfoRsp>() {
            @Override
            public void error(ApiException exception) {
                UtilProgressDialog.stopProgressDialog();
                // This dialog's button finishes the activity, so a failed load leaves the screen.
                showWarnDialog("获取数据发生异常");
            }

            @Override
            public void success(GetPayConfigInfoRsp rsp) {
                UtilProgressDialog.stopProgressDialog();
                if (rsp == null) {
                    showWarnDialog("获取数据失败：返回为空");
                    return;
                }
                if (!rsp.isSuccess()) {
                    showWarnDialog(rsp.getErrorMsg());
                } else {
                    /*判断是否需要重新登录*/
                    UtilActivity.toLoginActivity(PayPriceListActivity.this, rsp);
                    // Runs only for a non-null response that reports success.
                    initPayConfigInfo(rsp);
                }
            }
        };

        // Opened before the request so the user cannot act until one of the callbacks closes it.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, apiCallBack, handler);
    }

    /**
     * 错误弹窗，点击关闭后结束当前页面
     */
    private void showWarnDialog(String msg) {
        // Not cancelable, so only the close button dismisses it, and that always finishes the
        // activity; it is used both for load failures and for clicks made before a config has
        // loaded.
        AlertDialog.Builder warnDialog = new AlertDialog.Builder(this);
        warnDialog.setTitle("提示").setMessage(msg).setPositiveButton("关闭",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    /**
     * Chooses between the empty "add" layout and the price layout, based on whether the response
     * holds any price entries.
     */
    private void initPayConfigInfo(GetPayConfigInfoRsp rsp) {
        if (rsp == null)
            return;
        // Stored even when the list is empty, so the add button still has a config to pass on.
        payConfigInfo = rsp;
        priceList = rsp.getPriceList();
        if (priceList != null && priceList.size() > 0) {
            //显示有无报价单布局
            addView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            //设置价格单信息布局
            titleTv.setText("首重重量：" + rsp.getFirstWeight() + "KG，续重重量：" + rsp.getAdditionalWeight() + "KG");
            //获取价格信息列表
            priceInfoList.clear();
            // Rows keep the order in which each distinct price pair first appears.
            for (PriceInfo priceInfo : priceList) {
                updatePriceInfoList(priceInfo);
            }
            // Hands over the rebuilt list in one call after grouping has finished.
            listAdapter.setNewData(priceInfoList);
        } else {
            //隐藏价格单信息的布局
            addView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
        }
    }
    /**
     * Adds the entry to the row with the same first-weight and additional-weight price, or starts
     * a new row; for example (10,5), (10,5), (12,6) give two rows, (10,5) holding two areas and
     * (12,6) holding one. Each area is added already checked.
     */
    private void updatePriceInfoList(PriceInfo priceInfo) {
        // Set when a matching row is found, so a new row is created only when no row matched.
        boolean isExit = false;
        for (PriceInfoItem item : priceInfoList) {
            if (priceInfo.getFirstWeightPrice() == item.getFirstWeightPrice()
                    && priceInfo.getAdditionalWeightPrice() == item.getAdditionalWeightPrice()) {
                item.getAreas().add(new AreaItem(true,priceInfo));
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            PriceInfoItem item = new PriceInfoItem();
            item.setFirstWeightPrice(priceInfo.getFirstWeightPrice());
            item.setAdditionalWeightPrice(priceInfo.getAdditionalWeightPrice());
            List<AreaItem> areas = new ArrayList<>();
            areas.add(new AreaItem(true,priceInfo));
            item.setAreas(areas);
            priceInfoList.add(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button needs the loaded config, so a click before the first successful load shows
        // the closing warning.
        if (payConfigInfo == null) {
            showWarnDialog("数据异常，请联系管理员！");
            return;
        }
        int id = v.getId();
        if (id == R.id.pay_price_list_add_ll
                || id == R.id.pay_price_list_modify_tv) {//添加或修改报价单
            Intent intent = new Intent(this, PayPriceActivity.class);
            // The full config goes to the next screen as JSON under "pay_info".
            intent.putExtra("pay_info", JsonUtil.toJson(payConfigInfo));
            startActivityForResult(intent, REQ_PAY_CODE);
        } else if (id == R.id.pay_price_list_delete_tv) {//删除报价单
            // Deleting needs confirmation; the cancel button has no listener, so it only closes
            // the dialog.
            AlertDialog.Builder warnDialog = new AlertDialog.Builder(this);
            warnDialog.setTitle("提示").setMessage("您确认要删除当前报价单吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletePriceList();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false).show();
        }
    }

    private void deletePriceList() {
        PriceListDeleteReq request = new PriceListDeleteReq();
        // The server identifies the price list to delete by the refMachineCode from the last
        // loaded config.
        request.setRefMachineCode(payConfigInfo.getRefMachineCode());
        ApiCallBack<PriceListDeleteRsp> apiCallBack = new ApiCallBack<PriceListDeleteRsp>() {
            @Override
            public void error(ApiException exception) {
                UtilProgressDialog.stopProgressDialog();
                if (exception == null) {
                    ToastUtils.showShortToast(PayPriceListActivity.this, "删除失败:异常为空");
                } else {
                    // Uses a long toast because it shows the server's error text.
                    ToastUtils.showLongToast(PayPriceListActivity.this, "删除失败:" + exception.getErrMsg());
                }
            }

            @Override
            public void success(PriceListDeleteRsp rsp) {
                UtilProgressDialog.stopProgressDialog();
                if (rsp == null) {
                    ToastUtils.showShortToast(PayPriceListActivity.this, "删除失败:返回为空");
                    return;
                }
                if (!rsp.isSuccess()) {
                    // A failed delete keeps the current list and the screen open, unlike a failed
                    // load.
                    ToastUtils.showShortToast(PayPriceListActivity.this, "删除失败:" + rsp.getErrorMsg());
                } else {
                    /*判断是否需要重新登录*/
                    UtilActivity.toLoginActivity(PayPriceListActivity.this, rsp);
                    /*删除成功后：重新获取支付配置信息*/
                    getPayConfigInfo();
                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, apiCallBack, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit skips this refresh.
        if (requestCode == REQ_PAY_CODE && resultCode == Activity.RESULT_OK){
            //添加或修改价格单后，刷新重获当前价格单配置
            getPayConfigInfo();
        }
    }
}
