/*
 * Connects MineOrderActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up each view by id and stores it in the activity's field. It also gives the
 * three clickable views a listener that forwards to onViewClicked. unbind reverses all of this,
 * and the binding keeps the target and the three clicked views so unbind can still reach them.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewIvOrderBack;

  private View viewLlUndoneOrder;

  private View viewLlAlreadyOrder;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout lacking any bound id stops the screen at bind time.
    target.tvUndone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tvUndone'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
    target.ivOrderBack = Utils.castView(view, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    viewIvOrderBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUndone = Utils.findRequiredViewAsType(source, R.id.iv_undone, "field 'ivUndone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_undone_order, "field 'llUndoneOrder' and method 'onViewClicked'");
    target.llUndoneOrder = Utils.castView(view, R.id.ll_undone_order, "field 'llUndoneOrder'", LinearLayout.class);
    viewLlUndoneOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlready = Utils.findRequiredViewAsType(source, R.id.iv_already, "field 'ivAlready'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_already_order, "field 'llAlreadyOrder' and method 'onViewClicked'");
    target.llAlreadyOrder = Utils.castView(view, R.id.ll_already_order, "field 'llAlreadyOrder'", LinearLayout.class);
    viewLlAlreadyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second unbind throws instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUndone = null;
    target.tvAlready = null;
    target.ivOrderBack = null;
    target.ivUndone = null;
    target.llUndoneOrder = null;
    target.ivAlready = null;
    target.llAlreadyOrder = null;
    target.vpOrder = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewIvOrderBack.setOnClickListener(null);
    viewIvOrderBack = null;
    viewLlUndoneOrder.setOnClickListener(null);
    viewLlUndoneOrder = null;
    viewLlAlreadyOrder.setOnClickListener(null);
    viewLlAlreadyOrder = null;
  }
}
