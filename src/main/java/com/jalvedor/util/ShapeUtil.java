/*
 * Builds GradientDrawable backgrounds in code: filled or outlined rounded rectangles, dashed
 * outlines, filled ovals, and rectangles with a separate radius per corner. Each call returns a
 * new drawable, so changing one does not affect another.
 */
package com.jalvedor.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {

    public static GradientDrawable createRectangleShape(int color, float round) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(round);
        return shape;
    }

    /**
     * Draws only the outline: no fill colour is set, so color is the stroke colour and the inside
     * stays transparent.
     */
    public static GradientDrawable createStrokeRectangleShape(int color, int round, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(round);
        shape.setStroke(strokeWidth, color);
        return shape;
    }

    public static Drawable createOvalShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        return shape;
    }

    public static GradientDrawable createDashStrokeRectangleShape(int color, int round, int strokeWidth, int dashWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(round);
        // Dashes and gaps are both dashWidth long.
        shape.setStroke(strokeWidth, color, dashWidth, dashWidth);
        return shape;
    }

    public static GradientDrawable createRectangleShape(int color, float topLeftRound, float topRightRound,
                                                        float bottomRightRound, float bottomLeftRound) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; each pair repeats one value so every corner is a circular arc.
        shape.setCornerRadii(new float[]{
                topLeftRound, topLeftRound,
                topRightRound, topRightRound,
                bottomRightRound, bottomRightRound,
                bottomLeftRound, bottomLeftRound
        });
        return shape;
    }
}
