/*
 * Shows a photo scaled to fit, with a movable crop window drawn over a dimmed surround. The window
 * starts 10% inside the photo on each side, created lazily once the view is laid out. ACTION_DOWN
 * records which edges lie within TOUCH of the finger, and each move then shifts those edges, or
 * the whole window, clamped to the photo. getCroppedImage maps the window back to bitmap pixels
 * through imageBounds and cuts that part out.
 */
package com.sydelix.mobile.module.androidocrcamera.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.sydelix.mobile.module.androidocrcamera.CropperImage;

/**
 * The photo with a crop window over it: dragging near an edge moves that edge, dragging inside
 * moves the window; getCroppedImage cuts the window's part out of the photo.
 */
public class CropImageView extends ImageView {

    /**
     * Used twice: as the touch distance for grabbing an edge and as the smallest width or height a
     * drag can leave the window.
     */
    private static final float TOUCH = 48;

    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private final RectF window = new RectF();
    private Bitmap bitmap;
    /** 0 never, 1 while dragging, 2 always: the thirds lines inside the window. */
    private int guidelines = 1;
    private boolean dragging;
    /**
     * Bit mask of grabbed edges: 1 left, 2 right, 4 top, 8 bottom. Zero while dragging means the
     * whole window moves.
     */
    private int edges;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3);
        shade.setColor(0x88000000);
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // A new photo drops the old window, so ensureWindow rebuilds it to fit the new image
        // bounds.
        window.setEmpty();
        invalidate();
    }

    /** Where the photo is drawn in this view. */
    private RectF imageBounds() {
        // Callers must have checked that bitmap is not null. The image matrix scales the bitmap's
        // size into view coordinates, and the padding then shifts it into place.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    private void ensureWindow() {
        if (window.isEmpty() && bitmap != null) {
            RectF bounds = imageBounds();
            window.set(bounds);
            // Each side moves in by a tenth. A 500x800 drawn photo gives a 400x640 window.
            window.inset(bounds.width() / 10, bounds.height() / 10);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        ensureWindow();
        // Four rectangles dim everything around the window: above, below, and to its left and
        // right, while leaving the window itself clear.
        canvas.drawRect(0, 0, getWidth(), window.top, shade);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
        canvas.drawRect(window, frame);
        if (guidelines == 2 || (guidelines == 1 && dragging)) {
            for (int i = 1; i < 3; i++) {
                // i of 1 and 2 place the lines at one and two thirds of the window's width and
                // height.
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, frame);
                canvas.drawLine(window.left, y, window.right, y, frame);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        ensureWindow();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With a window at left 100, a touch at x 130 is 30 away, under 48, so bit 1 is
                // set. A window narrower than 96 can catch both left and right, and then both
                // edges move together.
                edges = (Math.abs(x - window.left) < TOUCH ? 1 : 0) | (Math.abs(x - window.right) < TOUCH ? 2 : 0)
                        | (Math.abs(y - window.top) < TOUCH ? 4 : 0) | (Math.abs(y - window.bottom) < TOUCH ? 8 : 0);
                // A touch outside the window and away from all edges starts no drag.
                dragging = edges != 0 || window.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    move(x - lastX, y - lastY);
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                break;
        }
        // Stored after the switch, so the first move's delta is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void move(float dx, float dy) {
        RectF bounds = imageBounds();
        if (edges == 0) {
            // The shift is clamped so the window stays inside the photo. With the photo's left at
            // 0 and the window's left at 10, a dx of -30 becomes -10.
            dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
            dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        if ((edges & 1) != 0) {
            // The left edge stays at or right of the photo's left, and at least TOUCH left of the
            // right edge. The same holds for the other three edges.
            window.left = Math.max(bounds.left, Math.min(window.right - TOUCH, window.left + dx));
        }
        if ((edges & 2) != 0) {
            window.right = Math.min(bounds.right, Math.max(window.left + TOUCH, window.right + dx));
        }
        if ((edges & 4) != 0) {
            window.top = Math.max(bounds.top, Math.min(window.bottom - TOUCH, window.top + dy));
        }
        if ((edges & 8) != 0) {
            window.bottom = Math.min(bounds.bottom, Math.max(window.top + TOUCH, window.bottom + dy));
        }
    }

    /** The photo's part under the crop window (the whole photo before it was laid out). */
    public CropperImage getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            // Before layout the window and image bounds have no size yet, so the whole photo is
            // returned uncut.
            return new CropperImage(bitmap);
        }
        ensureWindow();
        RectF bounds = imageBounds();
        // One scale serves both axes, because FIT_CENTER keeps the aspect ratio. A 2000-pixel-wide
        // bitmap drawn 500 wide gives a scale of 4.
        float scale = bitmap.getWidth() / bounds.width();
        // With a window left of 150 and a photo left of 50, (150-50)*4 gives bitmap column 400.
        // Rounding can push it outside the bitmap, so it is clamped to 0 here and the size is
        // trimmed below.
        int left = Math.max(0, Math.round((window.left - bounds.left) * scale));
        int top = Math.max(0, Math.round((window.top - bounds.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(window.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(window.height() * scale));
        // When rounding leaves no pixels, the whole photo is returned instead of an empty bitmap.
        if (width <= 0 || height <= 0) {
            return new CropperImage(bitmap);
        }
        return new CropperImage(Bitmap.createBitmap(bitmap, left, top, width, height));
    }
}
