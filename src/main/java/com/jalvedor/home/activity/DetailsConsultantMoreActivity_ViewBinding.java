/*
 * Binds DetailsConsultantMoreActivity's three view fields to views found by id and routes
 * back-button clicks to its onViewClicked. unbind undoes both, and it can run only once.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class DetailsConsultantMoreActivity_ViewBinding implements Unbinder {
  private DetailsConsultantMoreActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View view2131296405;

  @UiThread
  public DetailsConsultantMoreActivity_ViewBinding(DetailsConsultantMoreActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsConsultantMoreActivity_ViewBinding(final DetailsConsultantMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with a message naming the field when the id is absent or the view
    // has the wrong type.
    target.srlConsultant = Utils.findRequiredViewAsType(source, R.id.srl_consultant, "field 'srlConsultant'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.details_consultant_more_back, "field 'detailsConsultantMoreBack' and method 'onViewClicked'");
    target.detailsConsultantMoreBack = Utils.castView(view, R.id.details_consultant_more_back, "field 'detailsConsultantMoreBack'", ImageView.class);
    view2131296405 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsConsultantMoreRecy = Utils.findRequiredViewAsType(source, R.id.details_consultant_more_recy, "field 'detailsConsultantMoreRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsConsultantMoreActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlConsultant = null;
    target.detailsConsultantMoreBack = null;
    target.detailsConsultantMoreRecy = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
