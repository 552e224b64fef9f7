/*
 * Maps touch coordinates to a text offset and reacts only to ClickableSpans: a down on a span
 * selects its range, and an up on it calls onClick. Every other touch returns false, so the
 * TextView's own click and long-press handling goes on. One lazily made instance is shared by
 * every TextView.
 */
package com.ixvoro.android.discovery.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Taps on a ClickableSpan of the text go to the span; every other touch is left to the view, so
 * clicks and long presses on the rest of the text still work.
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Removes padding and adds scroll so x and y are in layout coordinates; for example, a
            // tap at 40px with 16px left padding and no scroll lands at x 24.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            android.text.Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                // When spans overlap, only the first span at the offset gets the event.
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    return true;
                }
            }
            // A touch that misses every span clears any highlight left by an earlier down.
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
