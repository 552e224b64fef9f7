/*
 * Subscribes to WechatAuthEvent on the RxBus singleton. It then builds an authorization response
 * the way the WeChat SDK delivers one: a SendAuth.Resp written into a Bundle and sent by
 * MMessageActV2 to this app's WXEntryActivity. Robolectric records the started intent instead of
 * launching it, so the test builds the activity from that intent. It checks that the code reached
 * the subscriber exactly once and that the activity finished itself.
 */
package com.ixvoro.android.laiqu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * WeChat hands its result to the entry screen through the SDK; the screen posts the authorization
 * code to the screens waiting for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void authorizationResultReachesWaitingScreens() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> codes = new ArrayList<>();
        // The subscription must exist before the activity is built, because the event is posted
        // while the activity is being set up.
        Disposable subscription = RxBus.getInstance().toObservable(AppEvents.WechatAuthEvent.class)
                .subscribe(event -> codes.add(event.getCode()));

        SendAuth.Resp resp = new SendAuth.Resp();
        // In the SDK's response model an errCode of 0 means success.
        resp.errCode = 0;
        resp.code = "auth-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The intent carries the bundle and content that MMessageActV2 put together, so the
        // activity reads the response through the real SDK path.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        // Disposed before asserting, so the subscription on the shared bus does not outlive this
        // test.
        subscription.dispose();

        // An exact list, so a duplicate post or a missing post both fail.
        assertEquals(List.of("auth-code-1"), codes);
        assertTrue(entry.isFinishing());
    }
}
