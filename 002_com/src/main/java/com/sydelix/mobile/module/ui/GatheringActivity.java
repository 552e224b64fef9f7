/*
 * Fetches the company's payment code once on create and renders it as a QR bitmap. A progress
 * dialog covers the request and is stopped on every callback path. The response is delivered
 * through the activity's Handler. The hint text reports success, a server refusal, an encoding
 * failure or a network error.
 */
package com.sydelix.mobile.module.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.FetchPayCodeRequest;
import com.sydelix.logistics.mobile.protocol.response.account.FetchPayCodeResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/**
 * 收款二维码: the company's payment code from the server (fetchPayCode.do), shown as a QR code.
 */
public class GatheringActivity extends BaseActivity {

    /**
     * Side of the square QR bitmap in pixels, so 480*480 = 230400 ints are allocated for each
     * render.
     */
    private static final int QR_SIZE = 480;

    private ImageView mQrCodeIv;
    private TextView mHintTv;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        Title.setBack(this);
        Title.setTitle(this, "收款二维码");
        mQrCodeIv = findViewById(R.id.gathering_qr_code_iv);
        mHintTv = findViewById(R.id.gathering_hint_tv);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(new FetchPayCodeRequest(), new ApiCallBack<FetchPayCodeResponse>() {
            @Override
            public void success(FetchPayCodeResponse result) {
                UtilProgressDialog.stopProgressDialog();
                // On a refusal the login redirect is tried first, and then the server's error
                // message is shown in the hint.
                if (!result.isSuccess()) {
                    UtilActivity.toLoginActivity(GatheringActivity.this, result);
                    mHintTv.setText("获取收款码失败:" + result.getErrorMsg());
                    return;
                }
                try {
                    // A WriterException from encoding leaves the image view empty and shows the
                    // failure hint instead of the scan prompt.
                    mQrCodeIv.setImageBitmap(qrCode(result.getPaymentCode()));
                    mHintTv.setText("请顾客扫码付款");
                } catch (WriterException e) {
                    mHintTv.setText("收款码生成失败");
                }
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                mHintTv.setText("检查网络！");
            }
        }, handler);
    }

    /**
     * Encodes the text as a QR matrix of QR_SIZE square and paints each cell black or white into
     * an ARGB_8888 bitmap.
     */
    private static Bitmap qrCode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // Pixels are laid out row by row: pixel (x, y) lands at index y*480+x, so (2, 1)
                // goes to index 482.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }
}
