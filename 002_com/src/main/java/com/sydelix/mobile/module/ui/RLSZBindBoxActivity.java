/*
 * Sends a typed box code to the server for binding and reports the outcome in a result line.
 * onCreate prefills the field from the passed user profile, and the button runs bind. bind checks
 * the code, shows a progress dialog and issues the request. The callbacks run through the
 * activity's Handler, stop the dialog and write the result.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.FetchQrCode2Request;
import com.sydelix.logistics.mobile.protocol.response.account.FetchQrCode2Response;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.RlszUserProfile;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/**
 * 绑定盒子: the cloud print box of the typed code (the extra "rlszUser"'s own box code filled in)
 * is mapped to the signed-in account (fetchQrcode2.do), so print jobs reach it.
 */
public class RLSZBindBoxActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private EditText codeEt;
    private TextView resultTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rlsz_bind_box);
        Title.setBack(this);
        Title.setTitle(this, "绑定盒子");
        codeEt = findViewById(R.id.bind_box_code_et);
        resultTv = findViewById(R.id.bind_box_result_tv);
        RlszUserProfile user = (RlszUserProfile) getIntent().getSerializableExtra("rlszUser");
        // The field is prefilled only when the profile is present and holds a non-empty code.
        // Otherwise it stays blank for typing.
        if (user != null && !TextUtils.isEmpty(user.getMachineCode())) {
            codeEt.setText(user.getMachineCode());
        }
        findViewById(R.id.bind_box_btn).setOnClickListener(v -> bind());
    }

    private void bind() {
        String code = codeEt.getText().toString().trim();
        // The trimmed code must be non-empty, so spaces alone are rejected before any request is
        // sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(this, "请输入盒子编码");
            return;
        }
        FetchQrCode2Request request = new FetchQrCode2Request();
        request.setMachineCode(code);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, new ApiCallBack<FetchQrCode2Response>() {
            @Override
            public void success(FetchQrCode2Response response) {
                UtilProgressDialog.stopProgressDialog();
                // A null response is handled like a refusal, with its own message. The login
                // redirect is tried with the response in either case.
                if (response == null || !response.isSuccess()) {
                    UtilActivity.toLoginActivity(RLSZBindBoxActivity.this, response);
                    resultTv.setText("绑定失败：" + (response == null ? "返回为空" : response.getErrorMsg()));
                    return;
                }
                // The typed code is shown only when the server returns no printer mapping. A
                // mapping shows its machine name as StringUtils.getString renders it.
                String name = response.getPrinterMapping() == null ? code
                        : StringUtils.getString(response.getPrinterMapping().getMachineName());
                resultTv.setText("已绑定盒子：" + name);
                ToastUtils.showShortToast(RLSZBindBoxActivity.this, "绑定盒子成功");
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // A null exception shows the bare failure label.
                resultTv.setText("绑定失败：" + (e == null ? "" : e.getErrMsg()));
            }
        }, handler);
    }
}
