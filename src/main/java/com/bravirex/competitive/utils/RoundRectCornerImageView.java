/*
 * Image view that clips its own drawing to a rounded rectangle covering its full bounds, so the
 * image appears with rounded corners.
 */
package com.bravirex.competitive.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {
    /**
     * Corner radius in pixels, used for both the x and y radii; no setter changes it.
     */
    private float radius = 18.0f;
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip rectangle is rebuilt on each draw so it follows the current width and height
        // after a resize.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping has to happen before super.onDraw so the image is drawn inside the rounded
        // path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
