/*
 * Fills the status bar area of a layout in one of two ways, chosen by the use_type XML attribute.
 * init reads the platform's status_bar_height dimension into statusBarHeight and the attribute
 * into type. With type 0, onMeasure sizes the view to exactly that height, so it acts as a strip
 * of colour. With type 1, measuring is left to LinearLayout and the same height becomes top
 * padding that pushes the children down.
 */
package com.jalvedor.util.immersive;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalvedor.R;

public class StatusBarHeightView extends LinearLayout {
    /**
     * 状态栏的高度
     */
    private int statusBarHeight;
    /**
     * 此view的类型: 0: 色值填充类启动,1: padding类型
     */
    private int type;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * Below KitKat the height is forced to 0, so a type 0 view collapses and a type 1 view gets no
     * top padding. On KitKat and up, a missing resource (id 0) leaves the field at its default 0.
     * Without attrs, type stays 0.
     */
    private void init(@Nullable AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }

        // Replaces any top padding set in XML rather than adding to it, and must come after type
        // has been read.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec as usual, but the height spec is ignored, so the view is
        // as tall as the status bar whatever layout_height asks for. Children are not measured in
        // this branch.
        if (type == 0) {
            int measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            setMeasuredDimension(measureWidth, statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
