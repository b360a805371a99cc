/*
 * Clips the image drawing to a rounded rectangle covering the whole view. The path is rebuilt on
 * every draw, so size changes need no extra handling.
 */
package com.jalvedor.util.round_image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片，四个角按RADIUS_DP裁成圆角
 */
public class RoundImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 5;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels: at xhdpi (density 2) the corners get a 10 px radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restoreToCount confine the clip to this draw, so it does not carry over to
        // whatever the canvas draws next.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
