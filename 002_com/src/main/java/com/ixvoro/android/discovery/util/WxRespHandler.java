/*
 * Routes one WeChat SDK response. A send-message response goes to the ShareResultEvent singleton
 * and yields true, so the caller knows it was handled; any other type, or null, yields false.
 */
package com.ixvoro.android.discovery.util;

import com.ixvoro.android.discovery.event.ShareResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Takes WeChat responses from the app's WeChat entry activity. Share results are passed to
 * ShareResultEvent; returns true when the response was one.
 */
public final class WxRespHandler {

    private WxRespHandler() {
    }

    public static boolean handle(BaseResp resp) {
        if (resp instanceof SendMessageToWX.Resp) {
            ShareResultEvent.getInstance().onShareResult((SendMessageToWX.Resp) resp);
            return true;
        }
        return false;
    }
}
