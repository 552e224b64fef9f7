/*
 * A marker event with no data; only its type matters to receivers.
 */
package com.ixvoro.android.laiqu.app.event;

public class NewMessageEvent {
}
