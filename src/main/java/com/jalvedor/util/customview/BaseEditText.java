/*
 * An AppCompatEditText that adds getTrimText. A null Editable yields an empty string; otherwise
 * the whitespace at both ends is stripped.
 */
package com.jalvedor.util.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框，getTrimText取去掉首尾空白的内容
 */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTrimText() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
