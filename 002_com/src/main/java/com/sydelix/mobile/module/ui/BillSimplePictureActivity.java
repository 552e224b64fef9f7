/*
 * Shows a photo chosen by path beside an input for the address it contains, then returns the typed
 * text to BillChooseActivity. The two extras are read once in onCreate and captured by the click
 * listener. The button checks the text, relaunches BillChooseActivity with the text, the path and
 * the side, and closes this screen.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;

/**
 * The cropped address photo ("imagePath") beside the text read from it, which the user types or
 * corrects; 确定 hands the text back to 我要寄件 as the sender's or receiver's
 * ("senderOrReceiver") address text, with the photo's path.
 */
public class BillSimplePictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_simple_picture);
        Title.setBack(this);
        Title.setTitle(this, "识别地址");
        final String imagePath = getIntent().getStringExtra("imagePath");
        final String senderOrReceiver = getIntent().getStringExtra("senderOrReceiver");
        // A missing or empty path leaves the image view as laid out. The path is still passed back
        // unchanged, even when it is null.
        if (!TextUtils.isEmpty(imagePath)) {
            ((ImageView) findViewById(R.id.bill_picture_iv)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        final EditText text = findViewById(R.id.bill_picture_text_et);
        findViewById(R.id.bill_picture_ok_tv).setOnClickListener(v -> {
            String resultData = text.getText().toString().trim();
            // Input that is only whitespace counts as empty after trim, so "  " shows the toast
            // and nothing is returned.
            if (resultData.isEmpty()) {
                ToastUtils.showShortToast(this, "请输入图片中的地址信息");
                return;
            }
            Intent intent = new Intent(this, BillChooseActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a BillChooseActivity already lower on the stack, if
            // there is one. That instance receives these extras as a new intent instead of a
            // second instance being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("resultData", resultData);
            intent.putExtra("filePath", imagePath);
            intent.putExtra("senderOrReceiver", senderOrReceiver);
            startActivity(intent);
            finish();
        });
    }
}
