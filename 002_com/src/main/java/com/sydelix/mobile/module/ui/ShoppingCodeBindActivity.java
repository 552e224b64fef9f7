/*
 * Binds a delivery code to the ShippingRequest that arrives in the intent extra "shippingRequest".
 * The user types or dictates the code, then sends it with the keyboard's Send or Enter key or with
 * the search icon. Both paths call bindShoppingCode, which posts a BindDeliveryCodeRequest through
 * doNetwork behind a progress dialog. On success the callback raises the application's version,
 * stores the order id when there is one, sets the post-form flag and finishes the activity. Every
 * failure reopens the soft keyboard so the user can try again. onResume reads the intent again and
 * wires up the clear icon, which is shown only while the field has text.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.BindDeliveryCodeRequest;
import com.sydelix.logistics.mobile.protocol.response.order.BindDeliveryCodeResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The handler is built with this activity as its Handler.Callback; handleMessage returns false, so
 * it handles no messages itself.
 */
public class ShoppingCodeBindActivity extends BaseActivity implements Handler.Callback {
    private ImageView mShoppingCodeVoiceImage;
    private EditText mEditText;
    private ImageView mImageView;

    private TextView mDescribeText;

    private ModuleApplication app;

    private ShippingRequest shippingRequest;

    private SharedPreferences mSharedPreferences;

    /**
     * The last text submitted; each search or icon click overwrites it.
     */
    private String keywords;
    private Handler handler = new Handler(this);
    /**
     * Time of the last Send or Enter search, in milliseconds, or null before the first one; it is
     * used to drop repeats that come within one second.
     */
    private Long lastSearchTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_code_bind);
        // mCleanImage must be assigned here, before onResume attaches its listeners to it.
        initView();
        app = ModuleApplication.getInstance(this);

        init();
        mShoppingCodeVoiceImage = findViewById(R.id.shopping_code_voice_image);
        mEditText = findViewById(R.id.search_edit);
        mImageView = findViewById(R.id.search_image);
        mDescribeText = findViewById(R.id.describe_text);

        mEditText.requestFocus();
        // 解决录入查询关键字，只会出现英文键盘，不会出现数字键盘
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Unlike the add fragment, this field reacts to IME_ACTION_SEND, not Done.
                if (actionId == EditorInfo.IME_ACTION_SEND || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //点击搜索要进行的操作
                    if (lastSearchTime != null && (System.currentTimeMillis() - lastSearchTime) < 1000) {
                        return true;
                    }

                    lastSearchTime = System.currentTimeMillis();

                    keywords = mEditText.getText().toString().trim();
                    if (StringUtil.isEmpty(keywords)) {
                        Toast.makeText(ShoppingCodeBindActivity.this, "请输入关键字搜索", Toast.LENGTH_SHORT).show();
                    } else {
                        bindShoppingCode(keywords);
                    }
                    return true;
                }
                return false;
            }
        });
        // The icon path has no one-second guard, so quick taps can each send a request.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywords = mEditText.getText().toString().trim();
                if (StringUtil.isEmpty(keywords)) {
                    Toast.makeText(ShoppingCodeBindActivity.this, "请输入百世快单", Toast.LENGTH_SHORT).show();
                } else {
                    bindShoppingCode(keywords);
                }
            }
        });

        mSharedPreferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);

        mShoppingCodeVoiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.checkSelfRecordAudio(ShoppingCodeBindActivity.this)) {
                    onBDSpeech(ShoppingCodeBindActivity.this);
                } else {
                    PermissionUtils.requestRecordAudio(ShoppingCodeBindActivity.this);
                }
            }
        });

    }

    /**
     * The order id is set only when an intent supplied a ShippingRequest; without one, the request
     * carries just the delivery code.
     */
    private void bindShoppingCode(String keywords) {
        BindDeliveryCodeRequest request = new BindDeliveryCodeRequest();
        if (shippingRequest != null) {
            request.setId(shippingRequest.getId());
        }
        request.setDeliveryCode(keywords);
        // Each failure branch stops the dialog, shows a toast and calls auto_keyboard; only a full
        // success closes the activity.
        ApiCallBack<BindDeliveryCodeResponse> apiCallBack = new ApiCallBack<BindDeliveryCodeResponse>() {
            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                if (e == null) {
                    Toast.makeText(ShoppingCodeBindActivity.this, "获取数据失败:异常为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShoppingCodeBindActivity.this, "获取数据失败-调用异常:" + e.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
                auto_keyboard();
            }

            @Override
            public void success(BindDeliveryCodeResponse response) {
                UtilProgressDialog.stopProgressDialog();

                if (response == null) {
                    Toast.makeText(ShoppingCodeBindActivity.this, "获取数据失败：结果为空", Toast.LENGTH_SHORT).show();
                    auto_keyboard();
                    return;
                }

                if (!response.isSuccess()) {
                    Toast.makeText(ShoppingCodeBindActivity.this, "百世快单绑定失败" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    auto_keyboard();
                    return;
                }
                // Every successful response passes through UtilActivity.toLoginActivity before the
                // bind is recorded.
                UtilActivity.toLoginActivity(ShoppingCodeBindActivity.this, response);

                // 绑定百世快单成功
                app.setVersion(app.getVersion() + 1);
                // The toast shows the receiver's name and the returned delivery code only when the
                // order id is known; otherwise a generic success message appears.
                if (shippingRequest != null && shippingRequest.getId() != null) {
                    app.setId(shippingRequest.getId());
                    Toast.makeText(ShoppingCodeBindActivity.this, "收件人姓名为【" + shippingRequest.getReceiverMan() + "】的订单已经成功绑定百世快单【" + response.getDeliveryCode() + "】", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShoppingCodeBindActivity.this, "订单已经成功绑定百世快单", Toast.LENGTH_SHORT).show();
                }
                app.setPostForm(true);
                ShoppingCodeBindActivity.this.finish();
            }
        };

        // Started before the request is sent, so that each callback branch has a dialog to stop.
        UtilProgressDialog.startProgressDialog(this, null);
        this.doNetwork(request, apiCallBack, handler);
    }

    /**
     * Focuses the field and, after a 200 ms delay on a Timer's thread, asks InputMethodManager to
     * show the soft keyboard for it; each call creates a new Timer.
     */
    private void auto_keyboard() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The extra is read again on every resume; when it is absent, shippingRequest is null and
        // bindShoppingCode sends no id.
        shippingRequest = (ShippingRequest) intent.getSerializableExtra("shippingRequest");
        mDescribeText.setText("温馨提示：\n输入【百世快单】，绑定百世快单");

        // 当key不为空时，再允许点击一键清除按钮
        auto_keyboard();
        // The clear icon is visible only while the field holds text, and it is checked after each
        // change.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    mCleanImage.setVisibility(View.GONE);
                } else {
                    mCleanImage.setVisibility(View.VISIBLE);
                }
            }
        });

        // Emptying the field triggers the watcher above, which hides the clear icon again.
        mCleanImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private ImageView mCleanImage;

    private void initView() {
        mCleanImage = findViewById(R.id.clean_image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For results under code 10001, speech input starts only when PermissionUtils finds every
        // listed permission held; otherwise the denial is reported with the record-audio
        // permission text.
        if (requestCode == 10001) {
            if (PermissionUtils.hasPermissions(ShoppingCodeBindActivity.this, permissions)) {
                onBDSpeech(ShoppingCodeBindActivity.this);
            } else {
                // Permission has denied
                deniedPermissionWithoutPermission(getResources().getString(R.string.permission_record_audio), false);
            }
        }
    }

    private void onBDSpeech(Activity mActivity) {
        BaiduService.speech(mActivity, new BaiduService.OnSpeechListener() {
            @Override
            public void onResult(String result) {
                // An empty speech result keeps the current field text.
                if (!TextUtils.isEmpty(result)) {
                    mEditText.setText(result);
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
