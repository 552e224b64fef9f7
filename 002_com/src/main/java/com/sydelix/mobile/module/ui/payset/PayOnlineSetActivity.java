/*
 * Shows a single image toggle that turns online payment on or off, driven by a pay configuration
 * loaded from the server. onCreate reads a stored JSON string and parses it into a user profile.
 * onResume uses that profile to request the configuration through doNetwork; a successful reply is
 * kept in payConfigInfo and sets the toggle. A click then either flips the toggle at once and
 * sends a switch request, putting the toggle back if the request fails, or, when the wallet is not
 * enabled, offers to open another activity. The toggle's drawable and the isOpen flag are always
 * set together through switchPayView.
 */
package com.sydelix.mobile.module.ui.payset;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.payment.GetPayConfigInfoReq;
import com.sydelix.logistics.mobile.protocol.request.payment.PaySwitchReq;
import com.sydelix.logistics.mobile.protocol.response.payment.GetPayConfigInfoRsp;
import com.sydelix.logistics.mobile.protocol.response.payment.PaySwitchRsp;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bean.LaiQuUseridAndToken;
import com.sydelix.mobile.module.bean.LaiquUserProfile;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/**
 * 支付设置
 */
public class PayOnlineSetActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Acts as the toggle; its drawable is the only on-screen sign of the payment state.
     */
    private ImageView switchIv;

    /**
     * Raw JSON read in onCreate under a fixed preference key; it stays empty when nothing is
     * stored.
     */
    private String laiQuUserIdAndTokenStr;

    private LaiQuUseridAndToken laiQuUserIdAndToken;
    private LaiquUserProfile laiquUserProfile;
    /**
     * Stays null until a successful config reply; onClick and switchPayConfig treat null as "not
     * loaded".
     */
    private GetPayConfigInfoRsp payConfigInfo;

    /**
     * Mirrors the state currently drawn on switchIv; onClick negates it to choose the requested
     * state.
     */
    private boolean isOpen =false;

    /**
     * Created in onCreate and passed to every doNetwork call.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_online_set);
        Title.setBack(this);
        Title.setTitle(this,"\u5728\u7ebf\u652f\u4ed8");
        switchIv =findViewById(R.id.pay_online_set_switch_iv);
        switchIv.setOnClickListener(this);
        handler = new Handler();
        // With no stored string the profile stays null, so no config is requested and every click
        // shows the warning dialog.
        laiQuUserIdAndTokenStr= Util.getStringPreferences( "com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr", this );
        if( !TextUtils.isEmpty( laiQuUserIdAndTokenStr ) ){
            laiQuUserIdAndToken= JsonUtil.fromJson( laiQuUserIdAndTokenStr, LaiQuUseridAndToken.class );
            // fromJson may return null, so the profile is read only after this check.
            if (null != laiQuUserIdAndToken) {
                laiquUserProfile = laiQuUserIdAndToken.getLaiquUserProfile();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from the wallet activity, so the
        // toggle follows the server state.
        getPayConfigInfo();
    }

    /**
     * 获取在线支付配置
     */
    private void getPayConfigInfo(){
        // Without a profile nothing is sent and no progress dialog is started.
        if( null == laiquUserProfile ){
            return;
        }
        GetPayConfigInfoReq req=new GetPayConfigInfoReq();
        req.setPartner("LQ");
        req.setLqToken( laiquUserProfile.getLaiQuToken() );
        req.setLqSiteCode( laiquUserProfile.getServiceSiteCode() );
        ApiCallBack<GetPayConfigInfoRsp> callBack = new ApiCallBack<GetPayConfigInfoRsp>() {
            @Override
            public void success(GetPayConfigInfoRsp rsp) {
                // Each callback branch stops the progress dialog started before doNetwork.
                UtilProgressDialog.stopProgressDialog();
                if(null == rsp ){
                    // A null or failed reply opens a dialog whose only button closes the activity.
                    showWarnDialog("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff1a\u8fd4\u56de\u4e3a\u7a7a");
                }else if( !rsp.isSuccess() ){
                    showWarnDialog( rsp.getErrorMsg() );
                }else{
                    UtilActivity.toLoginActivity( PayOnlineSetActivity.this, rsp);
                    payConfigInfo = rsp;
                    // The initial toggle state comes from the server, not from a local value.
                    switchPayView(payConfigInfo.isPaySwitch());
                }
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                showWarnDialog("\u83b7\u53d6\u6570\u636e\u53d1\u751f\u5f02\u5e38");
            }
        };
        UtilProgressDialog.startProgressDialog( this, null );
        doNetwork( req, callBack, handler );
    }

    /**
     * 展示关闭的弹窗
     * @param warnMsg
     */
    private void showWarnDialog( String warnMsg ){

        // The dialog cannot be cancelled and its single button finishes the activity, so every
        // warning ends this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(PayOnlineSetActivity.this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage(warnMsg);
        builder.setPositiveButton("\u5173\u95ed", new DialogInterface.OnClickListener(){

            @Override
            public void onClick( DialogInterface dialog, int which) {
                PayOnlineSetActivity.this.finish();
            };
        });
        builder.setCancelable(false);
        builder.show();
    }


    @Override
    public void onClick(View view) {
        // The config is null if the profile was missing, the load failed, or the reply has not
        // arrived yet.
        if( null  ==  payConfigInfo ){
            showWarnDialog("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\uff01");
            return;
        }
        if( payConfigInfo.isLqWalletEnable()) {
            // Example: isOpen true gives paySwitch false; the view shows off before the server
            // answers, and switchPayConfig restores on if the request fails.
            boolean paySwitch = !isOpen;
            switchPayView(paySwitch);
            switchPayConfig(paySwitch);
        }else{
            // While the dialog is open the toggle shows on; only cancelling or a failed launch
            // sets it back to off.
            switchPayView(true);
            AlertDialog.Builder builder2 = new AlertDialog.Builder(PayOnlineSetActivity.this);
            builder2.setTitle("\u5c1a\u672a\u5f00\u901a\u6765\u53d6\u94b1\u5305");
            builder2.setMessage("\u8bf7\u524d\u5f80\u3010\u6211\u7684-\u6765\u53d6\u94b1\u5305\u3011\u8fdb\u884c\u5f00\u901a");
            builder2.setPositiveButton("\u7acb\u5373\u5f00\u901a",  new AlertDialog.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent();
                        // The target is named by a class string; if no such activity exists,
                        // startActivity throws and the catch block below resets the view.
                        intent.setClassName(PayOnlineSetActivity.this,"com.ixvoro.android.laiqu.ui.wallet.openwallet.OpenWalletActivity");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        switchPayView(false);
                        ToastUtils.showLongToast(PayOnlineSetActivity.this, "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u524d\u5f80\u6765\u53d6\u94b1\u5305\u8fdb\u884c\u5f00\u901a");
                    }
                }
            });
            builder2.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switchPayView(false);
                }
            });
            // Being non-cancelable forces one of the two buttons to run, so the toggle never stays
            // on by mistake.
            builder2.setCancelable(false);
            builder2.show();

        }
    }

    /**
     * 修改在线支付的开启关闭
     * @param paySwitch
     */
    private void switchPayConfig( final boolean paySwitch ){
        if(null == payConfigInfo ){
            return;
        }
        // Turning on needs the wallet; turning off is sent whatever the wallet state.
        if( paySwitch && !payConfigInfo.isLqWalletEnable() ){
            ToastUtils.showLongToast( this, "\u5c1a\u672a\u5f00\u901a\u6765\u53d6\u94b1\u5305\uff0c\u8bf7\u5148\u524d\u5f80\u6765\u53d6\u3010\u6211\u7684-\u6765\u53d6\u94b1\u5305\u3011\u8fdb\u884c\u5f00\u901a\uff01" );
            return;
        }
        PaySwitchReq req= new PaySwitchReq();
        req.setPaySwitch( paySwitch );
        // The machine code from the loaded config tells the server which setting to change.
        req.setRefMachineCode(payConfigInfo.getRefMachineCode());
        ApiCallBack<PaySwitchRsp> callBack = new ApiCallBack<PaySwitchRsp>() {
            @Override
            public void success(PaySwitchRsp rsp) {
                UtilProgressDialog.stopProgressDialog();
                if(null == rsp ){
                    // Restores the state from before the click, for example a click that showed on
                    // with paySwitch true goes back to off.
                    switchPayView(!paySwitch);
                    ToastUtils.showShortToast(  PayOnlineSetActivity.this, "\u8bf7\u6c42\u5931\u8d25:\u8fd4\u56de\u4e3a\u7a7a");
                }else if( !rsp.isSuccess() ){
                    switchPayView(!paySwitch);
                    ToastUtils.showShortToast( PayOnlineSetActivity.this, "\u8bf7\u6c42\u5931\u8d25:"+rsp.getErrorMsg() );
                }else{
                    UtilActivity.toLoginActivity( PayOnlineSetActivity.this, rsp);
                    // Confirms the state that onClick already showed.
                    switchPayView(paySwitch);
                }
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // A transport error also undoes the change shown by onClick before the message is
                // shown.
                switchPayView(!paySwitch);
                if( null == e ){
                    ToastUtils.showShortToast( PayOnlineSetActivity.this, "\u8bf7\u6c42\u5931\u8d25:\u5f02\u5e38\u4e3a\u7a7a");
                }else{
                    ToastUtils.showLongToast( PayOnlineSetActivity.this, "\u8bf7\u6c42\u5931\u8d25:"+e.getErrMsg() );
                }
            }
        };
        UtilProgressDialog.startProgressDialog( this, null );
        doNetwork( req, callBack, handler );
    }


    /**
     * The only place that writes isOpen; true selects the checked drawable and false the unchecked
     * one.
     */
    private void switchPayView( boolean isOpen1){
        isOpen =isOpen1;
        int  resId=R.drawable.icon_setting_checked;
        if( !isOpen){
            resId=R.drawable.icon_setting_uncheck;
        }
        switchIv.setImageResource(resId);
    }
}
