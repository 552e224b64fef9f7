/*
 * Receives callbacks that the WeChat SDK sends to this activity and turns them into app actions.
 * onCreate builds the SDK API object from the configured app id and hands it the launching intent,
 * and onNewIntent does the same for later intents. The SDK then calls onResp: authorization
 * results are posted on RxBus as a WechatAuthEvent carrying the code, and mini-program results are
 * logged. Each response ends with the activity finishing.
 */
package com.ixvoro.android.laiqu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.android.discovery.util.WxRespHandler;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    String tag = "WXEntryActivity";
    Context context = this;
    IWXAPI wxApi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an app id no API object is made, so wxApi stays null and onNewIntent ignores
        // later intents.
        if (!TextUtils.isEmpty(AppConfig.getWxAppId())) {
            try {
                wxApi = WXAPIFactory.createWXAPI(context, AppConfig.getWxAppId());
                wxApi.handleIntent(getIntent(), this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        AppLog.log(tag, JsonUtils.toJson(resp));
        if (resp.getType() == (ConstantsAPI.COMMAND_SENDAUTH)) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = "";
            // A refused or failed authorization shows a toast and calls finish(). finish() does
            // not return from this method, so the event below is still posted, with code left as
            // the empty string.
            if (authResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtil.show("用户未同意授权");
                finish();
            } else {
                code = authResp.code;
            }
            RxBus.getInstance().post(new AppEvents.WechatAuthEvent(code));
        }

        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//小程序回调
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
            AppLog.log(tag, extraData);
        }

        // Every response, whatever its type, is also offered to WxRespHandler, and the activity
        // finishes whichever boolean comes back.
        if (WxRespHandler.handle(resp)) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handled.
        setIntent(intent);
        if (wxApi != null) {
            try {
                wxApi.handleIntent(intent, this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
