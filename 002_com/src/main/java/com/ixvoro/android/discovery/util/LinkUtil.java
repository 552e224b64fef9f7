/*
 * Finds web addresses in a TextView's current text and swaps each recognized span for a clickable
 * one that passes the URL to a listener.
 */
package com.ixvoro.android.discovery.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the web links in a TextView's text report taps to a listener instead of opening a browser.
 */
public final class LinkUtil {

    public interface LinkListener {
        void onLinkClick(String link);
    }

    private LinkUtil() {
    }

    public static void setOnLinkClickListener(TextView textView, final LinkListener listener) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        // Each URLSpan's range is read before the span is removed, and the replacement covers the
        // same range; the old span is kept only to read its URL on a tap.
        for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener, a tap does nothing.
                    if (listener != null) {
                        listener.onLinkClick(span.getURL());
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This works on the text as it is when called; a later setText drops these spans.
        textView.setText(spannable);
    }
}
