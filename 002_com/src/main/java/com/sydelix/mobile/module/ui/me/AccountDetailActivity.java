/*
 * Shows the signed-in account's company domain, account, account type and a masked password, and
 * wires the logout row differently for two app flavours. onCreate binds the views and finds the
 * logout row. onResume fills in the values and attaches the logout handler only when a user is
 * logged in. When BuildUtils.isWlllApp holds, logout is local and immediate and bumps the
 * application's version counter. When BuildUtils.isLaiQuApp holds, a stored user id and token are
 * read first, the server logout is called, and the local session ends only after the server
 * reports success.
 */
package com.sydelix.mobile.module.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.LogoutLaiQuRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LogoutLaiQuResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bean.LaiQuUseridAndToken;
import com.sydelix.mobile.module.common.BuildUtils;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.listener.NoDoubleClickListener;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.UIFabric;
import com.sydelix.mobile.module.utils.UtilProgressDialog;
import com.sydelix.mobile.module.view.LoginActivity;

/*
 * 账户信息界面(我->账户信息)
 */
public class AccountDetailActivity extends BaseActivity {

    /**
     * Screen name passed to UIFabric on create, and the first argument of each click event logged
     * here.
     */
    private static final String UI_TAG = "账户信息";

    private LineLayout mCompanyNameView;//公司域名
    private LineLayout mAccountView;//登录账号
    private LineLayout mAccountTypeView;//账号类型
    private LineLayout mPasswordView;//登录密码

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity; it
     * is handed to doNetwork with the logout request.
     */
    private Handler handler = new Handler();
    private ModuleApplication app;

    private View configLayout;//退出登录布局

    /**
     * Stays null until LaiQuLoadOut parses the stored JSON; toLogin reads its profile in the LaiQu
     * flavour.
     */
    private LaiQuUseridAndToken laiQuUserIdAndToken;
    private String laiQuUserIdAndTokenStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        init();

        UIFabric.screenEvent(UI_TAG);//应用自动收集

        app = ModuleApplication.getInstance(this);
        initView();

        // Looked up after init and initView; drawLogin attaches the logout handler to it in
        // onResume, which runs after onCreate, so the field is already set by then.
        configLayout = findViewById(R.id.configDetailLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When nobody is logged in, the rows keep the empty right text set in initView and the
        // logout row gets no click handler.
        if (Util.isLogin(this)) {
            drawLogin();
        }
    }

    private void drawLogin() {
        mCompanyNameView.setTextRightText(app.getClient().getSession().getDomain());
        mAccountView.setTextRightText(app.getClient().getSession().getAccount());

        // A type of "PARENT" shows 主账号; any other value, e.g. "CHILD", shows 子账号.
        String accountType = Util.getUser(this).getType().equals("PARENT") ? "主账号" : "子账号";
        mAccountTypeView.setTextRightText(accountType);

        if(BuildUtils.isWlllApp(this)){
            configLayout.setOnClickListener(new View.OnClickListener() {//【退出登录】
                @Override
                public void onClick(View v) {
                    confirm("是否退出？", wlLogOutListener);
                }
            });
        }
        // This check is independent of the one above; setOnClickListener replaces any earlier
        // listener, so if both held, this handler would be the one kept.
        if(BuildUtils.isLaiQuApp(this)){
            configLayout.setOnClickListener(new View.OnClickListener() {//【退出登录】
                @Override
                public void onClick(View v) {
                    confirm("是否退出？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LaiQuLoadOut();
                        }
                    });
                }
            });
        }
    }

    private void initView() {
        mCompanyNameView = findViewById(R.id.companyname_linelayout);
        mAccountView = findViewById(R.id.account_linelayout);
        mAccountTypeView = findViewById(R.id.account_type_linelayout);
        mPasswordView = findViewById(R.id.password_linelayout);

        mCompanyNameView.setLiLtRt(R.drawable.tag_company_name_180, "公司域名", "", false);
        mAccountView.setLiLtRt(R.drawable.tag_user_name_180, "登录账号", "", false);
        mAccountTypeView.setLiLtRt(R.drawable.tag_accounttype, "账号类型", "", false);
        // The password row always shows a fixed mask; no stored password is read.
        mPasswordView.setLiLtRt(R.drawable.tag_passsword, "登录密码", "***", false);
    }

    //物流来了退出登录
    private NoDoubleClickListener wlLogOutListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            //统计
            UIFabric.onClickEvent(UI_TAG, "物流来了退出登录");

            // Ends the local session first, then broadcasts addAlias=false, bumps the shared
            // version and opens the login screen.
            app.logout();
            Intent intent = new Intent("com.sydelix.mobile.module.ui.addAlias");
            intent.putExtra("addAlias", false);

            sendBroadcast(intent);

            // E.g. a version of 5 becomes 6; MeFragment, still holding 5, sees 5 < 6 on its next
            // onResume and redraws.
            app.setVersion(app.getVersion() + 1);
            toLogin();
        }
    };

    private void LaiQuLoadOut(){
        // With no stored id/token string there is nothing to log out on the server, so the click
        // does nothing; the progress dialog has not started yet, so there is nothing to clean up.
        laiQuUserIdAndTokenStr = Util.getStringPreferences("com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr", this);
        //判断是否已经获取access-token
        if (TextUtils.isEmpty(laiQuUserIdAndTokenStr)) {
            //未获取access-token
            return;
        }
        //若已经获取access-token
        laiQuUserIdAndToken = JsonUtil.fromJson(laiQuUserIdAndTokenStr, LaiQuUseridAndToken.class);
        // A string that does not parse into LaiQuUseridAndToken gives null, and the logout stops
        // here without any message.
        if (laiQuUserIdAndToken == null) {
            return;
        }

        LogoutLaiQuRequest logoutLaiQuRequest = new LogoutLaiQuRequest();
        logoutLaiQuRequest.setLaiQuUserId(laiQuUserIdAndToken.getLaiQuUserId());
        logoutLaiQuRequest.setLaiQuToken(laiQuUserIdAndToken.getLaiQuToken());

        // Both callbacks below stop this dialog, on success and on error.
        UtilProgressDialog.startProgressDialog(this, null);

        doNetwork(logoutLaiQuRequest, new ApiCallBack<LogoutLaiQuResponse>() {

            @Override
            public void success(LogoutLaiQuResponse result) {
                UtilProgressDialog.stopProgressDialog();

                if (result != null) {
                    if (result.isSuccess()) {
                        // The user confirmed before the server call; once it succeeds the local
                        // session ends too. By then laiQuUserIdAndToken is set, which toLogin
                        // relies on.
                        UtilActivity.toLoginActivity(AccountDetailActivity.this,result);

                        // Called through onClick rather than onNoDoubleClick, so it passes through
                        // NoDoubleClickListener's own click path before the local logout and
                        // login-screen jump run.
                        lqLogoutListener.onClick(configLayout);
                    } else {
                        // A server refusal leaves the local session intact and shows the server's
                        // error message.
                        Toast.makeText(AccountDetailActivity.this, "退出失败:" + result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AccountDetailActivity.this, "退出失败:返回结果为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(ApiException e) {
                // Any ApiException is reported as a network problem, whatever its cause.
                UtilProgressDialog.stopProgressDialog();
                Toast.makeText(AccountDetailActivity.this, "检查网络！", Toast.LENGTH_SHORT).show();
            }
        },handler);

    }

    //来取退出登录
    private NoDoubleClickListener lqLogoutListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            //统计
            UIFabric.onClickEvent(UI_TAG, "来取退出登录");

            // Unlike the Wlll path, this path sends no alias broadcast and does not bump the
            // version.
            app.logout();

            toLogin();
        }
    };

    //跳转登录页，来取版本附带用户信息
    private void toLogin() {
        // In the LaiQu flavour the stored profile goes to LoginActivity under the key laiquUser;
        // this dereferences laiQuUserIdAndToken, so LaiQuLoadOut must have parsed it first.
        Intent intent = new Intent(this, LoginActivity.class);
        if(BuildUtils.isLaiQuApp(this)){
            intent.putExtra("laiquUser",laiQuUserIdAndToken.getLaiquUserProfile());
        }
        startActivity(intent);
    }

}
