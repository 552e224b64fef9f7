/*
 * Asks whether to go on printing a batch of shipping requests. It lists only the requests that
 * Constants.isCanModify accepts and lets each one be edited. onCreate filters the full list into
 * specialShipList, which feeds both the title count and the adapter. A row's modify button hands
 * that request to the listener while the dialog stays open. The caller can then push the edited
 * request back through refreshShippingOrder, which swaps it into both lists by id. Confirm passes
 * the full list to the listener.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印特殊业务弹窗
 **/
public class PrintSpecialDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private Context mContext;
    /**
     * requests is the caller's full batch. specialShipList is the filtered subset built in
     * onCreate and stays null until then.
     */
    private List<ShippingRequest> specialShipList, requests;
    private RecyclerView recyclerView;
    private PrintSpecialAdapter specialAdapter;
    private OnConfirmClickListener listener;

    public PrintSpecialDialog(Context context, List<ShippingRequest> requests, OnConfirmClickListener listener) {
        super(context);
        this.mContext = context;
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_print_special);
        // With both set to false, back presses and outside touches are ignored, so the cancel and
        // confirm buttons are the only ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleTv = findViewById(R.id.dialog_print_special_message_tv);
        specialShipList = new ArrayList<>();
        for (ShippingRequest request : requests) {
            if (Constants.isCanModify(request.getExpressType())) {
                specialShipList.add(request);
            }
        }
        // The count covers filtered requests only; for example, 5 requests of which 2 pass the
        // filter give a title showing 2.
        titleTv.setText("当前包含" + specialShipList.size() + "个特殊业务订单，是否打印？");

        recyclerView = findViewById(R.id.dialog_print_special_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CutLineItemDecoration(mContext));
        specialAdapter = new PrintSpecialAdapter();
        recyclerView.setAdapter(specialAdapter);
        specialAdapter.setNewData(specialShipList);
        specialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes specialShipList because that list was given to the adapter.
                // The dialog is not dismissed here, so it can be refreshed after the edit.
                listener.onModifyOrder(specialShipList.get(position));
            }
        });
        findViewById(R.id.dialog_print_special_cancel_tv).setOnClickListener(this);
        findViewById(R.id.dialog_print_special_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dialog_print_special_cancel_tv) {
            //取消
            this.dismiss();
        } else if (viewId == R.id.dialog_print_special_confirm_tv) {
            //继续打印
            listener.OnConfirm(v, requests);
            this.dismiss();
        }
    }

    /**
     * Replaces the first entry in each list whose id equals the given request's id; a list with no
     * match is left unchanged. Ids are compared as unboxed long values, so distinct objects
     * holding equal ids still match.
     */
    public void refreshShippingOrder(ShippingRequest request) {
        if (requests == null || requests.size() == 0) {
            return;
        }
        for (int i = 0; i < requests.size(); i++) {
            ShippingRequest currentRequest = requests.get(i);
            if (currentRequest.getId().longValue() == request.getId().longValue()) {
                requests.set(i, request);
                break;
            }
        }

        // Before onCreate this list is null, so only requests is updated and the adapter, which
        // does not exist yet, is never touched.
        if (specialShipList == null || specialShipList.size() == 0) {
            return;
        }

        for (int i = 0; i < specialShipList.size(); i++) {
            ShippingRequest currentRequest = specialShipList.get(i);
            if (currentRequest.getId().longValue() == request.getId().longValue()) {
                specialShipList.set(i, request);
                // Redraws the rows so the list shows the replaced request.
                specialAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnConfirmClickListener {
        void OnConfirm(View v, List<ShippingRequest> requests);

        void onModifyOrder(ShippingRequest request);
    }

}
