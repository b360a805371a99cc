/*
 * Binds CalculatorActivity's back icon and WebView from the layout. Back-icon clicks are debounced
 * and routed to onViewClicked with the clicked view, so the activity's switch can match its id.
 * unbind clears both fields, detaches the listener and throws if called again.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  /**
   * Held so unbind can remove the back icon's listener.
   */
  private View view2131296559;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_calculator_back, "field 'ivCalculatorBack' and method 'onViewClicked'");
    target.ivCalculatorBack = Utils.castView(view, R.id.iv_calculator_back, "field 'ivCalculatorBack'", ImageView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws at bind time if the layout has no view with this id or the view is not a WebView.
    target.wbCalculator = Utils.findRequiredViewAsType(source, R.id.wb_calculator, "field 'wbCalculator'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCalculatorBack = null;
    target.wbCalculator = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
