/*
 * Lets the user edit one price pair, first-weight and additional-weight, for a group of provinces
 * passed in as PriceInfoItem JSON under PayProvinceActivity.KEY_AREA_LIST. onCreate lists the
 * province names and fills both fields, and the minus and plus buttons step each value by one
 * without going below zero. Submit reads both fields as doubles and writes them into the item and
 * into every area's PriceInfo. The updated item goes back as JSON under KEY_PRICE_SET with
 * RESULT_OK.
 */
package com.sydelix.mobile.module.ui.payset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.AreaItem;
import com.sydelix.mobile.module.bean.PriceInfoItem;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.MathUtil;
import com.sydelix.mobile.module.utils.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置价格单
 */


public class PayPriceSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the returned item, which PayProvinceActivity reads in onActivityResult.
     */
    public static final String KEY_PRICE_SET = "price_set";

    private TextView proNameTv;
    private EditText mSzEt;
    private EditText mXzEt;
    /**
     * Null when the incoming extra is missing or does not parse; submit then does nothing.
     */
    private PriceInfoItem priceInfoItem;

    /**
     * Working copies of the two prices; each stepper click reads them again from the text field
     * first.
     */
    private int szNum = 0;
    private int xzNum = 0;
    private String priceInfoItemJson = "";
    private List<AreaItem> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_price_set);

        Title.setBack(this);
        Title.setTitle(this, "设置价格");

        // When the extra is missing or fails to parse, onCreate returns before any button listener
        // is set, so only the title back action works.
        priceInfoItemJson = getIntent().getStringExtra(PayProvinceActivity.KEY_AREA_LIST);
        if (TextUtils.isEmpty(priceInfoItemJson)) {
            return;
        }
        priceInfoItem = JsonUtil.fromJson(priceInfoItemJson, PriceInfoItem.class);
        if (priceInfoItem == null)
            return;
        areaList = priceInfoItem.getAreas();

        proNameTv = findViewById(R.id.pay_price_set_pro_tv);

        StringBuffer nameSb = new StringBuffer();
        // Builds a list of names, each followed by "、"; for provinces A and B the result is
        // "A、B、", and the last character is cut below to give "A、B".
        for (AreaItem areaItem : areaList) {
            nameSb.append(areaItem.getArea().getProvinceName()+"、");
        }
        String proNames = nameSb.toString();
        // The string is empty only when the item has no areas, which would make substring fail at
        // index -1.
        if (!TextUtils.isEmpty(proNames))
            proNameTv.setText(proNames.substring(0, proNames.length()-1));

        mSzEt = findViewById(R.id.pay_price_set_sz_et);
        // The stored price is passed through its string form to MathUtil.str2Integer, and the
        // field shows the integer that helper returns.
        szNum = MathUtil.str2Integer(String.valueOf(priceInfoItem.getFirstWeightPrice()));
        mSzEt.setText(String.valueOf(szNum));
        mXzEt = findViewById(R.id.pay_price_set_xz_et);
        xzNum = MathUtil.str2Integer(String.valueOf(priceInfoItem.getAdditionalWeightPrice()));
        mXzEt.setText(String.valueOf(xzNum));

        findViewById(R.id.pay_price_set_sz_left_iv).setOnClickListener(this);
        findViewById(R.id.pay_price_set_sz_right_iv).setOnClickListener(this);
        findViewById(R.id.pay_price_set_xz_left_iv).setOnClickListener(this);
        findViewById(R.id.pay_price_set_xz_right_iv).setOnClickListener(this);
        findViewById(R.id.pay_price_set_last_tv).setOnClickListener(this);
        findViewById(R.id.pay_price_set_submit_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_price_set_sz_left_iv) {//首重价格 -
            // Reading the field each time lets a typed value be the base of the step; at zero the
            // decrement is skipped, so the price never goes negative.
            szNum = MathUtil.str2Integer(mSzEt.getText().toString().trim());
            if (szNum > 0) {
                szNum--;
                mSzEt.setText(String.valueOf(szNum));
            }
        } else if (id == R.id.pay_price_set_sz_right_iv) {//首重价格 +
            szNum = MathUtil.str2Integer(mSzEt.getText().toString().trim());
            // No upper bound on the increment.
            szNum++;
            mSzEt.setText(String.valueOf(szNum));
        } else if (id == R.id.pay_price_set_xz_left_iv) {//续重价格 -
            xzNum = MathUtil.str2Integer(mXzEt.getText().toString().trim());
            if (xzNum > 0) {
                xzNum--;
                mXzEt.setText(String.valueOf(xzNum));
            }
        } else if (id == R.id.pay_price_set_xz_right_iv) {//续重价格 +
            xzNum = MathUtil.str2Integer(mXzEt.getText().toString().trim());
            xzNum++;
            mXzEt.setText(String.valueOf(xzNum));
        } else if (id == R.id.pay_price_set_last_tv) {
            // Finishing without setResult gives the caller RESULT_CANCELED, so nothing is saved.
            finish();
        } else if (id == R.id.pay_price_set_submit_tv) {//提交
            if (priceInfoItem == null) {
                return;
            }
            // Submit parses the fields as doubles, so a typed decimal is kept even though the
            // steppers only produce whole numbers.
            double szDouble = MathUtil.str2Double(mSzEt.getText().toString().trim());
            double xzDouble = MathUtil.str2Double(mXzEt.getText().toString().trim());
            priceInfoItem.setFirstWeightPrice(szDouble);
            priceInfoItem.setAdditionalWeightPrice(xzDouble);
            List<AreaItem> areaItemList = priceInfoItem.getAreas();
            for (AreaItem areaItem : areaItemList) {
                // Every area is marked checked and given the new prices, so the returned item and
                // its areas carry the same values.
                areaItem.setCheck(true);
                PriceInfo priceInfo = areaItem.getArea();
                priceInfo.setFirstWeightPrice(szDouble);
                priceInfo.setAdditionalWeightPrice(xzDouble);
            }

            Intent mIntent = new Intent();
            // The caller receives the whole edited item as JSON, not only the two prices.
            mIntent.putExtra(KEY_PRICE_SET, JsonUtil.toJson(priceInfoItem));
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }
}
