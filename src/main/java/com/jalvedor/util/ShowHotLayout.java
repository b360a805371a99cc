/*
 * Lays children out left to right and wraps them onto a new row when the next child would pass the
 * available width. onMeasure measures every child, works out each child's rectangle, stores it in
 * mChildPos at the child's index and computes the group's own size; onLayout then only places
 * children at those stored rectangles, so it relies on onMeasure having run for the same children.
 * Margins count because generateLayoutParams supplies MarginLayoutParams.
 */
package com.jalvedor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShowHotLayout extends ViewGroup {

    /**
     * One rectangle per child, index-aligned with getChildAt; cleared and rebuilt on every measure
     * pass.
     */
    private List<ChildPos> mChildPos = new ArrayList<>();

    public ShowHotLayout(Context context) {
        super(context, null);
    }

    public ShowHotLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ShowHotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }





    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;

        //每一行的高度，累加至height
        int lineHeight = 0;


        int height = 0;
        int width = 0;


        int cCount = getChildCount();
        mChildPos.clear();

        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // The cast relies on generateLayoutParams below, which gives XML-inflated children
            // MarginLayoutParams.
            MarginLayoutParams mLayoutParams = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + mLayoutParams.leftMargin
                    + mLayoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + mLayoutParams.topMargin
                    + mLayoutParams.bottomMargin;

            //如果加入当前child,则超出最大宽度，则的到目前为止最大宽度给width，类加height给height
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight())
            {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;

                //叠加当前高度，
                height += lineHeight;//当前最大高度

                // The wrapped child starts the new row at the left edge; left and right sit inside
                // its margins, so right minus left equals its measured width.
                mChildPos.add(new ChildPos(
                        getPaddingLeft() + mLayoutParams.leftMargin,
                        getPaddingTop() + height + mLayoutParams.topMargin,
                        getPaddingLeft() + childWidth - mLayoutParams.rightMargin,
                        getPaddingTop() + height + childHeight - mLayoutParams.bottomMargin));


                //开启记录下一行的高度
                lineHeight = childHeight;


            }
            else
            {
                //否则累加值lineWidth,lineHeight取最大高度


                //记录child在布局中的坐标
                mChildPos.add(new ChildPos(
                        getPaddingLeft() + lineWidth + mLayoutParams.leftMargin,
                        getPaddingTop() + height + mLayoutParams.topMargin,
                        getPaddingLeft() + lineWidth + childWidth - mLayoutParams.rightMargin,
                        getPaddingTop() + height + childHeight - mLayoutParams.bottomMargin));

                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }


            //如果是最后一个，这直接将当前的宽度和高度值赋值
            if (i == cCount - 1)
            {
                // After the last child the open row is still uncounted, so its width and height
                // are added here; with no children both stay 0. Unless a mode is EXACTLY, this
                // content size plus padding becomes the measured size.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        //如果是具体的值或match_parent，直接使用给定的尺寸
        setMeasuredDimension(
                (widthMode == MeasureSpec.EXACTLY) ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }



    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);

            // Reads the rectangle stored at the same index in onMeasure; the local name shadows
            // the field.
            ChildPos mChildPos= this.mChildPos.get(i);

            child.layout(mChildPos.left, mChildPos.top, mChildPos.right, mChildPos.bottom);

        }
    }
    /**
     * 将坐标存放在类里面
     */
    private class ChildPos
    {
        int left, top, right, bottom;

        public ChildPos(int left, int top, int right, int bottom)
        {
            super();
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

    }

}
