/*
 * Confirms payment account details before use. It shows the site code from a GetPayConfigInfoRsp
 * and prefills an editable employee code. On confirm, the trimmed code is written back into that
 * same response object, which is then passed to OnConfirmListener. The dialog can't be cancelled
 * by back press or outside taps; the cancel button dismisses it, but confirm does not, so the
 * listener has to close it if needed.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydelix.logistics.mobile.protocol.response.payment.GetPayConfigInfoRsp;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.ToastUtils;

public class PayAccountDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private GetPayConfigInfoRsp response;
    private OnConfirmListener listener;
    private TextView mZdCodeTv;
    /**
     * Its trimmed text overwrites the response's employee code on confirm.
     */
    private EditText mXjyCodeEt;

    public PayAccountDialog(@NonNull Context context, GetPayConfigInfoRsp response, OnConfirmListener listener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.response = response;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_account);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mZdCodeTv = findViewById(R.id.pay_account_zd_code_tv);
        mZdCodeTv.setText(response.getSiteCode());
        mXjyCodeEt = findViewById(R.id.pay_account_xjy_code_tv);
        if (!TextUtils.isEmpty(response.getEmployeeCode())) {
            mXjyCodeEt.setText(response.getEmployeeCode());
        }
        // pay_account_other_tv is hidden when isReceiveAccountEnable is true and shown when it is
        // false.
        findViewById(R.id.pay_account_other_tv).setVisibility(response.isReceiveAccountEnable() ? View.GONE : View.VISIBLE);
        findViewById(R.id.privacy_policy_cancel_tv).setOnClickListener(this);
        findViewById(R.id.privacy_policy_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.privacy_policy_cancel_tv) {
            dismiss();
            return;
        } else if (id == R.id.privacy_policy_confirm_tv) {
            // Trimming means input of only spaces counts as empty: a toast appears and the dialog
            // stays open.
            String employeeCode = mXjyCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(employeeCode)) {
                ToastUtils.showLongToast(mContext, "请输入小件员编码");
                return;
            }
            // The response is changed in place, so the caller's object carries the new code as
            // well.
            response.setEmployeeCode(employeeCode);
            listener.onConfirm(v, response);
        }
    }


    /**
     * Called only after a non-empty employee code has been set on the response.
     */
    public interface OnConfirmListener {

        void onConfirm(View v, GetPayConfigInfoRsp response);
    }
}
