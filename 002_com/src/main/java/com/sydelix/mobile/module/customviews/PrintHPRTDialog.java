/*
 * Asks whether to print a batch of orders that contains special ones. onCreate keeps the requests
 * that Constants.isCanModify accepts in specialShipList, shows their count in the title and lists
 * them with PrintHPRTAdapter; tapping a row's modify view passes that order to onModifyOrder.
 * After the caller edits an order, refreshShippingOrder swaps it into both lists by order id.
 * Confirm hands the full requests list, not only the special orders, to OnConfirm and dismisses.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bluetoothlibrary.bean.HPRTBlueTooth;
import com.sydelix.mobile.module.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class PrintHPRTDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Kept by reference: refreshShippingOrder writes into it, and the same list goes to OnConfirm.
     */
    private List<HPRTBlueTooth> requests;
    /**
     * Built in onCreate from the requests that pass isCanModify, in their original order; adapter
     * row positions index into it.
     */
    private List<HPRTBlueTooth> specialShipList;
    private PrintHPRTAdapter specialAdapter;
    private OnConfirmClickListener listener;
    private TextView titleTv;
    private RecyclerView recyclerView;

    public PrintHPRTDialog(@NonNull Context context, List<HPRTBlueTooth> requests, OnConfirmClickListener listener) {
        super(context);
        mContext = context;
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_print_special);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.dialog_print_special_message_tv);
        specialShipList = new ArrayList<>();
        for (HPRTBlueTooth blueTooth : requests) {
            if (Constants.isCanModify(blueTooth.getExpressType())) {
                specialShipList.add(blueTooth);
            }
        }
        // For example, 5 requests of which 2 pass isCanModify put 2 in the title.
        titleTv.setText("当前包含" + specialShipList.size() + "个特殊业务订单，是否打印？");
        recyclerView = findViewById(R.id.dialog_print_special_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CutLineItemDecoration(mContext));
        specialAdapter = new PrintHPRTAdapter();
        recyclerView.setAdapter(specialAdapter);
        specialAdapter.setNewData(specialShipList);
        specialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position matches the adapter row, which is the index in specialShipList.
                listener.onModifyOrder(specialShipList.get(position));
            }
        });
        findViewById(R.id.dialog_print_special_cancel_tv).setOnClickListener(this);
        findViewById(R.id.dialog_print_special_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_print_special_cancel_tv) {
            dismiss();
        } else if (id == R.id.dialog_print_special_confirm_tv) {
            listener.OnConfirm(v, requests);
            dismiss();
        }
    }

    /**
     * Replaces the first entry whose order id matches, first in requests and then in
     * specialShipList. A null or empty requests list returns early, so neither list changes.
     * Before onCreate, specialShipList is still null, so only requests is updated. The adapter is
     * refreshed only when a special entry matched.
     */
    public void refreshShippingOrder(HPRTBlueTooth modifyShippingOrder) {
        if (requests == null || requests.size() == 0) return;
        for (int i = 0; i < requests.size(); i++) {
            if (TextUtils.equals(requests.get(i).getOrderId(), modifyShippingOrder.getOrderId())) {
                requests.set(i, modifyShippingOrder);
                break;
            }
        }
        if (specialShipList == null || specialShipList.size() == 0) return;
        for (int i = 0; i < specialShipList.size(); i++) {
            if (TextUtils.equals(specialShipList.get(i).getOrderId(), modifyShippingOrder.getOrderId())) {
                specialShipList.set(i, modifyShippingOrder);
                specialAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * onModifyOrder fires from a row's modify view; OnConfirm fires from the confirm button with
     * the full requests list.
     */
    public interface OnConfirmClickListener {

        void OnConfirm(View v, List<HPRTBlueTooth> requests);

        void onModifyOrder(HPRTBlueTooth shippingOrder);
    }
}
