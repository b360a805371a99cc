/*
 * onMeasure wraps visible children into lines, sizing to the widest line and the summed line
 * heights. With limit on, it records in shownCount the index of the child that would open the
 * third line. onLayout repeats the same wrapping and collapses every child from shownCount on.
 * setLimit forces a new measure, and isOverFlow is current only after one.
 */
package com.jalvedor.util.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排，一行放不下就换行。
 * 受限(limit)时最多显示LIMIT_LINES行，放不下的子View不显示，isOverFlow返回true
 */
public class FlowLayout extends ViewGroup {
    private static final int LIMIT_LINES = 2;

    private boolean limit = true;
    private boolean overFlow;
    /**
     * Reset to the full child count at each measure and cut short only at the line limit. onLayout
     * relies on the value from the preceding onMeasure.
     */
    private int shownCount;//受限时能显示的子View个数

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    public boolean isOverFlow() {
        return overFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width bound every child fits on one line, so overflow cannot occur.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, lines = 0, usedWidth = 0;
        overFlow = false;
        shownCount = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the row alone on its line. Example with
            // maxWidth 100 and widths 60, 60, 60: child 1 opens line two and child 2 would open
            // line three. So shownCount becomes 2 and the height covers two lines.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                lines++;
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                // lines counts finished lines, so reaching LIMIT_LINES means this child would open
                // one line too many. The remaining children are not measured.
                if (limit && lines >= LIMIT_LINES) {
                    overFlow = true;
                    shownCount = i;
                    break;
                }
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= shownCount) {
                // A zero-size rect is given, rather than skipping the child, so a child placed by
                // an earlier layout does not stay drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same break rule as onMeasure, with x past the left padding standing for a non-empty
            // line.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These overrides give every child MarginLayoutParams, which the casts and
        // measureChildWithMargins depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
