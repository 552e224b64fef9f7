/*
 * Chat message of type "background" that has no title, link or share form; MessageEvent deletes
 * such messages after notifying its observers.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;

import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class BackgroundMessage extends ChatMessage {
    public BackgroundMessage(TIMMessage timMessage) {
        type = "background";
        message = timMessage;
    }

    @Override
    protected WXMediaMessage toWxMediaMessage(Context context, int idx) {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected String getLink(int idx) {
        return null;
    }
}
