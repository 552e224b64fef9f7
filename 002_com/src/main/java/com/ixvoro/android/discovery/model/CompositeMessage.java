/*
 * Shows a multi-element or location message as a location card. The first Location element
 * supplies the title. All Text elements, joined in order, supply the snippet. When a location
 * exists, getText2 prefixes the summary with a location tag. The elements are rescanned on every
 * call, and nothing is cached.
 */
package com.ixvoro.android.discovery.model;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMLocationElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * A message of several elements, or of a single location: shown as a location card whose title
 * is the place and whose snippet is the text of the message.
 */
public class CompositeMessage extends ChatMessage {

    public CompositeMessage(TIMMessage timMessage) {
        type = "location";
        message = timMessage;
    }

    private TIMLocationElem getLocation() {
        // Only the first Location element counts, and null means the message has none.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Location) {
                return (TIMLocationElem) elem;
            }
        }
        return null;
    }

    private String getTexts() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                // Texts are joined with no separator, so Hi and there give Hithere.
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return sb.toString();
    }

    @Override
    public String getTitle() {
        TIMLocationElem location = getLocation();
        return location != null ? location.getDesc() : null;
    }

    @Override
    public String getText2() {
        TIMLocationElem location = getLocation();
        String text = getTexts();
        if (location == null) {
            return text;
        }
        // A null place description becomes empty, so desc Park with text hi gives the location tag
        // followed by Parkhi.
        return "[位置]" + (location.getDesc() == null ? "" : location.getDesc()) + text;
    }

    public void bindViews(TextView snippetView, TextView titleView, ImageView iconView) {
        TIMLocationElem location = getLocation();
        titleView.setText(location != null ? location.getDesc() : null);
        String text = getTexts();
        // With no text, the snippet falls back to the coordinates, for example 1.5, 2.5.
        if (text.isEmpty() && location != null) {
            text = location.getLatitude() + ", " + location.getLongitude();
        }
        snippetView.setText(text);
        // The pin icon is shown only when a location element exists.
        iconView.setVisibility(location != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
