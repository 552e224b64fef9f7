/*
 * Inflates a tip layout and places it beside a highlighted area inside a FrameLayout parent.
 * createView inflates layoutId without attaching it and runs the onViewInflated and onBindView
 * hooks. It then computes gravity and margins from the highlight rectangle and direction, lets
 * adjustMargins edit them, and adds them to the view's own layout margins. Subclasses customize
 * the tip by overriding those three hooks.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.util.Logger;
import com.app.hubert.guide.core.Controller;

public class TipLayoutHelper{
    public int layoutId;
    /**
     * Expected to be Gravity.LEFT, RIGHT, TOP or BOTTOM. Any other value leaves every margin and
     * the gravity at 0.
     */
    public int direction;
    /**
     * Extra gap in pixels between the highlight edge and the tip, applied along the direction axis
     * only.
     */
    public int offset;
    public HighLight highLight;

    @Deprecated
    protected void onViewInflated(View view) {

    }

    protected void onBindView(View view, Controller controller) {

    }

    protected void adjustMargins(MarginInfo margin, ViewGroup parent, View view) {

    }

    public final View createView(ViewGroup parent, Controller controller) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        onViewInflated(view);
        onBindView(view, controller);

        // The cast holds only when inflation produced FrameLayout params, so the parent must be a
        // FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        MarginInfo marginInfo = computeMargins(direction, parent, view);
        Logger.debug(marginInfo.toString());
        adjustMargins(marginInfo, parent, view);
        lp.gravity = marginInfo.gravity;
        // The computed margins are added to any margins declared in the tip layout rather than
        // replacing them.
        lp.leftMargin += marginInfo.leftMargin;
        lp.topMargin += marginInfo.topMargin;
        lp.rightMargin += marginInfo.rightMargin;
        lp.bottomMargin += marginInfo.bottomMargin;
        view.setLayoutParams(lp);
        return view;
    }

    // 设置引导页，提示信息视图相对于控件视图的位置
    private MarginInfo computeMargins(int direction, ViewGroup parent, View view) {
        TipLayoutHelper.MarginInfo marginInfo = new TipLayoutHelper.MarginInfo();
        RectF rectF = highLight.getRect(parent);
        switch (direction) {
            case Gravity.RIGHT:
                // Example: a highlight right edge of 300 with offset 20 puts the tip's left edge
                // at 320, and its top is aligned with the highlight top.
                marginInfo.leftMargin = (int) (rectF.right + offset);
                marginInfo.topMargin = (int) (rectF.top);
                break;
            case Gravity.LEFT:
                // Anchoring to the right edge places the tip left of the highlight without knowing
                // the tip's width. Example: parent width 1080, highlight left 400 and offset 20
                // give a right margin of 700, so the tip ends at 380.
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (parent.getWidth() - rectF.left + offset);
                marginInfo.topMargin = (int) (rectF.top);
                break;
            case Gravity.TOP:
                // The margin is measured up from the parent's bottom. Example: height 1920,
                // highlight top 600 and offset 30 give a bottom margin of 1350, so the tip ends 30
                // above the highlight.
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (parent.getHeight() - rectF.top + offset);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
            case Gravity.BOTTOM:
                marginInfo.topMargin = (int) (rectF.bottom + offset);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
        }
        return marginInfo;
    }

    // 计算控件相对于tip view的位置，top left right bottom
    public static class MarginInfo {

        public int leftMargin;

        public int topMargin;

        public int rightMargin;

        public int bottomMargin;

        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }

}
