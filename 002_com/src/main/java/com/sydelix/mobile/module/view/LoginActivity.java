/*
 * Builds the login request from a LaiquUserProfile: the id, token and site code it was handed are
 * passed through untouched, while domain, account and password come from the three fields. On a
 * successful answer that carries a user, loggedIn stores the user, the login flag and the client
 * token, saves the edited profile as JSON, raises the application's version counter and closes the
 * screen. Failures only show a toast and keep the fields for another try.
 */
package com.sydelix.mobile.module.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.LoginLaiQuRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LoginLaiQuResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.app.NetConfig;
import com.sydelix.mobile.module.bean.LaiQuUseridAndToken;
import com.sydelix.mobile.module.bean.LaiquUserProfile;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/**
 * Login of the module (loginLaiQu.do): the company domain, account and password, filled in from
 * the host app's profile (extra "laiquUser") when one is handed over. On success the user and the
 * session are kept, and the profile under "com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr",
 * which the account, online-pay and price-list screens read.
 */
public class LoginActivity extends BaseActivity {

    public static final String EXTRA_LAIQU_USER = "laiquUser";
    public static final String PREF_LAIQU_USER = "com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr";

    private EditText mDomainEt;
    private EditText mUserNameEt;
    private EditText mPasswordEt;
    /**
     * The profile the request is built from; login writes the fields back into it, so the saved
     * profile holds the values actually used to log in.
     */
    private LaiquUserProfile profile;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_login);
        init();
        Title.setBack(this);
        Title.setTitle(this, "登录");
        mDomainEt = findViewById(R.id.login_domain_et);
        mUserNameEt = findViewById(R.id.login_username_et);
        mPasswordEt = findViewById(R.id.login_password_et);
        profile = (LaiquUserProfile) getIntent().getSerializableExtra(EXTRA_LAIQU_USER);
        // Without a handed-over profile a new empty one is used, so login always has a profile to
        // write into.
        if (profile == null) {
            profile = new LaiquUserProfile();
        }
        mDomainEt.setText(profile.getSpDomain());
        mUserNameEt.setText(profile.getSpUserName());
        mPasswordEt.setText(profile.getSpPassword());
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        profile.setSpDomain(mDomainEt.getText().toString().trim());
        profile.setSpUserName(mUserNameEt.getText().toString().trim());
        // The password is not trimmed: spaces typed in it are sent as part of it.
        profile.setSpPassword(mPasswordEt.getText().toString());
        LoginLaiQuRequest request = new LoginLaiQuRequest();
        request.setLaiQuUserId(profile.getLaiQuUserId());
        request.setLaiQuToken(profile.getLaiQuToken());
        request.setServiceSiteCode(profile.getServiceSiteCode());
        request.setSpDomain(profile.getSpDomain());
        request.setSpUserName(profile.getSpUserName());
        request.setSpPassword(profile.getSpPassword());
        // Sent as a bind request, with the handed-over id and token alongside the typed account.
        request.setIsBindRequest(true);
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, new ApiCallBack<LoginLaiQuResponse>() {
            @Override
            public void success(LoginLaiQuResponse result) {
                UtilProgressDialog.stopProgressDialog();
                // A successful status without a user is handled as a failure, so loggedIn is never
                // given null.
                if (!result.isSuccess() || result.getUser() == null) {
                    Toast.makeText(LoginActivity.this, "登录失败:" + result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                loggedIn(result.getUser());
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // Every ApiException gets the same network message; the exception's own text is
                // not shown.
                Toast.makeText(LoginActivity.this, "检查网络！", Toast.LENGTH_SHORT).show();
            }
        }, handler);
    }

    private void loggedIn(User user) {
        ModuleApplication app = ModuleApplication.getInstance(this);
        // The user is stored first, then the login flag, then the client's token is set from that
        // user and the header from NetConfig.
        Util.setUser(this, user);
        Util.setLaiquLogin(this);
        app.getClient().setToken(user, NetConfig.getHeader(this));
        LaiQuUseridAndToken laiQuUser = new LaiQuUseridAndToken();
        // The id and token saved are the ones from the profile, not values from the server's
        // answer.
        laiQuUser.setLaiQuUserId(profile.getLaiQuUserId());
        laiQuUser.setLaiQuToken(profile.getLaiQuToken());
        laiQuUser.setLaiquUserProfile(profile);
        Util.savePreferences(PREF_LAIQU_USER, JsonUtil.toJson(laiQuUser), this);
        // The application's version counter goes up by one on each successful login.
        app.setVersion(app.getVersion() + 1);
        finish();
    }
}
