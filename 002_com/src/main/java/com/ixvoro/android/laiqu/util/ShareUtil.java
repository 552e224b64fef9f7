/*
 * Builds a WeChat web page message from the model's URL, title and description and sends it
 * through an api object created for the configured app id. It returns false without sending when
 * WeChat is not installed, and otherwise whatever sendReq reports.
 */
package com.ixvoro.android.laiqu.util;

import android.app.Activity;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.view.ShareModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat. target 1 sends it to a chat session, any other value to the
 * timeline.
 */
public class ShareUtil {

    public static boolean share(Activity activity, int target, ShareModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.getWxAppId());
        // The user is told to install WeChat and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getWebUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = model.getTitle();
        message.description = model.getDes();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id, so replies from WeChat can be matched to this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = target == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // True means the request was handed to WeChat, not that the user finished sharing.
        return api.sendReq(req);
    }
}
