/*
 * Shows a screen where the user enters a code for binding a range of quick slips, either by
 * typing, by voice input through BaiduService, or by scanning it with
 * ZxingCaptureShoppingCodeActivity, and then sends it to the server. Voice and scan only fill the
 * edit field. Sending happens through submit, which the OK button and the keyboard's Done or Enter
 * key both call. submit wraps the text in a BindStampRangeRequest, shows a progress dialog and
 * hands the request to doNetwork. Its callback closes the dialog and reports the result's status,
 * and only on status 1 does it tell the optional refresh listener. Camera permission is requested
 * with code 10001, which onRequestPermissionsResult answers by opening the scanner, and the
 * scanned text comes back through onActivityResult.
 */
package com.sydelix.mobile.module.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.stamp.BindStampRangeRequest;
import com.sydelix.logistics.mobile.protocol.response.stamp.BindStampRangeResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.UIFabric;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

public class ShoppingCodeAddFragment extends BaseFragment {

    /**
     * Label passed to UIFabric for both the screen event and each click event on this screen.
     */
    private static final String UI_TAG = "新增快单";

    /**
     * Request code that the scanner is started with; onActivityResult ignores results that do not
     * carry it.
     */
    private static final int SHOPPING_CODE_REQUEST = 1;
    private EditText mSearchEdit;
    private ImageView mShoppingCodeVoiceImage;
    private ImageView mSearchImage;
    private TextView mOkButton;
    /**
     * Handler created with the fragment and handed to doNetwork with every request.
     */
    private Handler handler = new Handler();

    /**
     * The listener is optional; when none is set, a successful bind only shows a toast.
     */
    public void setOnRefreshShoppingCodeListener(onRefreshShoppingCodeListener mOnRefreshShoppingCodeListener) {
        this.mOnRefreshShoppingCodeListener = mOnRefreshShoppingCodeListener;
    }

    private onRefreshShoppingCodeListener mOnRefreshShoppingCodeListener;

    /**
     * Callback through which the host learns that a new range was bound, so it can reload its
     * list.
     */
    interface onRefreshShoppingCodeListener {
        void refreshShoppingCodeListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_code_add, container, false);
        // initView must run before initEvents, because the listeners are attached to the view
        // fields that initView assigns.
        initView(view);
        initEvents();

        UIFabric.screenEvent(UI_TAG);

        return view;
    }

    private void initView(View view) {
        mShoppingCodeVoiceImage = view.findViewById(R.id.shopping_code_voice_image);
        mSearchEdit = view.findViewById(R.id.search_edit);
        mSearchImage = view.findViewById(R.id.search_image);
        mOkButton = view.findViewById(R.id.ok_button);
    }

    private void initEvents() {
        mShoppingCodeVoiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFabric.onClickEvent(UI_TAG, "语音输入");
                // With record-audio permission the click starts speech input; otherwise it only
                // asks for the permission through PermissionUtils.
                if (PermissionUtils.checkSelfRecordAudio(getActivity())) {
                    onBDSpeech(getActivity());
                } else {
                    PermissionUtils.requestRecordAudio(getActivity());
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME Done action and a hardware Enter key submit, and returning true
                // consumes the event so the IME does not act on it as well.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //点击搜索要进行的操作
                    String keyWord = mSearchEdit.getText().toString().trim();
                    // Blank or whitespace-only input shows the prompt and sends nothing; submit
                    // repeats this check for the OK button path.
                    if (StringUtil.isEmpty(keyWord)) {
                        Toast.makeText(getActivity(),"请输入12位快单号段绑定码", Toast.LENGTH_SHORT).show();
                        return true;
                    }else {
                        submit();
                    }
                    return true;
                }
                return false;
            }
        });
        mSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UIFabric.onClickEvent(UI_TAG, "扫描");
                // Without camera permission, this click only asks for it, with the request code that
                // onRequestPermissionsResult answers by opening the scanner once granted.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10001);
                } else {
                    Intent intent = new Intent(getActivity(), ZxingCaptureShoppingCodeActivity.class);
                    startActivityForResult(intent, SHOPPING_CODE_REQUEST);
                }
            }
        });
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFabric.onClickEvent(UI_TAG, "确认");
                submit();
            }
        });
    }

    /**
     * Reads the trimmed field text, builds the request and starts the network call; the callback
     * below decides what the user sees.
     */
    private void submit() {
        String searchKey = mSearchEdit.getText().toString().trim();
        // An empty key returns before the progress dialog is shown, so no dialog is left open.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(getActivity(), "请输入12位快单号段绑定码", Toast.LENGTH_SHORT).show();
            return;
        }
        BindStampRangeRequest request = new BindStampRangeRequest();
        request.setKey(searchKey);
        // Every branch of both callback methods first stops the progress dialog that was started
        // just before doNetwork.
        ApiCallBack apiCallBack = new ApiCallBack<BindStampRangeResponse>() {

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // A null exception gets its own message, so that getErrMsg is never called on
                // null.
                if (e == null) {
                    Toast.makeText(getActivity(), "操作异常:异常为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), "操作异常:" + e.getErrMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(BindStampRangeResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    Toast.makeText(getActivity(), "新增快单号段失败:返回结果为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When the server reports failure, its error message is appended to the toast.
                if (!response.isSuccess()) {
                    Toast.makeText(getActivity(), "新增快单号段失败:" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every successful response passes through UtilActivity.toLoginActivity before its
                // range data is looked at.
                UtilActivity.toLoginActivity(getActivity(), response);
                StampRangeVO mStampRangeVO = response.getStampRangeVO();
                if (mStampRangeVO == null) {
                    Toast.makeText(getActivity(), "新增快单号段失败，返回为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Status 0 reports the code as awaiting review, 1 reports success and notifies the
                // listener, and -1 reports the code as unusable; any other value shows nothing.
                int status = mStampRangeVO.getStatus();
                if (status == 0) {
                    Toast.makeText(getActivity(), "该绑定码待审核", Toast.LENGTH_SHORT).show();
                } else if (status == 1) {
                    Toast.makeText(getActivity(), "新增快单号段成功", Toast.LENGTH_SHORT).show();
                    if (mOnRefreshShoppingCodeListener != null) {
                        mOnRefreshShoppingCodeListener.refreshShoppingCodeListener();
                    }
                } else if (status == -1) {
                    Toast.makeText(getActivity(), "该绑定码不可用", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The dialog is started before the request is sent, so that the callback's
        // stopProgressDialog has one to close.
        UtilProgressDialog.startProgressDialog(getActivity(), null);
        doNetwork(request, apiCallBack, handler);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A result with request code 10001 opens the scanner only when the camera was granted.
        if (requestCode == 10001 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), ZxingCaptureShoppingCodeActivity.class);
            startActivityForResult(intent, SHOPPING_CODE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan or another request code leaves the field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SHOPPING_CODE_REQUEST) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();

            // The scanner returns its text under the extra key "resultString"; it replaces the
            // field but is not submitted, so the user still has to confirm.
            String scanResult = bundle.getString("resultString");
            mSearchEdit.setText(scanResult);
        }
    }

    private void onBDSpeech(Activity mActivity) {
        BaiduService.speech(mActivity, new BaiduService.OnSpeechListener() {
            @Override
            public void onResult(String result) {
                // An empty speech result leaves whatever was typed in place.
                if (!TextUtils.isEmpty(result)) {
                    mSearchEdit.setText(result);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
