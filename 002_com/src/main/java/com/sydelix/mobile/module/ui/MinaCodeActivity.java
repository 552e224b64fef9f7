/*
 * Fetches the account's lookup code (查件码) from the server, shows its QR image, and shares it
 * either as an image file or as a WeChat mini-program card. onCreate builds the views and
 * listeners and calls getMinaCodeUrl last. That method shows a progress dialog and sends
 * MinaCodeRequest through doNetwork. A successful response sets refMinaCode, the remote image URL,
 * its split path and the local cache path together. The image is then loaded from the cache file
 * or downloaded on a background thread and cached. Both share buttons only show a toast until
 * refMinaCode is non-empty, so they never read the path fields before they are set.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.MinaCodeRequest;
import com.sydelix.logistics.mobile.protocol.response.order.MinaCodeResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.common.FileProviderUtil;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 功能描述：微信查件码下载
 */
public class MinaCodeActivity extends BaseActivity {

    /**
     * Folder for the copy handed to other apps; the file name is the last segment of the remote
     * URL.
     */
    private static final String SD_PATH = "/sdcard/";
    /**
     * UI
     */
    private RadioButton mShareQrcode;
    private RadioButton mShareSmallProgram;
    private ImageView mMinaCodeImageview;

    /**
     * URL地址
     */
    private String remote_path;
    /**
     * Private cache file under files/scene/, named by refMinaCode; it is set in the success
     * callback.
     */
    private String local_path;
    private String local_path_prefix;
    /**
     * remote_path split on "/"; only its last element is used, as a file name. Example:
     * "a/b/c.png" gives "c.png", so the shared file is "/sdcard/c.png".
     */
    private String[] string_url2;
    /**
     * Stays null until a successful response carries a non-empty code, and is assigned together
     * with remote_path, string_url2 and local_path.
     */
    private String refMinaCode;

    private ModuleApplication app;
    /**
     * Created when the activity is constructed and passed to doNetwork with the request.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mina_code);

        app = ModuleApplication.getInstance(this);

        //初始化应用、Api
        init();
        initView();
        initViewEvent();
        // Called after the views and listeners exist, because the callback writes to the image
        // view.
        getMinaCodeUrl();
    }

    private void initView() {
        mShareQrcode = findViewById(R.id.share_qrcode);
        mShareSmallProgram = findViewById(R.id.share_small_program);
        // The prefix ends with a separator, so appending the code gives a file path directly.
        local_path_prefix = getApplicationContext().getFilesDir().getPath() + File.separator + "scene" + File.separator;
        mMinaCodeImageview = findViewById(R.id.mina_code_imageview);
    }

    private void initViewEvent() {
        mShareQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(refMinaCode)) {
                    Toast.makeText(MinaCodeActivity.this, "暂无查件码信息", Toast.LENGTH_SHORT).show();
                } else {
                    // Uses the existing copy in the shared folder; the cached image is copied
                    // there only when that copy is missing.
                    String fileName = SD_PATH + string_url2[string_url2.length - 1];
                    Bitmap btBitmap = Util.getLocalBitmap(fileName);
                    if (btBitmap == null) {
                        //保存图片到SD卡
                        btBitmap = Util.getLocalBitmap(local_path);
                        if (btBitmap == null) {
                            Toast.makeText(MinaCodeActivity.this, "暂无查件码信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        boolean saveSuccess = Util.saveBitmap(btBitmap, SD_PATH
                                + string_url2[string_url2.length - 1]);
                        if (!saveSuccess) {
                            Toast.makeText(MinaCodeActivity.this, "SD卡文件存储失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    File file = new File(SD_PATH + string_url2[string_url2.length - 1]);
                    // FileProviderUtil turns the file into a Uri for the receiving app.
                    Uri pdfUri = FileProviderUtil.getUriFile(MinaCodeActivity.this, file);
                    intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    MinaCodeActivity.this.startActivity(intent);
                }
            }
        });
        mShareSmallProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(refMinaCode)) {
                    Toast.makeText(MinaCodeActivity.this, "暂无查件码信息", Toast.LENGTH_SHORT).show();
                } else {
                    IWXAPI api;
                    // The app id from preferences is used only for these two login kinds; every
                    // other login registers the fixed id below.
                    String from_appId = Util.getStringPreferences("WeCatAPPID", MinaCodeActivity.this);
                    if (Util.isRlszLogin(MinaCodeActivity.this) || Util.isLaiquLogin(MinaCodeActivity.this)) {
                        api = WXAPIFactory.createWXAPI(MinaCodeActivity.this, from_appId);
                        api.registerApp(from_appId);
                    } else {
                        api = WXAPIFactory.createWXAPI(MinaCodeActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    }

                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = " ";
                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The code is appended as the scene query parameter of the mini-program page,
                    // so the page opens for this code.
                    miniProgramObject.path = "pages/qrcodeSearch/index?scene=" + refMinaCode;      //小程序页面路径

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                    msg.title = "查件码";                   // 小程序消息的title
                    msg.description = "订单查询";            // 小程序消息的desc

                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.small_program_image);
                    // The cover is scaled to 396x312 before it is encoded. The decoded original is
                    // recycled straight away because only the scaled copy is used after this.
                    Bitmap thumbBmpCompress = Bitmap.createScaledBitmap(thumbBmp, 396, 312, true);
                    thumbBmp.recycle();
                    byte[] bytes = Util.bmpToByteArray(thumbBmpCompress, true);
                    msg.thumbData = bytes;      // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "";                      // 用于唯一标识一个请求
                    // WXSceneSession sends the card to a chat.
                    req.scene = SendMessageToWX.Req.WXSceneSession;   // 发送到聊天界面
                    req.message = msg;
                    api.sendReq(req);
                }
            }
        });
    }

    private void getMinaCodeUrl() {
        MinaCodeRequest request = new MinaCodeRequest();
        ApiCallBack<MinaCodeResponse> callBack = new ApiCallBack<MinaCodeResponse>() {
            @Override
            public void success(final MinaCodeResponse response) {
                // Both callbacks stop the dialog first, so it closes whatever the outcome.
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    Toast.makeText(MinaCodeActivity.this, "查件码加载失败:返回为空", Toast.LENGTH_SHORT).show();
                } else if (!response.isSuccess()) {
                    Toast.makeText(MinaCodeActivity.this, "查件码加载失败:" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UtilActivity.toLoginActivity(MinaCodeActivity.this, response);
                    if (!StringUtil.isEmpty(response.getRefMinaCode())) {
                        refMinaCode = response.getRefMinaCode();
                        // The client builds the image URL from the code; it is stored so the
                        // background thread and the share handler can reuse it.
                        remote_path = app.getClient().getMinaCodeQrCodeUrl(refMinaCode);
                        string_url2 = remote_path.split("/");
                        local_path = local_path_prefix + refMinaCode;
                        // Because the cache file is named by the code, a new code misses the cache
                        // and triggers a fresh download.
                        Bitmap bitmap = Util.getLocalBitmap(local_path);
                        if (bitmap != null) {
                            mMinaCodeImageview.setImageBitmap(bitmap);
                        } else {
                            // The download runs off the main thread. The bitmap is passed to
                            // runOnUiThread because views may only be changed on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        URL picurl = new URL(remote_path);
                                        URLConnection urlConnection = picurl.openConnection();
                                        urlConnection.connect();
                                        InputStream inputStream = urlConnection.getInputStream();
                                        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                        MinaCodeActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mMinaCodeImageview.setImageBitmap(bitmap);
                                            }
                                        });
                                        // Recomputes the same path set in the callback before the
                                        // thread started.
                                        local_path = local_path_prefix + refMinaCode;
                                        // The image is cached after it is shown, so later visits
                                        // and the image share read it locally. Any exception is
                                        // only printed and the view stays empty.
                                        Util.saveBitmap(bitmap, local_path);
                                        inputStream.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // No code is configured: a placeholder image is shown, and refMinaCode
                        // stays null, so both share buttons keep showing the toast.
                        mMinaCodeImageview.setImageDrawable(getResources().getDrawable(R.drawable.wechat_qrcode_not_exist));
                        Toast.makeText(MinaCodeActivity.this, "尚未配置查件码，无法展示查件码", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void error(ApiException ex) {
                UtilProgressDialog.stopProgressDialog();
                Toast.makeText(MinaCodeActivity.this, "获取查件码失败", Toast.LENGTH_SHORT).show();
            }
        };
        // The dialog is shown before the request is sent; both callbacks close it.
        UtilProgressDialog.startProgressDialog(MinaCodeActivity.this, null);
        doNetwork(request, callBack, handler);
    }
}
