/*
 * Draws a square focus frame in the middle of the view for CameraPreview.setFocus. The pair of
 * flags chooses the look: focusing alone draws white, a sharp outcome draws green, and neither
 * draws nothing. Each change redraws at once.
 */
package com.sydelix.mobile.module.androidocrcamera.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The focus frame over the camera preview: drawn while the camera focuses, green once it is sharp.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focusing;
    private boolean focused;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /** Shows the frame while focusing (white) or its outcome (green when sharp, hidden when not). */
    void setFocusState(boolean focusing, boolean focused) {
        this.focusing = focusing;
        this.focused = focused;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outcome call (false, false) for a failed focus ends here, so the frame disappears.
        if (!focusing && !focused) {
            return;
        }
        paint.setColor(focused ? Color.GREEN : Color.WHITE);
        // The half-side is a quarter of the shorter side. An 800x1200 view gives 200, so a
        // 400-pixel square is centred at (400, 600).
        float size = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawRect(cx - size, cy - size, cx + size, cy + size, paint);
    }
}
