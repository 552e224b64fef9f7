/*
 * Dialog for adding or editing a PrintAccount. A null account means add mode: a new account is
 * created and a spinner offers five carriers, setting the carrier name and code on selection. A
 * non-null account means edit mode, with the carrier shown as fixed text. The save button checks
 * carrier code, account name and password in that order. Only when all three are present are they
 * written into the account and handed to OnSaveClickListener. The dialog never dismisses itself,
 * so closing it is up to the listener.
 */
package com.sydelix.mobile.module.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.logistics.mobile.protocol.enume.ExpCompanyEnum;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.ToastUtils;

import java.util.ArrayList;

public class AccountOperateDialog extends Dialog {

    private Context mContext;
    /**
     * Null selects add mode; onCreate then replaces it with a new PrintAccount. In edit mode it is
     * the caller's object, and save writes into that object.
     */
    private PrintAccount account;
    private TextView mTitleTv;
    private TextView mCompanyTv;
    private Spinner spinner;
    private EditText mNumberEt;
    private EditText mPasswordEt;
    /**
     * Five carrier short names in a fixed order; a spinner position indexes directly into this
     * list.
     */
    private ArrayList<String> options;
    private OnSaveClickListener listener;
    /**
     * Filled only when save is tapped, from the text field at that moment.
     */
    private String number;
    private String password;

    public AccountOperateDialog(Context context, PrintAccount account) {
        super(context);
        this.mContext = context;
        this.account = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_operate);

        mTitleTv = findViewById(R.id.account_operate_title_tv);
        spinner = findViewById(R.id.account_operate_spinner);
        mCompanyTv = findViewById(R.id.account_operate_tv);
        mNumberEt = findViewById(R.id.account_operate_number_et);
        mPasswordEt = findViewById(R.id.account_operate_password_et);
        // The title is chosen before a null account is replaced, so it still reflects add or edit
        // mode.
        mTitleTv.setText(account == null ? "新增电子面单" : "编辑电子面单");
        options = new ArrayList<>();
        options.add(ExpCompanyEnum.HTKY.getShortName());
        options.add(ExpCompanyEnum.ZTO.getShortName());
        options.add(ExpCompanyEnum.YTO.getShortName());
        options.add(ExpCompanyEnum.STO.getShortName());
        options.add(ExpCompanyEnum.YUNDA.getShortName());
        if (account == null) {
            account = new PrintAccount();
            spinner.setVisibility(View.VISIBLE);
            mCompanyTv.setVisibility(View.GONE);
            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.sb_spiner_text_item, options);
            arrayAdapter.setDropDownViewResource(R.layout.sb_spinner_dropdown_style);
            spinner.setAdapter(arrayAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the chosen short name back through ExpCompanyEnum to set both carrier
                    // name and carrier code on the account.
                    String carrierName = options.get(position);
                    account.setCarrierName(carrierName);
                    //设置快递公司对应的carrierCode
                    ExpCompanyEnum carrierEnum = ExpCompanyEnum.getEnumByShortName(carrierName);
                    account.setCarrierCode(carrierEnum.getCode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Defaults to the first option, so a carrier is set without the user touching the
            // spinner.
            spinner.setSelection(0);
            if (!TextUtils.isEmpty(account.getCarrierCode())) {
                ExpCompanyEnum carrierEnum = ExpCompanyEnum.getEnum(account.getCarrierCode());
                if (carrierEnum != null) {
                    String carrierName = carrierEnum.getShortName();
                    for (int i = 0; i < options.size(); i++) {
                        if (TextUtils.equals(options.get(i), carrierName)) {
                            spinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
        } else {
            // In edit mode the carrier cannot be changed; only name and password are editable.
            spinner.setVisibility(View.GONE);
            mCompanyTv.setVisibility(View.VISIBLE);
            mCompanyTv.setText(account.getCarrierName());
        }
        // Prefills only non-empty values, so a new account starts with blank fields.
        if (!TextUtils.isEmpty(account.getUserName())) {
            mNumberEt.setText(account.getUserName());
        }
        if (!TextUtils.isEmpty(account.getPassword())) {
            mPasswordEt.setText(account.getPassword());
        }

        findViewById(R.id.account_operate_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first missing value shows a toast and returns before the account is changed.
                // For example, an empty account field stops here with the account prompt, and the
                // password is never read.
                if (TextUtils.isEmpty(account.getCarrierCode())) {
                    ToastUtils.showShortToast(mContext,"请选择快递公司");
                    return;
                }
                number = mNumberEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShortToast(mContext,"请输入账号");
                    return;
                }
                password = mPasswordEt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(mContext, "请输入密码");
                    return;
                }
                // The account is updated only after all three checks pass.
                account.setUserName(number);
                account.setPassword(password);
                // With no listener set, a valid save changes the account but nothing else happens.
                if (listener != null) {
                    listener.onClick(v, account);
                }
            }
        });
    }

    /**
     * Must be set before the user taps save, or that save is not reported.
     */
    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked save button and the account with its carrier, name and password filled
     * in.
     */
    public interface OnSaveClickListener {
        void onClick(View v, PrintAccount account);
    }
}
