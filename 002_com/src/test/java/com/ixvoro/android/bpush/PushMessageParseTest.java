/*
 * Builds an intent whose "body" extra carries a push payload as JSON and checks how MessageParser
 * maps it onto a CommonMessage. The payload nests a second JSON document, as a string, inside its
 * extra map.
 */
package com.ixvoro.android.bpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvoro.android.bpush.entity.CommonMessage;
import com.ixvoro.android.bpush.util.MessageParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageParseTest {

    @Test
    public void umengIntentBecomesNotificationWithServerMessageId() {
        Intent intent = new Intent();
        // The outer msg_id becomes platformMsgId, and the nested document's msgId and
        // sendTimeStamp become messageId and bestCustomData; play_sound arrives as the string
        // "true".
        intent.putExtra("body", "{\"msg_id\":\"u-1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"到件通知\",\"text\":\"您有新包裹\",\"play_sound\":\"true\"},"
                + "\"extra\":{\"best.notification.extra\":\"{\\\"msgId\\\":\\\"m-42\\\",\\\"sendTimeStamp\\\":1700000000000}\",\"k\":\"v\"}}");

        CommonMessage message = MessageParser.parseMessage(intent);

        assertTrue(message.isNotification());
        assertEquals("到件通知", message.toNotificationMessage().title);
        assertEquals("您有新包裹", message.toNotificationMessage().content);
        assertTrue(message.toNotificationMessage().sound);
        assertEquals("u-1", message.platformMsgId);
        assertEquals("m-42", message.messageId);
        assertEquals(1700000000000L, message.bestCustomData.sendTimeStamp);
        assertEquals("v", message.extra.get("k"));
        // The nested entry is taken out of extra once parsed, while ordinary keys such as "k"
        // stay.
        assertTrue(!message.extra.containsKey(CommonMessage.BEST_EXTRA));
    }
}
