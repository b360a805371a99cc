/*
 * AppCompatTextView subclass adding getTrimText. Unlike the edit-text variant, it converts
 * getText() straight to a String without a null check.
 */
package com.jalvedor.util.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文本控件，getTrimText取去掉首尾空白的内容
 */
public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTrimText() {
        return getText().toString().trim();
    }
}
