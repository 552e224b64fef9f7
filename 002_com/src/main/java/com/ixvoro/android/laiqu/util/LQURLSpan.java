/*
 * A link span that passes its URL to the in-app web page route instead of the default handler. It
 * drops taps that KeyboardUtil reports as too fast and can draw without an underline.
 */
package com.ixvoro.android.laiqu.util;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.route.Router;

public class LQURLSpan extends URLSpan {

    private boolean useUnderLine = true;

    public LQURLSpan(String url) {
        super(url);

    }

    /**
     * Returns this for chaining after construction; the flag takes effect through updateDrawState.
     */
    public LQURLSpan setUseUnderLine(boolean underLine) {
        useUnderLine = underLine;
        return this;
    }

    @Override
    public void onClick(View widget) {
        if (KeyboardUtil.isFastClick()) {
            return;
        }

        Router.build("/web/BestWebActivity")
            .withString("url", getURL())
            .navigate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Applied after the parent's styling so this underline choice overrides the default one.
        super.updateDrawState(ds);
        ds.setUnderlineText(useUnderLine);
    }
}
