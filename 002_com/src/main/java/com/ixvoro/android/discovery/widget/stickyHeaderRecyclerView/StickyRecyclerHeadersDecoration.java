/*
 * Draws section headers over a RecyclerView from a StickyHeaderAdapter. getItemOffsets reserves
 * space before each item whose header id differs from the one before it. onDrawOver draws the
 * header above every such visible item, and for the first visible child it draws a header pinned
 * at the start edge, which the next section's header pushes aside. getHeader creates, binds,
 * measures and lays out each header once and caches it by id, so both passes know its size.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.measuring.HeaderMeasurer;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.orientation.LinearOrientationProvider;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.orientation.OrientationProvider;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.rendering.StickyHeaderDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves room above the first item of each header id and draws the adapter's header there; the
 * header of the first visible item sticks to the top until the next header pushes it out.
 * Headers are made once per id and kept.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final OrientationProvider orientationProvider = new LinearOrientationProvider();
    private final StickyHeaderDecoration renderer = new StickyHeaderDecoration(orientationProvider);
    private final HeaderMeasurer headerMeasurer = new HeaderMeasurer();
    /**
     * Header views keyed by header id and never cleared, so a header keeps the content bound from
     * the first position that produced its id.
     */
    private final Map<Long, View> headers = new HashMap<>();
    private final Rect margins = new Rect();

    public StickyRecyclerHeadersDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Items inside a section get no extra space; only a section's first item makes room for
        // its header.
        if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
            return;
        }
        View header = getHeader(parent, position);
        headerMeasurer.measure(margins, header);
        if (isVertical(parent)) {
            // The gap is the header height plus its vertical margins; for example, a 40px header
            // with 4px top and bottom margins gives 48.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        } else {
            outRect.left = header.getWidth() + margins.left + margins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible child is always drawn, even in the middle of a section, because it
            // carries the sticky header for its section.
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsSection(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            headerMeasurer.measure(margins, header);
            int start = vertical ? child.getTop() - header.getHeight() - margins.bottom
                    : child.getLeft() - header.getWidth() - margins.right;
            if (i == 0) {
                start = stickyStart(parent, header, position, start, vertical);
            }
            int left = vertical ? parent.getPaddingLeft() + margins.left : start;
            int top = vertical ? start : parent.getPaddingTop() + margins.top;
            Rect offset = new Rect(left, top, left + header.getWidth(), top + header.getHeight());
            renderer.drawHeader(parent, canvas, header, offset);
        }
    }

    /**
     * The sticky header stays at the list's start edge, unless the next section's header has come
     * close enough to push it out.
     */
    private int stickyStart(RecyclerView parent, View header, int position, int start, boolean vertical) {
        int edge = vertical ? parent.getPaddingTop() + margins.top : parent.getPaddingLeft() + margins.left;
        // While the section's first item is still below the edge, its header follows that item;
        // once the item scrolls past, the header pins at the edge.
        start = Math.max(start, edge);
        int size = vertical ? header.getHeight() : header.getWidth();
        long headerId = adapter.getHeaderId(position);
        for (int i = 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int nextPosition = parent.getChildAdapterPosition(next);
            // Children in the same section are skipped; the first child with a different id is the
            // one that can push the header.
            if (nextPosition == RecyclerView.NO_POSITION || adapter.getHeaderId(nextPosition) == headerId) {
                continue;
            }
            View nextHeader = getHeader(parent, nextPosition);
            int nextStart = vertical ? next.getTop() - nextHeader.getHeight() : next.getLeft() - nextHeader.getWidth();
            // For example, an edge of 0, a header size of 40 and the next header starting at 30
            // give a start of -10, so the pinned header slides out as the next one arrives.
            return Math.min(start, nextStart - size);
        }
        return start;
    }

    private boolean startsSection(int position) {
        // Position 0 always starts a section; a later position starts one when its id differs from
        // the previous position's id.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private boolean isVertical(RecyclerView parent) {
        return orientationProvider.getOrientation(parent) == OrientationHelper.VERTICAL;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headers.get(headerId);
        if (header != null) {
            return header;
        }
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, position);
        header = holder.itemView;
        // Without layout params, getChildMeasureSpec would have no sizes to read, so the header
        // defaults to full width and wrapped height.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec;
        int heightSpec;
        // The axis across the list is measured exactly at the list's size, while the scrolling
        // axis is unspecified so the header takes its natural length.
        if (isVertical(parent)) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
        }
        // getChildMeasureSpec subtracts the list's padding and applies the header's requested
        // size, so a MATCH_PARENT header fills the space between the paddings.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        // Laid out at its own origin because it is never attached as a child; its place on screen
        // comes only from the rect passed to drawHeader.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        headers.put(headerId, header);
        return header;
    }
}
