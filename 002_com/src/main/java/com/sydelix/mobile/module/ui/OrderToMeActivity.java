/*
 * Loads and shows the current user's order QR code with contact name, phone and address, on
 * creation and again when the edit screen returns RESULT_OK. getQrcodeUrl sends a
 * FetchQrCode4Request, and its success callback stores the response and fills the info views. It
 * then derives the remote URL, the internal cache path and the share file name. Finally it shows
 * the cached bitmap or downloads one on a worker thread and caches it. The edit button hands the
 * stored response as JSON to OrderToMeEditActivity. The share button copies the cached image to
 * external storage when needed and sends it with ACTION_SEND through a FileProvider URI.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.FetchQrCode4Request;
import com.sydelix.logistics.mobile.protocol.response.account.FetchQrCode4Response;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.common.FileProviderUtil;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下单给我
 */

public class OrderToMeActivity extends BaseActivity {

    private ModuleApplication app;

    private View mInfoView;
    private TextView mNameTv, mPhoneTv, mAddressTv;
    private ImageView mOrderToMeImageview;
    private RadioButton mEditRb, mShareRb;

    /**
     * Last successful response. It stays null until a load succeeds, and while it is null the edit
     * button only shows a toast.
     */
    private FetchQrCode4Response response;
    /**
     * Relative QR code path from the server. It is assigned together with remote_path, string_url2
     * and local_path, so a non-empty value means those are set as well.
     */
    private String qrCodeUrl;
    private Handler handler = new Handler();
    /**
     * Internal files directory plus "scene/". The cached QR image lives at this prefix plus
     * qrCodeUrl.
     */
    private String local_path_prefix;
    private String local_path;
    /**
     * Full download URL, built by the app client from qrCodeUrl.
     */
    private String remote_path = null;

    /**
     * External storage root. Shared copies are written here so another app can read them through
     * the FileProvider URI.
     */
    private final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;
    /**
     * remote_path split on "/". Only the last element is used, as the file name of the shared
     * copy: a URL ending in "/qr.png" gives SD_PATH + "qr.png".
     */
    private String[] string_url2 = null;

    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    private int EDIT_USER_INFO = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_to_me);
        app = ModuleApplication.getInstance(this);
        initView();
        initViewEvent();
        getQrcodeUrl();
    }

    private void initView() {
        Title.setBack(this);
        Title.setTitle(this, "下单给我");

        mInfoView = findViewById(R.id.order_to_me_info_ll);
        mNameTv = findViewById(R.id.order_to_me_name_tv);

        mPhoneTv = (TextView) findViewById(R.id.order_to_me_phone_tv);
        mAddressTv = (TextView) findViewById(R.id.order_to_me_address_tv);
        mOrderToMeImageview = findViewById(R.id.order_to_me_imageview);
        mEditRb = findViewById(R.id.edit_order_to_me_radiobutton);
        mShareRb = (RadioButton) findViewById(R.id.share_order_to_me_radiobutton);
        local_path_prefix = getApplicationContext().getFilesDir().getPath() + File.separator + "scene" + File.separator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen sets RESULT_OK only after the server accepts the change, so only a saved
        // edit triggers a reload.
        if (requestCode == EDIT_USER_INFO && resultCode == Activity.RESULT_OK) {
            getQrcodeUrl();
        }
    }

    private void initViewEvent() {
        mEditRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (response == null) {
                    ToastUtils.showLongToast(OrderToMeActivity.this, "数据异常，不可编辑");
                    return;
                }
                Intent intent = new Intent(OrderToMeActivity.this, OrderToMeEditActivity.class);
                // Serialized to JSON so the edit screen can rebuild the same object with
                // JsonUtil.fromJson under KEY_EDIT_INFO.
                intent.putExtra(OrderToMeEditActivity.KEY_EDIT_INFO, JsonUtil.toJson(response));
                startActivityForResult(intent, EDIT_USER_INFO);
            }
        });

        mShareRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check also guards string_url2. It is only non-null once qrCodeUrl has been
                // set from a non-empty server value.
                if (StringUtil.isEmpty(qrCodeUrl)) {
                    Toast.makeText(OrderToMeActivity.this, "暂无下单码信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The external copy is written only when it is missing. Its source is the internal
                // cache, which stays empty until the background download finishes and saves, so
                // sharing too early shows the no-data toast.
                if (Util.getLocalBitmap(SD_PATH + string_url2[string_url2.length - 1]) == null) {
                    Bitmap bitmap = Util.getLocalBitmap(local_path);
                    if (bitmap == null) {
                        Toast.makeText(OrderToMeActivity.this, "暂无下单码信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean isSaved = Util.saveBitmap(bitmap, SD_PATH + string_url2[string_url2.length - 1]);
                    if (!isSaved) {
                        Toast.makeText(OrderToMeActivity.this, "SD卡文件存储失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The external file is turned into a content URI, which the share target reads as
                // EXTRA_STREAM.
                Uri shareUri = FileProviderUtil.getUriFile(OrderToMeActivity.this, new File(SD_PATH + string_url2[string_url2.length - 1]));
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(shareIntent);
            }
        });
    }

    /**
     * Every callback path stops the progress dialog that is started just before doNetwork. Results
     * arrive through handler, so the views are touched on the thread that created it.
     */
    private void getQrcodeUrl() {
        FetchQrCode4Request request = new FetchQrCode4Request();
        ApiCallBack apiCallBack = new ApiCallBack<FetchQrCode4Response>() {

            @Override
            public void error(ApiException error) {
                UtilProgressDialog.stopProgressDialog();
                Toast.makeText(OrderToMeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(final FetchQrCode4Response response) {
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    Toast.makeText(OrderToMeActivity.this, "下单码加载失败:返回为空", Toast.LENGTH_SHORT).show();
                } else if (!response.isSuccess()) {
                    Toast.makeText(OrderToMeActivity.this, "下单码加载失败:" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UtilActivity.toLoginActivity(OrderToMeActivity.this, response);
                    OrderToMeActivity.this.response = response;
                    // Without a contact name, both the info block and the edit button are hidden,
                    // so editing is only reachable when a contact exists.
                    if (TextUtils.isEmpty(response.getContact())) {
                        mInfoView.setVisibility(View.GONE);
                        mEditRb.setVisibility(View.GONE);
                    } else {
                        mInfoView.setVisibility(View.VISIBLE);
                        mEditRb.setVisibility(View.VISIBLE);
                        mNameTv.setText(StringUtils.getString(response.getContact()));
                        mPhoneTv.setText(StringUtils.getString(response.getMobile()));
                        // Province, city, area and detail are joined with no separator between
                        // them.
                        mAddressTv.setText(StringUtils.getString(response.getProvince())
                                + StringUtils.getString(response.getCity())
                                + StringUtils.getString(response.getArea())
                                + StringUtils.getString(response.getAddress()));
                    }
                    if (!StringUtil.isEmpty(response.getQrcodeUrl())) {
                        qrCodeUrl = response.getQrcodeUrl();
                        // The cache key is the relative qrCodeUrl, while the download uses the
                        // full remote_path.
                        remote_path = app.getClient().getQrCodeUrl(qrCodeUrl);
                        string_url2 = remote_path.split("/");
                        local_path = local_path_prefix + qrCodeUrl;
                        // A cache hit is shown at once and no network download happens.
                        Bitmap bitmap = Util.getLocalBitmap(local_path);
                        if (bitmap != null) {
                            mOrderToMeImageview.setImageBitmap(bitmap);
                        } else {
                            // Download the QR code in the background and cache it locally
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any failure, including network errors or a null decoded
                                    // bitmap, is only printed. The image then stays as it was and
                                    // nothing usable is cached.
                                    try {
                                        URL url = new URL(remote_path);
                                        URLConnection connection = url.openConnection();
                                        connection.connect();
                                        InputStream in = connection.getInputStream();
                                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                                        // The ImageView is updated on the UI thread. The save to
                                        // the internal cache continues on the worker thread after
                                        // that post.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mOrderToMeImageview.setImageBitmap(bitmap);
                                            }
                                        });
                                        local_path = local_path_prefix + qrCodeUrl;
                                        Util.saveBitmap(bitmap, local_path);
                                        in.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // With no QR path, a placeholder image and a long toast are shown instead.
                        mOrderToMeImageview.setImageDrawable(getResources().getDrawable(R.drawable.wechat_qrcode_not_exist));
                        Toast.makeText(OrderToMeActivity.this, "尚未配置微信号，无法展示下单码", Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        // The dialog is started before the request so that either callback can stop it.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, apiCallBack, handler);
    }

}
