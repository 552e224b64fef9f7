/*
 * Builds and shows a horizontal strip of white text items in a PopupWindow anchored to a view.
 * PopupBuilder gathers the context, anchor, gravity, offset, item labels and listener. build turns
 * each label into a TextView whose click closes the window and reports the item's index along with
 * the anchor. show measures the content and centers it on the anchor, above or below it.
 */
package com.ixvoro.android.discovery.widget.customPopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.discovery.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text actions shown over an anchor view (above it with Gravity.TOP, below it otherwise,
 * moved down by yOffset). Tapping an item closes the popup and reports the item's index.
 */
public class ActionPopup {

    /**
     * Receives the tapped item's index in the list given to setItems, and the anchor view as
     * content.
     */
    public interface PopupItemListener {
        void onItemClick(int index, View content);
    }

    private final PopupWindow window;
    private final View anchor;
    private final int gravity;
    private final int yOffset;

    private ActionPopup(PopupBuilder builder) {
        this.anchor = builder.anchor;
        this.gravity = builder.gravity;
        this.yOffset = builder.yOffset;
        final Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.parseColor("#E6333333"));
        // Passing true makes the window focusable; together with outside touch enabled, a touch
        // outside it dismisses it.
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        int padding = DisplayUtil.dpToPx(10f, context);
        // Labels keep their list order, so a label's index here is the index reported to the
        // listener.
        for (int i = 0; i < builder.items.size(); i++) {
            final int index = i;
            final TextView item = new TextView(context);
            item.setText(builder.items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(padding, padding, padding, padding);
            final PopupItemListener listener = builder.listener;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    if (listener != null) {
                        listener.onItemClick(index, anchor);
                    }
                }
            });
            content.addView(item);
        }
    }

    public void show() {
        // With no anchor there is nowhere to place the window, so show does nothing.
        if (anchor == null) {
            return;
        }
        View content = window.getContentView();
        // UNSPECIFIED used as a whole spec means size 0 with mode UNSPECIFIED, so the strip takes
        // its natural size before it is positioned.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers horizontally: a 200px anchor and a 120px strip give x 40, and a strip wider than
        // the anchor gives a negative x.
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        if (gravity == Gravity.TOP) {
            // showAsDropDown places the window below the anchor, so moving up by the anchor height
            // plus the strip height puts the strip's bottom at the anchor's top, before yOffset is
            // added.
            window.showAsDropDown(anchor, x, -anchor.getHeight() - content.getMeasuredHeight() + yOffset);
        } else {
            window.showAsDropDown(anchor, x, yOffset);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class PopupBuilder {
        private final Context context;
        private View anchor;
        private int gravity = Gravity.BOTTOM;
        private int yOffset;
        private List<String> items = new ArrayList<>();
        private PopupItemListener listener;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setAnchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public PopupBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public PopupBuilder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public PopupBuilder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public PopupBuilder setOnItemClickListener(PopupItemListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionPopup build() {
            return new ActionPopup(this);
        }
    }
}
