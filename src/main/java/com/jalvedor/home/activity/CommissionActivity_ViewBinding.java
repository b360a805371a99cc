/*
 * Binds CommissionActivity's back icon, recycler view, refresh layout and empty-state layout.
 * Back-icon clicks are debounced and sent to onViewClicked with the clicked view. unbind nulls the
 * target first so a second call throws, then clears the four view fields and removes the back
 * icon's listener.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  /**
   * The only view given a listener here, kept so unbind can detach it.
   */
  private View view2131296563;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Searches the window's decor view, so this must run after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_commission_back, "field 'ivCommissionBack' and method 'onViewClicked'");
    target.ivCommissionBack = Utils.castView(view, R.id.iv_commission_back, "field 'ivCommissionBack'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws at bind time if the view is missing or of another type, and the message
    // names the field.
    target.rvCommissionRecy = Utils.findRequiredViewAsType(source, R.id.rv_commission_recy, "field 'rvCommissionRecy'", RecyclerView.class);
    target.srlCommission = Utils.findRequiredViewAsType(source, R.id.srl_commission, "field 'srlCommission'", SwipeRefreshLayout.class);
    target.llCommissionNull = Utils.findRequiredViewAsType(source, R.id.ll_commission_null, "field 'llCommissionNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommissionBack = null;
    target.rvCommissionRecy = null;
    target.srlCommission = null;
    target.llCommissionNull = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
