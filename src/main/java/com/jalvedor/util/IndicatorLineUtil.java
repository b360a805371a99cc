/*
 * Sets the visible width of each tab's indicator in a TabLayout. It reads the private tab-strip
 * field by reflection, then gives every tab view an equal weight and left and right margins in
 * dips.
 */
package com.jalvedor.util;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * tablayout的indicator line工具类
 */
public class IndicatorLineUtil {

    /**
     * 反射来修改TabLayout指示器的长度,兼容TabLayout+viewpager
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // getDeclaredField searches only this exact class, so a subclass of TabLayout would not
        // find the field and the method would return early.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The support library 28 that the app builds with names the strip slidingTabIndicator
            // (mTabStrip before it); with no such field the tabs keep their indicator.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // Returning here leaves the tabs and their indicators unchanged.
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dips to pixels with the system display metrics; for example, 10 dip at density
        // 2.0 gives 20 px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
            View child = tabStripLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs, and the margins then
            // narrow each tab view and the indicator drawn under it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
