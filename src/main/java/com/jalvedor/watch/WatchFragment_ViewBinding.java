/*
 * Connects WatchFragment's annotated fields and its click handler to views in an inflated layout,
 * and undoes that in unbind. The constructor finds each required view by id, checks its type where
 * a specific class is needed, and sends clicks on both titles to pageChange through debouncing
 * listeners. It keeps the two clicked views so unbind can later remove their listeners. unbind
 * clears the stored target first, so calling it a second time throws IllegalStateException.
 */
package com.jalvedor.watch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.BaseTextView;

/**
 * 看点碎片页的视图绑定
 */

public class WatchFragment_ViewBinding implements Unbinder {
  private WatchFragment target;

  private View commendTvView;
  private View marketTvView;

  @UiThread
  public WatchFragment_ViewBinding(final WatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_commend_childTitle_WatchFragment, "field 'commendTv' and method 'pageChange'");
    target.commendTv = Utils.castView(view, R.id.tv_commend_childTitle_WatchFragment, "field 'commendTv'", BaseTextView.class);
    commendTvView = view;
    // The debouncing listener drops rapid repeated clicks before they reach pageChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pageChange(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_childTitle_WatchFragment, "field 'marketTv' and method 'pageChange'");
    target.marketTv = Utils.castView(view, R.id.tv_market_childTitle_WatchFragment, "field 'marketTv'", BaseTextView.class);
    marketTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pageChange(clicked);
      }
    });
    // titleLine is kept as a plain View, so no type check is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.view_titleLine_WatchFragment, "field 'titleLine'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_WatchFragment, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commendTv = null;
    target.marketTv = null;
    target.titleLine = null;
    target.vp = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    commendTvView.setOnClickListener(null);
    commendTvView = null;
    marketTvView.setOnClickListener(null);
    marketTvView = null;
  }
}
