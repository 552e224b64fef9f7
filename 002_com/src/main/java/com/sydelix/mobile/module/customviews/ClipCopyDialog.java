/*
 * Shows an address parsed into a ParseAddressResponse for confirmation and forwards the fields to
 * BillSimpleReceiverCopyActivity. onCreate fills five views from the response and joins province,
 * city and district into one region line. On OK, the name, number, detail address and remark are
 * read back from the edit fields, while province, city and district come from values captured when
 * the views were filled. Only non-empty values become intent extras, so the receiving activity
 * must cope with any key being absent. OK and cancel both dismiss; back presses and outside taps
 * do not.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydelix.logistics.mobile.protocol.response.address.ParseAddressResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ui.BillSimpleReceiverCopyActivity;

public class ClipCopyDialog extends Dialog {

    private Context mContext;

    /**
     * Must be non-null with a non-null getAddress(), because onCreate dereferences both without
     * checks.
     */
    private ParseAddressResponse parseAddress;

    private EditText mEtShouxingming;

    private EditText mEtShouhaoma;

    /**
     * This is a TextView, so the region line can't be edited, and its text is never read back on
     * OK.
     */
    private TextView mEtJijianshoudiqu;

    private EditText mEtJijianshoudizhi;

    private EditText mCommentText;

    public ClipCopyDialog(@NonNull Context context, ParseAddressResponse parseAddress) {
        super(context);
        mContext = context;
        this.parseAddress = parseAddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.copy_dialog_confirm);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mEtShouxingming = findViewById(R.id.et_shouxingming);
        mEtShouhaoma = findViewById(R.id.et_shouhaoma);
        mEtJijianshoudiqu = findViewById(R.id.et_jijianshoudiqu);
        mEtJijianshoudizhi = findViewById(R.id.et_jijianshoudizhi);
        mCommentText = findViewById(R.id.comment_text);

        // TextUtils.isEmpty treats null and an empty string alike, so a missing name leaves the
        // field blank.
        if (TextUtils.isEmpty(parseAddress.getAddress().getName())) {
            // 收件人
            mEtShouxingming.setText("");
        } else {
            mEtShouxingming.setText(parseAddress.getAddress().getName());
        }

        // Phone wins over mobile: with both set the phone is shown, with only a mobile the mobile
        // is shown, and with neither the field is blank.
        if (TextUtils.isEmpty(parseAddress.getAddress().getPhone()) && TextUtils.isEmpty(parseAddress.getAddress().getMobile())) {
            mEtShouhaoma.setText("");
        } else if (!TextUtils.isEmpty(parseAddress.getAddress().getPhone())) {
            mEtShouhaoma.setText(parseAddress.getAddress().getPhone());
        } else {
            mEtShouhaoma.setText(parseAddress.getAddress().getMobile());
        }

        // A space follows the province and the city but not the district, so parts A, B and C give
        // "A B C", while only A and B give "A B " with a trailing space.
        String fullAddress = "";
        String receiverProvince = "";
        if (!TextUtils.isEmpty(parseAddress.getAddress().getProvince())) {
            receiverProvince = parseAddress.getAddress().getProvince();
            fullAddress = fullAddress + receiverProvince + " ";
        }

        String receiverCity = "";
        if (!TextUtils.isEmpty(parseAddress.getAddress().getCity())) {
            receiverCity = parseAddress.getAddress().getCity();
            fullAddress = fullAddress + receiverCity + " ";
        }

        String receiverDistrict = "";
        if (!TextUtils.isEmpty(parseAddress.getAddress().getDistrict())) {
            receiverDistrict = parseAddress.getAddress().getDistrict();
            fullAddress = fullAddress + receiverDistrict;
        }

        if (!TextUtils.isEmpty(fullAddress)) {
            mEtJijianshoudiqu.setText(fullAddress);
        } else {
            mEtJijianshoudiqu.setText("");
        }

        if (!TextUtils.isEmpty(parseAddress.getAddress().getAddress())) {
            mEtJijianshoudizhi.setText(parseAddress.getAddress().getAddress());
        } else {
            mEtJijianshoudizhi.setText("");
        }

        if (TextUtils.isEmpty(parseAddress.getRemark())) {
            mCommentText.setText("");
        } else {
            mCommentText.setText(parseAddress.getRemark());
        }

        // Copied into effectively final locals so the anonymous click listener can capture them;
        // these are the parsed values, not anything the user typed.
        String finalReceiverProvince = receiverProvince;
        String finalReceiverCity = receiverCity;
        String finalReceiverDistrict = receiverDistrict;
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These extra keys are what BillSimpleReceiverCopyActivity receives, so renaming
                // one changes what reaches it.
                Intent intent = new Intent(mContext, BillSimpleReceiverCopyActivity.class);
                String receiverMan = mEtShouxingming.getText().toString();
                if (!TextUtils.isEmpty(receiverMan)) {
                    String receiverFullName = receiverMan;
                    intent.putExtra("mEtShouxingming", receiverFullName);
                }
                String receiverPhone = mEtShouhaoma.getText().toString();
                if (!TextUtils.isEmpty(receiverPhone)) {
                    intent.putExtra("mEtShouhaoma", receiverPhone);
                }
                if (!TextUtils.isEmpty(finalReceiverProvince)) {
                    intent.putExtra("receiverProvName", finalReceiverProvince);
                }
                if (!TextUtils.isEmpty(finalReceiverCity)) {
                    intent.putExtra("receiverCityName", finalReceiverCity);
                }
                if (!TextUtils.isEmpty(finalReceiverDistrict)) {
                    intent.putExtra("receiverAreaName", finalReceiverDistrict);
                }
                String receiverAddress = mEtJijianshoudizhi.getText().toString();
                if (!TextUtils.isEmpty(receiverAddress)) {
                    intent.putExtra("mEtJijianshoudizhi", receiverAddress);
                }
                // The remark field's text is sent under the mCommentText key.
                String detailAddress = mCommentText.getText().toString();
                if (!TextUtils.isEmpty(detailAddress)) {
                    intent.putExtra("mCommentText", detailAddress);
                }
                // The parse result's uuid is passed on only when it is non-empty.
                if (!TextUtils.isEmpty(parseAddress.getUuid())) {
                    intent.putExtra("uuid", parseAddress.getUuid());
                }
                // mContext starts the activity without NEW_TASK, so it needs to be an Activity
                // context.
                dismiss();
                mContext.startActivity(intent);
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
