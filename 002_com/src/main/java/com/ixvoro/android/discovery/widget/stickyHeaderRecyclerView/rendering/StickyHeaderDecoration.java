/*
 * Draws a header view onto a RecyclerView's canvas at a given offset. When the layout manager
 * clips to padding, the header is first clipped to the padded area. clipHeader measures the header
 * into a shared scratch Rect, then uses OrientationProvider to decide which axis the measured
 * extent is taken off.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.measuring.HeaderMeasurer;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.orientation.OrientationProvider;

/**
 * Responsible for measuring and drawing a header.
 */

public class StickyHeaderDecoration {

    private final OrientationProvider orientation;
    private final HeaderMeasurer headerMeasurer;
    /**
     * Scratch rectangle overwritten by every clipHeader call, so its contents only hold during the
     * current draw.
     */
    private final Rect clipBounds = new Rect();

    private StickyHeaderDecoration(OrientationProvider orientation,
                                   HeaderMeasurer headerMeasurer) {
        this.orientation = orientation;
        this.headerMeasurer = headerMeasurer;
    }

    public StickyHeaderDecoration(OrientationProvider orientationProvider) {
        this(orientationProvider,
                new HeaderMeasurer());
    }

    /**
     * Precondition: parent has a layout manager, since getClipToPadding is called on it directly.
     */
    public void drawHeader(RecyclerView parent, Canvas c, View header, Rect offset) {
        // Saving first lets restore undo both the clip and the translation, so later drawing on
        // the same canvas is unaffected.
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            // Clip drawing of headers to the padding of the RecyclerView when it clips to its padding.
            clipHeader(clipBounds,parent,header);
            c.clipRect(clipBounds);
        }
        c.translate(offset.left, offset.top);
        header.draw(c);
        c.restore();
    }

    private void clipHeader(Rect clipBounds, RecyclerView parent, View header) {
        // Measure the size of the header.
        headerMeasurer.measure(clipBounds,header);
        // Clip drawing of headers to the padding of the RecyclerView.
        if (orientation.getOrientation(parent)
                == OrientationHelper.VERTICAL) {
            // Java evaluates the arguments before set overwrites the rect, so clipBounds.right
            // here still holds the value that measure wrote.
            clipBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - clipBounds.right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            clipBounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - clipBounds.bottom);
        }
    }

   }
