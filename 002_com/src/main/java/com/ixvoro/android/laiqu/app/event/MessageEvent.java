/*
 * An immutable event carrying a message text and a flag that says whether it should be shown, both
 * fixed in the constructor.
 */
package com.ixvoro.android.laiqu.app.event;

public class MessageEvent {
    private final String message;
    private final boolean show;

    public MessageEvent(String message, boolean show) {
        this.message = message;
        this.show = show;
    }

    public String getMessage() {
        return message;
    }

    public boolean shouldShow() {
        return show;
    }
}
