/*
 * Maps a received IM message to the matching ChatMessage subclass. Messages with more than one
 * element become composite; a single element is dispatched on its element type. A custom element
 * is decoded as UTF-8 JSON, and its Type field picks the class. Unknown element types, unknown
 * Type values and unparsable JSON all return null.
 */
package com.ixvoro.android.discovery.model;

import android.util.Log;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {

    public static ChatMessage createMessage(TIMMessage msg) {
        if (msg.getElementCount() > 1) {
            return new CompositeMessage(msg);
        }

        // Here the first element decides the class; a lone location element is also treated as
        // composite.
        TIMElem elem = msg.getElement(0);
        switch (elem.getType()) {
            case Text:
                return new TextMessage(msg);
            case Image:
                return new ImageMessage(msg);
            case Location:
                return new CompositeMessage(msg);
            case GroupTips:
                return new GroupTipsMessage(msg);
            case Custom:
                return parseCustomMessage(msg);
            default:
                return null;
        }
    }

    private static ChatMessage parseCustomMessage(TIMMessage msg) {
        TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
        try {
            // A missing Type key or malformed JSON throws JSONException, which is logged, and the
            // method then returns null.
            String data = new String(elem.getData(), "UTF-8");
            JSONObject json = new JSONObject(data);
            switch (json.getString("Type")) {
                case "article":
                    return new ArticleMessage(msg);
                case "menu":
                    return new SystemMessage(msg);
                case "background":
                    return new BackgroundMessage(msg);
                default:
                    break;
            }
        } catch (IOException | JSONException e) {
            Log.e("MessageFactory", "parse json error");
        }
        return null;
    }
}
